package valritor;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class Enviar_keyAdapter extends KeyAdapter {
    private SMC adaptee;
    Enviar_keyAdapter(SMC adaptee) {
	this.adaptee = adaptee;
    }
    public void keyPressed(KeyEvent keyEvent) {
	adaptee.enviar_keyPressed(keyEvent);
    }
}
