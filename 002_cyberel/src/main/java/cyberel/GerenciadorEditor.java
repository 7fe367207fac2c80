/*
 * Swing window for assigning administrators to companies and users through the ConexaoADMBeckup
 * connection held in CAB. jbInit lays out a fixed-size, null-layout frame with three tables:
 * companies in tabela, users in tabela1 and administrators in tabela2. GerarTabela rebuilds each
 * table from the String[][] that a CAB query returns. Button handlers read the selected rows, pass
 * column values to CAB, and show the returned text in a dialog or in jLabel1. Per-button adapter
 * classes route each click here, and the window adapter disconnects CAB on close unless the
 * connection was passed in.
 */
package cyberel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

public class GerenciadorEditor extends JFrame {


   /**
    * Shared by every handler; stays null when the no-argument constructor is used.
    */
   ConexaoADMBeckup CAB;
   String LOGIN;
   String SENHA;
   /**
    * Cleared only by the three-argument constructor; this_windowClosing disconnects CAB only while
    * this is still true.
    */
   boolean desconectar = true;

   /**
    * Builds the layout only; CAB, LOGIN and SENHA stay unset.
    */
   public GerenciadorEditor() {
     try {
       jbInit();
     }
     catch (Exception ex) {
       ex.printStackTrace();
     }
   }

   /**
    * Receives an existing connection, so desconectar is cleared and closing this window leaves
    * that connection open.
    */
   public GerenciadorEditor(String LOGIN,String SENHA,ConexaoADMBeckup CAB){
       this.LOGIN=LOGIN;
       this.SENHA=SENHA;
       desconectar=false;
       try {
         jbInit();
         // Assigned after jbInit, which is safe because jbInit only seeds blank tables from LIX
         // and never calls CAB.
         this.CAB=CAB;
         JTextField J1=new JTextField();
           jTextField2.setEnabled(false);
           scrol1.setEnabled(false);
           scrol2.setEnabled(false);
           DCU.setEnabled(false);
           jList1.setEnabled(false);
           jButton4.setEnabled(false);
           jButton5.setEnabled(false);
           jList2.setEnabled(false);
           DCE.setEnabled(false);
           Listar.setEnabled(false);
           jButton1.setEnabled(false);
           jButton2.setEnabled(false);

         // Adds this frame to the InfoDados.VGerenciadorEditor list at the index IRestricoes
         // returns for LOGIN.
         int I=new Ferramentas().IRestricoes(LOGIN);
         InfoDados.VGerenciadorEditor[I].add(this);




     }
     catch(Exception exception){
       exception.printStackTrace();
     }

   }

    /**
     * Turns header array C and row matrix S into a DefaultTableModel and installs it in a new
     * JTable chosen by O. Example: C = Empresa (3 names) and S = LIX (1x3) give one blank row
     * under Nome, CNPJ and Gerenciador. S must not be null.
     */
    private void GerarTabela(String []C,String [][]S,int O){
    Vector colunas=new Vector();
    Vector linhas=new Vector();
    int NL = S.length;
    int NC = C.length;
    for (int i=0;i<NC;i++){
        colunas.addElement(C[i]);
    }
    Vector []L = new Vector[NL];
    for (int i=0;i<NL;i++){
        L[i]=new Vector();
        // Reads only the first C.length cells of each row, so rows must be at least that long;
        // extra cells are dropped, as when the 3-wide LIX fills the 2-column ADMs table.
        for (int j=0;j<NC;j++){
        L[i].addElement(S[i][j]);
        }
        linhas.addElement(L[i]);
    }
    DefaultTableModel modelo = new DefaultTableModel(linhas,colunas);

    // O 0, 1 and 2 target tabela/scrol1, tabela1/scrol2 and tabela2/scrol3; any other value builds
    // the model and discards it. Each call replaces the table field, so earlier selections are
    // lost.
    if(O==0){
    tabela = new JTable(modelo);
    scrol1.add(tabela);
    scrol1.setViewportView(tabela);

    }
    if(O==1){
    tabela1 = new JTable(modelo);
    scrol2.add(tabela1);
    scrol2.setViewportView(tabela1);

    }
    if(O==2){
      tabela2 = new JTable(modelo);
      scrol3.add(tabela2);
      scrol3.setViewportView(tabela2);
      
    }

    }
   /**
    * Sizes and titles the frame, clamps it to the screen and centres it. Example: 925x740 on a
    * 1920x1080 screen is placed at ((1920-925)/2, (1080-740)/2) = (497, 170), with integer
    * division.
    */
   private void Central(int X,int Y,String N){
    setSize(new Dimension(X, Y));
    setTitle(N);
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
    // Because jbInit calls this early, the frame is shown before its components are added below.
    setVisible(true);
  }

