/*
 * Reads and writes files in several unrelated formats. Plain text lines go through the stream kept
 * in fos: abrir opens or truncates the file, each grava(String) appends one line, and fecha closes
 * it, so the calls must come in that order. The other methods open and close their own file:
 * whole-text writes and reads, line splitting with ler and lerVet, gzip-compressed byte arrays
 * with grava(byte[], String) and Ler, and a serialized Vector with grava(Vector, String) and
 * abrirV. Most methods print exceptions and return null or a default, while the gzip pair lets IO
 * errors reach the caller.
 */
package cyberel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UncheckedIOException;
import java.util.Vector;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class EscreveArquivos implements Serializable {
    /**
     * Shared by several methods; abrir and grava(String, String) both replace fos, so the
     * line-writing stream is whichever was opened last.
     */
    File arquivo;
    FileOutputStream fos;
    FileInputStream fis;

    public EscreveArquivos() {
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void abrir(String arq) {
        try {
            arquivo = new File(arq);
            // FileOutputStream truncates an existing file or creates a new one; the stream stays
            // open in fos until fecha.
            fos = new FileOutputStream(arquivo);
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    public void grava(String arq, String Texto) {
        try {
            arquivo = new File(arq);
            fos = new FileOutputStream(arquivo);
            // getBytes uses the platform default charset, and the file is overwritten rather than
            // appended to.
            fos.write(Texto.getBytes());
            fos.close();
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    public String lerTexto(String arq) {
        try {
            arquivo = new File(arq);
            fis = new FileInputStream(arquivo);
            int ln;
            String S = new String("");

            // Each byte read becomes one char, so a character encoded in more than one byte comes
            // back as several chars; on any failure the method returns null.
            while ((ln = fis.read()) != -1) {
                S = S + String.valueOf((char) ln);
            }

            fis.close();

            return S;
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        return null;
    }

    public void Apagar(String arq) {
        try {
            arquivo = new File(arq);
            // File.delete reports failure through its boolean result, which is ignored, so a
            // missing file passes silently.
            arquivo.delete();
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    public void grava(String texto) {
        try {
            // fos must already be open through abrir; otherwise the NullPointerException is caught
            // and printed and nothing is written.
            String txt = texto + "\n";
            fos.write(txt.getBytes());
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    public void grava(byte[] by, String Path) {
        FileOutputStream fos = null;
        GZIPOutputStream gzipos = null;

        try {
            fos = new FileOutputStream(Path);
            gzipos = new GZIPOutputStream(fos);
            gzipos.write(by);

            // finish writes the gzip trailer so that Ler can decompress the whole file.
            gzipos.finish();

        } catch (IOException e) {
            System.out.println("Erro ao gravar o arquivo compactado: " +
                    e.getMessage());
            // After printing, the error is rethrown unchecked so callers see it, while the finally
            // block still closes both streams.
            throw new UncheckedIOException(e);
        } finally {
            // libera os recursos
            if (gzipos != null) {
                try {
                    // Closing the gzip stream also closes fos; closing fos again afterwards has no
                    // further effect.
                    gzipos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public byte[] Ler(String Path)
            throws FileNotFoundException, IOException {
        try (FileInputStream fis = new FileInputStream(Path);
             GZIPInputStream gzipis = new GZIPInputStream(fis);
             ByteArrayOutputStream baos = new ByteArrayOutputStream()) {

            byte[] buffer = new byte[1024];
            int len;

            // Copies decompressed blocks of up to 1024 bytes until the stream reports end of data;
            // try-with-resources closes all three streams.
            while ((len = gzipis.read(buffer)) > 0) {
                baos.write(buffer, 0, len);
            }

            return baos.toByteArray();
        }
    }

    public void fecha() {
        try {
            fos.close();
        } catch (Exception ee) {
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

            while ((ln = fis.read()) != -1) {
                // Splits on '\n' and always adds the last segment, so "a\nb\n" gives ["a", "b",
                // ""] and an empty file gives [""]; a '\r' before a newline stays in its line. If
                // reading fails, a one-element array holding null is returned.
                if ((char) ln == '\n') {
                    V.add(S);
                    S = "";
                } else {
                    S = S + String.valueOf((char) ln);
                }
            }

            V.add(S);

            fis.close();

            int N = V.size();
            R = new String[N];

            for (int i = 0; i < N; i++)
                R[i] = (String) V.elementAt(i);

            return R;
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        return R;
    }

    public String[] lerVet(String arq) {
        int n = 0;
        String[] V = null;
        Vector VET = new Vector();

        try {
            arquivo = new File(arq);
            fis = new FileInputStream(arquivo);
            int ln;

            while ((ln = fis.read()) != -1)
                VET.add(String.valueOf((char) ln));

            fis.close();

            n = VET.size();

            char[] A = new char[n];
            int i, j, E = 0;

            for (i = 0; i < n; i++) {
                A[i] = String.valueOf(VET.elementAt(i)).charAt(0);
                // Every character is printed as it is copied.
                System.out.println(A[i]);
            }

            // E counts lines: one per newline plus one if the last char is not a newline, so
            // "a\nb" and "a\nb\n" both give E = 2 with no trailing empty entry, and an empty file
            // gives an empty array.
            for (i = 0; i < n; i++) {
                if (A[i] == '\n')
                    E++;
            }

            if (n > 0 && A[n - 1] != '\n')
                E++;

            V = new String[E];

            for (i = 0; i < E; i++)
                V[i] = "";

            // j moves to the next line at each newline, so "a\n\nb" fills ["a", "", "b"].
            for (i = j = 0; i < n; i++) {
                if (A[i] == '\n')
                    j++;
                else
                    V[j] = V[j] + A[i];
            }

            return V;
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        return V;
    }

    public static void main(
            String[] args) {
        // Writes ten lines through the abrir, grava, fecha sequence and reads them back with
        // lerVet to print them.
        EscreveArquivos A = new EscreveArquivos();
        A.abrir("bosta.txt");
        A.grava("desenho");
        A.grava("localhost");
        A.grava("USUARIO_BD");
        A.grava("SENHA_BD");
        A.grava("C:\\Arquivos de programas\\Apache Group\\Apache\\htdocs\\Downloads");
        A.grava("C:\\DDS");
        A.grava("Empresa Exemplo Ltda");
        A.grava(
                "http://servidor.example:8080/servlets-examples/servlet");
        A.grava("http://downloads.example:2006/Downloads");
        A.grava("http://servidor.example:8080/Icon");
        A.fecha();

        String[] V = A.lerVet("bosta.txt");
        int i, n = V.length;

        for (i = 0; i < n; i++)
            System.out.println(V[i]);
    }

    public void grava(Vector V, String texto) {
        // The false flag overwrites the file; the Vector and its contents must be Serializable or
        // writeObject throws and the error is printed.
        try (FileOutputStream fout = new FileOutputStream(texto, false)) {
            ObjectOutputStream out; // declara o fluxo de saida
            out =
                    new ObjectOutputStream(fout);
            out.writeObject(V);
            out.close();
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    public Vector abrirV(String ARN) {
        Vector V = null;

        try (FileInputStream fin = new FileInputStream(ARN)) {
            ObjectInputStream in;
            in = new ObjectInputStream(fin);
            // Returns null if the file is missing or does not hold a serialized Vector.
            V = (Vector) in.readObject();
            in.close();
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        return V;
    }

    private void jbInit() throws Exception {
    }
}
