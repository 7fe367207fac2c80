/*
 * Hands each action event it receives to jButton1_actionPerformed on the Geral instance given at
 * construction.
 */
package cyberel;

import java.awt.event.ActionEvent;

class Geral_jButton1_actionAdapter implements java.awt.event.ActionListener
{
  private Geral adaptee;

  Geral_jButton1_actionAdapter(Geral adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButton1_actionPerformed(e);
  }
}
