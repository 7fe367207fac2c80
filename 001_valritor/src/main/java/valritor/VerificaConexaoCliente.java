/*
 * On construction, starts its own thread that repeatedly sends "OL" through the client's sa and
 * prints each line read from ea. The loop ends when DESATIVAR is called, the stream ends, or a
 * read fails.
 */
package valritor;

import java.io.IOException;

public class VerificaConexaoCliente implements Runnable {

	ClienteSM cliente;

	volatile boolean ATIVO = true;

	void DESATIVAR() {
		ATIVO = false;
	}

	VerificaConexaoCliente(ClienteSM cliente) {

		this.cliente = cliente;

		try {
			(new Thread(this)).start();
		}

		catch (Exception e) {
		}
	}

	public void run() {

		while (ATIVO) {
			 
			try {

				cliente.sa.println("OL");
				
				String linha = cliente.ea.readLine();
				if (linha == null) {
					ATIVO = false;
					break;
				}
				System.out.println(linha);

			} catch (IOException e) {
				e.printStackTrace();
				ATIVO = false;
			}
			
			

		}

	}

}
