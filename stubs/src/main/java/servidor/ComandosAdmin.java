package servidor;

import java.lang.management.ManagementFactory;
import java.lang.management.ThreadInfo;
import java.lang.management.ThreadMXBean;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in server: the administrator's system entries of GerenciadorMaster, answered from the
 * stand-in's own state: LogEm (who is connected: the logged-in open connections), SetAtualizar
 * (turns on ComandosSessao.atualizar), ListarFaltaAtualizar (once it is on, the users whose client
 * last sent, in Atualizar, a version other than ComandosSessao.versaoAtual) and ListarThreads (the stand-in's
 * accept and connection threads, with the JVM's wait/block counts and times).
 */
final class ComandosAdmin {
    /** The version each login's client last sent in Atualizar. */
    static final Map<String, String> VERSOES = new HashMap<>();

    static {
        Dados.LIMPEZAS.add(() -> { VERSOES.clear(); ComandosSessao.atualizar = false; });
        ThreadMXBean mx = ManagementFactory.getThreadMXBean();
        if (mx.isThreadContentionMonitoringSupported()) mx.setThreadContentionMonitoringEnabled(true);
    }

    /** Called by Atualizar with the version the client sent. */
    static void versao(Conexao c, String versao) {
        if (c.login == null || versao == null) return;
        synchronized (Dados.class) { VERSOES.put(c.login, versao); }
    }

    static void registrar(Map<String, Comando> m) {
        // -> M [Nome, Empresa, connected since (ms)], one row per logged-in login, its oldest open connection.
        m.put("LogEm", c -> {
            c.ok();
            Map<String, Conexao> primeira = new LinkedHashMap<>();
            for (Conexao x : Servidor.CONEXOES.values())
                if (x.usuario != null && !x.socket.isClosed()) primeira.merge(x.usuario.login, x, (a, b) -> a.desde <= b.desde ? a : b);
            List<String[]> r = new ArrayList<>();
            for (Conexao x : primeira.values()) r.add(new String[] {x.usuario.nome, x.usuario.empresa, String.valueOf(x.desde)});
            c.enviarMatriz(r.toArray(new String[0][]));
        });
        // -> s(message); from now on Atualizar answers "S" to a client on another version.
        m.put("SetAtualizar", c -> {
            c.ok();
            ComandosSessao.atualizar = true;
            ComandosHistorico.operacao(c, "Atualização ativada: versão " + ComandosSessao.versaoAtual);
            c.enviarString("Atualização ativada: os clientes fora da versão " + ComandosSessao.versaoAtual + " serão atualizados");
        });
        // -> M [Nome, Empresa, Login, Telefone]: with the update on, the users whose client sent another version.
        m.put("ListarFaltaAtualizar", c -> {
            c.ok();
            List<String[]> r = new ArrayList<>();
            synchronized (Dados.class) {
                if (ComandosSessao.atualizar) for (Dados.Usuario u : Dados.USUARIOS) {
                    String v = VERSOES.get(u.login);
                    if (v != null && !v.equals(ComandosSessao.versaoAtual)) r.add(new String[] {u.nome, u.empresa, u.login, u.telefone});
                }
            }
            c.enviarMatriz(r.toArray(new String[0][]));
        });
        // -> M [Nome, ID, Status, Cont Ocioso, Tempo Ocioso, Tempo Bloc, Cont Bloc] (waited = idle; times in ms).
        m.put("ListarThreads", c -> {
            c.ok();
            ThreadMXBean mx = ManagementFactory.getThreadMXBean();
            Map<Thread, String> logins = new HashMap<>();
            for (Conexao x : Servidor.CONEXOES.values()) if (x.login != null) logins.put(x.fio, x.login);
            List<String[]> r = new ArrayList<>();
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                if (!t.getName().startsWith("servidor-") && !t.getName().startsWith("conexao-")) continue;
                ThreadInfo i = mx.getThreadInfo(t.getId());
                if (i == null) continue;
                String nome = t.getName() + (logins.containsKey(t) ? " (" + logins.get(t) + ")" : "");
                r.add(new String[] {nome, String.valueOf(t.getId()), String.valueOf(i.getThreadState()),
                    String.valueOf(i.getWaitedCount()), String.valueOf(i.getWaitedTime()),
                    String.valueOf(i.getBlockedTime()), String.valueOf(i.getBlockedCount())});
            }
            c.enviarMatriz(r.toArray(new String[0][]));
        });
    }
}
