/*
 * Stores entries of four '|'-joined fields (input columns 1, 2, 4 and 5) in 100000-string blocks,
 * saved to the file ARV and reloaded from it, with the same block layout and call order as
 * VerificaApagado. Verificar returns the input rows whose key matches no stored entry, and
 * RetornaArquivos flattens the store back into split rows.
 */
package valritor;

import java.util.Vector;

public class VerificaModificacao {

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
	 * The last block of the file is popped from Novo into ARI and Pv is made its index, so the
	 * file must contain at least one block.
	 */
	public VerificaModificacao(String ARV) {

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

	// insere arquivo em memória
	void InserirArquivo(String[] ARQ) {

		// The key skips input columns 0 and 3, so every row passed in needs at least six columns.
		if (Par < 100000) {

			ARI[Par] = ARQ[1] + "|" + ARQ[2] + "|" + ARQ[4] + "|"
					+ ARQ[5];

			Par++;

			conin = true;

		} else {

			Novo.add(ARI);

			ARI = new String[100000];

			ARI[0] = ARQ[1] + "|" + ARQ[2] + "|" + ARQ[4] + "|"
					+ ARQ[5];

			Par = 1;

			Pv++;

			conin = true;

		}

	}

	void RegistrarArquivos() {

		if (conin) {

			Novo.add(ARI);

			Pv++;
		}

		// Leaves ARI inside Novo and Pv as a block count, so the object must be reloaded with
		// Renovar before any lookup.
		EA.grava(Novo, Par, Pv, ARV);

	}

	String[][] Verificar(String[][] ARQ) {

		int ARQN = ARQ.length;

		Vector[] V = new Vector[4];

		for (int i = 0; i < 4; i++) {
			V[i] = new Vector();
		}

		boolean sai = true, sim = true;

		int SS = 0;

		for (int i = 0; i < ARQ.length; i++) {

			String ARQC = ARQ[i][1] + "|" + ARQ[i][2] + "|" + ARQ[i][4]
					+ "|" + ARQ[i][5];
			
			// This second key also accepts a stored third field with ".0" in front. For example,
			// fields x, y, 5, z match both x|y|5|z and x|y|.05|z.
			String ARQCP = ARQ[i][1] + "|" + ARQ[i][2] + "|.0" + ARQ[i][4]
				                                     					+ "|" + ARQ[i][5];

			for (int z = 0; z <= Pv; z++) {

				int j = 0;

				if (Pv == z) {

					while (sai & j < Par) {

						// Either key counts as found, compared ignoring case, and sai then ends
						// the scan over all remaining blocks.
						if (ARI[j].equalsIgnoreCase(ARQC)
								|| ARI[j].equalsIgnoreCase(ARQCP)) {

							sim = false;
							sai = false;
							SS++;
						}

						j++;
					}

				} else {

					String[] AR = (String[]) Novo.elementAt(z);

					while (sai & j < AR.length) {

						if (AR[j].equalsIgnoreCase(ARQC)
								|| AR[j].equalsIgnoreCase(ARQCP))  {
							sim = false;
							sai = false;

						}

						j++;
					}

				}

			}

			if (sim) {

				// The result copies input columns 0 to 3, not the key columns, and R keeps it for
				// RetornaVetorAlterado.
				for (int k = 0; k < 4; k++) {
					V[k].add(ARQ[i][k]);
				}
			}

			sai = true;
			sim = true;

		}

		int n = V[0].size();

		R = new String[n][4];

		for (int i = 0; i < n; i++) {

			for (int j = 0; j < 4; j++) {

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
