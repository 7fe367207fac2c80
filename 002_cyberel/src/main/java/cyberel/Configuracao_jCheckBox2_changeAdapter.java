/*
 * Passes each change event from checkbox 2 of the given Configuracao frame to
 * jCheckBox2_stateChanged, which saves the GravaLogin setting.
 */
package cyberel;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class Configuracao_jCheckBox2_changeAdapter
    implements ChangeListener {
  private Configuracao adaptee;
  Configuracao_jCheckBox2_changeAdapter(Configuracao adaptee) {
    this.adaptee = adaptee;
  }
  public void stateChanged(ChangeEvent changeEvent) {
    adaptee.jCheckBox2_stateChanged(changeEvent);
  }
}
