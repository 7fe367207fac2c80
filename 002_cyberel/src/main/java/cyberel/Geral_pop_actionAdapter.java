/*
 * Hands each action event it receives to pop_actionPerformed on the Geral instance given at
 * construction.
 */
package cyberel;

import java.awt.event.ActionEvent;

class Geral_pop_actionAdapter implements java.awt.event.ActionListener
{
  private Geral adaptee;

  Geral_pop_actionAdapter(Geral adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.pop_actionPerformed(e);
  }
}
