/*
 * Forwards action events from jButton1 to jButton1_actionPerformed on the LogList given at
 * construction.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LogList_jButton1_actionAdapter implements ActionListener {
  private LogList adaptee;

  LogList_jButton1_actionAdapter(LogList adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton1_actionPerformed(e);
  }
}
