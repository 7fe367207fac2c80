package servidor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Stand-in server: the file area, written from the client's callers (GerArq, upload, UploadDireto,
 * EditorDeTextoHistorico, Geral, Informativo). Per company the files with their bytes (kept in
 * memory), each with its history of events and its comment history (the zip EditorDeTextoHistorico
 * uploads as an "H" row), and per user the unseen notices. A file's folder is kept as a subject
 * path ("\Docs\Atas"); FR[1] carries it under the company folder (ComandosAssuntos.caminhoServidor).
 * The transfer sockets themselves are in Transferencias. Records are guarded by the Dados.class lock.
 */
public final class ComandosArquivos {

    /** A file on the server, its FR row (server-protocol.md §1.10) and its history. */
    public static final class Arquivo {
        public long numero, data, insercao, tamanho;
        public String empresa, pasta, nome, login, autor;
        public String informacao = "null", revisao = "null", status = "0", trava = "null", descricao = "null";
        public boolean apagado;
        byte[] conteudo = new byte[0];
        /** The comment history zip (index.html + images), null until someone comments. */
        byte[] historico;
        long dataHistorico;

        /** The history zip's name: the one NomeHistoricoArquivo gives and TRUP "H" saves as. */
        String nomeHistorico() { return "HIST_" + nome + ".zip"; }

        /** FR row; column 12 is "M" once the file has comments (GerArq's "Msn" icon), else "A". */
        String[] linha(String evento, long aviso) {
            return new String[] {String.valueOf(numero), ComandosAssuntos.caminhoServidor(empresa, pasta), nome,
                String.valueOf(data), String.valueOf(insercao), String.valueOf(tamanho), autor, informacao,
                revisao, status, trava, descricao, historico == null ? "A" : "M", evento, String.valueOf(aviso)};
        }
    }

    /** One event of a file's history: Inseridos, Baixados, Apagado, Bloqueado, Desbloqueado, Comentou, Liberado, Restringido. */
    public static final class Evento {
        public final long quando = System.currentTimeMillis();
        public final String login, nome, tipo;
        public final Arquivo arquivo;

        Evento(Dados.Usuario u, String tipo, Arquivo a) {
            login = u.login; nome = u.nome; this.tipo = tipo; arquivo = a;
        }
    }

    /** A notice to one user that a file had an event (Inseridos | Comentou | Liberado | Restringido). */
    static final class Aviso {
        long id;
        String login, evento, ator;
        Arquivo arquivo;
    }

    static final List<Arquivo> ARQUIVOS = new ArrayList<>();
    static final List<Evento> EVENTOS = new ArrayList<>();
    /** Unseen notices; marking one seen removes it. */
    static final List<Aviso> AVISOS = new ArrayList<>();
    static final String NAO_EXISTE = "Nao Existe Arquivo";

    static {
        Dados.LIMPEZAS.add(() -> { ARQUIVOS.clear(); EVENTOS.clear(); AVISOS.clear(); });
    }

    // ---- static API for other areas ----

    /** The company's files that are not deleted. */
    public static List<Arquivo> arquivos(String empresa) {
        List<Arquivo> r = new ArrayList<>();
        synchronized (Dados.class) {
            for (Arquivo a : ARQUIVOS) if (a.empresa.equals(empresa) && !a.apagado) r.add(a);
        }
        return r;
    }

    /** The history events of the company's files, oldest first. */
    public static List<Evento> eventos(String empresa) {
        List<Evento> r = new ArrayList<>();
        synchronized (Dados.class) {
            for (Evento e : EVENTOS) if (e.arquivo.empresa.equals(empresa)) r.add(e);
        }
        return r;
    }

    /** Stores a file as an upload by that user does (record, "Inseridos", notices); returns its number. */
    public static long inserir(String empresa, String pasta, String nome, String autorLogin, long tamanho) {
        String[] ur = {"null", nome, String.valueOf(System.currentTimeMillis()), String.valueOf(tamanho), "null", "null", pasta, "null", "null"};
        return guardar(Dados.usuario(autorLogin), empresa, ur, new byte[(int) tamanho]).numero;
    }

