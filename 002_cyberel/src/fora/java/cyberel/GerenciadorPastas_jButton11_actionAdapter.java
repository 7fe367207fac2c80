/*
 * Forwards each action event from the button it is registered on to jButton11_actionPerformed of
 * the GerenciadorPastas frame given at construction.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GerenciadorPastas_jButton11_actionAdapter implements ActionListener {
  private GerenciadorPastas adaptee;
  GerenciadorPastas_jButton11_actionAdapter(GerenciadorPastas adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent actionEvent) {
    adaptee.jButton11_actionPerformed(actionEvent);
  }


}
