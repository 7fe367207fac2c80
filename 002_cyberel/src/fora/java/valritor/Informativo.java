/*
 * Runs a desktop notifier that polls a server for file events and unseen emails for one account
 * and shows them in a small window at the bottom right of the screen. The constructor builds the
 * Swing layout in jbInit and starts a worker thread. That thread first blocks in Conectar until
 * login succeeds, then every TEMPO milliseconds compares the server's last-seen ids with UltimoID
 * and UltimoIDmail. New file events go into AUX and are rendered one row at a time by Listar, with
 * Proximo and Anterior moving x. New emails go to InfoMail. An outdated server hands off to an
 * update window and EsperaAtualizacao.
 */
package valritor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import cyberel.ArvArq;
import cyberel.Atualizacao;
import cyberel.EditorDeTextoHistorico;
import cyberel.HistPath;
import cyberel.LoginEmp;
import cyberel.TransferenciaArquivosUP;
import cyberel.pastaslocal;

/**
 * Implements Runnable so the instance is also the polling thread's body; the window and the worker
 * share AUX, x, CAB and Empresa.
 */
public class Informativo extends JFrame implements Runnable {

	JPanel contentPane;
	String Empresa;
	/**
	 * Polling and retry pause in milliseconds, used by every wait in the worker and in Conectar;
	 * 10000 is ten seconds.
	 */
	long TEMPO = 10000;
	int N;
	/**
	 * Row index into this package's InfoDados.LS, where column 0 is the login and column 1 the
	 * password; configuration flags, LAtualizacao and the transfer list VB come from
	 * cyberel.InfoDados instead.
	 */
	int I;
	/**
	 * Highest file-event id already handled; starting at 0 means the first poll that reports a
	 * positive id shows the list.
	 */
	long UltimoID = 0;
	long UltimoIDmail = 0;
	String PastaEmpresa;
	/**
	 * Seeded from the shared cyberel.InfoDados.trans counter and written back there with the row
	 * count each time Listar raises the window.
	 */
	int A = cyberel.InfoDados.trans;
	Som som = new Som();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel4 = new JLabel();
	JLabel jLabel6 = new JLabel();
	cyberel.ConexaoADMBeckup CAB;
	JLabel jLabel3 = new JLabel();
	JLabel jLabel5 = new JLabel();
	JLabel jLabel7 = new JLabel();
	JButton jButton1 = new JButton();
	JButton jButton2 = new JButton();
	JButton jButton3 = new JButton();
	JButton jButton4 = new JButton();
	JButton BDown = new JButton();
	JButton BHISTarq = new JButton();
	JLabel TipoAviso = new JLabel("D");
	/**
	 * Event rows as Listar reads them: column 0 a numeric id, 1 a full path, 2 a file name, 3 a
	 * time as a long, 5 a size, 6 the value shown beside jLabel2, 7 comment text or "null", 9 a
	 * flag compared with "0", 13 the event kind.
	 */
	String AUX[][];
	/**
	 * Copy of AUX taken the last time the window was raised; VerificaAviso compares against it so
	 * that re-rendering the same list does not raise it again.
	 */
	String AUXA[][];
	String AUXmail[][];
	/**
	 * Index of the displayed row of AUX; set to the last row whenever a new list arrives.
	 */
	int x = 0;
	JLabel jLabel2 = new JLabel();
	JLabel jLabel8 = new JLabel();
	JButton jButton5 = new JButton();
	JLabel jLabel9 = new JLabel();
	JLabel fundo = new JLabel();
	cyberel.EscreveArquivos EA = new cyberel.EscreveArquivos();
	JLabel Logo;
	private JButton fechar = null;
	private JLabel Emp = null;
	private JPanel Lista = null;
	JLabel lblNewLabel = new JLabel("");

	InfoMail infomail;

	/**
	 * Reads the credentials for row I, creates the mail window, builds the UI and then starts
	 * polling; the thread starts after jbInit because Conectar writes to the Emp label it creates.
	 * If any step throws, the catch still starts a polling thread through ini and pauses the
	 * calling thread for TEMPO before printing the error.
	 */
	public Informativo(int I) {
		this.I = I;
		try {
			String Login = InfoDados.LS[I][0];

			String Senha = InfoDados.LS[I][1];
			infomail = new InfoMail(Login, Senha, I);
			jbInit();
			new Thread(this).start();
		} catch (Exception exception) {
			this.ini();
			try {
				Thread.sleep(TEMPO);
			} catch (Exception p) {
			}
			exception.printStackTrace();
		}

	}

