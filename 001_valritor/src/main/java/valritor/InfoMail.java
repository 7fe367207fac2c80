package valritor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

import cyberel.DDSMail;
import cyberel.Email;
import cyberel.LoginEmp;

/**
 * Popup that pages through rows of AUX. Index 0 is inserted-by, 1 the subject, 2 the date, 6 the
 * HTML body, 8 the ';'-separated logins and 9 the first reply recipient.
 */
public class InfoMail {
	private JFrame frame;
	private int x;
	String AUX[][];
	JLabel JLAssunto = new JLabel();
	JLabel JLInserido = new JLabel();
	JLabel JLem = new JLabel();
	JEditorPane JDmensagem = new JEditorPane();
	String Login;
	String Senha;
	String Empresa;
	Som som = new Som();
	int I;

	public InfoMail(String Login, String Senha,int I) {
		this.Login = Login;
		this.Senha = Senha;
		this.I = I;
		initialize();
	}

	void Proximo() {
		// Advances only while x is below the last index, so it stops at the last entry.
		if (x < AUX.length & x != AUX.length - 1)
			++x;

	}

	void Anterior() {
		if (x > 0)
			--x;

	}

	private void initialize() {
		frame = new JFrame();
		// Central turns always-on-top on when showing. Any mouse movement over the content
		// releases it.
		frame.getContentPane().addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
			public void mouseMoved(java.awt.event.MouseEvent e) {
				frame.setAlwaysOnTop(false);
			}
		});
		frame.getContentPane().setBackground(Color.GRAY);
		frame.getContentPane().setForeground(Color.GRAY);
		frame.setBounds(100, 100, 450, 200);
		// The frame is undecorated, so the fechar button only hides it.
		frame.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
		frame.getContentPane().setLayout(null);
		frame.setUndecorated(true);

		JLabel jLabel2 = new JLabel();
		jLabel2.setText("Inserido por");
		jLabel2.setForeground(Color.CYAN);
		jLabel2.setFont(new java.awt.Font("Dialog", 0, 11));
		jLabel2.setBounds(new Rectangle(8, 41, 85, 15));
		// The second setBounds call replaces the first; only the later bounds position the
		// component.
		jLabel2.setBounds(10, 7, 85, 15);
		frame.getContentPane().add(jLabel2);

		JLabel jLabel1 = new JLabel();
		jLabel1.setText("Em");
		jLabel1.setForeground(Color.CYAN);
		jLabel1.setFont(new java.awt.Font("Dialog", 0, 11));
		jLabel1.setBounds(new Rectangle(8, 58, 16, 15));
		jLabel1.setBounds(10, 42, 16, 15);

		frame.getContentPane().add(jLabel1);

		JButton jButton5 = new JButton();
		jButton5.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				new DDSMail(Login, Senha);
			}
		});
		jButton5.setText("");
		jButton5.setHorizontalAlignment(SwingConstants.LEFT);
		jButton5.setForeground(Color.BLUE);
		jButton5.setFont(new java.awt.Font("Times New Roman", 0, 12));
		jButton5.setContentAreaFilled(false);
		jButton5.setBounds(new Rectangle(76, 73, 18, 25));
		jButton5.setBorder(null);
		jButton5.setBackground(Color.WHITE);
		jButton5.setBounds(72, 60, 18, 25);
		frame.getContentPane().add(jButton5);

		JButton jButton4 = new JButton();
		jButton4.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				try {
					// The stored password is passed only when both conf[1] and conf[2] are true;
					// otherwise the fixed string "@s@" is sent. Exceptions are shown in a dialog.
					if ((cyberel.InfoDados.conf[1] & cyberel.InfoDados.conf[2])) {
						
						new LoginEmp(InfoDados.LS[I][0], InfoDados.LS[I][1]);
					} else {
						
						new LoginEmp(InfoDados.LS[I][0], "@s@");
					}
				} catch (Exception e3) {
					JOptionPane.showMessageDialog(frame, e3.toString());
				}
			}
		});
		jButton4.setText("");
		jButton4.setHorizontalAlignment(SwingConstants.LEFT);
		jButton4.setForeground(Color.BLUE);
		jButton4.setFont(new java.awt.Font("Times New Roman", 0, 12));
		jButton4.setContentAreaFilled(false);
		jButton4.setBounds(new Rectangle(52, 72, 22, 26));
		jButton4.setBorder(null);
		jButton4.setBackground(Color.WHITE);
		jButton4.setActionCommand("");
		jButton4.setBounds(48, 59, 22, 26);
		frame.getContentPane().add(jButton4);

		JButton jButton2 = new JButton();
		jButton2.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				Proximo();
				Listar();
			}
		});
		jButton2.setText("");
		jButton2.setHorizontalAlignment(SwingConstants.LEFT);
		jButton2.setForeground(Color.BLUE);
		jButton2.setFont(new java.awt.Font("Times New Roman", 0, 12));
		jButton2.setContentAreaFilled(false);
		jButton2.setBounds(new Rectangle(29, 76, 15, 16));
		jButton2.setBorder(null);
		jButton2.setBackground(Color.WHITE);
		jButton2.setBounds(25, 63, 15, 16);
		frame.getContentPane().add(jButton2);

		JButton jButton1 = new JButton();
		jButton1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				Anterior();
				Listar();
			}
		});
		jButton1.setText("");
		jButton1.setHorizontalAlignment(SwingConstants.LEFT);
		jButton1.setForeground(Color.BLUE);
		jButton1.setFont(new java.awt.Font("Times New Roman", 0, 12));
		jButton1.setContentAreaFilled(false);
		jButton1.setBounds(new Rectangle(14, 75, 16, 19));
		jButton1.setBorder(null);
		jButton1.setBackground(Color.WHITE);
		jButton1.setBounds(10, 62, 16, 19);
		frame.getContentPane().add(jButton1);

		jButton1.setIcon(new ImageIcon(getClass().getResource("anterior.png")));

		jButton2.setIcon(new ImageIcon(getClass().getResource("proximo.png")));

		jButton4.setIcon(new ImageIcon(getClass().getResource("abrir.png")));

		jButton5.setIcon(new ImageIcon(getClass().getResource("comentario.png")));

		JButton fechar = new JButton();
		fechar.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				frame.setVisible(false);
			}
		});
		fechar.setContentAreaFilled(false);
		fechar.setBounds(new Rectangle(279, 8, 23, 17));
		fechar.setBorder(null);
		fechar.setBounds(382, 5, 23, 17);
		frame.getContentPane().add(fechar);

		fechar.setIcon(new ImageIcon(getClass().getResource("fechar.png")));

		JLInserido.setForeground(Color.WHITE);
		JLInserido.setBounds(72, 8, 294, 15);
		frame.getContentPane().add(JLInserido);

		JLem.setForeground(Color.WHITE);
		JLem.setBounds(72, 42, 294, 15);
		frame.getContentPane().add(JLem);

		JLabel lblAssunto = new JLabel();
		lblAssunto.setText("Assunto");
		lblAssunto.setForeground(Color.CYAN);
		lblAssunto.setFont(new java.awt.Font("Dialog", 0, 11));
		lblAssunto.setBounds(new Rectangle(8, 58, 16, 15));
		lblAssunto.setBounds(10, 24, 52, 15);
		frame.getContentPane().add(lblAssunto);

		JLAssunto.setForeground(Color.WHITE);
		JLAssunto.setBounds(72, 24, 294, 15);
		frame.getContentPane().add(JLAssunto);

		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setBounds(10, 92, 399, 97);
		frame.getContentPane().add(scrollPane);

		JDmensagem.setEditable(false);
		JDmensagem.setContentType("text/html");
		scrollPane.setViewportView(JDmensagem);

		JButton JBresp = new JButton();
		JBresp.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				// Builds the reply list with AUX[x][9] first, then each login from AUX[x][8]. For
				// example, "a;b" gives [AUX[x][9], a, b]. An empty field still adds one empty
				// entry.
				String LEnviar[] = AUX[x][8].split(";");
				String LoginsEnviar[] = new String[LEnviar.length + 1];
				LoginsEnviar[0] = AUX[x][9];
				for (int i = 1; i < LoginsEnviar.length; i++) {
					LoginsEnviar[i] = LEnviar[i - 1];
				}
				new Email(Empresa, Login, Senha, LoginsEnviar,
						AUX[x]).setVisible(true);
			}
		});
		JBresp.setText("");
		JBresp.setHorizontalAlignment(SwingConstants.LEFT);
		JBresp.setForeground(Color.BLUE);
		JBresp.setFont(new java.awt.Font("Times New Roman", 0, 12));
		JBresp.setContentAreaFilled(false);
		JBresp.setBounds(new Rectangle(76, 73, 18, 25));
		JBresp.setBorder(null);
		JBresp.setBackground(Color.WHITE);
		JBresp.setBounds(387, 60, 18, 25);
		JBresp.setIcon(new ImageIcon(getClass().getResource("voltarM.png")));
		frame.getContentPane().add(JBresp);
	}

	void InserirVetor(String AUX[][]) {
		this.AUX = AUX;
		// Starts on the last row. An empty array leaves x at -1.
		x = AUX.length - 1;
	}
	void Empresa(String Empresa){
		this.Empresa = Empresa;
	}

	/**
	 * Fills the labels from row x, then shows the frame at 415x200.
	 */
	void Listar() {		
		JLInserido.setText(AUX[x][0]);
		JLAssunto.setText(AUX[x][1]);
		JLem.setText(AUX[x][2]);
		JDmensagem.setText(AUX[x][6]);
		Central(415, 200, "Aviso");
	}

	void som() {
		// Plays the sound only when the first flag of cyberel.InfoDados.conf is set.
		if (cyberel.InfoDados.conf[0]) {
			som.Toca();
		}
	}

	// Posiciona o JFrame junto à borda direita da tela, acima da parte inferior
	private void Central(int X, int Y, String N) {
		// Size is clamped to the screen before positioning. For example, a 415x200 frame on a
		// 1366x768 screen is placed at (951, 338), since 768 - 200 - 230 = 338.
		frame.setSize(new Dimension(X, Y));
		Dimension screenSize = Toolkit.getDefaultToolkit()
				.getScreenSize();
		Dimension frameSize = frame.getSize();

		if (frameSize.height > screenSize.height) {
			frameSize.height = screenSize.height;
		}
		if (frameSize.width > screenSize.width) {
			frameSize.width = screenSize.width;
		}

		frame.setLocation(screenSize.width - frameSize.width,
				screenSize.height - frameSize.height - 230);
		frame.setVisible(true);
		frame.setAlwaysOnTop(true);
	}

}
