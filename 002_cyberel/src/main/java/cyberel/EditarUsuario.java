/*
 * Swing window in which an operator edits one user's registration data, eleven permission flags,
 * active state and password, all through the connection object CAB. The constructor first builds
 * the panel in jbInit. It then hides controls based on the operator's own permission row
 * InfoDados.R[IR], loads the edited user through PegarDados and PegaDados, and shows the active
 * state with Ativo. The Alterar button sends the text fields and the flag string from Restricoes
 * back through CAB. The company search fills a table, and Selecionar copies a name from that table
 * into the company field.
 */
package cyberel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

public class EditarUsuario extends JFrame 
{ 
 /**
  * Assigned in the constructor only after jbInit returns, so it must not be used during layout;
  * PegarDados, Ativo and every button handler depend on it being set.
  */
 ConexaoADMBeckup CAB;                    

 String ADM = null ;                              
 String [][] AUXA;                              
 boolean AUXBA = false;                              

 /**
  * Rebuilt by every company search in GerarTabela and null until the first one, which is why
  * jButton5_actionPerformed checks it before reading a selection.
  */
 JTable tabela;                                     
 JScrollPane scrol1 = new JScrollPane();            
 JList jList1       = new JList();                  

 /**
  * Column headers for the company table; GerarTabela reads exactly this many entries from each
  * search result row, so every row returned by ProcurarEmpresa needs at least two.
  */
 String [] Empresa   = {"Nome","CNPJ"};                  

 /**
  * Row of the logged-in operator in the shared InfoDados arrays, derived from the operator's
  * login; R[IR] decides which controls this window shows and DU[IR] supplies the operator's own
  * data.
  */
 int IR = 0;                  


