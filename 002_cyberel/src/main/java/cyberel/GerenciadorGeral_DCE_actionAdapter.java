/*
 * Forwards clicks on the company edit button to GerenciadorGeral.DCE_actionPerformed, which keeps
 * all the handler logic in the frame.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GerenciadorGeral_DCE_actionAdapter implements ActionListener {
  private GerenciadorGeral adaptee;
  GerenciadorGeral_DCE_actionAdapter(GerenciadorGeral adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.DCE_actionPerformed(e);
  }
}
