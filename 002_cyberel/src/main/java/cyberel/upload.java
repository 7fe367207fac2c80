/*
 * Swing window that lets a user walk a server-side tree of subjects for one company, gather local
 * files into a table by drag-and-drop or a file picker, annotate each file, and queue the files
 * for transfer. Each full constructor builds the widgets through jbInit, then obtains or receives
 * a ConexaoADMBeckup. It lists the current level into AUX, reorders it with OrdenarDir and shows
 * it with Listar, and every later navigation repeats that fetch, order and list sequence. Raiz and
 * RaizN are parallel path stacks, ARQ holds the gathered file rows, and ARQV is their array form
 * that the table, the edit fields and the sending code index by row. Files can be added and sent
 * only where the first listing row is the "::Ultimo Nivel::" marker.
 */
package cyberel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;

public class upload extends JFrame
{
  /**
   * Array form of ARQ, indexed by table row; the columns used here are 1 file name, 4 note, 5
   * revision and 8 description, with the text "null" standing for an empty field. Rebuilt by
   * AtualizarTabela and set to null when the last file is removed.
   */
  String[][] ARQV;
  /**
   * Rows chosen for sending by VerificaExistencia; they are the same array objects as the matching
   * ARQV rows, not copies.
   */
  String[][] ARQUP;
  String LOGIN;
  String SENHA;
  /**
   * Path stack built from column 0 of the entered listing rows, kept the same length as Raiz so
   * both can be popped at the same index.
   */
  Vector       RaizN = new Vector();
  /**
   * Last name shown in jLabel1; Listar updates it from RaizN and falls back to it when RaizN's
   * last part comes back as "null". It is also copied into column 7 of dropped file rows and
   * passed to ArvArq.Abrir.
   */
  String       Local = new String();
  Ferramentas    F      = new Ferramentas();
  /**
   * True only when this window opened its own connection successfully; the close handler calls
   * Fechar only in that case.
   */
  boolean CABCON = false;
  JPanel painel = new JPanel();
  
  /**
   * Whether every file needs a description before sending, as reported by CAB.ObrigadoDescrisao
   * and checked in VerificaPendencias.
   */
  boolean FD = false;
  //Ordem
  int ordemDIR = 2;
  //Menu do Indice
  int I;
  /**
   * Submenu of the popup built by MenuIndice and shown on right click in jList1; its three items
   * set ordemDIR to 0, 1 or 2 in pop_actionPerformed.
   */
  JMenu menuOrdenarDIR =new JMenu("Ordenar por");
  JMenuItem menuNomeCreDIR =new JMenuItem("Ordem Crescente");
  JMenuItem menuNomeDecDIR =new JMenuItem("Ordem Decrescente");
  JMenuItem menuNomeOriDIR =new JMenuItem("Ordem Original");
  JPopupMenu popDIR;
  
  /**
   * Cleared by the constructors that receive an existing ConexaoADMBeckup, so Fechar neither
   * disconnects nor disposes in that case.
   */
  boolean desconectar = true;
  
  /**
   * Builds the widgets only: no connection, listing or popup menu is set up, so CAB and AUX stay
   * null.
   */
  public upload()
  {
    jbInit();
  }

  public upload(String Empresa, String LOGIN, String SENHA ,Vector Raiz)
  {
    try
    {
      jbInit();
      CAB = new ConexaoADMBeckup();
      MenuIndice();
      if(CAB.Conectar(LOGIN,SENHA))
      {
      CABCON = true;
      FD = CAB.ObrigadoDescrisao(Empresa);  
      I = F.IRestricoes(LOGIN);
      this.LOGIN=LOGIN;
      this.SENHA=SENHA;
      this.Empresa=Empresa;
      // The given Raiz is used as it stands; RaizN gets a root entry for each Raiz entry.
      this.Raiz=Raiz;
      RaizN.add("\\");
      while(RaizN.size()<Raiz.size()) RaizN.add("\\");
      // Lists the deepest level of the given path; with the default ordemDIR of 2, OrdenarDir
      // reverses that listing before Listar shows it.
      AUX = CAB.ListarDir(Empresa,(String) Raiz.lastElement());
      this.OrdenarDir();
      Listar();  
      }
    }
    catch(Exception e)
    {
     e.printStackTrace();
    }
  }
  
  /**
   * Shares a caller's connection and path stacks. Raiz and RaizN are taken by reference, so
   * navigation here moves the caller's vectors too. desconectar is cleared first, so this window
   * never drops the shared connection.
   */
  public upload(String Empresa, String LOGIN, String SENHA ,Vector Raiz,Vector RaizN,String Local,ConexaoADMBeckup CAB)
  {
    try
    {  
      desconectar = false;
      jbInit();
      MenuIndice();
      this.CAB = CAB;
      FD = CAB.ObrigadoDescrisao(Empresa);
      this.LOGIN=LOGIN;
      this.SENHA=SENHA;
      this.Empresa=Empresa;
      this.Raiz=Raiz;
      this.RaizN=RaizN;
      this.Local=Local;
      AUX = CAB.ListarDir(Empresa,(String) Raiz.lastElement());
      this.OrdenarDir();
      Listar();
      I = F.IRestricoes(LOGIN);
      // Registration comes last, so a failure earlier in the constructor leaves the window
      // unregistered.
      InfoDados.Vupload[I].add(this);
    }
    catch(Exception e)
    {
     e.printStackTrace();
    }
  }
  
  /**
   * Shares a caller's connection but starts a fresh path at the root "\\". Like the previous
   * constructor, it never disconnects and it registers itself in InfoDados.Vupload.
   */
  public upload(String Empresa, String LOGIN, String SENHA ,ConexaoADMBeckup CAB)
  {
    try
    {
      desconectar = false;
      jbInit();
      MenuIndice();
      this.CAB =CAB;
      FD = CAB.ObrigadoDescrisao(Empresa);
      this.LOGIN=LOGIN;
      this.SENHA=SENHA;
      this.Empresa=Empresa;
      Raiz.add("\\");
      RaizN.add("\\");
      AUX = CAB.ListarDir(Empresa,(String) Raiz.lastElement());
      this.OrdenarDir();
      Listar();
      I = F.IRestricoes(LOGIN);
      InfoDados.Vupload[I].add(this);
    }
    catch(Exception e)
    {
     e.printStackTrace();
    }
  }
  
