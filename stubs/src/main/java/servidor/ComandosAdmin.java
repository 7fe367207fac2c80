package servidor;

import java.util.Map;

/** Stand-in server: the administration area (LogEm, ListarThreads, SetAtualizar, logs, disk info, ...). */
final class ComandosAdmin {
    static void registrar(Map<String, Comando> m) {
    }
}
