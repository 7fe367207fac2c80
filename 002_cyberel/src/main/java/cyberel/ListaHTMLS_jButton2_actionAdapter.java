/*
 * Forwards every button action to ListaHTMLS.jButton2_actionPerformed, so the save logic stays in
 * the frame class.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ListaHTMLS_jButton2_actionAdapter implements ActionListener{
  private ListaHTMLS adaptee;
  ListaHTMLS_jButton2_actionAdapter(ListaHTMLS adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent actionEvent)
  {
    adaptee.jButton2_actionPerformed(actionEvent);
  }
}
