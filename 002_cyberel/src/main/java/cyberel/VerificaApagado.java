/*
 * Keeps a large list of "a|b" keys, built from fields [1] and [2] of file rows, in chunks of
 * 100000 strings. Full chunks sit in Novo, the chunk being filled is ARI with Par slots used, and
 * Pv is its index, so Novo holds indices 0..Pv-1. The constructor and Renovar load the chunks from
 * file ARV through EA, InserirArquivo appends keys and RegistrarArquivos writes them back.
 * Verificar then filters rows against the stored keys, and RetornaArquivos turns every stored key
 * back into split fields.
 */
package cyberel;

import java.util.Vector;

public class VerificaApagado {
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
	// The stored count is decremented into an index; the last chunk becomes ARI and is removed
	// from Novo so Novo's indices stay 0..Pv-1 as Verificar expects.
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

public VerificaApagado(String ARV){
	this.ARV = ARV;
	Novo = EA.abrirV(ARV);
	Par = EA.Par();
	Pv = EA.Pv();
	Pv--;
	ARI = (String[])Novo.elementAt(Pv);
	Novo.removeElementAt(Pv);
	try {
		jbInit();
	} catch (Exception ex) {
		ex.printStackTrace();
	}
}

/**
 * Builds a new store from arq under APAGADOnovo, reloads it from file, and returns the keys of
 * this store that are absent from arq.
 */
String[][] RetornarApagados(String[][] arq){
	VerificaApagado VA = new VerificaApagado(InfoDados.APAGADO);
	EA.GeraArquivo(InfoDados.APAGADOnovo);
	VerificaApagado VAnovo = new VerificaApagado(InfoDados.APAGADOnovo);
	for(int i=0;i<arq.length;i++){
		VAnovo.InserirArquivo(arq[i]);
	}
	VAnovo.RegistrarArquivos();
	VAnovo.LimparMemoria();
	VAnovo.Renovar();
	return VAnovo.Verificar(RetornaArquivos());
}

void InserirArquivo(String[] ARQ){
	// When ARI is full it moves to Novo and a new chunk starts; the 100001st key lands in ARI[0]
	// with Par=1 and Pv=1.
	if(Par<100000){
		ARI[Par] = ARQ[1]+"|"+ARQ[2];
		Par = Par + 1;
		conin= true;
	}else{
		Novo.add(ARI);
		ARI = new String[100000];
		ARI[0] = ARQ[1]+"|"+ARQ[2];
		Par = 1;
		Pv = Pv + 1;
		conin = true;
	}
}

void RegistrarArquivos(){
	if(conin){
		// Pushing ARI back makes Pv a chunk count again, which the constructor and Renovar later
		// decrement.
		Novo.add(ARI);
		Pv = Pv + 1;	
	}
	EA.grava(Novo, Par, Pv, ARV);
}

String[][] Verificar(String[][] ARQ){
	int ARQN = ARQ.length;
	Vector[] V = new Vector[2];

	for(int i=0;i<2;i++){
		V[i] = new Vector();
	}

	boolean sai = true;
	boolean sim = true;

	int SS = 0;

	int i = 0;

	while(i<ARQ.length){
		
			String ARQC = ARQ[i][0]+"|"+ARQ[i][1];

			int z = 0;
			while(z<=Pv){
				int j = 0;
				if(Pv==z){
					while(sai & j<Par){
						// Matching ignores case; the inner loops stop at the first hit, and sai
						// and sim are reset for the next row.
						if(ARI[j].equalsIgnoreCase(ARQC)){
							sim = false;
							sai = false;
							SS = SS +1;
						}
						j++;
					}
				}else{
					String[] AR = (String[])Novo.elementAt(z);
					// Chunks in Novo are scanned to their full length, which relies on every slot
					// having been filled before the chunk was moved.
					while(sai & j<AR.length){
						if(AR[j].equalsIgnoreCase(ARQC)){
							sim = false;
							sai = false;
						}
						j++;
					}
				}
				z++;
			}

		

		if(sim){
			for(int k=0;k<2;k++){
				V[k].add(ARQ[i][k]);
			}
		}
		sai = true;
		sim = true;
		i++;
	}
	int n = V[0].size();
	
	R = new String[n][2];
	for(int i1=0;i1<n;i1++){
		for(int j=0;j<2;j++){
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
		// Each key is split on "|", e.g. "dir|a.txt" gives ["dir","a.txt"]. A key part holding "|"
		// yields extra fields.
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
