/*
 * Passes each change event from checkbox 3 of the given Configuracao frame to
 * jCheckBox3_stateChanged, which saves the GravaSenha setting.
 */
package cyberel;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class Configuracao_jCheckBox3_changeAdapter
    implements ChangeListener {
  private Configuracao adaptee;
  Configuracao_jCheckBox3_changeAdapter(Configuracao adaptee) {
    this.adaptee = adaptee;
  }
  public void stateChanged(ChangeEvent changeEvent) {
    adaptee.jCheckBox3_stateChanged(changeEvent);
  }
}
