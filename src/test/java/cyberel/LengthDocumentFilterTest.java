package cyberel;

import static org.junit.Assert.*;

import java.lang.reflect.Field;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class LengthDocumentFilterTest {

	// The separator field of TipologiaDeArquivos takes one character only.
	@Test
	public void separadorFicaComUmCaractere() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			TipologiaDeArquivos T = new TipologiaDeArquivos();
			try {
				Field f = TipologiaDeArquivos.class.getDeclaredField("TCarc");
				f.setAccessible(true);
				JTextField TCarc = (JTextField) f.get(T);
				TCarc.setText("-_");
				assertEquals("-", TCarc.getText());
				TCarc.replaceSelection("x");
				assertEquals("-", TCarc.getText());
				TCarc.selectAll();
				TCarc.replaceSelection("_");
				assertEquals("_", TCarc.getText());
			} catch (ReflectiveOperationException e) {
				throw new AssertionError(e);
			} finally {
				T.dispose();
			}
		});
	}
}
