package cyberel;

import static org.junit.Assert.*;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import servidor.ComandosArquivos;
import servidor.Dados;

/** Saved logins: "Mudar de Empresa", LoginEmp and pastaslocal's rules, through their callers. */
public class LoginEmpTest {

	@Before
	public void servidor() throws Exception {
		ServidorDeTeste.iniciar();
		byte[] logo = semearMaria();
		new Ferramentas().Codifica(new String[][] {{"admin", "admin123"}, {"maria", "maria123"}});
		new RedimencionarImagem().ByteImagemArquivo(logo, "maria.jpg");
	}

	/** A second company with its user maria, and a logo for every company; gives the logo. */
	static byte[] semearMaria() throws Exception {
		Dados.Empresa e = new Dados.Empresa();
		e.nome = "Outra Empresa";
		e.pasta = "D:\\Dados\\Outra";
		Dados.EMPRESAS.add(e);
		Dados.Usuario u = new Dados.Usuario();
		u.login = "maria";
		u.senha = "maria123";
		u.nome = "Maria";
		u.empresa = e.nome;
		Dados.USUARIOS.add(u);
		BufferedImage b = new BufferedImage(30, 10, BufferedImage.TYPE_INT_RGB);
		ByteArrayOutputStream x = new ByteArrayOutputStream();
		ImageIO.write(b, "jpg", x);
		for (Dados.Empresa d : Dados.EMPRESAS) d.logo = x.toByteArray();
		return x.toByteArray();
	}

	@After
	public void fechar() throws Exception {
		pastaslocal.PrimeiroPasso = 0;
		SwingUtilities.invokeAndWait(() -> { for (Window w : Window.getWindows()) w.dispose(); });
	}

	/** Logs in as admin, clicks "Mudar de Empresa" and then maria's logo in the list. */
	static void mudarParaMaria(String conf) throws Exception {
		LoginTest.entrar(LoginTest.abrir(conf), "admin", "admin123");
		LoginTest.esperar(() -> InfoDados.GERAL[0] != null);
		Geral G = InfoDados.GERAL[0];
		JButton troca = Janelas.achar(G, JButton.class, b -> "Mudar de Empresa".equals(b.getToolTipText()));
		SwingUtilities.invokeAndWait(troca::doClick);
		JList lista = Janelas.achar(Janelas.janela(ListaEmpresasUsuario.class), JList.class, null);
		LoginTest.esperar(() -> lista.getModel().getSize() == 2);
		SwingUtilities.invokeAndWait(() -> {
			lista.setSelectedIndex(1);
			for (MouseListener m : lista.getMouseListeners())
				m.mouseReleased(new MouseEvent(lista, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 45, 1, false));
		});
	}

	@Test
	public void mudarDeEmpresaAbreOGeralDaOutra() throws Exception {
		mudarParaMaria("1111");
		LoginTest.esperar(() -> InfoDados.GERAL.length == 2 && InfoDados.GERAL[1] != null);
		assertEquals("Outra Empresa", InfoDados.GERAL[1].jLabel12.getText());
		assertTrue(InfoDados.GERAL[1].isShowing());
	}

	/** Logs in through the login window and waits for Geral's first poll (its clock). */
	static Geral entrarNoGeral(String login, String senha) throws Exception {
		LoginTest.entrar(LoginTest.abrir("1111"), login, senha);
		LoginTest.esperar(() -> InfoDados.GERAL[0] != null && InfoDados.GERAL[0].jLabel4.getText().matches("\\d\\d:\\d\\d"));
		return InfoDados.GERAL[0];
	}

	// One saved login: troca's two steps (the list, then Fechar) open the login window, even with the event thread slow between them.
	@Test
	public void mudarDeEmpresaComUmLoginAbreOLogin() throws Exception {
		new Ferramentas().Codifica(new String[][] {{"admin", "admin123"}});
		Geral G = entrarNoGeral("admin", "admin123");
		SwingUtilities.invokeAndWait(() -> {
			new ListaEmpresasUsuario();
			try { Thread.sleep(500); } catch (InterruptedException e) {}
			G.Fechar();
		});
		Janelas.janela(LoginSimples.class);
		assertFalse(G.isShowing());
	}

