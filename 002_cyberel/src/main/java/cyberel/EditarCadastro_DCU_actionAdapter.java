/*
 * Relays each action event from the DCU button to DCU_actionPerformed on the EditarCadastro window
 * it was built with.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditarCadastro_DCU_actionAdapter implements ActionListener
{
  private EditarCadastro adaptee;
  EditarCadastro_DCU_actionAdapter(EditarCadastro adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.DCU_actionPerformed(e);
  }
}
