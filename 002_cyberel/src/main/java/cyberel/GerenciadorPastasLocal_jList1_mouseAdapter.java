/*
 * Forwards every mouse press to jList1_mousePressed of its GerenciadorPastasLocal, which acts only
 * on double-clicks; other mouse events keep MouseAdapter's empty defaults.
 */
package cyberel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class GerenciadorPastasLocal_jList1_mouseAdapter extends MouseAdapter {
  private GerenciadorPastasLocal adaptee;
  GerenciadorPastasLocal_jList1_mouseAdapter(GerenciadorPastasLocal adaptee) {
    this.adaptee = adaptee;
  }
  public void mousePressed(MouseEvent mouseEvent) {
    adaptee.jList1_mousePressed(mouseEvent);
  }
}
