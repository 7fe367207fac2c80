/*
 * Forwards each action event to HistOpe.jButton2_actionPerformed, which searches the history by
 * the typed text within the date range.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HistOpe_jButton2_actionAdapter implements ActionListener {
    private HistOpe adaptee;
    HistOpe_jButton2_actionAdapter(HistOpe adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent actionEvent) {
        adaptee.jButton2_actionPerformed(actionEvent);
    }
}
