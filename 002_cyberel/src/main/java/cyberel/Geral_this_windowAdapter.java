/*
 * Forwards only the window-closing event to Geral.this_windowClosing; every other window event
 * keeps WindowAdapter's empty default.
 */
package cyberel;

import java.awt.event.WindowEvent;

class Geral_this_windowAdapter extends java.awt.event.WindowAdapter
{
  private Geral adaptee;

  Geral_this_windowAdapter(Geral adaptee)
  {
    this.adaptee = adaptee;
  }
  public void windowClosing(WindowEvent e)
  {
    adaptee.this_windowClosing(e);
  }
}
