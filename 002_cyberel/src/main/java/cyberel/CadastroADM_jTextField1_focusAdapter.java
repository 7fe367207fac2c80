/*
 * Forwards focus-gained events to jTextField1_focusGained on the CadastroADM window given to its
 * constructor.
 */
package cyberel;

import java.awt.event.FocusEvent;

class CadastroADM_jTextField1_focusAdapter extends java.awt.event.FocusAdapter {
  private CadastroADM adaptee;

  CadastroADM_jTextField1_focusAdapter(CadastroADM adaptee) {
    this.adaptee = adaptee;
  }

  public void focusGained(FocusEvent e) {
    adaptee.jTextField1_focusGained(e);
  }
}
