/*
 * Forwards the window-closing event to the GerenciadorUsuarioPasta given at construction through
 * its this_windowClosing method; other window events do nothing.
 */
package cyberel;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class GerenciadorUsuarioPasta_this_windowAdapter extends WindowAdapter {
    private GerenciadorUsuarioPasta adaptee;
    GerenciadorUsuarioPasta_this_windowAdapter(GerenciadorUsuarioPasta adaptee) {
        this.adaptee = adaptee;
    }
    public void windowClosing(WindowEvent e) {
        adaptee.this_windowClosing(e);
    }
}
