/*
 * Sends every action event from the IDU button to IDU_actionPerformed on the EditarCadastro window
 * stored at construction.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditarCadastro_IDU_actionAdapter implements ActionListener
{
  private EditarCadastro adaptee;
  EditarCadastro_IDU_actionAdapter(EditarCadastro adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.IDU_actionPerformed(e);
  }
}
