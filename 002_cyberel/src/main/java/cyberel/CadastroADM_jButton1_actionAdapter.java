/*
 * Forwards each action event to jButton1_actionPerformed on the CadastroADM window given to its
 * constructor.
 */
package cyberel;

import java.awt.event.ActionEvent;

class CadastroADM_jButton1_actionAdapter implements java.awt.event.ActionListener {
 private CadastroADM adaptee;

 CadastroADM_jButton1_actionAdapter(CadastroADM adaptee) {
  this.adaptee = adaptee;
 }

 public void actionPerformed(ActionEvent actionEvent) {
  adaptee.jButton1_actionPerformed(actionEvent);
 }
}
