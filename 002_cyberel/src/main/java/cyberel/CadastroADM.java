/*
 * A fixed-size Swing window for registering a user. It has text fields for personal data, eleven
 * permission checkboxes and a company picker. A company search fills a two-column table from
 * CAB.ProcurarEmpresa, and Selecionar copies the chosen name into the company field. Cadastrar
 * sends every field, plus the checkboxes packed into a string of '0' and '1', to
 * CAB.CadastrarUsuario and shows the reply. The three-argument constructor takes an index IR for
 * the login and uses the InfoDados tables at that index to hide controls and lock the company.
 * Events reach the public handler methods through small adapter classes.
 */
package cyberel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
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

public class CadastroADM extends JFrame{
 /**
  * Column headers for the search table. GerarTabela reads exactly this many cells from each result
  * row, and Selecionar copies cell 0, so results need the name first and at least two columns.
  */
 String[] Empresa ={"Nome","CNPJ"};
 ConexaoADMBeckup CAB;
 String ADM=null;
 String[][] AUXA;
 boolean AUXBA =false;
 JTable tabela;
 /**
  * The same scroll pane is kept for the window's whole life; each search swaps a new table into
  * its viewport.
  */
 JScrollPane scrol1= new JScrollPane();
 /**
  * Index into the InfoDados tables, returned by Ferramentas.IRestricoes for the login; it stays 0
  * with the no-argument constructor.
  */
 int IR=0;
 JPanel painel = new JPanel();
 /**
  * Set false by the three-argument constructor, so closing that window leaves the shared CAB
  * connected. The no-argument constructor keeps it true but has no CAB, so the null check in
  * this_windowClosing skips the call.
  */
 boolean desconectar=true;
  public void jButton1_actionPerformed(ActionEvent e) {
   String[][]AUX= null;
   // Searches with the raw text of the search field. The result must be non-null, because
   // GerarTabela reads its length.
   AUX = CAB.ProcurarEmpresa(jTextField1.getText());
   GerarTabela(Empresa,AUX);

  }
  public CadastroADM() {
    setType(Type.UTILITY);
    try {
      jbInit();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }

  }

  /**
   * Sets size and title, limits the size used for placement to the screen, centres and shows the
   * frame. For example, 600x400 on a 1366x768 screen is placed at (383, 184).
   */
  private void Central(int X,int Y,String N){
   this.setSize(new Dimension(X, Y));
   this.setTitle(N);
   Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
   Dimension frameSize = this.getSize();
   if(frameSize.height > screenSize.height){
    frameSize.height = screenSize.height;
   }
   if(frameSize.width > screenSize.width){
    frameSize.width = screenSize.width;
   }
   this.setLocation((screenSize.width-frameSize.width)/2, (screenSize.height-frameSize.height)/2);
   this.setVisible(true);
  }

  /**
   * Builds one Vector per row from the first C.length cells of each S row. For example, 2 headers
   * and 3 rows give a 3x2 table. A row shorter than C throws ArrayIndexOutOfBoundsException, and
   * an empty S gives headers only. Each call makes a new JTable and overwrites tabela, so any
   * earlier selection is lost.
   */
  private void GerarTabela(String[]C,String[][]S){
  Vector colunas = new Vector();
  Vector linhas = new Vector();
  int N=S.length;
  int n=C.length;
  for(int i=0;i<n;i++){
   colunas.addElement(C[i]);
  }
 Vector[]L=new Vector[N];
 for(int i=0;i<N;i++){
  L[i]= new Vector();
  for(int j=0;j<n;j++){
   L[i].addElement(S[i][j]);
  }
  linhas.addElement(L[i]);
 }
 DefaultTableModel modelo = new DefaultTableModel(linhas, colunas);
 tabela = new JTable(modelo);
 scrol1.add(tabela);
 // setViewportView is what puts the table in the scroll pane's viewport, replacing the previous
 // table.
 scrol1.setViewportView(tabela);
}
  
