/*
 * Passes each jButton3 click on to jButton3_actionPerformed of the GerenciadorEditor frame given
 * to its constructor.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GerenciadorEditor_jButton3_actionAdapter implements ActionListener{
  private GerenciadorEditor adaptee;
  GerenciadorEditor_jButton3_actionAdapter(GerenciadorEditor adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent actionEvent) {
    adaptee.jButton3_actionPerformed(actionEvent);
  }
}
