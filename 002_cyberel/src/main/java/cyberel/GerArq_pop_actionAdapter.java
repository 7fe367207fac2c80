/*
 * Hands each action event it receives to pop_actionPerformed on the GerArq instance given at
 * construction.
 */
package cyberel;

import java.awt.event.ActionEvent;

class GerArq_pop_actionAdapter implements java.awt.event.ActionListener
{
  private GerArq adaptee;

  GerArq_pop_actionAdapter(GerArq adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.pop_actionPerformed(e);
  }
}
