/*
 * Lists, counts, copies, deletes and renames files and directories through java.io.File. It builds
 * String rows of six columns: "D" or "A", parent path without its drive part, name, formatted
 * modification time, modification time in milliseconds, and length. Each listing first counts
 * entries with a recursive walk into cont and contD, sizes LA or LD to that count, then walks
 * again to fill it, using js as the write index. These are shared instance fields, so one instance
 * must not run two listings at once.
 */
package instalador;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.Date;
import java.util.Vector;

@SuppressWarnings("unused")
public class ListaArquivos implements Serializable{

	private String[][] LA;
	private String[] LD;
	/**
	 * Filled by ListarSubDirParaVetorArquivos and never cleared, so repeated calls on one instance
	 * also return earlier entries.
	 */
	private Vector LAV;
	int cont;
	int contD;
	/**
	 * js is the next row to write during a recursive listing. ini stays false until the root
	 * directory is visited, which keeps the root out of counts and lets its row be overwritten.
	 */
	int js;
	boolean ini;

	public ListaArquivos() {
		LAV = new Vector();
	}

	public boolean ArquivoExiste(String arq, String Unidade) {
		boolean ex = false;
		File file = new File(Unidade + ":" + arq);
		ex = file.exists();
		return ex;
	}

	public int CriarDir(String Caminho, String Dir) {
		File file = new File(Caminho + "\\" + Dir);
		file.mkdir();
		// Returns the cont left by an earlier count, not the result of mkdir, which is ignored.
		return cont;
	}

	public int ApagaDir(String Caminho, String Dir) {
		File file = new File(Caminho + "\\" + Dir);
		// File.delete removes a directory only when it is empty; the result is ignored and cont is
		// returned as in CriarDir.
		file.delete();
		return cont;
	}

	/**
	 * ini is not cleared here; ListarSubDir and ListarSubDirDir reset it first so that the root is
	 * skipped.
	 */
	public int ContarSubDir(String arq) {
		cont = 0;
		contD = 0;
		File file = new File(arq);
		contarSubDir(file, 0);
		return cont;
	}

	public int ContarDir(String arq) {
		cont = 0;
		File file = new File(arq);
		contarDir(file, 0);
		return cont;

	}

	public String[][] ListarDir(String arq) {
		File file = new File(arq);
		ContarDir(arq);
		// Rows are sized by the first listing and filled by listarDir's own listFiles call, so
		// both calls must see the same entries.
		LA = new String[cont][6];
		listarDir(file, 0);
		return LA;
	}

	public String[][] ListarSubArquivos(String arq) {
		String[][] LIS = ListarSubDir(arq);
		Vector V = new Vector();
		// Keeps only rows typed "A"; the returned rows are the same arrays held in LA.
		for (int i = 0; i < LIS.length; i++) {
			if (LIS[i][0].equals("A")) {
				V.add(LIS[i]);
			}
		}
		int N = V.size();
		LIS = new String[N][6];
		for (int i = 0; i < N; i++) {
			LIS[i] = (String[]) V.elementAt(i);
		}
		return LIS;
	}

	public String[][] ListarArquivos(String arq) {
		String[][] LIS = ListarDir(arq);
		Vector V = new Vector();
		for (int i = 0; i < LIS.length; i++) {
			if (LIS[i][0].equals("A")) {
				V.add(LIS[i]);
			}
		}
		int N = V.size();
		LIS = new String[N][6];
		for (int i = 0; i < N; i++) {
			LIS[i] = (String[]) V.elementAt(i);
		}
		return LIS;
	}

	public String[][] ListarSubDir(String arq) {
		js = 0;
		ini = false;
		File file = new File(arq);
		ContarSubDir(arq);
		LA = new String[cont][6];
		// This return is needed because listarSubDir always writes a row for the root, which would
		// be out of bounds on an empty array.
		if (cont == 0)
			return LA;
		ini = false;
		// Example: a root listing folder a (which holds f1), then file f2, counts 3. The root
		// writes row 0 without advancing js, a overwrites row 0, f1 goes to row 1 and f2 to row 2.
		listarSubDir(file, 1);
		return LA;
	}

	public String[] ListarSubDirDir(String arq) {
		js = 0;
		ini = false;
		File file = new File(arq);
		ContarSubDir(arq);
		LD = new String[contD];
		if (contD == 0)
			return LD;
		ini = false;
		// Same scheme, directories only. For a root listing folders a and b, contD is 2: the
		// root's entry in LD[0] is overwritten by a, and b lands in LD[1].
		listarSubDirDir(file, 1);
		return LD;
	}

