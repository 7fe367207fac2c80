/*
 * Forwards the Cadastrar button's action event to CadastroEmpresa.jButton2_actionPerformed, which
 * submits the form.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CadastroEmpresa_jButton2_actionAdapter implements ActionListener {
private CadastroEmpresa adaptee;
  CadastroEmpresa_jButton2_actionAdapter(CadastroEmpresa adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton2_actionPerformed(e);
  }
}
