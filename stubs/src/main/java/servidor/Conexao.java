package servidor;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Random;

/**
 * Stand-in server: one client connection. Line I/O, the "Cliente" login-name handshake, the login
 * (keys + password) and the CripDDS/CharNumero helpers, named after the client's own
 * (server-protocol.md §1.3-1.7). Lines go out with "\n"; a trailing "\r" is stripped on input.
 * Output is buffered and flushed before every read and after every command.
 */
public class Conexao {
    public final Socket socket;
    private final BufferedInputStream entrada;
    private final BufferedOutputStream saida;
    /** Login name of the last handshake, and the user it authenticated (null if none/refused). */
    public String login;
    public Dados.Usuario usuario;
    /** CripDDS keys of this connection: those of its login (see chaves(String)). */
    public int[] chaves = chaves("");
    /** When it was opened, the thread serving it, and the command it is running (LogEm, ListarThreads, HistoricoOpe). */
    public final long desde = System.currentTimeMillis();
    public final Thread fio = Thread.currentThread();
    public String comando;

    Conexao(Socket socket) throws IOException {
        this.socket = socket;
        socket.setTcpNoDelay(true);
        entrada = new BufferedInputStream(socket.getInputStream());
        saida = new BufferedOutputStream(socket.getOutputStream());
    }

    /** Raw input, the same buffered stream lerLinha reads from, so raw bytes and lines can mix. */
    public InputStream entrada() { return entrada; }

    /** Raw output, the same buffered stream enviarLinha writes to; flush it after raw writes. */
    public OutputStream saida() { return saida; }

    /** One line (without "\r\n"/"\n"), null at end of stream. Flushes pending output first. */
    public String lerLinha() throws IOException {
        saida.flush();
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int x;
        while ((x = entrada.read()) != -1 && x != '\n') b.write(x);
        if (x == -1 && b.size() == 0) return null;
        String s = b.toString(StandardCharsets.ISO_8859_1);
        return s.endsWith("\r") ? s.substring(0, s.length() - 1) : s;
    }

    public void enviarLinha(String s) throws IOException {
        saida.write((s + "\n").getBytes(StandardCharsets.ISO_8859_1));
    }

    /** The ack, plain "OK". */
    public void ok() throws IOException { enviarLinha("OK"); }

    /** Closes the connection (the client's "Sair"). */
    public void fechar() throws IOException {
        saida.flush();
        socket.close();
    }

    /**
     * "Cliente" handshake (§1.3): the server picks e=1 and n=65537, so each char comes back as
     * hi*256+lo. Returns the string, or null when the client sent no valid one.
     */
    public String receberCliente() throws IOException {
        if (!"Cliente".equals(lerLinha())) return null;
        ok();
        enviarLinha("1");
        enviarLinha("65537");
        int n = Integer.parseInt(linha().trim());
        if (n <= 0 || n > 100) return null;
        long[] alto = new long[n];
        for (int i = 0; i < n; i++) alto[i] = Long.parseLong(linha().trim());
        String baixo = numeroParaChar(linha());
        char[] r = new char[n];
        for (int i = 0; i < n; i++) r[i] = (char) (alto[i] * 256 + baixo.charAt(i));
        return new String(r);
    }

    /**
     * Login (§1.4) after the "Logar" line, or as the first step of TR/TRUP (no key lines) and of
     * the message channel (with key lines): handshake, keys, password, then "OK" or "ERRO".
     */
    public boolean logar(boolean enviarChaves) throws IOException {
        String l = receberCliente();
        if (l == null) return false;
        login = l;
        chaves = chaves(l);
        if (enviarChaves) for (int k : chaves) enviarLinha(String.valueOf(k));
        usuario = Dados.autenticar(l, receberString());
        enviarLinha(usuario != null ? "OK" : "ERRO");
        return usuario != null;
    }

    /** The same 6 keys for every connection of a login: k0..k2 in 0..99, k3..k5 in 0..9, k3+k4+k5 > 0. */
    public static int[] chaves(String login) {
        Random r = new Random(login.hashCode() * 31L + 17);
        int[] k = {r.nextInt(100), r.nextInt(100), r.nextInt(100), r.nextInt(10), r.nextInt(10), r.nextInt(10)};
        if (k[3] + k[4] + k[5] == 0) k[3] = 1;
        return k;
    }

    // ---- encoded values (§1.7) ----

    /** s(): "G$null$G" comes back as null. */
    public String receberString() throws IOException {
        String s = decodificar(linha());
        return "G$null$G".equals(s) ? null : s;
    }

    /** s(): null goes as "G$null$G", "" as an empty line. */
    public void enviarString(String s) throws IOException {
        enviarLinha(codificar(s == null ? "G$null$G" : s));
    }

