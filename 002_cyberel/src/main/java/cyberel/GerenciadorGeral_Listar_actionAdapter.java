/*
 * Forwards clicks on the list-companies button to GerenciadorGeral.Listar_actionPerformed, which
 * keeps all the handler logic in the frame.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GerenciadorGeral_Listar_actionAdapter implements ActionListener {
  private GerenciadorGeral adaptee;
  GerenciadorGeral_Listar_actionAdapter(GerenciadorGeral adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.Listar_actionPerformed(e);
  }
}
