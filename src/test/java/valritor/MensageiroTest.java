package valritor;

import static org.junit.Assert.*;

import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import cyberel.Janelas;
import cyberel.ServidorDeTeste;
import servidor.Dados;

/** O mensageiro com dois logins salvos nesta máquina (admin e maria), um canal MENSSAGEM no substituto. */
public class MensageiroTest {

	@Test
	public void mensagemChegaAoOutroEStatusMuda() throws Exception {
		assertTrue("sem bandeja do sistema no display (trayer)", java.awt.SystemTray.isSupported());
		ServidorDeTeste.iniciar();
		Dados.Usuario maria = new Dados.Usuario();
		maria.id = Dados.novoId();
		maria.login = "maria"; maria.senha = "maria123"; maria.nome = "Maria Souza"; maria.empresa = "Empresa Modelo";
		// Abel never logs in: he stays offline, after whoever is online
		Dados.Usuario abel = new Dados.Usuario();
		abel.id = Dados.novoId();
		abel.login = "abel"; abel.senha = "abel123"; abel.nome = "Abel"; abel.empresa = "Empresa Modelo";
		synchronized (Dados.class) { Dados.USUARIOS.add(maria); Dados.USUARIOS.add(abel); }
		Vector<String> conf = new Vector<>(), logins = new Vector<>();
		conf.add("0000");
		for (String s : new String[] {"admin", "admin123", "maria", "maria123"})
			logins.add(cod(s, logins.size() % 2 == 0 ? 3 : 7, logins.size() % 2 == 0 ? 8 : 5));
		new cyberel.EscreveArquivos().grava(conf, "conf.gal");
		new cyberel.EscreveArquivos().grava(logins, "ossl.gal");

		// como ValriTor.main, sem os avisos de arquivos
		new cyberel.AlocarMemoria().Alocar();
		new InfoDados(cyberel.InfoDados.VA);
		InfoDados.DDSMs = new GerOnMsn(cyberel.InfoDados.VA);
		InfoDados.M = new Mini();

		JList lista = esperar(() -> Janelas.achar(InfoDados.DDSMs.multiin, JList.class, l -> l.getModel().getSize() == 2));
		assertEquals("Maria Souza", lista.getModel().getElementAt(0));
		assertTrue(esperar(() -> icone(lista)).endsWith("Sonline.png"));
		SwingUtilities.invokeAndWait(() -> {
			InfoDados.M.DDSMs();
			lista.setSelectedIndex(0);
			lista.dispatchEvent(new MouseEvent(lista, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 2, false));
		});
		SMC paraMaria = Janelas.janela(SMC.class);
		assertEquals("Maria Souza", paraMaria.getTitle());
		enviar(paraMaria, "Bom dia, Maria");
		// chega pelo canal ao painel da maria, que abre a conversa com o remetente
		SMC daMaria = esperar(() -> {
			for (java.awt.Window w : java.awt.Window.getWindows())
				if (w instanceof SMC && w.isShowing() && ((SMC) w).getTitle().equals("Administrador")) return (SMC) w;
			return null;
		});
		esperar(() -> Janelas.achar(daMaria, JEditorPane.class, p -> !p.isEditable() && p.getText().contains("Administrador -&gt; Bom dia, Maria")));

		SwingUtilities.invokeAndWait(() -> Janelas.achar(InfoDados.DDSMs.multiin, JComboBox.class, null).setSelectedItem("Ocupado"));
		SwingUtilities.invokeAndWait(InfoDados.DDSMs.pro::doClick);
		JList daMariaLista = esperar(() -> Janelas.achar(InfoDados.DDSMs.multiin, JList.class, l -> l.getModel().getSize() == 2 && "Administrador".equals(l.getModel().getElementAt(0))));
		esperar(() -> icone(daMariaLista).endsWith("Socupado.png") ? true : null);

		// Offline, the admin goes after Abel in Maria's list: his history and his open chat go with him
		SwingUtilities.invokeAndWait(() -> {
			InfoDados.DDSMs.ant.doClick();
			Janelas.achar(InfoDados.DDSMs.multiin, JComboBox.class, null).setSelectedItem("OffLine");
		});
		esperar(() -> "Abel".equals(daMariaLista.getModel().getElementAt(0)) ? true : null);
		enviar(paraMaria, "Tudo bem?");
		esperar(() -> Janelas.achar(daMaria, JEditorPane.class, p -> !p.isEditable() && p.getText().contains("Tudo bem?")));
		assertTrue(Janelas.achar(daMaria, JEditorPane.class, p -> !p.isEditable()).getText().contains("Bom dia, Maria"));
		enviar(daMaria, "Tudo, e você?");
		esperar(() -> Janelas.achar(paraMaria, JEditorPane.class, p -> !p.isEditable() && p.getText().contains("Tudo, e voc")));
	}

	@After
	public void limpar() {
		for (String f : new String[] {"conf.gal", "ossl.gal", "ddscod"}) new File(f).delete();
	}

	/** Escreve o texto na conversa e aperta o botão de enviar dela (no EDT). */
	static void enviar(SMC conversa, String texto) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			Janelas.achar(conversa, JEditorPane.class, JEditorPane::isEditable).setText(texto);
			Janelas.achar(conversa, JButton.class, b -> b.getIcon() != null && b.getIcon().toString().endsWith("enviarmenssagem.png")).doClick();
		});
	}

	/** A codificação dos logins salvos (login: 3c+8, senha: 7c+5). */
	static String cod(String s, int a, int b) {
		char[] c = s.toCharArray();
		for (int i = 0; i < c.length; i++) c[i] = (char) (c[i] * a + b);
		return new String(c);
	}

	/** O ícone de status da linha 0, como a lista o desenha (no EDT). */
	static String icone(JList lista) {
		return ((ImageIcon) ((JLabel) lista.getCellRenderer()
				.getListCellRendererComponent(lista, lista.getModel().getElementAt(0), 0, false, false)).getIcon()).getDescription();
	}

	/** Repete no EDT até dar algo não nulo (20 s). */
	static <T> T esperar(Callable<T> c) throws Exception {
		AtomicReference<T> r = new AtomicReference<>();
		for (long fim = System.currentTimeMillis() + 20000; System.currentTimeMillis() < fim; Thread.sleep(100)) {
			SwingUtilities.invokeAndWait(() -> { try { r.set(c.call()); } catch (Exception e) { } });
			if (r.get() != null) return r.get();
		}
		throw new AssertionError("não aconteceu a tempo");
	}
}
