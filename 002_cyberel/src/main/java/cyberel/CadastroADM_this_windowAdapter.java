/*
 * Forwards window-closing events to this_windowClosing on the CadastroADM window given to its
 * constructor.
 */
package cyberel;

import java.awt.event.WindowEvent;

class CadastroADM_this_windowAdapter extends java.awt.event.WindowAdapter {
  private CadastroADM adaptee;

  CadastroADM_this_windowAdapter(CadastroADM adaptee) {
    this.adaptee = adaptee;
  }

  public void windowClosing(WindowEvent e) {
    adaptee.this_windowClosing(e);
  }
}
