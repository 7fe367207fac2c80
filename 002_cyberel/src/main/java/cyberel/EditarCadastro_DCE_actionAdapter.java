/*
 * Passes every action event from the DCE button to DCE_actionPerformed on the EditarCadastro
 * window given at construction.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditarCadastro_DCE_actionAdapter implements ActionListener
{
  private EditarCadastro adaptee;
  EditarCadastro_DCE_actionAdapter(EditarCadastro adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.DCE_actionPerformed(e);
  }
}