	public boolean CopiarArquivo(String inFile, String outFile) {
		InputStream is = null;
		OutputStream os = null;
		boolean success = true;
		try {
			is = new FileInputStream(inFile);
			os = new FileOutputStream(outFile);
			// Reads the input into one buffer sized by is.available(), with a single read and
			// write. An IOException or running out of memory returns false; close errors are
			// swallowed.
			byte[] buffer = new byte[is.available()];
			is.read(buffer);
			os.write(buffer);
		} catch (IOException ex) {
			success = false;
		} catch (OutOfMemoryError er) {
			success = false;
		} finally {
			try {
				if (is != null)
					is.close();
				if (os != null)
					os.close();
			} catch (IOException ex) {
			}
		}
		return success;
	}

	public boolean DeletarArquivo(String dir, String arq) {

		File file = new File(dir);
		// Searches only the direct children of dir for an exact name match; no match returns
		// false.
		return deletarArquivo(file, 0, arq);
	}

	public boolean RenomearArquivo(String dir, String arq, String arq2) {
		File file = new File(dir);
		return renomearArquivo(file, 0, arq, arq2, dir);
	}

	void contarDir(File file, int nivel) {
		File[] lista = file.listFiles();
		cont = lista.length;
	}

	void contarSubDir(File file, int nivel) {
		if (file.isDirectory()) {
			if (ini == true) {
				// Every directory below the root adds to both cont and contD, while files add only
				// to cont.
				cont++;
				contD++;
			}
			ini = true;
			File[] lista = file.listFiles();
			for (int i = 0; i < lista.length; i++) {
				contarSubDir(lista[i], nivel + 1);
			}
		} else {
			cont++;
		}
	}

	void listarSubDir(File file, int nivel) {
		System.out.print(getIdentacao(nivel));
		if (file.isDirectory()) {
			System.out.print("+ Dir: ");
			System.out.println(file.getName());
			LA[js][0] = "D";
			LA[js][1] = FiltrarRaiz(file.getParent());
			LA[js][2] = file.getName();
			LA[js][3] = Data(new java.util.Date(file.lastModified()));
			LA[js][4] = String.valueOf(file.lastModified());
			LA[js][5] = String.valueOf(file.length());
			if (ini == true) {
				js++;
			}
			ini = true;
			File[] lista = file.listFiles();
			for (int i = 0; i < lista.length; i++) {
				listarSubDir(lista[i], nivel + 1);
			}
		} else {
			System.out.print("* Arq: ");
			System.out.println(file.getName());
			LA[js][0] = "A";
			LA[js][1] = FiltrarRaiz(file.getParent());
			LA[js][2] = file.getName();
			LA[js][3] = Data(new java.util.Date(file.lastModified()));
			LA[js][4] = String.valueOf(file.lastModified());
			LA[js][5] = String.valueOf(file.length());
			js++;
		}
	}

	File[] ListarSubDirParaVetorArquivos(String CAM) {
		File file = new File(CAM);
		ListarSubDirParaVetorArquivos(file);
		File[] R = new File[LAV.size()];
		for (int i = 0; i < LAV.size(); i++) {
			R[i] = (File) LAV.elementAt(i);
		}
		return R;
	}

	void ListarSubDirParaVetorArquivos(File file) {
		if (file.isDirectory()) {
			// Pre-order walk: each directory, including the starting one, is added before its
			// contents.
			LAV.add(file);
			File[] lista = file.listFiles();
			for (int i = 0; i < lista.length; i++) {
				ListarSubDirParaVetorArquivos(lista[i]);
			}
		} else {

			LAV.add(file);
		}
	}

	void listarSubDirDir(File file, int nivel) {
		System.out.print(getIdentacao(nivel));
		if (file.isDirectory()) {

			LD[js] = FiltrarRaiz(file.getParent()) + "\\" + file.getName();

			if (ini == true) {
				js++;
			}
			ini = true;
			File[] lista = file.listFiles();
			for (int i = 0; i < lista.length; i++) {
				listarSubDirDir(lista[i], nivel + 1);
			}
		}
	}

	String getIdentacao(int nivel) {
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < nivel; i++) {
			buffer.append("  ");
		}

