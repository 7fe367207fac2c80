/*
 * Forwards clicks on the company removal button to GerenciadorGeral.jButton2_actionPerformed,
 * which keeps all the handler logic in the frame.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GerenciadorGeral_jButton2_actionAdapter implements ActionListener {
  private GerenciadorGeral adaptee;
  GerenciadorGeral_jButton2_actionAdapter(GerenciadorGeral adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton2_actionPerformed(e);
  }
}
