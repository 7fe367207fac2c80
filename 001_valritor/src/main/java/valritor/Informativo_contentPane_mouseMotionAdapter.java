package valritor;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Forwards mouse movement over the content pane to Informativo.contentPane_mouseMoved.
 */
class Informativo_contentPane_mouseMotionAdapter extends MouseMotionAdapter {
  private Informativo adaptee;
  Informativo_contentPane_mouseMotionAdapter(Informativo adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseMoved(MouseEvent mouseEvent) {
    adaptee.contentPane_mouseMoved(mouseEvent);
  }
}
