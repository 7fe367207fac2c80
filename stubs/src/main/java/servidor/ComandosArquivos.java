package servidor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Stand-in server: the file area. For now only the file records, the unseen-file notices and the
 * two commands of Geral's 10 s poll (UltimoIDVisto, ListarArquivosNaoVistos). Records are guarded
 * by the Dados.class lock.
 */
final class ComandosArquivos {

    /** A file on the server: the FR row of server-protocol.md §1.10, columns 0-12, plus its company. */
    static final class Arquivo {
        long numero, data, insercao, tamanho;
        String empresa, pasta, nome, autor;
        String informacao = "null", revisao = "null", status = "0", trava = "null", comentario = "null", historico = "null";

        String[] linha(String evento, long aviso) {
            return new String[] {String.valueOf(numero), pasta, nome, String.valueOf(data), String.valueOf(insercao),
                String.valueOf(tamanho), autor, informacao, revisao, status, trava, comentario, historico,
                evento, String.valueOf(aviso)};
        }
    }

    /** A notice to one user that a file had an event (Inseridos | Comentou | Liberado | Restringido). */
    static final class Aviso {
        long id;
        String login, evento;
        Arquivo arquivo;
    }

    static final List<Arquivo> ARQUIVOS = new ArrayList<>();
    /** Unseen notices; marking one seen removes it. */
    static final List<Aviso> AVISOS = new ArrayList<>();

    static void registrar(Map<String, Comando> m) {
        Dados.LIMPEZAS.add(() -> { ARQUIVOS.clear(); AVISOS.clear(); });
        // s(Empresa) -> n(newest notice id of this user there; 0 when none).
        m.put("UltimoIDVisto", c -> {
            c.ok();
            String empresa = c.receberString();
            long id = 0;
            synchronized (Dados.class) {
                for (Aviso a : AVISOS)
                    if (a.login.equals(logado(c)) && a.arquivo.empresa.equals(empresa)) id = Math.max(id, a.id);
            }
            c.enviarNumero(id);
        });
        // -> M of 15-column rows, or the single "Nao Existe Arquivo" row when there is none.
        m.put("ListarArquivosNaoVistos", c -> {
            c.ok();
            List<String[]> r = new ArrayList<>();
            synchronized (Dados.class) {
                for (Aviso a : AVISOS) if (a.login.equals(logado(c))) r.add(a.arquivo.linha(a.evento, a.id));
            }
            if (r.isEmpty()) {
                String[] nada = new String[15];
                Arrays.fill(nada, "0");
                nada[0] = "Nao Existe Arquivo";
                r.add(nada);
            }
            c.enviarMatriz(r.toArray(new String[0][]));
        });
    }

    static String logado(Conexao c) {
        return c.usuario == null ? null : c.usuario.login;
    }
}
