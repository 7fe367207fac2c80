/*
 * Forwards each ActionEvent from jButton5, registered in jbInit, to jButton5_actionPerformed on
 * the EditarCadastro window it holds.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditarCadastro_jButton5_actionAdapter implements ActionListener
{
  private EditarCadastro adaptee;
  EditarCadastro_jButton5_actionAdapter(EditarCadastro adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButton5_actionPerformed(e);
  }
}