  public upload(String Empresa, String LOGIN, String SENHA)
  {
    try
    {
      jbInit();
      MenuIndice();
      CAB = new ConexaoADMBeckup();
      if(CAB.Conectar(LOGIN,SENHA))
      {
       // CABCON becomes true as soon as the connection succeeds. The
       // window-closing handler calls Fechar only when it is set.
       CABCON = true;
       FD = CAB.ObrigadoDescrisao(Empresa);
       this.LOGIN=LOGIN;
       this.SENHA=SENHA;
       this.Empresa=Empresa;
       Raiz.add("\\");
       RaizN.add("\\");
       AUX = CAB.ListarDir(Empresa,(String) Raiz.lastElement());
       this.OrdenarDir();
       Listar();
      }
    }
    catch(Exception e)
    {
     e.printStackTrace();
     // A failure after a successful connect closes the connection and disposes the window through
     // Fechar; a failure before connecting leaves the already visible window as it is.
     if(CABCON)
     {
      Fechar();
     }
    }
  }

//SAIR
  void Fechar()
  {
   // Only windows that own their connection disconnect and dispose here. With desconectar false
   // this does nothing, and the frame keeps the JFrame default of hiding on close.
   if(desconectar)
   {  
    CAB.Desconectar();
    this.dispose();
   }
  }
//MenuIndice  
  public void MenuIndice()
{
  // The menu items are fields, so calling this a second time would add them and their listeners
  // again; each constructor calls it once.
  popDIR = new JPopupMenu();
  menuOrdenarDIR.add(menuNomeCreDIR);
  menuOrdenarDIR.add(menuNomeDecDIR);
  menuOrdenarDIR.add(menuNomeOriDIR);

  popDIR.add(menuOrdenarDIR );

  // Each item gets its own adapter, and all three forward to pop_actionPerformed, which tells them
  // apart by event source.
  menuNomeCreDIR.addActionListener(new upload_pop_actionAdapter(this));
  menuNomeDecDIR.addActionListener(new upload_pop_actionAdapter(this));
  menuNomeOriDIR.addActionListener(new upload_pop_actionAdapter(this));
}


//OPERACOES do MENU
  public void pop_actionPerformed(ActionEvent evento)
  {
  if(evento.getSource()==menuNomeDecDIR)
   {
   ordemDIR=1;
   this.OrdenarDir();
   Listar();
   }

   if(evento.getSource()==menuNomeCreDIR)
   {
    ordemDIR=0;
    this.OrdenarDir(); 
    Listar();
   }

   if(evento.getSource()==menuNomeOriDIR)
   {
   ordemDIR=2;
   // The sorts rearrange AUX in place, so the original order can only be had by fetching the level
   // again; OrdenarDir then reverses that fresh listing because ordemDIR is 2.
   AUX = CAB.ListarDir(Empresa,(String) Raiz.lastElement()) ;
   this.OrdenarDir();
   Listar();
}
}
  
  
  //Organiza em ordem 0 crescente, 1 decrescente, ou 2 original.
  void OrdenarDir()
  {
    // Sorts rows by the display name in column 1 using String.compareTo, which is case-sensitive,
    // so "Zeta" comes before "alfa".
    if(ordemDIR==0)
   {
    // Compares every i with every j and swaps whole rows when row i's name is smaller, which
    // leaves the rows ascending. Example with names B, A: i=0, j=1 does not swap; i=1, j=0 finds
    // A<B and swaps, giving A, B.
    for(int i=0;i<AUX.length;i++)
      for(int j=0;j<AUX.length;j++)
        if(AUX[i][1].compareTo(AUX[j][1])<0)
          for(int k=0;k<AUX[i].length;k++)
          {
           // Rows are swapped cell by cell up to row i's length, so all rows are expected to have
           // the same length.
           String aux=AUX[j][k];
           AUX[j][k]=AUX[i][k];
           AUX[i][k]=aux;
          }
    }
    if(ordemDIR==1)
   {
    // The same pass with the comparison turned round, giving descending names.
    for(int i=0;i<AUX.length;i++)
      for(int j=0;j<AUX.length;j++)
        if(AUX[i][1].compareTo(AUX[j][1])>0)
          for(int k=0;k<AUX[i].length;k++)
          {
           String aux=AUX[j][k];
           AUX[j][k]=AUX[i][k];
           AUX[i][k]=aux;
          }
    }
    //Ordem original 
    if(ordemDIR==2)
    {
	// Reverses the rows in place by swapping i with its mirror AUX.length-1-i for the upper half
	// only. Example: with 5 rows the bound is 2, so i runs over 4 and 3, swapping 4 with 0 and 3
	// with 1 and leaving row 2. With 0 rows the loop does not run.
	for(int i=AUX.length-1;i>(AUX.length-1)/2;i--)
    for(int k=0;k<AUX[i].length;k++)
    {
     String aux=AUX[i][k];
     AUX[i][k]=AUX[AUX.length-1-i][k];
     AUX[AUX.length-1-i][k]=aux;
    }
    }
  }
  
  
  //Listar Dir
  void Listar()
 {
 // Fills jList1 from column 1 in AUX order. ImagensDir and the click handlers look rows up by list
 // index, so AUX must not be reordered without calling Listar again.
 Vector V = new Vector();
 for(int i=0;i<AUX.length;i++)
 V.add(AUX[i][1]);
   jList1.setListData(V);
   // AUX needs at least one row. When the first row is the last-level marker, the list is
   // disabled: no folder can be entered, and files may be added.
   if(AUX[0][0].equals("::Ultimo Nivel::")) {jList1.setEnabled(false);}else{jList1.setEnabled(true);}
   // The back button is off at the root "\\".
   if(((String) Raiz.lastElement()).equals("\\"))jButton1.setEnabled(false);
   
   else jButton1.setEnabled(true);
   String R =(String) Raiz.lastElement();

   // Long paths keep their last 42 characters behind "..". Example: a 50-character path shows
   // characters 8 to 49, 44 characters in all.
   if(R.length()>42)
   {
    R = R.substring(R.length()-42,R.length());
    R = ".."+R;
   }

   jLabel3.setText(R);
    // Below the root, the title is the last part of the RaizN entry as F.RetornaUltimoString
    // returns it. When that is the text "null", the previous Local is shown and Local stays
    // unchanged. At the root the company name is shown.
    if(Raiz.size()>1)
    {
     // Writes the same value to standard output on every listing.
     System.out.println(F.RetornaUltimoString((String) RaizN.lastElement()));
     if(F.RetornaUltimoString((String) RaizN.lastElement()).equals("null"))
       jLabel1.setText(F.RetornaUltimoString(Local));
     else
     {
      Local = F.RetornaUltimoString((String) RaizN.lastElement());
      jLabel1.setText(Local);
     }
    }
    else
    {
     jLabel1.setText(Empresa);
    }  
  }
  
