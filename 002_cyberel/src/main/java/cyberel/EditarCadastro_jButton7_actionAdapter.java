/*
 * Forwards each ActionEvent from jButton7, registered in jbInit, to jButton7_actionPerformed on
 * the EditarCadastro window it was given.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditarCadastro_jButton7_actionAdapter implements ActionListener
{
  private EditarCadastro adaptee;
  EditarCadastro_jButton7_actionAdapter(EditarCadastro adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent actionEvent)
  {
    adaptee.jButton7_actionPerformed(actionEvent);
  }
}
