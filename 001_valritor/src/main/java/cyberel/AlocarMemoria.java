/*
 * Sizes and resets the shared per-company arrays and window lists held as static fields of
 * InfoDados. Alocar picks the row count from the decoded login table, using one row when simple
 * login is on or there are fewer than two entries. It then builds R, DU, GERAL, VA and, through
 * AlocarVector, one empty Vector per window kind and row. LimparVector hides and disposes every
 * window listed for one row, and FecharTudo does that for all rows. Realocar runs FecharTudo
 * before Alocar so no listed window is lost when arrays are replaced, and Reiniciar and ReiniciarP
 * start a new process and exit.
 */
package cyberel;

import java.io.IOException;
import java.util.Vector;

public class AlocarMemoria {
	public void Alocar(){
		// When loginsimples is true the login table is never decoded, and control falls through to
		// the single-row allocation at the end of the method.
		if(InfoDados.loginsimples==false){
			Ferramentas f=new Ferramentas();
			// Each row is read at indexes 0 and 1 below, so every row must have at least two
			// entries.
			String  [][] Lempresas=f.DecodificaLogins();
			// A null table and a table of zero or one rows both yield one row. A 3-row table with
			// R still null takes the third branch and allocates 3 rows.
			if(Lempresas==null){
				InfoDados.R=new boolean[1][10];InfoDados.DU=new String[1][10];InfoDados.GERAL=new Geral[1];InfoDados.VA=new int[1][];
				AlocarVector(1);
			}else if(Lempresas.length<=1){
				InfoDados.R=new boolean[1][10];InfoDados.DU=new String[1][10];InfoDados.GERAL=new Geral[1];InfoDados.VA=new int[1][];
				AlocarVector(1);
			}else if(InfoDados.R==null){
				InfoDados.R=new boolean[Lempresas.length][10];InfoDados.DU=new String[Lempresas.length][10];InfoDados.GERAL=new Geral[Lempresas.length];InfoDados.VA=new int[Lempresas.length][];
				AlocarVector(Lempresas.length);
			}else if (InfoDados.R.length!=Lempresas.length){
				// This branch builds rows of 11 entries where the other branches build 10.
				InfoDados.R=new boolean[Lempresas.length][11];InfoDados.DU=new String[Lempresas.length][11];InfoDados.GERAL=new Geral[Lempresas.length];InfoDados.VA=new int[Lempresas.length][];
				AlocarVector(Lempresas.length);
			}
			// With a one-row table, row 0 is copied into the single allocated row. With a zero-row
			// table the loop does nothing and DU keeps only nulls.
			if(Lempresas!=null){
			for(int i=0;i<Lempresas.length;i++){
				InfoDados.DU[i][1]=Lempresas[i][0];
				InfoDados.DU[i][2]=Lempresas[i][1];
			}
			}
			// Returning here keeps the simple-login allocation below from overwriting the arrays
			// just built.
			return;
		}
		// Simple-login mode always gets exactly one row, with DU left all null.
		InfoDados.R=new boolean[1][10];InfoDados.DU=new String[1][10];InfoDados.GERAL=new Geral[1];InfoDados.VA=new int[1][];
		AlocarVector(1);
	}
	void AlocarVector(int I){
		InfoDados.VAlterarSenha=new Vector[I];
		InfoDados.VArvoresLogins=new Vector[I];
		InfoDados.VCadastroADM=new Vector[I];
		InfoDados.VCadastroEmpresa=new Vector[I];
		InfoDados.VConfiguracoes=new Vector[I];
		InfoDados.VEditarCadastro=new Vector[I];
		InfoDados.VEditarEmpresa=new Vector[I];
		InfoDados.VEditarUsuario=new Vector[I];
		InfoDados.VEditorTeste=new Vector[I];
		InfoDados.VEmail=new Vector[I];
		InfoDados.VEmpresaEmail=new Vector[I];
		InfoDados.VGerArq=new Vector[I];
		InfoDados.VGerenciadorEditor=new Vector[I];
		InfoDados.VGerenciadorGeral=new Vector[I];
		InfoDados.VGerenciadorMaster=new Vector[I];
		InfoDados.VGerenciadorPasta=new Vector[I];
		InfoDados.VGerenciadorUsuarioPasta=new Vector[I];
		InfoDados.VGerenciadorPastasLocal=new Vector[I];
		InfoDados.VHistOpe=new Vector[I];
		InfoDados.VHistorico=new Vector[I];
		InfoDados.VHistoricoCliente=new Vector[I];
		InfoDados.Vupload=new Vector[I];
		InfoDados.VUploadDireto=new Vector[I];
		InfoDados.VTrocarFoto=new Vector[I];
		InfoDados.VMenuCadastro=new Vector[I];
		InfoDados.VDDSMail=new Vector[I];
		InfoDados.Vpadraoarq=new Vector[I];
		InfoDados.VTipologiaDeArquivos=new Vector[I];
		InfoDados.VEditorDeTextoHistorico=new Vector[I];
		InfoDados.Geral = new Vector[I];
		for(int i=0;i<I;i++){
			InfoDados.VAlterarSenha[i] = new Vector();
			InfoDados.VArvoresLogins[i] = new Vector();
			InfoDados.VCadastroADM[i] = new Vector();
			InfoDados.VCadastroEmpresa[i] = new Vector();
			InfoDados.VConfiguracoes[i] = new Vector();
			InfoDados.VEditarCadastro[i] = new Vector();
			InfoDados.VEditarEmpresa[i] = new Vector();
			InfoDados.VEditarUsuario[i] = new Vector();
			InfoDados.VEditorTeste[i] = new Vector();
			InfoDados.VEmail[i] = new Vector();
			InfoDados.VEmpresaEmail[i] = new Vector();
			InfoDados.VGerArq[i] = new Vector();
			InfoDados.VGerenciadorEditor[i] = new Vector();
			InfoDados.VGerenciadorGeral[i] = new Vector();
			InfoDados.VGerenciadorMaster[i] = new Vector();
			InfoDados.VGerenciadorPasta[i] = new Vector();
			InfoDados.VGerenciadorUsuarioPasta[i] = new Vector();
			InfoDados.VGerenciadorPastasLocal[i] = new Vector();
			InfoDados.VHistOpe[i] = new Vector();
			InfoDados.VHistorico[i] = new Vector();
			InfoDados.VHistoricoCliente[i] = new Vector();
			InfoDados.Vupload[i] = new Vector();
			InfoDados.VUploadDireto[i] = new Vector();
			InfoDados.VTrocarFoto[i] = new Vector();
			InfoDados.VMenuCadastro[i] = new Vector();
			InfoDados.VDDSMail[i] = new Vector();
			InfoDados.Vpadraoarq[i] = new Vector();
			InfoDados.VTipologiaDeArquivos[i] = new Vector();
			InfoDados.VEditorDeTextoHistorico[i] = new Vector();
			InfoDados.Geral[i] = new Vector();
		}
	}
	/**
	 * Row i must be below the length of the arrays set by AlocarVector. Each element is cast to
	 * the window class matching its list, so an element of another type throws ClassCastException.
	 * Each window is hidden and then disposed, and the list is then swapped for a new empty Vector
	 * rather than cleared in place.
	 */
	void LimparVector(int i){
		for(int j=0;j<InfoDados.VAlterarSenha[i].size();j++){
			((AlterarSenha)(InfoDados.VAlterarSenha[i].elementAt(j))).setVisible(false);
			((AlterarSenha)(InfoDados.VAlterarSenha[i].elementAt(j))).dispose();
		}InfoDados.VAlterarSenha[i]=new Vector();
		for(int j=0;j<InfoDados.VArvoresLogins[i].size();j++){
			((ArvoreLogins)(InfoDados.VArvoresLogins[i].elementAt(j))).setVisible(false);
			((ArvoreLogins)(InfoDados.VArvoresLogins[i].elementAt(j))).dispose();
		}InfoDados.VArvoresLogins[i]=new Vector();
		for(int j=0;j<InfoDados.VCadastroADM[i].size();j++){
			((CadastroADM)(InfoDados.VCadastroADM[i].elementAt(j))).setVisible(false);
			((CadastroADM)(InfoDados.VCadastroADM[i].elementAt(j))).dispose();
		}InfoDados.VCadastroADM[i]=new Vector();
		for(int j=0;j<InfoDados.VCadastroEmpresa[i].size();j++){
			((CadastroEmpresa)(InfoDados.VCadastroEmpresa[i].elementAt(j))).setVisible(false);
			((CadastroEmpresa)(InfoDados.VCadastroEmpresa[i].elementAt(j))).dispose();
		}InfoDados.VCadastroEmpresa[i]=new Vector();
		for(int j=0;j<InfoDados.VConfiguracoes[i].size();j++){
			((Configuracao)(InfoDados.VConfiguracoes[i].elementAt(j))).setVisible(false);
			((Configuracao)(InfoDados.VConfiguracoes[i].elementAt(j))).dispose();
		}InfoDados.VConfiguracoes[i]=new Vector();
		for(int j=0;j<InfoDados.VEditarCadastro[i].size();j++){
			((EditarCadastro)(InfoDados.VEditarCadastro[i].elementAt(j))).setVisible(false);
			((EditarCadastro)(InfoDados.VEditarCadastro[i].elementAt(j))).dispose();
		}InfoDados.VEditarCadastro[i]=new Vector();
		for(int j=0;j<InfoDados.VEditarEmpresa[i].size();j++){
			((EditarEmpresa)(InfoDados.VEditarEmpresa[i].elementAt(j))).setVisible(false);
			((EditarEmpresa)(InfoDados.VEditarEmpresa[i].elementAt(j))).dispose();
		}InfoDados.VEditarEmpresa[i]=new Vector();
		for(int j=0;j<InfoDados.VEditarUsuario[i].size();j++){
			((EditarUsuario)(InfoDados.VEditarUsuario[i].elementAt(j))).setVisible(false);
			((EditarUsuario)(InfoDados.VEditarUsuario[i].elementAt(j))).dispose();
		}InfoDados.VEditarUsuario[i]=new Vector();
		for(int j=0;j<InfoDados.VEditorTeste[i].size();j++){
			((EditorTeste)(InfoDados.VEditorTeste[i].elementAt(j))).setVisible(false);
			((EditorTeste)(InfoDados.VEditorTeste[i].elementAt(j))).dispose();
		}InfoDados.VEditorTeste[i]=new Vector();
		for(int j=0;j<InfoDados.VEmail[i].size();j++){
			((Email)(InfoDados.VEmail[i].elementAt(j))).setVisible(false);
			((Email)(InfoDados.VEmail[i].elementAt(j))).dispose();
		}InfoDados.VEmail[i]=new Vector();
		for(int j=0;j<InfoDados.VEmpresaEmail[i].size();j++){
			((EmpresaEmail)(InfoDados.VEmpresaEmail[i].elementAt(j))).setVisible(false);
			((EmpresaEmail)(InfoDados.VEmpresaEmail[i].elementAt(j))).dispose();
		}InfoDados.VEmpresaEmail[i]=new Vector();
		for(int j=0;j<InfoDados.VGerArq[i].size();j++){
			((GerArq)(InfoDados.VGerArq[i].elementAt(j))).setVisible(false);
			((GerArq)(InfoDados.VGerArq[i].elementAt(j))).dispose();
		}InfoDados.VGerArq[i]=new Vector();
		for(int j=0;j<InfoDados.VGerenciadorEditor[i].size();j++){
			((GerenciadorEditor)(InfoDados.VGerenciadorEditor[i].elementAt(j))).setVisible(false);
			((GerenciadorEditor)(InfoDados.VGerenciadorEditor[i].elementAt(j))).dispose();
		}InfoDados.VGerenciadorEditor[i]=new Vector();
		for(int j=0;j<InfoDados.VGerenciadorGeral[i].size();j++){
			((GerenciadorGeral)(InfoDados.VGerenciadorGeral[i].elementAt(j))).setVisible(false);
			((GerenciadorGeral)(InfoDados.VGerenciadorGeral[i].elementAt(j))).dispose();
		}InfoDados.VGerenciadorGeral[i]=new Vector();
		for(int j=0;j<InfoDados.VGerenciadorMaster[i].size();j++){
			((GerenciadorMaster)(InfoDados.VGerenciadorMaster[i].elementAt(j))).setVisible(false);
			((GerenciadorMaster)(InfoDados.VGerenciadorMaster[i].elementAt(j))).dispose();
		}InfoDados.VGerenciadorMaster[i]=new Vector();
		for(int j=0;j<InfoDados.VGerenciadorPasta[i].size();j++){
			((GerenciadorPastas)(InfoDados.VGerenciadorPasta[i].elementAt(j))).setVisible(false);
			((GerenciadorPastas)(InfoDados.VGerenciadorPasta[i].elementAt(j))).dispose();
		}InfoDados.VGerenciadorPasta[i]=new Vector();
		for(int j=0;j<InfoDados.VGerenciadorUsuarioPasta[i].size();j++){
			((GerenciadorUsuarioPasta)(InfoDados.VGerenciadorUsuarioPasta[i].elementAt(j))).setVisible(false);
			((GerenciadorUsuarioPasta)(InfoDados.VGerenciadorUsuarioPasta[i].elementAt(j))).dispose();
		}InfoDados.VGerenciadorUsuarioPasta[i]=new Vector();
		for(int j=0;j<InfoDados.VGerenciadorPastasLocal[i].size();j++){
			((GerenciadorPastasLocal)(InfoDados.VGerenciadorPastasLocal[i].elementAt(j))).setVisible(false);
			((GerenciadorPastasLocal)(InfoDados.VGerenciadorPastasLocal[i].elementAt(j))).dispose();
		}InfoDados.VGerenciadorPastasLocal[i]=new Vector();
		for(int j=0;j<InfoDados.VHistOpe[i].size();j++){
			((HistOpe)(InfoDados.VHistOpe[i].elementAt(j))).setVisible(false);
			((HistOpe)(InfoDados.VHistOpe[i].elementAt(j))).dispose();
		}InfoDados.VHistOpe[i]=new Vector();
		for(int j=0;j<InfoDados.VHistorico[i].size();j++){
			((Historico)(InfoDados.VHistorico[i].elementAt(j))).setVisible(false);
			((Historico)(InfoDados.VHistorico[i].elementAt(j))).dispose();
		}InfoDados.VHistorico[i]=new Vector();
		for(int j=0;j<InfoDados.VHistoricoCliente[i].size();j++){
			((HistoricoCliente)(InfoDados.VHistoricoCliente[i].elementAt(j))).setVisible(false);
			((HistoricoCliente)(InfoDados.VHistoricoCliente[i].elementAt(j))).dispose();
		}InfoDados.VHistoricoCliente[i]=new Vector();
		for(int j=0;j<InfoDados.Vupload[i].size();j++){
			((upload)(InfoDados.Vupload[i].elementAt(j))).setVisible(false);
			((upload)(InfoDados.Vupload[i].elementAt(j))).dispose();
		}InfoDados.Vupload[i]=new Vector();
		for(int j=0;j<InfoDados.VUploadDireto[i].size();j++){
			((UploadDireto)(InfoDados.VUploadDireto[i].elementAt(j))).setVisible(false);
			((UploadDireto)(InfoDados.VUploadDireto[i].elementAt(j))).dispose();
		}InfoDados.VUploadDireto[i]=new Vector();
		for(int j=0;j<InfoDados.VTrocarFoto[i].size();j++){
			((TrocarFoto)(InfoDados.VTrocarFoto[i].elementAt(j))).setVisible(false);
			((TrocarFoto)(InfoDados.VTrocarFoto[i].elementAt(j))).dispose();
		}InfoDados.VTrocarFoto[i]=new Vector();
		for(int j=0;j<InfoDados.VMenuCadastro[i].size();j++){
			((MenuCadastro)(InfoDados.VMenuCadastro[i].elementAt(j))).setVisible(false);
			((MenuCadastro)(InfoDados.VMenuCadastro[i].elementAt(j))).dispose();
		}InfoDados.VMenuCadastro[i]=new Vector();
		for(int j=0;j<InfoDados.VDDSMail[i].size();j++){
			((DDSMail)(InfoDados.VDDSMail[i].elementAt(j))).setVisible(false);
			((DDSMail)(InfoDados.VDDSMail[i].elementAt(j))).dispose();
		}InfoDados.VDDSMail[i]=new Vector();
		for(int j=0;j<InfoDados.Vpadraoarq[i].size();j++){
			((padraoarq)(InfoDados.Vpadraoarq[i].elementAt(j))).setVisible(false);
			((padraoarq)(InfoDados.Vpadraoarq[i].elementAt(j))).dispose();
		}InfoDados.Vpadraoarq[i]=new Vector();
		for(int j=0;j<InfoDados.VTipologiaDeArquivos[i].size();j++){
			((TipologiaDeArquivos)(InfoDados.VTipologiaDeArquivos[i].elementAt(j))).setVisible(false);
			((TipologiaDeArquivos)(InfoDados.VTipologiaDeArquivos[i].elementAt(j))).dispose();
		}InfoDados.VTipologiaDeArquivos[i]=new Vector();
		for(int j=0;j<InfoDados.VEditorDeTextoHistorico[i].size();j++){
			((EditorDeTextoHistorico)(InfoDados.VEditorDeTextoHistorico[i].elementAt(j))).setVisible(false);
			((EditorDeTextoHistorico)(InfoDados.VEditorDeTextoHistorico[i].elementAt(j))).dispose();
		}InfoDados.VEditorDeTextoHistorico[i]=new Vector();
		// Geral here is the Vector array of InfoDados, separate from the GERAL array of Geral
		// objects that Alocar sizes.
		for(int j=0;j<InfoDados.Geral[i].size();j++){
			((Geral)(InfoDados.Geral[i].elementAt(j))).setVisible(false);
			((Geral)(InfoDados.Geral[i].elementAt(j))).dispose();
		}InfoDados.Geral[i]=new Vector();
	}
	void FecharTudo(){
		// The length of VGerArq stands for the row count of every list array, which holds because
		// AlocarVector sizes them all together. This throws NullPointerException if Alocar has not
		// run yet.
		int I=InfoDados.VGerArq.length;
		for(int i=0;i<I;i++){
			LimparVector(i);
		}
	}
	void Realocar(){
		// Closing first matters, because Alocar may replace the list arrays, after which the old
		// windows could no longer be reached to dispose them.
		FecharTudo();
		Alocar();
	}
	// Relaunches the application jar and terminates the current process
	void Reiniciar(){
		try {
			// The command names the jar relative to the working directory. System.exit runs only
			// if exec returned without throwing; otherwise the stack trace is printed and this
			// process keeps running.
			Runtime.getRuntime().exec("javaw -jar GerenciadorOroon.jar pausa 1000");
			System.exit(0);
		} catch (IOException e) {
			e.printStackTrace();
		} 
	}
	void ReiniciarP(){
		try {
			// Same command and exit path as Reiniciar, including staying alive when exec throws.
			Runtime.getRuntime().exec("javaw -jar GerenciadorOroon.jar pausa 1000");
			System.exit(0);
		} catch (IOException e) {
			e.printStackTrace();
		} 
	}
}
