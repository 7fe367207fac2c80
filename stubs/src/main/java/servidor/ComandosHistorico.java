package servidor;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Stand-in server: the history area. The file history report Historico, answered from the file
 * events ComandosArquivos records (Inseridos, Baixados, Apagado, Bloqueado, Desbloqueado), and
 * the operations log (each changing administrative command calls operacao; HistoricoOpe and
 * HistoricoOpeBusca list it for a company and a date range).
 * Dates arrive as "yyyy-MM-dd" (both days included) and go out as "dd/MM/yyyy HH:mm:ss".
 */
final class ComandosHistorico {
    /** One administrative operation, as it happened: the command (Ação), who, and what it did. */
    static final class Operacao {
        final long quando = System.currentTimeMillis();
        final String empresa, login, descricao;
        String acao, nome;
        Operacao(String empresa, String login, String descricao) {
            this.empresa = empresa; this.login = login; this.descricao = descricao;
        }

        /** HistoricoOpe row: Ação, Usuário, Descrição, Data, Login, Empresa. */
        String[] linha() { return new String[] {acao, nome, descricao, data(quando), login, empresa}; }
    }
    static final List<Operacao> OPERACOES = new ArrayList<>();
    static { Dados.LIMPEZAS.add(OPERACOES::clear); }

    /** Records an administrative operation made on connection c (its user and company). */
    static void operacao(Conexao c, String descricao) {
        synchronized (Dados.class) {
            Operacao o = new Operacao(c.usuario == null ? null : c.usuario.empresa, c.login, descricao);
            o.acao = c.comando;
            o.nome = c.usuario == null ? c.login : c.usuario.nome;
            OPERACOES.add(o);
        }
    }

    static final String NADA = "Nao existe informacoes dessa Data !!!";

    static void registrar(Map<String, Comando> m) {
        // s(Tipo) s(Empresa) s(Obra: subject, "null"/null = all) s(dataI) s(dataF) s(ORD "Data"|"Assunto") s(may see all files)
        // -> M [file number, user, subject, date, folder, file]; none: one row whose [0][0] is NADA.
        m.put("Historico", c -> {
            c.ok();
            String tipo = c.receberString(), emp = c.receberString(), obra = c.receberString();
            String di = c.receberString(), df = c.receberString(), ord = c.receberString();
            boolean todos = "true".equals(c.receberString());
            List<String[]> r = new ArrayList<>();
            for (ComandosArquivos.Evento e : ComandosArquivos.eventos(emp)) {
                ComandosArquivos.Arquivo a = e.arquivo;
                ComandosAssuntos.Assunto p = ComandosAssuntos.principal(emp, a.pasta);
                String assunto = p == null ? a.pasta : p.nome;
                if (!e.tipo.equals(tipo) || !noPeriodo(e.quando, di, df) || (obra != null && !obra.equals("null") && !obra.equals(assunto))
                        || (!todos && !ComandosAssuntos.liberado(c.usuario, emp, a.pasta))) continue;
                r.add(new String[] {String.valueOf(a.numero), e.nome, assunto, data(e.quando), a.pasta, a.nome});
            }
            // events come oldest first; by subject keeps that order inside each subject
            if ("Assunto".equals(ord)) r.sort((x, y) -> x[2].compareToIgnoreCase(y[2]));
            if (r.isEmpty()) r.add(new String[] {NADA, "", "", "", "", ""});
            c.enviarMatriz(r.toArray(new String[0][]));
        });
        // s(Empresa) s(dataI) s(dataF) -> M [Ação, Usuário, Descrição, Data, Login, Empresa]
        m.put("HistoricoOpe", c -> {
            c.ok();
            String emp = c.receberString(), di = c.receberString(), df = c.receberString();
            c.enviarMatriz(operacoes(emp, di, df, null));
        });
        // the same plus s(text), looked for in the action, user, description and login
        m.put("HistoricoOpeBusca", c -> {
            c.ok();
            String emp = c.receberString(), di = c.receberString(), df = c.receberString();
            c.enviarMatriz(operacoes(emp, di, df, c.receberString()));
        });
    }

    static String[][] operacoes(String empresa, String dataI, String dataF, String texto) {
        List<String[]> r = new ArrayList<>();
        synchronized (Dados.class) {
            for (Operacao o : OPERACOES) {
                if (o.empresa == null || !o.empresa.equals(empresa) || !noPeriodo(o.quando, dataI, dataF)) continue;
                String[] l = o.linha();
                if (texto == null || String.join("\n", l[0], l[1], l[2], l[4]).toLowerCase().contains(texto.toLowerCase())) r.add(l);
            }
        }
        return r.toArray(new String[0][]);
    }

    /** True when the moment falls on a day from dataI to dataF ("yyyy-MM-dd"); false if a date is unreadable. */
    static boolean noPeriodo(long quando, String dataI, String dataF) {
        try {
            LocalDate d = Instant.ofEpochMilli(quando).atZone(ZoneId.systemDefault()).toLocalDate();
            return !d.isBefore(LocalDate.parse(dataI.trim())) && !d.isAfter(LocalDate.parse(dataF.trim()));
        } catch (RuntimeException e) {
            return false;
        }
    }

    static String data(long quando) {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date(quando));
    }
}