  public CadastroADM(String LOGIN, String SENHA, ConexaoADMBeckup CAB) {
	    try {
	    	// Cleared first so this window never disconnects CAB on close, even if a later step
	    	// throws.
	    	this.desconectar=false;
	        IR =new Ferramentas().IRestricoes(LOGIN);
	        jbInit();
	      this.CAB=CAB;
	      // Columns 6 to 9 of the InfoDados.R row at IR decide which controls stay visible; column
	      // 9 gates the general-administrator checkbox.
	      if(!InfoDados.R[IR][9])jCheckBox10.setVisible(false);
	      // When both columns 6 and 8 are false, the company is fixed to InfoDados.DU[IR][3]. The
	      // whole search area is hidden (field, label, table, Procurar, Selecionar), so users can
	      // only be registered under that company.
	      if(!InfoDados.R[IR][6]&!InfoDados.R[IR][8]){
	    	  jTextField4.setText(InfoDados.DU[IR][3]);
	    	  jTextField4.setEditable(false);
	          jTextField1.setVisible(false);
	          jLabel7.setVisible(false);
	          scrol1.setVisible(false);
	          jButton1.setVisible(false);
	          jButton3.setVisible(false);   
	      }

	      // Column 6 gates boxes 6 and 7, column 7 gates box 8 and column 8 gates box 9.
	      if(!InfoDados.R[IR][6]) jCheckBox6.setVisible(false);
	      if(!InfoDados.R[IR][6]) jCheckBox7.setVisible(false);
	      if(!InfoDados.R[IR][7]) jCheckBox8.setVisible(false);
	      if(!InfoDados.R[IR][8]) jCheckBox9.setVisible(false);
	      // Adds this window to the InfoDados.VCadastroADM collection at index IR.
	      InfoDados.VCadastroADM[IR].add((CadastroADM)this);
	    }
	    catch(Exception ex) {
	      ex.printStackTrace();
	    }

	  }

