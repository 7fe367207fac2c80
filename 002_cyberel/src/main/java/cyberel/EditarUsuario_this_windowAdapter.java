/*
 * Passes the window-closing event to EditarUsuario.this_windowClosing, which disconnects CAB only
 * when the window's desconectar flag is true.
 */
package cyberel;

import java.awt.event.WindowEvent;

class EditarUsuario_this_windowAdapter extends java.awt.event.WindowAdapter {
  private EditarUsuario adaptee;
  EditarUsuario_this_windowAdapter(EditarUsuario adaptee) {
    this.adaptee = adaptee;
  }
  public void windowClosing(WindowEvent e) {               
    adaptee.this_windowClosing(e);                         
  }
}
