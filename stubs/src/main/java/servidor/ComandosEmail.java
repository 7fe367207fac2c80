package servidor;

import java.util.Map;

/** Stand-in server: the internal mail area (ListarEmailsRecebidos, EnviarMail, ...). */
final class ComandosEmail {
    static void registrar(Map<String, Comando> m) {
    }
}