    /** Deletes the files of a folder and of everything below it (for DeletarAssunto). */
    public static void apagarPasta(String empresa, String caminho) {
        synchronized (Dados.class) {
            String p = ComandosAssuntos.caminhoAssunto(empresa, caminho);
            for (Arquivo a : ARQUIVOS)
                if (a.empresa.equals(empresa) && (p.equals("\\") || a.pasta.equals(p) || a.pasta.startsWith(p + "\\"))) a.apagado = true;
        }
    }

    // ---- rules used by the TR / TRUP sockets (Transferencias) ----

    /** Why the TR row can't be taken (null = it can): not this user's company, no right to insert, folder or file missing, file locked. */
    static String recusa(Conexao c, String empresa, String[] ur) {
        if (c.usuario == null || !c.usuario.empresa.equals(empresa)) return "Empresa inválida !!!";
        synchronized (Dados.class) {
            if (comentario(ur)) return porNumero(empresa, Long.parseLong(ur[11])) == null ? "Arquivo não encontrado !!!" : null;
            if (!pode(c.usuario, 2)) return "Sem permissão para inserir arquivos !!!";
            String pasta = ComandosAssuntos.caminhoAssunto(empresa, ur[6]);
            if (!pasta.equals("\\") && ComandosAssuntos.buscar(empresa, pasta) == null) return "O assunto " + pasta + " não existe !!!";
            Arquivo a = porNome(empresa, pasta, ur[1]);
            return a != null && !a.trava.equals("null") ? "O arquivo " + ur[1] + " está bloqueado !!!" : null;
        }
    }

    /** The 13-column row of EditorDeTextoHistorico: [10] "H", [11] number of the commented file. */
    static boolean comentario(String[] ur) {
        return ur.length >= 13 && "H".equals(ur[10]);
    }

    /** Stores an accepted TR upload: a comment history ("H" row) or a file (new, or replacing the one of that folder and name). */
    static Arquivo guardar(Dados.Usuario u, String empresa, String[] ur, byte[] bytes) {
        synchronized (Dados.class) {
            if (comentario(ur)) {
                Arquivo a = porNumero(empresa, Long.parseLong(ur[11]));
                a.historico = bytes;
                a.dataHistorico = System.currentTimeMillis();
                evento(u, a, "Comentou");
                return a;
            }
            String pasta = ComandosAssuntos.caminhoAssunto(empresa, ur[6]);
            Arquivo a = porNome(empresa, pasta, ur[1]);
            if (a == null) {
                a = new Arquivo();
                a.numero = Dados.novoId();
                a.empresa = empresa; a.pasta = pasta; a.nome = ur[1];
                ARQUIVOS.add(a);
            }
            a.conteudo = bytes;
            a.tamanho = bytes.length;
            a.data = Long.parseLong(ur[2].trim());
            a.insercao = System.currentTimeMillis();
            a.login = u.login; a.autor = u.nome;
            a.informacao = campo(ur, 4); a.revisao = campo(ur, 5); a.descricao = campo(ur, 8);
            a.status = ur.length > 9 ? ur[9] : "0";
            evento(u, a, "Inseridos");
            return a;
        }
    }

    /** The file a TRUP asks for, by number ("H": the file whose comment history is wanted), or null: not seen, or no right to download (flag 1). */
    static Arquivo pedido(Conexao c, String empresa, long numero, boolean historico) {
        synchronized (Dados.class) {
            Arquivo a = porNumero(empresa, numero);
            return a != null && c.usuario != null && visivel(c.usuario, a) && (historico || pode(c.usuario, 1)) ? a : null;
        }
    }

    /** The TRUP reply row and bytes: the file, or its comment history (empty when there is none). */
    static Object[] entrega(Arquivo a, boolean historico) {
        synchronized (Dados.class) {
            String[] r = a.linha("null", 0);
            if (!historico) return new Object[] {r, a.conteudo};
            byte[] h = a.historico == null ? new byte[0] : a.historico;
            r[2] = a.nomeHistorico();
            r[3] = String.valueOf(a.historico == null ? a.data : a.dataHistorico);
            r[5] = String.valueOf(h.length);
            return new Object[] {r, h};
        }
    }

