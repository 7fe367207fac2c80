/*
 * Forwards the folder Buscar button's action events to jButton4_actionPerformed, which filters the
 * current company folder by the text in jTextField1.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GerenciadorUsuarioPasta_jButton4_actionAdapter implements ActionListener {
  private GerenciadorUsuarioPasta adaptee;
  GerenciadorUsuarioPasta_jButton4_actionAdapter(GerenciadorUsuarioPasta adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent actionEvent) {
    adaptee.jButton4_actionPerformed(actionEvent);
  }
}
