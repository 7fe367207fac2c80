/*
 * Passes each change event from checkbox 1 of the given Configuracao frame to
 * jCheckBox1_stateChanged, which saves the SOM setting.
 */
package cyberel;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class Configuracao_jCheckBox1_changeAdapter
    implements ChangeListener {
  private Configuracao adaptee;
  Configuracao_jCheckBox1_changeAdapter(Configuracao adaptee) {
    this.adaptee = adaptee;
  }
  public void stateChanged(ChangeEvent changeEvent) {
    adaptee.jCheckBox1_stateChanged(changeEvent);
  }
}
