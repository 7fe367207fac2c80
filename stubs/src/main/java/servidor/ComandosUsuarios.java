package servidor;

import java.util.Map;

/** Stand-in server: the user area (CadastrarUsuario, AlterarUsuario, RemoverUsuario, passwords, photos and phrases, ...). */
final class ComandosUsuarios {
    static void registrar(Map<String, Comando> m) {
    }
}
