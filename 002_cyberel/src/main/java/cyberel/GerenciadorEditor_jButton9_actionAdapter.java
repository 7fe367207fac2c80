/*
 * Passes each jButton9 click on to jButton9_actionPerformed of the GerenciadorEditor frame given
 * to its constructor.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GerenciadorEditor_jButton9_actionAdapter implements ActionListener{
  private GerenciadorEditor adaptee;
  GerenciadorEditor_jButton9_actionAdapter(GerenciadorEditor adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent actionEvent) {
    adaptee.jButton9_actionPerformed(actionEvent);
  }
}
