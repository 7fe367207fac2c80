/*
 * Shows a window of user log records in a table, backed by a connection held in CAB. The
 * constructor builds the fixed-position layout through jbInit, then calls CAB.Conectar. On success
 * it fills the labels and stores Login; otherwise it disables the controls. GerarTabela replaces
 * tabela with a new JTable on each call, and every handler reads whichever table is current. Mouse
 * movement over the Arquivos and Erros buttons enables them from the selected row's columns, the
 * Erros click queries CAB with that row's ID, and closing the window calls CAB.Desconectar.
 */
package cyberel;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.Date;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

public class LogList extends JFrame
{
	ConexaoADMBeckup CAB  = new ConexaoADMBeckup();
	/**
	 * Set only when CAB.Conectar returns true; otherwise it stays null and is still passed to
	 * ListarLOGErro.
	 */
	String Login;
	public LogList(String Login,String Nome,String LOGIN,String SENHA)
	{
		try
		{
			// jbInit runs before connecting, so the window is already built and shown when the
			// connection result decides which controls stay enabled.
			jbInit();
			if(CAB.Conectar(LOGIN,SENHA))
			{
				this.Login = Login;
				jLabel1.setText(Nome);
				jLabel2.setText(Login);  
			}
			else
			{
				jLabel1.setEnabled(false);
				jButton1.setEnabled(false);
				jButton2.setEnabled(false);
				scrol1.setEnabled(false);

				jButton3.setEnabled(false);
			jFormattedTextField1.setEnabled(false);
			jFormattedTextField2.setEnabled(false);
			jButton4.setEnabled(false);
			}
		}
		catch(Exception e)
		{
			// Any exception from jbInit or the connection is printed, and the constructor still
			// returns normally with whatever was built so far.
			e.printStackTrace();
			
		}	
	}
	// Converts "dd/MM/yyyy" into "yyyy-MM-dd"
	String Data(String D)
	{
		// Reads fixed positions, so D must have at least ten characters; for "ab/cd/efgh" the
		// result is "efgh-cd-ab". The separators at positions 2 and 5 are skipped, not checked.
		char[] DC = D.toCharArray();
		char[] DI = new char[10];
		
		
		DI[0] = DC[6];
		DI[1] = DC[7];
		DI[2] = DC[8];
		DI[3] = DC[9];
		DI[4] = '-';
		DI[5] = DC[3];
		DI[6] = DC[4];
		DI[7] = '-';
		DI[8] = DC[0];
		DI[9] = DC[1];
		
		D = String.valueOf(DI);
		
		return D;
	}
	private void GerarTabela(String C[],String S[][])
	{
		Vector colunas = new Vector();
		Vector linhas = new Vector();
	
		int N = S.length;
		int n = C.length;
		
		for(int i = 0; i< n ; i++)colunas.addElement(C[i]);
		
		Vector L [] = new Vector[N];
		
		for(int i = 0; i< N; i++)
		{
			L[i] = new Vector();
			// Each row copies exactly n cells, so every row of S needs at least C.length entries;
			// extra cells are dropped.
			for(int j = 0; j< n; j++)L[i].addElement(S[i][j]);
		
			linhas.addElement(L[i]);
		}
	
		DefaultTableModel modelo = new DefaultTableModel(linhas,colunas);
		
		// A new JTable replaces the old one on each call, so any row selection is lost and
		// getSelectedRow returns -1 until the user picks a row again.
		tabela = new JTable(modelo);
		scrol1.add(tabela);
		scrol1.setViewportView(tabela);

	}
	
