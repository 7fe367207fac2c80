package servidor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Stand-in server: the folder ("assuntos") and typology area. Per company a tree of subjects and
 * sub-folders with server-side paths such as "\Docs\Atas" (root "\"), its users' grants, the
 * standard sub-folders (PadraoDeSubArquivos), the file-name typology (LerPadraoDeArquivos) that
 * "Enviar Direto" applies, and the company's notice e-mail addresses. Records are guarded by the
 * Dados.class lock. Wire forms: server-protocol.md §2.4-2.6, rows DR of §1.10.
 */
final class ComandosAssuntos {

    /** One folder of a company's tree: a subject (top level) or a sub-folder below one. */
    static final class Assunto {
        String empresa, caminho, nome, pai;
        /** DR col 0: the Nome CadastrarAssunto sent (the subject's name), "null" for plain sub-folders. */
        String codigo = "null";
        /** Number of the subject it belongs to; type "0" generic, "1" standardized, "2" pre-defined. */
        String numero = "0", tipo = "0";
        /** COD sent at creation: the standard sub-folder ID the typology's "I" field names ("#"/"null" = none). */
        String cod = "null";
        /** Description of that standard sub-folder (PadraoDeSubArquivos), "null" = none. */
        String descricao = "null";
        /** Logins granted this folder. */
        final Set<String> usuarios = new HashSet<>();

        /** The DR row of ListarDir: code, name, parent path, number, type. */
        String[] linha() { return new String[] {codigo, nome, pai, numero, tipo}; }
    }

    static final String ULTIMO = "::Ultimo Nivel::";
    static final List<Assunto> ASSUNTOS = new ArrayList<>();
    /** Per company: standard sub-folders "id:desc:path", typologies, notice addresses. */
    static final Map<String, String[]> SUBPADRAO = new HashMap<>(), TIPOLOGIAS = new HashMap<>(), EMAILS = new HashMap<>();

    static {
        Dados.LIMPEZAS.add(() -> { ASSUNTOS.clear(); SUBPADRAO.clear(); TIPOLOGIAS.clear(); EMAILS.clear(); });
        // ASSUNTO|empresa|parent path|name|code (subject name or null)|number|type|cod
        Dados.LEITORES.put("ASSUNTO", f -> criar(f[1], f[4], f[3], f[2], f[5], f[6], f[7]));
    }

    // ---- static API for other areas ----

    /** "\A\\B\" or "A/B" gives "\A\B"; null or "" gives the root "\". */
    static String normalizar(String p) {
        if (p == null) return "\\";
        String r = ("\\" + p.replace('/', '\\')).replaceAll("\\\\+", "\\\\");
        return r.length() > 1 && r.endsWith("\\") ? r.substring(0, r.length() - 1) : r;
    }

    static String juntar(String pai, String nome) {
        return normalizar(pai) + (normalizar(pai).equals("\\") ? "" : "\\") + nome;
    }

    /** The folder at that path (subject path, or a full server path under the company folder), or null. */
    static Assunto buscar(String empresa, String caminho) {
        String p = caminhoAssunto(empresa, caminho);
        synchronized (Dados.class) {
            for (Assunto a : ASSUNTOS) if (a.empresa.equals(empresa) && a.caminho.equals(p)) return a;
        }
        return null;
    }

    /** The direct sub-folders of a path, in creation order. */
    static List<Assunto> filhos(String empresa, String caminho) {
        String p = caminhoAssunto(empresa, caminho);
        List<Assunto> r = new ArrayList<>();
        synchronized (Dados.class) {
            for (Assunto a : ASSUNTOS) if (a.empresa.equals(empresa) && a.pai.equals(p)) r.add(a);
        }
        return r;
    }

    /** The folder at that path and everything below it. */
    static List<Assunto> arvore(String empresa, String caminho) {
        String p = caminhoAssunto(empresa, caminho);
        List<Assunto> r = new ArrayList<>();
        synchronized (Dados.class) {
            for (Assunto a : ASSUNTOS)
                if (a.empresa.equals(empresa) && (a.caminho.equals(p) || a.caminho.startsWith(p.equals("\\") ? p : p + "\\"))) r.add(a);
        }
        return r;
    }

    /** The top-level subject a path lies in (its name is UR[7] / the history's "Obra"), or null. */
    static Assunto principal(String empresa, String caminho) {
        String p = caminhoAssunto(empresa, caminho);
        return p.equals("\\") ? null : buscar(empresa, "\\" + p.substring(1).split("\\\\")[0]);
    }

    /**
     * Creates a folder (code = subject name or "null", parent path, number, type, COD). Returns
     * "Assunto Cadastrado com Exito !!!" (the reply GerenciadorPastas waits for) or why not.
     */
    static String criar(String empresa, String codigo, String nome, String pai, String numero, String tipo, String cod) {
        synchronized (Dados.class) {
            String p = caminhoAssunto(empresa, pai);
            if (Dados.empresa(empresa) == null) return "Empresa " + empresa + " não existe !!!";
            if (nome == null || nome.isBlank() || nome.contains("\\")) return "Nome de Assunto inválido !!!";
            if (!p.equals("\\") && buscar(empresa, p) == null) return "O caminho " + p + " não existe !!!";
            if (buscar(empresa, juntar(p, nome)) != null) return "O Assunto " + juntar(p, nome) + " já existe !!!";
            if (p.equals("\\") && numeroExiste(empresa, numero)) return "O Numero já existe !!!";
            Assunto a = new Assunto();
            a.empresa = empresa; a.pai = p; a.nome = nome; a.caminho = juntar(p, nome);
            a.codigo = codigo == null ? "null" : codigo;
            a.numero = numero == null ? "0" : numero;
            a.tipo = tipo == null ? "0" : tipo;
            a.cod = cod == null ? "null" : cod;
            for (String s : SUBPADRAO.getOrDefault(empresa, new String[0]))
                if (s.split(":")[0].equals(a.cod) && s.split(":").length > 1) a.descricao = s.split(":")[1];
            ASSUNTOS.add(a);
            return "Assunto Cadastrado com Exito !!!";
        }
    }

    /** True when a top-level subject of the company has this number. */
    static boolean numeroExiste(String empresa, String numero) {
        synchronized (Dados.class) {
            for (Assunto a : filhos(empresa, "\\")) if (mesmoNumero(a.numero, numero)) return true;
        }
        return false;
    }

    /** Users with restriction 5 (Administrador) or 9 (general administrator) reach every folder. */
    static boolean veTudo(Dados.Usuario u) {
        return u != null && ComandosUsuarios.administrador(u);
    }

    /** The user may open this folder's files: an administrator, or the folder was granted to him. */
    static boolean liberado(Dados.Usuario u, String empresa, String caminho) {
        if (veTudo(u)) return true;
        Assunto a = buscar(empresa, caminho);
        synchronized (Dados.class) {
            return u != null && a != null && a.usuarios.contains(u.login);
        }
    }

    /** The user sees this folder in the tree: liberado, or a folder below it was granted to him. */
    static boolean visivel(Dados.Usuario u, String empresa, String caminho) {
        if (veTudo(u)) return true;
        for (Assunto a : arvore(empresa, caminho)) if (liberado(u, empresa, a.caminho)) return true;
        return false;
    }

    /** The company's server folder (DirEmpresa / DirEmpresaUsu), without a trailing "\". */
    static String raiz(String empresa) {
        Dados.Empresa e = Dados.empresa(empresa);
        String r = e == null || e.pasta == null ? "" : e.pasta.replace('/', '\\');
        while (r.endsWith("\\")) r = r.substring(0, r.length() - 1);
        return r;
    }

    /** A subject path as the server folder that FR[1] carries: raiz + "\Docs\Atas" (root: raiz). */
    static String caminhoServidor(String empresa, String caminho) {
        String p = normalizar(caminho);
        return raiz(empresa) + (p.equals("\\") ? "" : p);
    }

    /** The reverse: a server folder (or an already plain subject path) as the subject path. */
    static String caminhoAssunto(String empresa, String pasta) {
        String r = raiz(empresa), p = pasta == null ? "\\" : pasta.replace('/', '\\');
        if (!r.isEmpty() && (p.equals(r) || p.startsWith(r + "\\"))) p = p.substring(r.length());
        return normalizar(p);
    }

    // ---- typology ("Enviar Direto") ----

    /**
     * Reads a file name by the company's typologies (TipologiaDeArquivos): the first that fits
     * gives {S subject number, I sub-folder ID or null, R revision or null}; null = fits none.
     */
    static String[] tipologia(String empresa, String arquivo) {
        String base = arquivo.lastIndexOf('.') > 0 ? arquivo.substring(0, arquivo.lastIndexOf('.')) : arquivo;
        String[] t;
        synchronized (Dados.class) { t = TIPOLOGIAS.getOrDefault(empresa, new String[0]); }
        for (String p : t) {
            String[] r = p.startsWith("C_") ? codificada(p.substring(2), base) : p.startsWith("S") && p.length() > 1 ? separada(p.charAt(1), p.substring(2), base) : null;
            if (r != null && r[0] != null && r[0].matches("[0-9]+")) return r;
        }
        return null;
    }

    /** "S" form: parts split by sep, one per letter+digit pair of the code; digit = exact length, 0 = any. */
    static String[] separada(char sep, String codigo, String base) {
        String[] partes = base.split(Pattern.quote(String.valueOf(sep)), -1), r = new String[3];
        if (codigo.length() % 2 != 0 || partes.length != codigo.length() / 2) return null;
        for (int i = 0; i < partes.length; i++) {
            int n = codigo.charAt(2 * i + 1) - '0';
            if (partes[i].isEmpty() || (n != 0 && partes[i].length() != n)) return null;
            guardar(r, codigo.charAt(2 * i), partes[i]);
        }
        return r;
    }

    /** "C_" form: items "ini?fim?X[?text]" on positions of the name; the name ends at the last fim. */
    static String[] codificada(String itens, String base) {
        String[] r = new String[3];
        int fim = -1;
        for (String item : itens.split("\\*")) {
            String[] f = item.split("\\?");
            int i = Integer.parseInt(f[0].trim()), j = Integer.parseInt(f[1].trim());
            if (i <= fim || j < i || j >= base.length()) return null;
            String parte = base.substring(i, j + 1);
            if (f[2].equals("F") && !(f.length > 3 && parte.equals(f[3]))) return null;
            guardar(r, f[2].charAt(0), parte);
            fim = j;
        }
        return fim == base.length() - 1 ? r : null;
    }

    static void guardar(String[] r, char letra, String valor) {
        int k = "SIR".indexOf(letra);
        if (k >= 0) r[k] = valor;
    }

    /** The folder a typed name goes to: "Erro1" fits no typology, "Erro2" subject or ID not registered. */
    static String pastaDoArquivo(String empresa, String arquivo) {
        String[] t = tipologia(empresa, arquivo);
        if (t == null) return "Erro1";
        Assunto s = assuntoNumero(empresa, t[0]);
        if (s == null) return "Erro2";
        if (t[1] == null) return s.caminho;
        Assunto alvo = null;
        for (Assunto a : arvore(empresa, s.caminho))
            if (a.cod.equals(t[1]) && (alvo == null || a.caminho.length() > alvo.caminho.length())) alvo = a;
        return alvo == null ? "Erro2" : alvo.caminho;
    }

    static Assunto assuntoNumero(String empresa, String numero) {
        for (Assunto a : filhos(empresa, "\\")) if (mesmoNumero(a.numero, numero)) return a;
        return null;
    }

    static boolean mesmoNumero(String a, String b) {
        try { return Long.parseLong(a.trim()) == Long.parseLong(b.trim()); }
        catch (RuntimeException e) { return a.equals(b); }
    }

    static final String AJUDA_S = "TIPOLOGIA POR SEPARADOR\n\n"
        + "O nome do arquivo (sem a extensão) é dividido pelo caractere SEPARADOR. O código tem um par LETRA+DÍGITO para cada parte do nome, na ordem:\n"
        + "  S = número do Assunto\n  I = ID do Sub Assunto (Identificador de Sub Assuntos)\n  R = revisão\n  D = texto livre\n"
        + "O dígito é o número exato de caracteres da parte; 0 = tamanho livre.\n\n"
        + "Exemplo: separador - e código S3I2R2D0 aceitam 060-01-R1-Ata de reuniao.pdf: vai para o Sub Assunto de ID 01 do Assunto 60, revisão R1.";
    static final String AJUDA_C = "TIPOLOGIA CODIFICADA\n\n"
        + "Cada item é inicio?fim?TIPO, posições do nome (sem a extensão) contadas a partir de 0, em ordem crescente; o nome termina no último fim.\n"
        + "  S = número do Assunto\n  I = ID do Sub Assunto\n  R = revisão\n  V = caracteres variáveis\n  F = texto fixo, escrito inicio?fim?F?texto\n\n"
        + "Exemplo: 0?2?S, 3?3?F?_, 4?5?I, 6?7?R aceitam 060_01R1.pdf.";

    // ---- commands ----

    static void registrar(Map<String, Comando> m) {
        m.put("ListarDir", c -> {
            c.ok();
            String cam = c.receberString();
            c.enviarMatriz(listar(c, c.receberString(), cam, null));
        });
        m.put("ProcurarDir", c -> {
            c.ok();
            String cam = c.receberString(), emp = c.receberString();
            c.enviarMatriz(listar(c, emp, cam, c.receberString()));
        });
        m.put("CadastrarAssunto", c -> {
            c.ok();
            String emp = c.receberString(), nome = c.receberString(), ass = c.receberString(), pasta = c.receberString();
            String num = c.receberString(), tipo = c.receberString(), cod = c.receberString();
            String r = criar(emp, nome, ass, pasta, num, tipo, cod);
            if (r.startsWith("Assunto Cadastrado")) ComandosHistorico.operacao(c, "Cadastrou o assunto " + juntar(caminhoAssunto(emp, pasta), ass) + " (" + num + ")");
            c.enviarString(r);
        });
        // Rows [parent path, name], parents before children; missing parents are created too.
        m.put("CadastrarAssuntoVetor", c -> {
            c.ok();
            String emp = c.receberString(), nome = c.receberString();
            String[][] ss = c.receberMatriz();
            String num = c.receberString(), tipo = c.receberString(), cod = c.receberString();
            int n = 0;
            for (String[] s : ss) {
                String pai = "\\";
                for (String parte : caminhoAssunto(emp, s[0]).substring(1).split("\\\\")) {
                    if (!parte.isEmpty() && buscar(emp, juntar(pai, parte)) == null) criar(emp, nome, parte, pai, num, tipo, cod);
                    if (!parte.isEmpty()) pai = juntar(pai, parte);
                }
                if (criar(emp, nome, s[1], s[0], num, tipo, cod).startsWith("Assunto Cadastrado")) n++;
            }
            ComandosHistorico.operacao(c, "Cadastrou " + n + " assuntos pelo assunto " + num);
            c.enviarString(n + " Assunto(s) Cadastrado(s) com Exito !!!");
        });
        // The number goes even when the ack is refused; the client reads true on any doubt.
        m.put("AssuntoNumeroExiste", c -> {
            c.ok();
            String emp = c.receberString();
            c.enviarBoolean(numeroExiste(emp, c.receberString()));
        });
        m.put("DeletarAssunto", c -> {
            c.ok();
            String emp = c.receberString();
            long n = c.receberNumero();
            int apagados = 0;
            for (long i = 0; i < n; i++) {
                String p = caminhoAssunto(emp, c.receberString());
                List<Assunto> sai = p.equals("\\") ? new ArrayList<>() : arvore(emp, p);
                synchronized (Dados.class) { ASSUNTOS.removeAll(sai); }
                if (!sai.isEmpty()) { apagados++; ComandosArquivos.apagarPasta(emp, p); ComandosHistorico.operacao(c, "Apagou o assunto " + p); }
            }
            c.enviarString(apagados == n ? "Assunto(s) Apagado(s) com Exito !!!" : apagados + " de " + n + " Assunto(s) Apagado(s), os outros não existem !!!");
        });
        m.put("ListarSomenteAssuntos", c -> {
            c.ok();
            c.enviarMatriz(somenteAssuntos(c, c.receberString(), ""));
        });
        m.put("ProcurarSomenteAssuntos", c -> {
            c.ok();
            String emp = c.receberString();
            c.enviarMatriz(somenteAssuntos(c, emp, c.receberString()));
        });
        m.put("PadraoDeSubArquivos", c -> {
            c.ok();
            String[] l;
            synchronized (Dados.class) { l = SUBPADRAO.get(c.receberString()); }
            c.enviarLista(l == null ? new String[] {"null"} : l);
        });
        m.put("AlterarSubPadraoArquivo", c -> {
            c.ok();
            String emp = c.receberString();
            String[] l = c.receberLista();
            boolean nada = l.length == 0 || (l.length == 1 && "null".equals(l[0]));
            synchronized (Dados.class) { if (nada) SUBPADRAO.remove(emp); else SUBPADRAO.put(emp, l); }
            ComandosHistorico.operacao(c, "Alterou os Sub Assuntos padronizados (" + (nada ? 0 : l.length) + ")");
            c.enviarString("Padrão de Sub Assuntos Salvo com Exito !!!");
        });
        // With none stored, one empty separator typology, which TipologiaDeArquivos can show.
        m.put("LerPadraoDeArquivos", c -> {
            c.ok();
            String[] l;
            synchronized (Dados.class) { l = TIPOLOGIAS.get(c.receberString()); }
            c.enviarLista(l == null ? new String[] {"S-"} : l);
        });
        m.put("AlterarPadraoArquivo", c -> {
            c.ok();
            String emp = c.receberString(), padrao = c.receberString();
            synchronized (Dados.class) { TIPOLOGIAS.put(emp, padrao.split(":")); }
            ComandosHistorico.operacao(c, "Alterou a tipologia de arquivos: " + padrao);
            c.enviarString("Tipologia Salva com Exito !!!");
        });
        m.put("BuscarTXT", c -> {
            c.ok();
            c.enviarString("padraoC".equals(c.receberString()) ? AJUDA_C : AJUDA_S);
        });
        m.put("PlanoEmpresa", c -> {
            c.ok();
            Dados.Empresa e = Dados.empresa(c.receberString());
            long plano = 0;
            try { plano = Long.parseLong(e.plano.trim()); } catch (RuntimeException x) { }
            c.enviarNumero(plano);
        });
        m.put("TamanhoTotalArquivos", c -> {
            c.ok();
            String emp = c.receberString();
            long t = 0;
            for (ComandosArquivos.Arquivo a : ComandosArquivos.arquivos(emp)) t += a.tamanho;
            c.enviarNumero(t);
        });
        m.put("NumeroTotalArquivos", c -> {
            c.ok();
            c.enviarNumero(ComandosArquivos.arquivos(c.receberString()).size());
        });
        m.put("TamanhoTotalDir", c -> {
            c.ok();
            c.enviarNumero(arvore(c.receberString(), "\\").size());
        });
        // These three carry no company: they act on the session's.
        m.put("EmpresaRestricoes", c -> {
            c.ok();
            Dados.Empresa e = Dados.empresaDe(c.login);
            c.enviarString(e == null ? "0" : e.restricoes);
        });
        m.put("AtivarObrigacaoDescricao", c -> obrigacao(c, '1'));
        m.put("DesativarObrigacaoDescricao", c -> obrigacao(c, '0'));
        m.put("ListarDirUsuario", c -> {
            c.ok();
            Dados.Usuario u = Dados.usuario(c.receberString());
            String cam = caminhoAssunto(null, c.receberString()), emp = c.receberString();
            List<String[]> r = new ArrayList<>();
            for (Assunto a : filhos(emp, cam)) if (u != null && visivel(u, emp, a.caminho)) r.add(new String[] {a.nome, a.pai});
            if (r.isEmpty()) r.add(new String[] {ULTIMO, cam});
            c.enviarMatriz(r.toArray(new String[0][]));
        });
        m.put("CadastrarAssuntoUsuario", c -> {
            c.ok();
            String login = c.receberString(), emp = c.receberString(), pai = c.receberString(), nome = c.receberString();
            c.enviarString(liberar(c, login, emp, juntar(caminhoAssunto(emp, pai), nome)));
        });
        // Grants everything below the path (the path itself comes by CadastrarAssuntoUsuario): n(K), K messages.
        m.put("CadastrarSubAssuntoUsuario", c -> {
            c.ok();
            String login = c.receberString(), emp = c.receberString(), p = caminhoAssunto(emp, c.receberString());
            List<String> r = new ArrayList<>();
            for (Assunto a : arvore(emp, p)) if (!a.caminho.equals(p)) r.add(liberar(c, login, emp, a.caminho));
            if (r.isEmpty()) r.add(p + " não tem SubAssuntos");
            c.enviarNumero(r.size());
            for (String s : r) c.enviarString(s);
        });
        // Login, name and parent path of a ListarDirUsuario row: the company is the user's.
        m.put("RemoverAssuntoUsuario", c -> {
            c.ok();
            String login = c.receberString(), nome = c.receberString(), pai = c.receberString();
            Dados.Usuario u = Dados.usuario(login);
            Assunto a = u == null ? null : buscar(u.empresa, juntar(caminhoAssunto(u.empresa, pai), nome));
            boolean tinha;
            synchronized (Dados.class) { tinha = a != null && a.usuarios.remove(login); }
            if (tinha) ComandosHistorico.operacao(c, "Removeu de " + login + " o assunto " + a.caminho);
            c.enviarString(tinha ? "Assunto " + a.caminho + " removido de " + login : "O Assunto " + nome + " não estava liberado para " + login);
        });
        m.put("EmailEmpresa", c -> {
            c.ok();
            String[] l;
            synchronized (Dados.class) { l = EMAILS.get(c.receberString()); }
            c.enviarLista(l);
        });
        m.put("CadastrarEmailEmpresa", c -> {
            c.ok();
            String emp = c.receberString();
            String[] l = c.receberLista();
            synchronized (Dados.class) { EMAILS.put(emp, l); }
            ComandosHistorico.operacao(c, "Alterou os emails de notificação: " + String.join(", ", l));
            c.enviarString(l.length + " Email(s) de Notificação Salvo(s) com Exito !!!");
        });
        // "Enviar Direto": each name read by the typology. The count line goes plain.
        m.put("VerificaErroArquivosUPdireto", c -> {
            c.ok();
            String emp = c.receberString();
            String[] l = c.receberLista();
            c.enviarLinha(String.valueOf(l.length));
            for (String s : l) c.enviarBoolean(tipologia(emp, s) == null);
        });
        m.put("AssuntoPasta", c -> porArquivo(c, (emp, s) -> {
            String[] t = tipologia(emp, s);
            Assunto a = t == null ? null : assuntoNumero(emp, t[0]);
            return a == null ? "null" : a.nome;
        }));
        m.put("PastaLocalArquivos", c -> porArquivo(c, ComandosAssuntos::pastaDoArquivo));
        m.put("RevisaoArquivo", c -> porArquivo(c, (emp, s) -> {
            String[] t = tipologia(emp, s);
            return t == null || t[2] == null ? "null" : t[2];
        }));
    }

    /** DR rows of the folders below cam that the session's user sees (filtered by name), or the leaf row. */
    static String[][] listar(Conexao c, String emp, String cam, String filtro) {
        String p = caminhoAssunto(emp, cam);
        List<String[]> r = new ArrayList<>();
        for (Assunto a : filhos(emp, p))
            if (visivel(c.usuario, emp, a.caminho) && (filtro == null || a.nome.toLowerCase().contains(filtro.toLowerCase()))) r.add(a.linha());
        if (r.isEmpty()) {
            Assunto aqui = buscar(emp, p);
            r.add(new String[] {ULTIMO, ULTIMO, p, aqui == null ? "0" : aqui.numero, aqui == null ? "0" : aqui.tipo});
        }
        return r.toArray(new String[0][]);
    }

    /** Top-level subjects the session's user sees whose name holds the text: [name, number, path]. */
    static String[][] somenteAssuntos(Conexao c, String emp, String texto) {
        List<String[]> r = new ArrayList<>();
        for (Assunto a : filhos(emp, "\\"))
            if (visivel(c.usuario, emp, a.caminho) && a.nome.toLowerCase().contains(texto.toLowerCase())) r.add(new String[] {a.nome, a.numero, a.caminho});
        return r.toArray(new String[0][]);
    }

    static void obrigacao(Conexao c, char valor) throws Exception {
        c.ok();
        Dados.Empresa e = Dados.empresaDe(c.login);
        if (e == null) { c.enviarString("Empresa não encontrada !!!"); return; }
        synchronized (Dados.class) { e.restricoes = valor + e.restricoes.substring(1); }
        ComandosHistorico.operacao(c, (valor == '1' ? "Ativou" : "Desativou") + " a descrição obrigatória");
        c.enviarString(valor == '1' ? "Descrição obrigatória ativada !!!" : "Descrição obrigatória desativada !!!");
    }

    static String liberar(Conexao c, String login, String emp, String caminho) {
        Assunto a = buscar(emp, caminho);
        if (a == null) return "O Assunto " + caminho + " não existe !!!";
        if (Dados.usuario(login) == null) return "O usuário " + login + " não existe !!!";
        synchronized (Dados.class) { a.usuarios.add(login); }
        ComandosHistorico.operacao(c, "Liberou para " + login + " o assunto " + caminho);
        return "Assunto " + caminho + " liberado para " + login;
    }

    interface PorNome { String valor(String empresa, String arquivo); }

    /** s(Empresa) L(names) -> L, one answer per name. */
    static void porArquivo(Conexao c, PorNome f) throws Exception {
        c.ok();
        String emp = c.receberString();
        String[] l = c.receberLista(), r = new String[l.length];
        for (int i = 0; i < l.length; i++) r[i] = f.valor(emp, l[i]);
        c.enviarLista(r);
    }
}
