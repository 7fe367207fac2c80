/*
 * Forwards mouse-moved events over jButton2 to jButton2_mouseMoved, which enables or disables that
 * button.
 */
package cyberel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class LogList_jButton2_mouseMotionAdapter extends MouseMotionAdapter {
  private LogList adaptee;

  LogList_jButton2_mouseMotionAdapter(LogList adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseMoved(MouseEvent e) {
    adaptee.jButton2_mouseMoved(e);
  }
}
