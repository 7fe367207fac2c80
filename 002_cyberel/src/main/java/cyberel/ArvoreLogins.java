/*
 * Shows an undecorated frame with a two-column table of login/password pairs, kept in two forms. V
 * is a flat list alternating login and password, and LS is a matrix that VetorMatris rebuilds from
 * V along with the table. The list and the add and remove controls stay hidden or disabled until
 * Gerenciar's popup receives a password equal to a stored one. OK then asks for confirmation,
 * copies edited passwords back, passes LS to F.Codifica, saves each login's logo from CAB as
 * <login>.jpg, calls AlocarMemoria().Reiniciar() and closes. Remover and Adicionar edit V and call
 * VetorMatris, so LS and the table follow.
 */
package cyberel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

public class ArvoreLogins extends JFrame {

	private static final long serialVersionUID = 1L;
	private ConexaoADMBeckup CAB;
	/**
	 * Rows of [login, password]; a missing password is stored as "-".
	 */
	private String [][]LS=null;
	/**
	 * Column headers for the table.
	 */
	private String []IN={"Login","Senha"};
    private JPanel jContentPane = null;
	/**
	 * True unless the frame was built with credentials; when true, OK opens and closes its own CAB
	 * connection.
	 */
	private boolean desconectar=true;
	private JScrollPane scroll = null;
	private JList Lista = null;
	private JButton OK = null;
	private JPanel PainelBotao = null;
	private JButton Remover = null;
	private JButton Adicionar = null;
	String LOGIN;
	String SENHA;
	Ferramentas F  =new Ferramentas();	
	/**
	 * Pairs flattened: login at even index 2i, its password at 2i+1.
	 */
	Vector V = new Vector();
	private JButton Gerenciar = null;
	private JPanel Listas = null;
	private JTextField Login = null;
	private JTable Lsenhas = null;
 	/**
 	 * Builds a fresh model and JTable from headers C and rows S and puts the table in scroll's
 	 * viewport, replacing the hidden JList that getScroll placed there. scroll must already exist,
 	 * which initialize ensures. Each call swaps Lsenhas for a new table, which is why the buttons
 	 * call AtualizarSenhas before rebuilding.
 	 */
 	private void GerarTabela(String[] C, String[][] S){
  Vector colunas= new  Vector();
  Vector linhas=new Vector();
  int N = S.length;
  int n = C.length;
  int i = 0;
  for(i=0;i<n;i++){
   colunas.addElement(C[i]);
  }
  Vector[] L =  new Vector[N];
  for(i=0;i<N;i++){
   L[i]=new Vector();
   for(int j=0;j<n;j++){
    L[i].addElement(S[i][j]);
   }
   linhas.addElement(L[i]);
  }
  DefaultTableModel modelo =  new DefaultTableModel(linhas,colunas);
  Lsenhas=new JTable(modelo);
 
 
 
	    scroll.add(Lsenhas);

  scroll.setViewportView(Lsenhas);
  
  
 }
	public  ArvoreLogins(){
		
		initialize();
		
	}
	/**
	 * Password popup frame, rebuilt on each Senha call.
	 */
	JFrame S;
	/**
	 * Password field of the popup, reused by every Senha call.
	 */
	JPasswordField Sp = new JPasswordField();  
	/**
	 * initialize runs before VetorMatris so the scroll pane exists; the second call works on the
	 * same lazily built components and only re-sizes and re-centres the frame.
	 */
	public ArvoreLogins(String LOGIN,String SENHA,ConexaoADMBeckup CAB) {
		desconectar=false;
		initialize();
		this.LOGIN=LOGIN;
		this.SENHA=SENHA;
	 	this.CAB=CAB;  
	 	
		initialize();
		
		try {
			LS= F.DecodificaLogins();
			
		
			for(int k=0;k<LS.length;k++){
				for(int p=0;p<LS[k].length;p++){
				V.add(LS[k][p]);
					
				
				
			}
			
			
		}
	  
		} catch (Exception e) {
		
			// When decoding fails, the current LOGIN and SENHA become the only pair.
			LS=new String[1][2];
			V.add(LOGIN);
			V.add(SENHA);
			
		}
	
	
		
	

	
		
		VetorMatris();	
		// The frame registers itself in the InfoDados.VArvoresLogins entry at the index
		// F.IRestricoes gives for LOGIN.
		int I=F.IRestricoes(LOGIN);
		InfoDados.VArvoresLogins[I].add(this);
	
		
		
		
	}
	
