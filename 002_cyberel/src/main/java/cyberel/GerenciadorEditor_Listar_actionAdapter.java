/*
 * Passes each Listar button click on to Listar_actionPerformed of the GerenciadorEditor given to
 * its constructor.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GerenciadorEditor_Listar_actionAdapter implements ActionListener{
  private GerenciadorEditor adaptee;
  GerenciadorEditor_Listar_actionAdapter(GerenciadorEditor adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.Listar_actionPerformed(e);
  }
}
