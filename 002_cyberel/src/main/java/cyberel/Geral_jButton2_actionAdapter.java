/*
 * Hands each action event it receives to jButton2_actionPerformed on the Geral instance given at
 * construction.
 */
package cyberel;

import java.awt.event.ActionEvent;

class Geral_jButton2_actionAdapter implements java.awt.event.ActionListener
{
  private Geral adaptee;

  Geral_jButton2_actionAdapter(Geral adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButton2_actionPerformed(e);
  }
}
