/*
 * Forwards clicks on the folder-manager button to GerenciadorGeral.BLOG_actionPerformed, which
 * keeps all the handler logic in the frame.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GerenciadorGeral_BLOG_actionAdapter implements ActionListener {
  private GerenciadorGeral adaptee;
  GerenciadorGeral_BLOG_actionAdapter(GerenciadorGeral adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.BLOG_actionPerformed(e);
  }
}
