package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards clicks on the Adicionar button to Email.jButton1_actionPerformed.
 */
class Email_jButton1_actionAdapter implements ActionListener {
	private Email adaptee;
	Email_jButton1_actionAdapter(Email adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButton1_actionPerformed(e);
	}
}
