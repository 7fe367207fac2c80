package valritor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Rectangle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class GerOnMsn extends JFrame {
	boolean packFrame = false;
	Observador O;
	JPanel multi;
	JPanel multiin;
	JPanel scroll;
	private JLabel jLabel1 = null;
	private JToolBar jToolBar = null;
	private MenuSM SM[] = null;
	JButton pro = null;
	JButton ant = null;
	int Pm;
	int pm = 0;
	private boolean usaLoginUnico = false;

	/**
	 * Pm holds the account count and bounds the pm index. Only the first account is passed to
	 * Observador.Conectar. With several accounts, panel 0 goes into multiin, which the arrows
	 * swap. With one account, it goes straight into multi's center.
	 */
	public void GerOnMsnStart() {
		Ferramentas F = new Ferramentas();
		InfoDados.conf = F.ConfigBoolean();
		try {
			if (!usaLoginUnico) {
				InfoDados.LS = F.DecodificaLogins();
			}
			new Atu();
			Pm = InfoDados.LS.length;
			O = Observador.getInstance();
			O.Mais(InfoDados.LS.length);
			String[][] LSI = InfoDados.LS;
			O.Conectar(InfoDados.LS[0][0], InfoDados.LS[0][1]);
			InfoDados.NomeUsuario = new String[InfoDados.LS.length];
			InfoDados.EventoMenssagem = new int[InfoDados.LS.length];
			MultiChat(InfoDados.LS.length);
			SM = new MenuSM[InfoDados.LS.length];
			if (InfoDados.LS.length != 1) {
				for (int i = 0; i < InfoDados.LS.length; i++) {
					SM[i] = new MenuSM(i);
				}
				multiin.add(SM[0].Painel(), java.awt.BorderLayout.CENTER);
				return;
			}

			SM[0] = new MenuSM(0);
			multi.add(SM[0].Painel(), java.awt.BorderLayout.CENTER);

		} catch (Exception e) {
			// The fallback uses a single login. It calls itself once again with that login, and
			// any failure of that retry is swallowed.
			if (usaLoginUnico) {
				return;
			}
			usaLoginUnico = true;
			String[] LS = F.Decodifica();
			InfoDados.LS = new String[1][2];
			InfoDados.LS[0] = LS;
			try {
				GerOnMsnStart();
			} catch (Exception e1) {
			}
		}
	}

	/**
	 * Fixes the window at 320x576 and installs the shared panel built by Pane.
	 */
	public void MultiChat(int i) {	
		this.setSize(320, 576);
		this.setContentPane(Pane(i - 1));
	}

	/**
	 * Built once. Later calls return the same panel, whatever i is.
	 */
	private JPanel Pane(int i) {
		if (multi == null) {
			multi = new JPanel();
			multiin = new JPanel();
			multi.setLayout(new BorderLayout());
			multiin.setLayout(new BorderLayout());
			multi.add(getJToolBar(i), java.awt.BorderLayout.NORTH);
			multi.add(multiin, java.awt.BorderLayout.CENTER);
		}
		return multi;
	}

	/**
	 * Replaces the visible panel with SM[pm]. Exceptions are ignored, but repaint always runs.
	 */
	void ree() {
		try {
			multiin.removeAll();
			multiin.add(SM[pm].Painel(), java.awt.BorderLayout.CENTER);
			multiin.revalidate();
			multi.revalidate();
		} catch (Exception e) {
		}
		repaint();
	}

	private JButton Pro() {
		if (pro == null) {
			pro = new JButton();
			pro.setBackground(Color.white);
			pro.setBounds(new Rectangle(14, 75, 16, 19));
			pro.setBorder(null);
			pro.setContentAreaFilled(false);
			pro.setHorizontalAlignment(SwingConstants.LEFT);
			pro.setText("");
			pro.setFont(new java.awt.Font("Times New Roman", 0, 12));
			pro.setForeground(Color.blue);
			pro.setIcon(new ImageIcon(getClass().getResource("proximo.png")));
			pro.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Clamps at the last account. For example, with Pm = 3 and pm = 2, the index
					// stays 2.
					pm++;
					if (pm >= Pm) {
						pm = Pm - 1;
					}
					ree();
				}
			});
		}
		return pro;
	}

	private JButton Ant() {
		if (ant == null) {
			ant = new JButton();
			ant.setBackground(Color.white);
			ant.setBounds(new Rectangle(14, 75, 16, 19));
			ant.setBorder(null);
			ant.setContentAreaFilled(false);
			ant.setHorizontalAlignment(SwingConstants.RIGHT);
			ant.setText("");
			ant.setFont(new java.awt.Font("Times New Roman", 0, 12));
			ant.setForeground(Color.blue);
			ant.setIcon(new ImageIcon(getClass().getResource("anterior.png")));
			ant.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Clamps at the first account, so pm never goes below 0.
					pm--;
					if (pm <= 0) {
						pm = 0;
					}
					ree();
				}
			});
		}
		return ant;
	}

	private JPanel Scroll(int i) {
		if (scroll == null) {
			scroll = new JPanel();
			GridLayout gridLayout = new GridLayout();
			scroll.setLayout(gridLayout);
			gridLayout.setRows(1);
			scroll.add(Ant(), null);
			scroll.add(Pro(), null);
		}
		return scroll;
	}

	private JToolBar getJToolBar(int i) {
		if (jToolBar == null) {
			jLabel1 = new JLabel();
			jLabel1.setText("JLabel");
			jLabel1.setPreferredSize(new java.awt.Dimension(150, 16));
			jToolBar = new JToolBar();
			jToolBar.add(jLabel1);
			jToolBar.add(Scroll(i));
		}
		return jToolBar;
	}

	public GerOnMsn(int VA[][]) {
		// Same startup loop as ValriTor: look-and-feel first, then a retry every 60 seconds until
		// GerOnMsnStart returns normally.
		SwingUtilities.invokeLater(new Runnable() {
			boolean ok = true;

			public void run() {
				try {
					UIManager.setLookAndFeel(
							UIManager.getSystemLookAndFeelClassName());
				} catch (Exception exception) {
					exception.printStackTrace();
				}
				do {
					try {
						GerOnMsnStart();
						ok = false;
					} catch (Exception exception) {
						try {
							Thread.sleep(60000);
						} catch (Exception e) {
						}
					}
				} while (ok);
			}
		});

	}
}