 /**
  * Sizes, titles and centres the frame, then shows it. getSize returns a copy, so clamping to the
  * screen changes only the computed position. Example: a 750-pixel frame on a 700-pixel screen is
  * placed at x 0 and stays 750 wide.
  */
 private void Central(int X,int Y,String N)
  {
    setSize(new Dimension(X,Y));
    setTitle(N);
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize = this.getSize();
    if (frameSize.height > screenSize.height)
      frameSize.height = screenSize.height;
    if (frameSize.width > screenSize.width)
      frameSize.width = screenSize.width;
    this.setLocation((screenSize.width - frameSize.width) / 2,
                (screenSize.height - frameSize.height) / 2);
    setVisible(true);
  }

  
  private void jbInit()
  {  
    // The frame becomes visible here, before any of the components below are added.
    Central(750,610,"Upload");
    revtext = new JLabel();
    revtext.setBounds(new Rectangle(320, 54, 51, 14));
    revtext.setForeground(Color.blue);
    revtext.setText("Revisão");
    revtext.setFont(new java.awt.Font("Times New Roman", 0, 12));
    // Null layout: each component is placed by the absolute bounds set on it, in a frame that
    // cannot be resized.
    painel.setLayout(null);
    
    jList1.setBounds(new Rectangle(27, 79, 177, 286));
    Desc.setBounds(new Rectangle(27, 79, 177, 286));
    // With the automatic checkbox on, every key release copies the whole description into column 8
    // of each selected row and rebuilds ARQ from ARQV, keeping both in step as the user types.
    Desc.addKeyListener(new KeyAdapter(){public void keyReleased(KeyEvent e)
    {
     if(incauto.isSelected())
     { 
      int []l = tabela.getSelectedRows();
      for(int i=0;i<l.length;i++)
        {
         ARQV[l[i]][8]= Desc.getText();
        }
      ARQ = new Ferramentas().AtualizarVetor(ARQV);
     }
     }});
    jList1.addMouseListener(new upload_jList1_mouseAdapter(this));
    //Imagens no Menu
    jList1.setCellRenderer(new ImagensDir());
    // jList2 is the drop placeholder shown in scrol1 until files exist; jButton7 puts it back when
    // the last file is removed.
    String[] INI={"Solte o Arquivo","Aqui"};
    jList2.setListData(INI);
    jList2.addMouseMotionListener(new upload_jList2_mouseMotionAdapter(this));
    
    
    
    scrol2 = new JScrollPane(jList1);

    scrol1 = new JScrollPane(tabela);

    scrol3 = new JScrollPane(jTextArea1);

    scrol4 = new JScrollPane(Desc);
    scrol4.setBorder(BorderFactory.createEtchedBorder());



    scrol3.setBounds(27,474,603,102);

    scrol2.setBounds(new Rectangle(27, 79, 250, 386));

    scrol1.setBounds(new Rectangle(280, 79, 450, 230));

    scrol4.setBounds(new Rectangle(280, 340, 450, 126));
    scrol1.addMouseMotionListener(new upload_scrol1_mouseMotionAdapter(this));
    // Drop targets go on the scroll pane, the placeholder and the table, so a drop is caught
    // whichever one is under the pointer; each accepts only copies.
    scrol1.setDropTarget(new DropTarget(scrol1,DnDConstants.ACTION_COPY,new DropTargetHandler()));
    jList2.setDropTarget(new DropTarget(jList2,DnDConstants.ACTION_COPY,new DropTargetHandler()));
    tabela.setDropTarget(new DropTarget(tabela,DnDConstants.ACTION_COPY,new DropTargetHandler()));
    tabela.addMouseListener(new upload_tabela_mouseAdapter(this));
    tabela.addKeyListener(new upload_tabela_keyAdapter(this));
    // Replaces the table given to the scroll pane's constructor with the placeholder list.
    scrol1.setViewportView(jList2);
    jList1.setBorder(null);
    jList2.setBorder(null);
    scrol1.setBorder(null);
    scrol2.setBorder(null);
    scrol3.setBorder(null);
    scrol1.setBackground(Color.white);
    scrol2.setBackground(Color.white);
    scrol3.setBackground(Color.white);
    scrol1.setOpaque(true);
    scrol3.setOpaque(true);
    jList1.setBackground(Color.white);
    jList2.setBackground(Color.white);
    jList2.setFont(new Font("Times New Roman", Font.BOLD | Font.ITALIC, 25));
    
    
    
    jButton1.setBounds(new Rectangle(26, 43, 35, 35));
    jButton1.addActionListener(new upload_jButton1_actionAdapter(this));
    jButton1.setBorder(null);
    jButton1.setHorizontalAlignment(SwingConstants.LEFT);
    jButton1.setText("");
    jButton1.setFont(new java.awt.Font("Times New Roman", 0, 12));
    jButton1.setForeground(Color.blue);
    jButton1.setBackground(Color.white);
    jButton1.setContentAreaFilled(false);
    jButton1.setToolTipText("Voltar ao assunto anterior");
    
    
    
    
    jButton2.setBounds(new Rectangle(602, 43, 90, 35));
    jButton2.addActionListener(new upload_jButton2_actionAdapter(this));
    jButton2.setBorder(null);
    jButton2.setHorizontalAlignment(SwingConstants.LEFT);
    jButton2.setText("Comentar");
    jButton2.setFont(new java.awt.Font("Times New Roman", 0, 12));
    jButton2.setForeground(Color.blue);
    jButton2.setBackground(Color.white);
    jButton2.setContentAreaFilled(false);
    jButton2.setToolTipText("Incluir comentário");
    
    
    
    jButton3.setBounds(new Rectangle(227, 43, 35, 35));
    jButton3.addActionListener(new upload_jButton3_actionAdapter(this));
    jButton3.setBorder(null);
    jButton3.setHorizontalAlignment(SwingConstants.LEFT);
    jButton3.setText("");
    jButton3.setFont(new java.awt.Font("Times New Roman", 0, 12));
    jButton3.setForeground(Color.blue);
    jButton3.setBackground(Color.white);
    jButton3.setContentAreaFilled(false);
    jButton3.setToolTipText("Procurar Assunto");
    
    
    
    jButton4.setBounds(new Rectangle(694, 43, 35, 35));
    jButton4.addActionListener(new upload_jButton4_actionAdapter(this));
    jButton4.setBorder(null);
    jButton4.setHorizontalAlignment(SwingConstants.LEFT);
    jButton4.setText("");
    jButton4.setFont(new java.awt.Font("Times New Roman", 0, 12));
    jButton4.setForeground(Color.blue);
    jButton4.setBackground(Color.white);
    jButton4.setContentAreaFilled(false);
    jButton4.setToolTipText("Enviar Arquivos");
    
    
    //BOTAO REVISONAR
    jButton5.setBounds(new Rectangle(285, 43, 82, 35));
    jButton5.addActionListener(new upload_jButton5_actionAdapter(this));
    jButton5.setBorder(null);
    jButton5.setHorizontalAlignment(SwingConstants.LEFT);
    jButton5.setFont(new java.awt.Font("Times New Roman", 0, 12));
    jButton5.setForeground(Color.blue);
    jButton5.setBackground(Color.white);
    jButton5.setContentAreaFilled(false);
    jButton5.setToolTipText("Incluir Revisão");
    jButton5.setVisible(false);

  
  
    //BOTO Adicionar Arquivos no Painel
    
    jButton6.setBounds(new Rectangle(517, 43, 35, 35));    
    jButton6.setText("");
    jButton6.addActionListener(new upload_jButton6_actionAdapter(this));
    jButton6.setBorder(null);
    jButton6.setHorizontalAlignment(SwingConstants.LEFT);
    jButton6.setFont(new java.awt.Font("Times New Roman", 0, 12));
    jButton6.setForeground(Color.blue);
    jButton6.setBackground(Color.white);
    jButton6.setContentAreaFilled(false);
    jButton6.setToolTipText("Adiciomar mais arquivos");
    
    
  //Remover arquivos do Painel
    
    jButton7.setBounds(new Rectangle(560, 43, 35, 35));   
    jButton7.setText("");
    jButton7.addActionListener(new upload_jButton7_actionAdapter(this));
    jButton7.setBorder(null);
    jButton7.setHorizontalAlignment(SwingConstants.LEFT);
    jButton7.setFont(new java.awt.Font("Times New Roman", 0, 12));
    jButton7.setForeground(Color.blue);
    jButton7.setBackground(Color.white);
    jButton7.setContentAreaFilled(false);
    jButton7.setToolTipText("Remover arquivos selecionados");
    
    
  //BOTÃO que Incluir Descrição
    jButton8.setBounds(new Rectangle(660, 475, 95, 35));
    jButton8.setText("Incluir");
    jButton8.addActionListener(new upload_jButton8_actionAdapter(this));
    jButton8.setBorder(null);
    jButton8.setHorizontalAlignment(SwingConstants.LEFT);
    jButton8.setFont(new java.awt.Font("Times New Roman", 0, 12));
    jButton8.setForeground(Color.blue);
    jButton8.setBackground(Color.white);
    jButton8.setContentAreaFilled(false);
    jButton8.setToolTipText("Incluir descrição nos arquivos selecionados");
    jButton8.setVisible(false);
 
  
    jButton1.setIcon(new ImageIcon(this .getClass().getResource("voltarB.png")));
    jButton2.setIcon(new ImageIcon(this .getClass().getResource("comentar.png")));

    jButton3.setIcon(new ImageIcon(this .getClass().getResource("procurarB.png")));
    jButton4.setIcon(new ImageIcon(this .getClass().getResource("ok.png")));
    
    //Botão Revisar
    jButton5.setIcon(new ImageIcon(this .getClass().getResource("star.png")));
    //Adicionar Arquivos
    jButton6.setIcon(new ImageIcon(this .getClass().getResource("ad.png")));
    //Remover arqivos selecionados
    jButton7.setIcon(new ImageIcon(this .getClass().getResource("del.png")));
    //Incluir descrição nos arquivos
    jButton8.setIcon(new ImageIcon(this .getClass().getResource("sobre.png")));
    
    jTextField1.setText("");
    jTextField1.setBounds(new Rectangle(100, 51, 123, 21));
    jList2.setBounds(new Rectangle(27, 79, 250, 386));
    jLabel2.setFont(new java.awt.Font("Times New Roman", 0, 12));
    jLabel2.setForeground(Color.blue);
    jLabel2.setText("Buscar");
    jLabel2.setBounds(new Rectangle(65, 55, 39, 15));
    painel.setBackground(Color.white);
    jTextArea1.setEditable(false);
    jTextArea1.setText("");
    jTextArea1.setBounds(new Rectangle(27, 474, 704, 102));
    jTextField2.setText("");
    jTextField2.setBounds(new Rectangle(369, 51, 75, 21));
    // The same automatic copy as for Desc, writing the revision field into column 5.
    jTextField2.addKeyListener(new KeyAdapter(){public void keyReleased(KeyEvent e)
    {
     if(incauto.isSelected())
     {
      int []l = tabela.getSelectedRows();
      for(int i=0;i<l.length;i++)
        {
         ARQV[l[i]][5]= jTextField2.getText();
        }
      ARQ = new Ferramentas().AtualizarVetor(ARQV);
       } 
     }});
    this.setResizable(false);
    // Closing calls Fechar only for windows that opened their own connection; windows sharing one
    // just hide.
    this.addWindowListener(new WindowAdapter(){public void windowClosing(WindowEvent e)
    {System.out.println("windowClosing()"); if(CABCON){Fechar();}}});
    
    jTextField3.setText("jTextField3");
    jTextField3.setBounds(new Rectangle(206, 24, 57, 21));
    jLabel1.setFont(new java.awt.Font("Times New Roman", 1, 16));
    jLabel1.setForeground(Color.red);
    jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel1.setText("ASSUNTO");
    jLabel1.setBounds(new Rectangle(280, 8, 450, 23));
    jLabel3.setFont(new java.awt.Font("Times New Roman", 0, 14));
    jLabel3.setForeground(Color.orange);
    jLabel3.setHorizontalTextPosition(SwingConstants.LEADING);
    jLabel3.setText("jLabel3");
    jLabel3.setBounds(new Rectangle(27, 8, 270, 26));
    jLabel4.setFont(new java.awt.Font("Times New Roman", 0, 14));
    jLabel4.setText("Descrição do Arquivo");
    jLabel4.setBounds(new Rectangle(279, 321, 136, 15));
    painel.add(scrol1);

    painel.add(scrol2);
    painel.add(scrol4);
    painel.add(jButton3);
    painel.add(jButton1);
    painel.add(jTextField1);
    painel.add(jLabel2);
    painel.add(scrol3);
    painel.add(jButton5);
    painel.add(jTextField2);
    painel.add(jButton4);
    painel.add(jButton2);
    painel.add(jButton7);
    painel.add(jButton8);
    painel.add(jButton6);
    painel.add(jLabel1);
    painel.add(jLabel3);
    painel.add(jLabel4);
    // getIncauto creates the checkbox on its first call here; revtext already exists at that point
    // because its listener toggles it.
    painel.add(getIncauto(), null);
    painel.add(revtext, null);
    this.setContentPane(painel);
  }
  
