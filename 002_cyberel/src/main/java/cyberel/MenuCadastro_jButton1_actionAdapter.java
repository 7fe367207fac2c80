package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each click on jButton1 to the owning frame's jButton1_actionPerformed handler.
 */
class MenuCadastro_jButton1_actionAdapter implements ActionListener {

	private MenuCadastro adaptee;

	MenuCadastro_jButton1_actionAdapter(MenuCadastro adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButton1_actionPerformed(e);
	}
}