 JPanel painel      = new JPanel();     
 /**
  * When true, closing the window disconnects CAB; the constructor sets it to false before anything
  * else, so closing leaves the shared connection open.
  */
 boolean desconectar =true;


/**
 * Fills the form from the edited user's record, reading column 1 of rows 0 to 7 into name, login,
 * the hidden field, company, CPF, RG, e-mail and phone in that order. It then copies R[0..10] into
 * checkboxes 1 to 11, so R needs at least eleven entries.
 */
void PegaDados(boolean[] R){
   String DADOS[][] =  CAB.ListarDadosUsuarios(Login);
   // Prints column 1 of the first ten rows, so DADOS must have at least ten rows, or an exception
   // is thrown before any field is filled.
   for(int i=0;i<10;i++)
     System.out.println(DADOS[i][1]);

       jTextField5.setText(DADOS[0][1]);    
       jTextField2.setText(DADOS[1][1]);
       jTextField3.setText(DADOS[2][1]);
       jTextField1.setText(DADOS[3][1]);
       // The stored CPF goes through Ferramentas.RemovePT before it is placed in the field that
       // jbInit gave the ###.###.###-## mask.
       jFormattedTextField2.setText(new Ferramentas().RemovePT(DADOS[4][1]));
       jTextField6.setText(DADOS[5][1]);
       jTextField7.setText(DADOS[6][1]);
       jTextField4.setText(DADOS[7][1]);


      // Checkbox k+1 shows R[k]; Restricoes writes the boxes back in the same order, so this
      // mapping and that string must stay aligned.
      jCheckBox1.setSelected(R[0]);
      jCheckBox2.setSelected(R[1]);
      jCheckBox3.setSelected(R[2]);
      jCheckBox4.setSelected(R[3]);
      jCheckBox5.setSelected(R[4]);
      jCheckBox6.setSelected(R[5]);
      jCheckBox7.setSelected(R[6]);
      jCheckBox8.setSelected(R[7]);
      jCheckBox9.setSelected(R[8]);
      jCheckBox10.setSelected(R[9]);
      jCheckBox11.setSelected(R[10]);
   }
//*******************************************************************************
 void PegarDados()
 {
  // Permission array of the user being edited (Login), not of the operator; its index 9 is the
  // flag shown by checkbox 10.
  boolean R[]=CAB.Restricoes(Login);

  // A user flagged in slot 9 ("Administrador Geral do Sistema") can only be loaded by an operator
  // with the same flag. Otherwise the Alterar and Ativar/Desativar buttons are hidden and the fields stay empty.
  if(R[9])
  {      
   if(InfoDados.R[IR][9] == false)
   {
     jButton2.setVisible(false);
     jButton1.setVisible(false);
   }
    else
     PegaDados(R);
  }
  else 
   PegaDados(R);       
}
//*******************************************************************************
   private void Central(int X,int Y,String N)
   {
     this.setSize(new Dimension(X,Y));
     this.setTitle(N);
     Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
     Dimension frameSize  = this.getSize();
     if (frameSize.height > screenSize.height) 
     frameSize.height = screenSize.height;

     if (frameSize.width > screenSize.width) 
     frameSize.width = screenSize.width;

     this.setLocation((screenSize.width - frameSize.width)/2,(screenSize.height - frameSize.height)/2 );
     this.setVisible(true);
   }

//*******************************************************************************
    public EditarUsuario(String Login,String LOGIN,String SENHA,ConexaoADMBeckup CAB){

     setType(java.awt.Window.Type.UTILITY);
     try 
     {
       desconectar= false;
       IR = new Ferramentas().IRestricoes(LOGIN);

       jbInit();
       this.CAB = CAB;
       this.Login = Login;

       // Only an operator whose own flag 9 is set sees checkbox 10 and so can change the general
       // administrator flag.
       if(InfoDados.R[IR][9] == false)
         jCheckBox10.setVisible(false);

       // If the operator has neither flag 6 nor flag 8, the company field is preset to the
       // operator's own company and the search controls are hidden. PegaDados later overwrites
       // this preset with the edited user's company whenever it runs.
       if((InfoDados.R[IR][6] == false )  & ( InfoDados.R[IR][8] == false ))
       {
         jTextField1.setText(InfoDados.DU[IR][3]);   
         jTextField1.setEditable(false);

         jTextField8.setVisible(false);
         jLabel4.setVisible(false);
         scrol1.setVisible(false);
         jButton4.setVisible(false);
         jButton5.setVisible(false);
       }

       // A checkbox hidden by these rules still holds the value loaded by PegaDados, and
       // Restricoes still includes it, so saving keeps the edited user's current setting for that
       // flag.
       if(InfoDados.R[IR][6] == false)
        jCheckBox6.setVisible(false);

       if(InfoDados.R[IR][6] == false)
        jCheckBox7.setVisible(false);

       if(InfoDados.R[IR][7] == false)
        jCheckBox8.setVisible(false);

       if(InfoDados.R[IR][8] == false)
        jCheckBox9.setVisible(false);

       if(InfoDados.R[IR][10] == false)
        jCheckBox11.setVisible(false);


       // Runs after the visibility rules so that, when PegaDados is skipped, the hidden Alterar
       // and Ativar buttons cannot act on an empty form.
       PegarDados();
       Ativo();  
       // Registers this window in the operator's list in InfoDados.VEditarUsuario, indexed by IR.
       InfoDados.VEditarUsuario[IR].add(this);
     }
     catch(Exception ex) {ex.printStackTrace();}
     
    }
//*******************************************************************************
   private void GerarTabela(String [] C,String S[][]){

    Vector colunas  = new Vector();
    Vector linhas   = new Vector();
    int N  = S.length;
    int n  = C.length;

    for(int i=0;i<n;i++)
      colunas.addElement(C[i]);


    Vector L [] = new Vector[N];

    for(int i=0;i<N;i++) 
     { 
      L[i] = new Vector();
      for(int j=0;j<n;j++)
       {
         L[i].addElement(S[i][j]);        
       }
        linhas.addElement(L[i]);
     } 
      
    DefaultTableModel modelo = new DefaultTableModel(linhas, colunas);
    tabela = new JTable(modelo);
    scrol1.add(tabela); 
    scrol1.setViewportView(tabela);

   }
//*******************************************************************************
    private void jbInit() throws Exception {

    // A null layout means every component relies on the absolute bounds set below; the form's
    // 650x400 size is fixed because resizing is disabled.
    painel.setLayout(null);
    Central(650,400,"Editor Cadastro de Usuarios");
    this.setResizable(false);

    jTextField1.setEditable(false);
    jTextField1.setText("");
    jTextField1.setBounds(new Rectangle(88, 45, 266, 21));
    jTextField3.setText("");
    jTextField3.setBounds(new Rectangle(278, 91, 72, 21));

    // The MaskFormatter constructor can throw ParseException, which is why jbInit declares throws
    // Exception. The mask accepts eleven digits shown as, for example, 123.456.789-01.
    jFormattedTextField2.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("###.###.###-##")));

    jTextField5.setText("");
    jTextField5.setBounds(new Rectangle(87, 68, 265, 21));
    jTextField6.setText("");
    jTextField6.setBounds(new Rectangle(87, 114, 116, 21));
    // Placeholder text that PegaDados replaces when the edited user's record is loaded.
    jFormattedTextField2.setText("jFormattedTextField2");
    jFormattedTextField2.setBounds(new Rectangle(243, 114, 112, 22));
    jTextField7.setText("");
    jTextField7.setBounds(new Rectangle(87, 140, 267, 21));
    jLabel1.setFont(new java.awt.Font("Arial", 1, 11));
    jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel1.setText("Senha:");
    jLabel1.setBounds(new Rectangle(447, 311, 68, 15));
    jLabel2.setFont(new java.awt.Font("Arial", 1, 11));
    jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel2.setText("Login:");
    jLabel2.setBounds(new Rectangle(16, 93, 68, 15));
    jLabel3.setFont(new java.awt.Font("Arial", 1, 11));
    jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel3.setText("Nome:");
    jLabel3.setBounds(new Rectangle(16, 71, 68, 15));
    jLabel5.setFont(new java.awt.Font("Arial", 1, 11));
    jLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel5.setText("RG:");
    jLabel5.setBounds(new Rectangle(16, 117, 68, 15));
    jLabel8.setFont(new java.awt.Font("Arial", 1, 11));
    jLabel8.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel8.setText("CPF:");
    jLabel8.setBounds(new Rectangle(171, 118, 68, 15));
    jLabel9.setFont(new java.awt.Font("Arial", 1, 11));
    jLabel9.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel9.setText("Empresa:");
    jLabel9.setBounds(new Rectangle(16, 45, 68, 15));
    jTextField2.setEditable(false);
    jTextField2.setText("");
    jTextField2.setBounds(new Rectangle(87, 91, 103, 21));
    jButton2.setBounds(new Rectangle(194, 162, 73, 25));
    jButton2.setText("Alterar");
    jButton2.addActionListener(new EditarUsuario_jButton2_actionAdapter(this));
    jLabel11.setFont(new java.awt.Font("Arial", 1, 12));
    jLabel11.setForeground(Color.red);
    jLabel11.setHorizontalAlignment(SwingConstants.LEFT);
    jLabel11.setBounds(new Rectangle(20, 343, 372, 15));
    jLabel12.setForeground(Color.green);
    jLabel12.setBounds(new Rectangle(279, 168, 73, 15));
    jButton1.setBounds(new Rectangle(444, 11, 112, 25));
    jButton1.setText("");
    jButton1.addActionListener(new EditarUsuario_jButton1_actionAdapter(this));
    jLabel13.setFont(new java.awt.Font("Dialog", 1, 14));
    jLabel13.setForeground(Color.cyan);
    jLabel13.setText("");
    jLabel13.setBounds(new Rectangle(256, 16, 181, 19));
    // Routes window closing to this_windowClosing, which disconnects only when desconectar is
    // true.
    this.addWindowListener(new EditarUsuario_this_windowAdapter(this));
    jTextField4.setText("");
    jTextField4.setBounds(new Rectangle(87, 164, 96, 21));
    jLabel14.setFont(new java.awt.Font("Arial", 1, 11));
    jLabel14.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel14.setText("e-Mail:");
    jLabel14.setBounds(new Rectangle(16, 141, 68, 15));
    jCheckBox4.setToolTipText("");
    jCheckBox4.setText("Bloquear Arquivo do Sistema");
    jCheckBox4.setBounds(new Rectangle(407, 126, 192, 23));
    jCheckBox8.setText("Apagar Empresas");
    jCheckBox8.setBounds(new Rectangle(407, 226, 177, 23));
    jLabel4.setFont(new java.awt.Font("Arial", 1, 11));
    jLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel4.setText("Empresa:");
    jLabel4.setBounds(new Rectangle(18, 222, 68, 15));
    jCheckBox3.setText("Inserir Arquivo no Sistema");
    jCheckBox3.setBounds(new Rectangle(407, 101, 179, 23));
    jCheckBox2.setText("Baixar Arquivo do Sistema");
    jCheckBox2.setBounds(new Rectangle(407, 76, 176, 23));
    jButton4.setBounds(new Rectangle(280, 215, 77, 25));
    jButton4.setText("Procurar");
    jButton4.addActionListener(new EditarUsuario_jButton4_actionAdapter(this));
    jCheckBox9.setText("Alterar Dados Empresa");
    jCheckBox9.setBounds(new Rectangle(407, 251, 177, 23));
    jTextField8.setBounds(new Rectangle(88, 219, 180, 21));
    jCheckBox6.setText("Administrador");
    jCheckBox6.setBounds(new Rectangle(407, 176, 139, 23));
    jButton5.setBounds(new Rectangle(284, 333, 103, 25));
    jButton5.setText("Selecionar");
    jButton5.addActionListener(new EditarUsuario_jButton5_actionAdapter(this));
    jCheckBox1.setText("Ver Todos Arquivos");
    jCheckBox1.setBounds(new Rectangle(407, 51, 147, 23));
    jCheckBox10.setText("Administrador Geral do Sistema");
    jCheckBox10.setBounds(new Rectangle(53, 17, 198, 23));
    jCheckBox7.setText("Cadastrar Empresas");
    jCheckBox7.setBounds(new Rectangle(407, 201, 174, 23));
    jCheckBox5.setText("Apagar Arquivo do Sistema");
    jCheckBox5.setBounds(new Rectangle(407, 151, 190, 23));
    jCheckBox11.setText("Setar Libera\u00E7\u00E3o de Arquivos");
    jCheckBox11.setBounds(new Rectangle(407, 281, 177, 23));
    jList1.setBounds(new Rectangle(23, 242, 364, 86));
    scrol1.setBounds(23,242,364, 86);
    jLabel7.setFont(new java.awt.Font("Arial", 1, 11));
    jLabel7.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel7.setText("Telefone:");
    jLabel7.setBounds(new Rectangle(16, 166, 68, 15));
    painel.add(jTextField1);
    painel.add(jTextField2);
    painel.add(jTextField3);            
    painel.add(jTextField5);
    painel.add(jLabel2);
    painel.add(jLabel1);
    painel.add(jLabel3);
    painel.add(jLabel9);
    painel.add(jCheckBox4);
    painel.add(jCheckBox8);
    painel.add(jCheckBox3);
    painel.add(jCheckBox2);
    painel.add(jCheckBox9);
    painel.add(jCheckBox6);
    painel.add(jButton5);
    painel.add(jCheckBox1);
    painel.add(jCheckBox7);
    painel.add(jCheckBox5);
    painel.add(jLabel4);
    painel.add(jTextField8);
    painel.add(jButton1);
    painel.add(jLabel13);
    painel.add(jCheckBox10);
    painel.add(jCheckBox11);
    painel.add(scrol1);
    painel.add(jButton4);
    painel.add(jFormattedTextField2);      
    painel.add(jLabel5);
    painel.add(jTextField6);      
    painel.add(jLabel8);        
    painel.add(jTextField7);        
    painel.add(jLabel14);        
    painel.add(jTextField4);    
    painel.add(jButton2);    
    painel.add(jLabel12);    
    painel.add(jLabel7);            
    painel.add(jLabel11);        
    // Hidden but still filled by PegaDados from row 2 of the record.
    jTextField3.setVisible(false);
    // The password button and field are created lazily by their getters; both must be added here
    // before the password button can be clicked.
    painel.add(getAtSe(), null);
    painel.add(getSenhaT(), null);
    this.setContentPane(painel);   
 }
