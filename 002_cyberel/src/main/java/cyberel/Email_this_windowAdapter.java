package cyberel;

import java.awt.event.WindowEvent;

/**
 * Forwards window closing so the frame decides whether to disconnect.
 */
class Email_this_windowAdapter extends java.awt.event.WindowAdapter {
  private Email adaptee;

  Email_this_windowAdapter(Email adaptee) {
    this.adaptee = adaptee;
  }

  public void windowClosing(WindowEvent e) {
    adaptee.this_windowClosing(e);
  }
}
