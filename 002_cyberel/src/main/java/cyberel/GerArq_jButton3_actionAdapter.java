/*
 * Hands each action event it receives to jButton3_actionPerformed on the GerArq instance given at
 * construction.
 */
package cyberel;

import java.awt.event.ActionEvent;

class GerArq_jButton3_actionAdapter implements java.awt.event.ActionListener
{
  private GerArq adaptee;

  GerArq_jButton3_actionAdapter(GerArq adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButton3_actionPerformed(e);
  }
}
