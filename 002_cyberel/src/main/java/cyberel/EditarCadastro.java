/*
 * Builds a fixed-layout Swing window for searching, listing, editing and removing users and, when
 * any of flags 6 to 9 in InfoDados.R[IR] is set, companies too. Search and list buttons fetch
 * String[][] rows from CAB and hand them to GerarTabela, which rebuilds tabela (companies, right
 * pane) or tabela1 (users, left pane). Other buttons read a key from the selected row, column 0 of
 * tabela or column 1 of tabela1, and open editor, folder, permission or log windows with the same
 * LOGIN, SENHA and CAB. Removals need Sim in a dialog plus two ticked checkboxes, and closing the
 * window may disconnect CAB.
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
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

public class EditarCadastro extends JFrame
{
  /**
   * Connection object shared with every child window opened here; each CAB call in this class uses
   * it, and it stays null with the no-argument constructor.
   */
  ConexaoADMBeckup CAB;
  /**
   * Forwarded unchanged to each child window; in the four-argument constructor LOGIN also decides
   * IR.
   */
  String LOGIN;
  String SENHA;
  boolean[] VR;
  /**
   * Row index into InfoDados.R, InfoDados.DU and InfoDados.VEditarCadastro; stays 0 with the
   * no-argument constructor.
   */
  int IR = 0;
  /**
   * When true, closing the window calls CAB.Desconectar; the four-argument constructor clears it
   * so a connection handed in by the caller is left connected.
   */
  boolean desconectar = true;

  /**
   * Builds the window with IR 0 and no CAB, and exempts it from being blocked by application-modal
   * dialogs.
   */
  public EditarCadastro()
  {
    this.setModalExclusionType(java.awt.Dialog.
                               ModalExclusionType.APPLICATION_EXCLUDE);
    try
    {
      jbInit();
    }
    catch (Exception ex)
    {
      // A failure in jbInit is only printed, so the frame, already shown by Central, may remain
      // with some components missing.
      ex.printStackTrace();
    }

  }

  /**
   * Used when another window opens this one with credentials and a connection it already holds.
   */
  public EditarCadastro(String LOGIN, String SENHA, boolean[] VR,
                        ConexaoADMBeckup CAB)
  {
    this.desconectar = false;
    this.LOGIN = LOGIN;
    this.SENHA = SENHA;
    // Must run before jbInit, which reads InfoDados.R[IR] to choose the width and the controls;
    // computed later, the layout would follow row 0.
    IR = new Ferramentas().IRestricoes(LOGIN);
    this.VR = VR;
    try
    {
      jbInit();
      // Reached only if jbInit completes; on an exception the window gets no CAB and is not
      // registered below.
      this.CAB = CAB;
      // Records this window in the collection kept for its IR row.
      InfoDados.VEditarCadastro[IR].add(this);
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
  }

  /**
   * Copies C into the header vector and the first C.length entries of each S row into row vectors,
   * then puts a new JTable on a DefaultTableModel built from them. O 0 replaces tabela in scrol1,
   * O 1 replaces tabela1 in scrol2, and any other O builds a model that is never shown. Each S row
   * needs at least C.length entries; an empty S gives a header-only table. Example: Empresa
   * headers with two result rows give a 2 by 2 model.
   */
  private void GerarTabela(String[] C, String S[][], int O)
  {
    Vector colunas = new Vector();
    Vector linhas = new Vector();
    int N = S.length;
    int n = C.length;

    for (int i = 0; i < n; i++)
    {
      colunas.addElement(C[i]);
    }

    Vector[] L = new Vector[N];

    for (int i = 0; i < N; i++)
    {
      L[i] = new Vector();
      for (int j = 0; j < n; j++)
      {
        L[i].addElement(S[i][j]);
      }
      linhas.addElement(L[i]);
    }
    DefaultTableModel modelo = new DefaultTableModel(linhas, colunas);

    // A new table drops the old selection, so handlers that read getSelectedRow see -1 until the
    // user clicks a row again.
    if (O == 0)
    {
      tabela = new JTable(modelo);
      this.scrol1.add(tabela);
      scrol1.setViewportView(tabela);
    }
    if (O == 1)
    {
      tabela1 = new JTable(modelo);
      this.scrol2.add(tabela1);
      scrol2.setViewportView(tabela1);
    }

  }

  /**
   * Sets size and title, centers the frame on the default screen, then shows it. The clamping
   * edits only the Dimension returned by getSize, so an oversized frame keeps its size and is
   * placed as if it fit; 925 by 550 on a 1366 by 768 screen lands at (220, 109).
   */
  private void Central(int X, int Y, String N)
  {

    this.setSize(new Dimension(X, Y));
    this.setTitle(N);
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize = this.getSize();
    if (frameSize.height > screenSize.height)
    {
      frameSize.height = screenSize.height;
    }
    if (frameSize.width > screenSize.width)
    {
      frameSize.width = screenSize.width;
    }

    this.setLocation( (screenSize.width - frameSize.width) / 2,
                     (screenSize.height - frameSize.height) / 2);
    // The frame becomes visible here, before jbInit adds any component.
    this.setVisible(true);
  }

  /**
   * Lays out every component with absolute bounds on a null layout and wires each button to its
   * adapter class; whether the company side appears depends only on InfoDados.R[IR].
   */
  private void jbInit() throws Exception
  {
    //Lista Vazia
    LIX[0][0] = "";
    LIX[0][1] = "";

    //Acertos do Frame
    this.getContentPane().setLayout(null);
    this.setTitle("Gerenciador Empresa Usuário");

    this.setResizable(false);
    this.setType(java.awt.Window.Type.UTILITY);

    // The right pane scrol1 ends at x 886 and the left pane scrol2 at x 451, so the 925 width fits
    // both while 485 fits only the user side.
    if (InfoDados.R[IR][6] || InfoDados.R[IR][7] || InfoDados.R[IR][8] ||
        InfoDados.R[IR][9])
    {
      // The title passed to Central replaces the one set just above.
      Central(925, 550, "Usuarios");
    }
    else
    {
      Central(485, 550, "Usuarios");
    }

    jTextField1.setText("");
    jTextField1.setBounds(new Rectangle(472, 32, 120, 21));
    BLOG.setBounds(new Rectangle(78, 445, 302, 25));
    BLOG.setText("Gerenciador de Pastas");
    BLOG.addActionListener(new EditarCadastro_BLOG_actionAdapter(this));
    scrol2.setBounds(34, 60, 417, 340);
    scrol1.setBounds(471, 59, 415, 340);
    DCU.setBounds(new Rectangle(77, 416, 142, 25));
    DCU.setText("Alterar Dados");
    DCU.addActionListener(new EditarCadastro_DCU_actionAdapter(this));
    jList1.setBounds(new Rectangle(34, 59, 308, 267));
    jButton4.setBounds(new Rectangle(599, 29, 73, 25));
    jButton4.setText("Buscar");
    jButton4.addActionListener(new EditarCadastro_jButton4_actionAdapter(this));
    jButton5.setBounds(new Rectangle(167, 30, 73, 25));
    jButton5.setText("Buscar");
    jButton5.addActionListener(new EditarCadastro_jButton5_actionAdapter(this));
    jList2.setBounds(new Rectangle(355, 59, 308, 267));
    IDU.setBounds(new Rectangle(227, 416, 153, 25));
    IDU.setText("Remover");
    IDU.addActionListener(new EditarCadastro_IDU_actionAdapter(this));
    DCE.setBounds(new Rectangle(507, 410, 155, 25));
    DCE.setText("Alterar Dados");
    DCE.addActionListener(new EditarCadastro_DCE_actionAdapter(this));
    Listar.setBounds(new Rectangle(677, 29, 73, 25));
    Listar.setText("Listar");
    Listar.addActionListener(new EditarCadastro_Listar_actionAdapter(this));
    jButton1.setBounds(new Rectangle(665, 437, 127, 25));
    jButton1.setText("Listar Usuarios");
    jButton1.addActionListener(new EditarCadastro_jButton1_actionAdapter(this));
    jButton2.setBounds(new Rectangle(665, 409, 129, 25));
    jButton2.setText("Remover");
    jButton2.addActionListener(new EditarCadastro_jButton2_actionAdapter(this));
    this.addWindowListener(new EditarCadastro_this_windowAdapter(this));
    jCheckBox1.setBounds(new Rectangle(403, 417, 21, 23));
    jCheckBox2.setText("jCheckBox2");
    jCheckBox2.setBounds(new Rectangle(385, 417, 21, 23));
    jLabel1.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabel1.setForeground(Color.green);
    jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel1.setBounds(new Rectangle(26, 481, 459, 15));
    jCheckBox3.setText("jCheckBox2");
    jCheckBox3.setBounds(new Rectangle(798, 409, 21, 23));
    jCheckBox4.setText("jCheckBox4");
    jCheckBox4.setBounds(new Rectangle(816, 409, 21, 23));
    jButton3.setBounds(new Rectangle(508, 437, 153, 25));
    jButton3.setText("Gerenciador de Pastas");
    jButton3.addActionListener(new EditarCadastro_jButton3_actionAdapter(this));
    jButton6.setBounds(new Rectangle(508, 464, 227, 25));
    jButton6.setText("Gerenciador de Permisão de Usuarios");
    jButton6.addActionListener(new EditarCadastro_jButton6_actionAdapter(this));
    jButton7.setBounds(new Rectangle(79, 474, 301, 25));
    jButton7.setText("Gerenciador de Permisão de Usuarios");
    jButton7.addActionListener(new EditarCadastro_jButton7_actionAdapter(this));
    jButton9.setBounds(new Rectangle(739, 464, 53, 25));
    jButton9.setText("Log");
    jButton9.addActionListener(new EditarCadastro_jButton9_actionAdapter(this));

    this.getContentPane().add(scrol2);
    // Same test as the width choice; keep the two in step, or company controls fall outside a
    // narrow window or go missing from a wide one.
    if (InfoDados.R[IR][6] || InfoDados.R[IR][7] || InfoDados.R[IR][8] ||
        InfoDados.R[IR][9])
    {
      this.getContentPane().add(scrol1);
      this.getContentPane().add(jTextField1);
      this.getContentPane().add(Listar);
      this.getContentPane().add(jButton4);
      this.getContentPane().add(DCE);
      this.getContentPane().add(jButton1);
      this.getContentPane().add(jButton3);
      this.getContentPane().add(jButton2);
      this.getContentPane().add(jButton6);
      this.getContentPane().add(jCheckBox3);
      this.getContentPane().add(jCheckBox4);
      this.getContentPane().add(jButton9);
    }
    // User-side controls are added for every IR row.
    this.getContentPane().add(jTextField2);
    this.getContentPane().add(jButton5);
    this.getContentPane().add(DCU);
    this.getContentPane().add(jCheckBox1);
    this.getContentPane().add(IDU);
    this.getContentPane().add(jCheckBox2);
    this.getContentPane().add(jLabel1);
    jTextField2.setText("");
    jTextField2.setBounds(new Rectangle(39, 30, 120, 21));

  }


  /**
   * These field initializers run before either constructor body, so the components exist when
   * jbInit configures them.
   */
  JTextField jTextField1 = new JTextField();
  JTextField jTextField2 = new JTextField();
  JButton BLOG = new JButton();
  /**
   * Both stay null until the first GerarTabela call with O 0 or 1; tabela holds company rows,
   * tabela1 user rows.
   */
  JTable tabela;
  JTable tabela1;
  JScrollPane scrol1 = new JScrollPane();
  JScrollPane scrol2 = new JScrollPane();
  JButton DCU = new JButton();
  JList jList1 = new JList();
  JButton jButton4 = new JButton();
  JButton jButton5 = new JButton();
  JList jList2 = new JList();
  /**
   * Column order matters: handlers read the company key from column 0 and the user login from
   * column 1.
   */
  String[] Empresa = new String[]
      {
      "Nome", "CNPJ"};
  String[] Usuario = new String[]
      {
      "Nome", "Login"};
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
  JButton jButton3 = new JButton();
  JButton jButton6 = new JButton();
  JButton jButton7 = new JButton();
  JButton jButton9 = new JButton();

  /**
   * Searches companies by the text in jTextField1; an empty box leaves the current table
   * unchanged.
   */
  public void jButton4_actionPerformed(ActionEvent e)
  {
    String[][] AUX = null;
    if (!jTextField1.getText().equals(""))
    {
      AUX = CAB.ProcurarEmpresa(jTextField1.getText());
      GerarTabela(Empresa, AUX, 0);
    }
  }

  /**
   * Replaces tabela with every company CAB lists, discarding any earlier search result.
   */
  public void Listar_actionPerformed(ActionEvent e)
  {
    String[][] AUX = null;
    Vector V = new Vector();
    AUX = CAB.ListarEmpresas();
    GerarTabela(Empresa, AUX, 0);
  }

  /**
   * Without flags 6 to 9 the search is limited to InfoDados.DU[IR][3]. With any of them it uses
   * column 0 of the selected company row; without one it asks for a company.
   */
  public void jButton5_actionPerformed(ActionEvent e)
  {
    String[][] AUX = null;
    // An empty box does nothing, not even a message in jLabel1.
    if (!jTextField2.getText().equals(""))
    {
      if (!InfoDados.R[IR][6] && !InfoDados.R[IR][7] && !InfoDados.R[IR][8] &&
          !InfoDados.R[IR][9])
      {
        AUX = CAB.ProcurarUsuario(jTextField2.getText(), InfoDados.DU[IR][3]);
      }
      else if (tabela == null || tabela.getSelectedRow() < 0)
      {
        jLabel1.setText("Selecione uma Empresa");
        return;
      }
      else
      {
        AUX = CAB.ProcurarUsuario(jTextField2.getText(),
                                  (String) tabela.getValueAt(tabela.
            getSelectedRow(), 0));
      }

      GerarTabela(Usuario, AUX, 1);
    }
  }

  /**
   * Fills tabela1 with the users of the company whose column-0 value is in the selected tabela
   * row.
   */
  public void jButton1_actionPerformed(ActionEvent e)
  {
    String[][] AUX = null;
    Vector V = new Vector();
    AUX = CAB.ListarUsuarios( (String) tabela.getValueAt(tabela.getSelectedRow(),
        0));
    for (int i = 0; i < AUX.length; i++)
    {
      for (int j = 0; j < AUX[0].length; j++)
      {
        V.add(AUX[i][j]);
      }
    }
    GerarTabela(Usuario, AUX, 1);
  }

  /**
   * Opens EditarUsuario for the login in column 1 of the selected tabela1 row, after printing that
   * login to standard output.
   */
  public void DCU_actionPerformed(ActionEvent e)
  {
    System.out.println( (String) tabela1.getValueAt(tabela1.getSelectedRow(), 1));
    new EditarUsuario( (String) tabela1.getValueAt(tabela1.getSelectedRow(), 1),
                      LOGIN, SENHA, CAB).show();
  }

  /**
   * Uses InfoDados.DU[IR][3] instead of a selected company, so it does not depend on tabela.
   */
  public void BLOG_actionPerformed(ActionEvent e)
  {
    new GerenciadorPastas(InfoDados.DU[IR][3], LOGIN, SENHA, CAB).show();
  }

  /**
   * Called through EditarCadastro_this_windowAdapter; the null check keeps a window that never
   * received CAB from failing on close.
   */
  public void this_windowClosing(WindowEvent e)
  {
    if (desconectar && CAB != null)
    {
      CAB.Desconectar();
    }
  }

  /**
   * Removes a user only when three things agree: Sim in the dialog (index 0, while closing it
   * returns -1), a selected tabela1 row, and both jCheckBox1 and jCheckBox2 ticked. The login
   * comes from column 1 and CAB's reply text is shown in jLabel1.
   */
  public void IDU_actionPerformed(ActionEvent e)
  {
    Object[] options =
        {
        "Sim", "Não"};
    int opc = 0;
    // options[1] makes Não the default selection of the dialog.
    opc = JOptionPane.showOptionDialog(null,
                                       "O Usuario e todos seus dados serão Apagados. Voce realmente deseja remover o Usuario ?",
                                       "ATENÇÃO !!!"
                                       , JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE, null,
                                       options,
                                       options[1]);

    if (opc == 0)
    {
      if (tabela1 == null || tabela1.getSelectedRow() < 0)
      {
        jLabel1.setText("Selecione um Usuario");
      }
      else if (jCheckBox1.isSelected() & jCheckBox2.isSelected())
      {
        jLabel1.setText(CAB.RemoverUsuario( (String) tabela1.getValueAt(tabela1.
            getSelectedRow(), 1)));
      }
      else
      {
        jLabel1.setText("Para Deletar é nescessário selecionar o Dois Quadros");
      }
    }
  }

  /**
   * Company counterpart of IDU_actionPerformed: Sim, a selected tabela row and both jCheckBox3 and
   * jCheckBox4 are required before CAB.RemoverEmpresa gets the column-0 value.
   */
  public void jButton2_actionPerformed(ActionEvent e)
  {
    Object[] options =
        {
        "Sim", "Não"};
    int opc = 0;
    opc = JOptionPane.showOptionDialog(null,
                                       "Todos os Arquivos e Dados serão Apagados. Voce realmente deseja remover a Empresa ?",
                                       "ATENÇÃO !!!"
                                       , JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE, null,
                                       options,
                                       options[1]);

    if (opc == 0)
    {
      if (tabela == null || tabela.getSelectedRow() < 0)
      {
        jLabel1.setText("Selecione uma Empresa");
      }
      else if (jCheckBox3.isSelected() & jCheckBox4.isSelected())
      {
        jLabel1.setText(CAB.RemoverEmpresa( (String) tabela.getValueAt(tabela.
            getSelectedRow(), 0)));
      }
      else
      {
        jLabel1.setText("Para Deletar é nescessário selecionar o Dois Quadros");
      }
    }
  }

  /**
   * Opens EditarEmpresa for the column-0 value of the selected tabela row.
   */
  public void DCE_actionPerformed(ActionEvent e)
  {
    new EditarEmpresa( (String) tabela.getValueAt(tabela.getSelectedRow(), 0),
                      LOGIN, SENHA, CAB).show();
  }

  /**
   * Folder manager for the selected company, the company-side counterpart of BLOG.
   */
  public void jButton3_actionPerformed(ActionEvent actionEvent)
  {
    new GerenciadorPastas( (String) tabela.getValueAt(tabela.getSelectedRow(), 0),
                          LOGIN, SENHA, CAB).show();
  }

  /**
   * Permission manager for InfoDados.DU[IR][3], mirroring jButton6, which uses the selected
   * company instead.
   */
  public void jButton7_actionPerformed(ActionEvent actionEvent)
  {
    new GerenciadorUsuarioPasta(InfoDados.DU[IR][3], LOGIN, SENHA, CAB);
  }

  /**
   * Passes the column-0 value of the selected tabela row; no show call is made here.
   */
  public void jButton6_actionPerformed(ActionEvent actionEvent)
  {
    new GerenciadorUsuarioPasta( (String) tabela.getValueAt(tabela.getSelectedRow(),
                                                           0), LOGIN, SENHA, CAB);
  }

  /**
   * Opens HistOpe for the selected company; the company key goes third, after LOGIN and SENHA.
   */
  public void jButton9_actionPerformed(ActionEvent actionEvent)
  {
    new HistOpe(LOGIN, SENHA, (String) tabela.getValueAt(tabela.getSelectedRow(),
        0), CAB).show();
  }
}
