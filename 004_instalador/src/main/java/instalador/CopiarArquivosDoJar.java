/*
 * Copies a list of classpath resources into a destination directory, creating the directory if
 * needed and overwriting files already there. The constructor stores the names in a static array,
 * and the static copy method reads that array. An instance must therefore be built with the names
 * before copiarArquivosDoJar is called, or the loop meets a null array.
 */
package instalador;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class CopiarArquivosDoJar {

	static String[] arquivosParaCopiar = null;
	
	// Exemplo de uso
	public static void main(String[] args) {
        String diretorioDestino = "D:\\CAM JAR"; // Substitua pelo caminho do diretório de destino
        new CopiarArquivosDoJar(args);
        copiarArquivosDoJar(diretorioDestino);
	}
	
	CopiarArquivosDoJar( String[] ARQ ){
		arquivosParaCopiar = ARQ;
	}

    public static void copiarArquivosDoJar(String diretorioDestino) {
        File destino = new File(diretorioDestino);
        if (!destino.exists()) {
            destino.mkdirs();
        }

        // Any IOException is printed and rethrown unchecked, so the first failed copy ends the
        // loop and later files are not copied.
        for (String nomeArquivo : arquivosParaCopiar) {
            try (InputStream inputStream = CopiarArquivosDoJar.class
                    .getResourceAsStream("/" + nomeArquivo)) {

                String caminhoDestino = diretorioDestino + File.separator + nomeArquivo;

                Files.copy(
                        inputStream,
                        new File(caminhoDestino).toPath(),
                        StandardCopyOption.REPLACE_EXISTING
                );

                System.out.println("Arquivo copiado para: " + caminhoDestino);
            } catch (IOException e) {
                e.printStackTrace();
                throw new UncheckedIOException(e);
            }
        }
    }

}
