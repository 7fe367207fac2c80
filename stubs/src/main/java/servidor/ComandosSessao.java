package servidor;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * Stand-in server: the session commands and the look-ups of the manager's login path
 * (LoginSimples: Logar, EmpresaAtiva, UsuarioAtivo, Atualizar, Restricoes, ListarDadosUsuarios,
 * ReceberFotoBanco; Geral: DirEmpresa, ListarEmpresasCliente; its 10 s poll: HoraLocal, Sair;
 * Informativo and others: DirEmpresaUsu, EmpresaUsu), and the user's own settings (AlterarSenha,
 * EnviarFotoUsuario, ReceberFotoUsuario, ReceberFraseUsuario, ListarLogoEmpresaCliente).
 * Logar, ReceberFotoBanco and the photo/phrase commands get no ack.
 */
final class ComandosSessao {
    /** The version clients must run (system property servidor.versao, default the built client's), and the switch that makes older ones update ("S"). */
    static volatile String versaoAtual = System.getProperty("servidor.versao", "2024-R1");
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
            ComandosAdmin.versao(c, versao);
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
        // LoginSimples, for a deactivated login: "true" lets the client remove its installation.
        m.put("DestruirUsuario", c -> {
            c.ok();
            Dados.Usuario u = Dados.usuario(c.receberString());
            Dados.Empresa e = u == null ? null : Dados.empresa(u.empresa);
            c.enviarString(String.valueOf(u != null && (!u.ativo || e == null || !e.ativa)));
        });
        // AlterarSenha (the user's own): ack, old password, new one, then plain "OK" when the old one matched.
        m.put("AlterarSenha", c -> {
            c.ok();
            String antiga = c.receberString(), nova = c.receberString();
            boolean ok;
            synchronized (Dados.class) {
                ok = c.usuario != null && c.usuario.senha.equals(antiga) && nova != null;
                if (ok) c.usuario.senha = nova;
            }
            c.enviarLinha(ok ? "OK" : "ERRO");
        });
        // TrocarFoto: no ack; login, phrase ("@null@" = none), photo, then the message shown.
        m.put("EnviarFotoUsuario", c -> {
            String login = c.receberString(), frase = c.receberString();
            byte[] foto = c.receberImagem();
            boolean ok;
            synchronized (Dados.class) {
                ok = c.usuario != null && c.usuario.login.equals(login);
                if (ok) { c.usuario.foto = foto; c.usuario.frase = "@null@".equals(frase) ? "" : frase; }
            }
            c.enviarString(ok ? "Foto e frase atualizadas !!!" : "Erro ao enviar a Foto");
        });
        m.put("ReceberFotoUsuario", c -> {
            Dados.Usuario u = Dados.usuario(c.receberString());
            c.enviarImagem(u == null ? null : u.foto);
        });
        m.put("ReceberFraseUsuario", c -> {
            Dados.Usuario u = Dados.usuario(c.receberString());
            c.enviarString(u == null || u.frase == null ? "" : u.frase);
        });
        // ArvoreLogins: the logo of each login's company, in the logins' order.
        m.put("ListarLogoEmpresaCliente", c -> {
            c.ok();
            String[] logins = c.receberLista();
            c.enviarNumero(logins.length);
            for (String l : logins) {
                Dados.Empresa e = Dados.empresaDe(l);
                c.enviarImagem(e == null ? null : e.logo);
            }
        });
    }

    /** The company name of a login. */
    static void empresaUsu(Conexao c) throws Exception {
        c.ok();
        Dados.Usuario u = Dados.usuario(c.receberString());
        c.enviarString(u == null ? null : u.empresa);
    }
}
