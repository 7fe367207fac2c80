/*
 * Hands each action event it receives to jButton18_actionPerformed on the Geral instance given at
 * construction.
 */
package cyberel;

import java.awt.event.ActionEvent;

class Geral_jButton18_actionAdapter implements java.awt.event.ActionListener
{
  private Geral adaptee;

  Geral_jButton18_actionAdapter(Geral adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButton18_actionPerformed(e);
  }
}
