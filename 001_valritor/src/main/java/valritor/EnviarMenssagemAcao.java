package valritor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EnviarMenssagemAcao implements ActionListener {
    private MenuSM adaptee;
    EnviarMenssagemAcao(MenuSM adaptee) {
	this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent actionEvent) {
	adaptee.BotaoEnviarMenssage(actionEvent);
    }
}
