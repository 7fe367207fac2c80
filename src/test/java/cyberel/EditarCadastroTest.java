package cyberel;

import static org.junit.Assert.*;

import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.Permission;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import servidor.Dados;

/** Gerenciador → Alteração de Cadastros: editing, deactivating and removing registrations. */
public class EditarCadastroTest {
	static ConexaoADMBeckup CAB;

	@BeforeClass
	public static void servidor() throws Exception {
		ServidorDeTeste.iniciar();
		CAB = ServidorDeTeste.entrar("admin", "admin123");
		byte[] logo = new RedimencionarImagem().ImgParaByte(new ImageIcon(new BufferedImage(20, 10, BufferedImage.TYPE_INT_RGB)));
		CAB.CadastrarEmpresa("Gama", "11.111.111/0001-11", "D:\\Dados\\Gama", "Rua A", "1", "Casa", "20040-020", "2111111111", "gama@example.com", "100", logo);
		for (String l : new String[] {"carla", "davi", "edu"})
			CAB.CadastrarUsuario(l, "11100000000", "Nome " + l, "1234", "390.533.447-05", l + "@example.com", "2100000000", "Gama");
	}

	@After
	public void fechar() throws Exception {
		SwingUtilities.invokeAndWait(() -> { for (Window w : Window.getWindows()) w.dispose(); });
	}

	/** EditarCadastro with company Gama selected and its users listed; the user row "login" selected if given. */
	static EditarCadastro abrir(String login) throws Exception {
		SwingUtilities.invokeAndWait(() -> new GerenciadorMaster(CAB, "admin", "admin123", null).jButton2.doClick());
		EditarCadastro E = Janelas.janela(EditarCadastro.class);
		SwingUtilities.invokeAndWait(() -> {
			E.jTextField1.setText("gam");
			E.jButton4.doClick();
			E.tabela.setRowSelectionInterval(0, 0);
			E.jButton1.doClick();
			for (int i = 0; login != null && i < E.tabela1.getRowCount(); i++)
				if (login.equals(E.tabela1.getValueAt(i, 1))) E.tabela1.setRowSelectionInterval(i, i);
		});
		return E;
	}

	static EditarUsuario editarUsuario(String login) throws Exception {
		EditarCadastro E = abrir(login);
		SwingUtilities.invokeAndWait(E.DCU::doClick);
		return Janelas.janela(EditarUsuario.class);
	}

	// With the company controls shown, a user search asks for a company until one is selected.
	@Test
	public void procuraUsuarioDaEmpresaSelecionada() throws Exception {
		SwingUtilities.invokeAndWait(() -> new GerenciadorMaster(CAB, "admin", "admin123", null).jButton2.doClick());
		EditarCadastro E = Janelas.janela(EditarCadastro.class);
		SwingUtilities.invokeAndWait(() -> { E.jTextField2.setText("carl"); E.jButton5.doClick(); });
		assertEquals("Selecione uma Empresa", E.jLabel1.getText());
		SwingUtilities.invokeAndWait(() -> {
			E.jTextField1.setText("gam");
			E.jButton4.doClick();
			E.tabela.setRowSelectionInterval(0, 0);
			E.jButton5.doClick();
		});
		assertEquals(1, E.tabela1.getRowCount());
		assertEquals("carla", E.tabela1.getValueAt(0, 1));
	}

	@Test
	public void editaUsuarioERecarrega() throws Exception {
		EditarUsuario U = editarUsuario("carla");
		assertEquals("2100000000", U.jTextField4.getText());
		SwingUtilities.invokeAndWait(() -> {
			U.jTextField4.setText("2155556666");
			U.jCheckBox4.setSelected(true);
			U.jButton2.doClick();
		});
		assertEquals("Dados Alterados com Exito !!!", U.jLabel11.getText());
		// the operator keeps his own permissions after editing someone else
		assertTrue(InfoDados.R[0][9]);
		fechar();
		EditarUsuario U2 = editarUsuario("carla");
		assertEquals("2155556666", U2.jTextField4.getText());
		assertTrue(U2.jCheckBox4.isSelected());
		assertEquals("11110000000", Dados.usuario("carla").restricoes);
	}

	@Test
	public void editaEmpresaESeuLogo() throws Exception {
		EditarCadastro E = abrir(null);
		SwingUtilities.invokeAndWait(E.DCE::doClick);
		EditarEmpresa A = Janelas.janela(EditarEmpresa.class);
		assertEquals("D:\\Dados\\Gama", A.jTextField2.getText());
		File logo = new File("logo-novo.png");
		ImageIO.write(new BufferedImage(60, 30, BufferedImage.TYPE_INT_RGB), "png", logo);
		try {
			SwingUtilities.invokeAndWait(() -> {
				A.jTextField6.setText("2177778888");
				A.DirImagem = logo.getPath();
				A.AtualizarImagem();
				A.jButton2.doClick();
			});
		} finally {
			logo.delete();
		}
		assertEquals("Dados Alterados com Exito !!!", A.jLabel5.getText());
		byte[] enviado = A.logoByte;
		fechar();
		SwingUtilities.invokeAndWait(abrir(null).DCE::doClick);
		EditarEmpresa A2 = Janelas.janela(EditarEmpresa.class);
		assertEquals("2177778888", A2.jTextField6.getText());
		assertArrayEquals(enviado, A2.logoByte);
	}

	@Test
	public void desativadoNaoEntra() throws Exception {
		EditarUsuario U = editarUsuario("davi");
		SwingUtilities.invokeAndWait(U.jButton1::doClick);
		assertEquals("Usuario Desativado", U.jLabel13.getText());
		String senha = Dados.usuario("davi").senha;
		// LoginSimples ends the program after the message: here the exit becomes an exception
		try (InputStream in = getClass().getResourceAsStream("/ossl.gal")) {
			Files.copy(in, new File("ossl.gal").toPath());
		}
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission p) { }
			public void checkExit(int status) { throw new SecurityException("exit"); }
		});
		try {
			LoginSimples L = new LoginSimples("davi", senha);
			assertEquals("Seu login foi desativado !!!", Janelas.responder(null));
			LoginTest.esperar(() -> L.LTR.V.contains("Falha de Conexão"));
		} finally {
			System.setSecurityManager(null);
			new File("ossl.gal").delete();
		}
		SwingUtilities.invokeAndWait(U.jButton1::doClick);
		assertEquals("Usuario Ativo", U.jLabel13.getText());
	}

	@Test
	public void removeUsuario() throws Exception {
		EditarCadastro E = abrir("edu");
		SwingUtilities.invokeAndWait(() -> {
			E.jCheckBox1.setSelected(true);
			E.jCheckBox2.setSelected(true);
		});
		SwingUtilities.invokeLater(E.IDU::doClick);
		Janelas.responder("Sim");
		LoginTest.esperar(() -> "Usuario Removido com Exito !!!".equals(E.jLabel1.getText()));
		assertNull(Dados.usuario("edu"));
		SwingUtilities.invokeAndWait(E.jButton1::doClick);
		for (int i = 0; i < E.tabela1.getRowCount(); i++) assertNotEquals("edu", E.tabela1.getValueAt(i, 1));
	}
}
