/*
 * Forwards the Mudar button's action events to jButton1_actionPerformed on the AlterarSenha frame
 * it was given at construction.
 */
package cyberel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlterarSenha_jButton1_actionAdapter implements ActionListener {
	private AlterarSenha adaptee;
	AlterarSenha_jButton1_actionAdapter(AlterarSenha adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButton1_actionPerformed(e);
	}
}