  //Enviar para o Servidor os arquivos do Painel
  public void jButton4_actionPerformed(ActionEvent actionEvent)
  {
   // Sending needs descriptions when FD is set, and a level without subfolders. VerificaExistencia
   // then asks about files already on the server and leaves the chosen rows in ARQUP.
   if(VerificaPendencias()) 
   {
    if(AUX[0][0].equals("::Ultimo Nivel::"))
    { 
     VerificaExistencia();
     // Q is the row count divided by 20, with a floor of 1, and is passed to
     // dividirMatrizEmSegmentos. Example: 45 rows give 2, while 10 rows give 0 and so 1.
     int Q =ARQUP.length/20;
     if(Q<1)Q=1;
     List<String[][]> segmentos = new Ferramentas().dividirMatrizEmSegmentos(ARQUP,Q);
     for (String[][] segmento : segmentos) 
     {
      // Each segment becomes one TransferenciaArquivos carrying login, password and company,
      // queued in InfoDados.VB; Acender is called once, after all segments are queued.
      InfoDados.VB.Inserir(new TransferenciaArquivos(LOGIN, SENHA, Empresa, segmento));       
     } 
     InfoDados.VB.Acender();
    }
   else 
     {
      JOptionPane.showMessageDialog(null,"Não é possivel armazenar arquivos se existem subAssuntos !!!");
     }  
   }
  }
 
