/*
 * Forwards mouse presses on jList2 to jList2_mousePressed, whose double-click branch selects a
 * user and lists that user's root folders.
 */
package cyberel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class GerenciadorUsuarioPasta_jList2_mouseAdapter extends MouseAdapter {
  private GerenciadorUsuarioPasta adaptee;
  GerenciadorUsuarioPasta_jList2_mouseAdapter(GerenciadorUsuarioPasta adaptee) {
    this.adaptee = adaptee;
  }

  public void mousePressed(MouseEvent mouseEvent) {
    adaptee.jList2_mousePressed(mouseEvent);
  }
}
