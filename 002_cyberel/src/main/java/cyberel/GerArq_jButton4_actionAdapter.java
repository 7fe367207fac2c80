/*
 * Hands each action event it receives to jButton4_actionPerformed on the GerArq instance given at
 * construction.
 */
package cyberel;

import java.awt.event.ActionEvent;

class GerArq_jButton4_actionAdapter implements java.awt.event.ActionListener
{
  private GerArq adaptee;

  GerArq_jButton4_actionAdapter(GerArq adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButton4_actionPerformed(e);
  }
}
