package servidor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Stand-in server: the internal mail area. A message sent by one user is listed as received by
 * each recipient (unread until SetEmailVisto) and as sent by its author. Rows as the client reads
 * them (server-protocol.md §1.10, §2.10): received ER [0 De, 1 Assunto, 2 Data, 3 Em Copia, 4 St,
 * 5 Empresa, 6 HTML body, 7 id, 8 the other recipients' logins joined by ";", 9 sender login];
 * sent ES [0 Para, 1 Assunto, 2 Data, 3 HTML body]; users [0 Nome, 1 Login, 2 e-mail or "null"].
 * Records are guarded by the Dados.class lock.
 */
public final class ComandosEmail {

    static final class Mensagem {
        long id;
        String empresa, deLogin, deNome, assunto, corpo, data, emailOrigem;
        String[] paraLogins, paraNomes, enderecos;
        boolean tambemEmail;
        final Set<String> vistos = new HashSet<>();

        String[] recebida(String login) {
            List<String> nomes = new ArrayList<>(), logins = new ArrayList<>();
            for (int i = 0; i < paraLogins.length; i++)
                if (!paraLogins[i].equals(login)) { nomes.add(paraNomes[i]); logins.add(paraLogins[i]); }
            return new String[] {deNome, assunto, data, String.join(", ", nomes), vistos.contains(login) ? "1" : "0",
                empresa, corpo, String.valueOf(id), String.join(";", logins), deLogin};
        }

        String[] enviada() {
            return new String[] {String.join(", ", paraNomes), assunto, data, corpo};
        }

        boolean para(String login) {
            return Arrays.asList(paraLogins).contains(login);
        }
    }

    static final List<Mensagem> MENSAGENS = new ArrayList<>();

    static void registrar(Map<String, Comando> m) {
        Dados.LIMPEZAS.add(MENSAGENS::clear);
        // s(Origem) s(Empresa) s(Titulo) s(Mensagem) L(Destino) L(Enderecos) L(logins) b(EnviarEmail) s(EmailOrigem) -> s(msg)
        m.put("EnviarMail", c -> {
            c.ok();
            String origem = c.receberString(), empresa = c.receberString(), titulo = c.receberString(), texto = c.receberString();
            String[] destino = c.receberLista(), enderecos = c.receberLista(), logins = c.receberLista();
            boolean tambemEmail = c.receberBoolean();
            String emailOrigem = c.receberString();
            c.enviarString(enviar(c.usuario == null ? origem : c.usuario.login, empresa, titulo, texto, logins, enderecos, tambemEmail, emailOrigem));
        });
        m.put("ListarEmailsRecebidos", c -> {
            c.ok();
            c.enviarMatriz(recebidas(c, x -> true));
        });
        m.put("ListarEmailsEnviados", c -> {
            c.ok();
            c.enviarMatriz(enviadas(c, x -> true));
        });
        // s(text) n(mode 1 subject, 2 author, 3 body)
        m.put("ProcurarEmailsRecebidos", c -> {
            c.ok();
            String t = c.receberString().toLowerCase();
            int modo = (int) c.receberNumero();
            c.enviarMatriz(recebidas(c, x -> modo == 1 ? tem(x.assunto, t)
                    : modo == 2 ? tem(x.deNome, t) || tem(x.deLogin, t) : tem(texto(x.corpo), t)));
        });
        // s(text) n(mode 1 subject, 3 body, 4 recipient)
        m.put("ProcurarEmailsEnviados", c -> {
            c.ok();
            String t = c.receberString().toLowerCase();
            int modo = (int) c.receberNumero();
            c.enviarMatriz(enviadas(c, x -> modo == 1 ? tem(x.assunto, t)
                    : modo == 4 ? tem(String.join(" ", x.paraNomes) + " " + String.join(" ", x.paraLogins), t) : tem(texto(x.corpo), t)));
        });
        // s(Empresa) L(ids) -> s(msg)
        m.put("SetEmailVisto", c -> {
            c.ok();
            c.receberString();
            String[] ids = c.receberLista();
            int n = 0;
            synchronized (Dados.class) {
                for (String id : ids)
                    for (Mensagem x : MENSAGENS)
                        if (String.valueOf(x.id).equals(id.trim()) && x.para(logado(c)) && x.vistos.add(logado(c))) n++;
            }
            c.enviarString(n + " mensagem(ns) marcada(s) como lida(s)");
        });
        m.put("ListarEmailsRecebidosNaoVistos", c -> {
            c.ok();
            String empresa = c.receberString();
            // oldest first: the notice (InfoMail) starts on the last row, so the newest shows first
            String[][] r = recebidas(c, x -> x.empresa.equals(empresa) && !x.vistos.contains(logado(c)));
            Collections.reverse(Arrays.asList(r));
            c.enviarMatriz(r);
        });
        // s(Empresa) -> n(newest unread mail id of this user there; 0 when none)
        m.put("UltimoIDVistoEmail", c -> {
            c.ok();
            String empresa = c.receberString();
            long id = 0;
            synchronized (Dados.class) {
                for (Mensagem x : MENSAGENS)
                    if (x.para(logado(c)) && x.empresa.equals(empresa) && !x.vistos.contains(logado(c))) id = Math.max(id, x.id);
            }
            c.enviarNumero(id);
        });
        m.put("ListarUsuariosEmail", c -> {
            c.ok();
            String empresa = c.receberString();
            c.enviarMatriz(usuarios(empresa, ""));
        });
        // s(Empresa) s(text): users whose name or login holds the text
        m.put("ProcurarUsuarioEmail", c -> {
            c.ok();
            String empresa = c.receberString();
            c.enviarMatriz(usuarios(empresa, c.receberString().toLowerCase()));
        });
    }

    /**
     * Records a message from login to the given recipient logins (each must be an active user of
     * the company) and returns the message the client shows.
     */
    public static String enviar(String login, String empresa, String assunto, String corpo, String[] logins,
            String[] enderecos, boolean tambemEmail, String emailOrigem) {
        synchronized (Dados.class) {
            Dados.Usuario de = Dados.usuario(login);
            if (de == null || !de.empresa.equals(empresa)) return "Remetente invalido";
            List<String> pl = new ArrayList<>(), pn = new ArrayList<>();
            for (String l : logins) {
                Dados.Usuario u = Dados.usuario(l);
                if (u == null || !u.ativo || !u.empresa.equals(empresa)) return "Destinatario invalido: " + l;
                if (!pl.contains(l)) { pl.add(l); pn.add(u.nome); }
            }
            if (pl.isEmpty()) return "Nenhum destinatario";
            Mensagem x = new Mensagem();
            x.id = Dados.novoId();
            x.empresa = empresa;
            x.deLogin = login;
            x.deNome = de.nome;
            x.assunto = assunto;
            x.corpo = corpo;
            x.data = ComandosHistorico.data(System.currentTimeMillis());
            x.paraLogins = pl.toArray(new String[0]);
            x.paraNomes = pn.toArray(new String[0]);
            x.enderecos = enderecos;
            x.tambemEmail = tambemEmail;
            x.emailOrigem = emailOrigem;
            MENSAGENS.add(x);
            return "Mensagem enviada";
        }
    }

    /** Received by the logged-in user, newest first. */
    static String[][] recebidas(Conexao c, Predicate<Mensagem> filtro) {
        List<String[]> r = new ArrayList<>();
        synchronized (Dados.class) {
            for (Mensagem x : MENSAGENS)
                if (x.para(logado(c)) && filtro.test(x)) r.add(0, x.recebida(logado(c)));
        }
        return r.toArray(new String[0][]);
    }

    /** Sent by the logged-in user, newest first. */
    static String[][] enviadas(Conexao c, Predicate<Mensagem> filtro) {
        List<String[]> r = new ArrayList<>();
        synchronized (Dados.class) {
            for (Mensagem x : MENSAGENS)
                if (x.deLogin.equals(logado(c)) && filtro.test(x)) r.add(0, x.enviada());
        }
        return r.toArray(new String[0][]);
    }

    static String[][] usuarios(String empresa, String texto) {
        List<String[]> r = new ArrayList<>();
        synchronized (Dados.class) {
            for (Dados.Usuario u : Dados.USUARIOS)
                if (u.ativo && u.empresa.equals(empresa) && (tem(u.nome, texto) || tem(u.login, texto)))
                    r.add(new String[] {u.nome, u.login, u.email == null || u.email.isEmpty() ? "null" : u.email});
        }
        return r.toArray(new String[0][]);
    }

    static boolean tem(String s, String t) {
        return s != null && s.toLowerCase().contains(t);
    }

    /** The visible text of an HTML body, for the body search. */
    static String texto(String html) {
        return html == null ? "" : html.replaceAll("<[^>]*>", " ");
    }

    static String logado(Conexao c) {
        return c.usuario == null ? null : c.usuario.login;
    }
}
