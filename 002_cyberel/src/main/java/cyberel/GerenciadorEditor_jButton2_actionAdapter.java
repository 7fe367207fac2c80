/*
 * Passes each jButton2 click on to jButton2_actionPerformed of the GerenciadorEditor given to its
 * constructor.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GerenciadorEditor_jButton2_actionAdapter implements ActionListener {
  private GerenciadorEditor adaptee;
  GerenciadorEditor_jButton2_actionAdapter(GerenciadorEditor adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton2_actionPerformed(e);
  }
}
