/*
 * Forwards clicks on the user removal button to GerenciadorGeral.IDU_actionPerformed, which keeps
 * all the handler logic in the frame.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GerenciadorGeral_IDU_actionAdapter implements ActionListener {
  private GerenciadorGeral adaptee;
  GerenciadorGeral_IDU_actionAdapter(GerenciadorGeral adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.IDU_actionPerformed(e);
  }
}
