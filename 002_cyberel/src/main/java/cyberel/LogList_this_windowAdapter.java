/*
 * Forwards the window-closing event to this_windowClosing, which disconnects CAB.
 */
package cyberel;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class LogList_this_windowAdapter extends WindowAdapter {
  private LogList adaptee;

  LogList_this_windowAdapter(LogList adaptee) {
    this.adaptee = adaptee;
  }
  public void windowClosing(WindowEvent e) {
    adaptee.this_windowClosing(e);
  }
}
