package cyberel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import org.jsoup.Jsoup;

/**
 * Janela de nova mensagem ou de resposta: escolhe os destinatários entre os usuários da empresa
 * (ListarUsuariosEmail, ProcurarUsuarioEmail), o assunto e o texto, e envia por EnviarMail.
 * Linhas de usuário: 0 Nome, 1 Login, 2 e-mail ("null" quando não há).
 */
public class Email extends JFrame {

	private static final long serialVersionUID = 1L;
	ConexaoADMBeckup CAB;
	String Empresa, Login, Senha;
	int IR;
	boolean desconectar = false;
	String[][] USU, Todos; // Todos: a lista da empresa ao abrir, onde se acha o e-mail do remetente
	Vector Para = new Vector();
	JPanel painel = new JPanel();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	JLabel jLabel3 = new JLabel();
	JList LPara = new JList();
	JList LUsuarios = new JList();
	JScrollPane SPara = new JScrollPane();
	JScrollPane SUsuarios = new JScrollPane();
	JScrollPane SMensagem = new JScrollPane();
	JTextField TBusca = new JTextField();
	JTextField TAssunto = new JTextField();
	JEditorPane Mensagem = new JEditorPane();
	JCheckBox CEmail = new JCheckBox();
	JButton jButton1 = new JButton();
	JButton jButton2 = new JButton();
	JButton jButton3 = new JButton();
	JButton jButton4 = new JButton();

	public Email(String Empresa, String Login, String Senha, ConexaoADMBeckup CAB) {
		this(Empresa, Login, Senha, CAB, null, null);
	}

	public Email(String Empresa, String Login, String Senha, ConexaoADMBeckup CAB, String[] LoginsEnviar, String[] Recebido) {
		this.CAB = CAB;
		Iniciar(Empresa, Login, Senha, LoginsEnviar, Recebido);
	}

	/**
	 * Sem conexão do chamador (aviso de mensagem): abre a sua e a fecha ao sair.
	 */
	public Email(String Empresa, String Login, String Senha, String[] LoginsEnviar, String[] Recebido) {
		CAB = new ConexaoADMBeckup();
		CAB.Conectar(Login, Senha);
		desconectar = true;
		Iniciar(Empresa, Login, Senha, LoginsEnviar, Recebido);
	}

