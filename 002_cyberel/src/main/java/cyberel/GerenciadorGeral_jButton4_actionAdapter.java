/*
 * Forwards clicks on the company search button to GerenciadorGeral.jButton4_actionPerformed, which
 * keeps all the handler logic in the frame.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GerenciadorGeral_jButton4_actionAdapter implements ActionListener {
  private GerenciadorGeral adaptee;
  GerenciadorGeral_jButton4_actionAdapter(GerenciadorGeral adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton4_actionPerformed(e);
  }
}