	// Current date as "ddMMyyyy", for the masked date field
	String Data()
	{
		Date date = new Date();

		String DI,ME,AN;
		
		int D= date.getDate();
		int M= date.getMonth();
		int A= date.getYear();
		
		// getYear counts from 1900, so 2000+(A-100) equals 1900+A, the full year.
		A= 2000+(A-100);
		
		// getMonth is zero-based; for January, 0 becomes 1 and is padded to "01".
		M++;
			
		AN = String.valueOf(A);
		if(M <10)ME ="0"+String.valueOf(M);else ME=String.valueOf(M);
		if(D <10)DI ="0"+String.valueOf(D);else DI=String.valueOf(D);
		
		// Eight digits when the year has four, matching the ##/##/#### mask of the field it fills.
		return DI+ME+AN;	
	}
	private void Central(int X,int Y,String N)
	{
		this.setSize(new Dimension(X, Y));
		this.setTitle(N);
		
	    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	    Dimension frameSize = this.getSize();
	    // Clamping keeps the offsets non-negative; on a 1024x768 screen the 630x360 frame lands at
	    // (197, 204).
	    if (frameSize.height > screenSize.height) frameSize.height = screenSize.height;
		if (frameSize.width > screenSize.width) frameSize.width = screenSize.width;
		this.setLocation((screenSize.width - frameSize.width) / 2,(screenSize.height - frameSize.height) / 2);
	   	this.setVisible(true);
	}
	private void jbInit() throws Exception {
		// With a null layout, every component is placed by the absolute bounds set below.
		this.getContentPane().setLayout(null);	
		Central(630,360,"Log de Usuarios");
		
		// The placeholder row gets empty strings in its first four cells; the fifth stays null,
		// which jButton1_mouseMoved checks for.
		LIX[0][0] = "";LIX[0][1] = "";LIX[0][2] = "";LIX[0][3] = "";
		jLabel1.setText("jLabel1");
		jLabel1.setBounds(new Rectangle(11, 18, 169, 15));
		jButton1.setBounds(new Rectangle(173, 297, 103, 25));
		jButton1.setText("Arquivos");
		jButton1.addMouseMotionListener(new LogList_jButton1_mouseMotionAdapter(this));
		jButton1.addActionListener(new LogList_jButton1_actionAdapter(this));
		jButton2.setBounds(new Rectangle(285, 297, 101, 25));
		jButton2.setText("Erros");
		jButton2.addMouseMotionListener(new LogList_jButton2_mouseMotionAdapter(this));
		jButton2.addActionListener(new LogList_jButton2_actionAdapter(this));
		
		scrol1.setBounds(37, 81, 560, 206);
		
		jButton3.setBounds(new Rectangle(97, 50, 73, 25));
		jButton3.setText("Buscar");
		jButton3.addActionListener(new LogList_jButton3_actionAdapter(this));
		
		jFormattedTextField1.setText("jFormattedTextField1");
		jFormattedTextField2.setBounds(new Rectangle(292, 51, 91, 22));
		jFormattedTextField2.setText("jFormattedTextField1");
		jFormattedTextField1.setBounds(new Rectangle(195, 51, 91, 22));
		jFormattedTextField1.setFormatterFactory(new DefaultFormatterFactory(
        new MaskFormatter("##/##/####")));
		jFormattedTextField2.setFormatterFactory(new DefaultFormatterFactory(
        new MaskFormatter("##/##/####")));
		// Preset to today through Data(), whose ddMMyyyy digits fill the mask slots.
		jFormattedTextField1.setText(Data());
		jButton4.setBounds(new Rectangle(395, 297, 106, 25));
		jButton4.setText("Detalhar Log");
		jButton4.addActionListener(new LogList_jButton4_actionAdapter(this));
		this.addWindowListener(new LogList_this_windowAdapter(this));
		jLabel2.setText("jLabel1");
		jLabel2.setBounds(new Rectangle(190, 17, 169, 15));
		getContentPane().add(scrol1, null);
		getContentPane().add(jFormattedTextField2, null);
		getContentPane().add(jFormattedTextField1, null);
		getContentPane().add(jButton1, null);
		getContentPane().add(jButton2, null);
		getContentPane().add(jButton4, null);
		getContentPane().add(jButton3, null);
		getContentPane().add(jLabel1, null);
		getContentPane().add(jLabel2, null);
		
		// Both buttons stay disabled until a mouseMoved handler finds a selected row that
		// qualifies.
		jButton2.setEnabled(false);
		jButton1.setEnabled(false);
		// Builds the initial one-row table, so tabela is non-null before any handler reads it.
		GerarTabela(LOG,LIX);
	}
	
	
	/**
	 * Five headers; any row array passed with them to GerarTabela needs five cells.
	 */
	String [] LOG = {"ID","Inicio","Fim","Erro","N. Arquivos"};
	String [][] LIX = new String[1][5];
	JLabel jLabel1 = new JLabel();
	JButton jButton1 = new JButton();
	JButton jButton2 = new JButton();
	
