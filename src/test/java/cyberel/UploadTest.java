package cyberel;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import servidor.ComandosArquivos;

/** the "Enviar" window (upload) and "Enviar Direto" (UploadDireto) send files over TR. */
public class UploadTest {
	static final String E = "Empresa Modelo";
	static ConexaoADMBeckup CAB;
	static File pasta;

	@BeforeClass
	public static void servidor() throws Exception {
		ServidorDeTeste.iniciar();
		CAB = ServidorDeTeste.entrar("admin", "admin123");
		CAB.CadastrarAssunto(E, "Docs", "Docs", "\\", "1", 0, "#");
		CAB.CadastrarAssunto(E, "null", "Atas", "\\Docs", "1", 0, "ATA");
		pasta = Files.createTempDirectory("upload").toFile();
		pasta.deleteOnExit();
	}

	@After
	public void fechar() throws Exception {
		SwingUtilities.invokeAndWait(() -> { for (Window w : Window.getWindows()) w.dispose(); });
	}

	static File local(String nome, int tamanho) throws Exception {
		File f = new File(pasta, nome);
		byte[] b = new byte[tamanho];
		new java.util.Random(tamanho).nextBytes(b);
		Files.write(f.toPath(), b);
		f.deleteOnExit();
		return f;
	}

	/** Answers the file chooser the add button opened with these files. */
	static void escolher(File... f) throws Exception {
		JFileChooser fc = Janelas.achar(Janelas.janela(JDialog.class), JFileChooser.class, null);
		SwingUtilities.invokeAndWait(() -> { fc.setSelectedFiles(f); fc.approveSelection(); });
		GerArqTest.esperarEDT();
	}

	static ComandosArquivos.Arquivo noServidor(String pasta, String nome, long tamanho) throws Exception {
		for (long fim = System.currentTimeMillis() + 15000; System.currentTimeMillis() < fim; Thread.sleep(100))
			for (ComandosArquivos.Arquivo a : ComandosArquivos.arquivos(E))
				if (a.pasta.equals(pasta) && a.nome.equals(nome) && a.tamanho == tamanho) return a;
		throw new AssertionError(nome + " não chegou ao servidor");
	}

	static upload janelaUpload() throws Exception {
		upload[] u = new upload[1];
		SwingUtilities.invokeAndWait(() -> u[0] = new upload(E, "admin", "admin123", CAB));
		GerArqTest.duploClique(u[0].jList1, 0);
		GerArqTest.duploClique(u[0].jList1, 0);
		return u[0];
	}

