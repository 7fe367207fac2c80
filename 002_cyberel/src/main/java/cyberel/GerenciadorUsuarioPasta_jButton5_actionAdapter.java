/*
 * Forwards the folder Voltar button's action events to jButton5_actionPerformed, which pops Raiz
 * and relists the parent company folder.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GerenciadorUsuarioPasta_jButton5_actionAdapter implements ActionListener {
  private GerenciadorUsuarioPasta adaptee;
  GerenciadorUsuarioPasta_jButton5_actionAdapter(GerenciadorUsuarioPasta adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent actionEvent) {
    adaptee.jButton5_actionPerformed(actionEvent);
  }
}
