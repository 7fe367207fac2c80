/*
 * Forwards jButton6's action events to jButton6_actionPerformed, which grants the selected folders
 * to the selected users after a confirmation dialog.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GerenciadorUsuarioPasta_jButton6_actionAdapter implements ActionListener {
  private GerenciadorUsuarioPasta adaptee;
  GerenciadorUsuarioPasta_jButton6_actionAdapter(GerenciadorUsuarioPasta adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent actionEvent) {
    adaptee.jButton6_actionPerformed(actionEvent);
  }
}
