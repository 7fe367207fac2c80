/*
 * Forwards the user Buscar button's action events to jButton1_actionPerformed, which searches
 * users by the text in jTextField2.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GerenciadorUsuarioPasta_jButton1_actionAdapter implements ActionListener {

  private GerenciadorUsuarioPasta adaptee;

  GerenciadorUsuarioPasta_jButton1_actionAdapter(GerenciadorUsuarioPasta adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton1_actionPerformed(e);
  }
}
