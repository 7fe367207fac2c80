/*
 * Forwards the connect button's action events to jButton1S_actionPerformed on the LoginSimples
 * frame it was given.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Login_jButton1S_actionAdapter implements ActionListener {
  private LoginSimples adaptee;
  Login_jButton1S_actionAdapter(LoginSimples adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton1S_actionPerformed(e);
  }
}
