package cyberel;

import static org.junit.Assert.*;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import servidor.Dados;

/** The user's own settings, opened from Geral: password, configuration, saved logins, photo and phrase. */
public class ConfiguracoesTest {
	Geral G;

	@Before
	public void entrar() throws Exception {
		ServidorDeTeste.iniciar();
		LoginEmpTest.semearMaria();
		LoginTest.entrar(LoginTest.abrir("1111"), "admin", "admin123");
		LoginTest.esperar(() -> InfoDados.GERAL[0] != null);
		G = InfoDados.GERAL[0];
	}

	@After
	public void fechar() throws Exception {
		SwingUtilities.invokeAndWait(() -> { for (Window w : Window.getWindows()) w.dispose(); });
	}

	static JButton botao(Window w, String texto) {
		return Janelas.achar(w, JButton.class, b -> texto.equals(b.getText()));
	}

	AlterarSenha mudarSenha(String atual, String nova) throws Exception {
		SwingUtilities.invokeAndWait(G.jButton18::doClick);
		AlterarSenha A = Janelas.janela(AlterarSenha.class);
		SwingUtilities.invokeAndWait(() -> {
			Janelas.achar(A, JPasswordField.class, f -> f != A.jTextField1 && f != A.jTextField2).setText(atual);
			A.jTextField1.setText(nova);
			A.jTextField2.setText(nova);
			A.jButton1.doClick();
		});
		return A;
	}

	static boolean entra(String login, String senha) {
		ConexaoADMBeckup CAB = new ConexaoADMBeckup();
		boolean r = CAB.Conectar(login, senha);
		CAB.Desconectar();
		return r;
	}

	@Test
	public void mudarSenhaValeNoProximoLogin() throws Exception {
		assertEquals("Senha Alterado com exito", mudarSenha("admin123", "nova456").jLabel3.getText());
		assertTrue(entra("admin", "nova456"));
		assertFalse(entra("admin", "admin123"));
	}

	@Test
	public void senhaAtualErradaERecusada() throws Exception {
		assertEquals("Senha Invalida", mudarSenha("errada", "nova456").jLabel3.getText());
		assertTrue(entra("admin", "admin123"));
	}

	Configuracao configuracao() throws Exception {
		SwingUtilities.invokeAndWait(G.jButton14::doClick);
		return Janelas.janela(Configuracao.class);
	}

	@Test
	public void configuracaoVoltaNoProximoInicio() throws Exception {
		Configuracao C = configuracao();
		SwingUtilities.invokeAndWait(() -> { C.jCheckBox2.doClick(); C.jCheckBox4.doClick(); });
		assertEquals("1010", new String(new Ferramentas().Config()));
		InfoDados.conf = null;
		SwingUtilities.invokeAndWait(() -> LoginSimples.main(new String[0]));
		Configuracao[] D = new Configuracao[1];
		SwingUtilities.invokeAndWait(() -> D[0] = new Configuracao("admin", "admin123", null));
		assertTrue(D[0].jCheckBox1.isSelected());
		assertFalse(D[0].jCheckBox2.isSelected());
		assertTrue(D[0].jCheckBox3.isSelected());
		assertFalse(D[0].jCheckBox4.isSelected());
	}

	@Test
	public void salvarUmSegundoLogin() throws Exception {
		// "OK" restarts the program through javaw and exits (when javaw is on PATH): here the exit becomes an exception
		boolean[] saiu = { false };
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(java.security.Permission p) {}
			public void checkExit(int status) { saiu[0] = true; throw new SecurityException("exit"); }
		});
		Configuracao C = configuracao();
		SwingUtilities.invokeAndWait(botao(C, "Logins")::doClick);
		ArvoreLogins A = Janelas.janela(ArvoreLogins.class);
		SwingUtilities.invokeLater(botao(A, "Gerenciar")::doClick);
		assertEquals("Digite a senha e tecle ENTER", Janelas.responder(null));
		SwingUtilities.invokeAndWait(() -> {
			A.Sp.setText("admin123");
			for (KeyListener k : A.Sp.getKeyListeners())
				k.keyPressed(new KeyEvent(A.Sp, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
			Janelas.achar(A, JTextField.class, f -> !(f instanceof JPasswordField)).setText("maria");
			botao(A, "Adicionar").doClick();
			Janelas.achar(A, JTable.class, null).setValueAt("maria123", 1, 1);
			Janelas.achar(A, JTextField.class, f -> !(f instanceof JPasswordField)).setText("ninguem");
		});
		// a refused login rebuilds the table: the password typed for maria stays
		SwingUtilities.invokeLater(botao(A, "Adicionar")::doClick);
		assertEquals("Login não existe !!!", Janelas.responder(null));
		SwingUtilities.invokeLater(botao(A, "OK")::doClick);
		assertEquals("Os Logins serão atualizados, Deseja continuar ?", Janelas.responder("Sim"));
		LoginTest.esperar(() -> saiu[0] || !A.isDisplayable());
		System.setSecurityManager(null);
		assertArrayEquals(new String[][] {{"admin", "admin123"}, {"maria", "maria123"}}, new Ferramentas().DecodificaLogins());
		assertTrue(new File("maria.jpg").length() > 0);
	}

	TrocarFoto trocarFoto(Configuracao C) throws Exception {
		SwingUtilities.invokeAndWait(botao(C, "Atualizar Foto")::doClick);
		return Janelas.janela(TrocarFoto.class);
	}

	@Test
	public void fotoEFraseVoltamDoServidor() throws Exception {
		Configuracao C = configuracao();
		TrocarFoto T = trocarFoto(C);
		File foto = new File("foto.jpg");
		new RedimencionarImagem().ByteImagemArquivo(Dados.empresa("Outra Empresa").logo, foto.getPath());
		JLabel img = Janelas.achar(T, JLabel.class, l -> l.getMouseListeners().length > 0);
		SwingUtilities.invokeLater(() -> {
			for (MouseListener m : img.getMouseListeners())
				m.mousePressed(new MouseEvent(img, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 2, false, MouseEvent.BUTTON1));
		});
		JFileChooser fc = null;
		for (long fim = System.currentTimeMillis() + 15000; fc == null && System.currentTimeMillis() < fim; Thread.sleep(50))
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing() && fc == null) fc = Janelas.achar((JDialog) w, JFileChooser.class, null);
		JFileChooser f = fc;
		SwingUtilities.invokeAndWait(() -> { f.setSelectedFiles(new File[] {foto.getAbsoluteFile()}); f.approveSelection(); });
		LoginTest.esperar(() -> img.getIcon() != null && img.getIcon().getIconWidth() == 100);
		SwingUtilities.invokeAndWait(() -> T.jTextField7.setText("Bom dia"));
		SwingUtilities.invokeLater(T.jButton2::doClick);
		assertEquals("Foto e frase atualizadas !!!", Janelas.responder(null));
		TrocarFoto U = trocarFoto(C);
		assertEquals("Bom dia", U.jTextField7.getText());
		assertEquals(100, Janelas.achar(U, JLabel.class, l -> l.getMouseListeners().length > 0).getIcon().getIconWidth());
	}
}
