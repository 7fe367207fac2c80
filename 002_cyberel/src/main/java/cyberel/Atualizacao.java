package cyberel;

import javax.swing.JFrame;

// ESQUELETO: a completar (issue 18)
public class Atualizacao extends JFrame {
	public Atualizacao(String Login, String Senha, String[] Modulo) {}
}
