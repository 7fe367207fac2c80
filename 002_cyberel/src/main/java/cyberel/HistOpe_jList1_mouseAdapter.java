/*
 * Forwards mouse releases to HistOpe.jList1_mouseReleased, which does nothing; other mouse events
 * keep MouseAdapter's empty defaults.
 */
package cyberel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class HistOpe_jList1_mouseAdapter extends MouseAdapter {
    private HistOpe adaptee;
    HistOpe_jList1_mouseAdapter(HistOpe adaptee) {
        this.adaptee = adaptee;
    }
    public void mouseReleased(MouseEvent mouseEvent) {
        adaptee.jList1_mouseReleased(mouseEvent);
    }
}
