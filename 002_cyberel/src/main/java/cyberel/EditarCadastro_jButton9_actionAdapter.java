/*
 * Forwards each ActionEvent from jButton9, registered in jbInit, to jButton9_actionPerformed on
 * the EditarCadastro window it was given.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditarCadastro_jButton9_actionAdapter implements ActionListener
{
  private EditarCadastro adaptee;
  
  EditarCadastro_jButton9_actionAdapter(EditarCadastro adaptee)
  {
    this.adaptee = adaptee;
  }
  
  public void actionPerformed(ActionEvent actionEvent)
  {
    adaptee.jButton9_actionPerformed(actionEvent);
  }
}
