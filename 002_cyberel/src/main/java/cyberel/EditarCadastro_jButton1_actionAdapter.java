/*
 * Forwards each ActionEvent from jButton1, registered in jbInit, to jButton1_actionPerformed on
 * the EditarCadastro window it holds.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditarCadastro_jButton1_actionAdapter implements ActionListener
{
  private EditarCadastro adaptee;
  EditarCadastro_jButton1_actionAdapter(EditarCadastro adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButton1_actionPerformed(e);
  }
}