  /**
   * Builds the whole layout and wires every button to its adapter; each table starts with one
   * blank row.
   */
  private void jbInit() throws Exception {
    // LIX's single row of empty strings is the placeholder content for all three tables.
    LIX[0][0] = "";
    LIX[0][1] = "";
    // With no layout manager, every component is placed only by its setBounds rectangle.
    getContentPane().setLayout( null );
    setType(Window.Type.UTILITY);
    setResizable(false);
    Central(925,740,"Gerenciador de Administradores");
    jTextField1.setText("");
    jTextField1.setBounds(new Rectangle(34, 30, 120, 21));
    scrol1.setBounds(34, 60, 417, 340);
    scrol2.setBounds(471, 59, 415, 340);
    scrol3.setBounds(248, 533, 423, 156);
    DCU.setBounds(new Rectangle(555, 405, 245, 25));
    DCU.setText("Alterar Para Administrador Selecionado");
    DCU.addActionListener(new GerenciadorEditor_DCU_actionAdapter(this));
    jList1.setBounds(new Rectangle(34, 59, 308, 267));
    jButton4.setBounds(new Rectangle(161, 27, 73, 25));
    jButton4.setText("Buscar");
    jButton4.addActionListener(new GerenciadorEditor_jButton4_actionAdapter(this));
    jButton5.setBounds(new Rectangle(603, 26, 73, 25));
    jButton5.setText("Buscar");
    jButton5.addActionListener(new GerenciadorEditor_jButton5_actionAdapter(this));
    jList2.setBounds(new Rectangle(355, 59, 308, 267));
    DCE.setBounds(new Rectangle(687, 564, 142, 25));
    DCE.setText("Alterar Dados");
    DCE.addActionListener(new GerenciadorEditor_DCE_actionAdapter(this));
    Listar.setBounds(new Rectangle(239, 27, 73, 25));
    Listar.setText("Listar");
    Listar.addActionListener(new GerenciadorEditor_Listar_actionAdapter(this));
    jButton1.setBounds(new Rectangle(47, 406, 131, 25));
    jButton1.setText("Listar Usuarios");
    jButton1.addActionListener(new GerenciadorEditor_jButton1_actionAdapter(this));
    jButton2.setBounds(new Rectangle(687, 591, 142, 25));
    jButton2.setText("Remover");
    jButton2.addActionListener(new GerenciadorEditor_jButton2_actionAdapter(this));
    this.addWindowListener(new GerenciadorEditor_this_windowAdapter(this));
    jLabel1.setFont(new Font("Dialog", 1, 11));
    jLabel1.setForeground(Color.green);
    jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel1.setBounds(new Rectangle(251, 470, 459, 15));
    jCheckBox3.setText("jCheckBox2");
    jCheckBox3.setBounds(new Rectangle(831, 563, 21, 23));
    jCheckBox4.setText("jCheckBox4");
    jCheckBox4.setBounds(new Rectangle(849, 563, 21, 23));
    jList3.setBounds(new Rectangle(248, 533, 423, 156));
    jTextField3.setText("");
    jTextField3.setBounds(new Rectangle(248, 504, 141, 21));
    jButton3.setBounds(new Rectangle(395, 501, 73, 25));
    jButton3.setText("Buscar");
    jButton3.addActionListener(new GerenciadorEditor_jButton3_actionAdapter(this));
    jButton6.setBounds(new Rectangle(184, 406, 241, 25));
    jButton6.setText("Alterar Para Administrador Selecionado");
    jButton6.addActionListener(new GerenciadorEditor_jButton6_actionAdapter(this));
    jButton7.setBounds(new Rectangle(48, 436, 377, 25));
    jButton7.setText("Alterar Para Administrador Selecionado Toda Empresa");
    jButton7.addActionListener(new GerenciadorEditor_jButton7_actionAdapter(this));
    jButton8.setBounds(new Rectangle(472, 501, 100, 25));
    jButton8.setText("Listar Todos");
    jButton8.addActionListener(new GerenciadorEditor_jButton8_actionAdapter(this));
    jButton9.setBounds(new Rectangle(686, 536, 142, 25));
    jButton9.setText("Criar Administrador");
    jButton9.addActionListener(new GerenciadorEditor_jButton9_actionAdapter(this));
    getContentPane().add(jTextField1);
    getContentPane().add(jButton4);
    getContentPane().add(scrol1);
    getContentPane().add(scrol2);
    getContentPane().add(scrol3);
    getContentPane().add(Listar);
    getContentPane().add(jTextField2);
    getContentPane().add(jButton5);
    getContentPane().add(jTextField3);
    getContentPane().add(jButton3);
    getContentPane().add(jButton1);
    getContentPane().add(jCheckBox3);
    getContentPane().add(jCheckBox4);
    getContentPane().add(jButton6);
    getContentPane().add(jButton7);
    getContentPane().add(jLabel1);
    getContentPane().add(DCU);
    getContentPane().add(DCE);
    getContentPane().add(jButton2);
    getContentPane().add(jButton8);
    getContentPane().add(jButton9);
    jTextField2.setText("");
    jTextField2.setBounds(new Rectangle(475, 30, 120, 21));
    GerarTabela(Empresa,LIX,0);
    GerarTabela(Usuario,LIX,1);
    GerarTabela(ADMs,LIX,2);

  }

