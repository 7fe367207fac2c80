/*
 * Forwards each mouse press it receives to the GerenciadorUsuarioPasta given at construction by
 * calling its jList3_mousePressed; other mouse events do nothing.
 */
package cyberel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class GerenciadorUsuarioPasta_jList3_mouseAdapter extends MouseAdapter {
    private GerenciadorUsuarioPasta adaptee;
    GerenciadorUsuarioPasta_jList3_mouseAdapter(GerenciadorUsuarioPasta adaptee) {
        this.adaptee = adaptee;
    }
    public void mousePressed(MouseEvent e) {
        adaptee.jList3_mousePressed(e);
    }
}
