package valritor;

import java.awt.GridBagLayout;

import javax.swing.JPanel;

/**
 * Starts as an empty 300x200 panel laid out by GridBagLayout.
 */
public class InformativoMultiplo extends JPanel {

	private static final long serialVersionUID = 1L;


	public InformativoMultiplo() {
		super();
		initialize();
	}

	/**
	 * Initializes this
	 * 
	 */
	private void initialize() {
		this.setSize(300, 200);

		this.setLayout(new GridBagLayout());
	}

}
