/*
 * Forwards clicks on the Alterar button to EditarUsuario.jButton2_actionPerformed, which saves the
 * form and the permission flags.
 */
package cyberel;

import java.awt.event.ActionEvent;

class EditarUsuario_jButton2_actionAdapter implements java.awt.event.ActionListener {
  private EditarUsuario adaptee;
  EditarUsuario_jButton2_actionAdapter(EditarUsuario adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton2_actionPerformed(e);
  }
}