  /**
   * The component fields declared below are initialised before any constructor body runs, so they
   * already exist here. Central makes the frame visible before the components are added and the
   * content pane is set.
   */
  private void jbInit() throws Exception {
    // With a null layout every component is placed only by the absolute bounds set below, and the
    // window is made non-resizable to match.
    painel.setLayout(null);
    Central(600,400,"Cadastro de Usuarios");
    this.setResizable(false);
    // The mask makes getText return the CPF with its dots and dash, and that text is what
    // Cadastrar sends.
    jFormattedTextField2.setFormatterFactory(new  javax.swing.text.DefaultFormatterFactory(new javax.swing.text.MaskFormatter("###.###.###-##")));
    jTextField5.setEnabled(true);
    jTextField5.setText("");
    jTextField5.setBounds(new Rectangle(95, 53, 265, 21));
    jTextField6.setText("");
    jTextField6.setBounds(new Rectangle(95, 128, 116, 21));
    jFormattedTextField2.setText("jFormattedTextField2");
    jFormattedTextField2.setBounds(new Rectangle(251, 128, 112, 22));
    jTextField7.setText("");
    jTextField7.setBounds(new Rectangle(95, 154, 267, 21));
    jLabel2.setFont(new java.awt.Font("Arial", 1, 11));
    jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel2.setText("Login:");
    jLabel2.setBounds(new Rectangle(24, 78, 68, 15));
    jLabel3.setFont(new java.awt.Font("Arial", 1, 11));
    jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel3.setText("Nome:");
    jLabel3.setBounds(new Rectangle(24, 56, 68, 15));
    jLabel5.setFont(new java.awt.Font("Arial", 1, 11));
    jLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel5.setText("RG:");
    jLabel5.setBounds(new Rectangle(24, 131, 68, 15));
    jLabel6.setFont(new java.awt.Font("Arial", 1, 11));
    jLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel6.setText("Empresa:");
    jLabel6.setBounds(new Rectangle(25, 106, 68, 15));
    jLabel8.setFont(new java.awt.Font("Arial", 1, 11));
    jLabel8.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel8.setText("CPF:");
    jLabel8.setBounds(new Rectangle(179, 132, 68, 15));
    jTextField2.setText("");
    jTextField2.setBounds(new Rectangle(95, 76, 103, 21));
    jButton2.setBounds(new Rectangle(259, 177, 101, 25));
    jButton2.setText("Cadastrar");
    jButton2.addActionListener(new CadastroADM_jButton2_actionAdapter(this));
    jLabel11.setFont(new java.awt.Font("Arial", 1, 12));
    jLabel11.setForeground(Color.red);
    jLabel11.setHorizontalAlignment(SwingConstants.LEFT);
    jLabel11.setBounds(new Rectangle(106, 333, 372, 15));
    this.addWindowListener(new CadastroADM_this_windowAdapter(this));
    jTextField9.setText("");
    jTextField9.setBounds(new Rectangle(96, 177, 95, 21));
    jLabel13.setFont(new java.awt.Font("Arial", 1, 11));
    jLabel13.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel13.setText("e-Mail:");
    jLabel13.setBounds(new Rectangle(24, 155, 68, 15));
    jCheckBox1.setText("Ver Todos Arquivos");
    jCheckBox1.setBounds(new Rectangle(407, 51, 147, 23));
    jCheckBox2.setText("Baixar Arquivo do Sistema");
    jCheckBox2.setBounds(new Rectangle(407, 76, 187, 23));
    jCheckBox3.setText("Inserir Arquivo no Sistema");
    jCheckBox3.setBounds(new Rectangle(407, 101, 191, 23));
    jCheckBox4.setToolTipText("");
    jCheckBox4.setText("Bloquear Arquivo do Sistema");
    jCheckBox4.setBounds(new Rectangle(407, 126, 187, 23));
    jCheckBox5.setText("Apagar Arquivo do Sistema");
    jCheckBox5.setBounds(new Rectangle(407, 151, 191, 23));
    jCheckBox6.setText("Administrador");
    jCheckBox6.setBounds(new Rectangle(407, 176, 139, 23));
    jCheckBox7.setText("Cadastrar Empresas");
    jCheckBox7.setBounds(new Rectangle(407, 201, 174, 23));
    jCheckBox8.setText("Apagar Empresas");
    jCheckBox8.setBounds(new Rectangle(407, 226, 174, 23));
    jCheckBox9.setText("Alterar Dados Empresa");
    jCheckBox9.setBounds(new Rectangle(407, 252, 187, 23));
    jCheckBox10.setText("Administrador Geral do Sistema");
    jCheckBox10.setBounds(new Rectangle(53, 22, 198, 23));
    jCheckBox11.setText("Setar Liberação de Arquivos");
    jCheckBox11.setBounds(new Rectangle(407, 278, 187, 23));
    jButton1.setBounds(new Rectangle(282, 207, 77, 25));
    jButton1.setText("Procurar");
    jButton1.addActionListener(new CadastroADM_jButton1_actionAdapter(this));
    jTextField1.setText("");
    jTextField1.setBounds(new Rectangle(96, 210, 180, 21));
    jLabel4.setFont(new java.awt.Font("Arial", 1, 11));
    jLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel4.setText("Telefone:");
    jLabel4.setBounds(new Rectangle(25, 181, 68, 15));
    jList1.setBounds(new Rectangle(23, 242, 364, 86));
    scrol1.setBounds(23,242,364,86);
    jButton3.setBounds(new Rectangle(397, 303, 87, 25));
    jButton3.setText("Selecionar");
    jButton3.addActionListener(new CadastroADM_jButton3_actionAdapter(this));
    jLabel7.setFont(new java.awt.Font("Arial", 1, 11));
    jLabel7.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel7.setText("Empresa:");
    jLabel7.setBounds(new Rectangle(26, 213, 68, 15));
    // Disabled so the company can't be typed. It is filled only by Selecionar or, for restricted
    // logins, by the constructor.
    jTextField4.setEnabled(false);
    jTextField4.setBounds(new Rectangle(95, 103, 266, 21));
    jCheckBox8.addActionListener(new CadastroADM_jCheckBox8_actionAdapter(this));
    // The checkbox dependencies are attached as mouse listeners, so they run on mouse release.
    jCheckBox4.addMouseListener(new MouseAdapter() {
      public void mouseReleased(MouseEvent e) {
        jCheckBox4_mouseReleased(e);
      }
    });
    jCheckBox7.addMouseListener(new MouseAdapter() {
      public void mouseReleased(MouseEvent e) {
        jCheckBox7_mouseReleased(e);
      }
    });

    painel.add(jTextField6);
    painel.add(jTextField2);
    painel.add(jTextField5);
    painel.add(jFormattedTextField2);
    painel.add(jTextField7);
    painel.add(jLabel2);
    painel.add(jLabel3);
    painel.add(jLabel5);
    painel.add(jLabel8);
    painel.add(jTextField9);
    painel.add(jLabel13);
    painel.add(jCheckBox1);
    painel.add(jCheckBox2);
    painel.add(jCheckBox4);
    painel.add(jCheckBox5);
    painel.add(jCheckBox3);
    painel.add(jCheckBox6);
    painel.add(jCheckBox7);
    painel.add(jCheckBox8);
    painel.add(jCheckBox9);
    painel.add(jCheckBox10);
    painel.add(jCheckBox11);
    painel.add(jButton2);
    painel.add(jTextField1);
    painel.add(jButton1);
    painel.add(scrol1);
    painel.add(jLabel11);
    painel.add(jButton3);
    painel.add(jLabel4);
    painel.add(jLabel7);
    painel.add(jLabel6);
    painel.add(jTextField4);

    this.setContentPane(painel);
  }
  JTextField jTextField2 = new JTextField();
  JTextField jTextField5 = new JTextField();
  JTextField jTextField6 = new JTextField();
  JFormattedTextField jFormattedTextField2 = new JFormattedTextField();
  JTextField jTextField7 = new JTextField();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JLabel jLabel6 = new JLabel();
  JLabel jLabel8 = new JLabel();
  JButton jButton2 = new JButton();
  JLabel jLabel11 = new JLabel();
  JTextField jTextField9 = new JTextField();
  JLabel jLabel13 = new JLabel();
  JCheckBox jCheckBox1 = new JCheckBox();
  JCheckBox jCheckBox2 = new JCheckBox();
  JCheckBox jCheckBox3 = new JCheckBox();
  JCheckBox jCheckBox4 = new JCheckBox();
  JCheckBox jCheckBox5 = new JCheckBox();
  JCheckBox jCheckBox6 = new JCheckBox();
  JCheckBox jCheckBox7 = new JCheckBox();
  JCheckBox jCheckBox8 = new JCheckBox();
  JCheckBox jCheckBox9 = new JCheckBox();
  JCheckBox jCheckBox10 = new JCheckBox();
  JCheckBox jCheckBox11 = new JCheckBox();
  JButton jButton1 = new JButton();
  JTextField jTextField1 = new JTextField();
  JLabel jLabel4 = new JLabel();
  JList jList1 = new JList();
  JButton jButton3 = new JButton();
  JLabel jLabel7 = new JLabel();
  JTextField jTextField4 = new JTextField();

