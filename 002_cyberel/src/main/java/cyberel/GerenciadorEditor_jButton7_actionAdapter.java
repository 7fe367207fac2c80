/*
 * Passes each jButton7 click on to jButton7_actionPerformed of the GerenciadorEditor frame given
 * to its constructor.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GerenciadorEditor_jButton7_actionAdapter implements ActionListener{
  private GerenciadorEditor adaptee;
  GerenciadorEditor_jButton7_actionAdapter(GerenciadorEditor adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent actionEvent) {
    adaptee.jButton7_actionPerformed(actionEvent);
  }
}
