package cyberel;

import static org.junit.Assert.*;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/** The admin screens: subjects, standard sub-folders, typology, users' grants, notice e-mails. */
public class AssuntosTest {
	static final String E = "Empresa Modelo";
	static ConexaoADMBeckup CAB;

	@BeforeClass
	public static void servidor() throws Exception {
		ServidorDeTeste.iniciar();
		CAB = ServidorDeTeste.entrar("admin", "admin123");
	}

	@After
	public void fechar() throws Exception {
		SwingUtilities.invokeAndWait(() -> { for (Window w : Window.getWindows()) w.dispose(); });
	}

	/** Clicks on the EDT without waiting (the handler may open dialogs). */
	static void clicar(AbstractButton b) { SwingUtilities.invokeLater(b::doClick); }

	static void esperarEDT() throws Exception { SwingUtilities.invokeAndWait(() -> { }); }

	static AbstractButton botao(Window w, String texto) {
		return Janelas.achar(w, AbstractButton.class, b -> texto.equals(b.getText()));
	}

	static Object campo(Object o, String nome) throws Exception {
		java.lang.reflect.Field f = o.getClass().getDeclaredField(nome);
		f.setAccessible(true);
		return f.get(o);
	}

	static void duploClique(JList l, int i) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			l.setSelectedIndex(i);
			for (java.awt.event.MouseListener m : l.getMouseListeners())
				m.mousePressed(new MouseEvent(l, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 2, false));
		});
	}

	static GerenciadorPastas gerenciador() throws Exception {
		GerenciadorPastas[] G = new GerenciadorPastas[1];
		SwingUtilities.invokeAndWait(() -> G[0] = new GerenciadorPastas(E, "admin", "admin123", CAB));
		return G[0];
	}

	// Gerenciador de Assuntos: a new generic subject, a sub-subject inside it, and the usage figures.
	@Test
	public void criaAssuntoESubAssunto() throws Exception {
		GerenciadorPastas G = gerenciador();
		SwingUtilities.invokeAndWait(() -> { G.TNUM.setText("10"); G.TASS.setText("Contratos"); });
		clicar(G.jButton2);
		Janelas.responder("Sim");
		Janelas.responder("Genérico");
		esperarEDT();
		assertEquals("Assunto Cadastrado com Exito !!!", G.jLabel3.getText());
		assertEquals("Contratos", G.AUX[0][1]);
		duploClique(G.jList1, 0);
		assertEquals("\\Contratos", G.TCAM.getText());
		SwingUtilities.invokeAndWait(() -> G.TASS.setText("Aditivos"));
		clicar(G.jButton1);
		Janelas.responder("Sim");
		esperarEDT();
		assertEquals("Assunto Cadastrado com Exito !!!", G.jLabel3.getText());
		assertEquals(Arrays.asList("null", "Aditivos", "\\Contratos", "10", "0"), Arrays.asList(G.AUX[0]));
		SwingUtilities.invokeAndWait(G.jButton11::doClick);
		assertEquals("2", G.jLabel11.getText());
		assertEquals("1000 MB", G.jLabel15.getText());
	}

	// A pre-defined subject: its CODE can be typed at the root, and the subject is created with type 2.
	@Test
	public void assuntoPreDefinidoComCodigo() throws Exception {
		GerenciadorPastas G = gerenciador();
		JTextField cod = (JTextField) campo(G, "TCOD");
		assertTrue(cod.isEnabled());
		SwingUtilities.invokeAndWait(() -> { G.TNUM.setText("80"); G.TASS.setText("Normas"); cod.setText("05"); });
		clicar(G.jButton2);
		Janelas.responder("Sim");
		Janelas.responder("Pré Definido");
		esperarEDT();
		assertEquals("Assunto Cadastrado com Exito !!!", G.jLabel3.getText());
		for (String[] r : CAB.ListarDir(E, "\\")) if (r[1].equals("Normas")) assertEquals("2", r[4]);
	}

	// A number already in use is refused before anything is created.
	@Test
	public void numeroJaUsadoRecusado() throws Exception {
		CAB.CadastrarAssunto(E, "Obras", "Obras", "\\", "60", 0, "#");
		GerenciadorPastas G = gerenciador();
		SwingUtilities.invokeAndWait(() -> { G.TNUM.setText("60"); G.TASS.setText("Outro"); });
		clicar(G.jButton2);
		Janelas.responder("Sim");
		Janelas.responder("Genérico");
		assertEquals("O Numero já existe !!!", Janelas.responder(null));
		esperarEDT();
		for (String[] r : CAB.ListarDir(E, "\\")) assertNotEquals("Outro", r[1]);
	}

	// Gerenciar Assuntos Padronizados: the standard sub-folders are saved for the company.
	@Test
	public void padraoDeSubAssuntosSalvo() throws Exception {
		padraoarq[] P = new padraoarq[1];
		SwingUtilities.invokeAndWait(() -> P[0] = new padraoarq("admin", "admin123", E, CAB));
		SwingUtilities.invokeAndWait(() -> {
			try {
				((JTextField) campo(P[0], "TFid")).setText("01");
				((JTextField) campo(P[0], "TFdesc")).setText("Atas de reunião");
				((JTextField) campo(P[0], "TFassunto")).setText("Atas");
			} catch (Exception e) { throw new AssertionError(e); }
			botao(P[0], "ADD").doClick();
		});
		clicar(botao(P[0], "Salvar"));
		assertEquals("Padrão de Sub Assuntos Salvo com Exito !!!", Janelas.responder(null));
		assertEquals(Arrays.asList("01:Atas de reunião:Atas"), Arrays.asList(CAB.PadraoDeSubArquivos(E)));
	}

	// Tipologia de Arquivos: a separator typology, validated and saved, is what "Enviar Direto" applies.
	@Test
	public void tipologiaSalvaEAplicada() throws Exception {
		TipologiaDeArquivos[] T = new TipologiaDeArquivos[1];
		SwingUtilities.invokeAndWait(() -> T[0] = new TipologiaDeArquivos("admin", "admin123", E, CAB));
		SwingUtilities.invokeAndWait(() -> {
			try {
				((JTextField) campo(T[0], "Tcod")).setText("S2D0");
			} catch (Exception e) { throw new AssertionError(e); }
			botao(T[0], "ADICIONAR").doClick();
		});
		clicar(botao(T[0], "Validar T1"));
		assertEquals("PADRÃO T1 validado !!!", Janelas.responder(null));
		clicar(botao(T[0], "Salvar"));
		Janelas.responder("SIM");
		assertEquals("Tipologia Salva com Exito !!!", Janelas.responder(null));
		CAB.CadastrarAssunto(E, "Projetos", "Projetos", "\\", "20", 1, "#");
		assertEquals(Arrays.asList("\\Projetos", "Erro1"),
				Arrays.asList(CAB.PastaLocalArquivos(E, new String[] {"20-Planta baixa.dwg", "Planta.dwg"})));
	}

	// Permissão de Usuários: a user granted one subject reaches only that one.
	@Test
	public void usuarioLiberadoVeSoOAssunto() throws Exception {
		CAB.CadastrarUsuario("joao", "00100000000", "Joao", "1", "2", "joao@example.com", "1", E);
		CAB.AlterarSenhaPeloADM("joao", "joao123");
		CAB.CadastrarAssunto(E, "Vendas", "Vendas", "\\", "30", 0, "#");
		CAB.CadastrarAssunto(E, "Compras", "Compras", "\\", "40", 0, "#");
		GerenciadorUsuarioPasta[] G = new GerenciadorUsuarioPasta[1];
		SwingUtilities.invokeAndWait(() -> G[0] = new GerenciadorUsuarioPasta(E, "admin", "admin123", CAB));
		GerenciadorUsuarioPasta U = G[0];
		SwingUtilities.invokeAndWait(U.jButton9::doClick);
		int joao = -1, vendas = -1;
		for (int i = 0; i < U.USU.length; i++) if (U.USU[i][1].equals("joao")) joao = i;
		for (int i = 0; i < U.AUX.length; i++) if (U.AUX[i][1].equals("Vendas")) vendas = i;
		int j = joao, v = vendas;
		SwingUtilities.invokeAndWait(() -> { U.jList2.setSelectedIndex(j); U.jList1.setSelectedIndex(v); });
		clicar(U.jButton6);
		Janelas.responder("Sim");
		esperarEDT();
		assertEquals("Assunto \\Vendas liberado para joao", U.jList4.getModel().getElementAt(0));
		duploClique(U.jList2, j);
		assertEquals(1, U.AUXU.length);
		assertEquals("Vendas", U.AUXU[0][0]);
		ConexaoADMBeckup J = new ConexaoADMBeckup();
		assertTrue(J.Conectar("joao", "joao123"));
		String[][] dir = J.ListarDir(E, "\\");
		assertEquals(1, dir.length);
		assertEquals("Vendas", dir[0][1]);
		J.Desconectar();
	}

	// Envio de Email: two notice addresses picked from the users are saved for the company.
	@Test
	public void doisEmailsDeAvisoSalvos() throws Exception {
		CAB.CadastrarUsuario("maria", "00000000000", "Maria", "1", "2", "maria@example.com", "1", E);
		EmpresaEmail[] M = new EmpresaEmail[1];
		SwingUtilities.invokeAndWait(() -> M[0] = new EmpresaEmail("admin", "admin123", E, CAB));
		JList usuarios = (JList) campo(M[0], "usuarios");
		SwingUtilities.invokeAndWait(() -> {
			usuarios.setSelectionInterval(0, usuarios.getModel().getSize() - 1);
			botao(M[0], "Adicionar").doClick();
		});
		clicar(botao(M[0], "Salvar"));
		assertEquals(usuarios.getModel().getSize() + " Email(s) de Notificação Salvo(s) com Exito !!!", Janelas.responder(null));
		assertTrue(Arrays.asList(CAB.EmailEmpresa(E)).containsAll(Arrays.asList("admin", "maria")));
	}
}
