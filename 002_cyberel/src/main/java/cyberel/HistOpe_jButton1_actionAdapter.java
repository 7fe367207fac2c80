/*
 * Forwards each action event to HistOpe.jButton1_actionPerformed, which runs the date-range
 * history search.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HistOpe_jButton1_actionAdapter implements ActionListener {
    private HistOpe adaptee;
    HistOpe_jButton1_actionAdapter(HistOpe adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jButton1_actionPerformed(e);
    }
}
