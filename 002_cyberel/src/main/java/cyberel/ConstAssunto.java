/*
 * Lets the user pick one local directory, registers its subdirectories as subjects under a target
 * root and folder, and queues its files for transfer. The three-argument constructor stores the
 * credentials and connects a ConexaoADMBeckup. CadastrarAssunto then uses that connection, so it
 * needs that constructor; the no-argument one leaves CAB unset. The method runs in this order:
 * choose the directory, confirm, register the subdirectory pairs through CAB, then split the file
 * rows into segments. Each segment goes to InfoDados.VB as a TransferenciaArquivos, and Acender is
 * called afterwards.
 */
package cyberel;

import java.io.File;
import java.util.List;

import javax.swing.JOptionPane;

public class ConstAssunto {
	  String Login;
	  String Senha;
	  String Empresa;

	  public ConstAssunto() {
		    try {
		      jbInit();
		    }
		    catch (Exception ex) {
		      ex.printStackTrace();
		    }
		  }

	  ListaArquivos LA = new ListaArquivos();
	  Ferramentas F = new Ferramentas();
	  ConexaoADMBeckup CAB;

	  public ConstAssunto(String Login, String Senha, String Empresa) {
	    this.Login = Login;
	    this.Senha = Senha;
	    this.Empresa = Empresa;
	    CAB = new ConexaoADMBeckup();
	    CAB.Conectar(Login, Senha);
	  }
	  
	  
	  
	  
	  
	  boolean CadastrarAssunto(String Raiz,String Pasta,String Num,int Tipo,String COD) {

		  ArvArq AA = new ArvArq();
		    AA.SomenteDiretorio();
		    AA.SelecionarVarios(false);
		    AA.Nome("Selecione o Diretorio a se Enviado !!!");
		    String[][] U = AA.Abrir();
		    if (U != null) {
		      System.out.println(U[0][0]);
		      System.out.println(U[0][1]);
		      String[] P = LA.ListarSubDirDir(U[0][0]+File.separator+U[0][1]);
		      String A = LA.FiltrarRaiz(U[0][0]+File.separator+U[0][1]);
		      // UNI is the selected path with the prefix A, returned by FiltrarRaiz, stripped out,
		      // and it is passed to Vetorizar below.
		      String UNI = (U[0][0]+File.separator+U[0][1]).replace(A, "");
		      System.out.println(UNI);
		      Object[] options = { "Sim", "Não"};
		      int opc =JOptionPane.showOptionDialog(
		          null,
		          "Será inserido no assunto " + Pasta + " com o Numero " + Num +
		          "As subpastas e arquivos contidos na Pasta " + U[0][0] +
		          File.separator + U[0][1] +
		          ". Voce realmente deseja Inserir esses Dados ?",
		          "ATENÇÃO !!!", JOptionPane.DEFAULT_OPTION, 2, null, options,
		          options[1]);
		      // Index 0 is "Sim"; choosing "Não" or closing the dialog (which returns -1) skips
		      // all work and falls through to return false.
		      if (opc == 0) {
		        String[][] SS = new String[P.length][2];
		        for (int i = 0; i < P.length; i++) {
		          // Rebuilds each subdirectory as Raiz\Pasta\relative-part, with local separators
		          // turned into backslashes, before it is split into a path and a subject name.
		          String AUX = F.CorrecaoBarra(Raiz + "\\" + Pasta + "\\" + F.RemoveString(P[i], A).replace(File.separatorChar, '\\'));
		          String CAM = F.CorrecaoBarra(F.SeparaCaminho(AUX));
		          String ASS = F.SeparaAssunto(AUX);
		          SS[i][0] = CAM;
		          SS[i][1] = ASS;
		          System.out.println(
		              "--------------------------+++++++++++++++++++++++++++++++++________________________________");
		          System.out.println(SS[i][0]);
		          System.out.println(SS[i][1]);
		          System.out.println(
		              "--------------------------+++++++++++++++++++++++++++++++++________________________________");
		          System.out.println(F.CorrecaoBarra(U[0][0] + File.separator + U[0][1] + CAM));
		        }
		        CAB.CadastrarAssuntoVetor(Empresa,"null",SS,Num,Tipo,COD);
		        String[][] LL = F.Vetorizar(LA.ListarSubArquivos(F.CorrecaoBarra(U[0][0] + File.separator + U[0][1])),
		        		Raiz,
		        		Pasta,U[0][0] + File.separator + U[0][1],UNI);
		        // Column 6 of each file row is a path, normalized to backslashes like the subject
		        // paths above.
		        for (String[] l : LL) l[6] = F.CorrecaoBarra(l[6].replace(File.separatorChar, '\\'));
		        
		        // With 45 files Q is 45/20 = 2; with 10 files Q would be 0, so it is raised to 1
		        // below to give the split a positive value.
		        int Q = LL.length/20;
		        
		        
		        
		        if(Q<1) {
		        	Q=1;
		        }
		        
		        List<String[][]> segmentos = new Ferramentas().dividirMatrizEmSegmentos(LL, Q);
		        
		        for (String[][] segmento : segmentos) {
		        	
		        InfoDados.VB.Inserir(new TransferenciaArquivos(Login, Senha, Empresa, segmento));
		        }
		        InfoDados.VB.Acender();
		        
		        return true;
		      }
		    }
		  
		    // Reached when the directory chooser returns null or the user declines the dialog.
		    return false;
	  }
	 
	  private void jbInit() throws Exception {
	  }

	}
