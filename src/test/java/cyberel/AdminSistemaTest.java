package cyberel;

import static org.junit.Assert.*;

import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** As entradas de sistema do GerenciadorMaster (administrador geral) contra o servidor substituto. */
public class AdminSistemaTest {
	ConexaoADMBeckup CAB;
	GerenciadorMaster GM;

	@Before
	public void iniciar() throws Exception {
		ServidorDeTeste.iniciar();
	}

	@After
	public void fechar() throws Exception {
		InfoDados.Versao = "2024-R1";
		for (Window w : Window.getWindows()) SwingUtilities.invokeAndWait(w::dispose);
		if (CAB != null) CAB.Desconectar();
	}

	/** Entra como o LoginSimples (com Atualizar) e abre o Gerenciador. */
	void abrirGerenciador() throws Exception {
		CAB = ServidorDeTeste.entrar("admin", "admin123");
		assertTrue(CAB.Atualizado());
		SwingUtilities.invokeAndWait(() -> GM = new GerenciadorMaster(CAB, "admin", "admin123", null));
	}

	void clicar(String texto) throws Exception {
		JButton b = Janelas.achar(GM.getContentPane(), JButton.class, x -> texto.equals(x.getText()));
		SwingUtilities.invokeLater(b::doClick);
	}

	/** A tabela da ListaDadados que tem esta coluna 0 (espera ela abrir). */
	JTable lista(String coluna0, int colunas) throws Exception {
		long fim = System.currentTimeMillis() + 15000;
		while (System.currentTimeMillis() < fim) {
			for (Window w : Window.getWindows()) {
				if (!(w instanceof JFrame) || !w.isShowing()) continue;
				JTable t = Janelas.achar((JFrame) w, JTable.class, x -> x.getColumnCount() == colunas && x.getColumnName(0).equals(coluna0));
				if (t != null) return t;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("a lista não abriu");
	}

	@Test
	public void usuariosOnLineMostraQuemEstaConectado() throws Exception {
		abrirGerenciador();
		clicar("Usuários OnLine");
		JTable t = lista("Nome", 3);
		assertEquals(1, t.getRowCount());
		assertEquals("Administrador", t.getValueAt(0, 0));
		assertEquals("Empresa Modelo", t.getValueAt(0, 1));
		assertTrue(t.getValueAt(0, 2).toString().startsWith(new Ferramentas().Data(System.currentTimeMillis()).substring(0, 10)));
	}

	@Test
	public void ativarAtualizacaoPedeAtualizarAoClienteAntigo() throws Exception {
		InfoDados.Versao = "2023-R6";
		abrirGerenciador();
		clicar("Listar");
		assertEquals(0, lista("Nome", 4).getRowCount());
		for (Window w : Window.getWindows()) if (w != GM) SwingUtilities.invokeAndWait(w::dispose);
		clicar("Ativar Atualização");
		assertEquals("Deseja realmente ativar a atualização ?", Janelas.responder("Sim"));
		assertTrue(Janelas.responder(null).contains("2024-R1"));
		assertFalse(CAB.Atualizado());
		clicar("Listar");
		JTable t = lista("Nome", 4);
		assertEquals(1, t.getRowCount());
		assertEquals("admin", t.getValueAt(0, 2));
	}
}