	/** Types the description as the user does: text in the box, key released (copied to the selected rows). */
	static void descrever(upload u, String texto) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			u.tabela.selectAll();
			u.Desc.setText(texto);
			for (KeyListener k : u.Desc.getKeyListeners()) k.keyReleased(new KeyEvent(u.Desc, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_A, 'a'));
		});
	}

	/** Moves the mouse over c twice, as the user does over the list; returns how many of the window's own mouse listeners the table has then. */
	static long ouvintesAposMover(Component c, Supplier<JTable> tabela, Class<?> tipo) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (int i = 0; i < 2; i++)
				for (MouseMotionListener m : c.getMouseMotionListeners()) m.mouseMoved(new MouseEvent(c, MouseEvent.MOUSE_MOVED, 0, 0, 1, 1, 0, false));
		});
		return Arrays.stream(tabela.get().getMouseListeners()).filter(tipo::isInstance).count();
	}

	// "Enviar": the company requires a description, so the first send is stopped; with it, both files arrive.
	@Test
	public void janelaEnviar() throws Exception {
		File a = local("ata.txt", 700), b = local("anexo.bin", 5000);
		CAB.AtivarObrigacaoDescricao(E);
		try {
			upload u = janelaUpload();
			assertEquals("\\Docs\\Atas", u.jLabel3.getText());
			SwingUtilities.invokeLater(() -> u.jButton6_actionPerformed(null));
			escolher(a, b);
			assertEquals(2, u.tabela.getRowCount());
			assertEquals(1, ouvintesAposMover(u.jList2, () -> u.tabela, upload_tabela_mouseAdapter.class));
			SwingUtilities.invokeLater(() -> u.jButton4_actionPerformed(null));
			assertTrue(Janelas.responder(null).startsWith("É nescessária a descrição, o arquivo "));
			descrever(u, "Atas de março");
			SwingUtilities.invokeLater(() -> u.jButton4_actionPerformed(null));
			ComandosArquivos.Arquivo s = noServidor("\\Docs\\Atas", "ata.txt", 700);
			assertEquals("Atas de março", s.descricao);
			assertEquals(a.lastModified(), s.data);
			noServidor("\\Docs\\Atas", "anexo.bin", 5000);
		} finally {
			CAB.DesativarObrigacaoDescricao(E);
		}
	}

	// "Enviar Direto": the typology places each file (subject 1, sub-folder ATA, revision), one released, one not;
	// after "Liberado" a row picked in the table still shows its data.
	@Test
	public void janelaEnviarDireto() throws Exception {
		CAB.AlterarPadraoArquivo(E, "S-S0I0R0");
		File a = local("1-ATA-R2.txt", 300), b = local("1-ATA-R3.txt", 400);
		UploadDireto[] u = new UploadDireto[1];
		SwingUtilities.invokeAndWait(() -> u[0] = new UploadDireto(E, "admin", "admin123", CAB));
		SwingUtilities.invokeLater(() -> u[0].jButton6_actionPerformed(null));
		escolher(a, b);
		assertEquals(2, u[0].tabela.getRowCount());
		AbstractButton liberado = Janelas.achar(u[0], AbstractButton.class, x -> "Liberado".equals(x.getText()));
		SwingUtilities.invokeAndWait(() -> { u[0].tabela.setRowSelectionInterval(0, 0); liberado.doClick(); });
		SwingUtilities.invokeAndWait(() -> {
			u[0].tabela.setRowSelectionInterval(1, 1);
			for (MouseListener m : u[0].tabela.getMouseListeners()) m.mousePressed(new MouseEvent(u[0].tabela, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false));
		});
		assertEquals("R3", u[0].TxVersao.getText());
		assertEquals(1, ouvintesAposMover(u[0].jList2, () -> u[0].tabela, UploadDireto_tabela_mouseAdapter.class));
		SwingUtilities.invokeLater(() -> u[0].jButton4_actionPerformed(null));
		ComandosArquivos.Arquivo r2 = noServidor("\\Docs\\Atas", "1-ATA-R2.txt", 300);
		ComandosArquivos.Arquivo r3 = noServidor("\\Docs\\Atas", "1-ATA-R3.txt", 400);
		assertEquals("R2", r2.revisao);
		assertEquals("0", r2.status);
		assertEquals("1", r3.status);
	}

	// Files added and then all removed are not sent.
	@Test
	public void removidosNaoSaoEnviados() throws Exception {
		File a = local("rascunho.txt", 600);
		upload u = janelaUpload();
		SwingUtilities.invokeLater(() -> u.jButton6_actionPerformed(null));
		escolher(a);
		SwingUtilities.invokeAndWait(() -> { u.tabela.selectAll(); u.jButton7_actionPerformed(null); });
		SwingUtilities.invokeLater(() -> u.jButton4_actionPerformed(null));
		Thread.sleep(2000);
		for (ComandosArquivos.Arquivo s : ComandosArquivos.arquivos(E)) assertNotEquals("rascunho.txt", s.nome);
	}

	// A file already on the server asks Manter/Substituir: Manter sends nothing, Substituir replaces it in place.
	@Test
	public void arquivoExistente() throws Exception {
		File a = local("planta.dwg", 800);
		upload u = janelaUpload();
		SwingUtilities.invokeLater(() -> u.jButton6_actionPerformed(null));
		escolher(a);
		SwingUtilities.invokeLater(() -> u.jButton4_actionPerformed(null));
		long numero = noServidor("\\Docs\\Atas", "planta.dwg", 800).numero;

		Files.write(a.toPath(), new byte[900]);
		SwingUtilities.invokeAndWait(() -> { u.tabela.selectAll(); u.jButton7_actionPerformed(null); });
		SwingUtilities.invokeLater(() -> u.jButton6_actionPerformed(null));
		escolher(a);
		SwingUtilities.invokeLater(() -> u.jButton4_actionPerformed(null));
		assertTrue(Janelas.responder("Manter").startsWith("Arquivo - (planta.dwg)"));
		Thread.sleep(1000);
		assertEquals(800, noServidor("\\Docs\\Atas", "planta.dwg", 800).tamanho);
		SwingUtilities.invokeLater(() -> u.jButton4_actionPerformed(null));
		Janelas.responder("Substituir");
		assertEquals(numero, noServidor("\\Docs\\Atas", "planta.dwg", 900).numero);
	}
}
