/*
 * Holds the application's global state as static fields that every class reads and writes: mode
 * flags, the server address and port, the per-company arrays R, DU, VA and GERAL, and the window
 * lists that AlocarMemoria sizes and clears. The arrays stay null until AlocarMemoria.Alocar runs,
 * so code reading them must run after it.
 */
package cyberel;

import java.util.Vector;

public class InfoDados {
	/**
	 * When true, AlocarMemoria.Alocar takes the single-row branch instead of decoding the login
	 * table.
	 */
	public static boolean loginsimples=false;
	public static int [][] VA;
	static String [][] LS;
	/**
	 * R and DU share the row count chosen by Alocar, and DU columns 1 and 2 hold the first two
	 * entries of each decoded login row.
	 */
	public static boolean [][]R = null;
	public static String [][]DU = null;
	/**
	 * Read once when the class loads, from the system property servidor.url, falling back to the
	 * literal when the property is absent.
	 */
	public static String URL = System.getProperty("servidor.url", "203.0.113.10");
	public static boolean logado=true;
	public static String Versao = "2024-R1";
	public static boolean LAtualizacao = true;
	public static int Porta = 8001;
	public static boolean[]conf;
	public static int trans;
	public static boolean[]FD;
	public static boolean reiniciar = false;
	public static boolean primeripasso=true;
	public static boolean AtualizandoDadosArquivo=false;
	public static String UPLOAD_FILE = "";
	/**
	 * Created when the class loads, so the first access to any InfoDados field builds it.
	 */
	public static VisualiadorBox VB = new VisualiadorBox();
	
	/**
	 * Each array holds one Vector per row, and every element must be the window type that
	 * LimparVector casts it to.
	 */
	public static Vector [] VAlterarSenha;
	public static Vector [] VArvoresLogins;
	public static Vector [] VCadastroADM ;
	public static Vector [] VCadastroEmpresa ;
	public static Vector [] VConfiguracoes ;

	public static Vector [] VEditarCadastro ;
	public static Vector [] VEditarEmpresa ;
	public static Vector [] VEditarUsuario ;
	public static Vector [] VEditorTeste ;

	public static Vector [] VEmail ;
	public static Vector [] VEmpresaEmail ;
	public static Vector [] VGerArq ;
	public static Vector [] VGerenciadorEditor ;

	public static Vector [] VGerenciadorGeral ;
	public static Vector [] VGerenciadorMaster ;
	public static Vector [] VGerenciadorPasta ;
	public static Vector [] VGerenciadorUsuarioPasta ;
	public static Vector [] VGerenciadorPastasLocal ;

	public static Vector [] VHistOpe ;
	public static Vector [] VHistorico ;
	public static Vector [] VHistoricoCliente ;
	public static Vector [] Vupload ;
	public static Vector [] VUploadDireto ;
	public static Vector [] VTrocarFoto ;
	public static Vector [] VMenuCadastro ;
	public static Vector [] VDDSMail ;
	public static Vector [] Vpadraoarq ;
	public static Vector [] VTipologiaDeArquivos ;
	public static Vector [] VEditorDeTextoHistorico ;
	public static Vector [] Geral ;
	
	static String HISTORICO = new String("arquivos.gal");
	static String APAGADO = new String("arquivosap.gal");
	static String APAGADOnovo = new String("arquivosapnovo.gal");
	
	/**
	 * Separate from the Vector array Geral above; Alocar sizes it but leaves every entry null.
	 */
	public static Geral [] GERAL;
}