	void ini() {
		new Thread(this).start();
	}

	/**
	 * Worker loop that never returns. While pastaslocal().EstaAtivo() is true it only waits 5000
	 * ms; otherwise it reloads the configuration flags and polls only when flag 3 is set.
	 */
	public void run() {
		Conectar();
		int k = 0;
		Ferramentas F = new Ferramentas();
		pastaslocal PS = new pastaslocal();
		boolean Co = false;
		while (true) {
			if (new pastaslocal().EstaAtivo() == false) {
				cyberel.InfoDados.conf = F.ConfigBoolean();
				try {
					if (cyberel.InfoDados.conf[3] == true) {
						// Both credentials equal to the literal string "null" mean no account is
						// configured, so the loop keeps sleeping until they are filled in.
						if (InfoDados.LS[I][0].equals("null")
								& InfoDados.LS[I][1].equals("null")) {
							Thread.sleep(TEMPO);

						} else {
							// An up-to-date server is polled normally; any other answer diverts to
							// the update branch below.
							if (CAB.Atualizado()) {

								boolean DCN = true;
								long AgoraID = CAB.UltimoIDVisto(Empresa);
								long AgoraIDmail = CAB
										.UltimoIDVistoEmail(Empresa);

								// Example: with UltimoID 0 and AgoraID 42 the unseen list is
								// fetched and shown, and UltimoID becomes 42; a later pass that
								// still reports 42 skips this block, so a list is shown only when
								// the id grows.
								if (UltimoID < AgoraID) {
									final String[][] novo = CAB.ListarArquivosNaoVistos();
									// AUX, x and the labels change on the Swing event thread, and
									// invokeAndWait blocks until Listar finishes; if Listar
									// throws, the exception reaches the outer catch with UltimoID
									// unchanged, so the next pass retries.
									SwingUtilities.invokeAndWait(new Runnable() {
										public void run() {
											AUX = novo;
											x = novo.length - 1;
											Listar();
										}
									});
									UltimoID = AgoraID;
								}
								// Same id comparison for emails; the unseen mails are handed to
								// InfoMail, which lists them and plays its sound.
								if (UltimoIDmail < AgoraIDmail) {
									AUXmail = CAB
											.ListarEmailsRecebidosNaoVistos(Empresa);
									UltimoIDmail = AgoraIDmail;
									infomail.Empresa(Empresa);
									infomail.InserirVetor(AUXmail);
									infomail.Listar();
									infomail.som();
								}

								System.out.print("PAUSA");
								System.out.println(" - " + k);
								k++;
								// The connection is closed after every poll; DCN is always true
								// here.
								if (DCN == true) {
									CAB.Desconectar();
								}
								Thread.sleep(TEMPO);
							} else {
								// The flag limits the update hand-off to once per process; later
								// passes that still see an outdated server just sleep.
								if (InfoDados.atualizacaoativada == false) {
									InfoDados.atualizacaoativada = true;
									Informativo.this.hide();
									Object[] options = { "Sim", "Não" };
									CAB.Desconectar();
									String Login = InfoDados.LS[I][0];

									String Senha = InfoDados.LS[I][1];
									// Cleared before the update window opens; EsperaAtualizacao
									// keeps waiting until something sets it back to true.
									cyberel.InfoDados.LAtualizacao = false;
									String Modulo[] = { "Atualizacao",
											"GerenciadorOroon" };
									new Atualizacao(Login, Senha, Modulo)
											.show();

									new Thread(new EsperaAtualizacao()).start();

								} else {
									Thread.sleep(TEMPO);
								}
							}
						}
					} else {
						Thread.sleep(TEMPO);
					}
				} catch (Exception e) {
					Co = true;
					try {
						Thread.sleep(TEMPO);
						Conectar();
					} catch (Exception p) {

					}
				}
			} else {
				System.out.println("ESTA ATUALIZANDO");
				try {
					new Thread();
					Thread.sleep(5000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

		}

	}

	// Waits until the update has finished, then starts the updater and exits.
	class EsperaAtualizacao implements Runnable {
		public void run() {
			while (cyberel.InfoDados.LAtualizacao != true) {
				try {

					Thread.sleep(1000);

				} catch (Exception e) {
				}

			}
			// Reached only once LAtualizacao is true; if launching the jar throws, the trace is
			// printed and the process keeps running.
			try {
				Runtime.getRuntime().exec(
						"javaw -jar Atualizacao.jar GerenciadorOroon");
				System.exit(0);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Loads the integers stored in the "ddscod" file into row 0 of cyberel.InfoDados.VA, in order.
	 * Each element must parse as an int and VA[0] must have at least as many slots, or an
	 * exception escapes.
	 */
	void Carrega() {
		Vector V = EA.abrirV("ddscod");
		for (int i = 0; i < V.size(); i++) {
			System.out.println((String) V.elementAt(i));
			cyberel.InfoDados.VA[0][i] = Integer.parseInt((String) V.elementAt(i));
		}
	}

	/**
	 * Inverse of Carrega: writes every value of VA[0] as a string into "ddscod", so a later
	 * Carrega restores the same numbers.
	 */
	void GravaCOD() {
		cyberel.EscreveArquivos EA = new cyberel.EscreveArquivos();
		Vector VG = new Vector();
		for (int i = 0; i < cyberel.InfoDados.VA[0].length; i++) {

			VG.add(String.valueOf(cyberel.InfoDados.VA[0][i]));
		}
		EA.grava(VG, "ddscod");
	}

	/**
	 * Blocks until login with row I's credentials succeeds, retrying every TEMPO ms, then records
	 * the company name and folder and shows the name in Emp. An exception that escapes the inner
	 * handlers ends the loop, tries to disconnect, and returns with CAB and Empresa unchanged.
	 */
	void Conectar() {
		try {
			boolean continua = true;
			while (continua)
				if (InfoDados.LS[I][0].equals("null")
						& InfoDados.LS[I][1].equals("null")) {

					try {
						Thread.sleep(TEMPO);
					} catch (Exception p) {
					}
				} else {

					try {
						CAB = new cyberel.ConexaoADMBeckup();
					} catch (Exception exception) {
						try {
							Thread.sleep(TEMPO);
						} catch (Exception P) {
						}
					}
					// On success the loop ends; a refused login sleeps TEMPO and tries again with
					// the same credentials.
					if (CAB.Conectar(InfoDados.LS[I][0], InfoDados.LS[I][1])) {
						System.out.println(InfoDados.LS[I][0]);
						// PastaEmpresa is the prefix Listar strips from each file path, so it has
						// to be set before any list is shown.
						PastaEmpresa = CAB
								.DirEmpresaUsu(InfoDados.LS[I][0]);
						Empresa = CAB.EmpresaUsu(InfoDados.LS[I][0]);
						Emp.setText(Empresa);

						boolean s = CAB.Atualizado();
						continua = false;

					} else {

						try {
							System.out.println("DORMINDO");
							Thread.sleep(TEMPO);
						} catch (Exception e) {

						}
					}
				}
		} catch (Exception exception) {
			try {
				CAB.Desconectar();
			} catch (Exception p) {
			}
		}

	}

	/**
	 * Renders row x of AUX into the panel. Column 13 picks the background colour, caption and
	 * enabled buttons; then the shared labels are filled and VerificaAviso decides whether to
	 * raise the window. Called both for newly fetched lists and when the arrow buttons move x.
	 */
	void Listar() {
		// A kind other than the four handled strings leaves colours, captions and buttons as the
		// previous row set them.
		if (AUX[x][13].equals("Inseridos")) {
			contentPane.setBackground(Color.LIGHT_GRAY);
			jLabel2.setText("Inserido por");
			// Any column 7 value other than "null" turns the detail labels red and enables the
			// comment button that opens that text.
			if (AUX[x][7].equals("null")) {
				jLabel3.setForeground(Color.BLACK);
				jLabel5.setForeground(Color.BLACK);
				jLabel8.setForeground(Color.BLACK);
				jLabel7.setForeground(Color.BLACK);
				jButton5.setEnabled(false);
			} else {
				jLabel3.setForeground(Color.RED);
				jLabel5.setForeground(Color.RED);
				jLabel8.setForeground(Color.RED);
				jLabel7.setForeground(Color.RED);
				jButton5.setEnabled(true);
			}
			BDown.setEnabled(true);
			BHISTarq.setEnabled(false);
			jLabel5.setText(AUX[x][2]);
			TipoAviso.setText("AVISO DE INSERÇÃO");
			TipoAviso.setForeground(Color.BLACK);
		} else {
			// For comment events the second line shows the comment from column 7 instead of the
			// file name; download is disabled and the history button enabled.
			if (AUX[x][13].equals("Comentou")) {
				contentPane.setBackground(Color.ORANGE);
				jLabel2.setText("Comentario");
				jButton5.setEnabled(false);
				BDown.setEnabled(false);
				BHISTarq.setEnabled(true);
				jLabel5.setText(AUX[x][7]);
				jLabel3.setForeground(Color.BLACK);
				jLabel5.setForeground(Color.BLACK);
				jLabel8.setForeground(Color.BLACK);
				jLabel7.setForeground(Color.BLACK);
				TipoAviso.setText("AVISO DE COMENTÁRIO");
				TipoAviso.setForeground(Color.BLACK);
			} else {
				if (AUX[x][13].equals("Liberado")) {
					contentPane.setBackground(Color.GREEN);
					jLabel2.setText("Liberado por");
					if (AUX[x][7].equals("null")) {
						jLabel3.setForeground(Color.BLACK);
						jLabel5.setForeground(Color.BLACK);
						jLabel8.setForeground(Color.BLACK);
						jLabel7.setForeground(Color.BLACK);
						jButton5.setEnabled(false);
					} else {
						jLabel3.setForeground(Color.RED);
						jLabel5.setForeground(Color.RED);
						jLabel8.setForeground(Color.RED);
						jLabel7.setForeground(Color.RED);
						jButton5.setEnabled(true);
					}
					BDown.setEnabled(true);
					BHISTarq.setEnabled(false);
					jLabel5.setText(AUX[x][2]);
					TipoAviso.setText("AVISO DE LIBERAÇÃO");
					TipoAviso.setForeground(Color.BLACK);
				} else {
					if (AUX[x][13].equals("Restringido")) {
						contentPane.setBackground(Color.RED);
						jLabel2.setText("Restrição por");
						if (AUX[x][7].equals("null")) {
							jLabel3.setForeground(Color.BLACK);
							jLabel5.setForeground(Color.BLACK);
							jLabel8.setForeground(Color.BLACK);
							jLabel7.setForeground(Color.BLACK);
							jButton5.setEnabled(false);
						} else {
							jLabel3.setForeground(Color.RED);
							jLabel5.setForeground(Color.RED);
							jLabel8.setForeground(Color.RED);
							jLabel7.setForeground(Color.RED);
							jButton5.setEnabled(true);
						}
						BDown.setEnabled(true);
						BHISTarq.setEnabled(false);
						jLabel5.setText(AUX[x][2]);
						TipoAviso.setText("AVISO DE RESTRIÇÃO");
						TipoAviso.setForeground(Color.WHITE);
					}
				}
			}
		}
		// Shows the path relative to the company folder by dropping its first
		// PastaEmpresa.length() characters, e.g. folder "/base" and path "/base/docs/a.txt" give
		// "/docs/a.txt"; a value of "0" keeps the previous text.
		if (!AUX[x][1].equals("0")) {
			jLabel3.setText(AUX[x][1].substring(PastaEmpresa.length(),
					AUX[x][1].length()));
		}

		// Any flag other than "0" in column 9 selects the naolib icon, "0" selects okarq.
		if (!AUX[x][9].equals("0")) {
			lblNewLabel.setIcon(new ImageIcon(Informativo.class
					.getResource("/cyberel/naolib.png")));
		} else {
			lblNewLabel.setIcon(new ImageIcon(Informativo.class
					.getResource("/cyberel/okarq.png")));
		}
		jLabel8.setText(AUX[x][6]);
		// Position counter: x = 2 in a 5-row list shows "3 de 5".
		jLabel9.setText(String.valueOf(x + 1) + " de "
				+ String.valueOf(AUX.length));

		// Column 3 must parse as a long; Ferramentas.Data turns it into the displayed text.
		jLabel7.setText(new Ferramentas().Data(Long.parseLong(AUX[x][3])));
		N = AUX.length;
		// Raises the window, plays the sound when configuration flag 0 is set, publishes the row
		// count and snapshots AUX into AUXA, so a later call on the same list returns false and
		// only re-renders.
		if (VerificaAviso()) {

			this.show();
			this.setAlwaysOnTop(true);
			if (cyberel.InfoDados.conf[0]) {
				som.Toca();
			}
			A = N;
			cyberel.InfoDados.trans = A;
			System.out.println(AUX.length);
			// The copy sizes every row by AUX[0].length, so rows are expected to share one width.
			AUXA = new String[AUX.length][AUX[0].length];
			for (int i = 0; i < AUX.length; i++) {
				for (int j = 0; j < AUX[i].length; j++) {
					AUXA[i][j] = AUX[i][j];
				}
			}
			System.out.println(AUXA.length);
		}
	}

	/**
	 * Decides whether AUX is news compared with the snapshot AUXA. The "Nao Existe Arquivo" marker
	 * in row 0 gives false; no snapshot gives true; equal lengths compare only the last row, field
	 * by field; differing lengths give true; any exception, such as indexing an empty AUX, gives
	 * false. Example: two 3-row lists whose row 2 differs in one field give true.
	 */
	boolean VerificaAviso() {
		try {
			if (AUX[0][0].equals("Nao Existe Arquivo")) {
				return false;
			}

			else if (AUXA == null) {
				if (AUX.length == 0) {
					return false;
				} else {
					return true;
				}
			} else if (AUX.length == AUXA.length) {
				int p = AUX.length - 1;
				for (int i = 0; i < AUX[p].length; i++) {
					if (!AUXA[p][i].equals(AUX[p][i])) {
						return true;
					}
				}
				return false;
			} else
				return true;
		} catch (Exception E) {
			return false;
		}
	}

	/**
	 * When the first element of the "atu.ggl" file equals "ATUOK", resets the file to a single
	 * "null" entry, launches Atualizacao.jar and exits. An empty vector makes elementAt(0) throw
	 * out of the method; failures inside the try are swallowed.
	 */
	void VerificaAtualizacao() {
		Vector X = EA.abrirV("atu.ggl");
		if (((String) X.elementAt(0)).equals("ATUOK")) {
			try {
				X.removeAllElements();
				X.add("null");
				// The file is rewritten only after the launch returns, so a failed launch leaves
				// "ATUOK" on disk for the next check.
				Runtime.getRuntime().exec(
						"javaw -jar Atualizacao.jar ValriTor");
				EA.grava(X, "atu.ggl");
				System.exit(0);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Moves forward but never past the last index: with 4 rows, x = 3 stays 3.
	 */
	void Proximo() {
		if ((x < AUX.length) & (x != AUX.length - 1)) {
			x++;
		}
	}

	/**
	 * Stops at the first row, so x never goes negative.
	 */
	void Anterior() {
		if (x > 0) {
			x--;
		}
	}

	/**
	 * Sizes the frame to X by Y, clamps it to the screen and places it bottom-right, 50 pixels
	 * above the bottom edge; a 415x175 frame on a 1920x1080 screen lands at (1505, 855). Also
	 * makes the frame visible.
	 */
	private void Central(int X, int Y, String N) {
		this.setSize(new Dimension(X, Y));
		Dimension wndSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension frameSize = getSize();
		if (frameSize.height > wndSize.height)
			frameSize.height = wndSize.height;
		if (frameSize.width > wndSize.width)
			frameSize.width = wndSize.width;
		this.setLocation((wndSize.width - frameSize.width), (wndSize.height
				- frameSize.height - 50));
		this.setVisible(true);
	}

	/** Component initialization. */
	private void jbInit() throws Exception {
		this.Emp = new JLabel();
		this.Emp.setBounds(new Rectangle(8, 7, 369, 18));
		this.Emp.setText("JLabel");
		contentPane = new JPanel();
		// Null layout: every child sits at the absolute bounds set below, so moving a control
		// means editing its Rectangle.
		contentPane.setLayout(null);
		setUndecorated(true);// Tirar bordas da Main
		contentPane.addMouseListener(new MouseAdapter() {
			public void mouseExited(MouseEvent e) {
				System.out.println("mouseExited()");
				Apaga();
			}

			public void mouseEntered(MouseEvent e) {
				System.out.println("mouseEntered()");
				Acende();
			}
		});

		Central(415, 175, "Aviso");
		jLabel1.setFont(new java.awt.Font("Dialog", 0, 11));
		jLabel1.setBounds(new Rectangle(8, 58, 16, 15));
		jLabel1.setForeground(Color.blue);
		jLabel1.setText("Em");
		Logo = new JLabel(new ImageIcon(getClass().getResource("logo.png")));
		Logo.setBounds(new Rectangle(316, 45, 100, 100));
		fundo.setBounds(new Rectangle(0, 0, 350, 170));
		fundo
				.setIcon(new ImageIcon(getClass().getResource("fundo2.png")));
		contentPane.setOpaque(true);
		contentPane.setBackground(Color.LIGHT_GRAY);
		contentPane.setBorder(null);
		contentPane
				.addMouseMotionListener(new Informativo_contentPane_mouseMotionAdapter(
						this));
		jLabel4.setFont(new java.awt.Font("Dialog", 0, 11));
		jLabel4.setBounds(new Rectangle(8, 26, 52, 15));
		jLabel4.setForeground(Color.blue);
		jLabel4.setText("O Arquivo");
		jLabel6.setFont(new java.awt.Font("Dialog", 0, 11));
		jLabel6.setBounds(new Rectangle(8, 9, 85, 15));
		jLabel6.setForeground(Color.blue);
		jLabel6.setText("Inserido na Pasta");
		jLabel3.setText("");
		jLabel3.setBounds(new Rectangle(98, 9, 290, 15));
		jLabel5.setText("");
		jLabel5.setBounds(new Rectangle(61, 26, 328, 15));
		jLabel7.setText("");
		jLabel7.setBounds(new Rectangle(26, 58, 323, 15));
		jButton1.setBackground(Color.white);
		jButton1.setBounds(new Rectangle(14, 75, 16, 19));
		jButton1.setBorder(null);
		jButton1.setContentAreaFilled(false);
		jButton1.setHorizontalAlignment(JButton.LEFT);
		jButton1.setText("");
		jButton1.addActionListener(new Informativo_jButton1_actionAdapter(this));
		jButton1.setFont(new java.awt.Font("Times New Roman", 0, 12));
		jButton1.setForeground(Color.blue);
		jButton2.setBackground(Color.white);
		jButton2.setBounds(new Rectangle(29, 76, 15, 16));
		jButton2.setBorder(null);
		jButton2.setContentAreaFilled(false);
		jButton2.setHorizontalAlignment(JButton.LEFT);
		jButton2.setText("");
		jButton2.addActionListener(new Informativo_jButton2_actionAdapter(this));
		jButton2.setFont(new java.awt.Font("Times New Roman", 0, 12));
		jButton2.setForeground(Color.blue);
		jButton3.setBackground(Color.white);
		jButton3.setBounds(new Rectangle(9, 82, 19, 19));
		jButton3.setBorder(null);
		jButton3.setContentAreaFilled(false);
		jButton3.setHorizontalAlignment(JButton.LEFT);
		jButton3.setText("");
		jButton3.setFont(new java.awt.Font("Times New Roman", 0, 12));
		jButton3.setForeground(Color.blue);
		jButton5.setBackground(Color.white);
		jButton5.setBounds(new Rectangle(76, 73, 18, 25));
		jButton5.setBorder(null);
		jButton5.setContentAreaFilled(false);
		jButton5.setHorizontalAlignment(JButton.LEFT);
		jButton5.setText("");
		jButton5.addActionListener(new Informativo_jButton5_actionAdapter(this));
		jButton5.setFont(new java.awt.Font("Times New Roman", 0, 12));
		jButton5.setForeground(Color.blue);
		// Queues a download of the displayed file. HistPath supplies a folder remembered for the
		// row's path, and AA.Salvar returns a destination or null. Only a non-null destination
		// puts a TransferenciaArquivosUP on the shared VB list, built from one-element arrays of
		// path, name, id (column 0) and size (column 5). The folder is stored back in both cases.
		BDown.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int ii = x;
				String[][] D = AUX;
				cyberel.EscreveArquivos EA = new cyberel.EscreveArquivos();
				HistPath HP = new HistPath();
				ArvArq AA = new ArvArq();
				String dir = HP.VerificaCaminho(AUX[ii][1]);
				if (dir != null) {
					AA.SetCaminho(dir);
				}
				String cam = AA.Salvar(AUX[ii][2]);
				if (cam != null) {
					int NA[] = new int[1];
					String ARQ[] = new String[1];
					String CAM[] = new String[1];
					long Tamanho = Long.parseLong(D[ii][5]);
					CAM[0] = D[ii][1];
					ARQ[0] = D[ii][2];
					NA[0] = Integer.parseInt(D[ii][0]);
					cyberel.InfoDados.VB
							.Inserir(new TransferenciaArquivosUP(InfoDados.LS[I][0],InfoDados.LS[I][1],
									Empresa, CAM, ARQ, cam, Tamanho, NA));
					cyberel.InfoDados.VB.Acender();

				}
				HP.AtualizaCaminho(AA.GetCaminho());
			}

		});
		BDown.setBackground(Color.white);
		BDown.setBounds(new Rectangle(99, 73, 22, 23));
		BDown.setBorder(null);
		BDown.setActionCommand("");
		BDown.setContentAreaFilled(false);
		BDown.setHorizontalAlignment(JButton.LEFT);
		BDown.setText("");
		BDown.setFont(new java.awt.Font("Times New Roman", 0, 12));
		BDown.setForeground(Color.blue);
		BDown.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
			}
		});
		BHISTarq.setBackground(Color.white);
		BHISTarq.setBounds(new Rectangle(126, 73, 22, 26));
		BHISTarq.setBorder(null);
		BHISTarq.setActionCommand("");
		BHISTarq.setContentAreaFilled(false);
		BHISTarq.setHorizontalAlignment(JButton.LEFT);
		BHISTarq.setText("");
		BHISTarq.setFont(new java.awt.Font("Times New Roman", 0, 12));
		BHISTarq.setForeground(Color.blue);
		// Opens the history editor for the displayed file with its path, size, id, the comment
		// from column 7 and the value IRestricoes returns for the login; Listar enables it only
		// for comment events.
		BHISTarq.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int IR = new cyberel.Ferramentas()
						.IRestricoes(InfoDados.LS[I][0]);
				int ii = x;
				int NA[] = new int[1];
				String ARQ[] = new String[1];
				String CAM[] = new String[1];
				String ARQzip[] = new String[1];
				long Tamanho = Long.parseLong(AUX[ii][5]);
				CAM[0] = AUX[ii][1];
				ARQ[0] = AUX[ii][2];
				NA[0] = Integer.parseInt(AUX[ii][0]);

				EditorDeTextoHistorico EDT = new EditorDeTextoHistorico(
						InfoDados.LS[I][0], InfoDados.LS[I][1], Empresa, CAM, Tamanho,
						NA, IR, AUX[ii][7], ARQ[0]);
			}
		});
		jButton4.setBackground(Color.white);
		jButton4.setBounds(new Rectangle(52, 72, 22, 26));
		jButton4.setBorder(null);
		jButton4.setActionCommand("");
		jButton4.setContentAreaFilled(false);
		jButton4.setHorizontalAlignment(JButton.LEFT);
		jButton4.setText("");
		jButton4.addActionListener(new Informativo_jButton4_actionAdapter(this));
		jButton4.setFont(new java.awt.Font("Times New Roman", 0, 12));
		jButton4.setForeground(Color.blue);
		jButton1.setIcon(new ImageIcon(getClass().getResource("anterior.png")));
		jButton2.setIcon(new ImageIcon(getClass().getResource("proximo.png")));
		jButton3.setIcon(new ImageIcon(getClass().getResource("ok.png")));
		jButton4.setIcon(new ImageIcon(getClass().getResource("abrir.png")));
		jButton5.setIcon(new ImageIcon(getClass().getResource("comentario.png")));
		BDown
				.setIcon(new ImageIcon(getClass()
						.getResource("downnuvem.png")));
		BHISTarq.setIcon(new ImageIcon(getClass().getResource(
				"historicoarq.png")));
		jLabel2.setFont(new java.awt.Font("Dialog", 0, 11));
		jLabel2.setBounds(new Rectangle(8, 41, 85, 15));
		jLabel2.setForeground(Color.blue);
		jLabel2.setText("Inserido por");
		jLabel8.setText("");
		jLabel8.setBounds(new Rectangle(71, 41, 300, 15));
		jButton5.setText("");
		setResizable(false);
		setSize(new Dimension(415, 175));
		jLabel9.setFont(new java.awt.Font("Dialog", 0, 12));
		jLabel9.setBounds(new Rectangle(312, 77, 68, 12));
		this.Emp.setForeground(Color.BLUE);
		contentPane.add(this.Emp, null);
		contentPane.add(getFechar(), null);
		contentPane.add(getLista(), null);
		setContentPane(contentPane);
		TipoAviso.setHorizontalAlignment(SwingConstants.CENTER);
		TipoAviso.setFont(new java.awt.Font("Times New Roman", Font.BOLD, 18));
		TipoAviso.setBounds(22, 134, 369, 30);
		contentPane.add(TipoAviso);
		// Undoes the visibility set by Central, so the frame appears only when Listar raises it.
		this.hide();

		// Hovering any arrow, action or close button calls Acende, the same as entering the panel
		// itself.
		jButton1.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				System.out.println("mouseEntered()");
				Acende();
			}
		});
		jButton2.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				System.out.println("mouseEntered()");
				Acende();
			}
		});
		jButton3.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				System.out.println("mouseEntered()");
				Acende();
			}
		});
		jButton4.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				System.out.println("mouseEntered()");
				Acende();
			}
		});
		jButton5.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				System.out.println("mouseEntered()");
				Acende();
			}
		});
	}

	void Acende() {
	}

	void Apaga() {
	}

	/**
	 * Steps back one row and re-renders; once the list has been shown AUXA matches AUX, so
	 * navigation does not raise the window or replay the sound.
	 */
	public void jButton1_actionPerformed(ActionEvent e) {
		Anterior();
		Listar();
		System.out.println(x);
	}

	/**
	 * Forward counterpart of jButton1_actionPerformed, with the same re-render behaviour.
	 */
	public void jButton2_actionPerformed(ActionEvent e) {
		Proximo();
		Listar();
		System.out.println(x);
	}

	public void jButton4_actionPerformed(ActionEvent e) {
		try {
			if ((cyberel.InfoDados.conf[1] == true) & (cyberel.InfoDados.conf[2] == true)) {
				new LoginEmp(InfoDados.LS[I][0], InfoDados.LS[I][1]);
			} else {
				new LoginEmp(InfoDados.LS[I][0], "@s@");
			}
		} catch (Exception p) {
		}
	}

	/**
	 * Opens Listagem with the displayed row's comment text; Listar enables this button only when
	 * that text is not "null".
	 */
	public void jButton5_actionPerformed(ActionEvent e) {
		Listagem L = new Listagem(AUX[x][7]);
		L.show();
	}

	/**
	 * Drops always-on-top when the pointer moves over the panel, so the raised window no longer
	 * stays above other windows.
	 */
	public void contentPane_mouseMoved(MouseEvent e) {
		this.setAlwaysOnTop(false);
	}

	/**
	 * This method initializes fechar
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getFechar() {
		// Lazily creates the close button; it only hides the frame, so polling continues and the
		// next new list raises it again.
		if (this.fechar == null) {
			this.fechar = new JButton();
			this.fechar.setBounds(new Rectangle(379, 8, 23, 17));
			this.fechar.setContentAreaFilled(false);
			this.fechar.setBorder(null);
			this.fechar.addMouseListener(new MouseAdapter() {
				public void mouseEntered(MouseEvent e) {
					System.out.println("mouseEntered()");
					Acende();
				}
			});
			this.fechar.setIcon(new ImageIcon(getClass().getResource(
					"fechar.png")));
			this.fechar.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					Informativo.this.setVisible(false);
					System.out.println("actionPerformed()");

				}
			});
		}
		return this.fechar;
	}

	/**
	 * This method initializes Lista
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getLista() {
		// Lazily builds the white bordered detail panel that holds the labels and action buttons;
		// lblNewLabel at its top right shows the status icon Listar picks from column 9.
		if (this.Lista == null) {
			this.Lista = new JPanel();
			this.Lista.setLayout(null);
			this.Lista.setBounds(new Rectangle(12,36, 390, 98));
			this.Lista.setBorder(BorderFactory.createLineBorder(Color.blue, 1));
			this.Lista.setBackground(Color.white);
			this.Lista.add(jLabel6, null);
			this.Lista.add(jLabel3, null);
			this.Lista.add(jLabel5, null);
			this.Lista.add(jLabel4, null);
			this.Lista.add(jLabel2, null);
			this.Lista.add(jLabel8, null);
			this.Lista.add(jLabel7, null);
			this.Lista.add(jLabel1, null);
			this.Lista.add(jLabel9, null);
			this.Lista.add(jButton1, null);
			this.Lista.add(jButton2, null);
			this.Lista.add(jButton4, null);
			this.Lista.add(jButton5, null);
			this.Lista.add(BDown);
			this.Lista.add(BHISTarq);
			lblNewLabel.setHorizontalAlignment(SwingConstants.CENTER);
			lblNewLabel.setBounds(358, 1, 30, 23);
			this.Lista.add(lblNewLabel);

		}
		return this.Lista;
	}
}
