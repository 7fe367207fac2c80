/*
 * Writes an Internet Shortcut (.url) file to the current user's Desktop whose URL and icon point
 * to a fixed jar path, so opening the shortcut opens that file.
 */
package instalador;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class CriarAtalhoAreaDeTrabalho {
	
	public static void main(String[] args) {
		CriarAtalhoAreaDeTrabalho.criarAtalhoAreaDeTrabalho();
	}

	public static void criarAtalhoAreaDeTrabalho() {
		String caminhoJar = "C:\\Gerenciador Oroon\\GerenciadorOroon.jar"; 
		String nomeAtalho = "MeuAtalho"; // Nome do atalho na área de trabalho

		String caminhoAtalho = System.getProperty("user.home") + "\\Desktop\\" + nomeAtalho + ".url";

		try (PrintWriter writer = new PrintWriter(new FileWriter(caminhoAtalho))) {
			writer.println("[InternetShortcut]");
			writer.println("URL=file:///" + caminhoJar);
			writer.println("IconIndex=0");
			writer.println("IconFile=" + caminhoJar);

			System.out.println("Atalho criado com sucesso na área de trabalho em: " + caminhoAtalho);
		} catch (IOException e) {
			// A write failure is only printed; the method returns normally and the caller cannot
			// tell that the shortcut is missing.
			e.printStackTrace();
		}
	}
}
