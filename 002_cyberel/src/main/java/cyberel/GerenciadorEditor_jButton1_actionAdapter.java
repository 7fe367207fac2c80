/*
 * Passes each jButton1 click on to jButton1_actionPerformed of the GerenciadorEditor given to its
 * constructor.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GerenciadorEditor_jButton1_actionAdapter implements ActionListener {
  private GerenciadorEditor adaptee;
  GerenciadorEditor_jButton1_actionAdapter(GerenciadorEditor adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton1_actionPerformed(e);
  }
}
