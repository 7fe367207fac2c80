package cyberel;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import servidor.Modulos;

public class AtualizacaoTest {

	/** The update window fetches the modules into the working directory; the updater then swaps the manager in. */
	@Test
	public void buscaOsModulosEORenovacaoTrocaOGerenciador() throws Exception {
		ServidorDeTeste.iniciar();
		ServidorDeTeste.entrar("admin", "admin123").Desconectar();
		InfoDados.LAtualizacao = false;
		new Atualizacao("admin", "admin123", new String[] {"Atualizacao", "GerenciadorOroon"}).show();
		assertEquals("Comando Realizado com Sucesso !!!", Janelas.responder("Nada a fazer"));
		for (int i = 0; i < 20 && !InfoDados.LAtualizacao; i++) Thread.sleep(100);
		assertTrue(InfoDados.LAtualizacao);
		File jar = new File("Atualizacao.jar"), dds = new File("GerenciadorOroon.dds"), exe = new File("GerenciadorOroon.exe");
		assertArrayEquals(Modulos.arquivo("Empresa Modelo", "Atualizacao", "Atualizacao"), Files.readAllBytes(jar.toPath()));
		Files.write(exe.toPath(), "velho".getBytes());
		calroria.Renovacao.main(new String[] {"GerenciadorOroon"});
		assertFalse(dds.exists());
		assertArrayEquals(Modulos.arquivo("Empresa Modelo", "Atualizacao", "GerenciadorOroon"), Files.readAllBytes(exe.toPath()));
		jar.delete();
		exe.delete();
	}
}
