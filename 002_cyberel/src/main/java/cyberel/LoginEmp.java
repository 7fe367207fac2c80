package cyberel;

/**
 * Enters the company of a saved login (the notices' "abrir" and the "Mudar de Empresa" list).
 * With the password it logs in as LoginSimples(String,String) does, with no window. "@s@" (password
 * not remembered) and "-" (saved by ArvoreLogins without a password) open the login window with the
 * user filled in, to ask for the password.
 */
public class LoginEmp {
	public LoginEmp(String Login, String Senha) {
		if(Senha.equals("@s@")||Senha.equals("-"))new LoginSimples(true).jTextField1.setText(Login);
		else new LoginSimples(Login, Senha);
	}
	/** "Enviar" only ever comes with a remembered password, so it logs in the same way. */
	public LoginEmp(String Login, String Senha, String Tipo) {
		this(Login, Senha);
	}
}
