package valritor;

import javax.swing.JFrame;

public class InfoDados {	
	static int VA[][];
public static	String LS[][] ;
	/**
	 * Assigns the static VA through an instance, so each new InfoDados replaces the shared value.
	 */
	InfoDados(int VA[][]) {
		this.VA = VA;

	}

	/**
	 * R and DU always hold 10 entries.
	 */
	static boolean R[] = new boolean[10];
	static String DU[] = new String[10];
	/**
	 * URL and Versao are copied from cyberel.InfoDados when this class loads.
	 */
	static String URL 	= cyberel.InfoDados.URL;
	static boolean logado = true;
	static String Versao = cyberel.InfoDados.Versao;
	static boolean LAtualizacao = true;
	public static int Porta = 8001;
	public static boolean conf[];
	
	static int trans=0;

	static Mini M;
	static boolean ESUsuario[][];
	static int EventoMenssagem[];
	static String NomeUsuario[];
	static JFrame AVI;
	static GerOnMsn DDSMs;
	
	
	static boolean atualizacaoativada=false;
	
	//ARQUIVOS
	static String HISTORICO = new String("arquivos.gal");
	static String APAGADO = new String("arquivosap.gal");
	static String APAGADOnovo = new String("arquivosapnovo.gal");
	

}
