/*
 * Renders JTable cells in alternating row colours on top of the default label renderer, and counts
 * rendered cells in k. The array constructor only keeps a reference to the data.
 */
package cyberel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class HistEst extends DefaultTableCellRenderer {
  public HistEst() {
    try {
      jbInit();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  int k=0;
  String[][] n;
  int p;
  HistEst(String[][] n) {
    this.n=n;
    this.p=p;
  }
  //Variavel do objeto da fonte padrao da coluna
  private Font fontePadrao = new Font("monospaced", Font.BOLD, 12);

  public Component getTableCellRendererComponent(JTable table,
    Object value, boolean isSelected, boolean hasFocus, int row, int column)
  {
    // The background is set after this call on every row, so selected rows also show cyan or white
    // instead of the selection colour.
    Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

    //linhas alternadas: impares em ciano, pares em branco
    if(row % 2 !=0) {
      c.setForeground(Color.black);
      c.setBackground(Color.cyan);
    }
    else {
      c.setForeground(Color.BLACK);
      c.setBackground(Color.white);
    }
    k++;
    return c;
  }
  private void jbInit() throws Exception {
  }
}
