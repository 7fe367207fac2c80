/*
 * Passes each received action event on to MUNI_actionPerformed of the GerenciadorEditor given to
 * its constructor.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GerenciadorEditor_MUNI_actionAdapter implements ActionListener{
  private GerenciadorEditor adaptee;
  GerenciadorEditor_MUNI_actionAdapter(GerenciadorEditor adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent actionEvent) {
    adaptee.MUNI_actionPerformed(actionEvent);
  }
}
