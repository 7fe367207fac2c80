package cyberel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JMenuBar;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import servidor.Dados;

/** Correio interno: Email (nova e resposta) e DDSMail (recebidos, lido, procurar) contra o servidor substituto. */
public class EmailTest {
	static final String EMP = "Empresa Modelo";
	static ConexaoADMBeckup admin, maria;

	@BeforeClass
	public static void subir() throws Exception {
		ServidorDeTeste.iniciar();
		Dados.Usuario u = new Dados.Usuario();
		u.id = Dados.novoId();
		u.login = "maria"; u.senha = "maria123"; u.nome = "Maria Souza"; u.email = "maria@example.com"; u.empresa = EMP;
		synchronized (Dados.class) { Dados.USUARIOS.add(u); }
		admin = ServidorDeTeste.entrar("admin", "admin123");
		maria = new ConexaoADMBeckup();
		maria.Conectar("maria", "maria123");
		// o logotipo que o LoginSimples grava como <login>.jpg, lido pelo DDSMail
		for (String l : new String[] {"admin", "maria"})
			ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", new File(l + ".jpg"));
	}

	@AfterClass
	public static void limpar() {
		new File("admin.jpg").delete();
		new File("maria.jpg").delete();
	}

	/** Escolhe os destinatários pelo nome na lista de usuários, preenche e envia; devolve a mensagem mostrada. */
	static String enviar(Email e, String assunto, String texto, String... nomes) throws Exception {
		for (String n : nomes)
			for (int i = 0; i < e.USU.length; i++)
				if (e.USU[i][0].equals(n)) { e.LUsuarios.setSelectedIndex(i); e.jButton1.doClick(); }
		if (assunto != null) e.TAssunto.setText(assunto);
		if (texto != null) e.Mensagem.setText(texto);
		SwingUtilities.invokeLater(e.jButton4::doClick);
		return Janelas.responder(null);
	}

	static void clicarLinha(JTable t, int linha) {
		t.setRowSelectionInterval(linha, linha);
		t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, 5, 5, 1, false));
	}

	@Test
	public void enviaLeEMarcaComoLido() throws Exception {
		Email e = new Email(EMP, "admin", "admin123", admin);
		assertEquals("Escolha ao menos um destinatário !!!", enviar(e, "Sem ninguem", "x"));
		assertEquals("Mensagem enviada", enviar(e, "Reuniao de segunda", "<b>Pauta</b> da semana", "Maria Souza", "Administrador"));

		DDSMail caixa = new DDSMail("maria", "maria123", maria, EMP);
		JTable t = Janelas.achar(caixa, JTable.class, null);
		assertEquals("Reuniao de segunda", t.getValueAt(0, 1));
		assertEquals("Administrador", t.getValueAt(0, 0));
		assertEquals("Administrador", t.getValueAt(0, 3));
		assertEquals("0", t.getValueAt(0, 4));
		clicarLinha(t, 0);
		assertEquals("1", t.getValueAt(0, 4));
		caixa.dispatchEvent(new WindowEvent(caixa, WindowEvent.WINDOW_CLOSING));
		caixa.dispose();
		String[][] r = maria.ListarEmailsRecebidos();
		assertEquals("1", r[0][4]);
		assertTrue(r[0][6].contains("Pauta"));
		assertEquals("Reuniao de segunda", admin.ListarEmailsEnviados()[0][1]);
	}

	@Test
	public void respondeAoRemetenteEAosOutros() throws Exception {
		assertEquals("Mensagem enviada", enviar(new Email(EMP, "admin", "admin123", admin), "Orcamento", "Segue o valor", "Maria Souza"));
		DDSMail caixa = new DDSMail("maria", "maria123", maria, EMP);
		JTable t = Janelas.achar(caixa, JTable.class, null);
		t.setRowSelectionInterval(0, 0);
		Janelas.achar(caixa, JButton.class, b -> "Respoder".equals(b.getText())).doClick();
		Email resp = Janelas.janela(Email.class);
		assertEquals("RE: Orcamento", resp.TAssunto.getText());
		assertEquals(1, resp.Para.size());
		assertEquals("admin", ((String[]) resp.Para.elementAt(0))[1]);
		assertTrue(resp.Mensagem.getText().contains("Segue o valor"));
		assertEquals("Mensagem enviada", enviar(resp, null, null));
		caixa.dispose();
		String[][] r = admin.ListarEmailsRecebidos();
		assertEquals("RE: Orcamento", r[0][1]);
		assertEquals("maria", r[0][9]);
		assertEquals("0", r[0][4]);
	}

	/** Depois de um Procurar que não acha o remetente, o e-mail de origem ainda é o dele. */
	@Test
	public void remetenteForaDaListaProcurada() throws Exception {
		String[] origem = new String[1];
		ConexaoADMBeckup cab = new ConexaoADMBeckup() {
			String EnviarMail(String O, String[] D, String E, String[] En, String T, String M, String[] L, boolean B, String EO) {
				origem[0] = EO;
				return super.EnviarMail(O, D, E, En, T, M, L, B, EO);
			}
		};
		cab.Conectar("maria", "maria123");
		Email e = new Email(EMP, "maria", "maria123", cab);
		e.TBusca.setText("Admin");
		e.jButton3.doClick();
		assertEquals(1, e.USU.length);
		assertEquals("Mensagem enviada", enviar(e, "Ata", "x", "Administrador"));
		assertEquals("maria@example.com", origem[0]);
	}

	@Test
	public void procuraPorAssuntoEPorDestinatario() throws Exception {
		assertEquals("Mensagem enviada", enviar(new Email(EMP, "admin", "admin123", admin), "Contrato novo", "minuta anexa", "Maria Souza"));
		assertEquals("Mensagem enviada", enviar(new Email(EMP, "admin", "admin123", admin), "Ferias", "escala", "Administrador"));
		DDSMail caixa = new DDSMail("admin", "admin123", admin, EMP);
		JMenuBar barra = Janelas.achar(caixa, JMenuBar.class, null);
		SwingUtilities.invokeLater(barra.getMenu(1).getItem(1)::doClick);
		procurar("Maria", "Enviados para");
		JTable t = Janelas.achar(caixa, JTable.class, null);
		for (int i = 0; i < t.getRowCount(); i++) assertTrue(((String) t.getValueAt(i, 0)).contains("Maria Souza"));
		assertTrue(t.getRowCount() >= 1);
		SwingUtilities.invokeLater(barra.getMenu(1).getItem(0)::doClick);
		procurar("ferias", "Assunto");
		t = Janelas.achar(caixa, JTable.class, null);
		assertEquals(1, t.getRowCount());
		assertEquals("Ferias", t.getValueAt(0, 1));
		caixa.dispose();
	}

	/** Escreve o texto no diálogo de busca do DDSMail e escolhe onde procurar. */
	static void procurar(String texto, String onde) throws Exception {
		JDialog d = Janelas.janela(JDialog.class);
		SwingUtilities.invokeAndWait(() -> Janelas.achar(d, JTextField.class, null).setText(texto));
		Janelas.responder(onde);
		Thread.sleep(300);
		SwingUtilities.invokeAndWait(() -> { });
	}
}
