package servidor;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stand-in server: the user area, acting on Dados.USUARIOS. Registering (CadastrarUsuario, whose
 * reply gives the new user's first password, since the form has no password field), editing
 * (AlterarUsuario, AlterarSenhaPeloADM, AtivarUsuario, DesativarUsuario), removing, listing and
 * searching users, and the administrators of GerenciadorEditor (ListarAdministradores,
 * ProcurarAdministrador, AlterarAdministradorUsuario). Lists carry [Nome, Login, Gerenciador].
 * Every change is written to the operations log (ComandosHistorico.operacao).
 */
final class ComandosUsuarios {
    private static final SecureRandom SORTEIO = new SecureRandom();

    static void registrar(Map<String, Comando> m) {
        // Login, Restricao, Nome, RG, CPF, mail, Tel, Empresa (the same 8 for AlterarUsuario).
        m.put("CadastrarUsuario", c -> {
            c.ok();
            String[] f = receber(c, 8);
            String msg;
            synchronized (Dados.class) {
                if (Dados.usuario(f[0]) != null) msg = "Login já cadastrado !!!";
                else if (Dados.empresa(f[7]) == null) msg = "Empresa não encontrada !!!";
                else {
                    Dados.Usuario u = new Dados.Usuario();
                    u.id = Dados.novoId();
                    u.login = f[0];
                    u.senha = String.format("%06d", SORTEIO.nextInt(1000000));
                    u.gerenciador = c.login;
                    preencher(u, f);
                    Dados.USUARIOS.add(u);
                    ComandosHistorico.operacao(c, "Cadastrou o usuario " + u.login + " na empresa " + u.empresa);
                    msg = "Usuario Cadastrado com Exito !!! Senha: " + u.senha;
                }
            }
            c.enviarString(msg);
        });
        m.put("AlterarUsuario", c -> {
            c.ok();
            String[] f = receber(c, 8);
            String msg;
            synchronized (Dados.class) {
                Dados.Usuario u = Dados.usuario(f[0]);
                if (u == null) msg = "Usuario não encontrado !!!";
                else if (Dados.empresa(f[7]) == null) msg = "Empresa não encontrada !!!";
                else {
                    preencher(u, f);
                    ComandosHistorico.operacao(c, "Alterou os dados do usuario " + u.login);
                    msg = "Dados Alterados com Exito !!!";
                }
            }
            c.enviarString(msg);
        });
        m.put("RemoverUsuario", c -> {
            c.ok();
            String login = c.receberString();
            String msg;
            synchronized (Dados.class) {
                Dados.Usuario u = Dados.usuario(login);
                if (u == null) msg = "Usuario não encontrado !!!";
                else {
                    Dados.USUARIOS.remove(u);
                    ComandosHistorico.operacao(c, "Removeu o usuario " + login);
                    msg = "Usuario Removido com Exito !!!";
                }
            }
            c.enviarString(msg);
        });
        m.put("AtivarUsuario", c -> ativar(c, true));
        m.put("DesativarUsuario", c -> ativar(c, false));
        // Plain "OK" when changed.
        m.put("AlterarSenhaPeloADM", c -> {
            c.ok();
            String login = c.receberString(), senha = c.receberString();
            boolean feito = false;
            synchronized (Dados.class) {
                Dados.Usuario u = Dados.usuario(login);
                if (u != null && senha != null && !senha.isEmpty()) {
                    u.senha = senha;
                    ComandosHistorico.operacao(c, "Alterou a senha do usuario " + login);
                    feito = true;
                }
            }
            c.enviarLinha(feito ? "OK" : "ERRO");
        });
        m.put("ListarUsuarios", c -> {
            c.ok();
            String empresa = c.receberString();
            c.enviarMatriz(lista(u -> u.empresa.equals(empresa)));
        });
        // Company first, then the text.
        m.put("ProcurarUsuario", c -> {
            c.ok();
            String empresa = c.receberString(), texto = c.receberString();
            c.enviarMatriz(lista(u -> u.empresa.equals(empresa) && contem(u, texto)));
        });
        m.put("ListarAdministradores", c -> {
            c.ok();
            c.enviarMatriz(lista(ComandosUsuarios::administrador));
        });
        m.put("ProcurarAdministrador", c -> {
            c.ok();
            String texto = c.receberString();
            c.enviarMatriz(lista(u -> administrador(u) && contem(u, texto)));
        });
        m.put("AlterarAdministradorUsuario", c -> {
            c.ok();
            String login = c.receberString(), adm = c.receberString();
            String msg;
            synchronized (Dados.class) {
                Dados.Usuario u = Dados.usuario(login), a = Dados.usuario(adm);
                if (u == null) msg = "Usuario não encontrado !!!";
                else if (a == null || !administrador(a)) msg = "Administrador não encontrado !!!";
                else {
                    u.gerenciador = adm;
                    ComandosHistorico.operacao(c, "Definiu " + adm + " como administrador do usuario " + login);
                    msg = "Administrador do usuario " + login + " alterado para " + adm;
                }
            }
            c.enviarString(msg);
        });
    }

    /** Reads n encoded values. */
    static String[] receber(Conexao c, int n) throws Exception {
        String[] f = new String[n];
        for (int i = 0; i < n; i++) f[i] = c.receberString();
        return f;
    }

    /** Restricao, Nome, RG, CPF, mail, Tel, Empresa from the 8 fields of CadastrarUsuario/AlterarUsuario. */
    static void preencher(Dados.Usuario u, String[] f) {
        u.restricoes = f[1];
        u.nome = f[2];
        u.rg = f[3];
        u.cpf = f[4];
        u.email = f[5];
        u.telefone = f[6];
        u.empresa = f[7];
    }

    static void ativar(Conexao c, boolean ativo) throws Exception {
        c.ok();
        String login = c.receberString();
        String msg;
        synchronized (Dados.class) {
            Dados.Usuario u = Dados.usuario(login);
            if (u == null) msg = "Usuario não encontrado !!!";
            else {
                u.ativo = ativo;
                ComandosHistorico.operacao(c, (ativo ? "Ativou" : "Desativou") + " o usuario " + login);
                msg = ativo ? "Usuario Ativado !!!" : "Usuario Desativado !!!";
            }
        }
        c.enviarString(msg);
    }

    /** Flag 5 (Administrador) or 9 (Administrador Geral do Sistema). */
    static boolean administrador(Dados.Usuario u) {
        return u.restricoes.length() > 9 && (u.restricoes.charAt(5) == '1' || u.restricoes.charAt(9) == '1');
    }

    static boolean contem(Dados.Usuario u, String texto) {
        String t = texto == null ? "" : texto.toLowerCase();
        return u.nome.toLowerCase().contains(t) || u.login.toLowerCase().contains(t);
    }

    /** [Nome, Login, Gerenciador] of the users that pass. */
    static String[][] lista(Predicate<Dados.Usuario> filtro) {
        List<String[]> l = new ArrayList<>();
        synchronized (Dados.class) {
            for (Dados.Usuario u : Dados.USUARIOS)
                if (filtro.test(u)) l.add(new String[] {u.nome, u.login, u.gerenciador});
        }
        return l.toArray(new String[0][]);
    }
}
