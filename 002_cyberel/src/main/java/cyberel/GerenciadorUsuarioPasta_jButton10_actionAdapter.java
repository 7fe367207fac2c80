/*
 * Forwards the second Voltar button's action events to jButton10_actionPerformed, which moves one
 * level up in the chosen user's folder tree.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GerenciadorUsuarioPasta_jButton10_actionAdapter implements ActionListener {
  private GerenciadorUsuarioPasta adaptee;
  GerenciadorUsuarioPasta_jButton10_actionAdapter(GerenciadorUsuarioPasta adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent actionEvent) {
    adaptee.jButton10_actionPerformed(actionEvent);
  }
}