    public long receberNumero() throws IOException { return Long.parseLong(receberString().trim()); }

    public void enviarNumero(long n) throws IOException { enviarString(String.valueOf(n)); }

    public boolean receberBoolean() throws IOException { return !"0".equals(receberString()); }

    public void enviarBoolean(boolean b) throws IOException { enviarString(b ? "1" : "0"); }

    /** M[]: "ERRO" when empty, else OK, rows, cols, cells row by row. A null cell goes as "null". */
    public void enviarMatriz(String[][] m) throws IOException {
        if (m == null || m.length == 0) { enviarLinha("ERRO"); return; }
        ok();
        enviarLinha(String.valueOf(m.length));
        enviarLinha(String.valueOf(m[0].length));
        for (String[] linha : m)
            for (int j = 0; j < m[0].length; j++) enviarLinha(codificar(j < linha.length && linha[j] != null ? linha[j] : "null"));
    }

    /** M[] from the client; anything but "OK" (the client's "ERRO") is the empty matrix. */
    public String[][] receberMatriz() throws IOException {
        if (!"OK".equals(linha())) return new String[0][0];
        int x = Integer.parseInt(linha().trim()), y = Integer.parseInt(linha().trim());
        String[][] m = new String[x][y];
        for (int i = 0; i < x; i++)
            for (int j = 0; j < y; j++) m[i][j] = decodificar(linha());
        return m;
    }

    /** L[]: a list as an n×1 matrix. */
    public void enviarLista(String[] l) throws IOException {
        String[][] m = new String[l == null ? 0 : l.length][1];
        for (int i = 0; i < m.length; i++) m[i][0] = l[i];
        enviarMatriz(m);
    }

    /** L[]: column 0 of the matrix (works for the 1×n lists too: then it has one item). */
    public String[] receberLista() throws IOException {
        String[][] m = receberMatriz();
        String[] l = new String[m.length];
        for (int i = 0; i < m.length; i++) l[i] = m[i][0];
        return l;
    }

    /** IMG: the bytes as signed decimals in a list; null or empty goes as "ERRO". */
    public void enviarImagem(byte[] b) throws IOException {
        String[] l = new String[b == null ? 0 : b.length];
        for (int i = 0; i < l.length; i++) l[i] = String.valueOf(b[i]);
        enviarLista(l);
    }

    public byte[] receberImagem() throws IOException {
        String[] l = receberLista();
        byte[] b = new byte[l.length];
        for (int i = 0; i < l.length; i++) b[i] = Byte.parseByte(l[i].trim());
        return b;
    }

    private String linha() throws IOException {
        String s = lerLinha();
        if (s == null) throw new EOFException("cliente fechou a conexao");
        return s;
    }

    private String codificar(String s) { return charParaNumero(codifica(chaves, s)); }

    private String decodificar(String linha) { return decodifica(chaves, numeroParaChar(linha)); }

    // ---- CharNumero and CripDDS math (§1.5-1.6) ----

    /** "AB" gives "65O66"; "" gives "". */
    public static String charParaNumero(String s) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < s.length(); i++) b.append(i > 0 ? "O" : "").append((int) s.charAt(i));
        return b.toString();
    }

    /** Splits on 'O', skipping empty pieces. */
    public static String numeroParaChar(String s) {
        StringBuilder b = new StringBuilder();
        for (String p : s.split("O")) if (!p.isEmpty()) b.append((char) Integer.parseInt(p.trim()));
        return b.toString();
    }

    /** Shift of position i in a payload of n units: k0, k1 or k2 over the split n*k3/S, n*k4/S, rest. */
    static int deslocamento(int[] k, int n, int i) {
        int s = k[3] + k[4] + k[5], x = n * k[3] / s, y = n * k[4] / s;
        return i < x ? k[0] : i < x + y ? k[1] : k[2];
    }

    public static String codifica(int[] k, String s) { return desloca(k, s, 1); }

    public static String decodifica(int[] k, String s) { return desloca(k, s, -1); }

    static String desloca(int[] k, String s, int sinal) {
        char[] c = s.toCharArray();
        for (int i = 0; i < c.length; i++) c[i] = (char) (c[i] + sinal * deslocamento(k, c.length, i));
        return new String(c);
    }

    /** Byte payloads (TR/TRUP chunks): each chunk must be coded on its own, with its own length. */
    public static byte[] codifica(int[] k, byte[] b) { return desloca(k, b, 1); }

    public static byte[] decodifica(int[] k, byte[] b) { return desloca(k, b, -1); }

    static byte[] desloca(int[] k, byte[] b, int sinal) {
        byte[] r = new byte[b.length];
        for (int i = 0; i < b.length; i++) r[i] = (byte) (b[i] + sinal * deslocamento(k, b.length, i));
        return r;
    }
}
