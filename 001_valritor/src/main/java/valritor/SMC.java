/*
 * Builds a Swing chat-style frame from components the caller hands in. It has a header with the
 * Info text and a 10–100 slider, a read-only message pane in the center, the caller's input pane
 * and send button at the bottom, and a bordered photo on the left. Each panel is created by its
 * own getter, cached in a field, and assembled once by initialize(). The button and the input pane
 * get listeners built with this frame. EnviarMenssage and enviar_keyPressed both store Index into
 * InfoDados.EventoMenssagem at slot I.
 */
package valritor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;

public class SMC extends JFrame {

	private static final long serialVersionUID = 1L;

	/**
	 * Slot of InfoDados.EventoMenssagem that this window writes when a message is sent.
	 */
	private int I;

	private JPanel MSC = null;

	private JPanel MSCMenu = null;

	private JScrollPane ScrollMSCc = null;

	private JEditorPane MSCMc = null;

	private JScrollPane ScrollMSCs = null;

	private JEditorPane MSCMs = new JEditorPane();

	private JPanel MMM = null;

	private JButton Enviar = new JButton();

	/**
	 * Index is the value stored into InfoDados.EventoMenssagem[I] by both send handlers, and
	 * Index() returns it widened to long.
	 */
	int R, Index;

	private JPanel Fotos = null;

	private JLabel fotoO = null;

	private ImageIcon fotoI = null;

	private JSlider trans = null;

	private JLabel jLabel = null;

	private String Info = null;

	/**
	 * J becomes the send button, E the input pane and R the read-only display pane; all three are
	 * created by the caller rather than here.
	 */
	public SMC(JButton J, JEditorPane E, JEditorPane R, int Index,
			String Nome, ImageIcon Foto, String Info, int I) {

		super();

		this.I = I;

		this.Enviar = J;
		this.MSCMc = E;
		this.MSCMs = R;
		this.Index = Index;
		this.fotoI = Foto;

		this.Info = Info;

		setTitle(Nome);
		// initialize() must run after the assignments above, because the getters read Info, fotoI,
		// Enviar and both editor panes while building the layout.
		initialize();

		// Listeners are attached only after the layout exists, and each receives this frame.
		Enviar.addActionListener(new MenssagemAcao(this));
		this.MSCMc.addKeyListener(new Enviar_keyAdapter(this));

	}

	long Index() {
		return Index;
	}

	private void initialize() {

		setSize(542, 383);
		setContentPane(getMSC());
		addWindowListener(new WindowAdapter() {
			public void windowClosed(WindowEvent e) {
			}
		});

	}

	/**
	 * BorderLayout root: header north, display pane center, input row south, photo west; the null
	 * check makes later calls return the same panel.
	 */
	private JPanel getMSC() {
		if (MSC == null) {

			MSC = new JPanel();
			MSC.setLayout(new BorderLayout());
			MSC.add(getMSCMenu(), BorderLayout.NORTH);
			MSC.add(getScrollMSCs(), BorderLayout.CENTER);
			MSC.add(getMMM(), BorderLayout.SOUTH);
			MSC.add(getFotos(), BorderLayout.WEST);

		}

		return MSC;
	}

	private JPanel getMSCMenu() {
		if (MSCMenu == null) {

			jLabel = new JLabel(Info);
			jLabel.setFont(new Font("Times New Roman", Font.BOLD, 14));
			jLabel.setBackground(Color.white);
			jLabel.setOpaque(true);

			MSCMenu = new JPanel();
			MSCMenu.setBorder(BorderFactory.createCompoundBorder(BorderFactory
					.createLineBorder(Color.blue, 1),
					new javax.swing.border.SoftBevelBorder(
							javax.swing.border.BevelBorder.RAISED)));
			MSCMenu.setLayout(new BorderLayout());

			MSCMenu.add(jLabel, BorderLayout.CENTER);

			MSCMenu.add(getTrans(), BorderLayout.EAST);
		}
		return MSCMenu;
	}

	/**
	 * Swing only allows setUndecorated while the frame is not displayable; once it has been packed
	 * or shown this throws IllegalComponentStateException.
	 */
	public void ColocarJanela() {
		setUndecorated(true);
	}

	/**
	 * Same restriction as ColocarJanela: call it before the frame is displayed.
	 */
	public void TirarJanela() {
		setUndecorated(false);
	}

	private JScrollPane getScrollMSCc() {
		if (ScrollMSCc == null) {
			ScrollMSCc = new JScrollPane();
			ScrollMSCc.setBorder(null);
			ScrollMSCc.setPreferredSize(new Dimension(100, 70));
			ScrollMSCc.setViewportView(getMSCMc());
		}
		return ScrollMSCc;
	}

	/**
	 * Has no null check, because the pane comes from the constructor; any text it holds is
	 * cleared, and it is reached once through the cached getScrollMSCc.
	 */
	private JEditorPane getMSCMc() {

		MSCMc.setText("");
		MSCMc.setPreferredSize(new Dimension(100, 51));

		return MSCMc;
	}

