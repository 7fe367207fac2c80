/*
 * Builds a white panel laid out with GridBagLayout, where callers place components at given grid
 * cells. The constructor opens the print dialog and, if it is accepted, sizes the panel to the
 * default page's printable area. main shows the panel inside a scroll pane in a frame.
 */
package cyberel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

/*
 * Classe de Visualização de Impressão
 * 
 */
public class VisualizadorImpressao extends JPanel
{
 /**
  * Every Inserir reuses this one constraints object; GridBagLayout keeps a copy per component, so
  * later changes do not move items already added.
  */
 GridBagConstraints cons = new GridBagConstraints();
 GridBagLayout forma = new GridBagLayout();
 BorderLayout borderLayout1 = new BorderLayout();
 
 JButton jButton1 = new JButton();
 JLabel ES = new JLabel("VisualizadorImpressao");
 
 JComboBox JCB = new JComboBox();
 
 String Data;
 int Y = 0;
 int X = 0;
 
 public VisualizadorImpressao()
 {
	 
		try {
			PrinterJob printJob = PrinterJob.getPrinterJob();
		    // If the dialog is cancelled the size is left unchanged. If no display is available
		    // the exception is caught, which skips jbInit and the grey background.
		    if ( printJob.printDialog() ) {
		    	PageFormat papel = printJob.defaultPage();
		        double x = papel.getImageableWidth();
		        double y = papel.getImageableHeight();
		        // Printable width and height are in points (1/72 inch) and are truncated to int.
		        setSize((int)x, (int)y);
		    }
			jbInit();
			setBackground(Color.LIGHT_GRAY);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	
 }
 private void GeraCabecalho() {
	 	cons.fill = GridBagConstraints.BOTH;
		cons.anchor = GridBagConstraints.SOUTHEAST;
		cons.anchor = GridBagConstraints.NORTHEAST;
		cons.anchor = GridBagConstraints.SOUTH;
		cons.anchor = GridBagConstraints.NORTH;
		cons.anchor = GridBagConstraints.WEST;
		// Only this last anchor, EAST, remains in effect, and Inserir sets WEST for every item it
		// adds.
		cons.anchor = GridBagConstraints.EAST;
		this.setLayout(forma);
		this.setOpaque(true);
		this.setBackground(Color.white);
		jButton1.setText("jButton1");
	}
 private void jbInit() throws Exception {
	 jButton1.setFont(new Font("Times New Roman", 0, 11));
     jButton1.setHorizontalTextPosition(SwingConstants.CENTER);
	 GeraCabecalho();
	 this.setBackground(Color.white);
	     this.setOpaque(true);
 }
	 /**
	 * @param data The data to set.
	 */
	void setData(String Data) {
		this.Data = Data;
	}

	Component Modelo(){
		return this;
	}

	  // Insere um item na linha e coluna especificado
	  void Inserir(Component C,int X,int Y){
		C.setBackground(Color.WHITE);
	    cons.anchor = GridBagConstraints.WEST;
	    // X selects the column and Y the row, so Inserir(c, 2, 0) places c in the third column of
	    // the first row.
	    cons.gridx = X;
	    cons.gridy = Y;
	    add(C, cons);
	  }
	  
	  // Apaga todos os itens da Classe 
	  void Limpar(){
	    removeAll();
		// These are the class fields, not Inserir's parameters of the same name.
		X=0;
		Y=0;
	    
	  }
	  
	  public static void main (String [] av) {
	    JFrame f = new JFrame ("Cal");
	    f.setSize (new Dimension (1024, 768));
	    Container c = f.getContentPane ();
	    c.setLayout (new BorderLayout ());
	    VisualizadorImpressao D = new VisualizadorImpressao ();
	    JScrollPane scrol  = new JScrollPane(D);
	    
	    f.setSize (new Dimension (1024, 768));
	    c.setSize (new Dimension (1024, 768));
	    c.add(scrol);
	    // pack sizes the frame to its contents' preferred size, replacing the 1024x768 set above.
	    f.pack ();
	    f.setVisible (true);
	  }
	
	 

}
