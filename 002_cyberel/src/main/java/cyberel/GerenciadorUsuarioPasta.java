/*
 * Runs a Swing window for granting folders to users and revoking them, for one company, with all
 * data fetched through the CAB connection. The company folder tree loads into AUX and shows in
 * jList1. Users load into USU and show in jList2. The chosen user's folders load into AUXU and
 * show in jList3. Grant and removal results go to jList4. Raiz and RaizU are path stacks whose
 * last element is the folder being shown, so double-clicks push and the Voltar buttons pop. List
 * selection indices are used directly as row indices into AUX, USU and AUXU, so each array must be
 * the one the list last displayed.
 */
package cyberel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class GerenciadorUsuarioPasta extends JFrame {

  /**
   * Set only by the four-argument constructor; the no-argument constructor leaves it null, which
   * is why the window-closing handler tests for null.
   */
  ConexaoADMBeckup CAB;
  
  /**
   * Builds and shows the layout only, with no data loaded; desconectar stays true.
   */
  public GerenciadorUsuarioPasta() {
    try {
      jbInit();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  String[] LOG = {"Unidade", "Pasta", "Tipo"};
  String[][] LIX = new String[1][3];
  JScrollPane scrol1;
  JScrollPane scrol2;
  JScrollPane scrol3;
  JScrollPane scrol4;
  JButton jButton2 = new JButton();
  JTextField jTextField1 = new JTextField();
  ButtonGroup buttonGroup1 = new ButtonGroup();
  JLabel jLabel3 = new JLabel();
  JList jList1 = new JList();
  /**
   * The first element is the root "\\"; each later element is the full path of one level deeper,
   * built from the element before it.
   */
  Vector Raiz = new Vector();
  /**
   * Same stack as Raiz, but for the user tree in jList3. It is reset to the root each time a user
   * is double-clicked in jList2.
   */
  Vector RaizU = new Vector();
  JButton jButton3 = new JButton();
  JButton jButton4 = new JButton();
  JButton jButton5 = new JButton();
  /**
   * Column 1 is the name shown and appended to paths, and column 2 is sent as the parent path when
   * granting. A row 0 whose column 0 is "::Ultimo Nivel::" means there is no deeper level.
   */
  String[][] AUX;
  /**
   * Column 0 is both the displayed name and the path segment; columns 0 and 1 are passed to
   * RemoverAssuntoUsuario.
   */
  String[][] AUXU;
  JButton jButton6 = new JButton();
  JButton jButton7 = new JButton();
  JButton jButton8 = new JButton();
  JLabel jLabel1 = new JLabel();
  String Empresa;
  JList jList2 = new JList();
  JButton jButton1 = new JButton();
  JLabel jLabel2 = new JLabel();
  JTextField jTextField2 = new JTextField();
  JButton jButton9 = new JButton();
  /**
   * Column 0 is shown in jList2, and column 1 is the login passed to every CAB call for that user.
   */
  String[][] USU;
  JList jList3 = new JList();
  JButton jButton10 = new JButton();
  JList jList4 = new JList();
  /**
   * Holds the login of the user last double-clicked in jList2. The user-tree navigation and the
   * removal handler read it, so a user must be picked first.
   */
  String LoginSelecionado;
  /**
   * Only the four-argument constructor clears this, so closing that window never disconnects the
   * CAB it was given.
   */
  boolean desconectar = true;
  
  /**
   * The window registers itself in InfoDados.VGerenciadorUsuarioPasta at the index returned by
   * IRestricoes(LOGIN). This happens outside the try block, so it runs even if the first listing
   * throws.
   */
  public GerenciadorUsuarioPasta(String Empresa, String LOGIN, String SENHA,ConexaoADMBeckup CAB) {
   desconectar = false;
   try {
      jbInit();
      this.CAB = CAB;
      this.Empresa = Empresa;
      // The root must be pushed before ListarDir, which reads its path from Raiz.lastElement().
      Raiz.add("\\");
      AUX = CAB.ListarDir(Empresa, (String) Raiz.lastElement());
      Listar();
      }
    catch (Exception exception) {
      exception.printStackTrace();
      }
   int I = new Ferramentas().IRestricoes(LOGIN);
   InfoDados.VGerenciadorUsuarioPasta[I].add(this);
  }

  private void jbInit() throws Exception {
    // With a null layout, each component appears only where its setBounds places it.
    getContentPane().setLayout(null);
    getContentPane().setBackground(Color.GRAY);
    setType(Window.Type.UTILITY);
    setResizable(false);
   // Central makes the frame visible here, before the constructor has assigned CAB, Empresa or any
   // list data.
   Central(745, 800,  "Gerenciador de Pastas");
   LIX[0][0] = "";
   LIX[0][1] = "";
   LIX[0][2] = "";

   jButton2.setBounds(new Rectangle(323, 319, 277, 25));
   jButton2.setText("Cadastrar Assunto Novo");
   jButton2.addActionListener(new GerenciadorUsuarioPasta_jButton2_actionAdapter(this));
   jTextField1.setText("");
   jTextField1.setBounds(new Rectangle(74, 28, 222, 21));
   jLabel3.setForeground(Color.red);
   jLabel3.setText("");
   jLabel3.setBounds(new Rectangle(47, 723, 334, 15));
   jList1.setBounds(new Rectangle(37, 81, 560, 206));
   jList1.addMouseListener(new GerenciadorUsuarioPasta_jList1_mouseAdapter(this));
   // Each list is wrapped in a scroll pane, and only the scroll panes are added to the content
   // pane, so their bounds decide on-screen placement.
   scrol1 = new JScrollPane(jList1);
   scrol2 = new JScrollPane(jList2);
   scrol3 = new JScrollPane(jList3);
   scrol4 = new JScrollPane(jList4);
   scrol1.setBounds(new Rectangle(40, 82, 356, 402));
   scrol2.setBounds(new Rectangle(425, 82, 272, 287));
   scrol3.setBounds(new Rectangle(425, 462, 272, 287));
   scrol4.setBounds(new Rectangle(40, 504, 356, 115));
   this.addWindowListener(new GerenciadorUsuarioPasta_this_windowAdapter(this));
   jButton3.setBounds(new Rectangle(114, 53, 104, 25));
   jButton3.setText("Listar Todos");
   jButton3.addActionListener(new GerenciadorUsuarioPasta_jButton3_actionAdapter(this));
   jButton4.setBounds(new Rectangle(222, 52, 71, 25));
   jButton4.setText("Buscar");
   jButton4.addActionListener(new GerenciadorUsuarioPasta_jButton4_actionAdapter(this));
   jButton5.setBounds(new Rectangle(42, 54, 69, 25));
   jButton5.setText("Voltar");
   jButton5.addActionListener(new GerenciadorUsuarioPasta_jButton5_actionAdapter(this));
   jButton6.setBounds(new Rectangle(73, 632, 277, 25));
   jButton6.setText("Liberar Assunto Selecionado");
   jButton6.addActionListener(new GerenciadorUsuarioPasta_jButton6_actionAdapter(this));
   jButton7.setBounds(new Rectangle(73, 660, 276, 25));
   jButton7.setText("Liberar Assunto e SubAssunto Selecionado");
   jButton7.addActionListener(new GerenciadorUsuarioPasta_jButton7_actionAdapter(this));
   jButton8.setBounds(new Rectangle(73, 688, 276, 25));
   jButton8.setText("Remover Assunto Selecionado");
   jButton8.addActionListener(new GerenciadorUsuarioPasta_jButton8_actionAdapter(this));
   jLabel1.setFont(new Font("Dialog", 1, 12));
   jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
   jLabel1.setText("Busca:");
   jLabel1.setBounds(new Rectangle(8, 29, 66, 15));
   jList2.setBounds(new Rectangle(325, 81, 275, 287));
   jList2.addMouseListener(new GerenciadorUsuarioPasta_jList2_mouseAdapter(this));
   jButton1.setBounds(new Rectangle(620, 52, 71, 25));
   jButton1.setText("Buscar");
   jButton1.addActionListener(new GerenciadorUsuarioPasta_jButton1_actionAdapter(this));
   jLabel2.setFont(new Font("Dialog", 1, 12));
   jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
   jLabel2.setText("Busca:");
   jLabel2.setBounds(new Rectangle(407, 28, 66, 15));
   jTextField2.setBounds(new Rectangle(473, 27, 222, 21));
   jButton9.setBounds(new Rectangle(512, 53, 104, 25));
   jButton9.setText("Listar Todos");
   jButton9.addActionListener(new GerenciadorUsuarioPasta_jButton9_actionAdapter(this));
   jList3.setBounds(new Rectangle(327, 462, 272, 281));
   jList3.addMouseListener(new GerenciadorUsuarioPasta_jList3_mouseAdapter(this));
   jButton10.setBounds(new Rectangle(425, 431, 79, 25));
   jButton10.setText("Voltar");
   jButton10.addActionListener(new GerenciadorUsuarioPasta_jButton10_actionAdapter(this));
   jList4.setBounds(new Rectangle(40, 504, 356, 115));
    getContentPane().add(jButton5, null);
    getContentPane().add(jTextField1, null);
    getContentPane().add(jLabel1, null);
    getContentPane().add(jButton3, null);
    getContentPane().add(jButton4, null);
    getContentPane().add(jButton9, null);
    getContentPane().add(jButton1, null);
    getContentPane().add(jLabel3, null);
    getContentPane().add(scrol2, null);
    getContentPane().add(scrol1, null);
    getContentPane().add(scrol3, null);
    getContentPane().add(jButton10, null);
    getContentPane().add(jLabel2, null);
    getContentPane().add(jTextField2, null);
    getContentPane().add(jButton6, null);
    getContentPane().add(jButton7, null);
    getContentPane().add(jButton8, null);
    getContentPane().add(scrol4, null);
  }
 
  /**
   * The clamps act on the copy that getSize returns, so they change only the centring, not the
   * window's size. For example, 745x800 on a 1366x768 screen is placed at (310, 0) and keeps its
   * 800 height.
   */
  private void Central(int X, int Y, String N) {
    setSize(new Dimension(X, Y));
    setTitle(N);
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize = this.getSize();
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
 * Shows column 1 of every AUX row. An AUX with no rows throws at AUX[0]. The marker row disables
 * jList1 so it cannot be double-clicked deeper. jButton2 is enabled only at the root.
 */
void Listar(){
  Vector V = new Vector();
  for(int i = 0;i<AUX.length;i++)
    V.add(AUX[i][1]);
 jList1.setListData(V);
  if(AUX[0][0].equals("::Ultimo Nivel::"))
    jList1.setEnabled(false);
  else jList1.setEnabled(true);
  if(((String)Raiz.lastElement()).equals("\\"))
    jButton2.setEnabled(true);
    else jButton2.setEnabled(false);
  }

/**
 * Mirrors Listar for jList3 using column 0. It toggles the same jButton2, but from RaizU, so
 * whichever tree was listed last decides that button's state.
 */
void ListarDirUsuario(){
  Vector V = new Vector();
  for(int i = 0;i<AUXU.length;i++)
    V.add(AUXU[i][0]);
 jList3.setListData(V);
  if(AUXU[0][0].equals("::Ultimo Nivel::"))
    jList3.setEnabled(false);
  else jList3.setEnabled(true);
  if(((String)RaizU.lastElement()).equals("\\"))
    jButton2.setEnabled(true);
    else jButton2.setEnabled(false);
  }


// RR holds pairs: a String header followed by a String[] of its answers
void ListarRespostas(Vector RR){
   // Reads the pairs in order; for example, [h1, {a,b}, h2, {c}] gives n=2 and the list h1, a, b,
   // h2, c. With integer division, an odd trailing element is never read.
   Vector R = new Vector();
   int n = RR.size()/2;
   String[] RS;
   int k =0;
   for(int i =0;i<n;i++){
     R.add((String)RR.elementAt(k));
     k++;
     RS = (String[])RR.elementAt(k);
     k++;
     for(int j = 0;j<RS.length;j++)
        R.add(RS[j]);
        }
       jList4.setListData(R);
   }



  public void jButton1_actionPerformed(ActionEvent e) {
   USU = CAB.ProcurarUsuario(jTextField2.getText(),Empresa);
   ListaUsuarios();
  }

  public void jButton2_actionPerformed(ActionEvent e) {
  }

  /**
   * Disconnects only in the no-argument case, where desconectar is still true and CAB has been
   * set.
   */
  public void this_windowClosing(WindowEvent e) {
    if(desconectar && CAB != null)
      CAB.Desconectar();

  }

  public void jButton3_actionPerformed(ActionEvent actionEvent) {
    // Relists the current folder and drops any filter applied by the Buscar button.
    AUX = CAB.ListarDir(Empresa, (String) Raiz.lastElement());
    Listar();
  }

  public void jButton4_actionPerformed(ActionEvent actionEvent) {
     // Filters the current folder by the text in jTextField1, keeping the Raiz position unchanged.
     AUX = CAB.ProcurarDir(Empresa,(String) Raiz.lastElement(),jTextField1.getText());
    Listar();
 }

  public void jList1_mousePressed(MouseEvent mouseEvent) {
    if(mouseEvent.getClickCount() == 2){
    // At the root no separator is added: "\\" plus "Docs" gives "\\Docs", and the next level then
    // gives "\\Docs\\Notas".
    if(((String) Raiz.lastElement()).equals("\\"))
      Raiz.add((String) Raiz.lastElement() + AUX[jList1.getSelectedIndex()][1]);
    else Raiz.add((String) Raiz.lastElement() + "\\" + AUX[jList1.getSelectedIndex()][1]);
    AUX = CAB.ListarDir(Empresa, (String) Raiz.lastElement());
    Listar();
    }
  }

  public void jButton5_actionPerformed(ActionEvent actionEvent) {
    int n = Raiz.size();
    // A size of 1 means only the root is left, so the press does nothing there.
    if(n > 1){
     Raiz.removeElementAt(n-1);
     AUX = CAB.ListarDir(Empresa, (String) Raiz.lastElement());
     Listar();
     }

 }

public void jButton9_actionPerformed(ActionEvent actionEvent) {
  USU = CAB.ListarUsuarios(Empresa);
  ListaUsuarios();
 }

void ListaUsuarios(){
Vector AU = new Vector();
for(int i = 0;i<USU.length;i++)
  AU.add(USU[i][0]);
  jList2.setListData(AU);
  }

public void jButton10_actionPerformed(ActionEvent actionEvent) {
  int n = RaizU.size();
  if(n > 1){
   RaizU.removeElementAt(n-1);
   // This uses the user whose entries were opened from jList2.
   AUXU = CAB.ListarDirUsuario(LoginSelecionado,Empresa, (String) RaizU.lastElement());
   ListarDirUsuario();
   }
}

public void jList3_mousePressed(MouseEvent mouseEvent) {
  if(mouseEvent.getClickCount() == 2){
  // Builds the path the same way as jList1_mousePressed, but from column 0 of AUXU.
  if(((String) RaizU.lastElement()).equals("\\"))
    RaizU.add((String) RaizU.lastElement() + AUXU[jList3.getSelectedIndex()][0]);
  else RaizU.add((String) RaizU.lastElement() + "\\" + AUXU[jList3.getSelectedIndex()][0]);
  AUXU = CAB.ListarDirUsuario(LoginSelecionado,Empresa, (String) RaizU.lastElement());
  ListarDirUsuario();
  }

}

/**
 * Double-clicking a user resets RaizU to the root, lists that user's root folders, and then stores
 * the login for the later user-tree calls.
 */
public void jList2_mousePressed(MouseEvent mouseEvent) {
  if(mouseEvent.getClickCount() == 2){
    RaizU.removeAllElements();
    RaizU.add("\\");
     System.out.println(USU[jList2.getSelectedIndex()][1]);
    AUXU = CAB.ListarDirUsuario(USU[jList2.getSelectedIndex()][1],Empresa, (String) RaizU.lastElement());
    ListarDirUsuario();
    LoginSelecionado = USU[jList2.getSelectedIndex()][1];
    }

  }

public void jButton6_actionPerformed(ActionEvent actionEvent) {
  Object[] options = { "Sim", "Não" };
  // Index 0 is "Sim" and "Não" is preselected; closing the dialog returns -1, which is treated as
  // a refusal.
  int opc = JOptionPane.showOptionDialog(null,
    "Sera liberada somente as pastas selecionadas para seus devidos usuarios selecionados, Deseja continuar ?", "ATENÇÃO !!!", 
    JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, 
    null, options, options[1]);
  if(opc == 0){
   int [] AL = jList1.getSelectedIndices();//Lista de assuntos
   int [] UL = jList2.getSelectedIndices();//Lista de usuarios
   Vector RR = new Vector();
   // Makes one call for each selected user and folder, grouped by user: 2 users and 3 folders make
   // 6 calls and 6 rows in jList4.
   for(int i = 0;i<UL.length;i++)
     for(int j =0;j<AL.length;j++){
      System.out.println(USU[UL[i]][1]);
      System.out.println(AUX[AL[j]][1]);
      System.out.println(AUX[AL[j]][2]);
      RR.add(CAB.CadastrarAssuntoUsario(USU[UL[i]][1],Empresa,AUX[AL[j]][2],AUX[AL[j]][1]));
     }
     jList4.setListData(RR);

    }

}

public void jButton7_actionPerformed(ActionEvent actionEvent) {
  Object[] options = { "Sim", "Não" };
  // Asks the same confirmation as jButton6, but this action also grants each folder's subfolders.
  int opc = JOptionPane.showOptionDialog(null,
    "Sera liberada as pastas selecionadas e suas SUBPASTAS para seus devidos usuarios selecionados, Deseja continuar ?", "ATENÇÃO !!!", 
    JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, 
    null, options, options[1]);
  if(opc == 0){
    int [] AL = jList1.getSelectedIndices();//Lista de assuntos
    int [] UL = jList2.getSelectedIndices();//Lista de usuarios
    Vector RR = new Vector();
    for(int i = 0;i<UL.length;i++)
      for(int j =0;j<AL.length;j++){
       System.out.println(USU[UL[i]][1]);
       System.out.println(AUX[AL[j]][2]+"\\"+AUX[AL[j]][1]);
       RR.add(CAB.CadastrarAssuntoUsario(USU[UL[i]][1],Empresa,AUX[AL[j]][2],AUX[AL[j]][1]));
       // The subfolder path joins column 2 and column 1 with "\\". Each user and folder pair adds
       // two entries, which ListarRespostas reads as a header followed by a String[].
       RR.add(CAB.CadastrarSubAssuntoUsario(USU[UL[i]][1],Empresa,AUX[AL[j]][2]+"\\"+AUX[AL[j]][1]));
      }
    ListarRespostas(RR);
    }
  }

  /**
   * Removes each selected jList3 entry for LoginSelecionado with no confirmation dialog, then
   * shows one result per entry in jList4.
   */
  public void jButton8_actionPerformed(ActionEvent actionEvent) {
    Vector RR = new Vector();
    int [] P;
     P = jList3.getSelectedIndices();
     for(int i = 0;i<P.length;i++){
      RR.add(CAB.RemoverAssuntoUsuario(LoginSelecionado,AUXU[P[i]][0],AUXU[P[i]][1]));
     }

  jList4.setListData(RR);
  }
}
