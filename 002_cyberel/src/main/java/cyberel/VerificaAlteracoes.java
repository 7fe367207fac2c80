/*
 * Sorts files into those to download (VBaixar) and those to send (VEnviar) by comparing the user's
 * server file list with the first local folder. Each server row is matched on its rebuilt path in
 * [0] against local [1]+[2], and on the numeric value in [2] against local [4]. A server row with
 * no local match is added to VBaixar. Local rows left in VEnviar had no equal-or-older server
 * counterpart.
 */
package cyberel;

import java.util.Vector;

public class VerificaAlteracoes {
public static void main(String[] av){
	ListaArquivos LA = new ListaArquivos();

	AlocarMemoria AM = new AlocarMemoria();

	AM.Alocar();

	Ferramentas F = new Ferramentas();

	ConexaoADMBeckup BA = new ConexaoADMBeckup();

	BA.Conectar("testeprograma","SENHA");

	String Empresa = BA.EmpresaUsu("testeprograma");

	String[][] ARQ = BA.ListarArquivosUsuario(Empresa, "madseng\\TESTE");

	pastaslocal pa = new pastaslocal("testeprograma","SENHA");

	String ori = pa.LerPastaLocal();

	String aa = F.SeparaUnidade(ARQ[0][0]+"\\"+ARQ[0][1]);

	String ori2 = F.SeparaUnidade(ori + aa);

	Vector PASTAS = pa.ListarPastasLocal();

	// Only the first local folder is examined; an empty PASTAS throws on elementAt(0).
	String bb = F.SeparaUnidade((String)PASTAS.elementAt(0));

	String PLocal = ori + bb;

	String[][] ARQlocal = LA.ListarSubArquivos(PLocal);

	Vector VEnviar = new Vector();

	Vector VBaixar = new Vector();

	Vector VPnulo = new Vector();

	for(int i=0;i<ARQlocal.length;i++){
		VEnviar.add(ARQlocal[i]);
	}

	for(int i=0;i<ARQ.length;i++){
		// Rewrites ARQ[i][0] into the same drive-separated form as local TEMP[1]+TEMP[2], so
		// equals can match them.
		ARQ[i][0] = F.SeparaUnidade(ori + F.SeparaUnidade(ARQ[i][0]+""+ARQ[i][1]));
	}


	int i = 0;

	while(i<ARQ.length){
		boolean onde = true;
		int j = 0;
		while(j<VEnviar.size() & onde){
			String[] TEMP = (String[])VEnviar.elementAt(j);
			String VERLOCAL = TEMP[1]+TEMP[2];
			if(ARQ[i][0].equals(VERLOCAL)){
				if(ARQ[i][2].equals(TEMP[4])){
					VEnviar.removeElementAt(j);
					onde = false;
				}else{
					long DS = Long.parseLong(ARQ[i][2]);					
					long DL = Long.parseLong(TEMP[4]);
					// Example: DS=200, DL=100 moves the server row to VBaixar and drops the local
					// row; DL=300 leaves the local row in VEnviar to be sent.
					if(DL<DS){
						VBaixar.add(ARQ[i]);
						VEnviar.removeElementAt(j);
					}
					onde = false;

				}
			}
			j++;
		}
		if(onde){
			VBaixar.add(ARQ[i]);
		}
		i++;
	}

	System.out.println("OK");

}
}