  JTextField jTextField1 = new JTextField();
  JTextField jTextField2 = new JTextField();
  JTable tabela;
  JTable tabela1;
  JTable tabela2;
  JScrollPane scrol1 = new JScrollPane();
  JScrollPane scrol2 = new JScrollPane();
  JScrollPane scrol3 = new JScrollPane();
  JButton DCU = new JButton();
  JList jList1 = new JList();
  JButton jButton4 = new JButton();
  JButton jButton5 = new JButton();
  JList jList2 = new JList();
  /**
   * Column headers; handlers rely on column 0 being the name and column 1 being the login in the
   * user and administrator tables.
   */
  String [] Empresa = {"Nome","CNPJ","Gerenciador"};
  String [] Usuario = {"Nome","Login","Gerenciador"};
  String [] ADMs={"Nome","Login"};
  JButton DCE = new JButton();
  JButton Listar = new JButton();
  /**
   * One row of three cells, wide enough for every header array.
   */
  String [][]LIX=new String[1][3];
  JButton jButton1 = new JButton();
  JButton jButton2 = new JButton();
  JLabel jLabel1 = new JLabel();
  JCheckBox jCheckBox3 = new JCheckBox();
  JCheckBox jCheckBox4 = new JCheckBox();

  JList jList3 = new JList();
  JTextField jTextField3 = new JTextField();
  JButton jButton3 = new JButton();
  JButton jButton6 = new JButton();
  JButton jButton7 = new JButton();
  JButton jButton8 = new JButton();
  JButton jButton9 = new JButton();

  /**
   * Searches companies by the jTextField1 text; an empty field does nothing and leaves the table
   * unchanged.
   */
  public void jButton4_actionPerformed(ActionEvent e) {
      String [][] AUX = null;
     if(!jTextField1.getText().equals("")){
       AUX = CAB.ProcurarEmpresa(jTextField1.getText());
       GerarTabela(Empresa,AUX,0);
     }


  }

  /**
   * Replaces the company table with every company CAB lists.
   */
  public void Listar_actionPerformed(ActionEvent e) {
    String [][] AUX = null;
    Vector V=new Vector();
    AUX = CAB.ListarEmpresas();
    GerarTabela(Empresa,AUX,0);
  }

  /**
   * Searches users by the jTextField2 text within the company named in column 0 of the selected
   * company row, so a company must be selected first.
   */
  public void jButton5_actionPerformed(ActionEvent e) {
    String [][] AUX = null;
    if(!jTextField2.getText().equals("")){
      AUX = CAB.ProcurarUsuario(jTextField2.getText(),(String)tabela.getValueAt(tabela.getSelectedRow(),0));
      GerarTabela(Usuario,AUX,1);
    }

  }

