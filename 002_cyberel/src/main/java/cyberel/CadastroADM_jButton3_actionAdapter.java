/*
 * Forwards each action event to jButton3_actionPerformed on the CadastroADM window given to its
 * constructor.
 */
package cyberel;

import java.awt.event.ActionEvent;

class CadastroADM_jButton3_actionAdapter implements java.awt.event.ActionListener {
 private CadastroADM adaptee;

 CadastroADM_jButton3_actionAdapter(CadastroADM adaptee) {
  this.adaptee = adaptee;
 }

 public void actionPerformed(ActionEvent actionEvent) {
  adaptee.jButton3_actionPerformed(actionEvent);
 }
}
