package servidor;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in server: the messenger area, written from the client's callers (valritor MenuSM,
 * Observador/ClienteSM). The contacts of a user are the other users of the company; each user has
 * a status (1 online, 2 busy, 3 away, 0 offline) that counts only while a MENSSAGEM channel of
 * theirs is open. On a channel the server pushes triples (sender id, sender name, text): chat lines
 * (MenssagemMI), status changes (G#GONLINEG#G ...) and a keep-alive (G#GVG#G) every few seconds,
 * well inside the 15 s after which the client reconnects. One channel serves the desktop's main
 * login and the other saved logins it names after its login.
 */
final class ComandosMensageiro {
    static final String[] AVISOS = {"G#GOFFLINEG#G", "G#GONLINEG#G", "G#GOCUPADOG#G", "G#GAUSENTEG#G"};
    static final int KEEP_ALIVE = 5000;

    /** An open MENSSAGEM channel; pushes from any thread go out whole, one triple at a time. */
    static final class Canal {
        final Conexao c;
        final List<Dados.Usuario> usuarios = new ArrayList<>();
        long ultimoEnvio;
        Canal(Conexao c) { this.c = c; }

        synchronized void enviar(long remetente, String nome, String texto) {
            try {
                c.enviarNumero(remetente);
                c.enviarString(nome);
                c.enviarString(texto);
                c.saida().flush();
                ultimoEnvio = System.currentTimeMillis();
            } catch (IOException e) {
                try { c.fechar(); } catch (IOException x) { }
            }
        }
    }

    /** Status chosen by each login, and the channels open for it. Guarded by Dados.class. */
    static final Map<String, Integer> STATUS = new HashMap<>();
    static final Map<String, List<Canal>> CANAIS = new HashMap<>();
    static {
        Dados.LIMPEZAS.add(() -> { STATUS.clear(); CANAIS.clear(); });
    }

    /** What OnlineSM reports: the chosen status while a channel is open, else 0. */
    static int status(String login) {
        synchronized (Dados.class) {
            return CANAIS.containsKey(login) ? STATUS.getOrDefault(login, 1) : 0;
        }
    }

    /** Sends status s of user u to the channels of the other users of u's company, once per channel. */
    static void avisar(Dados.Usuario u, int s) {
        Set<Canal> destino = new LinkedHashSet<>();
        synchronized (Dados.class) {
            for (Dados.Usuario o : Dados.USUARIOS)
                if (o != u && o.empresa.equals(u.empresa) && CANAIS.containsKey(o.login)) destino.addAll(CANAIS.get(o.login));
        }
        for (Canal k : destino) k.enviar(u.id, u.nome, AVISOS[s]);
    }

    static void mudarStatus(Conexao c, int s) {
        if (c.usuario == null) return;
        synchronized (Dados.class) { STATUS.put(c.usuario.login, s); }
        avisar(c.usuario, s);
    }

    static Dados.Usuario porId(long id) {
        synchronized (Dados.class) {
            for (Dados.Usuario u : Dados.USUARIOS) if (u.id == id) return u;
            return null;
        }
    }

    static void registrar(Map<String, Comando> m) {
        m.put("MENSSAGEM", ComandosMensageiro::canal);
        m.put("NomeUsuario", c -> {
            c.ok();
            Dados.Usuario u = Dados.usuario(c.receberString());
            c.enviarString(u == null ? null : u.nome);
        });
        // Rows [display name, user id, login]: the other users of the company.
        m.put("ListarUsuariosMes", c -> {
            c.ok();
            String empresa = c.receberString();
            List<String[]> l = new ArrayList<>();
            synchronized (Dados.class) {
                for (Dados.Usuario u : Dados.USUARIOS)
                    if (u.empresa.equals(empresa) && u != c.usuario) l.add(new String[] {u.nome, String.valueOf(u.id), u.login});
            }
            c.enviarMatriz(l.toArray(new String[0][]));
        });
        // Rows [login, name, company, user id, status] of the caller's company.
        m.put("OnlineSM", c -> {
            c.ok();
            List<String[]> l = new ArrayList<>();
            synchronized (Dados.class) {
                for (Dados.Usuario u : Dados.USUARIOS)
                    if (c.usuario != null && u.empresa.equals(c.usuario.empresa))
                        l.add(new String[] {u.login, u.nome, u.empresa, String.valueOf(u.id), String.valueOf(status(u.login))});
            }
            c.enviarMatriz(l.toArray(new String[0][]));
        });
        // ack, recipient id, sender name, text; no reply. Goes out on the recipient's channels.
        m.put("MenssagemMI", c -> {
            c.ok();
            Dados.Usuario para = porId(c.receberNumero());
            String nome = c.receberString(), texto = c.receberString();
            List<Canal> destino = new ArrayList<>();
            synchronized (Dados.class) {
                if (para != null && CANAIS.containsKey(para.login)) destino.addAll(CANAIS.get(para.login));
            }
            if (c.usuario != null) for (Canal k : destino) k.enviar(c.usuario.id, nome, texto);
        });
        m.put("AVISO-offline", c -> mudarStatus(c, 0));
        m.put("AVISO-online", c -> mudarStatus(c, 1));
        m.put("AVISO-ocupado", c -> mudarStatus(c, 2));
        m.put("AVISO-ausente", c -> mudarStatus(c, 3));
        m.put("ReceberFotoUsuarioID", c -> {
            Dados.Usuario u = porId(c.receberNumero());
            c.enviarImagem(u == null ? null : u.foto);
        });
        m.put("ReceberFraseUsuarioID", c -> {
            Dados.Usuario u = porId(c.receberNumero());
            c.enviarString(u == null || u.frase == null ? "" : u.frase);
        });
    }

    /**
     * The MENSSAGEM channel: login without "Logar" (keys sent), then the count and the names of the
     * desktop's other saved logins. Open until the client closes it; the client never sends here.
     */
    static void canal(Conexao c) throws Exception {
        if (!c.logar(true)) return;
        Canal k = new Canal(c);
        k.usuarios.add(c.usuario);
        long n = c.receberNumero();
        for (long i = 0; i < n; i++) {
            Dados.Usuario u = Dados.usuario(c.receberString());
            if (u != null && !k.usuarios.contains(u)) k.usuarios.add(u);
        }
        synchronized (Dados.class) {
            for (Dados.Usuario u : k.usuarios) {
                CANAIS.computeIfAbsent(u.login, x -> new ArrayList<>()).add(k);
                STATUS.put(u.login, 1);
            }
        }
        for (Dados.Usuario u : k.usuarios) avisar(u, 1);
        try {
            c.socket.setSoTimeout(1000);
            while (!c.socket.isClosed()) {
                try {
                    if (c.entrada().read() == -1) break;
                } catch (SocketTimeoutException e) {
                    if (System.currentTimeMillis() - k.ultimoEnvio >= KEEP_ALIVE) k.enviar(0, "servidor", "G#GVG#G");
                }
            }
        } finally {
            for (Dados.Usuario u : k.usuarios) {
                boolean saiu;
                synchronized (Dados.class) {
                    List<Canal> lista = CANAIS.get(u.login);
                    if (lista != null) lista.remove(k);
                    saiu = lista != null && lista.isEmpty();
                    if (saiu) CANAIS.remove(u.login);
                }
                if (saiu) avisar(u, 0);
            }
        }
    }
}
