package cyberel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.File;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.JLabel;

/**
 * Update window, opened when the server answers Atualizar with "S" (Informativo, LoginSimples).
 * Fetches the new file of each named module into the working directory, all in one download in
 * the transfer's update mode (folder "Atualizacao" on the server), and then sets
 * InfoDados.LAtualizacao, which the waiting thread (EsperaAtualizacao) turns into
 * "javaw -jar Atualizacao.jar GerenciadorOroon" and the end of this program.
 */
public class Atualizacao extends JFrame implements Runnable {

	String Login, Senha;
	String[] Modulo;
	JLabel jLabel1 = new JLabel();
	TransferenciaArquivosUP TAP;

	public Atualizacao(String Login, String Senha, String[] Modulo) {
		this.Login = Login;
		this.Senha = Senha;
		this.Modulo = Modulo;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		new Thread(this).start();
	}

	private void jbInit() throws Exception {
		this.setTitle("Atualização");
		this.getContentPane().setBackground(Color.white);
		this.getContentPane().setLayout(new BorderLayout());
		jLabel1.setText("  Baixando a nova versão do Gerenciador...");
		this.getContentPane().add(jLabel1, BorderLayout.NORTH);
		this.setSize(new Dimension(360, 110));
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		this.setLocation((screenSize.width - 360) / 2, (screenSize.height - 110) / 2);
	}

	public void run() {
		try {
			// The company goes in every request; this login also renews the keys the download uses.
			ConexaoADMBeckup CAB = new ConexaoADMBeckup();
			String Empresa = null;
			if (CAB.Conectar(Login, Senha)) Empresa = CAB.EmpresaUsu(Login);
			CAB.Desconectar();

			String[] Caminho = new String[Modulo.length];
			String[] Origem = new String[Modulo.length];
			Arrays.fill(Caminho, "Atualizacao");
			Arrays.fill(Origem, new File("").getAbsolutePath());
			// Sets AtualizandoDadosArquivo until every module has arrived.
			TAP = new TransferenciaArquivosUP(Login, Senha, Empresa, Caminho, Modulo, Origem, 0, new int[Modulo.length], true);
			this.getContentPane().add(TAP, BorderLayout.CENTER);
			this.validate();
			while (InfoDados.AtualizandoDadosArquivo) Thread.sleep(500);
			jLabel1.setText("  Atualização concluída, reiniciando...");
			InfoDados.LAtualizacao = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
