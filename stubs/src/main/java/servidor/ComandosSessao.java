package servidor;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * Stand-in server: the session commands and the look-ups of the manager's login path
 * (LoginSimples: Logar, EmpresaAtiva, UsuarioAtivo, Atualizar, Restricoes, ListarDadosUsuarios,
 * ReceberFotoBanco; Geral: DirEmpresa, ListarEmpresasCliente; its 10 s poll: HoraLocal, Sair;
 * Informativo and others: DirEmpresaUsu, EmpresaUsu). Logar and ReceberFotoBanco get no ack.
 */
final class ComandosSessao {
    /** The version clients must run, and the switch that makes older ones update ("S"). */
    static volatile String versaoAtual = "2024-R1";
    static volatile boolean atualizar;

    static void registrar(Map<String, Comando> m) {
        m.put("Logar", c -> c.logar(true));
        m.put("Sair", Conexao::fechar);
        // EditarEmpresa passes a company name, LoginSimples the user's login.
        m.put("EmpresaAtiva", c -> {
            c.ok();
            String x = c.receberString();
            Dados.Empresa e = Dados.empresa(x);
            if (e == null) e = Dados.empresaDe(x);
            c.enviarString(String.valueOf(e != null && e.ativa));
        });
        m.put("UsuarioAtivo", c -> {
            c.ok();
            Dados.Usuario u = Dados.usuario(c.receberString());
            c.enviarString(String.valueOf(u != null && u.ativo));
        });
        // Atualizado(): ack, the client's version, then "S" = must update, anything else = up to date.
        m.put("Atualizar", c -> {
            c.ok();
            String versao = c.lerLinha();
            c.enviarLinha(atualizar && !versaoAtual.equals(versao) ? "S" : "N");
        });
        m.put("Restricoes", c -> {
            c.ok();
            Dados.Usuario u = Dados.usuario(c.receberString());
            c.enviarString(u == null ? "00000000000" : u.restricoes);
        });
        m.put("ListarDadosUsuarios", c -> {
            c.ok();
            Dados.Usuario u = Dados.usuario(c.receberString());
            c.enviarMatriz(u == null ? null : u.dados());
        });
        m.put("ReceberFotoBanco", c -> {
            Dados.Empresa e = Dados.empresa(c.receberString());
            c.enviarImagem(e == null ? null : e.logo);
        });
        m.put("DirEmpresa", c -> {
            c.ok();
            Dados.Empresa e = Dados.empresa(c.receberString());
            c.enviarString(e == null ? null : e.pasta);
        });
        m.put("ListarEmpresasCliente", ComandosSessao::empresaUsu);
        m.put("EmpresaUsu", ComandosSessao::empresaUsu);
        m.put("DirEmpresaUsu", c -> {
            c.ok();
            Dados.Empresa e = Dados.empresaDe(c.receberString());
            c.enviarString(e == null ? null : e.pasta);
        });
        m.put("HoraLocal", c -> {
            c.ok();
            c.enviarString(new SimpleDateFormat("HH:mm").format(new Date()));
        });
    }

    /** The company name of a login. */
    static void empresaUsu(Conexao c) throws Exception {
        c.ok();
        Dados.Usuario u = Dados.usuario(c.receberString());
        c.enviarString(u == null ? null : u.empresa);
    }
}
