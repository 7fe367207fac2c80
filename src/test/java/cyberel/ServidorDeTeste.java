package cyberel;

import java.io.File;

import servidor.Servidor;

/** Ajuda dos testes: o servidor substituto dentro do processo, numa porta livre, com os registros da semente. */
public class ServidorDeTeste {
	public static Servidor servidor;

	/** Apaga os arquivos soltos da pasta de trabalho dos testes e sobe o servidor (um por JVM de teste). */
	public static Servidor iniciar() throws Exception {
		File pasta = new File(System.getProperty("user.dir"));
		if (pasta.getName().equals("trabalho"))
			for (File f : pasta.listFiles()) if (f.isFile()) f.delete();
		if (servidor != null) servidor.parar();
		servidor = Servidor.iniciar(0, "stubs/dados-iniciais.txt");
		InfoDados.Porta = servidor.porta();
		valritor.InfoDados.Porta = servidor.porta();
		return servidor;
	}

	/** Uma conexão logada, como a do LoginSimples: uma vaga só em InfoDados, com as restrições e os dados do usuário. */
	public static ConexaoADMBeckup entrar(String login, String senha) throws Exception {
		InfoDados.loginsimples = true;
		new AlocarMemoria().Alocar();
		ConexaoADMBeckup CAB = new ConexaoADMBeckup();
		if (!CAB.Conectar(login, senha)) throw new AssertionError("login recusado: " + login);
		InfoDados.R[0] = CAB.Restricoes(login);
		String[][] d = CAB.ListarDadosUsuarios(login);
		for (int i = 0; i < d.length; i++) InfoDados.DU[0][i] = d[i][1];
		InfoDados.DU[0][2] = senha;
		return CAB;
	}
}