	/**
	 * Rebuilds LS from V two entries at a time, then rebuilds the table. Example: V = [u1, p1, u2,
	 * ""] gives LS = [[u1, p1], [u2, "-"]], while V itself keeps the empty string.
	 */
	void VetorMatris(){
		
		LS = new String[V.size()/2][2];
		for(int k=0;k<V.size();k+=2){
			
  
  
  LS[k/2][0]=(String) V.elementAt(k);
  LS[k/2][1]=(String) V.elementAt(k+1);
	 if(LS[k/2][1].equals(""))
	  LS[k/2][1]="-"; 	
  
  
 }
		GerarTabela(IN,LS);
		
		
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
	  // setUndecorated throws once the frame is displayable, which Central makes it. The second
	  // initialize call in the credential constructor ends up in this catch, and the frame stays
	  // undecorated.
	  try  {
   setUndecorated(true);
 }
 catch(Exception e) {
 }
		    this.setSize(347, 250);

		
		// Central also makes the frame visible, so construction shows the window.
		Central();
		this.setContentPane(getJContentPane());
		this.setTitle("Gerenciador de Logins");

	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(new BorderLayout());
			jContentPane.setBorder(BorderFactory.createLineBorder(new java.awt.Color(35, 13, 251), 1));
			jContentPane.add(getPainelBotao(), BorderLayout.NORTH);
			jContentPane.add(getListas(), BorderLayout.CENTER);
		}
		return jContentPane;
	}

	/**
	 * This method initializes scroll	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getScroll() {
		if (scroll == null) {
			scroll = new JScrollPane();
			scroll.setViewportView(getLista());
		}
		return scroll;
	}

	/**
	 * This method initializes Lista	
	 * 	
	 * @return javax.swing.JList	
	 */
	private JList getLista() {
		// Lista is never filled; its visibility is the unlocked flag checked by OK.
		if (Lista == null) {
			Lista = new JList();
			Lista.setVisible(false);
		
		}
		return Lista;
	}
	
	void Fechar(){
		
		
		
		
		dispose();
		
		
	
		
	}
	
	
	/**
	 * This method initializes OK	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getOK() {
		if (OK == null) {
			OK = new JButton();
			OK.setText("OK");
			OK.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
				 
					// Only an unlocked frame saves; otherwise OK just closes.
					if(Lista.isVisible()){
						Object[] options1 = {"Sim","Não"};
						int opc=JOptionPane.showOptionDialog(
								null,
								"Os Logins serão atualizados, Deseja continuar ?",
								"ATENÇÃO !!!",
								JOptionPane.DEFAULT_OPTION,
								JOptionPane.WARNING_MESSAGE,
								null,
								options1,
								options1[1]);
						// opc 0 is "Sim"; any other answer skips saving but still closes.
						if(opc==0){
					// The credential constructor sets desconectar to false and uses CAB's
					// connection as it is; otherwise the stored LOGIN and SENHA connect first and
					// the connection is closed afterwards.
					if(!desconectar){
						
						AtualizarSenhas();	
						F.Codifica(LS);
						String []LL=new String[LS.length];
						for(int k=0;k<LS.length;k++){
						LL[k]=LS[k][0];
						}
						// Logos come back in LL order, so Logo[k] belongs to LS[k][0].
						byte [][]Logo=CAB.ListarLogoEmpresaCliente(LL);
						for(int k=0;k<LS.length;k++){
							new RedimencionarImagem().ByteImagemArquivo(Logo[k], LS[k][0]+".jpg");
						}
						
					
					}else{
					
						if(CAB.Conectar(LOGIN,SENHA)){
						 AtualizarSenhas();	
							F.Codifica(LS);
							String []LL=new String[LS.length];
							for(int k=0;k<LS.length;k++){
							LL[k]=LS[k][0];
							}
							byte [][]Logo=CAB.ListarLogoEmpresaCliente(LL);
							for(int k=0;k<LS.length;k++){
								new RedimencionarImagem().ByteImagemArquivo(Logo[k], LS[k][0]+".jpg");
							}
							
						
						CAB.Desconectar();
						}
						
						
						
					}
					 
						// Runs after a confirmed update even when the connection attempt failed.
						new AlocarMemoria().Reiniciar();
					} }
					
				
					Fechar();
					
					
				}
			});
		}
		return OK;
	}
	
	void AtualizarSenhas(){
		
		
		// Copies the edited column 1 back into LS and V by row index, relying on table rows and LS
		// rows both coming from VetorMatris. An emptied cell is stored as "-".
		int I=Lsenhas.getRowCount();
		for(int k=0;k<I;k++){
			
		LS[k][1]=(String) Lsenhas.getValueAt(k, 1);
		 
		 	if(LS[k][1].equals("")){
		 	LS[k][1]="-";
		 	}
		 	// Row k's password sits at V index 2k+1; for example, row 2 writes index 5.
		 	V.setElementAt(LS[k][1], k*2+1);
		 	
			
			
		}
		
		
	}
	
	/**
	 * Clamps the frame size to the screen before centring. Example: a 1920x1080 screen and a
	 * 347x250 frame give location (786, 415).
	 */
	private void Central() {
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension frameSize = getSize();
		if (frameSize.height > screenSize.height) {
			frameSize.height = screenSize.height;
		}
		if (frameSize.width > screenSize.width) {
			frameSize.width = screenSize.width;
		}
		setLocation((screenSize.width - frameSize.width) / 2,
		(screenSize.height - frameSize.height) / 2);
		setVisible(true);

	}

	/**
	 * This method initializes PainelBotao	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getPainelBotao() {
		if (PainelBotao == null) {
			GridBagConstraints gridBagConstraints21 = new GridBagConstraints();
			gridBagConstraints21.fill = GridBagConstraints.VERTICAL;
			gridBagConstraints21.gridx = 1;
			gridBagConstraints21.gridy = 2;
			gridBagConstraints21.weightx = 1.0D;
			gridBagConstraints21.gridwidth = 2;
			
			GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
			gridBagConstraints11.gridx = 1;

			GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
			gridBagConstraints2.gridx = 2;
			gridBagConstraints2.gridy = 0;
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.gridx = 1;
			gridBagConstraints1.gridy = 0;
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 4;
			gridBagConstraints.gridy = 0;
			PainelBotao = new JPanel();
			PainelBotao.setLayout(new GridBagLayout());
			PainelBotao.add(getOK(), gridBagConstraints);
			PainelBotao.add(getAdicionar(), gridBagConstraints1);
			PainelBotao.add(getRemover(), gridBagConstraints2);
		  PainelBotao.add(getGerenciar(), new GridBagConstraints());
		}
		return PainelBotao;
	}

	/**
	 * This method initializes Remover	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getRemover() {
		if (Remover == null) {
			Remover = new JButton();
			Remover.setEnabled(false);
			Remover.setText("Remover");
			Remover.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					 
					// getSelectedRow is -1 with no selection, and this test also excludes row 0,
					// the first pair. AtualizarSenhas runs first so edits in other rows survive
					// the rebuild.
					if(Lsenhas.getSelectedRow()>0){
					AtualizarSenhas();
					// Removing at index 2r twice deletes the login and then its password, which
					// has shifted into that slot. For r = 2, both calls remove at index 4, taking
					// the old entries 4 and 5.
					V.removeElementAt(Lsenhas.getSelectedRow()*2);
					V.removeElementAt(Lsenhas.getSelectedRow()*2);
					VetorMatris();
					
					
					}
				}
			});
		}
		return Remover;
	}

	/**
	 * This method initializes Adicionar	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getAdicionar() {
		if (Adicionar == null) {
			Adicionar = new JButton();
			Adicionar.setEnabled(false);
			Adicionar.setText("Adicionar");
			Adicionar.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					
					// Needs text in Login; AtualizarSenhas keeps pending edits before the table is
					// rebuilt.
					if(!Login.getText().equals("")){
						AtualizarSenhas();
						// Connects with the stored credentials; this handler does not disconnect
						// afterwards.
						if(CAB.Conectar(LOGIN,SENHA)){
							if(CAB.UsuarioAtivo(Login.getText())){
							// The login and an empty password are added as a pair, keeping V's
							// length even; VetorMatris shows the empty password as "-".
							V.add(Login.getText());
							String []LL={Login.getText()};
							byte [][]Logo=CAB.ListarLogoEmpresaCliente(LL);
							new RedimencionarImagem().ByteImagemArquivo(Logo[0], Login.getText()+".jpg");
							V.add("");
							
							}else{
								JOptionPane.showMessageDialog(null, "Login não existe !!!");
								
							}
							
							
						}
						// Rebuilds even when the connection or user check fails, in which case V
						// is unchanged.
						VetorMatris();
					}
				}
			});
		}
		return Adicionar;
	}

	/**
	 * This method initializes Gerenciar	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getGerenciar() {
		if (Gerenciar == null) {
			Gerenciar = new JButton();
			Gerenciar.setText("Gerenciar");
			Gerenciar.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					 
					JOptionPane.showMessageDialog(null, "Digite a senha e tecle ENTER");
					
					Senha();
					
					
					
					System.out.println("actionPerformed()");
				}
			});
		}
		return Gerenciar;
	}
	
	/**
	 * Opens a small undecorated, always-on-top popup holding the password field and a Voltar
	 * button that hides it.
	 */
	void Senha(){
		
		 S = new JFrame();
		 JButton voltar = new JButton("Voltar");
		 
		 JPanel s = new JPanel();
		 s.setLayout(new BorderLayout());
		 
		 
		 Sp.setForeground(Color.red);
		 Sp.setHorizontalAlignment(JTextField.CENTER);
		 
		 s.setBackground(Color.white);
		 
		 s.setBorder(BorderFactory.createLineBorder(new java.awt.Color(51, 51, 255), 1));
		 s.add(Sp,BorderLayout.CENTER);
		 
		 S.setContentPane(s);
		 
		 Sp.addKeyListener(new KeyAdapter(){
				
				
				public void keyPressed(KeyEvent e) { 
					 // Any stored password equal to the typed text unlocks the list and controls,
					 // but "-", the placeholder for no password, never does. The popup hides after
					 // Enter whether or not a match was found.
					 if(e.getKeyCode()==KeyEvent.VK_ENTER){
						 String Senha=Sp.getText();
						 
						 
						 for(int k=0;k<LS.length;k++){
								
							 if(Senha.equals(LS[k][1])&Senha.equals("-")==false){
								 
								 Lista.setVisible(true);
								 Listas.setVisible(true);
								 Adicionar.setEnabled(true);
								 Remover.setEnabled(true);
								 Login.setEnabled(true);
								 }
							 
							 
						 }
						 
						S.setVisible(false);
					 }
					}
				});
		 s.add(voltar,BorderLayout.EAST);
		 voltar.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					S.setVisible(false);
					
					
				}
			});
		 
		 CentralS(150,20);
		   // setUndecorated must come before setVisible, while S is not yet displayable.
		   S.setUndecorated(true);
		   
			   S.setAlwaysOnTop(true);

		 
		 S.setVisible(true);
		 
		
	}
	private void CentralS(int X, int Y) {
		S.setSize(new Dimension(X, Y));
		   Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		   Dimension frameSize = S.getSize();
		   if (frameSize.height > screenSize.height) {
		       frameSize.height = screenSize.height;
		   }
		   if (frameSize.width > screenSize.width) {
		       frameSize.width = screenSize.width;
		   }
		  
		   S.setLocation((screenSize.width - frameSize.width) / 2,
		   (screenSize.height - frameSize.height) / 2);
		
	 
	}

	/**
	 * This method initializes Listas	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getListas() {
		// Hidden until Senha's password check succeeds.
		if (Listas == null) {
			Listas = new JPanel();
			Listas.setVisible(false);
			Listas.setLayout(new BorderLayout());
			Listas.add(getScroll(), BorderLayout.CENTER);
			Listas.add(getLogin(), BorderLayout.SOUTH);
		}
		return Listas;
	}

	/**
	 * This method initializes Login	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getLogin() {
		if (Login == null) {
			Login = new JTextField();
			Login.setSize(100,20);
			Login.setText("");
			Login.setEnabled(false);
		}
		return Login;
	}

	/**
	 * This method initializes Lsenhas	
	 * 	
	 * @return javax.swing.JTable	
	 */
	private JTable getLsenhas() {
		if (Lsenhas == null) {
			
			
			
			
			 Lsenhas = new JTable();
		}
		return Lsenhas;
	}

	/**
	 * Uses the no-argument constructor, which has no credentials, CAB or login data.
	 */
	public static void main(String[] args) {
		
		new ArvoreLogins().setVisible(true);
		
		
	}
	

}
