/*
 * Forwards each action event to HistOpe.jButton3_actionPerformed, which opens the selected row's
 * description in its own window.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HistOpe_jButton3_actionAdapter implements ActionListener {
    private HistOpe adaptee;
    HistOpe_jButton3_actionAdapter(HistOpe adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent actionEvent) {
        adaptee.jButton3_actionPerformed(actionEvent);
    }
}
