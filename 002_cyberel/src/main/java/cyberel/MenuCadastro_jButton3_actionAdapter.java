package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each click on jButton3 to the owning frame's jButton3_actionPerformed handler.
 */
class MenuCadastro_jButton3_actionAdapter implements ActionListener {

	private MenuCadastro adaptee;

	MenuCadastro_jButton3_actionAdapter(MenuCadastro adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButton3_actionPerformed(e);
	}
}
