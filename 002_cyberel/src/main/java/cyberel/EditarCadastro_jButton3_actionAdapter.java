/*
 * Forwards each ActionEvent from jButton3, registered in jbInit, to jButton3_actionPerformed on
 * the EditarCadastro window it was given.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditarCadastro_jButton3_actionAdapter implements ActionListener
{
  private EditarCadastro adaptee;
  EditarCadastro_jButton3_actionAdapter(EditarCadastro adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent actionEvent)
  {
    adaptee.jButton3_actionPerformed(actionEvent);
  }
}
