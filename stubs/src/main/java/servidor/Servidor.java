package servidor;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the document server, which cannot be had. It keeps real records in memory (loaded
 * from a small seed file) and answers the client's wire as read off the client code
 * (/work/shared/server-protocol.md; where they disagree the client code wins).
 *
 * One thread per connection. The first line picks the kind: "DADOS" starts the command loop;
 * "TR", "TRUP" and "MENSSAGEM" run the handler registered under that name (then the socket
 * closes); anything else closes the socket. Every area registers its commands in COMANDOS from
 * its own registrar(Map) method, called once below.
 */
public class Servidor {
    static final Map<String, Comando> COMANDOS = new HashMap<>();
    static final Set<String> CANAIS = Set.of("TR", "TRUP", "MENSSAGEM");
    /** Read timeout while a command is half done: a client that went quiet has abandoned it. */
    static final int MEIO_COMANDO = 15000;
    /** Every open connection of every running instance (LogEm, ListarThreads read it). */
    static final Map<Socket, Conexao> CONEXOES = new ConcurrentHashMap<>();

    static {
        ComandosSessao.registrar(COMANDOS);
        ComandosUsuarios.registrar(COMANDOS);
        ComandosEmpresas.registrar(COMANDOS);
        ComandosAssuntos.registrar(COMANDOS);
        ComandosArquivos.registrar(COMANDOS);
        ComandosHistorico.registrar(COMANDOS);
        ComandosEmail.registrar(COMANDOS);
        ComandosMensageiro.registrar(COMANDOS);
        ComandosAdmin.registrar(COMANDOS);
        Transferencias.registrar(COMANDOS);
    }

    final ServerSocket escuta;
    final Set<Socket> abertos = ConcurrentHashMap.newKeySet();
    final Thread aceitador;

    /** port = a[0] or 8001, seed file = a[1] or "stubs/dados-iniciais.txt". */
    public static void main(String[] a) throws Exception {
        Servidor s = iniciar(a.length > 0 ? Integer.parseInt(a[0]) : 8001,
                a.length > 1 ? a[1] : "stubs/dados-iniciais.txt");
        System.err.println("servidor: ouvindo em 127.0.0.1:" + s.porta());
        s.aceitador.join();
    }

    /** Loads the seed file, starts the accept thread and returns at once (port 0 = any free port). */
    public static Servidor iniciar(int porta, String arquivoSemente) throws IOException {
        Dados.carregar(localizar(arquivoSemente));
        return new Servidor(porta);
    }

    Servidor(int porta) throws IOException {
        escuta = new ServerSocket();
        escuta.setReuseAddress(true);
        escuta.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), porta));
        aceitador = new Thread(this::aceitar, "servidor-" + porta());
        aceitador.setDaemon(true);
        aceitador.start();
    }

    public int porta() {
        return escuta.getLocalPort();
    }

    /** Stops listening and closes every open connection. */
    public void parar() {
        try { escuta.close(); } catch (IOException e) { }
        for (Socket s : abertos) try { s.close(); } catch (IOException e) { }
    }

    /** A relative seed path is also looked for in the parent folders (tests run in target/...). */
    static File localizar(String caminho) {
        File f = new File(caminho);
        for (File d = new File("").getAbsoluteFile(); !f.exists() && !f.isAbsolute() && d != null; d = d.getParentFile())
            if (new File(d, caminho).exists()) return new File(d, caminho);
        return f;
    }

    void aceitar() {
        while (!escuta.isClosed()) {
            try {
                Socket s = escuta.accept();
                abertos.add(s);
                Thread t = new Thread(() -> atender(s), "conexao-" + s.getPort());
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                if (!escuta.isClosed()) System.err.println("servidor: accept: " + e);
            }
        }
    }

    void atender(Socket s) {
        try (s) {
            Conexao c = new Conexao(s);
            CONEXOES.put(s, c);
            String primeira = c.lerLinha();
            if ("DADOS".equals(primeira)) laco(c);
            else if (primeira != null && CANAIS.contains(primeira) && COMANDOS.containsKey(primeira)) {
                COMANDOS.get(primeira).executar(c);
                c.saida().flush();
            } else System.err.println("servidor: conexao recusada, primeira linha: " + primeira);
        } catch (Exception e) {
            if (!s.isClosed()) System.err.println("servidor: conexao encerrada: " + e);
        } finally {
            abertos.remove(s);
            CONEXOES.remove(s);
        }
    }

    /**
     * Command loop. Unknown lines are logged and get no answer: after the client's Erro() the
     * fresh connection may carry, after Logar, the leftover data of an interrupted command.
     */
    void laco(Conexao c) throws IOException {
        String linha;
        while (!c.socket.isClosed() && (linha = c.lerLinha()) != null) {
            Comando cmd = CANAIS.contains(linha) ? null : COMANDOS.get(linha);
            if (cmd == null) {
                System.err.println("servidor: linha desconhecida: " + linha);
                continue;
            }
            c.socket.setSoTimeout(MEIO_COMANDO);
            c.comando = linha;
            try {
                cmd.executar(c);
                if (!c.socket.isClosed()) c.saida().flush();
            } catch (SocketTimeoutException e) {
                System.err.println("servidor: " + linha + " abandonado pelo cliente");
            } catch (IOException e) {
                throw e;
            } catch (Exception e) {
                System.err.println("servidor: " + linha + " falhou: " + e);
            } finally {
                if (!c.socket.isClosed()) c.socket.setSoTimeout(0);
            }
        }
    }
}
