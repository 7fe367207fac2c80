/*
 * Forwards jButton2's action events to jButton2_actionPerformed, a handler whose body is empty, so
 * the press does nothing.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GerenciadorUsuarioPasta_jButton2_actionAdapter implements ActionListener {

  private GerenciadorUsuarioPasta adaptee;

  GerenciadorUsuarioPasta_jButton2_actionAdapter(GerenciadorUsuarioPasta adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton2_actionPerformed(e);
  }
}
