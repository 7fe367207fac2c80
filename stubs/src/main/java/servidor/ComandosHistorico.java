package servidor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Stand-in server: the history area (Historico, HistoricoOpe, ListarHistoricoArquivo, ...). */
final class ComandosHistorico {
    /** One administrative operation, as it happened. */
    static final class Operacao {
        final long quando = System.currentTimeMillis();
        final String empresa, login, descricao;
        Operacao(String empresa, String login, String descricao) {
            this.empresa = empresa; this.login = login; this.descricao = descricao;
        }
    }
    static final List<Operacao> OPERACOES = new ArrayList<>();
    static { Dados.LIMPEZAS.add(OPERACOES::clear); }

    /** Records an administrative operation made on connection c (its user and company). */
    static void operacao(Conexao c, String descricao) {
        synchronized (Dados.class) {
            OPERACOES.add(new Operacao(c.usuario == null ? null : c.usuario.empresa, c.login, descricao));
        }
    }

    static void registrar(Map<String, Comando> m) {
    }
}
