package cyberel;

import static org.junit.Assert.*;

import java.awt.Window;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/** The manager's login job, from LoginSimples.main, against the in-process stand-in. */
public class LoginTest {

	@BeforeClass
	public static void servidor() throws Exception {
		ServidorDeTeste.iniciar();
	}

	@After
	public void fechar() throws Exception {
		SwingUtilities.invokeAndWait(() -> { for (Window w : Window.getWindows()) w.dispose(); });
	}

	static LoginSimples abrir(String conf) throws Exception {
		Vector V = new Vector();
		V.add(conf);
		new EscreveArquivos().grava(V, "conf.gal");
		SwingUtilities.invokeAndWait(() -> LoginSimples.main(new String[0]));
		return Janelas.janela(LoginSimples.class);
	}

	static void entrar(LoginSimples L, String login, String senha) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			L.jTextField1.setText(login);
			L.jPasswordField1.setText(senha);
			L.jButton1.doClick();
		});
	}

	static void esperar(BooleanSupplier b) throws Exception {
		for (long fim = System.currentTimeMillis() + 15000; !b.getAsBoolean(); Thread.sleep(50))
			if (System.currentTimeMillis() > fim) throw new AssertionError("tempo esgotado");
	}

	@Test
	public void administradorEntraEGeralAbre() throws Exception {
		LoginSimples L = abrir("1111");
		new Ferramentas().Codifica(new String[0][]);
		entrar(L, "admin", "admin123");
		esperar(() -> InfoDados.GERAL[0] != null);
		Geral G = InfoDados.GERAL[0];
		assertTrue(G.isShowing());
		assertEquals("Empresa Modelo", G.jLabel12.getText());
		assertEquals("Ola Administrador", G.jLabel13.getText());
		assertTrue(G.jButton3.isEnabled());
		esperar(() -> G.jLabel4.getText().matches("\\d\\d:\\d\\d"));
		assertFalse(L.isVisible());
		// Remembered for the next start (conf "Lembrar Login") and among the saved logins
		assertEquals("admin", new Ferramentas().Decodifica()[0]);
		assertArrayEquals(new String[][] {{"admin", "admin123"}}, new Ferramentas().DecodificaLogins());
		// The connections opened after the login keep the session's key in "ddscod", a number a line
		java.util.Vector cod = new EscreveArquivos().abrirV("ddscod");
		assertEquals(InfoDados.VA[0].length, cod.size());
		for (int i = 0; i < cod.size(); i++) assertEquals(String.valueOf(InfoDados.VA[0][i]), cod.elementAt(i));
	}

	@Test
	public void senhaErradaPerguntaOQueFazer() throws Exception {
		LoginSimples L = abrir("1111");
		entrar(L, "admin", "errada");
		assertEquals("A senha está incorreta, o que deseja fazer ?", Janelas.responder("Tentar novamente"));
		esperar(() -> L.jButton1.isEnabled());
		assertNull(InfoDados.GERAL[0]);
	}

	// While a sync runs no login is tried, but the button comes back for the next try.
	@Test
	public void duranteSincronizacaoOBotaoVolta() throws Exception {
		LoginSimples L = abrir("1111");
		InfoDados.AtualizandoDadosArquivo = true;
		try {
			entrar(L, "admin", "admin123");
			esperar(() -> L.jButton1.isEnabled());
			assertNull(InfoDados.GERAL[0]);
		} finally {
			InfoDados.AtualizandoDadosArquivo = false;
		}
	}

	@Test
	public void campoVazioPedeLoginESenha() throws Exception {
		LoginSimples L = abrir("1111");
		entrar(L, "admin", "");
		assertEquals("Digite Login e Senha !!!", Janelas.responder(null));
		esperar(() -> L.jButton1.isEnabled());
		assertNull(InfoDados.GERAL[0]);
	}
}
