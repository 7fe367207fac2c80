package servidor;

import java.util.Map;

/** Stand-in server: the history area (Historico, HistoricoOpe, ListarHistoricoArquivo, ...). */
final class ComandosHistorico {
    static void registrar(Map<String, Comando> m) {
    }
}
