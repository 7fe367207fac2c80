package valritor;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EnterEnviar_keyAdapter extends KeyAdapter {
    private MenuSM adaptee;
    EnterEnviar_keyAdapter(MenuSM adaptee) {
	this.adaptee = adaptee;
    }
    public void keyPressed(KeyEvent keyEvent) {
	adaptee.enterEnviar_keyPressed(keyEvent);
    }
    public void keyReleased(KeyEvent keyEvent) {
	adaptee.enterEnviar_keyReleased(keyEvent);
    }
}
