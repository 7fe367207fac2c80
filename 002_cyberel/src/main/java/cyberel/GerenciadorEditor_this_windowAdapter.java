/*
 * Overrides only windowClosing, passing it to this_windowClosing on the GerenciadorEditor given
 * here.
 */
package cyberel;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class GerenciadorEditor_this_windowAdapter extends WindowAdapter {
  private GerenciadorEditor adaptee;
  GerenciadorEditor_this_windowAdapter(GerenciadorEditor adaptee) {
    this.adaptee = adaptee;
  }
  public void windowClosing(WindowEvent e) {
    adaptee.this_windowClosing(e);
  }
}
