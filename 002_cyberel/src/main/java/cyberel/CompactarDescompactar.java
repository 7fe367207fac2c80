package cyberel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Zips a folder in two layouts and extracts archives. The static methods do the work. The instance
 * wrappers also keep the last paths in the fields below.
 */
public class CompactarDescompactar {
    public CompactarDescompactar() {
    }// Construtor
    
    /**
     * Set only by the instance wrappers; the static methods never read these fields.
     */
    String pastaParaComprimir;
    String arquivoZip;
    String pastaDeDestino;
   
    public static void main(String[] args) {
    }// main
    
    /**
    * Metodo para uso externo.
    * @param pastaParaComprimir = Endereço absoluto da pasta que deseja compactar
    * @param arquivoZip = Endereço absoluto onde vai salver o arquivo, não esqueça do nome e o tipo Ex:"PainelGalapagos.zip"
    */ 
    void CompactarPasta(String pastaParaComprimir, String arquivoZip){
        // Records the paths, then builds an archive whose entries sit under the folder's own name.
        this.pastaParaComprimir = pastaParaComprimir;
        this.arquivoZip = arquivoZip;
        comprimirPasta(pastaParaComprimir, arquivoZip);
    }// CompactarPasta
    
    /**
    * Metodo para uso externo.
    * @param pastaParaComprimir = Endereço absoluto da pasta que deseja compactar
    * @param arquivoZip = Endereço absoluto onde vai salver o arquivo, não esqueça do nome e o tipo Ex:"PainelGalapagos.zip"
    */ 
    void CompactarPastaRAIZ(String pastaParaComprimir, String arquivoZip){
        // Records the paths, then builds a flat archive with every file at the root.
        this.pastaParaComprimir = pastaParaComprimir;
        this.arquivoZip = arquivoZip;
        comprimirPastaRAIZ(pastaParaComprimir, arquivoZip);
    }// CompactarPastaRAIZ
    
    /**
    * Metodo para uso externo.
    * @param arquivoZip = Endereço absoluto onde se encrontra o arquivo Ex:"C:\\Pasta\\PainelGalapagos.zip"
    * @param pastaDeDestino = Endereço absoluto da pasta onde você quer salvar 
    */ 
    void DescompactarPasta(String arquivoZip, String pastaDeDestino){
        // Records the paths, then extracts into the destination folder.
        this.arquivoZip = arquivoZip;
        this.pastaDeDestino = pastaDeDestino;
        descomprimirArquivoZip(arquivoZip, pastaDeDestino);
    }// DescompactarPasta
    
    
    /**
    * A tag nome do zip será o nome da pasta para comprimir.
    * Tag Raiz Exemplo: RAIZ/PainelGalapagos.zip/"PainelGalapagos"
    * @param pastaParaComprimir = Endereço absoluto da pasta que deseja compactar
    * @param arquivoZip = Endereço absoluto onde vai salver o arquivo, não esqueça do nome e o tipo Ex:"PainelGalapagos.zip"
    */    
    public static void comprimirPasta(String pastaParaComprimir, String arquivoZip){
        byte[] buffer = new byte[1024];
        try(FileOutputStream fos = new FileOutputStream(arquivoZip);
            ZipOutputStream zipOut = new ZipOutputStream(fos)){
            File fileToZip = new File(pastaParaComprimir);

            // The root entry is the folder's last name segment, e.g. "C:\\Pasta\\PainelGalapagos"
            // gives "PainelGalapagos/" and "PainelGalapagos/a.txt".
            ziparArquivos(fileToZip, fileToZip.getName(), zipOut);

            // Closing the zip stream writes the archive's central directory and also closes fos,
            // so the second close has no further effect.
            zipOut.close();
            fos.close();
            System.out.println("Pasta comprimida com sucesso!");
        }catch (IOException e){
            // Any I/O failure is only printed; the caller is not told.
            e.printStackTrace();
        }

    }// ComprimirPastaZip
    
    /**
    * A tag nome do zip será RAIZ do diretorio.
    * Tag Raiz Diretorio/"PainelGalapagos.zip"
    * @param pastaParaComprimir = Endereço absoluto da pasta que deseja compactar
    * @param arquivoZip = Endereço absoluto onde vai salver o arquivo, não esqueça do nome e o tipo Ex:"PainelGalapagos.zip"
    */
    public static void comprimirPastaRAIZ(String pastaParaComprimir, String arquivoZip){
        byte[] buffer = new byte[1024];
        try(FileOutputStream fos = new FileOutputStream(arquivoZip);
            ZipOutputStream zipOut = new ZipOutputStream(fos)){
            File fileToZip = new File(pastaParaComprimir);

            // Only files get entries, each under its bare name, so "sub/a.txt" becomes "a.txt".
            // Two files with the same name in different subfolders give the same entry name.
            // ZipOutputStream rejects the second with a ZipException, which ends the run through
            // the catch below.
            ziparArquivosRAIZ(fileToZip, fileToZip.getName(), zipOut);

            zipOut.close();
            fos.close();
            System.out.println("Pasta comprimida com sucesso!");
            
        }catch (IOException e){
            e.printStackTrace();
        }

    }// ComprimirPastaZipRAIZ
    
