package cyberel;

import java.util.Vector;

// ESQUELETO: a completar (issue 5)
public class pastaslocal {
	public pastaslocal() {}
	public pastaslocal(String Login, String Senha) {}
	public boolean EstaAtivo() { return false; }
	public Vector ListarPastasLocal() { return null; }
	public String LerPastaLocal() { return null; }
	public void SetPastaLocal(String P) {}
	public void AdicionarPastaLocal(String P) {}
	public void RemoverPastaLocal(int[] I) {}
	public void Verificar() {}
	public void DecrescerListaPrimeiroPasso() {}
	public int LerID() { return 0; }
	public String[] pastaslocal() { return null; }
}
