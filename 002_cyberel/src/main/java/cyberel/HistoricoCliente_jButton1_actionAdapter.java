/*
 * Forwards each action event from jButton1 to HistoricoCliente.jButton1_actionPerformed, which
 * starts the history search.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HistoricoCliente_jButton1_actionAdapter implements ActionListener {

    private HistoricoCliente adaptee;

    HistoricoCliente_jButton1_actionAdapter(HistoricoCliente adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButton1_actionPerformed(e);
    }
}