    static void baixado(Dados.Usuario u, Arquivo a) {
        synchronized (Dados.class) { evento(u, a, "Baixados"); }
    }

    // ---- records ----

    static String campo(String[] ur, int i) {
        return ur.length > i && ur[i] != null && !ur[i].isEmpty() ? ur[i] : "null";
    }

    static boolean pode(Dados.Usuario u, int i) {
        return u != null && u.restricoes.length() > i && u.restricoes.charAt(i) == '1';
    }

    static Arquivo porNumero(String empresa, long numero) {
        for (Arquivo a : ARQUIVOS) if (a.numero == numero && a.empresa.equals(empresa) && !a.apagado) return a;
        return null;
    }

    static Arquivo porNome(String empresa, String pasta, String nome) {
        for (Arquivo a : ARQUIVOS) if (a.empresa.equals(empresa) && a.pasta.equals(pasta) && a.nome.equals(nome) && !a.apagado) return a;
        return null;
    }

    /** The user sees the file: his company, its folder granted, and released unless he may see all (flag 0) or sent it. */
    static boolean visivel(Dados.Usuario u, Arquivo a) {
        return !a.apagado && u.empresa.equals(a.empresa) && ComandosAssuntos.liberado(u, a.empresa, a.pasta)
            && (a.status.equals("0") || pode(u, 0) || u.login.equals(a.login));
    }

    /** Records the event; the four kinds the notices know also go as notices to the company's other users who see the file. */
    static void evento(Dados.Usuario u, Arquivo a, String tipo) {
        EVENTOS.add(new Evento(u, tipo, a));
        if (!Arrays.asList("Inseridos", "Comentou", "Liberado", "Restringido").contains(tipo)) return;
        for (Dados.Usuario o : Dados.USUARIOS) {
            if (o.login.equals(u.login) || !visivel(o, a)) continue;
            Aviso v = new Aviso();
            v.id = Dados.novoId(); v.login = o.login; v.evento = tipo; v.ator = u.nome; v.arquivo = a;
            AVISOS.add(v);
        }
    }

    /** A notice as its FR row: column 6 names who did it; a "Comentou" row is the "H" row of the comment history. */
    static String[] linha(Aviso v) {
        String[] r = v.arquivo.linha(v.evento, v.id);
        r[6] = v.ator;
        if (v.evento.equals("Comentou")) {
            r[2] = v.arquivo.nomeHistorico(); r[3] = String.valueOf(v.arquivo.dataHistorico);
            r[5] = String.valueOf(v.arquivo.historico.length); r[7] = v.arquivo.nome; r[12] = "H";
        }
        return r;
    }

    /** FR rows, or the single "no files" row (column 3 "0") that GerArq and Geral look for. */
    static String[][] linhas(List<String[]> r) {
        if (r.isEmpty()) {
            String[] nada = new String[15];
            Arrays.fill(nada, "0");
            nada[0] = NAO_EXISTE;
            r.add(nada);
        }
        return r.toArray(new String[0][]);
    }

    // ---- commands ----

