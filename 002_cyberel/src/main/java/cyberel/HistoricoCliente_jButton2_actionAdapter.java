/*
 * Forwards each action event from the "Procurar" button to
 * HistoricoCliente.jButton2_actionPerformed, which searches the subjects again.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HistoricoCliente_jButton2_actionAdapter implements ActionListener {

    private HistoricoCliente adaptee;

    HistoricoCliente_jButton2_actionAdapter(HistoricoCliente adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        adaptee.jButton2_actionPerformed(actionEvent);
    }
}