  /**
   * Lists the users of the company in the selected company row into the user table.
   */
  public void jButton1_actionPerformed(ActionEvent e) {
    String [][] AUX = null;
    Vector V=new Vector();
    AUX = CAB.ListarUsuarios((String)tabela.getValueAt(tabela.getSelectedRow(), 0));
    for(int i=0 ;i<AUX.length;i++){
      for(int j=0;j<AUX[0].length;j++){
        V.add(AUX[i][j]);
      }
    }
    
    GerarTabela(Usuario,AUX,1);
  }

  /**
   * For each selected user row, assigns that user's login (column 1) to the selected
   * administrator's login and shows one dialog per row; three selected users give three dialogs.
   */
  public void DCU_actionPerformed(ActionEvent e) {
    int N[]=tabela1.getSelectedRows();
    for(int i=0;i<N.length;i++){
      JOptionPane.showMessageDialog(null,CAB.AlterarAdministradorUsuario((String)tabela1.getValueAt(N[i],1),(String)tabela2.getValueAt(tabela2.getSelectedRow(),1)));
    }
  }

  /**
   * The two conditions together mean only frames that opened their own connection close it.
   */
  public void this_windowClosing(WindowEvent e) {
      if(desconectar && CAB!=null){
    CAB.Desconectar();}
  }

  public void DCE_actionPerformed(ActionEvent e) {
    
  }

  /**
   * Removes the user whose login is in column 1 of the selected administrator row and shows CAB's
   * reply in jLabel1.
   */
  public void jButton2_actionPerformed(ActionEvent e) {
      // Non-short-circuit &; both boxes must be ticked for removal to run.
      if(jCheckBox3.isSelected() & jCheckBox4.isSelected()){
          jLabel1.setText(CAB.RemoverUsuario((String) tabela2.getValueAt( tabela2.getSelectedRow() , 1 )));
          // Unticking both means every further removal has to be confirmed again.
          jCheckBox3.setSelected(false);
          jCheckBox4.setSelected(false);
          }
      else{
          // Shown whenever either box is unticked; nothing is removed.
          jLabel1.setText("Para Deletar é nescessário selecionar o Dois Quadros");
      }
  }

  /**
   * Searches administrators by the jTextField3 text into tabela2, passing even an empty string to
   * CAB.
   */
  public void jButton3_actionPerformed(ActionEvent actionEvent) {
      String [][] AUX = null;
      AUX=CAB.ProcurarAdministrador(jTextField3.getText());
      GerarTabela(ADMs,AUX,2);
  }

  /**
   * Gives every selected company the administrator selected in tabela2; CAB's replies are not
   * shown.
   */
  public void jButton6_actionPerformed(ActionEvent actionEvent) {
      int N[] = tabela.getSelectedRows();
      // The selection test ends the loop at once when no administrator is selected, so nothing is
      // changed.
      for(int i=0;i<N.length && tabela2.getSelectedRow()>=0;i++){
      CAB.AlterarAdministradorEmpresa((String)tabela.getValueAt(N[i],0),(String)tabela2.getValueAt(tabela2.getSelectedRow(),1));
      }
  }

  /**
   * Returns early unless both a company and an administrator are selected, then makes two calls in
   * order: first the company assignment, then AlterarAdministradorTotal, whose reply is shown.
   */
  public void jButton7_actionPerformed(ActionEvent actionEvent) {
      if(tabela.getSelectedRow()<0 || tabela2.getSelectedRow()<0) return;
      CAB.AlterarAdministradorEmpresa((String)tabela.getValueAt(tabela.getSelectedRow(),0),(String)tabela2.getValueAt(tabela2.getSelectedRow(),1));
      JOptionPane.showMessageDialog(null,CAB.AlterarAdministradorTotal((String)tabela.getValueAt(tabela.getSelectedRow(),0),(String)tabela2.getValueAt(tabela2.getSelectedRow(),1)));
  }

  public void MUNI_actionPerformed(ActionEvent actionEvent) {
  }

  public void jButton9_actionPerformed(ActionEvent actionEvent) {
      
  }

  /**
   * Replaces the administrator table with every administrator CAB lists.
   */
  public void jButton8_actionPerformed(ActionEvent actionEvent) {
      String [][] AUX = null;
      AUX=CAB.ListarAdministradores();
      GerarTabela(ADMs,AUX,2);

  }
}
