/*
 * Forwards each action event to jCheckBox8_actionPerformed on the CadastroADM window given to its
 * constructor.
 */
package cyberel;

import java.awt.event.ActionEvent;

class CadastroADM_jCheckBox8_actionAdapter implements java.awt.event.ActionListener {
  private CadastroADM adaptee;

  CadastroADM_jCheckBox8_actionAdapter(CadastroADM adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent actionEvent) {
    adaptee.jCheckBox8_actionPerformed(actionEvent);
  }
}
