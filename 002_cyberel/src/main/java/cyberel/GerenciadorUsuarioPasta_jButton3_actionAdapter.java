package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards jButton3 clicks to jButton3_actionPerformed on the frame given at construction.
 */
class GerenciadorUsuarioPasta_jButton3_actionAdapter implements ActionListener {
  private GerenciadorUsuarioPasta adaptee;
  GerenciadorUsuarioPasta_jButton3_actionAdapter(GerenciadorUsuarioPasta adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent actionEvent) {
    adaptee.jButton3_actionPerformed(actionEvent);
  }
}