  JList jList1 = new JList();
  JTextArea Desc = new JTextArea();
  JButton jButton1 = new JButton();
  JTextField jTextField1 = new JTextField();
  JButton jButton2 = new JButton();
  JList jList2 = new JList();
  JScrollPane scrol1; 
  JScrollPane scrol2;
  JScrollPane scrol3;
  JScrollPane scrol4;
  JTable tabela = new JTable(); 
  /**
   * Current level as returned by ListarDir or ProcurarDir. Column 0 feeds RaizN, column 1 is the
   * shown name and feeds Raiz, and "1" or "2" in column 4 marks a standardized subject.
   */
  String[][] AUX;  
  /**
   * Path stack of shown names; the top entry is the level listed in AUX, and the root constructors
   * start it with "\\".
   */
  Vector Raiz = new Vector();
  String Empresa;
  ConexaoADMBeckup CAB;
  JButton jButton3 = new JButton();
  JLabel jLabel2 = new JLabel();
  JButton jButton4 = new JButton();
  /**
   * Gathered files, one row per file in table order; ARQV is rebuilt from it, and edits to ARQV
   * are written back through AtualizarVetor.
   */
  Vector ARQ = new Vector();
  JTextArea jTextArea1 = new JTextArea();
  JButton jButton5 = new JButton();
  JTextField jTextField2 = new JTextField();
  JButton jButton6 = new JButton();
  JButton jButton7 = new JButton();
  JButton jButton8 = new JButton();
  JTextField jTextField3 = new JTextField();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  private JCheckBox incauto = null;
  private JLabel revtext = null;
  
  
  
  //Volta para a pasta anterior
  public void jButton1_actionPerformed(ActionEvent actionEvent)
  {
   // Pops both stacks at the same index, keeping them the same length; with one entry left nothing
   // happens.
   int n = Raiz.size();
   if(n>1)
   {
    Raiz.removeElementAt(n-1);
    RaizN.removeElementAt(n-1);
    AUX = CAB.ListarDir(Empresa,(String) Raiz.lastElement());
    this.OrdenarDir();
    Listar();
   }
  }

  public void jButton2_actionPerformed(ActionEvent actionEvent)
  {
    // Opens the note editor on column 4 of the selected row; without a selection nothing happens.
    if(tabela.getSelectedRow()<0) return;
    GerPastas GP = new GerPastas(ARQV[tabela.getSelectedRow()][4]);
    GP.show(); 
  }

//ENTRAR PASTA COM DCL
  public void jList1_mousePressed(MouseEvent mouseEvent)
  {
   // Right click opens the sort menu. A double click enters the selected subject unless column 4
   // marks it standardized with "1" or "2".
   if (mouseEvent.getButton() == MouseEvent.BUTTON3) 
   {
    popDIR.show(mouseEvent.getComponent(),mouseEvent.getX(), mouseEvent.getY());
   }
   else if(mouseEvent.getClickCount()==2)
   {
    if(!AUX[jList1.getSelectedIndex()][4].equals("1")&&!AUX[jList1.getSelectedIndex()][4].equals("2"))
    {
     // At the root the name is appended straight to the backslash; deeper, a separator is
     // inserted. Example: from \ entering Docs gives \Docs, then Notas gives \Docs\Notas. RaizN
     // follows the same pattern with column 0.
     if(((String) Raiz.lastElement()).equals("\\"))
     {
      Raiz.add((String) Raiz.lastElement()+AUX[jList1.getSelectedIndex()][1]);
      RaizN.add((String) RaizN.lastElement()+AUX[jList1.getSelectedIndex()][0]);
     }
     else 
     {
      Raiz.add((String) Raiz.lastElement()+"\\"+AUX[jList1.getSelectedIndex()][1]);
      RaizN.add((String) RaizN.lastElement()+"\\"+AUX[jList1.getSelectedIndex()][0]);
     }
    AUX = CAB.ListarDir(Empresa,(String) Raiz.lastElement());
    this.OrdenarDir();
    Listar();
    }
    else{JOptionPane.showMessageDialog(null,"Éste assunto é Padronizado. NÃO É POSSIVEL INSERIR ARQUIVOS POR AQUI !!!"); }
   }
  }