    /**
    * Metodo privado auxiliar para o metodo comprimirPasta(String pastaParaComprimir, String arquivoZip)
    */ 
    private static void ziparArquivos(File fileToZip, String nomeDoArquivo, ZipOutputStream zipOut) throws IOException {
            // Hidden files and folders are skipped, along with everything inside them.
            if(fileToZip.isHidden()){
                return;
            }// if-1
            // A folder gets its own entry ending in "/", so an empty folder still appears in the
            // archive.
            if(fileToZip.isDirectory()){
                if(nomeDoArquivo.endsWith("/")){
                    zipOut.putNextEntry(new ZipEntry(nomeDoArquivo));
                }else{
                    zipOut.putNextEntry(new ZipEntry(nomeDoArquivo + "/"));
                }// if-2
                File[] listaDeArquivos = fileToZip.listFiles();
                // listFiles returns null when the folder cannot be read. The folder then stays as
                // an empty entry.
                if(listaDeArquivos != null){
                    for(File arquivo : listaDeArquivos){
                        ziparArquivos(arquivo, nomeDoArquivo + "/" + arquivo.getName(), zipOut);
                    }// for
                }// if-3
            }else{
                // The file is opened before its entry is written, so a file that cannot be opened
                // adds no entry, and its IOException aborts the whole archive.
                try (FileInputStream fis = new FileInputStream(fileToZip)) {
                ZipEntry zipEntry = new ZipEntry(nomeDoArquivo);
                zipOut.putNextEntry(zipEntry);
                byte[] bytes = new byte[1024];
                int length;

                // read returns -1 only at end of file, which ends the loop.
                while((length = fis.read(bytes)) >= 0){
                    zipOut.write(bytes, 0, length);
                }// while
                fis.close();
                }
            }// if-else-1

    }// ZiparArquivos
    
    /**
    * Metodo privado auxiliar para o metodo comprimirPastaRAIZ(String pastaParaComprimir, String arquivoZip)
    */ 
    private static void ziparArquivosRAIZ(File fileToZip, String nomeDoArquivo, ZipOutputStream zipOut) throws IOException {
            // Same hidden-file rule as ziparArquivos.
            if(fileToZip.isHidden()){
                return;
            }// if-1
            if(fileToZip.isDirectory()){
                // Folders produce no entry; only the files inside them are written.
                File[] listaDeArquivos = fileToZip.listFiles();
                if(listaDeArquivos != null){// if-2
                    for(File arquivo : listaDeArquivos){
                        // Children get only their own name, dropping the folder path.
                        ziparArquivosRAIZ(arquivo, arquivo.getName(), zipOut);
                    }// for
                }// if-2
            }else{
                try (FileInputStream fis = new FileInputStream(fileToZip)) {
                ZipEntry zipEntry = new ZipEntry(nomeDoArquivo);
                zipOut.putNextEntry(zipEntry);
                byte[] bytes = new byte[1024];
                int length;

                while((length = fis.read(bytes)) >= 0){
                    zipOut.write(bytes, 0, length);
                }// while
                fis.close();
                }
            }// else if-1

    }// ZiparArquivosRAIZ
    

    
    /**
    * @param arquivoZip = Endereço absoluto onde se encrontra o arquivo Ex:"C:\\Pasta\\PainelGalapagos.zip"
    * @param pastaDeDestino = Endereço absoluto da pasta onde você quer salvar 
    */ 
    public static void descomprimirArquivoZip(String arquivoZip, String pastaDeDestino){
        byte[] buffer = new byte[1024];

        try{
            // Verifica se a pasta de destino existe, se não, cria a pasta
            File pastaDestino = new File(pastaDeDestino);
            // mkdir creates just the last folder. Nested folders for entries are created later by
            // mkdirs.
            if(!pastaDestino.exists()){
                pastaDestino.mkdir();
            }// if-1

            // The canonical form resolves ".." and links, so it can be compared with each entry's
            // resolved path.
            String caminhoDestino = pastaDestino.getCanonicalPath();
            try (ZipInputStream zis = new ZipInputStream(new FileInputStream(arquivoZip))) {
            ZipEntry zipEntry = zis.getNextEntry();

            while(zipEntry != null){// while-1
                String nomeDoArquivo = zipEntry.getName();
                File novoArquivo = new File(pastaDeDestino + File.separator + nomeDoArquivo);
                String caminhoNovoArquivo = novoArquivo.getCanonicalPath();
                // Rejects entries that resolve outside the destination. With destination
                // "/tmp/out", "../x" resolves to "/tmp/x" and fails. The separator in the prefix
                // also stops "/tmp/out2/x" from passing.
                if(!caminhoNovoArquivo.equals(caminhoDestino)
                        && !caminhoNovoArquivo.startsWith(caminhoDestino + File.separator)){
                    // Closed here because the throw skips the close below; entries already
                    // extracted stay on disk.
                    zis.close();
                    throw new IOException("Entrada do ZIP fora da pasta de destino: " + nomeDoArquivo);
                }// if-caminho
                if(zipEntry.isDirectory()){
                    novoArquivo.mkdirs();
                }else{
                    // Creates parent folders for nested files that have no separate folder entry.
                    new File(novoArquivo.getParent()).mkdirs();
                    try (FileOutputStream fos = new FileOutputStream(novoArquivo)) {
                    int len;

                    // zis.read returns -1 at the end of the current entry, so this copies one
                    // entry only.
                    while((len = zis.read(buffer)) > 0){
                        fos.write(buffer, 0, len);
                    }// while-2

                    fos.close();
                    }
                }// if-else-2
                zipEntry = zis.getNextEntry();
            }// while-1

            zis.closeEntry();
            zis.close();
            }
            System.out.println("Arquivo ZIP descomprimido com sucesso!");
        }catch (IOException e){
            e.printStackTrace();
        }

    }// descomprimirArquivoZip
            
}// class