	// A Geral closed by "Mudar de Empresa" stops polling, so it no longer writes its keys (VA[0]) over the next login's: that login's download goes through.
	@Test
	public void geralFechadoNaoTrocaAsChavesDoProximoLogin() throws Exception {
		Geral G = entrarNoGeral("admin", "admin123");
		SwingUtilities.invokeAndWait(G::Fechar);
		Dados.usuario("maria").restricoes = "11111111111";
		ServidorDeTeste.entrar("maria", "maria123").Desconectar();
		long numero = ComandosArquivos.inserir("Outra Empresa", "\\", "troca.txt", "maria", 1000);
		Thread.sleep(11000); // one poll period of the closed Geral
		File pasta = Files.createTempDirectory("troca").toFile();
		new TransferenciaArquivosUP("maria", "maria123", "Outra Empresa", new String[] {"\\"}, new String[] {"troca.txt"}, pasta.getPath(), 1000, new int[] {(int) numero});
		LoginTest.esperar(() -> new File(pasta, "troca.txt").length() == 1000);
	}

	@Test
	public void senhaNaoLembradaPedeASenha() throws Exception {
		mudarParaMaria("1100");
		LoginTest.esperar(() -> {
			for (Window w : Window.getWindows())
				if (w instanceof LoginSimples && w.isShowing() && ((LoginSimples) w).jTextField1.getText().equals("maria")) return true;
			return false;
		});
		assertNull(InfoDados.GERAL[1]);
	}

	@Test
	public void loginEsperaOPrimeiroPassoDasPastasLocais() throws Exception {
		ServidorDeTeste.entrar("admin", "admin123").Desconectar();
		pastaslocal.PrimeiroPasso = 1;
		new LoginEmp("admin", "admin123");
		Thread.sleep(2000);
		assertNull(InfoDados.GERAL[0]);
		// The file that was still missing arrives (TransferenciaArquivosUP)
		new pastaslocal("admin", "admin123").DecrescerListaPrimeiroPasso();
		new LoginEmp("admin", "admin123");
		LoginTest.esperar(() -> InfoDados.GERAL[0] != null);
	}

	@Test
	public void pastasLocaisFicamGuardadas() throws Exception {
		ConexaoADMBeckup CAB = ServidorDeTeste.entrar("admin", "admin123");
		CAB.CadastrarAssunto("Empresa Modelo", "Administrador", "Contratos", "\\", "1", 0, "null");
		CAB.CadastrarAssunto("Empresa Modelo", "Administrador", "2024", "\\Contratos", "2", 0, "null");
		GerenciadorPastasLocal[] G = new GerenciadorPastasLocal[1];
		SwingUtilities.invokeAndWait(() -> G[0] = new GerenciadorPastasLocal("Empresa Modelo", "admin", "admin123", CAB));
		SwingUtilities.invokeAndWait(() -> {
			G[0].jList1.setSelectedValue("Contratos", false);
			G[0].jList1_mousePressed(new MouseEvent(G[0].jList1, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 2, false));
			G[0].jList1.setSelectedValue("2024", false);
			G[0].btnNewButton.doClick();
		});
		String pasta = (String) G[0].list_1.getModel().getElementAt(0);
		assertTrue(pasta, pasta.endsWith("Contratos\\2024"));
		assertArrayEquals(new String[] {pasta}, new pastaslocal("admin", "admin123").pastaslocal());
		SwingUtilities.invokeAndWait(() -> {
			G[0].list_1.setSelectedIndex(0);
			Janelas.achar(G[0].getContentPane(), JButton.class, b -> b.getY() == 122).doClick();
		});
		assertEquals(0, G[0].list_1.getModel().getSize());
		assertEquals(0, new pastaslocal("admin", "admin123").ListarPastasLocal().size());
	}
}
