package cyberel;

import static org.junit.Assert.*;

import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.StringSelection;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import servidor.ComandosArquivos;

/** download over TRUP, comments (EditorDeTextoHistorico), and marking notices seen. */
public class DownloadTest {
	static final String E = "Empresa Modelo";
	static ConexaoADMBeckup CAB;
	static File pasta;

	@BeforeClass
	public static void servidor() throws Exception {
		ServidorDeTeste.iniciar();
		CAB = ServidorDeTeste.entrar("admin", "admin123");
		CAB.CadastrarAssunto(E, "Docs", "Docs", "\\", "1", 0, "#");
		CAB.CadastrarAssunto(E, "Baixar", "Baixar", "\\", "2", 0, "#");
		pasta = Files.createTempDirectory("baixar").toFile();
	}

	@After
	public void fechar() throws Exception {
		SwingUtilities.invokeAndWait(() -> { for (Window w : Window.getWindows()) w.dispose(); });
	}

	@AfterClass
	public static void limpar() {
		for (File d : new File(".").listFiles((x, n) -> n.startsWith("HIST_"))) {
			File[] f = d.listFiles();
			if (f != null) for (File x : f) x.delete();
			d.delete();
		}
	}

	static GerArq naPasta(String nome) throws Exception {
		GerArq g = GerArqTest.abrir(CAB);
		GerArqTest.duploClique(g.jList1, GerArqTest.itens(g.jList1).indexOf(nome));
		return g;
	}

	static AbstractButton botao(Window w, String texto) {
		return Janelas.achar(w, AbstractButton.class, b -> texto.equals(b.getText()));
	}

	// Two files of different sizes go up over TR and come back over TRUP byte for byte, each download in the history.
	@Test
	public void baixaIgualAoEnviado() throws Exception {
		byte[][] dados = new byte[2][];
		String[][] ur = new String[2][];
		String[] nomes = {"grande.bin", "pequeno.txt"};
		for (int i = 0; i < 2; i++) {
			dados[i] = new byte[i == 0 ? 1_500_000 : 700];
			new Random(i).nextBytes(dados[i]);
			File f = new File(pasta, nomes[i]);
			Files.write(f.toPath(), dados[i]);
			ur[i] = new String[] {pasta.getPath(), nomes[i], String.valueOf(f.lastModified()), String.valueOf(dados[i].length), "null", "null", "\\Baixar", "Baixar", "null"};
		}
		new TransferenciaArquivos("admin", "admin123", E, ur);
		for (int i = 0; i < 2; i++) UploadTest.noServidor("\\Baixar", nomes[i], dados[i].length);

		GerArq g = naPasta("Baixar");
		File destino = new File(pasta, "destino");
		destino.mkdir();
		SwingUtilities.invokeAndWait(() -> g.tabela.setRowSelectionInterval(0, 1));
		SwingUtilities.invokeLater(() -> g.jButton2_actionPerformed(null));
		UploadTest.escolher(new File(destino, "x"));
		Janelas.responder("Nada a fazer");
		Janelas.responder("Nada a fazer");
		for (int i = 0; i < 2; i++) {
			File f = new File(destino, nomes[i]);
			assertArrayEquals(nomes[i], dados[i], Files.readAllBytes(f.toPath()));
			assertEquals(Long.parseLong(ur[i][2]), f.lastModified());
		}
		long baixados = ComandosArquivos.eventos(E).stream().filter(e -> e.tipo.equals("Baixados")).count();
		assertEquals(2, baixados);
	}

