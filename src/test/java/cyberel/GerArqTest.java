package cyberel;

import static org.junit.Assert.*;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import servidor.ComandosArquivos;

/** GerArq, the company's file browser ("Navegador"), against the stand-in. */
public class GerArqTest {
	static final String E = "Empresa Modelo";
	static ConexaoADMBeckup CAB;

	@BeforeClass
	public static void servidor() throws Exception {
		ServidorDeTeste.iniciar();
		CAB = ServidorDeTeste.entrar("admin", "admin123");
		CAB.CadastrarAssunto(E, "Docs", "Docs", "\\", "1", 0, "#");
		CAB.CadastrarAssunto(E, "null", "Atas", "\\Docs", "1", 0, "#");
		CAB.CadastrarAssunto(E, "Projetos", "Projetos", "\\", "2", 0, "#");
	}

	@After
	public void fechar() throws Exception {
		SwingUtilities.invokeAndWait(() -> { for (Window w : Window.getWindows()) w.dispose(); });
	}

	/** Logs in as LoginSimples does: the one slot gets the user's restrictions (R) and data (DU). */
	static GerArq abrir(ConexaoADMBeckup C) throws Exception {
		GerArq[] g = new GerArq[1];
		SwingUtilities.invokeAndWait(() -> g[0] = new GerArq("admin", "admin123", C));
		return g[0];
	}

	static void esperarEDT() throws Exception { SwingUtilities.invokeAndWait(() -> { }); }

