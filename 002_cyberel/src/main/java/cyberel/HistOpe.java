/*
 * Window that lists a company's operation history for a date range and can show one entry's
 * description. Dates are typed into masked dd/MM/yyyy fields and converted by Data(String) to
 * yyyy-MM-dd. They are sent to CAB.HistoricoOpe, or to HistoricoOpeBusca together with the search
 * text. GerarTabela turns the returned rows into the JTable shown in the scroll pane. The detail
 * button reads the selected row of that table, so it needs an earlier search.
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
import java.util.Date;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.DefaultFormatterFactory;

public class HistOpe extends JFrame {
  String Login=new String();
  String Senha=new String();
  String Empresa=new String();
  ConexaoADMBeckup CAB;
  Vector V=new Vector();
  JTable tabela;
  JScrollPane scroll=new JScrollPane();
  JPanel J=new JPanel();

  /**
   * Builds a DefaultTableModel from column names C and rows S and puts a new JTable in the scroll
   * pane, dropping the old table and its selection. Each row of S needs at least C.length entries,
   * or an ArrayIndexOutOfBoundsException is thrown; extra entries are ignored. For example, 6
   * names and 3 rows give a 3 by 6 model.
   */
  private void GerarTabela(String[] C,String[][] S) {
    Vector colunas=new Vector();
    Vector linhas=new Vector();
    int N=S.length;
    int n=C.length;
    for(int i=0;i < n;i++) {
      colunas.addElement(C[i]);
    }
    Vector[] L=new Vector[N];
    for(int i=0;i < N;i++) {
      L[i]=new Vector();
      for(int j=0;j < n;j++) {
        L[i].addElement(S[i][j]);
      }
      linhas.addElement(L[i]);
    }
    //Model
    DefaultTableModel modelo=new DefaultTableModel(linhas,colunas);
    //Tabela Final
    tabela=new JTable(modelo);
    scroll.add(tabela);
    scroll.setViewportView(tabela);
  }

  /**
   * Centres the frame, first clamping its size to the screen so the offsets never go negative. An
   * 800x630 frame on a 1280x1024 screen lands at (240, 197).
   */
  void Centro() {
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize = this.getSize();
    if (frameSize.height > screenSize.height) {
      frameSize.height = screenSize.height;
    }
    if (frameSize.width > screenSize.width) {
      frameSize.width = screenSize.width;
    }
    this.setLocation( (screenSize.width - frameSize.width) / 2,
                     (screenSize.height - frameSize.height) / 2);
  }

  /**
   * Only CAB and Empresa are stored. The login is used only to pick the InfoDados.VHistOpe slot
   * this window is added to, after its components are built.
   */
  public HistOpe(String Login,String Senha,String Empresa,ConexaoADMBeckup CAB) {
    this.CAB=CAB;
    this.Empresa=Empresa;
    try {
      jbInit();
    }catch(Exception exception) {
      exception.printStackTrace();
    }
    int I=new Ferramentas().IRestricoes(Login);
    InfoDados.VHistOpe[I].add(this);
  }
  /**
   * Places every component with absolute bounds on a null-layout panel. setSize must run before
   * Centro, because Centro centres using the current size.
   */
  private void jbInit() throws Exception {
    J.setLayout(null);
    J.setBackground(Color.white);
    this.setType(Window.Type.UTILITY);
    this.setResizable(false);
    this.setSize(new Dimension(800, 630));
    this.setTitle("Historico");
    Centro();
    jFormattedTextField1.setBounds(new Rectangle(125, 52, 69, 22));
    jFormattedTextField2.setBounds(new Rectangle(125, 78, 69, 22));
    jLabel1.setFont(new Font("Times New Roman", 1, 15));
    jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel1.setText("Data Final:");
    jLabel1.setBounds(new Rectangle(33, 81, 89, 15));
    jLabel2.setFont(new java.awt.Font("Times New Roman", 1, 15));
    jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel2.setText("Data Inicial:");
    jLabel2.setBounds(new Rectangle(25, 55, 97, 15));
    jButton1.setBounds(new Rectangle(482, 133, 117, 33));
    jButton1.setText("Pesquisar");
    jButton1.addActionListener(new HistOpe_jButton1_actionAdapter(this));
    // The scroll pane is recreated around jList1 before it is added to the panel, so the one from
    // the field initializer is never shown. GerarTabela later replaces the list with the table as
    // the viewport view.
    scroll=new JScrollPane(jList1);
    scroll.setBounds(new Rectangle(32, 176, 730, 408));
    jTextField1.setBounds(new Rectangle(121, 139, 346, 23));
    jButton2.setBounds(new Rectangle(33, 129, 84, 34));
    jButton2.setText("Procurar");
    jButton2.addActionListener(new HistOpe_jButton2_actionAdapter(this));
    jList1.addMouseListener(new HistOpe_jList1_mouseAdapter(this));
    jButton1.setFont(new Font("Times New Roman", 0, 12));
    jButton1.setForeground(Color.blue);
    jButton1.setBorder(null);
    jButton1.setDebugGraphicsOptions(-1);
    jButton1.setContentAreaFilled(false);
    jButton1.setHorizontalAlignment(SwingConstants.LEFT);
    // This text replaces the earlier Pesquisar, so the button reads Gerar Histórico.
    jButton1.setText("Gerar Histórico");
    jButton2.setFont(new Font("Times New Roman", 0, 12));
    jButton2.setForeground(Color.blue);
    jButton2.setBorder(null);
    jButton2.setDebugGraphicsOptions(-1);
    jButton2.setContentAreaFilled(false);
    jButton2.setHorizontalAlignment(SwingConstants.LEFT);
    jButton2.setText("Procurar");
    jButton3.setFont(new Font("Times New Roman", 0, 12));
    jButton3.setForeground(Color.blue);
    jButton3.setBorder(null);
    jButton3.setDebugGraphicsOptions(-1);
    jButton3.setContentAreaFilled(false);
    jButton3.setHorizontalAlignment(SwingConstants.LEFT);
    jButton3.setText("Detalhe");
    jButton1.setIcon(new ImageIcon(getClass().getResource("ok.png")));
    jButton2.setIcon(new ImageIcon(getClass().getResource("procurarB.png")));
    jButton3.setIcon(new ImageIcon(getClass().getResource("comentar.png")));
    jButton3.setBounds(new Rectangle(602, 132, 124, 34));
    jButton3.addActionListener(new HistOpe_jButton3_actionAdapter(this));
    J.add(scroll);
    J.add(jTextField1);
    J.add(jButton2);
    J.add(jButton1);
    J.add(jLabel2);
    J.add(jFormattedTextField1);
    J.add(jFormattedTextField2);
    J.add(jLabel1);
    J.add(jButton3);
    this.setContentPane(J);
    jList1.setBounds(new Rectangle(32, 206, 442, 118));//REGULAR
    BG.add(jRadioButton2);
    // Under this mask an untouched field reads "  /  /    ". The search handlers compare against
    // that string to detect a blank end date.
    jFormattedTextField1.setFormatterFactory(new DefaultFormatterFactory(new
        javax.swing.text.MaskFormatter("##/##/####")));
    jFormattedTextField2.setFormatterFactory(new DefaultFormatterFactory(new
        javax.swing.text.MaskFormatter("##/##/####")));
    // Starts the start-date field with today's date as ddMMyyyy digits from Data().
    jFormattedTextField1.setText(Data());
  }

  JFormattedTextField jFormattedTextField1 = new JFormattedTextField();
  JFormattedTextField jFormattedTextField2 = new JFormattedTextField();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JRadioButton jRadioButton2 = new JRadioButton();
  JButton jButton1 = new JButton();
  ButtonGroup BG = new ButtonGroup();
  JList jList1 = new JList();
  JTextField jTextField1 = new JTextField();
  JButton jButton2 = new JButton();
  JButton jButton3 = new JButton();

  /**
   * Searches from the start date to the end date; when the end field is still the blank mask, the
   * start date is used for both. For example, start 01/03/2004 with a blank end sends 2004-03-01
   * twice. Every result cell is printed, and each row must carry the six columns named below.
   */
  public void jButton1_actionPerformed(ActionEvent e) {
    String DataF=jFormattedTextField2.getText();
    String DataI = Data(jFormattedTextField1.getText());
    if(DataF.equals("  /  /    ")) {
      DataF=DataI;
    }
    else {
      DataF = Data(jFormattedTextField2.getText());
    }
    String[][] R =CAB.HistoricoOpe(Empresa,DataI,DataF);
    for(int i=0;i < R.length;i++) {
      for(int j=0;j < R[i].length;j++) {
        System.out.println(R[i][j]);
      }
    }
    String[] M = {
        "Ação", "Usuário", "Descrição", "Data", "Login", "Empresa"};
    GerarTabela(M,R);
  }

  //28/05/2004 => 2004-05-28
  String Data(String D) {
    // Picks characters by fixed position, so D must be at least 10 characters laid out as
    // dd/MM/yyyy, and the slashes at positions 2 and 5 are skipped. A shorter string throws
    // ArrayIndexOutOfBoundsException.
    char[] DC=D.toCharArray();char[] DI=new char[10];
    DI[0]=DC[6];
    DI[1]=DC[7];
    DI[2]=DC[8];
    DI[3]=DC[9];
    DI[4]='-';
    DI[5]=DC[3];
    DI[6]=DC[4];
    DI[7]='-';
    DI[8]=DC[0];
    DI[9]=DC[1];
    D=String.valueOf(DI);
    return D;
  }

  /**
   * Builds today's date as ddMMyyyy digits with no separators from the deprecated Date getters;
   * getMonth counts from zero, hence the increment. For 5 March 2004: year 104 becomes 2004, month
   * 2 becomes 03, day 5 becomes 05, giving 05032004.
   */
  String Data() {
    Date date=new Date();
    int D=date.getDate();
    int M=date.getMonth();
    int A=date.getYear();
    A=2000 + (A - 100);
    M++;
    //ajustando o ano para 4 digitos (getYear conta a partir de 1900)
    String AN=String.valueOf(A);
    String ME;
    if(M < 10) {ME="0" + String.valueOf(M);}
    else {ME=String.valueOf(M);}
    String DI;
    if(D < 10) {DI="0" + String.valueOf(D);}
    else {DI=String.valueOf(D);}
    return DI+ME+AN;
  }

  /**
   * Uses the same date handling as the history button but filters with HistoricoOpeBusca. It runs
   * only when the search text is non-empty; otherwise the table stays as it was.
   */
  public void jButton2_actionPerformed(ActionEvent actionEvent) {
    if(!jTextField1.getText().equals("")) {
      String DataF=jFormattedTextField2.getText();
      String DataI = Data(jFormattedTextField1.getText());
      if(DataF.equals("  /  /    ")) {
        DataF=DataI;
      }
      else {
        DataF = Data(jFormattedTextField2.getText());
      }
      String[] M = {
          "Ação", "Usuário", "Descrição", "Data", "Login", "Empresa"};
      String[][] V = CAB.HistoricoOpeBusca(Empresa,DataI,DataF,jTextField1.getText()
                                           );
      GerarTabela(M,
                  V);
    }
  }

  /**
   * Left empty: releases reach here through HistOpe_jList1_mouseAdapter and do nothing.
   */
  public void jList1_mouseReleased(MouseEvent mouseEvent) {
  }

  public void jButton3_actionPerformed(ActionEvent actionEvent) {
    // This needs a table from an earlier search and a selected row. Without them nothing
    // is shown. Column 2 is Descrição.
    if(tabela == null || tabela.getSelectedRow() < 0) {
      return;
    }
    String D=(String)tabela.getValueAt(tabela.getSelectedRow(),2);
    System.out.println(D);
    // Opens a Listagem window holding the description text; show() is the deprecated form of
    // setVisible(true).
    new Listagem(D).show();
  }

}
