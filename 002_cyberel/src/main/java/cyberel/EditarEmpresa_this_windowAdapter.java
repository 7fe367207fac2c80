/*
 * Passes the window-closing event to EditarEmpresa.this_windowClosing, which may disconnect the
 * window's connection.
 */
package cyberel;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class EditarEmpresa_this_windowAdapter extends WindowAdapter {
 private EditarEmpresa adaptee;
 EditarEmpresa_this_windowAdapter(EditarEmpresa adaptee) {
  this.adaptee = adaptee;
 }
 public void windowClosing(WindowEvent e) {
  adaptee.this_windowClosing(e);
 }
}
