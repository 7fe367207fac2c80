/*
 * Packs a folder tree into a ZIP file and unpacks a ZIP file into a folder; main runs one round
 * trip on placeholder paths. compactarDiretorio opens the output and hands it to the recursive
 * compactar, which writes one entry per folder and per file. descompactarArquivoZIP reads the
 * entries in order, checks that each resolved path stays under the destination, and copies file
 * bodies through extrairArquivo. Both public methods wrap any IOException in UncheckedIOException,
 * so callers see failures as runtime exceptions.
 */
package cyberel;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class CompactarDescompactarDiretorioZIP {
    public static void main(String[] args) {
        // Exemplo de uso
        String diretorioParaCompactar = "caminho/do/seu/diretorio";
        String nomeArquivoZIP = "arquivo.zip";

        // The ZIP name is relative, so the file is written to the working directory, and the
        // extraction below reads it back from there.
        compactarDiretorio(diretorioParaCompactar, nomeArquivoZIP);

        String destinoDescompactacao = "caminho/do/diretorio/de/descompactacao";
        descompactarArquivoZIP(nomeArquivoZIP, destinoDescompactacao);
    }

    public static void compactarDiretorio(String diretorio, String nomeArquivoZIP) {
        File diretorioParaCompactar = new File(diretorio);
        // Resources close in reverse order, so the ZipOutputStream finishes the archive before the
        // file stream closes.
        try (FileOutputStream fos = new FileOutputStream(nomeArquivoZIP);
             ZipOutputStream zipOut = new ZipOutputStream(fos)) {

            // The root folder's own name prefixes every entry, so compressing a/dados stores all
            // entries under dados/.
            compactar(diretorioParaCompactar, diretorioParaCompactar.getName(), zipOut);
            System.out.println("Diretório compactado com sucesso: " + nomeArquivoZIP);

        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void compactar(File arquivo, String nomeArquivo, ZipOutputStream zipOut) throws IOException {
        if (arquivo.isDirectory()) {
            // Folder names end with "/", which also prefixes each child. Folder "dados" gives
            // "dados/" and "dados/a.txt".
            String nomeDiretorio = nomeArquivo.endsWith("/") ? nomeArquivo : nomeArquivo + "/";
            zipOut.putNextEntry(new ZipEntry(nomeDiretorio));

            // listFiles returns null when the folder cannot be read, so that folder keeps its own
            // entry but gets no children.
            File[] arquivos = arquivo.listFiles();
            if (arquivos != null) {
                for (File arquivoFilho : arquivos) {
                    compactar(arquivoFilho, nomeDiretorio + arquivoFilho.getName(), zipOut);
                }
            }
        } else {
            // The file is opened before its entry is added, so a file that cannot be opened throws
            // without leaving an empty entry behind.
            try (FileInputStream fis = new FileInputStream(arquivo)) {
                zipOut.putNextEntry(new ZipEntry(nomeArquivo));

                byte[] bytes = new byte[1024];
                int length;
                // read returns -1 only at end of file, so the loop ends there.
                while ((length = fis.read(bytes)) >= 0) {
                    zipOut.write(bytes, 0, length);
                }
            }
        }
    }

    public static void descompactarArquivoZIP(String nomeArquivoZIP, String destinoDescompactacao) {
        File destinoDescompactacaoFile = new File(destinoDescompactacao);
        // mkdirs also creates missing parents, but its result is not checked, so a failure shows
        // up only when a file is written.
        if (!destinoDescompactacaoFile.exists()) {
            destinoDescompactacaoFile.mkdirs();
        }

        try (ZipInputStream zipIn = new ZipInputStream(new FileInputStream(nomeArquivoZIP))) {
            String caminhoDestino = destinoDescompactacaoFile.getCanonicalPath();
            ZipEntry entry = zipIn.getNextEntry();

            while (entry != null) {
                String filePath = destinoDescompactacao + File.separator + entry.getName();
                String caminhoArquivo = new File(filePath).getCanonicalPath();
                // Canonical paths resolve .. and links. With destination /tmp/out, the entry
                // ../x.txt becomes /tmp/x.txt and is rejected. The added separator keeps
                // /tmp/outro from passing as a child of /tmp/out.
                if (!caminhoArquivo.equals(caminhoDestino)
                        && !caminhoArquivo.startsWith(caminhoDestino + File.separator)) {
                    throw new IOException("Entrada do ZIP fora da pasta de destino: " + entry.getName());
                }
                if (!entry.isDirectory()) {
                    // Parent folders are created for files, so a file entry need not follow its
                    // folder's entry.
                    new File(filePath).getParentFile().mkdirs();
                    extrairArquivo(zipIn, filePath);
                } else {
                    File dir = new File(filePath);
                    dir.mkdirs();
                }
                zipIn.closeEntry();
                entry = zipIn.getNextEntry();
            }

            System.out.println("Arquivo ZIP descompactado com sucesso.");

        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void extrairArquivo(ZipInputStream zipIn, String filePath) throws IOException {
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(filePath))) {
            byte[] bytes = new byte[1024];
            int length;
            // On a ZipInputStream, read returns -1 at the end of the current entry, so only that
            // entry's bytes are copied.
            while ((length = zipIn.read(bytes)) >= 0) {
                bos.write(bytes, 0, length);
            }
        }
    }
}
