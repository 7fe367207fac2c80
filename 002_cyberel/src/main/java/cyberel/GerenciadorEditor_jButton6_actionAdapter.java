/*
 * Passes each jButton6 click on to jButton6_actionPerformed of the GerenciadorEditor frame given
 * to its constructor.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GerenciadorEditor_jButton6_actionAdapter implements ActionListener {
  private GerenciadorEditor adaptee;
  GerenciadorEditor_jButton6_actionAdapter(GerenciadorEditor adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent actionEvent) {
    adaptee.jButton6_actionPerformed(actionEvent);
  }
}
