package servidor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stand-in server: the company area, acting on Dados.EMPRESAS. Registering (CadastrarEmpresa, with
 * its logo), editing (AlterarEmpresa: the company is found by its name, or by its folder when the
 * name was changed, and then its users follow the new name), activating, removing (with its
 * users), listing and searching companies ([Nome, CNPJ, Gerenciador]), ListarDadosEmpresa, and
 * setting a company's administrator (AlterarAdministradorEmpresa; AlterarAdministradorTotal also
 * for all its users). Every change is written to the operations log.
 */
final class ComandosEmpresas {

    static void registrar(Map<String, Comando> m) {
        // Nome, CNPJ, Pasta, Endereco, Num, Compl, CEP, Tel, Mail, Plano, then the logo.
        m.put("CadastrarEmpresa", c -> {
            c.ok();
            String[] f = ComandosUsuarios.receber(c, 10);
            byte[] logo = c.receberImagem();
            String msg;
            synchronized (Dados.class) {
                if (Dados.empresa(f[0]) != null) msg = "Empresa já cadastrada !!!";
                else if (porPasta(f[2]) != null) msg = "Pasta já usada por outra empresa !!!";
                else {
                    Dados.Empresa e = new Dados.Empresa();
                    e.id = Dados.novoId();
                    e.nome = f[0]; e.cnpj = f[1]; e.pasta = f[2]; e.endereco = f[3]; e.numero = f[4];
                    e.complemento = f[5]; e.cep = f[6]; e.telefone = f[7]; e.email = f[8]; e.plano = f[9];
                    e.logo = logo.length == 0 ? null : logo;
                    e.gerenciador = c.login;
                    Dados.EMPRESAS.add(e);
                    ComandosHistorico.operacao(c, "Cadastrou a empresa " + e.nome);
                    msg = "Empresa Cadastrada com Exito !!!";
                }
            }
            c.enviarString(msg);
        });
        // Nome, CNPJ, Endereco, Num, Compl, CEP, Tel, Mail, Pasta, Plano, then the logo.
        m.put("AlterarEmpresa", c -> {
            c.ok();
            String[] f = ComandosUsuarios.receber(c, 10);
            byte[] logo = c.receberImagem();
            String msg;
            synchronized (Dados.class) {
                Dados.Empresa e = Dados.empresa(f[0]);
                if (e == null) e = porPasta(f[8]);
                if (e == null) msg = "Empresa não encontrada !!!";
                else {
                    if (!e.nome.equals(f[0]))
                        for (Dados.Usuario u : Dados.USUARIOS) if (e.nome.equals(u.empresa)) u.empresa = f[0];
                    e.nome = f[0]; e.cnpj = f[1]; e.endereco = f[2]; e.numero = f[3]; e.complemento = f[4];
                    e.cep = f[5]; e.telefone = f[6]; e.email = f[7]; e.plano = f[9];
                    if (logo.length > 0) e.logo = logo;
                    ComandosHistorico.operacao(c, "Alterou os dados da empresa " + e.nome);
                    msg = "Dados Alterados com Exito !!!";
                }
            }
            c.enviarString(msg);
        });
        m.put("RemoverEmpresa", c -> {
            c.ok();
            String nome = c.receberString();
            String msg;
            synchronized (Dados.class) {
                Dados.Empresa e = Dados.empresa(nome);
                if (e == null) msg = "Empresa não encontrada !!!";
                else {
                    Dados.EMPRESAS.remove(e);
                    Dados.USUARIOS.removeIf(u -> nome.equals(u.empresa));
                    ComandosHistorico.operacao(c, "Removeu a empresa " + nome + " e seus usuarios");
                    msg = "Empresa Removida com Exito !!!";
                }
            }
            c.enviarString(msg);
        });
        m.put("AtivarEmpresa", c -> ativar(c, true));
        m.put("DesativarEmpresa", c -> ativar(c, false));
        m.put("ListarEmpresas", c -> {
            c.ok();
            c.enviarMatriz(lista(e -> true));
        });
        m.put("ProcurarEmpresa", c -> {
            c.ok();
            String t = String.valueOf(c.receberString()).toLowerCase();
            c.enviarMatriz(lista(e -> e.nome.toLowerCase().contains(t) || String.valueOf(e.cnpj).contains(t)));
        });
        m.put("ListarDadosEmpresa", c -> {
            c.ok();
            Dados.Empresa e = Dados.empresa(c.receberString());
            c.enviarMatriz(e == null ? null : e.dados());
        });
        m.put("AlterarAdministradorEmpresa", c -> administrador(c, false));
        m.put("AlterarAdministradorTotal", c -> administrador(c, true));
    }

    static Dados.Empresa porPasta(String pasta) {
        for (Dados.Empresa e : Dados.EMPRESAS) if (e.pasta.equals(pasta)) return e;
        return null;
    }

    static void ativar(Conexao c, boolean ativa) throws Exception {
        c.ok();
        String nome = c.receberString();
        String msg;
        synchronized (Dados.class) {
            Dados.Empresa e = Dados.empresa(nome);
            if (e == null) msg = "Empresa não encontrada !!!";
            else {
                e.ativa = ativa;
                ComandosHistorico.operacao(c, (ativa ? "Ativou" : "Desativou") + " a empresa " + nome);
                msg = ativa ? "Empresa Ativada !!!" : "Empresa Desativada !!!";
            }
        }
        c.enviarString(msg);
    }

    /** The company's administrator; with todos, that of all its users too. */
    static void administrador(Conexao c, boolean todos) throws Exception {
        c.ok();
        String nome = c.receberString(), adm = c.receberString();
        String msg;
        synchronized (Dados.class) {
            Dados.Empresa e = Dados.empresa(nome);
            Dados.Usuario a = Dados.usuario(adm);
            if (e == null) msg = "Empresa não encontrada !!!";
            else if (a == null || !ComandosUsuarios.administrador(a)) msg = "Administrador não encontrado !!!";
            else {
                e.gerenciador = adm;
                int n = 0;
                if (todos) for (Dados.Usuario u : Dados.USUARIOS) if (nome.equals(u.empresa)) { u.gerenciador = adm; n++; }
                ComandosHistorico.operacao(c, "Definiu " + adm + " como administrador da empresa " + nome + (todos ? " e de seus " + n + " usuarios" : ""));
                msg = "Administrador da empresa " + nome + (todos ? " e de " + n + " usuarios" : "") + " alterado para " + adm;
            }
        }
        c.enviarString(msg);
    }

    /** [Nome, CNPJ, Gerenciador] of the companies that pass. */
    static String[][] lista(Predicate<Dados.Empresa> filtro) {
        List<String[]> l = new ArrayList<>();
        synchronized (Dados.class) {
            for (Dados.Empresa e : Dados.EMPRESAS) if (filtro.test(e)) l.add(new String[] {e.nome, e.cnpj, e.gerenciador});
        }
        return l.toArray(new String[0][]);
    }
}
