/*
 * Sizes and resets the per-company state held in InfoDados's static fields. Alocar reads the login
 * table from Ferramentas.DecodificaLogins and gives the arrays R, DU, GERAL and VA, and the
 * window-tracking Vector arrays, one slot per row. A null table, or one with at most one row, gets
 * a single slot. Alocar then copies each row's first two columns into DU. Windows such as
 * AlterarSenha add themselves to those Vectors; LimparVector hides and disposes every tracked
 * window in one slot, and FecharTudo does that for all slots. Realocar runs FecharTudo and then
 * Alocar, and Reiniciar and ReiniciarP start a new process and then exit.
 */
package cyberel;

import java.io.IOException;
import java.util.Vector;

 public class AlocarMemoria {

	 /**
	  * The arrays are rebuilt only when their row count no longer matches the login table. When R
	  * already has the right length, the existing arrays and tracked windows are kept and only DU
	  * columns 1 and 2 are refreshed. Example: a 3-row table with R of length 2 reallocates
	  * everything for 3 companies, and a second call with the same 3 rows reallocates nothing.
	  */
	 public void Alocar(){
		 Ferramentas f = new Ferramentas();
		 String Lempresas [][]= f.DecodificaLogins();
		 // A null table still gets one slot, so slot 0 exists in every array and LimparVector(0)
		 // can run.
		 if(Lempresas==null){
			 InfoDados.R = new boolean [1] [10];
			InfoDados.DU = new String [1] [10];
			InfoDados.GERAL = new Geral[1];
			// Only VA's outer array is created; each of its rows is left null here.
			InfoDados.VA = new int [1][];
			 AlocarVector(1);
		 }
		 else if(Lempresas.length<=1){
			 // With zero or one row, the arrays are rebuilt only if they are missing or sized for
			 // another count. With zero rows the copy loop below does nothing, so DU[0] keeps
			 // whatever it held, which is all nulls after a fresh allocation.
			 if(InfoDados.R==null || InfoDados.R.length!=1){
			 InfoDados.R = new boolean [1] [10];
			 InfoDados.DU = new String [1] [10];
			 InfoDados.GERAL = new Geral[1];
			 InfoDados.VA = new int [1][];
			 AlocarVector(1);
			 }
		 }
		 else if(InfoDados.R==null){
			 InfoDados.R = new boolean [Lempresas.length] [10];
			InfoDados.DU = new String [Lempresas.length] [10];
			InfoDados.GERAL = new Geral[Lempresas.length];
			InfoDados.VA = new int [Lempresas.length][];
			 AlocarVector(Lempresas.length);
		 }
		 else if(InfoDados.R.length!=Lempresas.length){
			 InfoDados.R = new boolean [Lempresas.length] [11];
			InfoDados.DU = new String [Lempresas.length] [11];
			InfoDados.GERAL = new Geral[Lempresas.length];
			InfoDados.VA = new int [Lempresas.length][];
			 AlocarVector(Lempresas.length);
		 }
		 // Copies the first two columns of each login row into DU columns 1 and 2; the other DU
		 // columns are left as they are. Each row must have at least two entries. DU always has at
		 // least as many rows as the table, which the branches above ensure.
		 if(Lempresas!=null){
			 for(int i=0;i<Lempresas.length;i++){
				 InfoDados.DU[i][1] = Lempresas[i][0];
				 InfoDados.DU[i][2] = Lempresas[i][1];
			 }
		 }
	 }
	 
	 /**
	  * Creates one empty Vector per slot for each window type plus Geral, so every array has
	  * length n and no entry is null. LimparVector and FecharTudo depend on this, because they
	  * call size() on each entry without null checks.
	  */
	 void AlocarVector(int n){
		 InfoDados.VAlterarSenha = new Vector[n];
			InfoDados.VArvoresLogins = new Vector[n];
			InfoDados.VCadastroADM = new Vector[n];
			InfoDados.VCadastroEmpresa = new Vector[n];
			InfoDados.VConfiguracoes = new Vector[n];
			InfoDados.VEditarCadastro = new Vector[n];
			InfoDados.VEditarEmpresa = new Vector[n];
			InfoDados.VEditarUsuario = new Vector[n];
			InfoDados.VEditorTeste = new Vector[n];
			InfoDados.VEmail = new Vector[n];
			InfoDados.VEmpresaEmail = new Vector[n];
			 InfoDados.VGerArq = new Vector[n];
			InfoDados.VGerenciadorEditor = new Vector[n];
			 InfoDados.VGerenciadorGeral = new Vector[n];
			 InfoDados.VGerenciadorMaster = new Vector[n];
			InfoDados.VGerenciadorPasta = new Vector[n];
			InfoDados.VGerenciadorUsuarioPasta = new Vector[n];
			InfoDados.VGerenciadorPastasLocal = new Vector[n];
			 InfoDados.VHistOpe = new Vector[n];
			InfoDados.VHistorico = new Vector[n];
			InfoDados.VHistoricoCliente = new Vector[n];
			 InfoDados.Vupload = new Vector[n];
			InfoDados.VUploadDireto = new Vector[n];
			 InfoDados.VTrocarFoto = new Vector[n];
			InfoDados.VMenuCadastro = new Vector[n];
			 InfoDados.VDDSMail = new Vector[n];
			 InfoDados.Vpadraoarq = new Vector[n];
			InfoDados.VTipologiaDeArquivos = new Vector[n];
			 InfoDados.VEditorDeTextoHistorico = new Vector[n];

			 // Geral is a separate field from the GERAL array set in Alocar; it also tracks
			 // windows and is emptied by LimparVector.
			 InfoDados.Geral = new Vector[n];
			 for(int i=0;i<n;i++){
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
	  * For slot i, walks each tracked window list, hides and disposes every window in it, then
	  * swaps in a fresh empty Vector so the disposed frames are no longer referenced. Each cast
	  * assumes a list holds only its matching window class; any other object throws
	  * ClassCastException and stops the cleanup of the remaining lists. i must lie within 0 to n-1
	  * of the last AlocarVector call.
	  */
	 void LimparVector(int i){
		 
		 for(int j = 0;j<InfoDados.VAlterarSenha[i].size();j++){
			((AlterarSenha)InfoDados.VAlterarSenha[i].elementAt(j)).setVisible(false);
			((AlterarSenha)InfoDados.VAlterarSenha[i].elementAt(j)).dispose();
		}
		// The fresh Vector is assigned only after the loop, because the loop reads size() and
		// elementAt from the old one on each pass.
		InfoDados.VAlterarSenha[i] = new Vector();
		for(int j = 0;j<InfoDados.VArvoresLogins[i].size();j++){
			((ArvoreLogins)InfoDados.VArvoresLogins[i].elementAt(j)).setVisible(false);
			((ArvoreLogins)InfoDados.VArvoresLogins[i].elementAt(j)).dispose();
		}
		InfoDados.VArvoresLogins[i] = new Vector();for(int j = 0;j<InfoDados.VCadastroADM[i].size();j++){
			((CadastroADM)InfoDados.VCadastroADM[i].elementAt(j)).setVisible(false);
			((CadastroADM)InfoDados.VCadastroADM[i].elementAt(j)).dispose();
		}
		InfoDados.VCadastroADM[i] = new Vector();
		for(int j = 0;j<InfoDados.VCadastroEmpresa[i].size();j++){
			((CadastroEmpresa)InfoDados.VCadastroEmpresa[i].elementAt(j)).setVisible(false);
			((CadastroEmpresa)InfoDados.VCadastroEmpresa[i].elementAt(j)).dispose();
		}
		InfoDados.VCadastroEmpresa[i] = new Vector();
		for(int j = 0;j<InfoDados.VConfiguracoes[i].size();j++){
			((Configuracao)InfoDados.VConfiguracoes[i].elementAt(j)).setVisible(false);
			((Configuracao)InfoDados.VConfiguracoes[i].elementAt(j)).dispose();
		}
		InfoDados.VConfiguracoes[i] = new Vector();
		for(int j = 0;j<InfoDados.VEditarCadastro[i].size();j++){
			((EditarCadastro)InfoDados.VEditarCadastro[i].elementAt(j)).setVisible(false);
			((EditarCadastro)InfoDados.VEditarCadastro[i].elementAt(j)).dispose();
		}
		InfoDados.VEditarCadastro[i] = new Vector();
		for(int j = 0;j<InfoDados.VEditarEmpresa[i].size();j++){
			((EditarEmpresa)InfoDados.VEditarEmpresa[i].elementAt(j)).setVisible(false);
			((EditarEmpresa)InfoDados.VEditarEmpresa[i].elementAt(j)).dispose();
		}
		InfoDados.VEditarEmpresa[i] = new Vector();
		for(int j = 0;j<InfoDados.VEditarUsuario[i].size();j++){
			((EditarUsuario)InfoDados.VEditarUsuario[i].elementAt(j)).setVisible(false);
			((EditarUsuario)InfoDados.VEditarUsuario[i].elementAt(j)).dispose();
		}
		InfoDados.VEditarUsuario[i] = new Vector();for(int j = 0;j<InfoDados.VEditorTeste[i].size();j++){
			((EditorTeste)InfoDados.VEditorTeste[i].elementAt(j)).setVisible(false);
			((EditorTeste)InfoDados.VEditorTeste[i].elementAt(j)).dispose();
		}
		InfoDados.VEditorTeste[i] = new Vector();for(int j = 0;j<InfoDados.VEmail[i].size();j++){
			((Email)InfoDados.VEmail[i].elementAt(j)).setVisible(false);
			((Email)InfoDados.VEmail[i].elementAt(j)).dispose();
		}
		InfoDados.VEmail[i] = new Vector();for(int j = 0;j<InfoDados.VEmpresaEmail[i].size();j++){
			((EmpresaEmail)InfoDados.VEmpresaEmail[i].elementAt(j)).setVisible(false);
			((EmpresaEmail)InfoDados.VEmpresaEmail[i].elementAt(j)).dispose();
		}
		InfoDados.VEmpresaEmail[i] = new Vector();
		 for(int j = 0;j<InfoDados.VGerArq[i].size();j++){
			 ((GerArq)InfoDados.VGerArq[i].elementAt(j)).setVisible(false);
			 ((GerArq)InfoDados.VGerArq[i].elementAt(j)).dispose();
		 }
		InfoDados.VGerArq[i] = new Vector();for(int j = 0;j<InfoDados.VGerenciadorEditor[i].size();j++){
			( (GerenciadorEditor)InfoDados.VGerenciadorEditor[i].elementAt(j)).setVisible(false);
			( (GerenciadorEditor)InfoDados.VGerenciadorEditor[i].elementAt(j)).dispose();
		}
		InfoDados.VGerenciadorEditor[i] = new Vector();
		 for(int j = 0;j<InfoDados.VGerenciadorGeral[i].size();j++){
			 ((GerenciadorGeral)InfoDados.VGerenciadorGeral[i].elementAt(j)).setVisible(false);
			 ((GerenciadorGeral)InfoDados.VGerenciadorGeral[i].elementAt(j)).dispose(); 
		 }
		InfoDados.VGerenciadorGeral[i] = new Vector();
		 for(int j = 0;j<InfoDados.VGerenciadorMaster[i].size();j++){
			 ((GerenciadorMaster)InfoDados.VGerenciadorMaster[i].elementAt(j)).setVisible(false);
			 ((GerenciadorMaster)InfoDados.VGerenciadorMaster[i].elementAt(j)).dispose();
		 }
		InfoDados.VGerenciadorMaster[i] = new Vector();for(int j = 0;j<InfoDados.VGerenciadorPasta[i].size();j++){
			 ((GerenciadorPastas)InfoDados.VGerenciadorPasta[i].elementAt(j)).setVisible(false);
			 ((GerenciadorPastas)InfoDados.VGerenciadorPasta[i].elementAt(j)).dispose();
		 }
		InfoDados.VGerenciadorPasta[i] = new Vector();for(int j = 0;j<InfoDados.VGerenciadorUsuarioPasta[i].size();j++){
			 ((GerenciadorUsuarioPasta)InfoDados.VGerenciadorUsuarioPasta[i].elementAt(j)).setVisible(false);
			 ((GerenciadorUsuarioPasta)InfoDados.VGerenciadorUsuarioPasta[i].elementAt(j)).dispose();
		 }
		InfoDados.VGerenciadorUsuarioPasta[i] = new Vector();for(int j = 0;j<InfoDados.VGerenciadorPastasLocal[i].size();j++){
			 ((GerenciadorPastasLocal)InfoDados.VGerenciadorPastasLocal[i].elementAt(j)).setVisible(false);
			 ((GerenciadorPastasLocal)InfoDados.VGerenciadorPastasLocal[i].elementAt(j)).dispose();
		 }
		InfoDados.VGerenciadorPastasLocal[i] = new Vector();
			 for(int j = 0;j<InfoDados.VHistOpe[i].size();j++){
				 ( (HistOpe)InfoDados.VHistOpe[i].elementAt(j)).setVisible(false);
				 ( (HistOpe)InfoDados.VHistOpe[i].elementAt(j)).dispose();
			 }
		InfoDados.VHistOpe[i] = new Vector();for(int j = 0;j<InfoDados.VHistorico[i].size();j++){
			( (Historico)InfoDados.VHistorico[i].elementAt(j)).setVisible(false);
			( (Historico)InfoDados.VHistorico[i].elementAt(j)).dispose();
		}
		InfoDados.VHistorico[i] = new Vector();for(int j = 0;j<InfoDados.VHistoricoCliente[i].size();j++){
			( (HistoricoCliente)InfoDados.VHistoricoCliente[i].elementAt(j)).setVisible(false);
			( (HistoricoCliente)InfoDados.VHistoricoCliente[i].elementAt(j)).dispose();
		}
		InfoDados.VHistoricoCliente[i] = new Vector();			 for(int j = 0;j<InfoDados.Vupload[i].size();j++){
			 ( (upload)InfoDados.Vupload[i].elementAt(j)).setVisible(false);
			 ( (upload)InfoDados.Vupload[i].elementAt(j)).dispose();
		 }
		InfoDados.Vupload[i] = new Vector();for(int j = 0;j<InfoDados.VUploadDireto[i].size();j++){
			 ( (UploadDireto)InfoDados.VUploadDireto[i].elementAt(j)).setVisible(false);
			 ( (UploadDireto)InfoDados.VUploadDireto[i].elementAt(j)).dispose();
		 }
		InfoDados.VUploadDireto[i] = new Vector();for(int j = 0;j<InfoDados.VTrocarFoto[i].size();j++){
			( (TrocarFoto)InfoDados.VTrocarFoto[i].elementAt(j)).setVisible(false);
			( (TrocarFoto)InfoDados.VTrocarFoto[i].elementAt(j)).dispose();
		}
		InfoDados.VTrocarFoto[i] = new Vector();for(int j = 0;j<InfoDados.VMenuCadastro[i].size();j++){
			( (MenuCadastro)InfoDados.VMenuCadastro[i].elementAt(j)).setVisible(false);
			( (MenuCadastro)InfoDados.VMenuCadastro[i].elementAt(j)).dispose();
		}
		InfoDados.VMenuCadastro[i] = new Vector();for(int j = 0;j<InfoDados.VDDSMail[i].size();j++){
			( (DDSMail)InfoDados.VDDSMail[i].elementAt(j)).setVisible(false);
			( (DDSMail)InfoDados.VDDSMail[i].elementAt(j)).dispose();
		}
		InfoDados.VDDSMail[i] = new Vector();for(int j = 0;j<InfoDados.Vpadraoarq[i].size();j++){
			( (padraoarq)InfoDados.Vpadraoarq[i].elementAt(j)).setVisible(false);
			( (padraoarq)InfoDados.Vpadraoarq[i].elementAt(j)).dispose();
		}
		InfoDados.Vpadraoarq[i] = new Vector();for(int j = 0;j<InfoDados.VTipologiaDeArquivos[i].size();j++){
			( (TipologiaDeArquivos)InfoDados.VTipologiaDeArquivos[i].elementAt(j)).setVisible(false);
			( (TipologiaDeArquivos)InfoDados.VTipologiaDeArquivos[i].elementAt(j)).dispose();
		}
		InfoDados.VTipologiaDeArquivos[i] = new Vector();
			 for(int j = 0;j<InfoDados.VEditorDeTextoHistorico[i].size();j++){
				 ( (EditorDeTextoHistorico)InfoDados.VEditorDeTextoHistorico[i].elementAt(j)).setVisible(false);
				  ( (EditorDeTextoHistorico)InfoDados.VEditorDeTextoHistorico[i].elementAt(j)).dispose();
			  }
		InfoDados.VEditorDeTextoHistorico[i] = new Vector();
			 // Geral windows are cleared last, after every other window type for this slot.
			 for(int j = 0;j<InfoDados.Geral[i].size();j++){
				 ( (Geral)InfoDados.Geral[i].elementAt(j)).setVisible(false);
				  ( (Geral)InfoDados.Geral[i].elementAt(j)).dispose();
			  }
		InfoDados.Geral[i] = new Vector();

		
	 }
	 
	 /**
	  * Uses the length of VGerArq as the slot count; all the Vector arrays share that length
	  * because AlocarVector creates them together. Example: after Alocar for 3 companies, slots 0,
	  * 1 and 2 are cleared in that order.
	  */
	 void FecharTudo(){
		 int I = InfoDados.VGerArq.length;
		for(int i=0;i<I;i++){
			LimparVector(i);
		}
	 }
	 /**
	  * The order matters: windows are disposed while the old arrays are still reachable, and then
	  * Alocar may replace those arrays. Reversing the steps could leave old windows open with no
	  * reference left to close them.
	  */
	 void Realocar(){
		 FecharTudo();
		 Alocar();
	 }
	 /**
	  * Starts a new JVM through the javaw command with the jar and arguments shown, then
	  * terminates this one. System.exit runs only if exec did not throw; on an IOException the
	  * stack trace is printed and the current process keeps running.
	  */
	 void Reiniciar(){
		 try {
			Runtime.getRuntime().exec("javaw -jar GerenciadorOroon.jar pausa 1000");
			System.exit(0);
		} catch (IOException e) {
			e.printStackTrace();
		}
	 }
	 /**
	  * Runs the same command and exit sequence as Reiniciar, with the same IOException handling.
	  */
	 void ReiniciarP(){
		 try {
			Runtime.getRuntime().exec("javaw -jar GerenciadorOroon.jar pausa 1000");
			System.exit(0);
		} catch (IOException e) {
			e.printStackTrace();
		}
	 }
}
