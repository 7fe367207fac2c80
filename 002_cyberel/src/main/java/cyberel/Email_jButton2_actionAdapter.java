package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards clicks on the Remover button to Email.jButton2_actionPerformed.
 */
class Email_jButton2_actionAdapter implements ActionListener {
	private Email adaptee;
	Email_jButton2_actionAdapter(Email adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButton2_actionPerformed(e);
	}
}
