package calroria;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class RenovacaoTest {

	@Test
	public void ddsSubstituiOExe() throws Exception {
		File dds = new File("GerenciadorOroon.dds"), exe = new File("GerenciadorOroon.exe");
		Files.write(dds.toPath(), "novo".getBytes());
		Files.write(exe.toPath(), "velho".getBytes());
		Renovacao.main(new String[] { "GerenciadorOroon" });
		assertFalse(dds.exists());
		assertEquals("novo", new String(Files.readAllBytes(exe.toPath())));
		exe.delete();
	}
}
