/*
 * Passes the window-closing event to this_windowClosing of its GerenciadorPastas; every other
 * window event falls to WindowAdapter's empty methods.
 */
package cyberel;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class GerenciadorPastas_this_windowAdapter extends WindowAdapter {
  private GerenciadorPastas adaptee;
  GerenciadorPastas_this_windowAdapter(GerenciadorPastas adaptee) {
    this.adaptee = adaptee;
  }
  public void windowClosing(WindowEvent e) {
    adaptee.this_windowClosing(e);
  }
}