	/**
	 * Na resposta, Recebido é a linha recebida (0 De, 1 Assunto, 2 Data, 6 corpo HTML) e
	 * LoginsEnviar os logins que voltam à lista Para.
	 */
	void Iniciar(String Empresa, String Login, String Senha, String[] LoginsEnviar, String[] Recebido) {
		this.Login = Login;
		this.Senha = Senha;
		this.Empresa = Empresa;
		IR = new Ferramentas().IRestricoes(Login);
		InfoDados.VEmail[IR].add(this);
		try {
			jbInit();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		USU = Todos = CAB.ListarUsuariosEmail(this.Empresa);
		ListaUsuarios();
		if (Recebido != null) {
			setTitle("Responder Mensagem");
			for (int i = 0; i < LoginsEnviar.length; i++)
				for (int j = 0; j < USU.length; j++)
					if (USU[j][1].equals(LoginsEnviar[i]))
						Adiciona(USU[j]);
			ListaPara();
			TAssunto.setText("RE: " + Recebido[1]);
			Mensagem.setText("<br><br>Em " + Recebido[2] + ", " + Recebido[0] + " escreveu:<blockquote>"
					+ Jsoup.parse(Recebido[6]).body().html() + "</blockquote>");
		}
	}

	private void jbInit() throws Exception {
		painel.setLayout(null);
		painel.setBackground(Color.WHITE);
		Central(609, 520, "Nova Mensagem");
		jLabel1.setText("Para");
		jLabel1.setFont(new Font("Arial", Font.BOLD, 12));
		jLabel1.setBounds(new Rectangle(15, 10, 80, 15));
		SPara.setBounds(new Rectangle(15, 28, 366, 90));
		SPara.setViewportView(LPara);
		jLabel3.setText("Usuários");
		jLabel3.setFont(new Font("Arial", Font.BOLD, 12));
		jLabel3.setBounds(new Rectangle(390, 10, 80, 15));
		TBusca.setBounds(new Rectangle(390, 28, 105, 21));
		jButton3.setText("Procurar");
		jButton3.setBounds(new Rectangle(497, 28, 93, 21));
		jButton3.addActionListener(new Email_jButton3_actionAdapter(this));
		SUsuarios.setBounds(new Rectangle(390, 52, 200, 150));
		SUsuarios.setViewportView(LUsuarios);
		Botao(jButton1, "Adicionar", "ad.png", new Rectangle(390, 205, 96, 25));
		jButton1.addActionListener(new Email_jButton1_actionAdapter(this));
		Botao(jButton2, "Remover", "del.png", new Rectangle(15, 120, 96, 25));
		jButton2.addActionListener(new Email_jButton2_actionAdapter(this));
		jLabel2.setText("Assunto");
		jLabel2.setFont(new Font("Arial", Font.BOLD, 12));
		jLabel2.setBounds(new Rectangle(15, 160, 80, 15));
		TAssunto.setBounds(new Rectangle(15, 178, 366, 21));
		Mensagem.setContentType("text/html");
		SMensagem.setBounds(new Rectangle(15, 235, 575, 200));
		SMensagem.setViewportView(Mensagem);
		CEmail.setText("Enviar também por e-mail");
		CEmail.setBackground(Color.WHITE);
		CEmail.setBounds(new Rectangle(15, 445, 250, 21));
		Botao(jButton4, "Enviar", "enviar-N.png", new Rectangle(494, 442, 96, 30));
		jButton4.addActionListener(new Email_jButton4_actionAdapter(this));
		painel.add(jLabel1);
		painel.add(SPara);
		painel.add(jLabel3);
		painel.add(TBusca);
		painel.add(jButton3);
		painel.add(SUsuarios);
		painel.add(jButton1);
		painel.add(jButton2);
		painel.add(jLabel2);
		painel.add(TAssunto);
		painel.add(SMensagem);
		painel.add(CEmail);
		painel.add(jButton4);
		this.setContentPane(painel);
		this.setResizable(false);
		this.addWindowListener(new Email_this_windowAdapter(this));
	}

	private void Botao(JButton B, String T, String Icone, Rectangle R) {
		B.setOpaque(false);
		B.setFont(new Font("Times New Roman", Font.PLAIN, 12));
		B.setForeground(Color.blue);
		B.setBorder(null);
		B.setContentAreaFilled(false);
		B.setHorizontalAlignment(2);
		B.setText(T);
		B.setIcon(new ImageIcon(getClass().getResource(Icone)));
		B.setBounds(R);
	}

	private void Central(int X, int Y, String N) {
		this.setSize(new Dimension(X, Y));
		this.setTitle(N);
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension frameSize = this.getSize();
		if (frameSize.height > screenSize.height) {
			frameSize.height = screenSize.height;
		}
		if (frameSize.width > screenSize.width) {
			frameSize.width = screenSize.width;
		}
		this.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
	}

	void ListaUsuarios() {
		Vector AU = new Vector();
		for (int i = 0; i < USU.length; i++)
			AU.add(USU[i][0]);
		LUsuarios.setListData(AU);
	}

	void ListaPara() {
		Vector AP = new Vector();
		for (int i = 0; i < Para.size(); i++)
			AP.add(((String[]) Para.elementAt(i))[0]);
		LPara.setListData(AP);
	}

	/** Adicionar: os usuários escolhidos entram em Para, uma vez cada. */
	public void jButton1_actionPerformed(ActionEvent e) {
		int[] I = LUsuarios.getSelectedIndices();
		for (int j = 0; j < I.length; j++)
			Adiciona(USU[I[j]]);
		ListaPara();
	}

	/** Cada login entra em Para uma vez só (a lista de usuários muda a cada Procurar). */
	void Adiciona(String[] U) {
		for (int i = 0; i < Para.size(); i++)
			if (((String[]) Para.elementAt(i))[1].equals(U[1]))
				return;
		Para.add(U);
	}

	/** Remover: tira de Para os selecionados (do último ao primeiro, os índices ficam válidos). */
	public void jButton2_actionPerformed(ActionEvent e) {
		int[] I = LPara.getSelectedIndices();
		for (int j = I.length - 1; j >= 0; j--)
			Para.removeElementAt(I[j]);
		ListaPara();
	}

	/** Procurar: texto vazio volta à lista de todos os usuários da empresa. */
	public void jButton3_actionPerformed(ActionEvent e) {
		if (TBusca.getText().equals(""))
			USU = CAB.ListarUsuariosEmail(Empresa);
		else
			USU = CAB.ProcurarUsuarioEmail(TBusca.getText(), Empresa);
		ListaUsuarios();
	}

	/** Enviar: o servidor não recebe texto vazio (CharToNumero), por isso o assunto é exigido. */
	public void jButton4_actionPerformed(ActionEvent e) {
		if (Para.isEmpty()) {
			JOptionPane.showMessageDialog(this, "Escolha ao menos um destinatário !!!");
			return;
		}
		if (TAssunto.getText().equals("")) {
			JOptionPane.showMessageDialog(this, "Por favor preencha o assunto !!!");
			return;
		}
		int N = Para.size();
		String[] Destino = new String[N], Enderecos = new String[N], Logins = new String[N];
		for (int i = 0; i < N; i++) {
			String[] U = (String[]) Para.elementAt(i);
			Destino[i] = U[0];
			Logins[i] = U[1];
			Enderecos[i] = U[2];
		}
		String EmailOrigem = "null";
		for (int j = 0; j < Todos.length; j++)
			if (Todos[j][1].equals(Login))
				EmailOrigem = Todos[j][2];
		JOptionPane.showMessageDialog(this, CAB.EnviarMail(Login, Destino, Empresa, Enderecos, TAssunto.getText(),
				Mensagem.getText(), Logins, CEmail.isSelected(), EmailOrigem));
		this_windowClosing(null);
		dispose();
	}

	public void this_windowClosing(WindowEvent e) {
		if (desconectar)
			CAB.Desconectar();
	}
}
