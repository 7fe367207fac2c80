/*
 * Passes each action event from checkbox 4 of the given Configuracao frame to
 * jCheckBox4_actionPerformed, which saves the Aviso setting.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Configuracao_jCheckBox4_actionAdapter
    implements ActionListener {
  private Configuracao adaptee;
  Configuracao_jCheckBox4_actionAdapter(Configuracao adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent actionEvent) {
    adaptee.jCheckBox4_actionPerformed(actionEvent);
  }
}
