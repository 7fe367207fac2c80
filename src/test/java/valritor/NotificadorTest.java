package valritor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import cyberel.ServidorDeTeste;
import servidor.ComandosArquivos;
import servidor.ComandosEmail;
import servidor.Dados;

/** O notificador como o main o sobe (conf.gal e ossl.gal salvos): um arquivo novo e uma mensagem nova chegam aos avisos. */
public class NotificadorTest {
	static final String EMP = "Empresa Modelo";
	static Informativo aviso;

	@BeforeClass
	public static void subir() throws Exception {
		ServidorDeTeste.iniciar();
		Dados.Usuario u = new Dados.Usuario();
		u.id = Dados.novoId();
		u.login = "maria"; u.senha = "maria123"; u.nome = "Maria Souza"; u.email = "maria@example.com"; u.empresa = EMP;
		synchronized (Dados.class) { Dados.USUARIOS.add(u); }
		cyberel.InfoDados.loginsimples = false;
		Vector conf = new Vector();
		conf.add("0001"); // sem som, avisos ligados
		new cyberel.EscreveArquivos().grava(conf, "conf.gal");
		Vector logins = new Vector(); // o formato do ossl.gal: login 3c+8, senha 7c+5
		logins.add(codifica("admin", 3, 8));
		logins.add(codifica("admin123", 7, 5));
		new cyberel.EscreveArquivos().grava(logins, "ossl.gal");
		ValriTor.main(new String[0]);
		esperar(() -> {
			for (Window w : Window.getWindows()) if (w instanceof Informativo) aviso = (Informativo) w;
			return aviso != null;
		});
		aviso.TEMPO = 500;
	}

	@AfterClass
	public static void limpar() {
		new File("conf.gal").delete();
		new File("ossl.gal").delete();
	}

	static String codifica(String s, int m, int k) {
		char[] c = s.toCharArray();
		for (int i = 0; i < c.length; i++) c[i] = (char) (c[i] * m + k);
		return new String(c);
	}

	static void esperar(BooleanSupplier condicao) throws Exception {
		long fim = System.currentTimeMillis() + 30000;
		while (!condicao.getAsBoolean()) {
			assertTrue("o aviso não chegou", System.currentTimeMillis() < fim);
			Thread.sleep(100);
		}
	}

	@Test
	public void arquivoNovoChegaAoAviso() throws Exception {
		ComandosArquivos.inserir(EMP, "\\", "planta-baixa.dwg", "maria", 2048);
		esperar(() -> aviso.isShowing() && aviso.jLabel5.getText().equals("planta-baixa.dwg"));
		assertEquals("AVISO DE INSERÇÃO", aviso.TipoAviso.getText());
		assertEquals("Maria Souza", aviso.jLabel8.getText());
		assertEquals(EMP, aviso.Empresa);
	}

	@Test
	public void mensagemNovaChegaAoInfoMail() throws Exception {
		ComandosEmail.enviar("maria", EMP, "Reuniao de segunda", "<p>Pauta da semana</p>", new String[] {"admin"},
				new String[] {"admin@example.com"}, false, "maria@example.com");
		InfoMail m = aviso.infomail;
		esperar(() -> m.JLAssunto.isShowing() && m.JLAssunto.getText().equals("Reuniao de segunda"));
		assertEquals("Maria Souza", m.JLInserido.getText());
		assertTrue(m.JDmensagem.getText().contains("Pauta da semana"));
		// Alt+F4 on the popup hides it; the notifier goes on
		Window w = javax.swing.SwingUtilities.getWindowAncestor(m.JLAssunto);
		javax.swing.SwingUtilities.invokeAndWait(() -> w.dispatchEvent(new java.awt.event.WindowEvent(w, java.awt.event.WindowEvent.WINDOW_CLOSING)));
		assertFalse(w.isShowing());
	}
}
