/*
 * Passes each jButton4 click on to jButton4_actionPerformed of the GerenciadorEditor given to its
 * constructor.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GerenciadorEditor_jButton4_actionAdapter implements ActionListener{
  private GerenciadorEditor adaptee;
  GerenciadorEditor_jButton4_actionAdapter(GerenciadorEditor adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton4_actionPerformed(e);
  }
}
