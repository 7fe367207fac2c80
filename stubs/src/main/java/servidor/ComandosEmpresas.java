package servidor;

import java.util.Map;

/** Stand-in server: the company area (ListarEmpresas, CadastrarEmpresa, AlterarEmpresa, ListarDadosEmpresa, plans, ...). */
final class ComandosEmpresas {
    static void registrar(Map<String, Comando> m) {
    }
}
