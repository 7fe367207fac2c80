package cyberel;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableModel;

/**
 * Shows in bold the rows whose read flag (column coluna of the model) is "0", the unread ones.
 * A table without that column (the sent messages) shows every row plain.
 */
public class PadraoEmail extends DefaultTableCellRenderer {
	private int coluna;

	public PadraoEmail(int coluna) {
		this.coluna = coluna;
	}

	public Component getTableCellRendererComponent(JTable tabela, Object valor, boolean selecionado, boolean foco, int linha, int col) {
		super.getTableCellRendererComponent(tabela, valor, selecionado, foco, linha, col);
		TableModel m = tabela.getModel();
		boolean naoLido = coluna < m.getColumnCount() && "0".equals(m.getValueAt(tabela.convertRowIndexToModel(linha), coluna));
		setFont(getFont().deriveFont(naoLido ? Font.BOLD : Font.PLAIN));
		return this;
	}
}
