/*
 * Forwards each action event from the button it is registered on to jButton5_actionPerformed of
 * the GerenciadorPastasLocal frame given at construction.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GerenciadorPastasLocal_jButton5_actionAdapter implements ActionListener {
  private GerenciadorPastasLocal adaptee;
  GerenciadorPastasLocal_jButton5_actionAdapter(GerenciadorPastasLocal adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent actionEvent) {
    adaptee.jButton5_actionPerformed(actionEvent);
  }
}
