/*
 * Swing table cell renderer that replaces status codes in columns 5 and 4 with icons and shows "-"
 * where column 1 holds the text "null". It colours each row from a string matrix given at
 * construction. Rows of that matrix must match the table's row indices and have at least eleven
 * entries, since columns 7 and 10 are read for every cell.
 */
package cyberel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class Teste extends DefaultTableCellRenderer {
	

	  public Teste() {
	    try {
	    
	      jbInit();
	    }
	    catch (Exception e) {
	      e.printStackTrace();
	    }
	  }

	 int k=0;
	 String n[][];
	 int p;
	 
	 
	 /**
	  * Rendering reads this matrix on every call, so the table must be built with this
	  * constructor.
	  */
	 Teste(String[][] n){
		 this.n=n;
		 this.p=p;
		
	 }


	    
	 
	 private Font fontePadrao =  new Font("monospaced",Font.BOLD,12);
	 
	 public Component getTableCellRendererComponent(JTable table, Object value,
	                                                boolean sel, boolean focus, int row, int column) {

	// The superclass returns this renderer, so the later setIcon and setValue calls change the
	// returned component.
	Component c = super.getTableCellRendererComponent(table, value, sel, focus, row, column);
	// The icons are loaded from this class's package on each call.
	ImageIcon I1= new ImageIcon(getClass().getResource("okarq.png"));
	ImageIcon I2= new ImageIcon(getClass().getResource("naolib.png"));
	ImageIcon I3= new ImageIcon(getClass().getResource("naoins.png"));
	
	ImageIcon M1=new ImageIcon(getClass().getResource("historicoarq.png"));
	
	// Status column: replace the code with an icon
	if(column==5){
	if (value.equals("0")){
		setIcon(I1);
		setValue("");}
	else if (value.equals("1")){
		setIcon(I2);
		setValue("");}
	else if (value.equals("2")){
		setIcon(I3);
		setValue("");}
	}
	
	else if(column==4){
		if (value.equals("A")){
			setIcon(null);
			setValue("");}
		else if (value.equals("M")){
			setIcon(M1);
			setValue("");}
		
		}
	else{
		setIcon(null);
	}
	if(column==1&&value.equals("null")){
		setValue("-");
	}
	
	// Row colouring depends on columns 7 and 10 of the backing data
	if(!n[row][7].equals("null")){
		
		c.setForeground(Color.red);
			c.setBackground(Color.WHITE);
			
			if (!n[row][10].equals("null")){
				c.setBackground(Color.ORANGE);
				
			}
			if(sel){
	      		
	      		c.setBackground(Color.YELLOW);
	      		 
	      	} 
			
		}
		
		else if (!n[row][10].equals("null")){

					c.setForeground(Color.black);
			      	c.setBackground(Color.ORANGE);
			      	if(sel){
			      		
			      		c.setBackground(Color.YELLOW);
			      		 
			      	}					
			      	
			      	
				}
			else{
				// With neither marker set, the row is black on white.
				c.setForeground(Color.BLACK);
				c.setBackground(Color.white);
				
				      if(sel){
				      		
				      		c.setBackground(Color.YELLOW);
				      		 
				      	} 
					
			}
		
	k++;
	return c;

	}
    
 private void jbInit() throws Exception {
 }
}
