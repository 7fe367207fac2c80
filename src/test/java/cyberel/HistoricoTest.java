package cyberel;

import static org.junit.Assert.*;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import servidor.ComandosArquivos;

/** O relatório de histórico (HistoricoCliente, Historico) e o log de operações (HistOpe) contra o servidor substituto. */
public class HistoricoTest {
	ConexaoADMBeckup CAB;
	HistoricoCliente HC;

	@Before
	public void iniciar() throws Exception {
		ServidorDeTeste.iniciar();
		CAB = ServidorDeTeste.entrar("admin", "admin123");
		assertEquals("Assunto Cadastrado com Exito !!!", CAB.CadastrarAssunto("Empresa Modelo", "Obra A", "Obra A", "\\", "1", 0, "#"));
		assertEquals("Assunto Cadastrado com Exito !!!", CAB.CadastrarAssunto("Empresa Modelo", "Obra B", "Obra B", "\\", "2", 0, "#"));
	}

	@After
	public void fechar() throws Exception {
		for (Window w : Window.getWindows()) SwingUtilities.invokeAndWait(w::dispose);
		CAB.Desconectar();
		new File("dds.html").delete();
	}

	/** Abre o HistoricoCliente, muda os campos e aperta "Gerar Histórico"; devolve o HTML da ListaHTMLS. */
	String gerar(Runnable campos) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			HC = new HistoricoCliente("admin", "admin123", CAB);
			HC.show();
			campos.run();
			HC.jButton1.doClick();
		});
		return Janelas.janela(ListaHTMLS.class).V;
	}

	// The report's date calendar: going from January 2026 to April, the cell after April 30 is empty;
	// a date set by text replaces the month box and days instead of adding a second set.
	@Test
	public void calendarioSemDiaDoMesAnterior() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			HC = new HistoricoCliente("admin", "admin123", CAB);
			HC.JCC.setDate(2026, 0, 1);
			Janelas.achar(HC.JCC, JComboBox.class, c -> c.getItemCount() == 12).setSelectedIndex(3);
		});
		assertEquals("30", HC.JCC.labs[4][4].getText());
		assertEquals("", HC.JCC.labs[4][5].getText());
		SwingUtilities.invokeAndWait(() -> HC.JCC.setData("2026-02-10"));
		assertEquals(2, HC.JCC.getComponentCount());
	}

	@Test
	public void relatorioDeUmAssunto() throws Exception {
		long a = ComandosArquivos.inserir("Empresa Modelo", "\\Obra A", "planta.dwg", "admin", 10);
		ComandosArquivos.inserir("Empresa Modelo", "\\Obra B", "memorial.doc", "admin", 10);
		String r = CAB.BloquearArquivo("Administrador", "Empresa Modelo", new String[] {"\\Obra A"}, new String[] {"planta.dwg"}, new int[] {(int) a}, "1");
		assertTrue(r, r.startsWith("1 "));
		String html = gerar(() -> {
			HC.jTextField1.setText("Obra A");
			HC.jButton2.doClick();
			assertEquals(1, HC.jList1.getModel().getSize());
			HC.jList1.setSelectedIndex(0);
			HC.jCheckBox6.setSelected(false);
		});
		assertTrue(html.contains("Arquivos Inseridos no Sistema"));
		assertTrue(html.contains("Arquivos Bloqueados no Sistema"));
		assertTrue(html.contains("planta.dwg"));
		assertFalse(html.contains("memorial.doc"));
		assertFalse(html.contains("Não Existe Informação"));
		assertEquals(html, String.join("", Files.readAllLines(new File("dds.html").toPath(), java.nio.charset.Charset.defaultCharset())));
	}

	@Test
	public void periodoSemNadaMostraQueNaoExiste() throws Exception {
		ComandosArquivos.inserir("Empresa Modelo", "\\Obra A", "planta.dwg", "admin", 10);
		String html = gerar(() -> {
			HC.jFormattedTextField1.setText("01012020");
			HC.jFormattedTextField2.setText("31122020");
		});
		assertTrue(html.contains("Não Existe Informação para os dados Especificados"));
		assertFalse(html.contains("planta.dwg"));
	}

	@Test
	public void logDeOperacoesBuscaEDetalhe() throws Exception {
		HistOpe[] H = new HistOpe[1];
		SwingUtilities.invokeAndWait(() -> {
			H[0] = new HistOpe("admin", "admin123", "Empresa Modelo", CAB);
			H[0].show();
			H[0].jButton1.doClick();
		});
		JTable t = H[0].tabela;
		assertEquals(2, t.getRowCount());
		assertEquals("CadastrarAssunto", t.getValueAt(0, 0));
		assertEquals("Administrador", t.getValueAt(0, 1));
		assertEquals("admin", t.getValueAt(0, 4));
		SwingUtilities.invokeAndWait(() -> {
			H[0].jTextField1.setText("obra b");
			H[0].jButton2.doClick();
			H[0].tabela.setRowSelectionInterval(0, 0);
			H[0].jButton3.doClick();
		});
		assertEquals(1, H[0].tabela.getRowCount());
		assertTrue(H[0].tabela.getValueAt(0, 2).toString().contains("\\Obra B"));
		Janelas.janela(Listagem.class);
	}
}
