/*
 * Forwards each action event to jButton2_actionPerformed on the CadastroADM window given to its
 * constructor.
 */
package cyberel;

import java.awt.event.ActionEvent;

class CadastroADM_jButton2_actionAdapter implements java.awt.event.ActionListener {

  private CadastroADM adaptee;

  CadastroADM_jButton2_actionAdapter(CadastroADM adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButton2_actionPerformed(e);
  }
}