  public void jButton3_actionPerformed(ActionEvent actionEvent)
  {
   if(!jTextField1.getText().equals(""))
   {  
    // Search results replace the listing, but the path stacks stay as they are; choosing Ordem
    // Original lists the current level again.
    AUX = CAB.ProcurarDir(Empresa,(String) Raiz.lastElement(),jTextField1.getText());
    this.OrdenarDir();
    Listar();
   } 
 }

//Tabela  
  public void jList2_mouseMoved(MouseEvent mouseEvent)
  {
    // Mouse movement over the placeholder reinstalls its drop target and, through OuvirTabela,
    // puts listeners on a table that AtualizarTabela may have replaced.
    jList2.setDropTarget(new DropTarget(jList2,DnDConstants.ACTION_COPY,new DropTargetHandler()));
    OuvirTabela();
    tabela.setBackground(Color.white);
    tabela.setBorder(null);
  }

  // Adds the key and mouse listeners to the current table once; a table that has them keeps
  // them, so mouse moves do not pile them up.
  void OuvirTabela()
  {
    for (MouseListener m : tabela.getMouseListeners())
      if (m instanceof upload_tabela_mouseAdapter) return;
    tabela.addKeyListener(new upload_tabela_keyAdapter(this));
    tabela.addMouseListener(new upload_tabela_mouseAdapter(this));
  }
  //DropMoved
  public void scrol1_mouseMoved(MouseEvent mouseEvent)
  {
   scrol1.setDropTarget(new DropTarget(scrol1,DnDConstants.ACTION_COPY,new DropTargetHandler()));
   OuvirTabela();
  }

  public void tabela_mouseMoved(MouseEvent mouseEvent)
  {
    tabela.setDropTarget(new DropTarget(tabela,DnDConstants.ACTION_COPY,new DropTargetHandler()));
    OuvirTabela();
    tabela.setBackground(Color.white);
    tabela.setBorder(null);
  } 
  

 
  


  public void jButton5_actionPerformed(ActionEvent actionEvent)
  {
    // Manual form of the revision copy, used when the automatic checkbox is off.
    int []l = tabela.getSelectedRows();
    for(int i=0;i<l.length;i++)
    {
     ARQV[l[i]][5]= jTextField2.getText();
    }
   ARQ = new Ferramentas().AtualizarVetor(ARQV);
  }


  /**
   * Key presses, typed keys and mouse presses on the table all refresh the detail fields from the
   * selected row.
   */
  public void tabela_keyTyped(KeyEvent keyEvent)
  {
   ListaDados();
  }
  
  public void tabela_keyPressed(KeyEvent keyEvent)
  {
     ListaDados();
  }

  public void tabela_mousePressed(MouseEvent mouseEvent)
  {
   ListaDados();
  }

  
  public void ListaDados()
  {
   // Loads the selected row's note, revision and description into their fields, showing the "null"
   // marker as empty text; without a selection the fields keep their contents.
   if(tabela.getSelectedRow()<0) return;
   if(ARQV[tabela.getSelectedRow()][4].equals("null"))
   jTextArea1.setText("");
   else 
   jTextArea1.setText(ARQV[tabela.getSelectedRow()][4]);
   
   if(ARQV[tabela.getSelectedRow()][5].equals("null"))
    jTextField2.setText("");
   else
    jTextField2.setText(ARQV[tabela.getSelectedRow()][5]);
  
   if(ARQV[tabela.getSelectedRow()][8].equals("null"))
    Desc.setText("");
   else 
    Desc.setText(ARQV[tabela.getSelectedRow()][8]);

  } 
  


  public void jButton6_actionPerformed(ActionEvent actionEvent)
  {
   // Adding files is allowed only at a level without subfolders.
   if(AUX[0][0].equals("::Ultimo Nivel::"))
   {
   HistPath HP = new HistPath();
   ArvArq AA = new ArvArq();
   
   // HistPath.VerificaCaminho gives a folder for the current path, and a non-null one is handed to
   // ArvArq before Abrir. After Abrir returns the new ARQ, the folder ArvArq reports is passed
   // back to AtualizaCaminho.
   String dir =HP.VerificaCaminho( (String)Raiz.elementAt(Raiz.size()-1));
   if(dir!=null) AA.SetCaminho(dir);   
   ARQ = AA.Abrir(Local,(String) Raiz.lastElement(),ARQ);
   AtualizarTabela();
   tabela.addKeyListener(new upload_tabela_keyAdapter(this));
   tabela.addMouseListener(new upload_tabela_mouseAdapter(this));
   HP.AtualizaCaminho(AA.GetCaminho());
  }
  else 
  {
    JOptionPane.showMessageDialog(null,"Não é possivel armazenar arquivos se existem subAssuntos !!!"); 
  }

  
  }

  public void jButton7_actionPerformed(ActionEvent actionEvent)
  {
   // Removes the selected table rows from ARQ. When none remain, ARQV is dropped and the
   // placeholder list is shown again, so the next drop starts from an empty table.
   ARQ = new Ferramentas().Remover(ARQ,tabela.getSelectedRows());
    if(ARQ.size()!=0)
    {
     AtualizarTabela();
     tabela.addKeyListener(new upload_tabela_keyAdapter(this));
     tabela.addMouseListener(new upload_tabela_mouseAdapter(this));
    }
    else
    {
     ARQV = null;
     tabela.clearSelection();
     scrol1.setViewportView(jList2);
    }
  }
  
