/*
 * Shows a two-dimensional String array as a table in a centred, non-resizable window. Set the size
 * and column headers first, through SetTamanho and SetMenu. Exibir then sizes the frame, centres
 * it and fills a scroll pane with the JTable that GerarTabela builds. Each call to Exibir adds the
 * scroll pane again and replaces the table.
 */
package cyberel;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class ListaDadados 
{
   int x=400;
   int y=400;
   /**
    * The default headers are two empty strings, so without SetMenu only the first two cells of
    * each row are shown.
    */
   String M[]={"",""};

    public ListaDadados() 
    {
        try 
        {
            jbInit();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    public void SetTamanho(int x,int y)
    {
        this.x=x;
        this.y=y;
    }
    public void SetMenu(String M[])
    {
        this.M=M;
    }
    public void Exibir(String R[][])
    {
        L.setSize(new Dimension(x,y));
        L.getContentPane().setLayout( null);
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = L.getSize();
        // Clamping only changes the centring calculation; the window keeps the size set above. For
        // example, a 400x400 frame on a 1920x1080 screen is placed at (760, 340).
        if (frameSize.height > screenSize.height)
        {
            frameSize.height = screenSize.height;
        }
        if (frameSize.width > screenSize.width)
        {
            frameSize.width = screenSize.width;
        }
        L.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
        L.setResizable(false);
        JList Lista = new JList();
        Lista.setBounds(new Rectangle(0, 60, 299, 60));
        JLabel Posicao = new JLabel();
        Posicao.setText("");
        Posicao.setBounds(new Rectangle(0, 25, 299, 21));
        jScroll1.setBounds(0,0,x,y);
        L.getContentPane().add(jScroll1);
    	GerarTabela(M,R);
        L.show();
    }
    
	 JScrollPane jScroll1 = new JScrollPane();
	 JFrame L=new JFrame();
	 JTable tabela;
	    
	 /**
	  * This constructor skips jbInit and uses the default size and headers.
	  */
	 public ListaDadados(String R[][])
	 {
	        Exibir(R);
	 }
	    
	 private void GerarTabela( String C[], String[][] S)
	    {
	        Vector colunas = new Vector();
	        Vector linhas = new Vector();
	        int N=S.length;
	        int n=C.length;
	        for ( int i = 0; i < n; i++)
	        {
	            colunas.addElement(C[i]);
	        }
	        Vector L[]= new Vector[N];
	        for ( int i = 0; i < N; i++)
	        {
	            L[i]= new Vector();
	            // Reads exactly as many cells per row as there are headers. Extra cells are
	            // dropped, and a shorter row throws ArrayIndexOutOfBoundsException.
	            for ( int j = 0; j < n; j++)
	            {
	                L[i].addElement(S[i][j]);
	            }
	            linhas.addElement(L[i]);
	        }
	        DefaultTableModel modelo = new DefaultTableModel(linhas, colunas);
	        tabela = new JTable(modelo);
	        jScroll1.add(tabela);
	        // setViewportView makes the table the visible content of the scroll pane.
	        jScroll1.setViewportView(tabela);
	    }
	    private void jbInit() throws Exception
	    {
	    }
}
