/*
 * Forwards clicks on the Procurar button to EditarUsuario.jButton4_actionPerformed, which searches
 * companies and rebuilds the result table.
 */
package cyberel;

import java.awt.event.ActionEvent;

class EditarUsuario_jButton4_actionAdapter implements java.awt.event.ActionListener {
  private EditarUsuario adaptee;
  EditarUsuario_jButton4_actionAdapter(EditarUsuario adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent actionEvent) {
    adaptee.jButton4_actionPerformed(actionEvent);
  }
}
