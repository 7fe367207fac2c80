/*
 * Forwards each ActionEvent from the Listar button, registered in jbInit, to
 * Listar_actionPerformed on the EditarCadastro it holds.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditarCadastro_Listar_actionAdapter implements ActionListener
{
  private EditarCadastro adaptee;
  EditarCadastro_Listar_actionAdapter(EditarCadastro adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.Listar_actionPerformed(e);
  }
}
