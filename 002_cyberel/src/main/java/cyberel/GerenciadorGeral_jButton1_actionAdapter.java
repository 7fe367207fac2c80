/*
 * Forwards clicks on the list-users button to GerenciadorGeral.jButton1_actionPerformed, which
 * keeps all the handler logic in the frame.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GerenciadorGeral_jButton1_actionAdapter implements ActionListener {
  private GerenciadorGeral adaptee;
  GerenciadorGeral_jButton1_actionAdapter(GerenciadorGeral adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton1_actionPerformed(e);
  }
}