//*******************************************************************************
 void Ativo()
 {
   if(CAB.UsuarioAtivo(Login))
   {
    jLabel13.setText("Usuario Ativo");
    jButton1.setText("Desativar");
   }
   else
   {
    jLabel13.setText("Usuario Desativado");
    jButton1.setText("Ativar");
   }
 }
//*******************************************************************************
 JTextField jTextField1 = new JTextField();
 JTextField jTextField2 = new JTextField();
 JTextField jTextField3 = new JTextField();
 JTextField jTextField5 = new JTextField();
 JTextField jTextField6 = new JTextField();
 JFormattedTextField jFormattedTextField2 = new JFormattedTextField();
 JTextField jTextField7 = new JTextField();

 

 /**
  * Login of the user being edited; replaced by the constructor argument.
  */
 String Login = new String();

 JLabel jLabel1 = new JLabel();
 JLabel jLabel2 = new JLabel();
 JLabel jLabel3 = new JLabel();
 JLabel jLabel5 = new JLabel();
 JLabel jLabel8 = new JLabel();
 JLabel jLabel9 = new JLabel();
 JButton jButton2 = new JButton();
 JLabel jLabel11 = new JLabel();
 JLabel jLabel12 = new JLabel();
 JButton jButton1 = new JButton();
 JLabel jLabel13 = new JLabel();
 JTextField jTextField4 = new JTextField();
 JLabel jLabel14 = new JLabel();
 JCheckBox jCheckBox4 = new JCheckBox();
 JCheckBox jCheckBox8 = new JCheckBox();
 JLabel jLabel4 = new JLabel();
 JCheckBox jCheckBox3 = new JCheckBox();
 JCheckBox jCheckBox2 = new JCheckBox();
 JButton jButton4 = new JButton();
 JCheckBox jCheckBox9 = new JCheckBox();
 JTextField jTextField8 = new JTextField();
 JCheckBox jCheckBox6 = new JCheckBox();
 JButton jButton5 = new JButton();
 JCheckBox jCheckBox1 = new JCheckBox();
 JCheckBox jCheckBox10 = new JCheckBox();
 JCheckBox jCheckBox7 = new JCheckBox();
 JCheckBox jCheckBox5 = new JCheckBox();
 JLabel jLabel7 = new JLabel();
 private JButton AtSe = null;
 private JTextField SenhaT = null;
 private final JCheckBox jCheckBox11 = new JCheckBox();

 
