/*
 * Forwards mouse releases on the subject list to HistoricoCliente.jList1_mouseReleased and ignores
 * every other mouse event.
 */
package cyberel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class HistoricoCliente_jList1_mouseAdapter extends MouseAdapter {

    private HistoricoCliente adaptee;

    HistoricoCliente_jList1_mouseAdapter(HistoricoCliente adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseReleased(MouseEvent mouseEvent) {
        adaptee.jList1_mouseReleased(mouseEvent);
    }
}
