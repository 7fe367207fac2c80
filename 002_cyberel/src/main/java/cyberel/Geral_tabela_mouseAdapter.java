/*
 * Forwards only mouse presses to Geral.tabela_mousePressed; every other mouse event keeps
 * MouseAdapter's empty default.
 */
package cyberel;

import java.awt.event.MouseEvent;

class Geral_tabela_mouseAdapter extends java.awt.event.MouseAdapter
{
  private Geral adaptee;

  Geral_tabela_mouseAdapter(Geral adaptee)
  {
    this.adaptee = adaptee;
  }
  public void mousePressed(MouseEvent e)
  {
    adaptee.tabela_mousePressed(e);
  }
}
