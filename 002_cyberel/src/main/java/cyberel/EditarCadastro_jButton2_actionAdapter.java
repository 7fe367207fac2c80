/*
 * Forwards each ActionEvent from jButton2, registered in jbInit, to jButton2_actionPerformed on
 * the EditarCadastro window it holds.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditarCadastro_jButton2_actionAdapter implements ActionListener
{
  private EditarCadastro adaptee;
  EditarCadastro_jButton2_actionAdapter(EditarCadastro adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButton2_actionPerformed(e);
  }
}
