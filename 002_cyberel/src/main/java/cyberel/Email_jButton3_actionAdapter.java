package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards clicks on the Procurar button to Email.jButton3_actionPerformed.
 */
class Email_jButton3_actionAdapter implements ActionListener {
	private Email adaptee;
	Email_jButton3_actionAdapter(Email adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButton3_actionPerformed(e);
	}
}
