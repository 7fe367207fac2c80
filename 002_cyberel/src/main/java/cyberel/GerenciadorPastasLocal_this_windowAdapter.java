/*
 * Passes the window-closing event to this_windowClosing of its GerenciadorPastasLocal; all other
 * window events fall to WindowAdapter's empty methods.
 */
package cyberel;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class GerenciadorPastasLocal_this_windowAdapter extends WindowAdapter {
  private GerenciadorPastasLocal adaptee;
  GerenciadorPastasLocal_this_windowAdapter(GerenciadorPastasLocal adaptee) {
    this.adaptee = adaptee;
  }
  public void windowClosing(WindowEvent e) {
    adaptee.this_windowClosing(e);
  }
}
