/*
 * Forwards action events from jButton2 to jButton2_actionPerformed on the LogList given at
 * construction.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LogList_jButton2_actionAdapter implements ActionListener {
  private LogList adaptee;

  LogList_jButton2_actionAdapter(LogList adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton2_actionPerformed(e);
  }
}
