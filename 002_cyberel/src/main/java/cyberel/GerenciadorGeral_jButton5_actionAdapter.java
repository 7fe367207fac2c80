/*
 * Forwards clicks on the user search button to GerenciadorGeral.jButton5_actionPerformed, which
 * keeps all the handler logic in the frame.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GerenciadorGeral_jButton5_actionAdapter implements ActionListener {
  private GerenciadorGeral adaptee;
  GerenciadorGeral_jButton5_actionAdapter(GerenciadorGeral adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton5_actionPerformed(e);
  }
}
