/*
 * Forwards clicks on the user edit button to GerenciadorGeral.DCU_actionPerformed, which keeps all
 * the handler logic in the frame.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GerenciadorGeral_DCU_actionAdapter implements ActionListener {
  private GerenciadorGeral adaptee;
  GerenciadorGeral_DCU_actionAdapter(GerenciadorGeral adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.DCU_actionPerformed(e);
  }
}
