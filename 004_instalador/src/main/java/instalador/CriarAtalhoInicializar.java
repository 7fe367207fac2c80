/*
 * Copies one given file, keeping its name, into the current user's Windows Startup folder and onto
 * the Desktop, using ListaArquivos.CopiarArquivo for both copies.
 */
package instalador;

import java.io.File;

public class CriarAtalhoInicializar {
	
	public static void main(String[] args) {
		
	}

    public static void copiarParaInicializar(String caminhoJar) {
        String pastaInicializar = System.getProperty("user.home") + "\\AppData\\Roaming\\Microsoft\\Windows\\Start Menu\\Programs\\Startup";
        String pastaDeskTop = System.getProperty("user.home") + "\\Desktop";

        // Obtém o nome do arquivo JAR
        File arquivoJar = new File(caminhoJar);
        String nomeArquivoJar = arquivoJar.getName();

        // Criar o caminho completo de destino para o arquivo JAR
        String destinoInicializar = pastaInicializar + "\\" + nomeArquivoJar;
        String destinoDeskTop = pastaDeskTop + "\\" + nomeArquivoJar;

        // Each copy truncates any same-named file at the target, and the message below is printed
        // whatever either copy returned.
        new ListaArquivos().CopiarArquivo(caminhoJar, destinoInicializar);
        new ListaArquivos().CopiarArquivo(caminhoJar, destinoDeskTop);
        
        System.out.println("Arquivo copiado para a pasta 'Inicializar' com sucesso.");
    }

}
