/*
 * Holds program-wide state as public static fields of InfoDados: flags, counters, configuration
 * values and many Vector arrays. Any class can read or write these fields. No method guards
 * access, so every reader sees whatever value was written last.
 */
package cyberel;

import java.util.Vector;

public class InfoDados 
{
	/**
	 * None of the array fields here is allocated by this class. VA, LS, conf, FD and the Vector
	 * arrays start null, like R and DU, so each must be assigned before it is indexed.
	 */
	public static int VA[][];
	static String LS[][];
	public  static boolean R[][]= null;
	public static String DU[][]=null;
	public static String URL=new String("203.0.113.70");
	public static boolean logado=true;
	public static String Versao="2023-R6";
	public static boolean LAtualizacao=true;
	public static int Porta=8001;
	public static boolean conf[];
	public static int trans;
	public static boolean FD[];
	public static boolean reiniciar=false;
	public static boolean primeripasso=true;
	public static boolean AtualizandoDadosArquivo=false;
	public static String UPLOAD_FILE="";
	/**
	 * Built once when InfoDados is first initialized, so the same VisualiadorBox instance is
	 * shared through InfoDados.VB.
	 */
	public static VisualiadorBox VB=new VisualiadorBox();
		public static Vector VAlterarSenha[]; 
		public static 	Vector VArvoresLogins[]; 
		public static 	Vector VCadastroADM[]; 		
		public static 	Vector VCadastroEmpresa[]; 	
		public static 	Vector VConfiguracoes[]; 
			public static  Vector VEditarCadastro[]; 	
			public static Vector VEditarEmpresa[]; 
			public static Vector VEditarUsuario[]; 	
			public static  Vector VEditorTeste[]; 
			public static  Vector VEmail[]; 
			public static  Vector VEmpresaEmail[]; 
			public static  Vector VGerArq[]; 
			public static Vector VGerenciadorEditor[]; 	
			public static  Vector VGerenciadorGeral[]; 
			public static  Vector VGerenciadorMaster[]; 	
			public static  Vector VGerenciadorPasta[]; 	
			public static Vector VGerenciadorUsuarioPasta[]; 
			public static  Vector VGerenciadorPastasLocal[]; 	
			public static  Vector VHistOpe[]; 
			public static  Vector VHistorico[]; 
			public static  Vector VHistoricoCliente[]; 
			public static Vector Vupload[]; 
			public static Vector VUploadDireto[]; 
			public static Vector VTrocarFoto[]; 
		public static  Vector VMenuCadastro[]; 
		public static  Vector VDDSMail[]; 
		public static  Vector Vpadraoarq[]; 
		public static  Vector VTipologiaDeArquivos[];
		public static  Vector VEditorDeTextoHistorico[];
		public static  Vector Geral[];
		/**
		 * These three file names have package-private access, so only classes in cyberel can read
		 * them.
		 */
		static String HISTORICO=new String("arquivos.gal");	
		static String APAGADO=new String("arquivosap.gal");	
		static String APAGADOnovo=new String("arquivosapnovo.gal");			
		/**
		 * GERAL holds Geral objects, while the Geral field above holds Vector arrays; the two
		 * names differ only in case.
		 */
		public static Geral GERAL[];
}
