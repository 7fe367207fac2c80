package servidor;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Stand-in server: the companies and users, kept in memory and loaded from the seed file. All
 * records of every area are guarded by the Dados.class lock (these static methods hold it; other
 * areas use synchronized (Dados.class)). Other areas keep their own records in their own classes
 * (static lists) and hang on here through LEITORES (seed-file lines of their own type) and
 * LIMPEZAS (run before every load, so each in-process start begins clean).
 *
 * Seed file: UTF-8, one record a line, fields split by "|", "#" starts a comment:
 * EMPRESA|nome|cnpj|pasta|endereco|numero|complemento|cep|telefone|email|plano|logo (image file beside the seed)
 * USUARIO|login|senha|restricoes|nome|rg|cpf|email|telefone|empresa
 */
public final class Dados {

    /** A company, with the fields CadastrarEmpresa / AlterarEmpresa / ListarDadosEmpresa carry. */
    public static final class Empresa {
        public int id;
        public String nome, cnpj, pasta, endereco, numero, complemento, cep, telefone, email, plano;
        public byte[] logo;
        public boolean ativa = true;
        /** Login of the administrator who manages it (GerenciadorEditor's "Gerenciador"). */
        public String gerenciador;
        /** As EmpresaRestricoes returns it: char 0 '0' = file description optional, else mandatory. */
        public String restricoes = "0";

        /** ListarDadosEmpresa rows [caption, value]: 0 ID, 1 Nome, 2 CNPJ, 3 Pasta ... 11 Plano. */
        public String[][] dados() {
            return new String[][] {{"ID", String.valueOf(id)}, {"Nome", nome}, {"CNPJ", cnpj}, {"Pasta", pasta},
                {"Endereco", endereco}, {"Numero", numero}, {"Complemento", complemento}, {"CEP", cep},
                {"Telefone", telefone}, {"Email", email}, {"Ativa", String.valueOf(ativa)}, {"Plano", plano}};
        }
    }

    /** A user, with the fields CadastrarUsuario / AlterarUsuario / ListarDadosUsuarios carry. */
    public static final class Usuario {
        public int id;
        public String login, senha, nome, rg, cpf, email, telefone, empresa;
        /** 11 chars '0'/'1', index order as in server-protocol.md §1.10 (9 = general administrator). */
        public String restricoes = "00000000000";
        public byte[] foto;
        public String frase;
        public boolean ativo = true;
        /** Login of the administrator who manages this user. */
        public String gerenciador;

        /** ListarDadosUsuarios rows [caption, value]: 0 Nome, 1 Login, 2 Senha, 3 Empresa, 4 CPF ... (10 rows). */
        public String[][] dados() {
            return new String[][] {{"Nome", nome}, {"Login", login}, {"Senha", senha}, {"Empresa", empresa},
                {"CPF", cpf}, {"RG", rg}, {"Email", email}, {"Telefone", telefone},
                {"ID", String.valueOf(id)}, {"Ativo", String.valueOf(ativo)}};
        }
    }

    public static final List<Empresa> EMPRESAS = new ArrayList<>();
    public static final List<Usuario> USUARIOS = new ArrayList<>();
    public static final Map<String, Consumer<String[]>> LEITORES = new HashMap<>();
    public static final List<Runnable> LIMPEZAS = new ArrayList<>();
    private static int ultimoId;

    private Dados() { }

    public static synchronized int novoId() { return ++ultimoId; }

    public static synchronized Empresa empresa(String nome) {
        for (Empresa e : EMPRESAS) if (e.nome.equals(nome)) return e;
        return null;
    }

    public static synchronized Usuario usuario(String login) {
        for (Usuario u : USUARIOS) if (u.login.equals(login)) return u;
        return null;
    }

    /** The company of the user with this login, or null. */
    public static synchronized Empresa empresaDe(String login) {
        Usuario u = usuario(login);
        return u == null ? null : empresa(u.empresa);
    }

    /** The user when login and password match (active or not: activity is asked separately). */
    public static synchronized Usuario autenticar(String login, String senha) {
        Usuario u = usuario(login);
        return u != null && u.senha.equals(senha) ? u : null;
    }

    /** Clears all records (LIMPEZAS too) and loads the seed file; a missing file leaves them empty. */
    public static synchronized void carregar(File arquivo) throws IOException {
        EMPRESAS.clear();
        USUARIOS.clear();
        ultimoId = 0;
        LIMPEZAS.forEach(Runnable::run);
        if (!arquivo.exists()) {
            System.err.println("servidor: sem dados iniciais, arquivo nao existe: " + arquivo);
            return;
        }
        for (String linha : Files.readAllLines(arquivo.toPath(), StandardCharsets.UTF_8)) {
            if (linha.isBlank() || linha.startsWith("#")) continue;
            String[] f = linha.split("\\|", -1);
            if (f[0].equals("EMPRESA")) {
                Empresa e = new Empresa();
                e.id = novoId();
                e.nome = f[1]; e.cnpj = f[2]; e.pasta = f[3]; e.endereco = f[4]; e.numero = f[5];
                e.complemento = f[6]; e.cep = f[7]; e.telefone = f[8]; e.email = f[9]; e.plano = f[10];
                if (f.length > 11) e.logo = Files.readAllBytes(new File(arquivo.getAbsoluteFile().getParentFile(), f[11]).toPath());
                EMPRESAS.add(e);
            } else if (f[0].equals("USUARIO")) {
                Usuario u = new Usuario();
                u.id = novoId();
                u.login = f[1]; u.senha = f[2]; u.restricoes = f[3]; u.nome = f[4]; u.rg = f[5];
                u.cpf = f[6]; u.email = f[7]; u.telefone = f[8]; u.empresa = f[9];
                USUARIOS.add(u);
            } else if (LEITORES.containsKey(f[0])) LEITORES.get(f[0]).accept(f);
            else System.err.println("servidor: linha ignorada nos dados iniciais: " + linha);
        }
    }
}
