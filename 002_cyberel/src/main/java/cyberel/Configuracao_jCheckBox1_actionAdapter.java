/*
 * Passes each action event from checkbox 1 of the given Configuracao frame to
 * jCheckBox1_actionPerformed, whose body is empty.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Configuracao_jCheckBox1_actionAdapter
    implements ActionListener {
  private Configuracao adaptee;
  Configuracao_jCheckBox1_actionAdapter(Configuracao adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent actionEvent) {
    adaptee.jCheckBox1_actionPerformed(actionEvent);
  }
}
