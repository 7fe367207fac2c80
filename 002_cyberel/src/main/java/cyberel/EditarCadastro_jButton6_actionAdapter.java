/*
 * Forwards each ActionEvent from jButton6, registered in jbInit, to jButton6_actionPerformed on
 * the EditarCadastro window it was given.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditarCadastro_jButton6_actionAdapter implements ActionListener
{
  private EditarCadastro adaptee;
  EditarCadastro_jButton6_actionAdapter(EditarCadastro adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent actionEvent)
  {
    adaptee.jButton6_actionPerformed(actionEvent);
  }
}
