package cyberel;

import static org.junit.Assert.*;

import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import servidor.Dados;

/** Registration menu (Gerenciador → Cadastros): new users and companies, against the in-process stand-in. */
public class CadastroTest {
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

	/** Gerenciador → Cadastros → the menu entry with this text. */
	static void abrir(String entrada) throws Exception {
		SwingUtilities.invokeAndWait(() -> new GerenciadorMaster(CAB, "admin", "admin123", null).jButton4.doClick());
		MenuCadastro M = Janelas.janela(MenuCadastro.class);
		SwingUtilities.invokeAndWait(() -> Janelas.achar(M, javax.swing.JButton.class, b -> entrada.equals(b.getText())).doClick());
	}

	static void preencherUsuario(CadastroADM C, String login) {
		C.jTextField5.setText("Ana " + login);
		C.jTextField2.setText(login);
		C.jTextField6.setText("123456789");
		C.jFormattedTextField2.setText("39053344705");
		C.jTextField7.setText(login + "@example.com");
		C.jTextField9.setText("2199998888");
		C.jCheckBox2.setSelected(true);
	}

	static void escolherEmpresa(CadastroADM C, String busca) {
		C.jTextField1.setText(busca);
		C.jButton1.doClick();
		C.tabela.setRowSelectionInterval(0, 0);
		C.jButton3.doClick();
	}

	@Test
	public void cadastraUsuarioQueEntraComASenhaDada() throws Exception {
		abrir("Cadastro de Usuarios");
		CadastroADM C = Janelas.janela(CadastroADM.class);
		SwingUtilities.invokeAndWait(() -> {
			preencherUsuario(C, "ana");
			escolherEmpresa(C, "modelo");
			C.jButton2.doClick();
		});
		Matcher m = Pattern.compile("Usuario Cadastrado com Exito !!! Senha: (\\d{6})").matcher(C.jLabel11.getText());
		assertTrue(C.jLabel11.getText(), m.matches());
		Dados.Usuario u = Dados.usuario("ana");
		assertEquals("Empresa Modelo", u.empresa);
		assertEquals("01000000000", u.restricoes);
		assertEquals("390.533.447-05", u.cpf);
		assertTrue(new ConexaoADMBeckup().Conectar("ana", m.group(1)));
	}

	@Test
	public void cadastraEmpresaComLogo() throws Exception {
		assertTrue(InfoDados.R[0][6]);
		abrir("Cadastro de Empresas");
		CadastroEmpresa E = Janelas.janela(CadastroEmpresa.class);
		File logo = new File("logo-teste.png");
		ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", logo);
		try {
			SwingUtilities.invokeAndWait(() -> {
				E.jTextField1.setText("Beta SA");
				E.jFormattedTextField2.setText("12345678000190");
				E.jTextField2.setText("D:\\Dados\\Beta");
				E.jTextField3.setText("Rua Um");
				E.jTextField4.setText("10");
				E.jTextField5.setText("Sala 2");
				E.jFormattedTextField1.setText("20040020");
				E.jTextField6.setText("2122223333");
				E.jTextField7.setText("beta@example.com");
				E.jTextField8.setText("500");
				// what double-clicking the logo does once a file is chosen
				E.DirImagem = logo.getPath();
				E.AtualizarImagem();
				E.jButton2.doClick();
			});
		} finally {
			logo.delete();
		}
		assertEquals("Empresa Cadastrada com Exito !!!", E.jLabel5.getText());
		Dados.Empresa e = Dados.empresa("Beta SA");
		assertEquals("12.345.678/0001-90", e.cnpj);
		assertEquals("D:\\Dados\\Beta", e.pasta);
		// the logo a user of the company gets at login
		assertArrayEquals(E.logoByte, CAB.ReceberFotoBanco("Beta SA"));
	}

	// Without a company chosen the client can't send the empty field: it reconnects, nothing is registered,
	// and the same window registers once the company is chosen.
	@Test
	public void campoVazioNaoCadastraEAJanelaSegueUsavel() throws Exception {
		abrir("Cadastro de Usuarios");
		CadastroADM C = Janelas.janela(CadastroADM.class);
		SwingUtilities.invokeAndWait(() -> {
			preencherUsuario(C, "bia");
			C.jButton2.doClick();
		});
		assertFalse(String.valueOf(C.jLabel11.getText()).startsWith("Usuario Cadastrado"));
		assertNull(Dados.usuario("bia"));
		SwingUtilities.invokeAndWait(() -> {
			escolherEmpresa(C, "modelo");
			C.jButton2.doClick();
		});
		assertTrue(C.jLabel11.getText().startsWith("Usuario Cadastrado com Exito"));
		assertNotNull(Dados.usuario("bia"));
	}
}
