/*
 * Forwards each action event from the "Criar" button to EditorTeste.jButton2_actionPerformed on
 * the window it was built with.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditorTeste_jButton2_actionAdapter implements ActionListener {
  private EditorTeste adaptee;
  EditorTeste_jButton2_actionAdapter(EditorTeste adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton2_actionPerformed(e);
  }
}
