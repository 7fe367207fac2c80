/*
 * Forwards clicks on the "Alterar" button to EditarEmpresa.jButton2_actionPerformed, which sends
 * the edited fields and logo.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditarEmpresa_jButton2_actionAdapter implements ActionListener {
 private EditarEmpresa adaptee;
 EditarEmpresa_jButton2_actionAdapter(EditarEmpresa adaptee) {
  this.adaptee = adaptee;
 }
 public void actionPerformed(ActionEvent e) {
  adaptee.jButton2_actionPerformed(e);
 }
}
