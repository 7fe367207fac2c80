/*
 * Forwards action events from jButton4 to jButton4_actionPerformed on the LogList given at
 * construction.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LogList_jButton4_actionAdapter implements ActionListener {
  private LogList adaptee;

  LogList_jButton4_actionAdapter(LogList adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton4_actionPerformed(e);
  }
}
