/*
 * Keeps a large list of four-part keys built from row fields [1], [2], [4] and [5], stored in
 * chunks of 100000 strings. Full chunks sit in Novo and the chunk being filled is ARI, with Par
 * slots used and Pv as its index. The constructor and Renovar load chunks from file ARV through
 * EA, InserirArquivo appends keys, RegistrarArquivos saves them, and Verificar returns the input
 * rows whose key is not stored.
 */
package cyberel;

import java.util.Vector;

public class VerificaModificacao {
EscreveArquivosVerificacao EA = new EscreveArquivosVerificacao();
String[] ARI = new String[100000];
Vector Novo = new Vector();
int Par = 0;
int Pv = 0;
String[][] R = null;

String ARV = null;

boolean conin=true;

public void Renovar(){
	R = null;
	Novo = EA.abrirV(ARV);
	Par = EA.Par();
	Pv = EA.Pv();
	System.out.println(Pv);
	Pv--;
	ARI = (String[])Novo.elementAt(Pv);
	Novo.removeElementAt(Pv);
}

public void Zerar(){
	R = null;
}

public void LimparMemoria(){
	Novo = new Vector();
	ARI = new String[100000];
	Pv = 0;
	Par = 0;
}

public VerificaModificacao(String ARV){
	this.ARV = ARV;
	Novo = EA.abrirV(ARV);
	Par = EA.Par();
	Pv = EA.Pv();
	// Turns the stored chunk count into an index; the last chunk is removed from Novo and held as
	// ARI so Novo covers indices 0..Pv-1.
	Pv--;
	ARI = (String[])Novo.elementAt(Pv);
	Novo.removeElementAt(Pv);
	try {
		jbInit();
	} catch (Exception ex) {
		ex.printStackTrace();
	}
}

void InserirArquivo(String[] ARQ){
	if(Par<100000){
		ARI[Par] = ARQ[1]+"|"+ARQ[2]+"|"+ARQ[4]+"|"+ARQ[5];

		Par = Par + 1;
		conin= true;
	}else{
		// On a full chunk, e.g. the 100001st key, ARI moves to Novo, a new chunk starts with
		// Par=1, and Pv rises by one.
		Novo.add(ARI);
		ARI = new String[100000];
		ARI[0] = ARQ[1]+"|"+ARQ[2]+"|"+ARQ[4]+"|"+ARQ[5];
		Par = 1;
		Pv = Pv +1;
		conin = true;
	}				
}

void RegistrarArquivos(){
	if(conin){
		Novo.add(ARI);	
		Pv = Pv +1;
	}
	EA.grava(Novo, Par, Pv, ARV);
}

String[][] Verificar(String[][] ARQ){
	int ARQN = ARQ.length;
	Vector[] V = new Vector[4];

	for(int i=0;i<4;i++){
		V[i] = new Vector();
	}

	boolean sai = true;
	boolean sim = true;

	int SS = 0;

	int i = 0;

	while(i<ARQ.length){
		
			String ARQC = ARQ[i][1]+"|"+ARQ[i][2]+"|"+ARQ[i][4]+"|"+ARQ[i][5];
			// Also accepts a stored key with ".0" before field [4]: with [1]="dir", [2]="a.txt",
			// [4]="5" and [5]="x", both "dir|a.txt|5|x" and "dir|a.txt|.05|x" count as found.
			String ARQCP = ARQ[i][1]+"|"+ARQ[i][2]+"|.0"+ARQ[i][4]+"|"+ARQ[i][5];

			int z = 0;
			while(z<=Pv){
				int j = 0;
				if(Pv==z){
					while(sai & j<Par){
						if(ARI[j].equalsIgnoreCase(ARQC)||ARI[j].equalsIgnoreCase(ARQCP)){
							sim = false;
							sai = false;
							SS = SS +1;
						}
						j++;
					}
				}else{
					String[] AR = (String[])Novo.elementAt(z);
					while(sai & j<AR.length){
						if(AR[j].equalsIgnoreCase(ARQC)||AR[j].equalsIgnoreCase(ARQCP)){
							sim = false;
							sai = false;
						}
						j++;
					}
				}
				z++;
			}
			
		if(sim){
			for(int k=0;k<4;k++){
				// An unmatched row is copied as its columns 0 to 3, not as the key fields, so R
				// has four columns per row.
				V[k].add(ARQ[i][k]);
			}
		}
		sai = true;
		sim = true;
		i++;
	}
	int n = V[0].size();
	R = new String[n][4];
	for(int i1=0;i1<n;i1++){
		for(int j=0;j<4;j++){
			R[i1][j] = (String)V[j].elementAt(i1); 
		}
	}
	
	return R;	
}

String[][] RetornaArquivos(){
	boolean sai = true;
	boolean sim = true;
	Vector V = new Vector();
	for(int i=0;i<1;i++){
			
			int z = 0;
			while(z<=Pv){
				int j = 0;
				if(Pv==z){
					while(sai & j<Par){
						V.add(ARI[j]);
						j++;
					}
				}else{
					String[] AR = (String[])Novo.elementAt(z);
					while(sai & j<AR.length){
						V.add(AR[j]);
						j++;
					}
				}
				z++;
			}

	}
	
	String[][] RR = new String[V.size()][];
	for(int i=0;i<V.size();i++){
		// Splits each stored key on "|" back into its four parts.
		RR[i] = ((String)V.elementAt(i)).split("\\|");
	}
	
	return RR;
}

String[][] RetornaVetorAlterado(){
	return R;
}

private void jbInit() throws Exception {
}
}
