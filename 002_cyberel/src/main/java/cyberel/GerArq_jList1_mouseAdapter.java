/*
 * Forwards only mouse presses to GerArq.jList1_mousePressed; every other mouse event keeps
 * MouseAdapter's empty default.
 */
package cyberel;

import java.awt.event.MouseEvent;

class GerArq_jList1_mouseAdapter extends java.awt.event.MouseAdapter
{
  private GerArq adaptee;

  GerArq_jList1_mouseAdapter(GerArq adaptee)
  {
    this.adaptee = adaptee;
  }
  public void mousePressed(MouseEvent e)
  {
    adaptee.jList1_mousePressed(e);
  }
}
