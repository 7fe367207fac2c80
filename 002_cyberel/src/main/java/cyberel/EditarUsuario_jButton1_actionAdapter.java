/*
 * Forwards clicks on the Ativar/Desativar button to EditarUsuario.jButton1_actionPerformed, which
 * toggles the edited user's state.
 */
package cyberel;

import java.awt.event.ActionEvent;

class EditarUsuario_jButton1_actionAdapter implements java.awt.event.ActionListener {
  private EditarUsuario adaptee;
  EditarUsuario_jButton1_actionAdapter(EditarUsuario adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton1_actionPerformed(e);
  }
}
