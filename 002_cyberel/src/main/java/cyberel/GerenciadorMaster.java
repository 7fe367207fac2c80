/*
 * Builds an undecorated, fixed-size, centred Swing menu window whose buttons open other screens or
 * list data fetched through the ConexaoADMBeckup connection. The four-argument constructor derives
 * an index IR from the login, stores the credentials, builds the panel in jbInit and then
 * registers the window in InfoDados.VGerenciadorMaster[IR]; Fechar disposes it and removes it from
 * that same entry. IR also picks the row of InfoDados.R that decides whether the administrative
 * buttons appear, and the row of InfoDados.DU whose element 3 is handed to several opened screens.
 * jButton1 to jButton6 reach their handlers through separate adapter classes, while the remaining
 * buttons use inline listeners.
 */
package cyberel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class GerenciadorMaster extends JFrame {

	private static final long serialVersionUID = 1L;
	ConexaoADMBeckup CAB;
	String Login;
	String Senha;
	boolean [] VR;
	JPanel J = null;
	/**
	 * Row index into the InfoDados tables; it stays 0 when the no-argument constructor is used.
	 */
	int IR = 0;
	/**
	 * Builds the window with every field at its default, so it reads row 0 of InfoDados and is not
	 * added to VGerenciadorMaster.
	 */
	public GerenciadorMaster() {
		try {
			jbInit();
		} catch(Exception exception) {
			exception.printStackTrace();
		}
	}
	public GerenciadorMaster(ConexaoADMBeckup CAB,String Login,String Senha, boolean [] VR) {
		try {

			// IR must be set before jbInit, because jbInit reads InfoDados.R[IR] to decide which
			// buttons to add.
			this.IR = new Ferramentas().IRestricoes(Login);
			this.CAB=CAB;
			this.Login=Login;
			this.Senha=Senha;
			this.VR=VR;
			jbInit();
			// Registration happens only after jbInit returns; if jbInit throws, the catch skips it
			// and the window is never listed.
			InfoDados.VGerenciadorMaster[IR].add(this);

		} catch(Exception exception) {
			exception.printStackTrace();
		}
	}
	/**
	 * Clamping jj only affects the computed location, not the size already set. Example: 237x346
	 * on a 1920x1080 screen gives location (841, 367) through integer division.
	 */
	private void Central(int X, int Y, String N){
		setSize(new Dimension(X,Y));
		Dimension TelaD = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension jj = this.getSize();
        if(jj.height > TelaD.height) jj.height = TelaD.height;
        if(jj.width > TelaD.width) jj.width = TelaD.width;
        this.setLocation((TelaD.width-jj.width)/2,(TelaD.height-jj.height)/2);
        this.setVisible(true);
        this.setResizable(false);
	}

	private void jbInit() throws Exception {
		// setUndecorated is only allowed before the frame becomes displayable, so it precedes
		// Central, which calls setVisible.
		this.setUndecorated(true);
		J = new JPanel();
		J.setBackground(new Color(169, 169, 169));
		// With no layout manager, each button appears only where its setBounds places it.
		J.setLayout(null);
		jButton1.setBounds(new Rectangle(10, 72, 218, 27));
		jButton1.setText("Gerenciador de Assuntos");
		jButton1.addActionListener(new GerenciadorMaster_jButton1_actionAdapter(this));
		jButton4.setBounds(new Rectangle(10, 42, 218, 27));
		jButton4.setText("Cadastros");
		jButton4.addActionListener(new GerenciadorMaster_jButton4_actionAdapter(this));
		jButton3.setBounds(new Rectangle(10, 102, 218, 27));
		jButton3.setText("Gerenciador de Permisão de Usuarios");
		jButton3.addActionListener(new GerenciadorMaster_jButton3_actionAdapter(this));
		jButton2.addActionListener(new GerenciadorMaster_jButton2_actionAdapter(this));
		jButton5.setBounds(new Rectangle(9, 162, 218, 26));
		jButton5.setText("Log de Operações");
		jButton5.addActionListener(new GerenciadorMaster_jButton5_actionAdapter(this));
		jButton6.setBounds(new Rectangle(8, 192, 219, 25));
		jButton6.setText("Usuários OnLine");
		jButton6.addActionListener(new GerenciadorMaster_jButton6_actionAdapter(this));

		J.add(jButton1);
		J.add(jButton2);
		J.add(jButton4);
		J.add(jButton3);
		J.add(jButton5);
		// Administrative buttons only for users holding any of these restriction flags
		if(InfoDados.R[IR][6]||InfoDados.R[IR][7]||InfoDados.R[IR][8]||InfoDados.R[IR][9]){
			J.add(jButton6);
			J.add(getAtivarAtu());
			J.add(getListarAtu());
			J.add(getListarThread());
		}
		J.add(getEmail(), null);
		// The bounds are set after the add call, which works because a null layout reads the
		// bounds only when the panel is painted; this button takes the top row at y=12.
		jButton2.setBounds(new Rectangle(10, 12, 218, 27));
		jButton2.setText("Alteração de Cadastros");

		// The back button closes this window through Fechar; its two icons are loaded from
		// classpath resources in the cyberel package.
		JButton btnVoltar = new JButton("");
		btnVoltar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {Fechar();}
		});
		btnVoltar.setIcon(new ImageIcon(GerenciadorMaster.class.getResource("/cyberel/voltarB.png")));
		btnVoltar.setSelectedIcon(new ImageIcon(GerenciadorMaster.class.getResource("/cyberel/voltar.png")));
		btnVoltar.setBackground(Color.GRAY);
		btnVoltar.setBounds(10,292,218,32);
		btnVoltar.setBackground(Color.white);
		btnVoltar.setBorder(null);
		btnVoltar.setContentAreaFilled(false);
		btnVoltar.setHorizontalAlignment(SwingConstants.CENTER);
		btnVoltar.setFont(new Font("Times New Roman", Font.PLAIN, 12));
		btnVoltar.setForeground(Color.blue);
		btnVoltar.setToolTipText("VOLTAR");
		J.add(btnVoltar);
		this.setContentPane(J);
		// Runs last, so the frame is shown only once all the content is in place.
		Central(237, 346, "Gerenciador");
	}

	/**
	 * Disposes the frame and removes it from the same InfoDados.VGerenciadorMaster row it was
	 * added to.
	 */
	void Fechar(){
		dispose();
		InfoDados.VGerenciadorMaster[IR].remove(this);
	}

	JButton jButton1 = new JButton();
	JButton jButton2 = new JButton();
	JButton jButton3 = new JButton();
	JButton jButton4 = new JButton();
	JButton jButton5 = new JButton();
	JButton jButton6 = new JButton();
	private JButton Email = null;
	private JButton AtivarAtu = null;
	private JButton ListarAtu = null;
	private JButton ListarThread = null;
	public void jButton2_actionPerformed(ActionEvent e) {
		new EditarCadastro(Login,Senha,VR,CAB);
	}
	public void jButton4_actionPerformed(ActionEvent e) {
		new MenuCadastro(Login,Senha,CAB).show();
	}
	public void jButton1_actionPerformed(ActionEvent e) {
		// Element 3 of the user's DU row is passed on to the folder, permission, history and email
		// screens.
		new GerenciadorPastas(InfoDados.DU[IR][3],Login,Senha,CAB).show();
	}
	public void jButton3_actionPerformed(ActionEvent e) {
		new GerenciadorUsuarioPasta(InfoDados.DU[IR][3],Login,Senha,CAB);
	}
	public void jButton5_actionPerformed(ActionEvent e) {
		new HistOpe(Login,Senha,InfoDados.DU[IR][3],CAB).show();
	}
	public void jButton6_actionPerformed(ActionEvent e) {
		// Each row returned by ListarOnLine is rewritten in place before display; a non-numeric
		// column 2 makes parseLong throw, and the table is then never shown.
		String [][] V = this.CAB.ListarOnLine();
		ListaDadados LD = new ListaDadados();
		String [] C = {"Nome","Empresa","Conectado desde"};
		// Column 2 holds a timestamp in milliseconds; show it as a date
		for(int i = 0; i < V.length; i ++){
			V[i][2] = new Ferramentas().Data(Long.parseLong(V[i][2]));
		}
		LD.SetTamanho(800, 600);
		LD.SetMenu(C);
		LD.Exibir(V);
	}

	/**
	 * This method initializes Email
	 *
	 * @return javax.swing.JButton
	 */
	private JButton getEmail() {
		// Created once and reused on later calls; jbInit calls each of these getters a single
		// time.
		if (Email == null) {
			Email = new JButton();
			Email.setBounds(new Rectangle(9, 132, 218, 27));
			Email.setText("Envio de Email");
			Email.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					new EmpresaEmail(Login, Senha, InfoDados.DU[IR][3], CAB).setVisible(true);
				}
			});
		}
		return Email;
	}
	private JButton getAtivarAtu() {
		if (AtivarAtu == null) {
			AtivarAtu = new JButton();
			AtivarAtu.setBounds(new Rectangle(9, 220, 136, 27));
			AtivarAtu.setText("Ativar Atualização");
			AtivarAtu.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					Object[] options = {"Sim","Não"};
					// "Não" is the default choice; closing the dialog returns -1, so only choosing
					// "Sim" (index 0) starts the update.
					int opc = JOptionPane.showOptionDialog(null, "Deseja realmente ativar a atualização ?", "ATENÇÃO !!!", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[1]);
					if(opc == 0){
						// Shows whatever message SetAtualizar returns.
						JOptionPane.showMessageDialog(null, CAB.SetAtualizar());
					}
				}
			});
		}
		return AtivarAtu;
	}
	/**
	 * This method initializes ListarAtu
	 *
	 * @return javax.swing.JButton
	 */
	private JButton getListarAtu() {
		if (ListarAtu == null) {
			ListarAtu = new JButton();
			// Shares the y=220 row with the 136-pixel "Ativar Atualização" button.
			ListarAtu.setBounds(new Rectangle(148, 220, 79, 27));
			ListarAtu.setText("Listar");
			ListarAtu.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					String[][] V = CAB.ListarFaltaAtualizar();
					ListaDadados LD = new ListaDadados();
					String[] C = { "Nome", "Empresa", "Login", "Telefone" };
					LD.SetTamanho(800, 600);
					LD.SetMenu(C);
					LD.Exibir(V);
				}
			});
		}
		return ListarAtu;
	}
	/**
	 * This method initializes ListarThread
	 *
	 * @return javax.swing.JButton
	 */
	private JButton getListarThread() {
		if (ListarThread == null) {
			ListarThread = new JButton();
			ListarThread.setBounds(new Rectangle(10, 254, 218, 27));
			ListarThread.setText("Listar Processos");
			ListarThread.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					String[][] V = CAB.ListarThreads();
					ListaDadados LD = new ListaDadados();
					// Seven headers, which ListaDadados applies to the columns of the rows
					// returned by ListarThreads.
					String[] C = { "Nome", "ID", "Status", "Cont Ocioso","Tempo Ocioso", "Tempo Bloc", "Cont Bloc" };
					LD.SetTamanho(800, 600);
					LD.SetMenu(C);
					LD.Exibir(V);
				}
			});
		}
		return ListarThread;
	}
}
