/*
 * Offers the same text helpers as EscreveArquivos plus a serialized format in which two ints
 * precede a Vector. grava(Vector, int, int, String) writes Par, then Pv, then the Vector; abrirV
 * reads them back in that order into the fields that Pv() and Par() return, so those getters hold
 * file values only after abrirV. Text lines are written through fos in the order abrir, grava,
 * fecha and read back with ler or lerVet. Errors are printed and the methods return null or a
 * default.
 */
package cyberel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

public class EscreveArquivosVerificacao implements Serializable {
  File arquivo;
  FileOutputStream fos;
  FileInputStream fis;
  /**
   * Header values from the last file read by abrirV; both stay 0 until then.
   */
  private int Pv;
  private int Par;

  public EscreveArquivosVerificacao() {
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public void abrir(String arq) {
    try {

      arquivo = new File(arq);
      fos = new FileOutputStream(arquivo);
    }
    catch (Exception ee) {
      ee.printStackTrace();
    }
  }

  int Pv() {
return Pv;
  }

  int Par() {
return Par;
  }

  public void GeraArquivo(String ARV) {
    Vector Lixo =new Vector();
    // Builds a placeholder file: one Vector holding a 100000-slot String array whose entries are
    // all null, written with Par 0 and Pv 1.
    Lixo.add(new String[100000]);
    grava(Lixo, 0, 1, ARV);
    
  }

  public Vector abrirV(String ARN) {
    Vector V = null;
    FileInputStream fin = null;
    try {
      ObjectInputStream in;

      fin = new FileInputStream(ARN);
      in = new ObjectInputStream(fin);
      // Must match the write order in grava(Vector, int, int, String): Par first, then Pv, then
      // the object.
      Par = in.readInt();
      Pv = in.readInt();
      V = (Vector) in.readObject();
      in.close();
    }
    catch (Exception ee) {
      ee.printStackTrace();
    }
    finally {
      try {
        if (fin != null) fin.close();
      }
      catch (Exception ee) {
        ee.printStackTrace();
      }
    }

    return V;
  }

  public void grava(String texto) {
    try {
      String txt = texto + "\n";
      fos.write(txt.getBytes());
    }
    catch (Exception ee) {
      ee.printStackTrace();
    }
  }

  public void grava(String[][] V) {
    String texto = new String("");
    for (int i = 0; i < V.length; i++) {
      // Cells of a row are joined with no separator, one row per line; the column count comes from
      // row 0, and an empty array writes nothing. The text so far is printed after each row.
      for (int j = 0; j < V[0].length; j++) {
        texto = texto + V[i][j];
      }
      System.out.println(texto);
      texto = texto + "\n";
    }
    try {
      fos.write(texto.getBytes());
    }
    catch (Exception ee) {
      ee.printStackTrace();
    }
  }

  public void grava(String[] V) {
    String texto = new String("");
    for (int i = 0; i < V.length; i++) {
      // Each element becomes one line; the growing text is printed at each step.
      texto += V[i] + "\n";
      System.out.println(texto);
    }

    try {
      fos.write(texto.getBytes());
    }
    catch (Exception ee) {
      ee.printStackTrace();
    }
  }

  public void grava(Vector V, int Par, int Pv, String texto) {
    try {
      ObjectOutputStream out; // declara o fluxo de saida
      // abre o arquivo de saida
      out = new ObjectOutputStream(new FileOutputStream(texto, false));
      out.writeInt(Par);
      out.writeInt(Pv);
      out.writeObject(V);
      out.close();
    }
    catch (Exception ee) {
      ee.printStackTrace();
    }
  }
  
  
  public Vector Ler(String texto)
  {
    FileInputStream fin = null;
    try {
      ObjectInputStream in;

      fin = new FileInputStream(texto);
      in = new ObjectInputStream(fin);
      // Reads the object straight from the start of the stream, so it expects a file written
      // without the two-int header; the vector's size is printed.
      Vector AUX = (Vector)in.readObject();
      System.out.println(AUX.size());
    
      return AUX;

    } catch (Exception ee) {
      ee.printStackTrace();
    } finally {
      try {
        if (fin != null) fin.close();
      } catch (Exception ee) {
        ee.printStackTrace();
      }
    }
    return null;
  }

  public void fecha() {
    try {
      fos.close();
    }
    catch (Exception ee) {
      ee.printStackTrace();
    }

  }

  public String[] ler(String arq) {
    String[] R = new String[1];
    try {

      Vector V = new Vector();
      arquivo = new File(arq);
      fis = new FileInputStream(arquivo);
      int ln;
      String S = new String("");
      while ( (ln = fis.read()) != -1) {
        // Splits on '\n' and keeps the last segment, so "a\nb\n" yields three entries, the last
        // one empty.
        if ( (char) ln == '\n') {
          V.add(S);
          S = "";
        }
        else {
          S = S + String.valueOf( (char) ln);
        }
      }
      V.add(S);

      fis.close();

      int N = V.size();
      R = new String[N];
      for (int i = 0; i < N; i++) {
        R[i] = (String) V.elementAt(i);
      }

      return R;
    }
    catch (Exception ee) {
      ee.printStackTrace();
    }

    return R;
  }

  public String[] lerVet(String arq) {
    int n = 0;
    Vector VET = new Vector();
    String[] A = null;
    try {

      arquivo = new File(arq);
      fis = new FileInputStream(arquivo);
      int ln;
      // The buffer is sized to the whole file so one read normally fills it; the bytes are decoded
      // with the default charset and split on "\n", which drops trailing empty strings, so
      // "a\nb\n" gives ["a", "b"]. An empty file leaves A null.
      byte[] B1 = new byte[(int) arquivo.length()];
      String S = new String("");
      // a zero-length buffer always reads 0 bytes, so stop on that too
      while ( (ln = fis.read(B1)) > 0) {
        String DDS = new String(B1);
        A = DDS.split("\n");
      }

      fis.close();
      return A;

    }
    catch (Exception ee) {
      ee.printStackTrace();
    }

    return A;
  }

  public static void main(String[] args) {
    // Writes ten lines, closes the stream and prints them back through lerVet.
    EscreveArquivosVerificacao A = new EscreveArquivosVerificacao();
    A.abrir("bosta.txt");
    A.grava("desenho");
    A.grava("localhost");
    A.grava("USUARIO_BD");
    A.grava("SENHA_BD");
    A.grava(
        "C:\\Arquivos de programas\\Apache Group\\Apache\\htdocs\\Downloads");
    A.grava("C:\\DDS");
    A.grava("Empresa Exemplo Ltda");
    A.grava("http://servidor.example:8080/servlets-examples/servlet");
    A.grava("http://downloads.example:2006/Downloads");
    A.grava("http://servidor.example:8080/Icon");
    A.fecha();

    String V[] = A.lerVet("bosta.txt");
    int i, n = V.length;
    for (i = 0; i < n; i++) {
      System.out.println(V[i]);
    }

  }

  private void jbInit() throws Exception {
  }

}
