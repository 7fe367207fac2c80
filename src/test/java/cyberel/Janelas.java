package cyberel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/** Ajuda dos testes: acha componentes nas janelas abertas e responde os JOptionPane que o programa mostra. */
public class Janelas {

	/** Espera um JOptionPane visível, aperta o botão de texto "botao" (null: o primeiro) e devolve a mensagem. */
	public static String responder(String botao) throws Exception {
		long fim = System.currentTimeMillis() + 15000;
		while (System.currentTimeMillis() < fim) {
			for (Window w : Window.getWindows()) {
				if (!(w instanceof JDialog) || !w.isShowing()) continue;
				JOptionPane op = achar((JDialog) w, JOptionPane.class, null);
				if (op == null) continue;
				AbstractButton b = achar(op, AbstractButton.class, x -> botao == null || botao.equals(x.getText()));
				if (b == null) continue;
				SwingUtilities.invokeAndWait(b::doClick);
				return String.valueOf(op.getMessage());
			}
			Thread.sleep(50);
		}
		throw new AssertionError("nenhum diálogo com o botão " + botao);
	}

	/** Espera até uma janela visível da classe dada aparecer. */
	public static <T extends Window> T janela(Class<T> tipo) throws Exception {
		long fim = System.currentTimeMillis() + 15000;
		while (System.currentTimeMillis() < fim) {
			for (Window w : Window.getWindows())
				if (tipo.isInstance(w) && w.isShowing()) return tipo.cast(w);
			Thread.sleep(50);
		}
		throw new AssertionError("a janela " + tipo.getSimpleName() + " não abriu");
	}

	/** O primeiro componente do tipo dado, dentro de c, que passa no filtro (null: qualquer). */
	public static <T extends Component> T achar(Container c, Class<T> tipo, Predicate<T> filtro) {
		for (Component f : c.getComponents()) {
			if (tipo.isInstance(f) && (filtro == null || filtro.test(tipo.cast(f)))) return tipo.cast(f);
			if (f instanceof Container) {
				T t = achar((Container) f, tipo, filtro);
				if (t != null) return t;
			}
		}
		return null;
	}
}
