package servidor;

import java.util.Map;

/** Stand-in server: the folder ("assuntos") and typology area (ListarDir, CadastrarAssunto, ...). */
final class ComandosAssuntos {
    static void registrar(Map<String, Comando> m) {
    }
}
