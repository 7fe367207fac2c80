package valritor;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class ValriTor extends JFrame {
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

	

	/**
	 * Reads the config flags, then opens one Informativo per decoded login. If decoding fails, it
	 * falls back to the single login from Decodifica.
	 */
	public void ValriTorStart() {
		Ferramentas F = new Ferramentas();
		InfoDados.conf = F.ConfigBoolean();
		try {
			InfoDados.LS = F.DecodificaLogins();
			new Atu();
			if (InfoDados.LS.length != 1) {
				for (int i = 0; i < InfoDados.LS.length; i++) {
					new Informativo(i);
				}
				return;
			}
			new Informativo(0);
		} catch (Exception e) {
			String[] LS = F.Decodifica();
			InfoDados.LS = new String[1][2];
			InfoDados.LS[0] = LS;
			new Informativo(0);
		}
	}

	/**
	 * VA is passed to InfoDados before startup. Startup runs on the Swing event thread and retries
	 * every 60 seconds until ValriTorStart returns without throwing.
	 */
	public ValriTor(int VA[][]) {
		new InfoDados(VA);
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
						ValriTorStart();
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

	public static void main(String[] args) {
		try {
			// An optional first argument sets InfoDados.trans. A non-numeric value is ignored, and
			// trans stays 0.
			if(args.length!=0)InfoDados.trans=Integer.parseInt(args[0]);
		} catch (Exception e) {}
		new cyberel.AlocarMemoria().Alocar();
		new ValriTor(cyberel.InfoDados.VA);
		InfoDados.DDSMs=new GerOnMsn(cyberel.InfoDados.VA);
		InfoDados.M=new Mini();
	}
}
