/*
 * Forwards each action event from its button to jButton10_actionPerformed on the GerArq instance
 * given to the constructor.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GerArq_jButton10_actionAdapter implements ActionListener {
  private GerArq adaptee;
  GerArq_jButton10_actionAdapter(GerArq adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton10_actionPerformed(e);
  }
}
