/*
 * Passes every action event it hears to EnviarMenssage on the SMC instance given to its
 * constructor.
 */
package valritor;

import java.awt.event.ActionEvent;

class MenssagemAcao implements java.awt.event.ActionListener {
    private SMC adaptee;
    MenssagemAcao(SMC adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent actionEvent) {
        adaptee.EnviarMenssage(actionEvent);
    }
}
