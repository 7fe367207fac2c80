/*
 * Relays only windowClosing from the EditarCadastro frame to its this_windowClosing, leaving the
 * other WindowAdapter callbacks empty.
 */
package cyberel;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class EditarCadastro_this_windowAdapter extends WindowAdapter
{
  private EditarCadastro adaptee;
  EditarCadastro_this_windowAdapter(EditarCadastro adaptee)
  {
    this.adaptee = adaptee;
  }
  public void windowClosing(WindowEvent e)
  {
    adaptee.this_windowClosing(e);
  }
}
