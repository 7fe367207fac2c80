package servidor;

import java.util.Map;

/** Stand-in server: the file transfer sockets (TR upload, TRUP download). */
final class Transferencias {
    static void registrar(Map<String, Comando> m) {
    }
}
