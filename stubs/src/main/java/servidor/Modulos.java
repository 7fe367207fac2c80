package servidor;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Stand-in server: the program modules that cyberel.Atualizacao fetches over TRUP when the server
 * asks a client to update. The request names the module (file name) in the folder "Atualizacao"
 * (server path); the file served is the one in the modules folder whose name without its extension
 * is the module's: the property servidor.modulos, or stubs/modulos (small placeholder files; the
 * real modules are the build's jars: -Dservidor.modulos=target). The updater's own module lands as
 * Atualizacao.jar, run right after; every other module lands as NAME.dds, which
 * calroria.Renovacao (Atualizacao.jar NAME) puts in place of NAME.exe.
 */
public final class Modulos {
    static final String PASTA = "Atualizacao";

    /** The module's file, or null when the request names no module. */
    static File modulo(String caminho, String nome) {
        if (!PASTA.equals(caminho) || nome == null) return null;
        File[] fs = Servidor.localizar(System.getProperty("servidor.modulos", "stubs/modulos")).listFiles();
        if (fs != null)
            for (File f : fs)
                if (f.isFile() && f.getName().replaceFirst("\\.[^.]*$", "").equals(nome)) return f;
        return null;
    }

    /** The module's bytes, or null when the request (company, server folder, name) names no module. */
    public static byte[] arquivo(String empresa, String caminho, String nome) throws IOException {
        File f = modulo(caminho, nome);
        return f == null ? null : Files.readAllBytes(f.toPath());
    }

    /** The TRUP reply row for a module (0 number, 1 folder, 2 name to save as, 3 date, 4 date, 5 size), or null. */
    public static String[] linha(String empresa, String caminho, String nome) {
        File f = modulo(caminho, nome);
        if (f == null) return null;
        String data = String.valueOf(f.lastModified());
        return new String[] {"0", PASTA, nome.equals(PASTA) ? PASTA + ".jar" : nome + ".dds", data, data,
            String.valueOf(f.length())};
    }
}
