/*
 * Forwards window-closing events to the given MenuSM's SMC_windowClosing.
 */
package valritor;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class SMC_this_windowAdapter extends WindowAdapter {

	private MenuSM adaptee;

	SMC_this_windowAdapter(MenuSM adaptee) {
		this.adaptee = adaptee;
	}

	public void windowClosing(WindowEvent e) {
		adaptee.SMC_windowClosing(e);
	}
}
