/*
 * Forwards each action event from the button it is attached to on to
 * GerenciadorMaster.jButton6_actionPerformed of the window it was given.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GerenciadorMaster_jButton6_actionAdapter implements ActionListener {

	private GerenciadorMaster adaptee;

	GerenciadorMaster_jButton6_actionAdapter(GerenciadorMaster adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButton6_actionPerformed(e);
	}
}
