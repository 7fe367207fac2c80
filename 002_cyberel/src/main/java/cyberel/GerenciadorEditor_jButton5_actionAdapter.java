/*
 * Passes each jButton5 click on to jButton5_actionPerformed of the GerenciadorEditor given to its
 * constructor.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GerenciadorEditor_jButton5_actionAdapter implements ActionListener{
  private GerenciadorEditor adaptee;
  GerenciadorEditor_jButton5_actionAdapter(GerenciadorEditor adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton5_actionPerformed(e);
  }
}