    static void registrar(Map<String, Comando> m) {
        // s(Empresa) s(folder) -> M FR of the files the user sees there.
        m.put("ListarArquivos", c -> {
            c.ok();
            String empresa = c.receberString();
            String pasta = ComandosAssuntos.caminhoAssunto(empresa, c.receberString());
            List<String[]> r = new ArrayList<>();
            synchronized (Dados.class) {
                for (Arquivo a : ARQUIVOS) if (a.empresa.equals(empresa) && a.pasta.equals(pasta) && visivel(c.usuario, a)) r.add(a.linha("null", 0));
            }
            c.enviarMatriz(linhas(r));
        });
        // s(Empresa) s(folder) s(text) s("arquivo"|"descricao") -> M FR: that folder and below, by name or by description/information.
        m.put("ListarProcurarArquivos", c -> {
            c.ok();
            String empresa = c.receberString();
            String pasta = ComandosAssuntos.caminhoAssunto(empresa, c.receberString());
            String texto = c.receberString().toLowerCase(), tipo = c.receberString();
            List<String[]> r = new ArrayList<>();
            synchronized (Dados.class) {
                for (Arquivo a : ARQUIVOS) {
                    boolean dentro = pasta.equals("\\") || a.pasta.equals(pasta) || a.pasta.startsWith(pasta + "\\");
                    String onde = tipo.equals("descricao") ? a.descricao + " " + a.informacao : a.nome;
                    if (a.empresa.equals(empresa) && dentro && onde.toLowerCase().contains(texto) && visivel(c.usuario, a)) r.add(a.linha("null", 0));
                }
            }
            c.enviarMatriz(linhas(r));
        });
        // s(Empresa) s(FR[1]) s(name) -> M [Nome, Tipo, Data] of the file's events.
        m.put("ListarHistoricoArquivo", c -> {
            c.ok();
            String empresa = c.receberString();
            String pasta = ComandosAssuntos.caminhoAssunto(empresa, c.receberString()), nome = c.receberString();
            List<String[]> r = new ArrayList<>();
            synchronized (Dados.class) {
                Arquivo a = porNome(empresa, pasta, nome);
                for (Evento e : EVENTOS) if (e.arquivo == a) r.add(new String[] {e.nome, e.tipo, ComandosHistorico.data(e.quando)});
            }
            c.enviarMatriz(r.toArray(new String[0][]));
        });
        acao(m, "BloquearArquivo", 3, "Bloqueado", "bloqueado", a -> { a.trava = "Bloqueado"; return null; });
        acao(m, "DesbloquearArquivo", 3, "Desbloqueado", "desbloqueado", a -> { a.trava = "null"; return null; });
        acao(m, "DeletarArquivo", 4, "Apagado", "apagado", a -> {
            if (!a.trava.equals("null")) return "está bloqueado";
            a.apagado = true;
            return null;
        });
        acao(m, "LiberarArquivo", 10, "Liberado", "liberado", a -> { a.status = "0"; return null; });
        acao(m, "RestringirArquivo", 10, "Restringido", "restringido", a -> { a.status = "1"; return null; });
        // s(Empresa) M(UR rows) -> per row ["ok",...] (no such file there) or [local date, server date, local size, server size].
        m.put("VerificaExistenciaArquivos", c -> {
            c.ok();
            String empresa = c.receberString();
            String[][] ur = c.receberMatriz();
            String[][] r = new String[ur.length][];
            synchronized (Dados.class) {
                for (int i = 0; i < ur.length; i++) {
                    Arquivo a = porNome(empresa, ComandosAssuntos.caminhoAssunto(empresa, ur[i][6]), ur[i][1]);
                    r[i] = a == null ? new String[] {"ok", "0", "0", "0"}
                        : new String[] {ur[i][2], String.valueOf(a.data), ur[i][3], String.valueOf(a.tamanho)};
                }
            }
            c.enviarMatriz(r);
        });
        // s(Empresa) s(TIPOLOGIA) L(file names) -> L(names of their comment-history zips) / L(local folder to unpack them in).
        m.put("NomeHistoricoArquivo", c -> nomes(c, ".zip"));
        m.put("NomeHistoricoArquivoHTML", c -> nomes(c, ""));
        // s(Empresa) s(FR[1]) M[1×n](history zip names) -> n(their bytes) / n(number of the file they belong to, 0 = none).
        m.put("ListarTamanhoArquivos", c -> historico(c, a -> a.historico == null ? 0L : a.historico.length));
        m.put("IDHistoricoCometario", c -> historico(c, a -> a.numero));
        // s(Empresa) s(folder) -> s(its type, DR[4]: "0" generic; an unknown folder counts as "0").
        m.put("PastaLocalArquivosTipo0", c -> {
            c.ok();
            String empresa = c.receberString();
            ComandosAssuntos.Assunto a = ComandosAssuntos.buscar(empresa, c.receberString());
            c.enviarString(a == null ? "0" : a.tipo);
        });
        // s(Empresa) -> n(newest notice id of this user there; 0 when none).
        m.put("UltimoIDVisto", c -> {
            c.ok();
            String empresa = c.receberString();
            long id = 0;
            synchronized (Dados.class) {
                for (Aviso a : AVISOS)
                    if (a.login.equals(logado(c)) && a.arquivo.empresa.equals(empresa) && !a.arquivo.apagado) id = Math.max(id, a.id);
            }
            c.enviarNumero(id);
        });
        // -> M of 15-column rows, or the single "Nao Existe Arquivo" row when there is none.
        m.put("ListarArquivosNaoVistos", c -> {
            c.ok();
            List<String[]> r = new ArrayList<>();
            synchronized (Dados.class) {
                for (Aviso a : AVISOS) if (a.login.equals(logado(c)) && !a.arquivo.apagado) r.add(linha(a));
            }
            c.enviarMatriz(linhas(r));
        });
        // s(Empresa) L(notice ids) -> s(msg); the notices leave the list.
        m.put("SetArquivoVisto", c -> {
            c.ok();
            c.receberString();
            List<String> ids = Arrays.asList(c.receberLista());
            int n = 0;
            synchronized (Dados.class) {
                for (int i = AVISOS.size() - 1; i >= 0; i--)
                    if (AVISOS.get(i).login.equals(logado(c)) && ids.contains(String.valueOf(AVISOS.get(i).id))) { AVISOS.remove(i); n++; }
            }
            c.enviarString(n + " aviso(s) marcado(s) como visto(s) !!!");
        });
    }

