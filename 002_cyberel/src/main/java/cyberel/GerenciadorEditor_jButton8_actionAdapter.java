/*
 * Passes each jButton8 click on to jButton8_actionPerformed of the GerenciadorEditor frame given
 * to its constructor.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GerenciadorEditor_jButton8_actionAdapter implements ActionListener {
  private GerenciadorEditor adaptee;
  GerenciadorEditor_jButton8_actionAdapter(GerenciadorEditor adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent actionEvent) {
    adaptee.jButton8_actionPerformed(actionEvent);
  }
}