  boolean VerificaPendencias()
  {
   // Without FD, files may go without a description. With FD, the first row whose column 8 is
   // "null" is named in a message and stops the send.
   if(FD)
   {
    for(int i = 0; i<ARQV.length;i++)
     {if(ARQV[i][8].equals("null")){JOptionPane.showMessageDialog(null,"É nescessária a descrição, o arquivo "+ARQV[i][1]+" está sem Descrição.");return false;}}
   }
   else return true;
   return true;   
  }
  
  void VerificaExistencia()
  {
   Vector VA = new Vector();  
   Ferramentas F = new Ferramentas();
   // ARQdt has one row per ARQV row. "ok" in column 0 keeps the file; otherwise columns 0 to 3
   // hold local time, server time, local size and server size as numeric text, as the dialog
   // labels them.
   String[][] ARQdt = CAB.VerificaExistenciaArquivos(Empresa,ARQV);
   for(int i=0;i<ARQdt.length;i++)
   {
    if(ARQdt[i][0].equals("ok"))
    {
     VA.add(ARQV[i]);
    }
    else
    {
     Object[] options = { "Manter",  "Substituir" };
     String N;
     // Only the message depends on the times: a larger local time says the local file is newer, a
     // smaller one says the server's is, and equal times say they match.
     if(Long.parseLong(ARQdt[i][0])>Long.parseLong(ARQdt[i][1]))
     N="O arquivo LOCAL é mais atual !!!";  
     else if(Long.parseLong(ARQdt[i][0])<Long.parseLong(ARQdt[i][1]))
     N="O arquivo NO SISTEMA é mais atual !!!";
     else N="Os arquivos são iguais !!!";
    
     // Option 1, Substituir, is the default and adds the file; choosing Manter or closing the
     // dialog leaves the file out.
     int opc=JOptionPane.showOptionDialog(null,"Arquivo - ("+ARQV[i][1]+")\n"
                             +" Data Local  ("+F.Data(Long.parseLong(ARQdt[i][0]))+") Tamanho Local   ("+F.TamnahoK(Long.parseLong(ARQdt[i][2]))+")"
                             +" \n Data Sistema ("+F.Data(Long.parseLong(ARQdt[i][1]))+") Tamanho Sistema ("+F.TamnahoK(Long.parseLong(ARQdt[i][3]))+")"
                             +" \n O que deseja fazer ?\n"+N,
                         "ATENÇÃO !!!",
                         JOptionPane.DEFAULT_OPTION,
                         JOptionPane.WARNING_MESSAGE,
                         null, options, options[1]);
     
     if(opc==1){VA.add(ARQV[i]);}
    }
   }//For geral
   // Copies the kept rows into ARQUP in ARQV order; the row arrays are shared with ARQV.
   ARQUP = new String[VA.size()][];
   for(int i=0;i<VA.size();i++)
   {
    ARQUP[i]=(String[]) VA.elementAt(i);
   }
  }
  
  public void jButton8_actionPerformed(ActionEvent actionEvent)
  {
    // Manual form of the description copy, used when the automatic checkbox is off.
    int []l = tabela.getSelectedRows();
    for(int i=0;i<l.length;i++)
    {
     ARQV[l[i]][8] = Desc.getText();
    }
    ARQ = new Ferramentas().AtualizarVetor(ARQV);
  }

   
  public void AtualizarTabela()
  {
   String[] R = {"Arquivo","Pasta","Assunto Gerenciador"};
   Ferramentas F = new Ferramentas();
   // This local AUX hides the field, so the subject listing is untouched. The table shows the
   // short rows from VetorizarMinimo while ARQV holds the full rows, both in ARQ order, so table
   // row i is ARQV row i.
   String[][] AUX = F.VetorizarMinimo(ARQ);
   ARQV = F.Vetorizar(ARQ);
   // tabela now refers to whatever GerarTabela returns; callers add the key and mouse listeners
   // afterwards, or OuvirTabela does on the next mouse move.
   tabela = F.GerarTabela(R,AUX);
   scrol1.setViewportView(tabela);
  } 
 
 
 /**
  * Inner window for editing the note in column 4 of a file row; it reads and writes the outer
  * window's tabela, ARQ and ARQV.
  */
 public class GerPastas extends JFrame
 { 
   JPanel contentPane;
   BorderLayout borderLayout1 = new BorderLayout();
   JTextArea jTextArea2 = new JTextArea();
   JButton jButton1 = new JButton();

 /**
  * The same centring as the outer window, with the frame made non-resizable after it is shown.
  */
 private void Central(int X,int Y,String N)
  {
    setSize(new Dimension(X,Y));
    setTitle(N);
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize = this.getSize();
    if (frameSize.height > screenSize.height)
      frameSize.height = screenSize.height;
    if (frameSize.width > screenSize.width)
      frameSize.width = screenSize.width;
    this.setLocation((screenSize.width - frameSize.width) / 2,(screenSize.height - frameSize.height) / 2);
    setVisible(true);
    setResizable(false);
  }

 public GerPastas(String T)
 {
  try
  {
   jbInit();
    // The "null" marker is shown as empty text.
    if(T.equals("null"))T="";
   jTextArea2.setText(T);
     
  }
  catch(Exception e)
  {
  e.printStackTrace();
  }
  }

  /**
   * The same rebuild as in the outer window, working on the outer fields; it adds no listeners to
   * the table.
   */
  public void AtualizarTabela()
 {
  String[] R = {"Arquivo","Pasta","Assunto Gerenciador"};
  Ferramentas F = new Ferramentas();
  String[][] AUX = F.VetorizarMinimo(ARQ);
  ARQV = F.Vetorizar(ARQ);
  tabela = F.GerarTabela(R,AUX);
  scrol1.setViewportView(tabela);
 } 

  private void jbInit() throws Exception
  {
   Central(603,400,"Notas de Arquivos");
   contentPane = (JPanel) this.getContentPane();
   contentPane.setLayout(borderLayout1);

   
   jButton1.setText("Adicionar");
   jButton1.addActionListener(new GerPastas_jButton1_actionAdapter(this));
   jButton1.setHorizontalAlignment(SwingConstants.CENTER);
   jButton1.setFont(new java.awt.Font("Times New Roman", 0, 12));
   jButton1.setForeground(Color.blue);
   jButton1.setBackground(Color.white);
   jButton1.setBorder(null);
   jButton1.setIcon(new ImageIcon(this .getClass().getResource("ad.png")));
   
   JScrollPane scrolr = new JScrollPane(jTextArea2);
   contentPane.add(scrolr, BorderLayout.CENTER);
   contentPane.add(jButton1,BorderLayout.SOUTH);

  }

 
  
