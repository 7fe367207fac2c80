/*
 * Passes only the window-closing event to GerenciadorGeral.this_windowClosing; WindowAdapter
 * ignores the other window events.
 */
package cyberel;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class GerenciadorGeral_this_windowAdapter extends WindowAdapter {
  private GerenciadorGeral adaptee;
  GerenciadorGeral_this_windowAdapter(GerenciadorGeral adaptee) {
    this.adaptee = adaptee;
  }
  public void windowClosing(WindowEvent e) {
    adaptee.this_windowClosing(e);
  }
}
