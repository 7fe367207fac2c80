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
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Menu "Cadastros" do Gerenciador: abre o cadastro de usuários, o de empresas (R[6]) e o
 * gerenciador de administradores (R[9]), todos sobre a conexão de quem chamou.
 */
public class MenuCadastro extends JFrame {

	private static final long serialVersionUID = 1L;
	ConexaoADMBeckup CAB;
	String Login;
	String Senha;
	JPanel J = null;
	int IR = 0;

	public MenuCadastro(String Login, String Senha, ConexaoADMBeckup CAB) {
		try {
			this.IR = new Ferramentas().IRestricoes(Login);
			this.CAB = CAB;
			this.Login = Login;
			this.Senha = Senha;
			jbInit();
			InfoDados.VMenuCadastro[IR].add(this);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	private void Central(int X, int Y, String N) {
		setSize(new Dimension(X, Y));
		Dimension TelaD = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension jj = this.getSize();
		if (jj.height > TelaD.height) jj.height = TelaD.height;
		if (jj.width > TelaD.width) jj.width = TelaD.width;
		this.setLocation((TelaD.width - jj.width) / 2, (TelaD.height - jj.height) / 2);
		this.setVisible(true);
		this.setResizable(false);
	}

	private void jbInit() throws Exception {
		this.setUndecorated(true);
		J = new JPanel();
		J.setBackground(new Color(169, 169, 169));
		J.setLayout(null);
		jButton1.setBounds(new Rectangle(10, 12, 218, 27));
		jButton1.setText("Cadastro de Usuarios");
		jButton1.addActionListener(new MenuCadastro_jButton1_actionAdapter(this));
		jButton2.setBounds(new Rectangle(10, 42, 218, 27));
		jButton2.setText("Cadastro de Empresas");
		jButton2.addActionListener(new MenuCadastro_jButton2_actionAdapter(this));
		jButton3.setBounds(new Rectangle(10, 72, 218, 27));
		jButton3.setText("Gerenciador de Administradores");
		jButton3.addActionListener(new MenuCadastro_jButton3_actionAdapter(this));

		J.add(jButton1);
		// Empresas só para quem pode cadastrá-las; administradores só para o administrador geral
		if (InfoDados.R[IR][6]) J.add(jButton2);
		if (InfoDados.R[IR][9]) J.add(jButton3);

		JButton btnVoltar = new JButton("");
		btnVoltar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {Fechar();}
		});
		btnVoltar.setIcon(new ImageIcon(MenuCadastro.class.getResource("/cyberel/voltarB.png")));
		btnVoltar.setSelectedIcon(new ImageIcon(MenuCadastro.class.getResource("/cyberel/voltar.png")));
		btnVoltar.setBounds(10, 108, 218, 32);
		btnVoltar.setBorder(null);
		btnVoltar.setContentAreaFilled(false);
		btnVoltar.setHorizontalAlignment(SwingConstants.CENTER);
		btnVoltar.setFont(new Font("Times New Roman", Font.PLAIN, 12));
		btnVoltar.setForeground(Color.blue);
		btnVoltar.setToolTipText("VOLTAR");
		J.add(btnVoltar);
		this.setContentPane(J);
		Central(237, 152, "Cadastros");
	}

	void Fechar() {
		dispose();
	}

	JButton jButton1 = new JButton();
	JButton jButton2 = new JButton();
	JButton jButton3 = new JButton();

	public void jButton1_actionPerformed(ActionEvent e) {
		new CadastroADM(Login, Senha, CAB);
	}

	public void jButton2_actionPerformed(ActionEvent e) {
		new CadastroEmpresa(Login, Senha, CAB);
	}

	public void jButton3_actionPerformed(ActionEvent e) {
		new GerenciadorEditor(Login, Senha, CAB);
	}
}
