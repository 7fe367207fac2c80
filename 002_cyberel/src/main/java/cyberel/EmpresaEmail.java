/*
 * Edits the notification email addresses of one company in a fixed-layout window: the left list
 * shows the addresses held in V and the right list shows the company's users from USU. The
 * four-argument constructor builds the window, loads the current addresses through
 * CAB.EmailEmpresa and the users through CAB.ListarUsuarios, then adds the frame to
 * InfoDados.VEmpresaEmail at the slot IRestricoes returns for the login. Adicionar appends column
 * 1 of each selected user row to V, Remover deletes the selected addresses from V, and Salvar
 * sends V as a String array to CAB.CadastrarEmailEmpresa and shows its reply in a dialog. Changes
 * made in the lists are only sent to CAB when Salvar is pressed.
 */
package cyberel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class EmpresaEmail extends JFrame {


	private static final long serialVersionUID = 1L;

private JPanel jContentPane = null;

  /**
   * Sizes and titles the frame, clamps the size to the screen and centres it, then makes it
   * visible; for 609x344 on a 1280x800 screen the location is ((1280-609)/2, (800-344)/2) = (335,
   * 228) with integer division.
   */
  private void Central(int X,int Y,String N) {
    this.setSize(new Dimension(X,Y));
	this.setTitle(N);
	
    
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize = this.getSize();

    // getSize returns a copy, so clamping only changes the size used for centring, which keeps an
    // oversized frame at 0 instead of a negative coordinate.
    if (frameSize.height > screenSize.height) {
      frameSize.height = screenSize.height;
    }
    if (frameSize.width > screenSize.width) {
      frameSize.width = screenSize.width;
    }
    this.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
    this.setVisible(true);

  }

private JScrollPane SLista = null;

private JList Lista = null;

private JButton Adicionar = null;

private JButton Remover = null;

private JButton OK = null;
String LOGIN,SENHA,Empresa;
ConexaoADMBeckup CAB;
 public EmpresaEmail() {
 initialize();	
}
/**
 * Addresses shown in Lista; the constructor, Adicionar, Remover and Salvar all read or change this
 * one vector, so it alone decides what gets saved.
 */
Vector V = new Vector();
 public EmpresaEmail(String LOGIN,String SENHA,String Empresa,ConexaoADMBeckup CAB) {
       this.CAB=CAB;
       this.LOGIN=LOGIN;
       this.SENHA=SENHA;
       this.Empresa=Empresa;
       // initialize must run before the lists are filled, because Lista and usuarios are only
       // created while the content pane is built.
       initialize(); 
       String[] L = CAB.EmailEmpresa(Empresa);
       for(int i=0;i<L.length;i++)
       V.add(L[i]);
       Lista.setListData(V);
       

      
       // Each USU row is one user: ListaUsuarios shows column 0, and Adicionar copies column 1
       // into the address list.
       USU=CAB.ListarUsuarios(Empresa);
       ListaUsuarios();
       
       int I = new Ferramentas().IRestricoes(LOGIN);
       InfoDados.VEmpresaEmail[I].add(this);
       
       
}

void ListaUsuarios()
{
   // Rows are added in USU order, so a selected index in usuarios is also the row index in USU
   // that Adicionar reads.
   Vector AU = new Vector();
   for(int i=0;i<USU.length;i++)
	   AU.add(USU[i][0]);
    
   usuarios.setListData(AU);
}

/**
 * This method initializes this
 * 
 * @return void
 */
private void initialize() {
    // Central sizes, centres and shows the frame, so the content pane and the fixed size are
    // applied after it is already visible.
    this.setSize(609, 344);
    Central(609, 344,"Email de Notificação");
    this.setContentPane(getJContentPane());
    this.setResizable(false);
    
 
}

/**
 * This method initializes jContentPane
 * 
 * @return javax.swing.JPanel
 */
private JPanel getJContentPane() {
  if (jContentPane == null) {
        jContentPane = new JPanel();
        // With no layout manager every component is placed by its own setBounds: the two lists
        // side by side from y 10 to 232 and the three buttons in a row at y 251.
        jContentPane.setLayout(null);
        jContentPane.setBackground(Color.WHITE);
        jContentPane.add(getSLista(), null);
        jContentPane.add(getAdicionar(), null);
        jContentPane.add(getRemover(), null);
        jContentPane.add(getOK(), null);
        jContentPane.add(getUsuarios(), null);
        
    }
    return jContentPane;
}

void Ler() {
}

/**
 * This method initializes SLista
 * 
 * @return javax.swing.JScrollPane
 */
private JScrollPane getSLista() {
    if (SLista == null) {
        SLista = new JScrollPane();
        SLista.setBounds(new Rectangle(15, 10, 366, 222));
        SLista.setViewportView(getLista());
    }
    return SLista;
}

/**
 * This method initializes Lista
 * 
 * @return javax.swing.JList
 */
private JList getLista() {
    if (Lista == null) {
        Lista = new JList();
    }
    return Lista;
}

/**
 * This method initializes Adicionar
 * 
 * @return javax.swing.JButton
 */
private JButton getAdicionar() {
    if (Adicionar == null) {
        Adicionar = new JButton();
        Adicionar.setOpaque(false);
        Adicionar.setFont(new Font("Times New Roman", Font.PLAIN, 12));
        Adicionar.setForeground(Color.blue);
        Adicionar.setBorder(null);
        Adicionar.setDebugGraphicsOptions(-1);
        Adicionar.setContentAreaFilled(false);
        Adicionar.setHorizontalAlignment(2);
        Adicionar.setText("Adicionar");
        Adicionar.setIcon(new ImageIcon(getClass().getResource("ad.png")));
        Adicionar.setBounds(new Rectangle(52, 251, 96, 32));
        Adicionar.addActionListener(new ActionListener() {

    	    public void actionPerformed(ActionEvent e) {
    	        	
    	    	    // With no selection the array is empty and V is only redisplayed; V is not
    	    	    // checked for duplicates, so adding the same user twice puts the same value in
    	    	    // V twice.
    	    	    int [] I = usuarios.getSelectedIndices();
    	    	    
    	    	    for(int j=0;j<I.length;j++)
    	    	    V.add(USU[I[j]][1]);
    	    	
    	    	    // setListData is called again after each change so the JList is rebuilt from
    	    	    // the current contents of V.
    	    	    Lista.setListData(V);
    	    	    
    	    	    
    	    	    
    	    }

    	});
    }
    return Adicionar;
}

/**
 * This method initializes Remover
 * 
 * @return javax.swing.JButton
 */
private JButton getRemover() {
    if (Remover == null) {
        Remover = new JButton();
        Remover.setOpaque(false);
        Remover.setFont(new Font("Times New Roman", Font.PLAIN, 12));
        Remover.setForeground(Color.blue);
        Remover.setBorder(null);
        Remover.setDebugGraphicsOptions(-1);
        Remover.setContentAreaFilled(false);
        Remover.setHorizontalAlignment(2);
        Remover.setText("Remover");
        Remover.setIcon(new ImageIcon(getClass().getResource("del.png")));
        Remover.setBounds(new Rectangle(152, 251, 91, 32));
        Remover.addActionListener(new ActionListener() {

    	    public void actionPerformed(ActionEvent e) {
    	        	
    	    	
    	    	
    	    	// Values rather than indices are used, because removeElement drops the first
    	    	// element of V equal to each selected string.
    	    	Object[] I = Lista.getSelectedValues();
    	    	
    	    	    for(int i=0;i<I.length;i++)
    	    	    V.removeElement(I[i]);
    	    	
    	    	Lista.setListData(V);
    	    	
    	    }

    	});
    }
    return Remover;
}

/**
 * This method initializes OK
 * 
 * @return javax.swing.JButton
 */
private JButton getOK() {
    if (OK == null) {
        OK = new JButton();
        OK.setOpaque(false);
        OK.setFont(new Font("Times New Roman", Font.PLAIN, 12));
        OK.setForeground(Color.blue);
        OK.setBorder(null);
        OK.setDebugGraphicsOptions(-1);
        OK.setContentAreaFilled(false);
        OK.setHorizontalAlignment(2);
        OK.setText("Salvar");
        OK.setIcon(new ImageIcon(getClass().getResource("ok.png")));
        OK.setBounds(new Rectangle(252, 251, 91, 32));
        OK.addActionListener(new ActionListener() {

    	    public void actionPerformed(ActionEvent e) {
    	        	
    	    	 
    	           
    	           
    	           
    	        	
    	    
    	        	String[] M;
    	        	
    	            // Copies V into a String array; the cast holds because each element came from
    	            // EmailEmpresa or from column 1 of USU, and an empty V sends a zero-length
    	            // array.
    	            int I=V.size();
    	        	M = new String[I];
    	    
    	        	for(int i=0;i<I;i++)
    	        	M[i] = (String)V.elementAt(i);
    	        	
    	        	
    	        	// The return value of CadastrarEmailEmpresa becomes the dialog message, shown
    	        	// with no parent window.
    	        	JOptionPane.showMessageDialog(null,CAB.CadastrarEmailEmpresa(Empresa,M));
    		    	
    	        	
    	    	
    	        	
    	    }

    	});	
        
     
        
    }
    return OK;
}

private JScrollPane Usuarios = null;

private JList usuarios = null;

/**
 * Rows of user data loaded by the four-argument constructor; with the no-argument constructor it
 * stays null and the user list stays empty.
 */
String [][] USU;

/**
 * This method initializes Usuarios
 * 
 * @return javax.swing.JScrollPane
 */
private JScrollPane getUsuarios() {
    if (Usuarios == null) {
        Usuarios = new JScrollPane();
        Usuarios.setBounds(new Rectangle(390, 10, 193, 222));
        Usuarios.setViewportView(getUsuarios2());
    }
    return Usuarios;
}

/**
 * This method initializes usuarios
 * 
 * @return javax.swing.JList
 */
private JList getUsuarios2() {
    if (usuarios == null) {
        usuarios = new JList();
    }
    return usuarios;
}
}