//*******************************************************************************

 public void jButton2_actionPerformed(ActionEvent e) {

  // Sends login, the flag string, name, RG, CPF (including the mask punctuation), e-mail, phone
  // and company to CAB in that argument order, and shows the returned message in the red status
  // label.
  jLabel11.setText(CAB.AlterarCadastroUsuario(jTextField2.getText(),Restricoes(),jTextField5.getText(),jTextField6.getText(),jFormattedTextField2.getText(),jTextField7.getText(),jTextField4.getText(),jTextField1.getText()));

  // Re-reads permission row R[IR] from CAB using DU[IR][1], so the shared InfoDados state reflects
  // the store after the save instead of the values loaded earlier.
  InfoDados.R[IR] = CAB.Restricoes(InfoDados.DU[IR][1]);
 }
//*******************************************************************************
public void jButton1_actionPerformed(ActionEvent e) {

  // Decides from a fresh query rather than the button text, then Ativo refreshes the label and
  // button to match.
  if(CAB.UsuarioAtivo(Login))
      CAB.DesativarUsuario(Login);
  else
      CAB.AtivarUsuario(Login);

  Ativo();

 }
//*******************************************************************************

 public void this_windowClosing(WindowEvent e) {

  if(desconectar)
    CAB.Desconectar();                          

 }
