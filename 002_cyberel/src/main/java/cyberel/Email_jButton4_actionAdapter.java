package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards clicks on the Enviar button to Email.jButton4_actionPerformed.
 */
class Email_jButton4_actionAdapter implements ActionListener {
	private Email adaptee;
	Email_jButton4_actionAdapter(Email adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButton4_actionPerformed(e);
	}
}
