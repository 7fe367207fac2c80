package valritor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards button clicks to Informativo.jButton4_actionPerformed, keeping a reference to that
 * Informativo.
 */
class Informativo_jButton4_actionAdapter implements ActionListener {
  private Informativo adaptee;
  Informativo_jButton4_actionAdapter(Informativo adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent actionEvent) {
    adaptee.jButton4_actionPerformed(actionEvent);
  }
}