  public void jButton1_actionPerformed(ActionEvent actionEvent)
  {
   // The row is the one selected in the outer table when Adicionar is pressed, not when the editor
   // opened. Empty text is stored as "null" to match the marker used by the other fields.
   int l = tabela.getSelectedRow();
   if(jTextArea2.getText().equals("")) ARQV[l][4]="null";
   else ARQV[l][4]=jTextArea2.getText();
   ARQ = new Ferramentas().AtualizarVetor(ARQV);
   // The editor is hidden, not disposed, and then the table is rebuilt to show the change.
   this.hide();
   AtualizarTabela();
  }

  class GerPastas_jButton1_actionAdapter implements java.awt.event.ActionListener
 {
  private GerPastas adaptee;
  GerPastas_jButton1_actionAdapter(GerPastas adaptee)
  {
   this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent actionEvent)
  {
   adaptee.jButton1_actionPerformed(actionEvent);
  }
 }
 
 }

 /**
  * Shared by the three drop targets; it accepts file lists at a last-level subject and appends one
  * row per file to ARQ.
  */
 private class DropTargetHandler implements DropTargetListener
 {
  public void drop(DropTargetDropEvent event)
  {
   // At a level with subfolders only a message is shown, and no row is added.
   if(AUX[0][0].equals("::Ultimo Nivel::"))
   {
   Transferable transferable = event.getTransferable();
   if(transferable.isDataFlavorSupported(DataFlavor.javaFileListFlavor))
   {
     event.acceptDrop(DnDConstants.ACTION_COPY);
     try
     {
      List fileList = (List) transferable.getTransferData(DataFlavor.javaFileListFlavor);
      Iterator iterator = fileList.iterator();
      while(iterator.hasNext())
      {
       File file = (File)iterator.next();
       // Row layout shared with ARQV: 0 parent folder, 1 name, 2 modification time and 3 length as
       // decimal text, 4 note, 5 revision and 8 description set to "null", 6 current path, 7
       // Local. Dropping the same file twice adds two rows.
       String[] A = new String[9];
       A[0]= file.getParent();
       A[1]= file.getName();
       A[2]=String.valueOf(file.lastModified());
       A[3]=String.valueOf(file.length());
       A[4]="null";
       A[5]="null";
       A[6]=(String) Raiz.lastElement();
       A[7]=Local;
       A[8]="null";
       ARQ.add(A);
       
      }
      AtualizarTabela();
      // The rebuilt table gets its key and mouse listeners here, so selecting a row fills the
      // detail fields at once.
      tabela.addKeyListener(new upload_tabela_keyAdapter(upload.this));
      tabela.addMouseListener(new upload_tabela_mouseAdapter(upload.this));
      // Reports success to the drag source; the catch blocks report failure instead.
      event.dropComplete(true);
      return;
     }
     catch(UnsupportedFlavorException flavorException)
     {
     flavorException.printStackTrace();
     event.dropComplete(false);
     }
     catch(IOException ioException)
     {
      ioException.printStackTrace();
      event.dropComplete(false);
     }
   }
   else event.rejectDrop();
  }
  else {JOptionPane.showMessageDialog(null,"Não é possivel armazenar arquivos se existem subAssuntos !!!");}
 } 
 
 public void dragEnter(DropTargetDragEvent event)
 {
  // Only file lists are offered a copy; anything else is refused while still being dragged.
  if(event.isDataFlavorSupported(DataFlavor.javaFileListFlavor))event.acceptDrag(DnDConstants.ACTION_COPY);
  else event.rejectDrag();
 }
 public void dragExit(DropTargetEvent event){}
 public void dragOver(DropTargetDragEvent event){}
 public void dropActionChanged(DropTargetDragEvent event){}
}
  //Imagens Menu
  
  class ImagensDir extends JLabel implements ListCellRenderer
{
  /**
   * Icons for a selected folder, an unselected folder, and the two standardized kinds marked "1"
   * and "2" in column 4.
   */
  ImageIcon icone1 = new ImageIcon(getClass().getResource("pastaF.gif"));
  ImageIcon icone2 = new ImageIcon(getClass().getResource("pasta.gif"));
  ImageIcon iconePP = new ImageIcon(getClass().getResource("pastaPP.gif"));
  ImageIcon iconePPA = new ImageIcon(getClass().getResource("pastapadronizadaarq.gif"));


  public ImagensDir()
  {
    // A JLabel is transparent by default; making it opaque lets the per-cell backgrounds paint.
    setOpaque(true);
  }

  public Component getListCellRendererComponent(JList list, Object value,int index, boolean isSelected, boolean cellHasFocus)
  {
    // The list index is used as an AUX row, which holds because Listar fills the list straight
    // from AUX. Standardized rows get their icon whatever the selection; other rows switch folder
    // icon and background with the selection.
    setText(value.toString());
    if(AUX[index][4].equals("1")) setIcon(iconePP);
    else if(AUX[index][4].equals("2")) setIcon(iconePPA);
    else if (!isSelected)
    {
      setIcon(icone2);
      setBackground(list.getBackground());
    }
    else
    {
      setIcon(icone1);
      setBackground(list.getSelectionBackground());
    }
   return this;
  }
}
 private JCheckBox getIncauto()
 {
  // Built once, on the first call from jbInit, and selected from the start, which matches jButton5
  // and jButton8 starting hidden.
  if (incauto == null)
  {
   incauto = new JCheckBox();
   incauto.setBounds(new Rectangle(538, 316, 185, 21));
   incauto.setText("Rev e Desc Automáticos");
   incauto.setOpaque(false);
   incauto.setSelected(true);
   incauto.addItemListener(new ItemListener(){public void itemStateChanged(ItemEvent e)
   {
    // Checked means field edits are copied to the selected rows as typed, so the manual buttons
    // hide and the revtext label shows; unchecked reverses both.
    if(incauto.isSelected())
    {
     jButton5.setVisible(false);
     jButton8.setVisible(false);
     revtext.setVisible(true);
    }
    else
    {
     jButton5.setVisible(true);
     jButton8.setVisible(true);
     revtext.setVisible(false);
    }   
   }});
  }
  return incauto;
 }
 
}
