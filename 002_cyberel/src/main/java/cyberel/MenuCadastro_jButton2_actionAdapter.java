package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each click on jButton2 to the owning frame's jButton2_actionPerformed handler.
 */
class MenuCadastro_jButton2_actionAdapter implements ActionListener {

	private MenuCadastro adaptee;

	MenuCadastro_jButton2_actionAdapter(MenuCadastro adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButton2_actionPerformed(e);
	}
}
