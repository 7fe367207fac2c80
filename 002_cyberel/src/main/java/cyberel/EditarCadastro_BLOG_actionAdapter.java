/*
 * Forwards each ActionEvent from the BLOG button, where jbInit registers it, to
 * BLOG_actionPerformed on the EditarCadastro it holds.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditarCadastro_BLOG_actionAdapter implements ActionListener
{
  private EditarCadastro adaptee;
  EditarCadastro_BLOG_actionAdapter(EditarCadastro adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent actionEvent)
  {
    adaptee.BLOG_actionPerformed(actionEvent);
  }
}