		return buffer.toString();

	}

	String[] DetalharArquivo(File file) {

		// Builds one row in the LA layout; column 0 is "A" even when the file is a directory.
		String[] AA = new String[6];

		AA[0] = "A";
		AA[1] = FiltrarRaiz(file.getParent());
		AA[2] = file.getName();

		AA[3] = Data(new java.util.Date(file.lastModified()));

		AA[4] = String.valueOf(file.lastModified());
		AA[5] = String.valueOf(file.length());

		return AA;
	}

	void listarDir(File file, int nivel) {

		File[] lista = file.listFiles();
		for (int i = 0; i < lista.length; i++) {
			if (lista[i].isDirectory()) {

				System.out.print("+ Dir: ");
				System.out.println(lista[i].getName());
				LA[i][0] = "D";
				LA[i][1] = FiltrarRaiz(lista[i].getParent());
				LA[i][2] = lista[i].getName();
				LA[i][3] = Data(new java.util.Date(lista[i].lastModified()));
				LA[i][4] = String.valueOf(lista[i].lastModified());
				LA[i][5] = String.valueOf(lista[i].length());

			} else {

				System.out.print("* Arq: ");
				System.out.println(lista[i].getName());
				LA[i][0] = "A";
				LA[i][1] = FiltrarRaiz(lista[i].getParent());
				LA[i][2] = lista[i].getName();
				LA[i][3] = Data(new java.util.Date(lista[i].lastModified()));
				LA[i][4] = String.valueOf(lista[i].lastModified());
				LA[i][5] = String.valueOf(lista[i].length());
			}
		}

	}

	String FiltrarRaiz(String R) {
		if (R == null)
			return "";
		char[] A = R.toCharArray();
		int i = 0;
		// Drops everything before the first backslash or slash, so "C:\\dados\\x" gives
		// "\\dados\\x". A path that starts with a separator is returned whole. A path with no
		// separator, or an empty one, gives an empty string.
		while ((i < A.length) && (A[i] != '\\') & (A[i] != '/')) {
			i++;
		}
		if (i != 0) {
			return String.valueOf(A, i, A.length - i);
		} else
			return String.valueOf(A);
	}

	boolean deletarArquivo(File file, int nivel, String nome) {
		File[] lista = file.listFiles();
		for (int i = 0; i < lista.length; i++) {
			if (lista[i].getName().equals(nome)) {
				boolean apagado = lista[i].delete();
				System.out.println("Deletado");
				return apagado;
			}
		}
		return false;
	}

	boolean renomearArquivo(File file, int nivel, String nome, String Nnome, String Dir) {
		File[] lista = file.listFiles();
		File nFile = new File(Dir + "\\" + Nnome);
		for (int i = 0; i < lista.length; i++) {
			if (lista[i].getName().equals(nome)) {
				boolean renomeado = lista[i].renameTo(nFile);
				System.out.println("Renomeado");
				return renomeado;
			}
		}
		return false;
	}

	boolean ComparaArquivo(String Local, String[] Servidor) {
		File L = new File(Local);

		long DataServidor = Long.parseLong(Servidor[4]);
		long DataLocal = L.lastModified();

		long TamanhoServidor = Long.parseLong(Servidor[5]);
		long TamanhaoLocal = L.length();

		// A file counts as unchanged only when both the millisecond timestamp and the size match
		// columns 4 and 5 of the row; a missing local file reads as 0 and 0. A non-numeric column
		// makes parseLong throw NumberFormatException.
		if ((DataServidor == DataLocal) && (TamanhoServidor == TamanhaoLocal)) {
			return true;
		} else {
			return false;
		}

	}

	String Data(java.util.Date B) {
		// The Date getters read the default time zone, and getMonth counts from 0, hence the
		// increment. Each field below is padded to two digits, so minute 7 becomes "07".
		int D = B.getDate();
		int M = B.getMonth();
		int O = B.getYear();
		int H = B.getHours();
		int N = B.getMinutes();
		int S = B.getSeconds();
		M++;
		String SD;
		String SM;
		String SO;
		String SH;
		String SN;
		String SS;
		if (D < 10) {
			SD = "0" + String.valueOf(D);
		} else {
			SD = String.valueOf(D);
		}
		if (M < 10) {
			SM = "0" + String.valueOf(M);
		} else {
			SM = String.valueOf(M);
		}
		if (H < 10) {
			SH = "0" + String.valueOf(H);
		} else {
			SH = String.valueOf(H);
		}
		if (N < 10) {
			SN = "0" + String.valueOf(N);
		} else {
			SN = String.valueOf(N);
		}
		if (S < 10) {
			SS = "0" + String.valueOf(S);
		} else {
			SS = String.valueOf(S);
		}
		// getYear counts years since 1900, so 2000 + (O - 100) equals O + 1900.
		O = 2000 + (O - 100);
		SO = String.valueOf(O);

		String Data = new String();

		Data = SO + "-" + SM + "-" + SD + " " + SH + ":" + SN + ":" + SS;
		return Data;
	}

	public static void main(String[] args) {
		// testes
		ListaArquivos teste = new ListaArquivos();

		String[] L = teste.ListarSubDirDir("\\Sistrut");

		System.out.println("çççççççççççççççççççççççççççççç");
		for (int i = 0; i < L.length; i++) {

			System.out.println(L[i]);
			System.out.println("\n");

		}
		File A = new File("C:\\AdbeRdr707_en_US_distrib.exe");
		// Integer division gives whole KiB: 2047 bytes prints 1, and a missing file, of length 0,
		// prints 0.
		System.out.println(A.length() / 1024);
	}

}
