package cyberel;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import servidor.Modulos;

public class AtualizacaoTest {

	/** The stand-in announces a newer version and "Ativar Atualização" is on: the next login's update window fetches the modules into the working directory; the updater then swaps the manager in. */
	@Test
	public void buscaOsModulosEORenovacaoTrocaOGerenciador() throws Exception {
		System.setProperty("servidor.versao", "2025-R1");
		ServidorDeTeste.iniciar();
		ConexaoADMBeckup CAB = ServidorDeTeste.entrar("admin", "admin123");
		CAB.SetAtualizar();
		CAB.Desconectar();
		LoginTest.entrar(LoginTest.abrir("1111"), "admin", "admin123");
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
