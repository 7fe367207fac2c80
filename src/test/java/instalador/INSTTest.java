package instalador;

import static org.junit.Assert.*;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import cyberel.Janelas;

public class INSTTest {
	static final String[] ARQUIVOS = { "at.dds", "atu.ggl", "Atualizacao.jar", "conf.gal", "ddscod", "GerenciadorOroon.jar",
			"iconoroon.ico", "inicial.jpg", "notify.wav", "on.dat", "oss.gal", "ossl.gal", "PIN.dat", "PL.dds", "vc.dds",
			"Gerenciador Oroon.lnk" };
	INST inst;
	volatile boolean saiu;
	volatile int execucoes;

	@Before
	public void abrir() throws Exception {
		SwingUtilities.invokeAndWait(() -> inst = new INST() {
			public void Executa() { execucoes++; }
		});
		// o instalador termina com System.exit: aqui a saída vira exceção
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission p) {}
			public void checkExit(int status) { saiu = true; throw new SecurityException("exit"); }
		});
	}

	@After
	public void fechar() {
		System.setSecurityManager(null);
		inst.dispose();
	}

	void clicar() {
		JButton b = Janelas.achar(inst.getContentPane(), JButton.class, null);
		SwingUtilities.invokeLater(b::doClick);
	}

	@Test
	public void simCopiaOs16ArquivosEMostraAsMensagens() throws Exception {
		clicar();
		Janelas.responder("Sim");
		List<String> msgs = new ArrayList<>();
		for (int i = 0; i < 4; i++) msgs.add(Janelas.responder(null));
		assertEquals("O GERENCIADOR FOI INSTALADO COM EXITO !!!", msgs.get(0));
		assertEquals("OBRIGADO POR ESCOLHER A OROON", msgs.get(3));
		for (int i = 0; i < 100 && !saiu; i++) Thread.sleep(100);
		assertTrue(saiu);
		assertEquals("o programa instalado abre uma vez", 1, execucoes);
		File pasta = new File("C:\\Gerenciador Oroon");
		for (String a : ARQUIVOS) {
			File f = new File(pasta, a);
			assertTrue(a, f.isFile());
			try (InputStream in = INST.class.getResourceAsStream("/" + a)) {
				assertArrayEquals(a, in.readAllBytes(), Files.readAllBytes(f.toPath()));
			}
		}
	}

	@Test
	public void naoCancela() throws Exception {
		clicar();
		Janelas.responder("Não");
		assertEquals("A INSTALAÇÃO FOI CANCELADA !!!", Janelas.responder(null));
	}
}
