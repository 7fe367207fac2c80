package servidor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.SequenceInputStream;
import java.util.Arrays;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Stand-in server: the file transfer sockets, one file each (server-protocol.md §1.9), as
 * TransferenciaArquivos (TR, upload) and TransferenciaArquivosUP (TRUP, download) speak them. The
 * body is a gzip stream whose payload goes CripDDS-coded in chunks of 1024 bytes (the last one the
 * rest). The records are ComandosArquivos'; the update modules (folder "Atualizacao") are Modulos'.
 */
final class Transferencias {
    static final int PEDACO = 1024;

    static void registrar(Map<String, Comando> m) {
        // gzip header (10 raw bytes), "EU MANDEI ISSO AQUI", login without keys, n(k) k×s(UR) s(Empresa)
        // -> s("OK" | why not), then the body until the client closes.
        m.put("TR", c -> {
            c.socket.setSoTimeout(Servidor.MEIO_COMANDO);
            byte[] cabecalho = c.entrada().readNBytes(10);
            c.lerLinha();
            if (!c.logar(false)) return;
            String[] ur = new String[(int) c.receberNumero()];
            for (int i = 0; i < ur.length; i++) ur[i] = c.receberString();
            String empresa = c.receberString();
            String recusa = ComandosArquivos.recusa(c, empresa, ur);
            c.enviarString(recusa == null ? "OK" : recusa);
            c.saida().flush();
            if (recusa != null) { c.entrada().transferTo(OutputStream.nullOutputStream()); return; }
            byte[] b = new GZIPInputStream(new SequenceInputStream(new ByteArrayInputStream(cabecalho), c.entrada())).readAllBytes();
            ComandosArquivos.guardar(c.usuario, empresa, ur, decodificar(c.chaves, b));
        });
        // gzip header first; "EU MANDEI ISSO AQUI", login without keys, s(name) s(folder) s(Empresa)
        // n(number) s("A"|"H") -> M[1×15] FR (ERRO = nothing to give), then the gzip body, then close.
        m.put("TRUP", c -> {
            c.socket.setSoTimeout(Servidor.MEIO_COMANDO);
            ByteArrayOutputStream cabecalho = new ByteArrayOutputStream();
            new GZIPOutputStream(cabecalho).close();
            c.saida().write(cabecalho.toByteArray(), 0, 10);
            c.saida().flush();
            c.lerLinha();
            if (!c.logar(false)) return;
            String nome = c.receberString(), pasta = c.receberString(), empresa = c.receberString();
            long numero = c.receberNumero();
            boolean historico = "H".equals(c.receberString());
            String[] modulo = Modulos.linha(empresa, pasta, nome);
            if (modulo != null) { enviar(c, modulo, Modulos.arquivo(empresa, pasta, nome)); return; }
            ComandosArquivos.Arquivo a = ComandosArquivos.pedido(c, empresa, numero, historico);
            if (a == null) { c.enviarMatriz(null); return; }
            Object[] e = ComandosArquivos.entrega(a, historico);
            enviar(c, (String[]) e[0], (byte[]) e[1]);
            if (!historico) ComandosArquivos.baixado(c.usuario, a);
        });
    }

    /** The TRUP reply: the row, then the gzip body (its 10-byte header already went) of the decoded payload. */
    static void enviar(Conexao c, String[] linha, byte[] b) throws Exception {
        c.enviarMatriz(new String[][] {linha});
        ByteArrayOutputStream gz = new ByteArrayOutputStream();
        try (GZIPOutputStream z = new GZIPOutputStream(gz)) { z.write(decodificar(c.chaves, b)); }
        c.saida().write(gz.toByteArray(), 10, gz.size() - 10);
        c.saida().flush();
    }

    /**
     * Decodes each 1024-byte chunk on its own, as the client codes them. The client applies
     * Codifica to what TRUP sends too, so the download goes out decoded.
     */
    static byte[] decodificar(int[] chaves, byte[] b) {
        byte[] r = new byte[b.length];
        for (int i = 0; i < b.length; i += PEDACO) {
            byte[] p = Arrays.copyOfRange(b, i, Math.min(b.length, i + PEDACO));
            p = Conexao.decodifica(chaves, p);
            System.arraycopy(p, 0, r, i, p.length);
        }
        return r;
    }
}
