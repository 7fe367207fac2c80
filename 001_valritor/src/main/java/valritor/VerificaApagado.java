/*
 * Keeps entries, each two fields joined by '|', in blocks of 100000 strings, loaded from and saved
 * to the file ARV through EscreveArquivosVerificacao. ARI is the open block holding Par entries,
 * Novo holds the full earlier blocks, and Pv is ARI's block index. RetornarApagados builds a
 * second store from a given list, saves and reloads it, then returns this store's entries that the
 * list lacks.
 */
package valritor;

import java.util.Vector;

public class VerificaApagado {

	EscreveArquivosVerificacao EA = new EscreveArquivosVerificacao();

	String[] ARI = new String[100000];

	Vector Novo = new Vector();

	int Par = 0;

	int Pv = 0;

	String R[][] = null;

	String ARV = null;

	boolean conin = true;

	public void Renovar() {

		R = null;
		Novo = EA.abrirV(ARV);
		Par = EA.Par();
		Pv = EA.Pv();

		System.out.println(Pv);

		Pv--;

		ARI = (String[]) Novo.elementAt(Pv);

		Novo.removeElementAt(Pv);

	}

	public void Zerar() {
		R = null;
	}

	public void LimparMemoria() {

		Novo = new Vector();

		ARI = new String[100000];

		Pv = 0;
		Par = 0;

	}

	/**
	 * The file's block count becomes the last block's index, and that block moves from Novo into
	 * ARI; elementAt fails if the file holds no block.
	 */
	public VerificaApagado(String ARV) {

		this.ARV = ARV;

		Novo = EA.abrirV(ARV);

		Par = EA.Par();
		Pv = EA.Pv();
		Pv--;
		ARI = (String[]) Novo.elementAt(Pv);
		Novo.removeElementAt(Pv);

		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	String[][] RetornarApagados(String[][] arq) {
		// cria o arquivo
		EA.GeraArquivo(InfoDados.APAGADOnovo);
		// cria o objeto novo
		VerificaApagado VAnovo = new VerificaApagado(InfoDados.APAGADOnovo);
		// insere o V atual
		for (int i = 0; i < arq.length; i++) {
			VAnovo.InserirArquivo(arq[i]);
		}
		// atualiza o arquivo
		VAnovo.RegistrarArquivos();
		// limpa a memória
		VAnovo.LimparMemoria();
		// renova com novo objeto
		VAnovo.Renovar();
		// verifica com o atual local
		return VAnovo.Verificar(RetornaArquivos());
	}

	// insere arquivo em memória
	void InserirArquivo(String[] ARQ) {

		// When the block is full, for example with Par at 100000 and Pv at 0, ARI moves to Novo,
		// Pv becomes 1, and the entry goes into slot 0 of a new block with Par 1.
		if (Par < 100000) {

			ARI[Par] = ARQ[1] + "|" + ARQ[2];

			Par++;

			conin = true;

		} else {

			Novo.add(ARI);

			ARI = new String[100000];

			ARI[0] = ARQ[1] + "|" + ARQ[2];

			Par = 1;

			Pv++;

			conin = true;

		}

	}

	/**
	 * conin is only ever set true, so ARI is always appended and Pv turns back into a block count;
	 * the object must be reloaded before lookups, as RetornarApagados does.
	 */
	void RegistrarArquivos() {

		if (conin) {

			Novo.add(ARI);

			Pv++;
		}

		EA.grava(Novo, Par, Pv, ARV);

	}

	/**
	 * Keys are columns 0 and 1 and are compared ignoring case; sai ends the scan at the first
	 * match. For example, stored "a|b" with input rows [A,B] and [c,d] returns only [c,d], which
	 * is also kept in R.
	 */
	String[][] Verificar(String[][] ARQ) {

		int ARQN = ARQ.length;

		Vector[] V = new Vector[2];

		for (int i = 0; i < 2; i++) {
			V[i] = new Vector();
		}

		boolean sai = true, sim = true;

		int SS = 0;

		for (int i = 0; i < ARQ.length; i++) {

			String ARQC = ARQ[i][0] + "|" + ARQ[i][1];

			for (int z = 0; z <= Pv; z++) {

				int j = 0;

				if (Pv == z) {

					while (sai & j < Par) {

						if (ARI[j].equalsIgnoreCase(ARQC)) {
							sim = false;
							sai = false;
							SS++;
						}

						j++;
					}

				} else {

					String[] AR = (String[]) Novo.elementAt(z);

					while (sai & j < AR.length) {

						if (AR[j].equalsIgnoreCase(ARQC)) {
							sim = false;
							sai = false;

						}

						j++;
					}

				}

			}

			if (sim) {

				for (int k = 0; k < 2; k++) {
					V[k].add(ARQ[i][k]);
				}
			}

			sai = true;
			sim = true;

		}

		int n = V[0].size();

		R = new String[n][2];

		for (int i = 0; i < n; i++) {

			for (int j = 0; j < 2; j++) {
				R[i][j] = (String) V[j].elementAt(i);
			}

		}

		return R;

	}

	String[][] RetornaArquivos() {

		boolean sai = true, sim = true;

		Vector V = new Vector();

			for (int z = 0; z <= Pv; z++) {

				int j = 0;

				if (Pv == z) {

					while (sai & j < Par) {

						V.add(ARI[j]);

						j++;
					}

				} else {

					String[] AR = (String[]) Novo.elementAt(z);

					while (sai & j < AR.length) {

						V.add(AR[j]);

						j++;
					}

				}

			}

		String[][] RR = new String[V.size()][];

		for (int i = 0; i < V.size(); i++) {
			// Each entry splits back into its '|'-separated fields.
			RR[i] = ((String) V.elementAt(i)).split("\\|");
		}

		return RR;

	}

	String[][] RetornaVetorAlterado() {
		return R;
	}

	private void jbInit() throws Exception {

	}

}