	// "Comentar": text, text pasted with Ctrl+V and an image go up as the file's comment history; opening it again
	// shows them from the server. The image is shrunk in the history only: the user's file stays as it was.
	@Test
	public void comentaComImagemELeDeNovo() throws Exception {
		ComandosArquivos.inserir(E, "\\Docs", "memorial.doc", "admin", 100);
		File img = new File(pasta, "foto.png");
		ImageIO.write(new BufferedImage(1900, 30, BufferedImage.TYPE_INT_RGB), "png", img);
		GerArq g = naPasta("Docs");
		SwingUtilities.invokeAndWait(() -> g.tabela.setRowSelectionInterval(0, 0));
		SwingUtilities.invokeLater(g.menuComentario::doClick);
		EditorDeTextoHistorico ed = Janelas.janela(EditorDeTextoHistorico.class);
		GerArqTest.esperarEDT();
		assertEquals("HIST_memorial.doc", ed.TEMP_DIR);
		SwingUtilities.invokeAndWait(() -> {
			ed.textPane.setText("Comentario de teste");
			Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(" colado"), null);
			ed.textPane.setCaretPosition(ed.textPane.getDocument().getLength());
			ed.textPane.getActionMap().get(ed.textPane.getInputMap().get(KeyStroke.getKeyStroke("control V"))).actionPerformed(null);
			for (KeyListener k : ed.textPane.getKeyListeners()) k.keyReleased(new KeyEvent(ed.textPane, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_A, 'a'));
		});
		SwingUtilities.invokeLater(botao(ed, "Inserir Imagem")::doClick);
		UploadTest.escolher(img);
		assertEquals(1900, ImageIO.read(img).getWidth());
		SwingUtilities.invokeLater(botao(ed, "Inserir Comentário")::doClick);
		Janelas.responder(null);
		assertEquals("Nota inserida com sucesso!", Janelas.responder(null));
		SwingUtilities.invokeLater(botao(ed, "Salvar")::doClick);
		assertEquals("Notas enviadas com sucesso!", Janelas.responder(null));
		for (long fim = System.currentTimeMillis() + 15000; !ultimo().equals("Comentou") && System.currentTimeMillis() < fim; ) Thread.sleep(100);
		assertEquals("Comentou", ultimo());

		limpar();
		SwingUtilities.invokeAndWait(() -> { g.ListaArquivos(); g.tabela.setRowSelectionInterval(0, 0); });
		assertEquals("M", g.arq[0][12]);
		SwingUtilities.invokeLater(g.menuComentario::doClick);
		GerArqTest.esperarEDT();
		EditorDeTextoHistorico de = null;
		for (Window w : Window.getWindows()) if (w != ed && w instanceof EditorDeTextoHistorico && w.isShowing()) de = (EditorDeTextoHistorico) w;
		String html = de.textPane_1.getText();
		assertTrue(html, html.contains("Comentario de teste") && html.contains("colado") && html.contains("Comentado por:"));
		assertTrue(html, html.contains("HIST_memorial.doc" + File.separator + "foto.png"));
		assertTrue(new File("HIST_memorial.doc", "foto.png").exists());
	}

	static String ultimo() {
		List<ComandosArquivos.Evento> ev = ComandosArquivos.eventos(E);
		return ev.get(ev.size() - 1).tipo;
	}

	// Geral's "Limpar Histórico" marks the listed notices seen; the next poll finds none.
	@Test
	public void limparHistoricoMarcaVisto() throws Exception {
		CAB.CadastrarUsuario("maria", "11111111111", "Maria Souza", "1", "2", "maria@example.com", "3", E);
		ComandosArquivos.inserir(E, "\\Docs", "aviso.txt", "maria", 10);
		Geral[] g = new Geral[1];
		SwingUtilities.invokeAndWait(() -> g[0] = new Geral(CAB, 0));
		for (long fim = System.currentTimeMillis() + 15000; g[0].tabela == null && System.currentTimeMillis() < fim; ) Thread.sleep(100);
		GerArqTest.esperarEDT();
		assertEquals("aviso.txt", g[0].tabela.getValueAt(0, 1));
		assertEquals("Maria Souza", g[0].arq[0][6]);
		assertEquals("Inseridos", g[0].arq[0][13]);
		SwingUtilities.invokeAndWait(() -> g[0].tabela.selectAll());
		SwingUtilities.invokeLater(() -> g[0].jButton8_actionPerformed(null));
		assertEquals("1 aviso(s) marcado(s) como visto(s) !!!", Janelas.responder(null));
		for (long fim = System.currentTimeMillis() + 15000; !g[0].jLabel11.isVisible() && System.currentTimeMillis() < fim; ) Thread.sleep(200);
		assertTrue(g[0].jLabel11.isVisible());
		assertEquals("Nao Existe Arquivo", g[0].arq[0][0]);
	}
}
