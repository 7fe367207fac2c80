/*
 * Forwards every mouse press, single or double, to jList1_mousePressed of its GerenciadorPastas;
 * other mouse events keep MouseAdapter's empty defaults.
 */
package cyberel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class GerenciadorPastas_jList1_mouseAdapter extends MouseAdapter {
  private GerenciadorPastas adaptee;
  GerenciadorPastas_jList1_mouseAdapter(GerenciadorPastas adaptee) {
    this.adaptee = adaptee;
  }
  public void mousePressed(MouseEvent mouseEvent) {
    adaptee.jList1_mousePressed(mouseEvent);
  }
}
