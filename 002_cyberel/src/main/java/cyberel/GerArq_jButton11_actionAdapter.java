/*
 * Hands each action event it receives to jButton11_actionPerformed on the GerArq instance given at
 * construction.
 */
package cyberel;

import java.awt.event.ActionEvent;

class GerArq_jButton11_actionAdapter implements java.awt.event.ActionListener
{
  private GerArq adaptee;

  GerArq_jButton11_actionAdapter(GerArq adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButton11_actionPerformed(e);
  }
}
