/*
 * Forwards mouse-moved events over jButton1 to jButton1_mouseMoved, which enables or disables that
 * button.
 */
package cyberel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class LogList_jButton1_mouseMotionAdapter extends MouseMotionAdapter {
  private LogList adaptee;

  LogList_jButton1_mouseMotionAdapter(LogList adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseMoved(MouseEvent e) {
    adaptee.jButton1_mouseMoved(e);
  }
}
