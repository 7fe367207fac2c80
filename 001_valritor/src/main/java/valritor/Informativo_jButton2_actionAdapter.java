package valritor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards button clicks to Informativo.jButton2_actionPerformed, keeping a reference to that
 * Informativo.
 */
class Informativo_jButton2_actionAdapter implements ActionListener {
  private Informativo adaptee;
  Informativo_jButton2_actionAdapter(Informativo adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent actionEvent) {
    adaptee.jButton2_actionPerformed(actionEvent);
  }
}
