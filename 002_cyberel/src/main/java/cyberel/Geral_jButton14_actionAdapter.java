/*
 * Hands each action event it receives to jButton14_actionPerformed on the Geral instance given at
 * construction.
 */
package cyberel;

import java.awt.event.ActionEvent;

class Geral_jButton14_actionAdapter implements java.awt.event.ActionListener
{
  private Geral adaptee;

  Geral_jButton14_actionAdapter(Geral adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButton14_actionPerformed(e);
  }
}
