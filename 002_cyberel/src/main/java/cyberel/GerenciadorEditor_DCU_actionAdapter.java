/*
 * Passes each DCU button click to DCU_actionPerformed on the GerenciadorEditor given to its
 * constructor.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GerenciadorEditor_DCU_actionAdapter implements ActionListener{
  private GerenciadorEditor adaptee;
  GerenciadorEditor_DCU_actionAdapter(GerenciadorEditor adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.DCU_actionPerformed(e);
  }
}
