/*
 * Relays key presses, typed keys and releases to GerArq's matching tabela_keyPressed,
 * tabela_keyTyped and tabela_keyReleased handlers, one call per event.
 */
package cyberel;

import java.awt.event.KeyEvent;

class GerArq_tabela_keyAdapter extends java.awt.event.KeyAdapter
{
  private GerArq adaptee;

  GerArq_tabela_keyAdapter(GerArq adaptee)
  {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e)
  {
    adaptee.tabela_keyPressed(e);
  }

  public void keyTyped(KeyEvent e)
  {
    adaptee.tabela_keyTyped(e);
  }

  public void keyReleased(KeyEvent e)
  {
    adaptee.tabela_keyReleased(e);
  }
}
