/*
 * Reversibly shifts the characters of a string or the bytes of an array, keyed by six integers in
 * chaves. Indices 3 to 5 are weights that cut the input into three consecutive runs, and indices 0
 * to 2 are the offsets added to each run. Decodifica subtracts the same offsets over the same
 * runs, so decoding needs the identical array. The no-argument constructor draws random keys, and
 * VariaveisAleatorias hands them out so they can be reused.
 */
package cyberel;

import java.security.SecureRandom;

public class CripDDS {
	int[] chaves = new int[6];

	public CripDDS(int[] chaves) {

		// The given array is kept by reference and every method reads indices 0 to 5 of it. If its
		// weights sum to zero, the divisions in the coding methods throw ArithmeticException.
		this.chaves = chaves;

	}

	public CripDDS() {

		SecureRandom random = new SecureRandom();
		chaves[0] = random.nextInt(100);
		chaves[1] = random.nextInt(100);
		chaves[2] = random.nextInt(100);
		// Redraws until at least one weight is nonzero, so soma is never zero for generated keys.
		do {
			chaves[3] = random.nextInt(10);
			chaves[4] = random.nextInt(10);
			chaves[5] = random.nextInt(10);
		} while (chaves[3] + chaves[4] + chaves[5] == 0);
		
		
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	// chaves[3..5] dividem a entrada em tres trechos; cada trecho e deslocado por chaves[0..2]
	String Codifica(String entrada) {

		int tamanho = entrada.length();

		int soma = (chaves[3] + chaves[4] + chaves[5]);

		// With length 10 and weights 1, 2, 3: soma is 6, X = 10/6 = 1, Y = 20/6 = 3, Z = 30/6 = 5.
		int X = ((tamanho * chaves[3]) / soma);
		int Y = ((tamanho * chaves[4]) / soma);
		int Z = ((tamanho * chaves[5]) / soma);

		int W = X + Y + Z;
		int aux = tamanho - W;
		// Integer division lost 1 here (10 - 9), so Z becomes 6 and the runs [0,1), [1,4), [4,10)
		// cover every index.
		Z = Z + aux;

		char[] caracteres = entrada.toCharArray();
		
		char[] saida = new char[tamanho];

		


		for (int i = 0; i < X; i++) {

			aux = caracteres[i];
			aux = (aux + chaves[0]);
			// The char cast wraps modulo 65536, and the subtraction in Decodifica wraps back the
			// same way.
			saida[i] = (char) aux;

		}
		for (int i = X; i < (Y + X); i++) {
		
			aux = caracteres[i];
			aux = (aux + chaves[1]);
			saida[i] = (char) aux;
			
		}
		for (int i = (Y + X); i < (Z + Y + X); i++) {
			
			aux = caracteres[i];
			aux = (aux + chaves[2]);
			saida[i] = (char) aux;
			
		}

		return String.valueOf(saida);

	}
	
	byte[] Codifica(byte[] entrada) {

		int tamanho = entrada.length;

		int soma = (chaves[3] + chaves[4] + chaves[5]);

		int X = ((tamanho * chaves[3]) / soma);
		int Y = ((tamanho * chaves[4]) / soma);
		int Z = ((tamanho * chaves[5]) / soma);

		int W = X + Y + Z;
		int aux = tamanho - W;
		Z = Z + aux;

	
		
		byte[] saida = new byte[tamanho];

		


		for (int i = 0; i < X; i++) {

			aux = entrada[i];
			aux = (aux + chaves[0]);
			// The byte cast wraps modulo 256: 120 + 20 gives -116. Decoding computes -116 - 20 =
			// -136, which casts back to 120.
			saida[i] = (byte) aux;

		}
		for (int i = X; i < (Y + X); i++) {
		
			aux = entrada[i];
			aux = (aux + chaves[1]);
			saida[i] = (byte) aux;
			
		}
		for (int i = (Y + X); i < (Z + Y + X); i++) {
			
			aux = entrada[i];
			aux = (aux + chaves[2]);
			saida[i] = (byte) aux;
			
		}

		return saida;

	}
	
	
	byte[] Decodifica(byte[] entrada) {

		

		int tamanho = entrada.length;

		int soma = (chaves[3] + chaves[4] + chaves[5]);

		int X = ((tamanho * chaves[3]) / soma);
		int Y = ((tamanho * chaves[4]) / soma);
		int Z = ((tamanho * chaves[5]) / soma);

		int W = X + Y + Z;
		int aux = tamanho - W;
		Z = Z + aux;

		byte[] saida = new byte[tamanho];

		for (int i = 0; i < X; i++) {

			aux = entrada[i];
			aux = (aux - chaves[0]);
			saida[i] = (byte) aux;

		}
		for (int i = X; i < (Y + X); i++) {

			aux = entrada[i];
			aux = (aux - chaves[1]);
			saida[i] = (byte) aux;

		}
		for (int i = (Y + X); i < (Z + Y + X); i++) {

			aux = entrada[i];
			aux = (aux - chaves[2]);
			saida[i] = (byte) aux;

		}

		return saida;

	}

	String Decodifica(String entrada) {

		

		int tamanho = entrada.length();

		int soma = (chaves[3] + chaves[4] + chaves[5]);

		int X = ((tamanho * chaves[3]) / soma);
		int Y = ((tamanho * chaves[4]) / soma);
		int Z = ((tamanho * chaves[5]) / soma);

		int W = X + Y + Z;
		int aux = tamanho - W;
		Z = Z + aux;

		char[] caracteres = entrada.toCharArray();
		
		char[] saida = new char[tamanho];

		


		for (int i = 0; i < X; i++) {

			aux = caracteres[i];
			aux = (aux - chaves[0]);
			saida[i] = (char) aux;

		}
		for (int i = X; i < (Y + X); i++) {
		
			aux = caracteres[i];
			aux = (aux - chaves[1]);
			saida[i] = (char) aux;
			
		}
		for (int i = (Y + X); i < (Z + Y + X); i++) {
			
			aux = caracteres[i];
			aux = (aux - chaves[2]);
			saida[i] = (char) aux;
			
		}

		return String.valueOf(saida);

	}

	
	/**
	 * Returns the live array rather than a copy, so changes to it alter this instance's keys.
	 */
	int[] VariaveisAleatorias() {
		return chaves;
	}

	/**
	 * Rounds half up for non-negative values: 2.5 gives 3 and 2.49 gives 2.
	 */
	int IR(double valor) {
		int inteiro = (int) valor;
		valor = valor - inteiro;
		if (valor >= 0.5) {
			inteiro = inteiro + 1;
		}

		return inteiro;
	}
	private void jbInit() throws Exception {
	}

}
