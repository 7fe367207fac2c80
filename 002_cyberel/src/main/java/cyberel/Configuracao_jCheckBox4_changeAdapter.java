/*
 * Passes each change event from checkbox 4 of the given Configuracao frame to
 * jCheckBox4_stateChanged, whose body is empty.
 */
package cyberel;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class Configuracao_jCheckBox4_changeAdapter
    implements ChangeListener {
  private Configuracao adaptee;
  Configuracao_jCheckBox4_changeAdapter(Configuracao adaptee) {
    this.adaptee = adaptee;
  }
  public void stateChanged(ChangeEvent changeEvent) {
    adaptee.jCheckBox4_stateChanged(changeEvent);
  }
}
