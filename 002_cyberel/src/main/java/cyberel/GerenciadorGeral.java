/*
 * Shows a fixed-layout window with two tables, companies on the left and users on the right,
 * filled through a ConexaoADMBeckup connection. Each button handler asks the connection for rows,
 * and GerarTabela rebuilds the matching table from them. User queries and the edit, folder and
 * removal actions read the row currently selected in one of the tables, so a row must be chosen
 * first. Which edit, removal and folder controls appear depends on the VR flags given at
 * construction, and a removal also needs both confirmation checkboxes on its side ticked. Closing
 * the window disconnects only when the frame owns its connection.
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
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

public class GerenciadorGeral extends JFrame {
    ConexaoADMBeckup CAB;
    String LOGIN;
    String SENHA;
    /**
     * Permission flags read by index in jbInit: 0 shows the schedule button, 3 both edit buttons,
     * 7 the removal buttons with their checkboxes, 8 the folder button. The array needs at least
     * nine entries.
     */
    boolean[] VR;
    /**
     * Stays true only for the no-argument constructor, and decides in this_windowClosing whether
     * closing the window also disconnects CAB.
     */
    boolean desconectar = true;

    /**
     * Builds the interface with no credentials, flags or connection; any exception from jbInit is
     * printed, not thrown.
     */
    public GerenciadorGeral() {
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Keeps the caller's credentials, flags and connection, and clears desconectar so the
     * connection passed in stays open when this window closes.
     */
    public GerenciadorGeral(String LOGIN,String SENHA,boolean[] VR,ConexaoADMBeckup CAB) {
        this.LOGIN=LOGIN;
        this.SENHA=SENHA;
        this.VR=VR;
        desconectar=false;
        try {
            jbInit();
            // CAB is set only after jbInit, which works because building the interface never
            // touches the connection; only the handlers use it.
            this.CAB = CAB;
            JTextField TMS = new JTextField();
            // Ferramentas.IRestricoes turns the login into an index that picks which
            // InfoDados.VGerenciadorGeral collection records this open window.
            int I = new Ferramentas().IRestricoes(LOGIN);
            InfoDados.VGerenciadorGeral[I].add(this);
        } catch(Exception exception) {
            exception.printStackTrace();
       }
     }
    /**
     * Rebuilds one table from header C and row matrix S: O of 0 targets the company table, 1 the
     * user table, and any other value builds nothing. Each call creates a new JTable, so the
     * previous selection is lost. Every row of S must hold at least C.length entries. An empty S
     * yields a table with headers only, and a null S throws at S.length. Example: C
     * {"Nome","CNPJ"} with three two-entry rows gives a 3x2 table.
     */
    private void GerarTabela(String[] C,String[][] S,int O) {
        Vector colunas = new Vector();
        Vector linhas = new Vector();
        int N = S.length;
        int n = C.length;
        for(int i=0;i<n;i++) {
            colunas.addElement(C[i]);
        }
        Vector[] L = new Vector[N];
        for(int i=0;i<N;i++) {
            L[i] = new Vector();
            for(int j=0;j<n;j++) {
                L[i].addElement(S[i][j]);
            }
            linhas.addElement(L[i]);
        }
        DefaultTableModel modelo = new DefaultTableModel(linhas,colunas);
        if(O==0) {
            tabela = new JTable(modelo);
            scrol1.add(tabela);
            // setViewportView makes the new table the visible scroll content in place of the old
            // one.
            scrol1.setViewportView(tabela);
        }
        if(O==1) {
            tabela1 = new JTable(modelo);
            scrol2.add(tabela1);
            scrol2.setViewportView(tabela1);
        }
    }
    /**
     * Sizes, titles and centres the frame, then shows it. The position is computed from a size
     * clamped to the screen, so it stays non-negative. Example: 925x550 on a 1920x1080 screen
     * lands at (497, 265).
     */
    private void Central(int X,int Y,String N) {
        setSize(new Dimension(X,Y));
        setTitle(N);
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = getSize();
        if (frameSize.height > screenSize.height) {
            frameSize.height = screenSize.height;
        }
        if(frameSize.width > screenSize.width) {
            frameSize.width = screenSize.width;
        }
        setLocation((screenSize.width - frameSize.width) / 2,(screenSize.height - frameSize.height) / 2);
        setVisible(true);
    }

    private void jbInit() throws Exception {
        // One row of two empty strings serves as starting data, so both tables show a blank row
        // until the first query.
        LIX[0][0]="";
        LIX[0][1]="";
        // With a null layout, each component is placed only by the setBounds calls below.
        this.getContentPane().setLayout(null);
        this.setType(java.awt.Window.Type.UTILITY);
        this.setResizable(false);
        // Central already makes the frame visible here, before the components below are added.
        Central(925,550,"Usuarios");
        jTextField1.setText("");
        jTextField1.setBounds(new Rectangle(34, 30, 120, 21));
        BLOG.setBounds(new Rectangle(679, 435, 152, 25));
        BLOG.setText("Gerenciador de Pastas");
        BLOG.addActionListener(new GerenciadorGeral_BLOG_actionAdapter(this));
        scrol1.setBounds(34, 60, 417, 340);
        scrol2.setBounds(471, 59, 415, 340);
        DCU.setBounds(new Rectangle(528, 406, 142, 25));
        DCU.setText("Alterar Dados");
        DCU.addActionListener(new GerenciadorGeral_DCU_actionAdapter(this));
        MUNI.setBounds(new Rectangle(529, 436, 142, 25));
        MUNI.setText("Alterar Horario");
        jList1.setBounds(new Rectangle(34, 59, 308, 267));
        jButton4.setBounds(new Rectangle(161, 27, 73, 25));
        jButton4.setText("Buscar");
        jButton4.addActionListener(new GerenciadorGeral_jButton4_actionAdapter(this));
        jButton5.setBounds(new Rectangle(603, 26, 73, 25));
        jButton5.setText("Buscar");
        jButton5.addActionListener(new GerenciadorGeral_jButton5_actionAdapter(this));
        jList2.setBounds(new Rectangle(355, 59, 308, 267));
        IDU.setBounds(new Rectangle(678, 406, 153, 25));
        IDU.setText("Remover");
        IDU.addActionListener(new GerenciadorGeral_IDU_actionAdapter(this));
        DCE.setBounds(new Rectangle(89, 409, 142, 25));
        DCE.setText("Alterar Dados");
        DCE.addActionListener(new GerenciadorGeral_DCE_actionAdapter(this));
        Listar.setBounds(new Rectangle(239, 27, 73, 25));
        Listar.setText("Listar");
        Listar.addActionListener(new GerenciadorGeral_Listar_actionAdapter(this));
        jButton1.setBounds(new Rectangle(169, 445, 131, 25));
        jButton1.setText("Listar Usuarios");
        jButton1.addActionListener(new GerenciadorGeral_jButton1_actionAdapter(this));
        jButton2.setBounds(new Rectangle(242, 408, 134, 25));
        jButton2.setText("Remover");
        jButton2.addActionListener(new GerenciadorGeral_jButton2_actionAdapter(this));
        this.addWindowListener(new GerenciadorGeral_this_windowAdapter(this));

        jCheckBox1.setBounds(new Rectangle(854, 407, 21, 23));
        jCheckBox2.setText("jCheckBox2");
        jCheckBox2.setBounds(new Rectangle(836, 407, 21, 23));
        jLabel1.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabel1.setForeground(Color.green);
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setBounds(new Rectangle(251, 477, 459, 15));
        jCheckBox3.setText("jCheckBox2");
        jCheckBox3.setBounds(new Rectangle(380, 408, 21, 23));
        jCheckBox4.setText("jCheckBox4");
        jCheckBox4.setBounds(new Rectangle(398, 408, 21, 23));
            this.getContentPane().add(jTextField1, null);
            this.getContentPane().add(jButton4, null);
            this.getContentPane().add(scrol1, null);
            this.getContentPane().add(scrol2, null);
            this.getContentPane().add(Listar, null);

      // Controls gated by VR are never added, so users without that flag cannot click them or
      // reach their handlers.
      if(VR[3])
            this.getContentPane().add(DCU, null);
            if(VR[7])
            this.getContentPane().add(IDU, null);
            if(VR[8])
            this.getContentPane().add(BLOG, null);
            if(VR[0])
            this.getContentPane().add(MUNI, null);
            if(VR[3])
            this.getContentPane().add(DCE, null);
            this.getContentPane().add(jButton1, null);
            this.getContentPane().add(jTextField2, null);
            this.getContentPane().add(jButton5, null);
            if(VR[7])
            this.getContentPane().add(jButton2,null);
            if(VR[7])
            this.getContentPane().add(jCheckBox2, null);
            if(VR[7])
            this.getContentPane().add(jCheckBox1, null);

            if(VR[7])
            this.getContentPane().add(jCheckBox3, null);
            if(VR[7])
            this.getContentPane().add(jCheckBox4, null);
            this.getContentPane().add(jLabel1, null);
        jTextField2.setText("");
        jTextField2.setBounds(new Rectangle(475, 30, 120, 21));
        // Both tables start from the blank LIX row under their own headers.
        GerarTabela(Empresa,LIX,0);
        GerarTabela(Usuario,LIX,1);
      // Adding a component this container already holds removes it and adds it again, so this
      // second pass changes only stacking order, not which controls appear.
      if(VR[3])
            this.getContentPane().add(DCU, null);
          if(VR[7])
            this.getContentPane().add(IDU, null);
            if(VR[8])
            this.getContentPane().add(BLOG, null);
            if(VR[0])
            this.getContentPane().add(MUNI, null);
            if(VR[3])
            this.getContentPane().add(DCE, null);
            this.getContentPane().add(jButton1, null);
            this.getContentPane().add(jTextField2, null);
            this.getContentPane().add(jButton5, null);
            if(VR[7])
            this.getContentPane().add(jButton2,null);
            if(VR[7])
            this.getContentPane().add(jCheckBox2, null);
            if(VR[7])
            this.getContentPane().add(jCheckBox1, null);

            if(VR[7])
            this.getContentPane().add(jCheckBox3, null);
            if(VR[7])
            this.getContentPane().add(jCheckBox4, null);


    }
  JTextField jTextField1 = new JTextField();
  JTextField jTextField2 = new JTextField();
  JButton BLOG = new JButton();
  /**
   * Null until jbInit's GerarTabela calls; after that, each refresh replaces them with new tables.
   */
  JTable tabela;
  JTable tabela1;
  JButton MUNI = new JButton();
  JScrollPane scrol1 = new JScrollPane();
  JScrollPane scrol2 = new JScrollPane();
  JButton DCU = new JButton();
  JList jList1 = new JList();
  JButton jButton4 = new JButton();
  JButton jButton5 = new JButton();
  JList jList2 = new JList();
  /**
   * Headers: the company name in column 0 is what user queries and company edit and removal read,
   * and the login in column 1 is what user edit, folders and removal read.
   */
  String[] Empresa = {"Nome","CNPJ"};
  String[] Usuario = {"Nome","Login"};
  JButton IDU = new JButton();
  JButton DCE = new JButton();
  JButton Listar = new JButton();
  String[][] LIX = new String[1][2];
  JButton jButton1 = new JButton();
  JButton jButton2 = new JButton();
    JCheckBox jCheckBox1 = new JCheckBox();
    JCheckBox jCheckBox2 = new JCheckBox();
    JLabel jLabel1 = new JLabel();
    JCheckBox jCheckBox3 = new JCheckBox();
    JCheckBox jCheckBox4 = new JCheckBox();

    /**
     * Searches companies by the left text field; an empty field leaves the table unchanged.
     */
    public void jButton4_actionPerformed(ActionEvent e) {
    String[][] AUX = null;
    if(!jTextField1.getText().equals("")) {
    AUX = CAB.ProcurarEmpresa(jTextField1.getText());
    GerarTabela(Empresa,AUX,0);
    }
    }

    /**
     * Replaces the left table with the rows returned by CAB.ListarEmpresas.
     */
    public void Listar_actionPerformed(ActionEvent e) {
    String[][] AUX = null;
    Vector V = new Vector();
    AUX = CAB.ListarEmpresas();
    GerarTabela(Empresa,AUX,0);
    }

    /**
     * Searches users matching the right text field within the company in column 0 of the selected
     * left row. A company must therefore be selected first, and empty text does nothing.
     */
    public void jButton5_actionPerformed(ActionEvent e) {
    String[][] AUX = null;
    if(!jTextField2.getText().equals("")) {
    AUX = CAB.ProcurarUsuario(jTextField2.getText(),(String)tabela.getValueAt(tabela.getSelectedRow(), 0));
    GerarTabela(Usuario,AUX,1);
    }
    }

    /**
     * Fills the right table with the users of the company in column 0 of the selected left row.
     */
    public void jButton1_actionPerformed(ActionEvent e) {
    String[][] AUX = null;
    Vector V = new Vector();
    AUX = CAB.ListarUsuarios((String)tabela.getValueAt(tabela.getSelectedRow(), 0));
    for(int i = 0; i<AUX.length; i++) {
    for (int j= 0; j<AUX[0].length; j++) {
    V.add(AUX[i][j]);
    }
    }
   GerarTabela(Usuario,AUX,1);
}

  /**
   * Opens the user editor for the login in column 1 of the selected user row, passing on this
   * window's credentials and connection.
   */
  public void DCU_actionPerformed(ActionEvent e) {
    new EditarUsuario((String)tabela1.getValueAt(tabela1.getSelectedRow(), 1),LOGIN,SENHA,CAB).show();
    }

    /**
     * Opens the folder manager for the login in column 1 of the selected user row, with this
     * window's credentials and connection.
     */
    public void BLOG_actionPerformed(ActionEvent e) {
    new GerenciadorPastas((String)tabela1.getValueAt(tabela1.getSelectedRow(), 1),LOGIN,SENHA,CAB).show();
    }

    /**
     * Disconnects only a connection this frame owns. After the four-argument constructor
     * desconectar is false, and the connection stays open for the caller.
     */
    public void this_windowClosing(WindowEvent e) {
   if(desconectar && CAB != null)
   CAB.Desconectar();
    }

    /**
     * Removal needs both checkboxes; the non-short-circuit & reads both but gives the same result
     * as &&. The text returned by RemoverUsuario goes to the status label, and the boxes are
     * cleared so each later removal needs a fresh double tick.
     */
    public void IDU_actionPerformed(ActionEvent e) {
          if(jCheckBox1.isSelected() & jCheckBox2.isSelected()) {
      jLabel1.setText(CAB.RemoverUsuario((String)tabela1.getValueAt(tabela1.getSelectedRow(),1)));
          jCheckBox1.setSelected(false);
          jCheckBox2.setSelected(false);
          }
          else jLabel1.setText("Para Deletar é nescessário selecionar o Dois Quadros");
    }

    /**
     * Same double confirmation as IDU, here with checkboxes 3 and 4, removing the company named in
     * column 0 of the selected left row.
     */
    public void jButton2_actionPerformed(ActionEvent e) {
          if(jCheckBox3.isSelected() & jCheckBox4.isSelected()) {
      jLabel1.setText(CAB.RemoverEmpresa((String)tabela.getValueAt(tabela.getSelectedRow(),0)));
      jCheckBox3.setSelected(false);
      jCheckBox4.setSelected(false);
          }
          else jLabel1.setText("Para Deletar é nescessário selecionar o Dois Quadros");
    }

    /**
     * Opens the company editor for the name in column 0 of the selected company row.
     */
    public void DCE_actionPerformed(ActionEvent e) {
        new EditarEmpresa((String)tabela.getValueAt(tabela.getSelectedRow(),0),LOGIN,SENHA,CAB).show();
    }

}
