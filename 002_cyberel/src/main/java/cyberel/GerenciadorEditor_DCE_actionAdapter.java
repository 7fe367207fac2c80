/*
 * Passes each DCE button click to DCE_actionPerformed on the GerenciadorEditor given to its
 * constructor.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GerenciadorEditor_DCE_actionAdapter implements ActionListener{
  private GerenciadorEditor adaptee;
  GerenciadorEditor_DCE_actionAdapter(GerenciadorEditor adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.DCE_actionPerformed(e);
  }
}
