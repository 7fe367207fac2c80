package servidor;

/**
 * Stand-in server: one command of the client's wire. Registered by name in Servidor's registry and
 * run with the connection whose last line was that name (or, for "TR", "TRUP" and "MENSSAGEM",
 * the first line of the connection).
 */
public interface Comando {
    void executar(Conexao c) throws Exception;
}
