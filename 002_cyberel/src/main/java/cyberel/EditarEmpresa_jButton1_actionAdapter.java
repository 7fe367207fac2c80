/*
 * Forwards clicks on the activation toggle button to jButton1_actionPerformed of the EditarEmpresa
 * window it was built with.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditarEmpresa_jButton1_actionAdapter implements ActionListener {
 private EditarEmpresa adaptee;
 EditarEmpresa_jButton1_actionAdapter(EditarEmpresa adaptee) {
  this.adaptee = adaptee;
 }
 public void actionPerformed(ActionEvent e) {
  adaptee.jButton1_actionPerformed(e);
 }
}