//*******************************************************************************
  String Restricoes(){

    String R1,R2,R3,R4,R5,R6,R7,R8,R9,R10,R11;

    if(jCheckBox1.isSelected())
      R1="1";
    else
      R1="0"; 

    if(jCheckBox2.isSelected())
      R2="1";
    else
      R2="0"; 

    if(jCheckBox3.isSelected())
      R3="1";
    else
      R3="0"; 

    if(jCheckBox4.isSelected())
      R4="1";
    else
      R4="0"; 

    if(jCheckBox5.isSelected())
      R5="1";
    else
      R5="0"; 

    if(jCheckBox6.isSelected())
      R6="1";
    else
      R6="0"; 

    if(jCheckBox7.isSelected())
      R7="1";
    else
      R7="0"; 

    if(jCheckBox8.isSelected())
      R8="1";
    else
      R8="0"; 

    if(jCheckBox9.isSelected())
      R9="1";
    else
      R9="0"; 

    if(jCheckBox10.isSelected())
      R10="1";
    else
      R10="0";

    if(jCheckBox11.isSelected())
      R11="1";
    else
      R11="0";


   return R1+R2+R3+R4+R5+R6+R7+R8+R9+R10+R11;

  }

  /**
   * Each search replaces the previous table, so any earlier row selection is lost.
   */
  public void jButton4_actionPerformed(ActionEvent actionEvent) {

   String [][] AUX = null;
   AUX = CAB.ProcurarEmpresa(jTextField8.getText());
   GerarTabela(Empresa,AUX);

  }

  /**
   * Copies column 0 (Nome) of the selected row into the company field; nothing happens if no
   * search has run or no row is selected.
   */
  public void jButton5_actionPerformed(ActionEvent actionEvent) {

    if(tabela != null && tabela.getSelectedRow() >= 0)
      jTextField1.setText((String)tabela.getValueAt(tabela.getSelectedRow(),0));   

  }
  /**
   * This method initializes AtSe 
   * 	
   * @return javax.swing.JButton 
   */
  private JButton getAtSe() {
  	if (AtSe == null) {
  		AtSe = new JButton();
  		AtSe.setBounds(new Rectangle(458, 330, 125, 20));
  		AtSe.setText("Atribui Senha");
  		AtSe.addActionListener(new java.awt.event.ActionListener() {
  			public void actionPerformed(java.awt.event.ActionEvent e) {
  				// SenhaT is always created by getSenhaT in jbInit before this button can be
  				// clicked.
  				String Senha = SenhaT.getText();
  				// length() > 5 means at least six characters; a five-character entry is rejected
  				// without calling CAB.
  				if(Senha.length()> 5)
  				{
  					// Sets the password of the login shown in jTextField2, not the login passed to
  					// the constructor, and reports the boolean result in the status label.
  					if(CAB.AlterarSenhaPeloADM(jTextField2.getText(), Senha))
  						jLabel11.setText("A senha alterada com exito !!!");
  					else
  						jLabel11.setText("Não foi possivel alterar a Senha !!!");
  				}
  				else
  					jLabel11.setText("A senha deve ter no minimo 6 caracteres !!!");

  				
  			}
  		});
  	}
  	return AtSe;
  }
  /**
   * This method initializes SenhaT 
   * 	
   * @return javax.swing.JTextField 
   */
  private JTextField getSenhaT() {
  	if (SenhaT == null) {
  		SenhaT = new JTextField();
  		SenhaT.setBounds(new Rectangle(522, 308, 61, 20));
  	}
  	return SenhaT;
  }
}
