package cyberel;

import java.io.File;
import java.util.Vector;

/**
 * Local folders: server folders (subjects) mirrored into a folder of this computer. Kept in PL.dds
 * in the working directory (a Vector written by EscreveArquivos), one Vector per login:
 * {login, local folder, last change ID seen, server folders...}. A sync is running while files of
 * the first pass started by Verificar are still to arrive, or while a mirror download runs
 * (InfoDados.AtualizandoDadosArquivo); then the login and the notices wait.
 */
public class pastaslocal {
	static int PrimeiroPasso;
	String Login, Senha;
	Vector PL, D;

	public pastaslocal() {}
	public pastaslocal(String Login, String Senha) {
		this.Login = Login;
		this.Senha = Senha;
		Ler();
	}
	// Reads PL.dds again each time, so every instance sees the others' changes
	void Ler() {
		PL = new File("PL.dds").length() > 0 ? new EscreveArquivos().abrirV("PL.dds") : null;
		if (PL == null) PL = new Vector();
		D = null;
		for (int i = 0; i < PL.size(); i++)
			if (((Vector) PL.elementAt(i)).elementAt(0).equals(Login)) D = (Vector) PL.elementAt(i);
		if (D == null) {
			D = new Vector();
			D.add(Login); D.add(""); D.add("0");
			PL.add(D);
		}
	}
	void Gravar() {
		new EscreveArquivos().grava(PL, "PL.dds");
	}
	public boolean EstaAtivo() {
		return PrimeiroPasso > 0 || InfoDados.AtualizandoDadosArquivo;
	}
	public Vector ListarPastasLocal() {
		Ler();
		return new Vector(D.subList(3, D.size()));
	}
	public String[] pastaslocal() {
		return (String[]) ListarPastasLocal().toArray(new String[0]);
	}
	public String LerPastaLocal() {
		Ler();
		return (String) D.elementAt(1);
	}
	public int LerID() {
		Ler();
		return Integer.parseInt((String) D.elementAt(2));
	}
	public void SetPastaLocal(String P) {
		Ler();
		D.set(1, P);
		Gravar();
	}
	public void AdicionarPastaLocal(String P) {
		Ler();
		if (D.indexOf(P, 3) < 0) D.add(P);
		Gravar();
	}
	// The indices come in ascending order (JList.getSelectedIndices)
	public void RemoverPastaLocal(int[] I) {
		Ler();
		for (int k = I.length - 1; k >= 0; k--) D.remove(3 + I[k]);
		Gravar();
	}
	// Called by TransferenciaArquivosUP for each file of the first pass that arrived
	public void DecrescerListaPrimeiroPasso() {
		if (PrimeiroPasso > 0) PrimeiroPasso--;
	}
	/**
	 * First pass: fetches into the local folder the files the mirrored server folders received
	 * since the last ID seen, and keeps the newest ID.
	 */
	public void Verificar() {
		ConexaoADMBeckup CAB = new ConexaoADMBeckup();
		if (!CAB.Conectar(Login, Senha)) return;
		Ferramentas F = new Ferramentas();
		String Empresa = CAB.EmpresaUsu(Login);
		String ori = LerPastaLocal();
		int ID = LerID();
		String[][] AA = CAB.ListarArquivosPosID(Empresa, ID, pastaslocal());
		Vector B = new Vector();
		for (int i = 0; i < AA.length; i++) {
			ID = Math.max(ID, Integer.parseInt(AA[i][0]));
			if (AA[i][3].equals("Inseridos")) {
				String[] T = CAB.DadosArquivo(Empresa, AA[i][1], AA[i][2]);
				if (!T[0].equals("null")) B.add(T);
			}
		}
		String[] CAM = new String[B.size()], arq = new String[B.size()], Mori = new String[B.size()];
		int[] NA = new int[B.size()];
		long Tamanho = 0;
		for (int i = 0; i < B.size(); i++) {
			String[] T = (String[]) B.elementAt(i);
			CAM[i] = T[1];
			arq[i] = T[2];
			NA[i] = Integer.parseInt(T[0]);
			Mori[i] = ori + F.SeparaUnidade(CAM[i]);
			new File(Mori[i]).mkdirs();
			Tamanho += Long.parseLong(T[3]);
		}
		Ler();
		D.set(2, String.valueOf(ID));
		Gravar();
		CAB.Desconectar();
		PrimeiroPasso = B.size();
		if (B.size() > 0) {
			InfoDados.VB.Inserir(new TransferenciaArquivosUP(Login, Senha, Empresa, CAM, arq, Mori, Tamanho, NA));
			InfoDados.VB.Acender();
		}
	}
}
