/*
 * Hands each item state change it receives to jComboBox1_itemStateChanged on the GerArq instance
 * given at construction.
 */
package cyberel;

import java.awt.event.ItemEvent;

class GerArq_jComboBox1_itemAdapter implements java.awt.event.ItemListener
{
  private GerArq adaptee;

  GerArq_jComboBox1_itemAdapter(GerArq adaptee)
  {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e)
  {
    adaptee.jComboBox1_itemStateChanged(e);
  }
}
