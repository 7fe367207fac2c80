package cyberel;

import java.awt.Component;

import javax.swing.JList;

/**
 * List whose cells are the element components themselves, as VisualiadorBox shows its transfer
 * panels. The panels are only painted; the box repaints the list to show their progress.
 */
public class JButtonJListExample extends JList {
	public JButtonJListExample() {
		setCellRenderer((lista, valor, indice, selecionado, foco) -> (Component) valor);
	}
}