	private JScrollPane getScrollMSCs() {
		if (ScrollMSCs == null) {

			ScrollMSCs = new JScrollPane();

			ScrollMSCs.setBorder(BorderFactory.createLineBorder(Color.orange,
					1));
			ScrollMSCs.setViewportView(getMSCMs());

		}
		return ScrollMSCs;
	}

	/**
	 * Reached once through the cached getScrollMSCs, so the key listener is added once; being
	 * non-editable, the pane shows only text set from code.
	 */
	private JEditorPane getMSCMs() {

		MSCMs.addKeyListener(new KeyAdapter() {

			public void keyReleased(KeyEvent e) {
				System.out.println("keyReleased()");
			}
		});

		MSCMs.setSize(new Dimension(100, 124));
		MSCMs.setPreferredSize(new Dimension(100, 22));
		MSCMs.setEditable(false);

		return MSCMs;
	}

	private JPanel getMMM() {
		if (MMM == null) {
			MMM = new JPanel();
			MMM.setLayout(new BorderLayout());

			MMM.setBorder(BorderFactory.createCompoundBorder(BorderFactory
					.createLineBorder(Color.red, 1),
					new javax.swing.border.SoftBevelBorder(
							javax.swing.border.BevelBorder.RAISED)));

			MMM.add(getScrollMSCc(), BorderLayout.CENTER);
			MMM.add(getEnviar(), BorderLayout.EAST);

		}

		return MMM;
	}

	private JButton getEnviar() {

		Enviar.setBackground(Color.white);
		Enviar.setBounds(new java.awt.Rectangle(26, 34, 35, 35));
		Enviar.setBorder(null);
		Enviar.setContentAreaFilled(false);
		Enviar
				.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		Enviar.setText("");
		Enviar.setForeground(Color.blue);
		Enviar.setBackground(Color.white);
		Enviar.setOpaque(true);

		// The icon is resolved relative to this class's package on the classpath; if it is absent,
		// getResource returns null and the ImageIcon constructor throws.
		Enviar.setIcon(new javax.swing.ImageIcon(getClass().getResource(
				"enviarmenssagem.png")));

		return Enviar;
	}

	public void EnviarMenssage(ActionEvent actionEvent) {

		InfoDados.EventoMenssagem[I] = Index;

	}

	/**
	 * Same effect as EnviarMenssage, taking a KeyEvent instead of an ActionEvent.
	 */
	public void enviar_keyPressed(KeyEvent keyEvent) {

		InfoDados.EventoMenssagem[I] = Index;

	}

	private JPanel getFotos() {

		if (Fotos == null) {

			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0;
			gridBagConstraints.fill = GridBagConstraints.VERTICAL;
			gridBagConstraints.anchor = GridBagConstraints.CENTER;
			gridBagConstraints.ipadx = 0;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(0, 0, 0, 0);
			gridBagConstraints.gridy = 0;

			fotoO = new JLabel();
			fotoO.setIcon(fotoI);

			fotoO.setBorder(new javax.swing.border.SoftBevelBorder(
					javax.swing.border.BevelBorder.LOWERED));

			// This compound border replaces the one set just above: a 2-pixel blue line outside,
			// then a bevel and a soft bevel inside.
			fotoO.setBorder(BorderFactory.createCompoundBorder(BorderFactory
					.createLineBorder(new Color(74, 75, 250), 2),
					BorderFactory.createCompoundBorder(BorderFactory
							.createBevelBorder(javax.swing.border.BevelBorder.LOWERED),
							new javax.swing.border.SoftBevelBorder(
									javax.swing.border.BevelBorder.LOWERED))));

			fotoO.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			// The 115x115 label fits in the 123x148 panel, and the single GridBag cell centers it.
			fotoO.setPreferredSize(new Dimension(115, 115));

			Fotos = new JPanel();
			Fotos.setLayout(new GridBagLayout());
			Fotos.setSize(new Dimension(123, 148));
			Fotos.setBackground(new Color(153, 153, 153));
			Fotos.setPreferredSize(new Dimension(123, 148));
			Fotos.setBorder(new javax.swing.border.SoftBevelBorder(
					javax.swing.border.BevelBorder.RAISED));

			Fotos.add(fotoO, gridBagConstraints);

		}
		return Fotos;
	}

	private JSlider getTrans() {

		if (trans == null) {
			// With JSlider's default maximum of 100, the range is 10 to 100 and starts at 100;
			// setInverted(true) puts higher values on the left.
			trans = new JSlider();
			trans.setPaintLabels(true);
			trans.setBackground(new Color(153, 153, 153));
			trans.setMinimum(10);
			trans.setValue(100);
			trans.setInverted(true);
			trans.setPreferredSize(new Dimension(150, 27));
			trans.setPaintTicks(true);
			trans.setPaintLabels(true);
			trans.setPaintTicks(true);
			trans.addChangeListener(new javax.swing.event.ChangeListener() {
				public void stateChanged(javax.swing.event.ChangeEvent e) {

				}
			});

		}
		return trans;
	}

}
