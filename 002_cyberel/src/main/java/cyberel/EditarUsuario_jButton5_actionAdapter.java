/*
 * Forwards clicks on the Selecionar button to EditarUsuario.jButton5_actionPerformed, which copies
 * the selected company name into the form.
 */
package cyberel;

import java.awt.event.ActionEvent;

class EditarUsuario_jButton5_actionAdapter implements java.awt.event.ActionListener {
  private EditarUsuario adaptee;
  EditarUsuario_jButton5_actionAdapter(EditarUsuario adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent actionEvent) {
    adaptee.jButton5_actionPerformed(actionEvent);
  }
}
