/*
 * Renders the cells of a JTable that is paired with a String matrix U, where row r of U describes
 * table row r. Column 13 of that row picks the background colour by status, column 7 picks between
 * the normal and the red foreground, and column 2 or 7 replaces the text of table column 1. In
 * column loc, the codes "0", "1" and "2" are shown as icons and their text is blanked. Each call
 * starts from DefaultTableCellRenderer's result and then overrides it, so one renderer instance
 * serves every cell. When U is null, only the default rendering is applied.
 */
package cyberel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

class ArquivosAssunto extends DefaultTableCellRenderer {
	/**
	 * Index of the table column whose "0", "1" and "2" codes become icons.
	 */
	int loc=0;
	/**
	 * Row data read by table row index. Only columns 2, 7 and 13 are read, so each row needs at
	 * least 14 entries.
	 */
	String U[][];
	public ArquivosAssunto(int k,String[][] U){
		loc=k;
		this.U=U;
	
		   try  {
		      jbInit();
		    }
		    catch(Exception ex) {
		      ex.printStackTrace();
		    }
	}
	/**
	 * Without a matrix, U is null, so rendering keeps the default look and applies no icons or
	 * status colours.
	 */
	public ArquivosAssunto(int k){
		loc=k;
		U=null;
	
		   try  {
		      jbInit();
		    }
		    catch(Exception ex) {
		      ex.printStackTrace();
		    }
	}
	
		      /**
		       * Incremented once per rendered cell.
		       */
		      int k=0;
		      String[][] n;
		     	
		int p ;
		/**
		 * Stores n but leaves U null and loc at 0, so cells render with the defaults only.
		 */
		ArquivosAssunto(String[][] n){
		this.n=n;
		p=p;
		
				       	}private Font fontePadrao = new Font("monospaced", Font.BOLD,12);
			   public Component getTableCellRendererComponent(JTable table,
				      Object value,
				      boolean isSelected,
				      boolean hasFocus,
				      int row,
				      int column)
				    {
				    	   // The superclass returns this same label with the value's text and the
				    	   // table's selection colours; the steps below override them on that
				    	   // shared component.
				    	   Component c = super.getTableCellRendererComponent(table,
				    			     value, isSelected, hasFocus, row, column);
				    	   // All four icons are loaded from resources beside this class on every
				    	   // call.
				    	   ImageIcon I1=new ImageIcon(getClass().getResource("okarq.png"));
				    	   ImageIcon I2=new ImageIcon(getClass().getResource("naolib.png"));
				    	   ImageIcon I3=new ImageIcon(getClass().getResource("naoins.png"));
				    	   ImageIcon I4=new ImageIcon(getClass().getResource("historicoarq.png"));
				    	   if(U!=null){
				    	if(column==loc){
				    	   // Only cells in column loc are matched; for example, a value "1" there
				    	   // shows the naolib.png icon with empty text. Other values keep their
				    	   // text and clear the icon, which is needed because the same label is
				    	   // reused for every cell and would otherwise carry the last icon.
				    	   if(value.equals("0")){
				    		   setIcon(I1);
				    		   setValue("");
				    	   }else if(value.equals("1")){
				    		   setIcon(I2);
				    			   setValue("");
				    	   }
				    	   else if(value.equals("2")){
				    		   setIcon(I3);
				    			   setValue("");
				    	   }else{
				    		   setIcon(null);
				    	   }
				    	}else{
				    		setIcon(null);
				    	}
				    	   // Column 2 shows "-" where the value is the text "null".
				    	   if(column==2){
				    				if(value.equals("null")){
				    					setValue("-");
				    				}
				    	   }
				    	   // Column 13 holds the status: "Inseridos" gives a white unselected
				    	   // background, "Comentou" orange, "Liberado" green and "Restringido"
				    	   // red, and every status turns blue when selected. A column 7 other than
				    	   // "null" switches the text to red, or to blue on unselected red rows.
				    	   // Other status texts get no colour change here.
				    	   if(U[row][13].equals("Inseridos")){
				    		   if(isSelected){
				    			   setBackground(Color.BLUE);
				    		   				if(U[row][7].equals("null")){
				    		   					setForeground(Color.WHITE);
				    		   				}else{
				    		   					setForeground(Color.RED);
				    		   				}
				    		   
				    		   }else{
				    			   setBackground(Color.WHITE);
				    			   if(U[row][7].equals("null")){
		    		   					setForeground(Color.BLACK);
		    		   				}else{
		    		   					setForeground(Color.RED);
		    		   				}
				    		   	
				    		   }
				    		   // Column 1 shows U[row][2] instead of the model value.
				    		   if(column==1){
				    			   setText(U[row][2]);
				    		   }
				    	   }else if(U[row][13].equals("Comentou")){
				    		   if(isSelected){
				    			   setBackground(Color.BLUE);
				    		   if(U[row][7].equals("null")){
		    		   					setForeground(Color.WHITE);
		    		   				}else{
		    		   					setForeground(Color.RED);
		    		   				}
				    		   }else{
				    			   setBackground(Color.ORANGE);
				    			   
				    	        
				    			   if(U[row][7].equals("null")){
		    		   					setForeground(Color.WHITE);
		    		   				}else{
		    		   					setForeground(Color.RED);
		    		   				}
				    		   }
				    		   // For this status, column 1 shows U[row][7] rather than U[row][2].
				    		   if(column==1){
				    			   setText(U[row][7]);
				    		   }
				    	   }else if(U[row][13].equals("Liberado")){
				    			   if(isSelected){
					    			   setBackground(Color.BLUE);
					    			   if(U[row][7].equals("null")){
				    		   					setForeground(Color.WHITE);
				    		   				}else{
				    		   					setForeground(Color.RED);
				    		   				}
					    		   }else{
					    			   setBackground(Color.GREEN);
					    			   if(U[row][7].equals("null")){
			    		   					setForeground(Color.BLACK);
			    		   				}else{
			    		   					setForeground(Color.RED);
			    		   				}
					    		   }
				    			   if(column==1){
					    			   setText(U[row][2]);
					    		   }
				    	   }else if(U[row][13].equals("Restringido")){
				    		   if(isSelected){
				    			   setBackground(Color.BLUE);
				    			  
				    			   if(U[row][7].equals("null")){
			    		   					setForeground(Color.WHITE);
			    		   				}else{
			    		   					setForeground(Color.RED);
			    		   				}
				    		   }else
				    		   {
				    			   setBackground(Color.RED);
				    			   
				    			   
				    			   if(U[row][7].equals("null")){
				    				   setForeground(Color.WHITE);
				    			   }else{
				    				   setForeground(Color.BLUE);
				    			   }
				    			  
				    		   }
				    		      if(column==1){
					    			   setText(U[row][2]);
					    		   }
				    	   }
				   
				    	   // When U is set, column 5 is painted white over the status colour and
				    	   // over the selection.
				    	   if(column==5){
				    		   setBackground(Color.WHITE);
				    	   }
				   	  } 
				  k++;
				    	      // c is this renderer itself, carrying the settings made above.
				    	      return c;
				    }
			  private void jbInit() throws Exception  {
				  	   
			   }
}