  /**
   * Packs boxes 1 to 11, in that order, into an eleven-character string with '1' for checked and
   * '0' for unchecked. For example, only boxes 1, 2 and 6 checked gives "11000100000". Hidden or
   * disabled boxes still count by their selected state.
   */
  String Restricoes(){
  String R1,R2,R3,R4,R5,R6,R7,R8,R9,R10,R11;
  if(jCheckBox1.isSelected())  R1="1";
  else R1="0";
  if(jCheckBox2.isSelected()){
   R2="1";
  }
  else R2="0";
  if(jCheckBox3.isSelected())  R3="1";
  else R3="0";
  if(jCheckBox4.isSelected())  R4="1";
  else R4="0";
  if(jCheckBox5.isSelected())  R5="1";
  else R5="0";
  if(jCheckBox6.isSelected())  R6="1";
  else R6="0";
  if(jCheckBox7.isSelected())  R7="1";
  else R7="0";
  if(jCheckBox8.isSelected())  R8="1";
  else R8="0";
  if(jCheckBox9.isSelected())  R9="1";
  else R9="0";
  if(jCheckBox10.isSelected())  R10="1";
  else R10="0";
  if(jCheckBox11.isSelected()) R11="1";
  else R11="0";
  return R1 + R2 + R3 + R4 + R5 + R6 + R7 + R8 + R9 + R10 + R11;

 }
  public void jButton2_actionPerformed(ActionEvent e) {
   // Sends login, permission string, name, RG, CPF, e-mail, phone and company in that order. Each
   // value is taken from the field beside its label: jTextField2 Login, jTextField5 Nome,
   // jTextField6 RG, jTextField7 e-Mail, jTextField9 Telefone, jTextField4 Empresa. Whatever
   // string CAB returns is shown in the red message label.
   jLabel11.setText(CAB.CadastrarUsuario(this.jTextField2.getText(),Restricoes(),this.jTextField5.getText(),this.jTextField6.getText(),this.jFormattedTextField2.getText(),this.jTextField7.getText(),this.jTextField9.getText(),this.jTextField4.getText()));
  }

  public void jTextField1_focusGained(FocusEvent e) {
  }

  public void this_windowClosing(WindowEvent e) {
	  if(desconectar && CAB != null)CAB.Desconectar();
	  
  }

  /**
   * Checking box 4 forces box 2 on and locks it. Unchecking only unlocks box 2 and leaves it
   * checked.
   */
  public void jCheckBox4_mouseReleased(MouseEvent mouseEvent) {
	if(jCheckBox4.isSelected()){
	jCheckBox2.setSelected(true);
	jCheckBox2.setEnabled(false);
	}
	else jCheckBox2.setEnabled(true);
  }

  /**
   * Checking box 7 forces boxes 1, 2 and 4 on and locks them. Unchecking unlocks them but keeps
   * them checked. Box 11 is enabled in both branches.
   */
  public void jCheckBox7_mouseReleased(MouseEvent mouseEvent) {
	if(jCheckBox7.isSelected()){
	jCheckBox1.setSelected(true);
	jCheckBox2.setSelected(true);
	jCheckBox4.setSelected(true);
	jCheckBox1.setEnabled(false);
	jCheckBox2.setEnabled(false);
	jCheckBox4.setEnabled(false);
	jCheckBox11.setEnabled(true);
	}
	else {
	jCheckBox1.setEnabled(true);
	jCheckBox2.setEnabled(true);
	jCheckBox4.setEnabled(true);
	jCheckBox11.setEnabled(true);
	}
  }

  public void jButton3_actionPerformed(ActionEvent actionEvent) {
	// Copies column 0, the company name, of the selected row into the company field. Nothing
	// happens before the first search or when no row is selected.
	if(tabela != null && tabela.getSelectedRow() >= 0)
	jTextField4.setText((String)tabela.getValueAt(tabela.getSelectedRow(), 0));
  }

  public void jCheckBox8_actionPerformed(ActionEvent actionEvent) {
  }
}
