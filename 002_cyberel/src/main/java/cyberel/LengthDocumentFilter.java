package cyberel;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Keeps a document at no more than limite characters; typed or pasted text beyond it is cut.
 */
public class LengthDocumentFilter extends DocumentFilter {
	private int limite;

	public LengthDocumentFilter(int limite) {
		this.limite = limite;
	}

	public void insertString(FilterBypass fb, int pos, String texto, AttributeSet a) throws BadLocationException {
		replace(fb, pos, 0, texto, a);
	}

	public void replace(FilterBypass fb, int pos, int tamanho, String texto, AttributeSet a) throws BadLocationException {
		int livre = limite - (fb.getDocument().getLength() - tamanho);
		if (texto != null && texto.length() > livre) texto = texto.substring(0, Math.max(livre, 0));
		super.replace(fb, pos, tamanho, texto, a);
	}
}
