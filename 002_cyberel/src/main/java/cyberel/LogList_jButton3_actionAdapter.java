/*
 * Forwards action events from jButton3 to jButton3_actionPerformed on the LogList given at
 * construction.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LogList_jButton3_actionAdapter implements ActionListener {
  private LogList adaptee;

  LogList_jButton3_actionAdapter(LogList adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton3_actionPerformed(e);
  }
}