	JScrollPane scrol1 = new JScrollPane();
	JTable tabela ;
	JButton jButton3 = new JButton();
	JFormattedTextField jFormattedTextField1 = new JFormattedTextField();
	JFormattedTextField jFormattedTextField2 = new JFormattedTextField();
	JButton jButton4 = new JButton();
	JLabel jLabel2 = new JLabel();
	
	public void jButton3_actionPerformed(ActionEvent e) 
	{
		// A one-row result whose ID cell holds the no-logs message and whose other four cells are
		// empty.
		String [][]AUX = new String[1][5];
		AUX[0][0] = "Não Existe Logs";
		for(int i = 1 ; i <5;i++)AUX[0][i] = "";
		
		String DataI;
		String DataF = jFormattedTextField2.getText();
		DataI = Data(jFormattedTextField1.getText());
		// The empty mask text, spaces around the slashes, marks the end date as not entered.
		if(DataF.equals("  /  /    "))
		{
			DataF = null;
			
		}
		else
		{
			DataF = Data(jFormattedTextField2.getText());
		}
		GerarTabela(LOG,AUX);
	}
	public void jButton2_actionPerformed(ActionEvent e)
	{
		String [][]AUX = null;
		// Sends Login and the ID in column 0 of the selected row; this relies on a row being
		// selected, which jButton2_mouseMoved requires before enabling the button.
		AUX = CAB.ListarLOGErro(Login,(String)tabela.getValueAt(tabela.getSelectedRow(),0));
		ListaDadados LD = new ListaDadados(AUX);
	}
	public void jButton2_mouseMoved(MouseEvent e) {
		
		int linha = tabela.getSelectedRow();
		// Column 3 is the Erro value: the button is enabled only for a selected row whose value is
		// not "0".
		if(linha < 0 || ((String)tabela.getValueAt(linha,3)).equals("0"))jButton2.setEnabled(false);
		else jButton2.setEnabled(true);
	}
	public void jButton1_actionPerformed(ActionEvent e) 
	{
		String [][]AUX = null;
		ListaDadados LDD= new ListaDadados();
		// Seven header names, passed to SetMenu along with an 800x600 size before Exibir.
		String [] MENU = {"ID","Arquivo","Pasta","Tamanho","Data","Unidade","Numero"};
		LDD.SetMenu(MENU);
		LDD.SetTamanho(800, 600);
		LDD.Exibir(AUX);
	}
	public void jButton1_mouseMoved(MouseEvent e) 
	{
		int linha = tabela.getSelectedRow();
		// Column 4 is N. Arquivos; the null test comes first because the placeholder row leaves
		// that cell null, and the cast plus equals would otherwise throw.
		if(linha < 0 || tabela.getValueAt(linha,4) == null || ((String)tabela.getValueAt(linha,4)).equals("0"))jButton1.setEnabled(false);
		else jButton1.setEnabled(true);
	}
	public void jButton4_actionPerformed(ActionEvent e) 
	{
		String [][]AUX = null;
		ListaDadados LD = new ListaDadados(AUX);
	}
	public void this_windowClosing(WindowEvent e)
	{
		// Closes the connection opened by CAB.Conectar in the constructor; it also runs when that
		// connect failed.
		CAB.Desconectar();
	}

	
	
}