	static void duploClique(JList l, int i) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			l.setSelectedIndex(i);
			for (java.awt.event.MouseListener m : l.getMouseListeners())
				m.mousePressed(new MouseEvent(l, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 2, false));
		});
	}

	static List<Object> itens(JList l) {
		List<Object> r = new ArrayList<>();
		for (int i = 0; i < l.getModel().getSize(); i++) r.add(l.getModel().getElementAt(i));
		return r;
	}

	/** Selects table row i, runs the action (it asks first) and answers "Sim"; returns the server's reply shown. */
	static String acao(GerArq g, int i, Consumer<ActionEvent> botao) throws Exception {
		SwingUtilities.invokeAndWait(() -> g.tabela.setRowSelectionInterval(i, i));
		SwingUtilities.invokeLater(() -> botao.accept(null));
		Janelas.responder("Sim");
		String r = Janelas.responder(null);
		esperarEDT();
		return r;
	}

	// Browse the subject tree into a folder and list its files; search subjects and files from the root.
	@Test
	public void navegaEProcura() throws Exception {
		ComandosArquivos.inserir(E, "\\Docs\\Atas", "ata-marco.txt", "admin", 120);
		ComandosArquivos.inserir(E, "\\Projetos", "plano.pdf", "admin", 3000);
		GerArq g = abrir(CAB);
		assertEquals(List.of("Projetos", "Docs"), itens(g.jList1));
		duploClique(g.jList1, 1);
		assertEquals(List.of("Atas"), itens(g.jList1));
		duploClique(g.jList1, 0);
		assertEquals("\\Docs\\Atas", g.jLabel3.getText());
		assertEquals(1, g.tabela.getRowCount());
		assertEquals("ata-marco.txt", g.tabela.getValueAt(0, 0));
		SwingUtilities.invokeAndWait(() -> { g.jButton7_actionPerformed(null); g.jButton7_actionPerformed(null); });
		assertEquals("\\", g.jLabel3.getText());

		SwingUtilities.invokeAndWait(() -> g.jTextField1.setText("PLANO"));
		SwingUtilities.invokeLater(() -> g.jButton8_actionPerformed(null));
		Janelas.responder("Arquivo");
		esperarEDT();
		assertEquals(1, g.tabela.getRowCount());
		assertEquals("plano.pdf", g.tabela.getValueAt(0, 0));
		assertEquals("3 Kb", g.tabela.getValueAt(0, 2));
		// sorting by size takes sizes over 2 GB
		for (ComandosArquivos.Arquivo a : ComandosArquivos.arquivos(E)) if (a.nome.equals("plano.pdf")) a.tamanho = 3_000_000_000L;
		SwingUtilities.invokeLater(() -> g.jButton8_actionPerformed(null));
		Janelas.responder("Arquivo");
		SwingUtilities.invokeAndWait(g.menuTama::doClick);
		assertEquals("3000000 Kb", g.tabela.getValueAt(0, 2));

		SwingUtilities.invokeAndWait(() -> g.jTextField1.setText("Proj"));
		SwingUtilities.invokeLater(() -> g.jButton8_actionPerformed(null));
		Janelas.responder("Assunto");
		esperarEDT();
		assertEquals(List.of("Projetos"), itens(g.jList1));
	}

	// Entering a folder: its sub-folders keep the chosen order, and a user without the upload
	// permission gets no upload button in a folder that takes files.
	@Test
	public void entrarNaPastaSegueOrdemEPermissao() throws Exception {
		CAB.CadastrarAssunto(E, "null", "Antigas", "\\Docs\\Atas", "1", 0, "#");
		CAB.CadastrarAssunto(E, "null", "Novas", "\\Docs\\Atas", "1", 0, "#");
		CAB.CadastrarUsuario("leo", "11011111111", "Leo", "1", "2", "leo@example.com", "1", E);
		CAB.AlterarSenhaPeloADM("leo", "leo123");
		ConexaoADMBeckup L = ServidorDeTeste.entrar("leo", "leo123");
		try {
			GerArq[] g = new GerArq[1];
			SwingUtilities.invokeAndWait(() -> g[0] = new GerArq("leo", "leo123", L));
			assertFalse(g[0].jButton3.isEnabled());
			duploClique(g[0].jList1, 1);
			duploClique(g[0].jList1, 0);
			assertEquals("\\Docs\\Atas", g[0].jLabel3.getText());
			assertEquals(List.of("Novas", "Antigas"), itens(g[0].jList1));
			assertFalse(g[0].jButton3.isEnabled());
		} finally {
			CAB = ServidorDeTeste.entrar("admin", "admin123");
		}
	}

	// Lock, a refused delete of the locked file, unlock, the history, then delete: the listing follows each step.
	@Test
	public void acoesFicamNoHistorico() throws Exception {
		ComandosArquivos.inserir(E, "\\Projetos", "cronograma.xls", "admin", 500);
		GerArq g = abrir(CAB);
		duploClique(g.jList1, 0);
		assertEquals("1 arquivo(s) bloqueado(s) com sucesso !!!", acao(g, 0, g::jButton4_actionPerformed));
		assertEquals("Bloqueado", g.arq[0][10]);
		assertEquals("Nenhum arquivo apagado !!!\ncronograma.xls: está bloqueado", acao(g, 0, g::jButton6_actionPerformed));
		assertEquals("1 arquivo(s) desbloqueado(s) com sucesso !!!", acao(g, 0, g::jButton5_actionPerformed));
		assertEquals("null", g.arq[0][10]);

		SwingUtilities.invokeAndWait(() -> { g.tabela.setRowSelectionInterval(0, 0); g.menuHist.doClick(); });
		JTable h = null;
		for (Window w : Window.getWindows())
			if (w.isShowing() && h == null) h = Janelas.achar(w, JTable.class, t -> t.getColumnCount() == 3 && t.getColumnName(1).equals("Tipo"));
		assertNotNull(h);
		assertEquals(3, h.getRowCount());
		assertEquals("Inserido", h.getValueAt(0, 1));
		assertEquals("Bloqueado", h.getValueAt(1, 1));
		assertEquals("Desbloqueado", h.getValueAt(2, 1));
		assertEquals("Administrador", h.getValueAt(2, 0));

		assertEquals("1 arquivo(s) apagado(s) com sucesso !!!", acao(g, 0, g::jButton6_actionPerformed));
		assertEquals("0", g.arq[0][3]);
		List<ComandosArquivos.Evento> ev = ComandosArquivos.eventos(E);
		assertEquals("Apagado", ev.get(ev.size() - 1).tipo);
	}
}
