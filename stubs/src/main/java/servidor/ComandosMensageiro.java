package servidor;

import java.util.Map;

/** Stand-in server: the messenger area (MENSSAGEM channel, MenssagemMI, OnlineSM, AVISO-*, ...). */
final class ComandosMensageiro {
    static void registrar(Map<String, Comando> m) {
    }
}