    /**
     * GerArq's five file actions: s(user name) s(Empresa) s(Local) M[n×3]([name, number, folder]) -> s(msg).
     * Each needs its restriction flag; each done file gets the event in its history.
     */
    static void acao(Map<String, Comando> m, String comando, int flag, String tipo, String feito, Function<Arquivo, String> f) {
        m.put(comando, c -> {
            c.ok();
            c.receberString();
            String empresa = c.receberString();
            c.receberString();
            String[][] sel = c.receberMatriz();
            if (!pode(c.usuario, flag)) { c.enviarString("Sem permissão para esta operação !!!"); return; }
            StringBuilder erros = new StringBuilder();
            int n = 0;
            synchronized (Dados.class) {
                for (String[] s : sel) {
                    Arquivo a = porNumero(empresa, Long.parseLong(s[1].trim()));
                    String erro = a == null || !visivel(c.usuario, a) ? "não existe" : f.apply(a);
                    if (erro != null) erros.append("\n").append(s[0]).append(": ").append(erro);
                    else { evento(c.usuario, a, tipo); n++; }
                }
            }
            c.enviarString((n > 0 ? n + " arquivo(s) " + feito + "(s) com sucesso !!!" : "Nenhum arquivo " + feito + " !!!") + erros);
        });
    }

    static void nomes(Conexao c, String fim) throws Exception {
        c.ok();
        c.receberString();
        c.receberString();
        String[] l = c.receberLista();
        for (int i = 0; i < l.length; i++) l[i] = "HIST_" + l[i] + fim;
        c.enviarLista(l);
    }

    static void historico(Conexao c, Function<Arquivo, Long> f) throws Exception {
        c.ok();
        String empresa = c.receberString();
        String pasta = ComandosAssuntos.caminhoAssunto(empresa, c.receberString());
        String[][] nomes = c.receberMatriz();
        long r = 0;
        synchronized (Dados.class) {
            for (String n : nomes.length == 0 ? new String[0] : nomes[0])
                for (Arquivo a : ARQUIVOS)
                    if (a.empresa.equals(empresa) && a.pasta.equals(pasta) && !a.apagado && a.nomeHistorico().equals(n)) r += f.apply(a);
        }
        c.enviarNumero(r);
    }

    static String logado(Conexao c) {
        return c.usuario == null ? null : c.usuario.login;
    }
}
