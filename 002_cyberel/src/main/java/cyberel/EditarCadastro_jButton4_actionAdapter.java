/*
 * Forwards each ActionEvent from jButton4, registered in jbInit, to jButton4_actionPerformed on
 * the EditarCadastro window it holds.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditarCadastro_jButton4_actionAdapter implements ActionListener
{
  private EditarCadastro adaptee;
  EditarCadastro_jButton4_actionAdapter(EditarCadastro adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButton4_actionPerformed(e);
  }
}
