/*
 * Main window for a logged-in user's company, built from row IR of the shared InfoDados tables.
 * jbInit lays out a fixed-position Swing frame and turns on its toolbar buttons from the rights
 * row InfoDados.R[IR]. Inicializar then loads the company picture and starts a background thread
 * (run) that polls for unseen files every 10 s. When a newer ID appears, the thread swaps in a new
 * arq matrix on the event thread, and ListaArquivos, GerarTabela and Listar rebuild the table, the
 * row-header list and the one-row detail panel. A right-click popup on the table leads to
 * download, details, history or comment, and downloads go into the shared queue InfoDados.VB.
 */
package cyberel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;
import javax.swing.table.DefaultTableModel;

public class Geral extends JFrame implements Runnable{ 
  /**
   * Server connection used for folder lookups, pictures, history and marking files as seen; it is
   * disconnected by both close paths and by Fechar.
   */
  ConexaoADMBeckup CAB;
  JPanel contentPane;
  String PastaEmpresa;
  String Empresa;
  Vector gerarq=new Vector();
  /**
   * Second connection used only by the polling thread and the anonymous window listener; it is
   * created in jbInit before Inicializar starts the thread, which needs it from its first pass.
   */
  Click CL;
  /**
   * Highest file ID already shown; starting at -1 means the first poll reloads whenever the server
   * reports any ID of 0 or more.
   */
  long UltimoID=-1;
  String LIX[][]=new String[1][6];
  JButton jButton3 = new JButton();
  JButton jButton12 = new JButton();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JButton jButton18 = new JButton();
  String Login=new String();
  String Senha=new String();
  boolean VR[];
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JLabel jLabel6 = new JLabel();
  JLabel jLabel7 = new JLabel();
  JLabel jLabel8 = new JLabel();
  JLabel jLabel9 = new JLabel();
  JLabel jLabel10 = new JLabel();
  JButton jButton1 = new JButton();
  JButton jButton5 = new JButton();
  JButton jButton8 = new JButton();
  JButton jButton11 = new JButton();
  String [][]AUXV;
  /**
   * Index of the arq row shown in the detail panel; the poller sets it to the last row on every
   * reload.
   */
  int x=0;
  JLabel jLabel11 = new JLabel();
  JLabel jLabel12 = new JLabel();
  JLabel jLabel13 = new JLabel();
  JLabel jLabel14 = new JLabel();
  JButton jButton2 = new JButton();
  JButton jButton4 = new JButton();
  JButton jButton6 = new JButton();
  JButton jButton14 = new JButton();
  JButton jButton15 = new JButton();
  JButton BtEnvioDireto= new JButton();
  private JButton troca = null;
  private JPanel Exibir = null;
  private JPanel Linhas = null;
  /**
   * Row index into InfoDados.DU, InfoDados.R and InfoDados.GERAL for this window's user.
   */
  int IR=0;
  private JPanel panel_1;
  JTable tabela;
  JList jList3 = new JList();
  JLabel lblNewLabel = new JLabel("");
  /**
   * arq holds the current file rows as strings; the code reads column 0 as a numeric id, 1 as
   * path, 2 as name, 3 and 4 as timestamps in milliseconds, 5 as size in bytes, 6 as who inserted
   * it, 7 as comment text, 8 as revision, 10 as lock flag, 12 and 13 as type markers and 14 as the
   * seen-ID.
   */
  String [][] arq,AUX,ARQ;
  private final JScrollPane scrollPane = new JScrollPane();

  /**
   * No connection and no user row are set here, so the frame is built from field defaults and row
   * 0 of InfoDados.R; any exception from jbInit is only printed and construction goes on.
   */
  public Geral() {
  	super();
  	setType(Window.Type.UTILITY);
  	setIconImage(Toolkit.getDefaultToolkit().getImage(Geral.class.getResource("/cyberel/iconoroon.png")));
    try {
      setDefaultCloseOperation(EXIT_ON_CLOSE);
      jbInit();
    }
    catch(Exception exception) {
      exception.printStackTrace();
    }
  }
  
  /**
   * Clamps the frame size to the screen before centring, so a frame larger than the screen is
   * placed at the top-left corner instead of at a negative position.
   */
  private void Central(){
    //Centraliza

    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize = this.getSize();
    if (frameSize.height > screenSize.height) {
      frameSize.height = screenSize.height;
    }
    if (frameSize.width > screenSize.width) {
      frameSize.width = screenSize.width;
    }
    // Example: a 1366x768 screen and the 784x569 frame give ((1366-784)/2, (768-569)/2) = (291,
    // 99), with integer division dropping the half pixel.
    this.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
    setIconImage(Toolkit.getDefaultToolkit().getImage(Geral.class.getResource("/cyberel/iconoroon.png")));	
    // The frame becomes visible here, in the middle of jbInit; the polling loop in run tests
    // isVisible(), so this has to happen before Inicializar starts the thread, or the loop would
    // end at once.
    setVisible(true);  
  }

  /**
   * Columns of InfoDados.DU[IR] used here: 0 is the name in the greeting, 1 and 2 are the login
   * and password, and 3 is the key passed to the folder, picture and upload calls. CAB and IR must
   * be assigned before jbInit runs, because jbInit reads both through Inicializar.
   */
  public Geral(ConexaoADMBeckup CAB,int IR) {
    Ferramentas F=new Ferramentas(); 		
  	this.IR=IR;
    Login=InfoDados.DU[IR][1];
    Senha=InfoDados.DU[IR][2];
    this.VR=VR;
    this.CAB=CAB;
    try{
      jbInit();
      jLabel12.setText(InfoDados.DU[IR][3]);
      jLabel13.setText(("Ola " + InfoDados.DU[IR][0]));
      String LS[] = F.Decodifica();
      boolean Dir=LS[0].equals("null");
      boolean Inci=LS[1].equals("null");
    }
    catch(Exception exception) {
      // When building the window fails, the connection is reopened with the stored credentials and
      // the error is printed; the window is still registered below.
      CAB.Conectar(Login,Senha);
      exception.printStackTrace();
    }
    // Registers this frame in the list that Ferramentas.IRestricoes picks for the login; the close
    // paths clear InfoDados.GERAL[IR], a different array.
    int I=new Ferramentas().IRestricoes(Login);
    InfoDados.Geral[I].add(this);
  }

  /**
   * Lays out every component with setBounds on a null layout, then runs Desabilitar, creates CL
   * and calls Inicializar and Listagem in that order. Inicializar needs CL and starts the poller,
   * and Listagem builds the popup the table's mouse handler uses.
   */
  private void jbInit() throws Exception {
  	contentPane = new JPanel();
    contentPane.setLayout(null);
    this.addWindowListener(new Geral_this_windowAdapter(this));
    // Second close listener, added after Geral_this_windowAdapter: it closes both connections,
    // clears the user's stored vector and frees the InfoDados.GERAL slot for IR.
    this.addWindowListener(new WindowAdapter(){
  		   public void windowClosing(WindowEvent e) {
  		     System.out.println("windowClosing()");  
	  		   	CL.Deconectar();	
	  		   	CAB.Desconectar();
			      AlocarMemoria DARQ=new AlocarMemoria();
			      DARQ.LimparVector(IR);
			      InfoDados.GERAL[IR]=null;
  		   }
    });
    jButton3.setBounds(new Rectangle(704, 164, 50, 50));
    jButton3.setToolTipText("Gerenciador");
    jButton3.addActionListener(new Geral_jButton3_actionAdapter(this));
    contentPane.setBackground(Color.GRAY);
    // The size is fixed at 784x569 and the window cannot be resized, because every position below
    // is absolute.
    this.setResizable(false);
    this.setTitle("Gerenciador Oroon");
    this.setSize(new Dimension(784, 569));
    // Central must follow setSize, because it centres using the current frame size.
    Central();
    jButton12.setBounds(new Rectangle(344, 164, 50, 50));
    jButton12.setToolTipText("Navegador");
    jButton12.addActionListener(new Geral_jButton12_actionAdapter(this));
    
    jLabel4.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel4.setText("");
    jLabel4.setBounds(new Rectangle(524, 101, 244, 15));
    jButton18.setBounds(new Rectangle(524, 164, 50, 50));
    jButton18.setEnabled(true);
    jButton18.setToolTipText("Mudar Senha");
    jButton18.addActionListener(new Geral_jButton18_actionAdapter(this));
    jLabel1.setText("Fulano de Tal");
    jLabel1.setBounds(new Rectangle(74, 45, 323, 15));
    jLabel2.setFont(new Font("Dialog", 0, 11));
    jLabel2.setBounds(new Rectangle(14, 28, 52, 15));
    jLabel2.setForeground(Color.blue);
    jLabel2.setText("O Arquivo");
    jLabel5.setFont(new Font("Dialog", 0, 11));
    jLabel5.setBounds(new Rectangle(14, 45, 64, 15));
    jLabel5.setForeground(Color.blue);
    jLabel5.setText("Inserido Por");
    jLabel6.setFont(new Font("Dialog", 0, 11));
    jLabel6.setBounds(new Rectangle(14, 11, 85, 15));
    jLabel6.setForeground(Color.blue);
    jLabel6.setText("Inserido na Pasta");
    jLabel7.setFont(new Font("Dialog", 0, 11));
    jLabel7.setBounds(new Rectangle(14, 60, 16, 15));
    jLabel7.setForeground(Color.blue);
    jLabel7.setText("Em");
    jLabel8.setText("usuario01\\pasta");
    jLabel8.setBounds(new Rectangle(104, 11, 290, 15));
    jLabel9.setText("1219789614592");
    jLabel9.setBounds(new Rectangle(24, 80, 323, 15));
    jLabel10.setText("Christina Aguilera- Can't Hold Us Down.mp3");
    jLabel10.setBounds(new Rectangle(67, 28, 328, 15));
    jButton1.setBackground(Color.white);
    jButton1.setBounds(new Rectangle(51, 105, 18, 16));
    jButton1.setFont(new Font("Times New Roman", 0, 12));
    jButton1.setForeground(Color.blue);
    jButton1.setBorder(null);
    jButton1.setContentAreaFilled(false);
    jButton1.setHorizontalAlignment(SwingConstants.LEFT);
    jButton5.setBackground(Color.white);
    jButton5.setBounds(new Rectangle(32, 104, 20, 19));
    jButton5.setFont(new Font("Times New Roman", 0, 12));
    jButton5.setForeground(Color.blue);
    jButton5.setBorder(null);
    jButton5.setContentAreaFilled(false);
    jButton5.setHorizontalAlignment(SwingConstants.LEFT);
    jButton8.setBackground(Color.white);
    jButton8.setBounds(new Rectangle(108, 164, 19, 19));
    jButton8.setForeground(Color.blue);
    jButton8.setBorder(null);
    jButton8.setContentAreaFilled(false);
    jButton8.setHorizontalAlignment(SwingConstants.LEFT);
    jButton8.setToolTipText("Limpar Histórico");
    jButton11.setBackground(Color.white);
    jButton11.setBounds(new Rectangle(23, 164, 42, 35));
    jButton11.setFont(new Font("Times New Roman", 0, 12));
    jButton11.setForeground(Color.blue);
    jButton11.setBorder(null);
    jButton11.setDebugGraphicsOptions(-1);
    jButton11.setContentAreaFilled(false);
    jButton11.setHorizontalAlignment(SwingConstants.LEFT);
    jButton11.setToolTipText("Baixar");
    
    jButton12.setBackground(Color.white);
    jButton12.setFont(new Font("Times New Roman", 0, 12));
    jButton12.setForeground(Color.blue);
    jButton12.setBorder(null);
    jButton12.setDebugGraphicsOptions(-1);
    jButton12.setContentAreaFilled(false);
    jButton12.setHorizontalAlignment(SwingConstants.LEFT);
    jButton12.setToolTipText("Navegador");
    
    jButton18.setBackground(Color.white);
    jButton18.setFont(new Font("Times New Roman", 0, 12));
    jButton18.setForeground(Color.blue);
    jButton18.setBorder(null);
    jButton18.setDebugGraphicsOptions(-1);
    jButton18.setContentAreaFilled(false);
    jButton18.setHorizontalAlignment(SwingConstants.LEFT);
    jButton18.setText("");
    
    jButton3.setBackground(Color.white);
    jButton3.setFont(new Font("Times New Roman", 0, 12));
    jButton3.setForeground(Color.blue);
    jButton3.setBorder(null);
    jButton3.setDebugGraphicsOptions(-1);
    jButton3.setContentAreaFilled(false);
    jButton3.setHorizontalAlignment(SwingConstants.LEFT);
    jButton3.setText("");
    
    jButton2.setBackground(Color.white);
    jButton2.setFont(new Font("Times New Roman", 0, 12));
    jButton2.setForeground(Color.blue);
    jButton2.setBorder(null);
    jButton2.setDebugGraphicsOptions(-1);
    jButton2.setContentAreaFilled(false);
    jButton2.setHorizontalAlignment(SwingConstants.LEFT);
    jButton2.setToolTipText("Enviar");
    jButton2.addActionListener(new Geral_jButton2_actionAdapter(this));
    
    BtEnvioDireto.setBackground(Color.white);
    BtEnvioDireto.setFont(new Font("Times New Roman", 0, 12));
    BtEnvioDireto.setForeground(Color.blue);
    BtEnvioDireto.setBorder(null);
    BtEnvioDireto.setDebugGraphicsOptions(-1);
    BtEnvioDireto.setContentAreaFilled(false);
    BtEnvioDireto.setHorizontalAlignment(SwingConstants.LEFT);
    BtEnvioDireto.setToolTipText("Enviar Direto");
    
    jButton4.setFont(new Font("Times New Roman", 0, 12));
    jButton4.setBounds(new Rectangle(137, 122, 35, 35));
    jButton4.setForeground(Color.blue);
    jButton4.setBorder(null);
    jButton4.setDebugGraphicsOptions(-1);
    jButton4.setContentAreaFilled(false);
    jButton4.setHorizontalAlignment(SwingConstants.LEFT);
    jButton4.setText("");
    jButton4.addActionListener(new Geral_jButton4_actionAdapter(this));
    
    jButton6.setFont(new Font("Times New Roman", 0, 12));
    jButton6.setForeground(Color.blue);
    jButton6.setBorder(null);
    jButton6.setDebugGraphicsOptions(-1);
    jButton6.setContentAreaFilled(false);
    jButton6.setHorizontalAlignment(SwingConstants.LEFT);
    jButton6.setToolTipText("Histórico");
    
    jButton14.setFont(new Font("Times New Roman", 0, 12));
    jButton14.setForeground(Color.blue);
    jButton14.setBorder(null);
    jButton14.setDebugGraphicsOptions(-1);
    jButton14.setContentAreaFilled(false);
    jButton14.setHorizontalAlignment(SwingConstants.LEFT);
    jButton14.setToolTipText("Configurações");
    jButton14.addActionListener(new Geral_jButton14_actionAdapter(this));
    
    jButton5.setIcon(new ImageIcon(getClass().getResource("anterior.png")));
    jButton5.addActionListener(new Geral_jButton5_actionAdapter(this));
    jButton1.setIcon(new ImageIcon(getClass().getResource("proximo.png")));
    jButton1.addActionListener(new Geral_jButton1_actionAdapter(this));
    jButton8.setIcon(new ImageIcon(getClass().getResource("okm.png")));
    jButton8.addActionListener(new Geral_jButton8_actionAdapter(this));
    jButton11.setIcon(new ImageIcon(getClass().getResource("down.png")));
    jButton11.addActionListener(new Geral_jButton11_actionAdapter(this));
    
    jButton15.setFont(new Font("Times New Roman", 0, 12));
    jButton15.setForeground(Color.blue);
    jButton15.setBorder(null);
    jButton15.setDebugGraphicsOptions(-1);
    jButton15.setContentAreaFilled(false);
    jButton15.setHorizontalAlignment(SwingConstants.LEFT);
    jButton15.setToolTipText("Enviar eMail");
    
  	
    jButton12.setIcon(new ImageIcon(getClass().getResource("navegador-N.png")));
    jButton18.setIcon(new ImageIcon(getClass().getResource("senha-N.png")));
    jButton3.setIcon(new ImageIcon(getClass().getResource("configuracao-N.png")));
    jButton2.setIcon(new ImageIcon(getClass().getResource("enviar-N.png")));
    jButton4.setIcon(new ImageIcon(getClass().getResource("comentario.png")));
    jButton6.setIcon(new ImageIcon(getClass().getResource("historico-N.png")));
  	jButton14.setIcon(new ImageIcon(getClass().getResource("ferramentas-N.png")));
    jButton15.setIcon(new ImageIcon(getClass().getResource("email-N.png")));
    BtEnvioDireto.setIcon(new ImageIcon(Geral.class.getResource("/cyberel/ad.png")));

    jLabel11.setFont(new Font("Times New Roman", 0, 18));
    jLabel11.setBounds(new Rectangle(219, 300, 316, 39));
    jLabel11.setForeground(Color.blue);
    jLabel11.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel11.setHorizontalTextPosition(SwingConstants.CENTER);
    jLabel11.setText("Não Existem Arquivos Novos");
    jLabel12.setFont(new Font("Times New Roman", 0, 14));
    jLabel12.setForeground(new Color(255, 255, 255));
    
    jLabel12.setBounds(new Rectangle(10, 504, 257, 25));
    jLabel13.setFont(new Font("Times New Roman", 0, 14));
    jLabel13.setForeground(new Color(245, 245, 245));
    jLabel13.setBounds(new Rectangle(10, 116, 327, 15));
    jLabel14.setFont(new Font("Times New Roman", 1, 14));
    jLabel14.setBounds(new Rectangle(328, 76, 76, 19));
    jLabel14.setHorizontalAlignment(SwingConstants.CENTER);
    jButton2.setBounds(new Rectangle(279, 164, 50, 50));
    jButton2.setText("");
    BtEnvioDireto.setBounds(new Rectangle(65, 164, 33, 35));
    BtEnvioDireto.setText("");
    jButton6.setBounds(new Rectangle(404, 164, 50, 50));

    jButton6.addActionListener(new Geral_jButton6_actionAdapter(this));
    jButton14.setBounds(new Rectangle(464, 164, 50, 50));
    jButton15.setBounds(new Rectangle(584, 164, 50, 50));

    jButton15.addActionListener(new Geral_jButton15_actionAdapter(this));
    contentPane.add(jLabel4);
    contentPane.add(jButton12);
    // Rights columns read from InfoDados.R[IR]: 1 enables the navigator and download, 2 enables
    // both upload buttons and 5 enables the manager. Desabilitar and Abilitar set most of these
    // again before the window is used.
    this.jButton12.setEnabled(InfoDados.R[IR][1]);
    //Navegador
    contentPane.add(jButton3);
    jButton3.setEnabled(InfoDados.R[IR][5]);
    //GerenciadorMaster
    contentPane.add(jButton18);
    contentPane.add(jButton2);
    jButton2.setEnabled(InfoDados.R[IR][2]);
    //Enviar
    contentPane.add(jButton6);
    contentPane.add(jButton8);
    contentPane.add(jButton11);
    this.jButton11.setEnabled(InfoDados.R[IR][1]); 	
    //Download  
    contentPane.add(jButton14);
    contentPane.add(jButton15);
    contentPane.add(jLabel13);
    contentPane.add(jLabel12);
    contentPane.add(jLabel11);
    contentPane.add(BtEnvioDireto);
    this.BtEnvioDireto.setEnabled(InfoDados.R[IR][2]);
    // getTroca has to run before Desabilitar, which calls setEnabled on the troca field and would
    // fail on null.
    contentPane.add(getTroca(), null);
    this.setContentPane(contentPane);
    contentPane.add(getExibir(), null);
    JPanel panel = new JPanel();
    panel.setBounds(23, 112, 405, -84);
    contentPane.add(panel);
    
    panel_1 = new JPanel();
    panel_1.setBorder(null);
    panel_1.setBackground(Color.WHITE);
    panel_1.setBounds(0, 0, 776, 95);
    contentPane.add(panel_1);
    
    scrollPane.setBounds(10, 225, 747, 229);
    contentPane.add(scrollPane);
    this.versao.setHorizontalAlignment(SwingConstants.RIGHT);
    this.versao.setBounds(675, 515, 93, 14);
    contentPane.add(this.versao);
    // Direct upload takes the company key from InfoDados.DU[IR][3] and this window's credentials;
    // the new UploadDireto is not kept.
    BtEnvioDireto.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				UploadDireto UD =new UploadDireto (InfoDados.DU[IR][3],Login,Senha,CAB);
			}
		});

    // Every detail label and navigation button starts hidden; Listar shows them once a non-empty
    // list arrives.
    jLabel1.setVisible(false);
    jLabel2.setVisible(false);
    jLabel5.setVisible(false);
    jLabel6.setVisible(false);
    jLabel7.setVisible(false);
    jLabel8.setVisible(false);
    jLabel9.setVisible(false);
    jLabel10.setVisible(false);
    jButton8.setVisible(false);
    jButton5.setVisible(false);
    jButton1.setVisible(false);
    jButton11.setVisible(false);
    jButton4.setVisible(false);
    jLabel11.setVisible(false);
    jLabel14.setVisible(false);
    // Everything is disabled first; Inicializar calls Abilitar only after the folder and company
    // lookups succeed, so if either lookup throws, the buttons stay disabled.
    Desabilitar();
    CL =new Click(Login,Senha);
    Inicializar();
    Listagem();
  }
  


  /**
   * jButton1, jButton5, jButton8 and jButton11 are left alone here; their visibility is controlled
   * by Listar instead.
   */
  void Desabilitar(){
    this.jButton12.setEnabled(false);
    this.jButton18.setEnabled(false);
    this.jButton3.setEnabled(false);
    this.jButton2.setEnabled(false);
    this.jButton4.setEnabled(false);
    this.jButton6.setEnabled(false);
    this.jButton14.setEnabled(false);
    this.jButton15.setEnabled(false);
    this.troca.setEnabled(false);
    this.BtEnvioDireto.setEnabled(false); 	
  }

  /**
   * Re-enables buttons after start-up: the navigator, manager and upload buttons follow the rights
   * row, the others are always turned on. jButton11 (download) keeps the state set in jbInit.
   */
  void Abilitar(){
    this.jButton12.setEnabled(InfoDados.R[IR][1]);
    this.jButton3.setEnabled(InfoDados.R[IR][5]);
    this.jButton2.setEnabled(InfoDados.R[IR][2]);	
    this.BtEnvioDireto.setEnabled(InfoDados.R[IR][2]);
    this.jButton18.setEnabled(true);
    this.jButton4.setEnabled(true);
    this.jButton6.setEnabled(true);
    this.jButton14.setEnabled(true);
    this.jButton15.setEnabled(true);
    this.troca.setEnabled(true);
  }


  //Inicializar Indice Empresa
  private  void  Inicializar(){
    // Reads the company folder prefix that Listar strips from displayed paths, and the company
    // name that the poller and the file actions send to the server.
    PastaEmpresa=CAB.DirEmpresa(InfoDados.DU[IR][3]);
    Empresa=CAB.EmpresaCliente(Login);
    ImageIcon bgImage=null;
    // The picture is first looked up locally as Login + ".jpg"; if that throws, its bytes are
    // fetched from the database, and if that also throws, CAB is reconnected.
    try{
       bgImage =new  RedimencionarImagem().ArquivoImagem(Login + ".jpg");
    }
    catch(Exception e){
      try{
      byte []IMG=CAB.ReceberFotoBanco (InfoDados.DU[IR][3]);
      bgImage =new ImageIcon(IMG);
      }
      catch(Exception s){
        CAB.Conectar(Login,Senha);
      }
    } 	
    // Second database try: it covers a local lookup that returned null without throwing, and a
    // first fetch that failed before the reconnect above.
    if (bgImage==null)	{
      try{
        byte []IMG=CAB.ReceberFotoBanco (InfoDados.DU[IR][3]);
        bgImage =new ImageIcon(IMG);
      }
      catch(Exception e){}
    }
    // Abilitar runs here, after both lookups, so the buttons come on only once the folder and
    // company are known.
    Abilitar();
    panel_1.setLayout(null);
    jLabel3.setBounds(10,11,357,73);
    panel_1.add(jLabel3);
    jLabel3.setIcon (bgImage);
  	
  lblNewLabel.setIcon(new ImageIcon(Geral.class.getResource("/cyberel/oroonmini.png")));
    lblNewLabel.setText("sssss");
    lblNewLabel.setBounds(663, 11, 103, 41);
    panel_1.add(lblNewLabel);
    
    panel_1.repaint();
    // The poller starts before Listagem sets the list renderer and the popup menu, and it can
    // reload the table as soon as its first pass finds new files.
    Thread T=new Thread (this);
    T.start();
  	
  }


  /**
   * Polling loop, one pass every 10000 ms (10 s). Each pass opens and closes the CL connection.
   * The list is reloaded only when the latest ID reported for Empresa is above UltimoID. The clock
   * label is refreshed on every pass. The loop ends once this window is closed (hidden by
   * windowClosing or disposed by Fechar), so a closed Geral no longer writes its login's keys. An
   * exception during a pass ends only that pass, and the loop goes on with the next one.
   */
  public void run(){
    try{
      new Ferramentas();
  	  while(isVisible()){
        try{
  	    CL.Conectar();  		
        try{
  	    long AgoraID=CL.UltimoIDVisto(Empresa);
        if(UltimoID<AgoraID){
  		    // The unseen list is fetched and inverted by Ferramentas.InverterMatris on the poller
  		    // thread; the final local lets the event-thread Runnable take it.
  		    final String[][] novo=new Ferramentas().InverterMatris(CL.ListarArquivosNaoVistos());
  		    // UltimoID is raised before the UI update, so a failure while drawing does not make
  		    // the next pass fetch the same list again.
  		    UltimoID=AgoraID;
          // invokeAndWait swaps arq and x and rebuilds the widgets on the event thread, and the
          // poller waits until this is done before reading the clock.
          SwingUtilities.invokeAndWait(new Runnable(){
            public void run(){
              arq=novo;
              // Points the detail panel at the last row; with 4 rows, x becomes 3 and Listar shows
              // "4 de 4".
              x=arq.length-1;
              ListaArquivos();
              Listar();
            }
          });
        }
        // The clock label is set from the poller thread after the reload check, so it changes even
        // on passes with no new files.
        jLabel4.setText(CL.HoraLocal());
        }
        finally{
        // The finally block closes CL even when the ID or list call throws, so every pass starts
        // from a fresh connection.
        CL.Deconectar();
        }
        }
        catch(Exception e){}
        // Sleeping after the catch keeps a failing pass from turning into a busy loop.
        Thread.sleep(10000);
  	  }
    }
    catch(Exception e){}	
  }


  //Listar Arquivos Na Interface
  public void jButton1_actionPerformed(ActionEvent e) {
  	// Moves the cursor forward, then redraws the detail panel for the new row.
  	this.Proximo();  	
    Listar();
  }

  public void jButton9_actionPerformed(ActionEvent e) {  
    new MenuCadastro(Login,Senha,CAB).show();
  }

  /**
   * Opens the manager with this window's connection and credentials; VR is passed on as it stands.
   */
  public void jButton3_actionPerformed(ActionEvent e) {
  	new GerenciadorMaster(CAB,Login,Senha,VR);
  }
  /**
   * Same cleanup as the anonymous close listener, but CL is not disconnected here.
   */
  public void this_windowClosing(WindowEvent e) {
    CAB.Desconectar();
    AlocarMemoria DARQ=new AlocarMemoria();
    DARQ.LimparVector(IR);
    InfoDados.GERAL[IR]=null;
  }  

  public void jButton4_actionPerformed(ActionEvent e) {
	  new Listagem(AUXV[x][7]).show();
  }  

  /**
   * A value of "0" in column 3 of the current row is treated as the empty-list marker: only the
   * "no new files" label stays visible. Otherwise the row's fields fill the labels, and the text
   * "null" in column 7 chooses black labels with the comment button hidden, while any other value
   * turns them red and shows it.
   */
  void Listar(){
  	//Listar arquivos>>
    if ((arq[x][3].equals("0"))){
      this.jLabel1.setVisible(false);
      this.jLabel2.setVisible(false);
      this.jLabel5.setVisible(false);
      this.jLabel6.setVisible(false);
      this.jLabel7.setVisible(false);
      this.jLabel8.setVisible(false);
      this.jLabel9.setVisible(false);
      this.jLabel10.setVisible(false);
      this.jButton8.setVisible(false);
      this.jButton5.setVisible(false);  
      this.jButton1.setVisible(false);
      this.jButton4.setVisible(false);
      this.jButton11.setVisible(false);
      this.jLabel11.setVisible(true);
      this.jLabel14.setVisible(false);

    }
    else{
      this.jLabel1.setVisible(true);
      this.jLabel2.setVisible(true);
      this.jLabel5.setVisible(true);
      this.jLabel6.setVisible(true);
      this.jLabel7.setVisible(true);
      this.jLabel8.setVisible(true);
      this.jLabel9.setVisible(true);
      this.jLabel10.setVisible(true);
  	  Ferramentas F =new Ferramentas();
      if (arq[x][7].equals("null")){
        this.jLabel8.setForeground(Color.BLACK);
        this.jLabel9.setForeground(Color.BLACK);
        this.jLabel10.setForeground(Color.BLACK);
        this.jLabel1.setForeground(Color.BLACK);
        this.jButton4.setVisible(false);
      }
      else{
        this.jLabel8.setForeground(Color.RED);
        this.jLabel9.setForeground(Color.RED);
        this.jLabel10.setForeground(Color.RED);
        this.jLabel1.setForeground(Color.RED);
        this.jButton4.setVisible(true);

      }  		
      // Removes the company folder prefix from the path; with PastaEmpresa "/emp" (4 characters)
      // and path "/emp/docs", the label shows "/docs". The path must be at least as long as the
      // prefix.
      jLabel8.setText(arq[x][1].substring(PastaEmpresa.length(),arq[x][1].length()));
      jLabel10.setText(arq[x][2]);
      jLabel1.setText(arq[x][6]);
      // Column 3 is parsed as a millisecond timestamp, so a non-numeric value throws
      // NumberFormatException here.
      jLabel9.setText(F.Data(Long.parseLong(arq[x][3])));
      this.jButton8.setVisible(true);
      this.jButton5.setVisible(true);  
      this.jButton1.setVisible(true);
      this.jButton11.setVisible(true);
      this.jLabel11.setVisible(false);
      this.jLabel14.setVisible(true);
      // Position counter, counting from one: x = 0 in a 3-row list shows "1 de 3".
      this.jLabel14.setText(String.valueOf(x+1)+" de "+String.valueOf(arq.length));}
    }

  /**
   * Stops at the last index of AUXV: with length 3, x = 2 stays 2. Both sides of & are always
   * evaluated.
   */
  void Proximo(){
    if(((x<(AUXV.length))&((x!=(AUXV.length-1))))) x++;
      }

  /**
   * Stops at the first row; x = 0 stays 0.
   */
  void Anterior(){
    if(x>0) x--;
  }

  /**
   * Returns when no table row is selected, because menuDownload reads the selected row to suggest
   * a file name.
   */
  public void jButton11_actionPerformed(ActionEvent e) {
    //MENU Download
    if (tabela.getSelectedRow()<0) return;
    this.menuDownload();
  }

  /**
   * Table row numbers are used as arq indexes, which holds because the table has no sorter. An
   * empty selection sends an empty ID array.
   */
  public void jButton8_actionPerformed(ActionEvent e) {
    int Sel[] =tabela.getSelectedRows();
  	long IDs[]=new long[Sel.length];
  	for (int i=0;i<Sel.length;i++){
  	   // Column 14 holds the ID that the server expects when marking a file as seen.
  	   IDs[i]=Long.parseLong(arq[Sel[i]][14]);
  	}  
    // Whatever CAB.SetArquivoVisto returns is shown to the user as the message.
    JOptionPane.showMessageDialog (null, CAB.SetArquivoVisto (Empresa, IDs));
    // Resetting to -1 makes the next poll reload the list: if UltimoID was 57 and the server still
    // reports 57, then 57 > -1 triggers a refresh.
    UltimoID=-1;
  }
  
  public void jButton10_actionPerformed(ActionEvent e) {
  	new GerenciadorPastas(InfoDados.DU[IR][3],Login,Senha,CAB).show();
  }
  
  public void jButton13_actionPerformed(ActionEvent e) {
  	new GerenciadorUsuarioPasta(InfoDados.DU[IR][3],Login,Senha,CAB);
  }

  /**
   * Any exception while opening the navigator is dropped, so a failure shows no message.
   */
  public void jButton12_actionPerformed(ActionEvent e) {
  try{
    new GerArq(Login,Senha,CAB).setVisible(true);}
    catch(Exception ss){}
  }
  public void jButton16_actionPerformed(ActionEvent actionEvent) {

  }

  public void jButton17_actionPerformed(ActionEvent actionEvent) {

  }

  public void jButton18_actionPerformed(ActionEvent actionEvent) {

  	new AlterarSenha(CAB,Login).show();
  	
  }
  


  public void jButton5_actionPerformed(ActionEvent actionEvent) {
    this.Anterior();
    this.Listar(); 
  }


  public void jButton2_actionPerformed(ActionEvent actionEvent) {
  	new upload(InfoDados.DU[IR][3],Login,Senha,CAB);
  }


  public void jButton6_actionPerformed(ActionEvent actionEvent) {
    new HistoricoCliente(Login,Senha,CAB).show(); 
  }


  public void jButton14_actionPerformed(ActionEvent actionEvent) {
    new Configuracao(Login,Senha,CAB).show();
  }


  public void jButton15_actionPerformed(ActionEvent actionEvent) {
    new DDSMail(Login,Senha,CAB,Empresa).show();
  }
  /**
   * Same cleanup as the close listeners, then dispose; the polling loop sees the window is no
   * longer visible and ends on its next check.
   */
  void Fechar(){
    CAB.Desconectar();
    AlocarMemoria DARQ=new AlocarMemoria();
    DARQ.LimparVector(IR);
    InfoDados.GERAL[IR]=null;
    // After dispose the InfoDados.GERAL slot for IR is already null, so nothing else in the class
    // should reach this window through it.
    this.dispose();
  }
  /**
   * This method initializes troca	
   * 	
   * @return javax.swing.JButton	
   */    
  private JButton getTroca() {
    // Created only once; jbInit's call makes the button, and later calls return the same instance.
    if (troca == null) {
      troca = new JButton();
      troca.setBackground(Color.white);
      troca.setFont(new Font("Times New Roman", 0, 12));
      troca.setForeground(Color.blue);
      troca.setBorder(null);
      troca.setDebugGraphicsOptions(-1);
      troca.setContentAreaFilled(false);
      troca.setHorizontalAlignment(SwingConstants.LEFT);
      troca.setText("");
      troca.setBounds(new Rectangle(644, 164, 50, 50));
      troca.setIcon(new ImageIcon(getClass().getResource("mudar-N.png")));
      troca.setToolTipText("Mudar de Empresa");
      // Switching company opens the company chooser first and then closes this window through
      // Fechar.
      troca.addActionListener(new java.awt.event.ActionListener() { 
        public void actionPerformed(java.awt.event.ActionEvent e) {
        new ListaEmpresasUsuario();
        Fechar();
        }
      });
    }
    return troca;
  }
  /**
   * This method initializes Exibir	
   * 	
   * @return javax.swing.JPanel	
   */    
  private JPanel getExibir() {
    // Holds the previous, next and comment buttons plus the Linhas panel, so they are shown and
    // moved together.
    if (Exibir == null) {
      Exibir = new JPanel();
      Exibir.setBorder(null);
      Exibir.setLayout(null);
      Exibir.setBounds(new Rectangle(81, 303227, 446, 172));
      Exibir.setBackground(Color.GRAY);
      Exibir.add(jButton5, null);
      Exibir.add(jButton1, null);
      Exibir.add(jButton4, null);
      Exibir.add(getLinhas());
    }
    return Exibir;
  }
  /**
   * This method initializes Linhas	
   * 	
   * @return javax.swing.JPanel	
   */    
  private JPanel getLinhas() {
    // Holds the detail labels that Listar fills for the current row, including the "n de m"
    // counter.
    if (Linhas == null) {
      Linhas = new JPanel();
      Linhas.setBounds(13, 0, 408, 98);
      Linhas.setLayout(null);
      Linhas.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED), BorderFactory.createBevelBorder(BevelBorder.RAISED)));
      Linhas.setBackground(new Color(192, 192, 192));
      Linhas.add(jLabel6, null);
      Linhas.add(jLabel8, null);
      Linhas.add(jLabel2, null);
      Linhas.add(jLabel10, null);
      Linhas.add(jLabel5, null);
      Linhas.add(jLabel1, null);
      Linhas.add(jLabel7, null);
      Linhas.add(jLabel9, null);
      Linhas.add(jLabel14, null);
    }
    return Linhas;
  }
    int Ordem=2;
    String Local=new String();
    JPopupMenu pop;
    JPopupMenu popDIR;
    JMenuItem menuDownload = new JMenuItem("Baixar Selecionado(s)");
    JMenuItem menuAbrir = new JMenuItem("Abrir Selecionado");
    JMenuItem menuComentario = new JMenuItem ("Ver Comentário");
    JMenuItem menuDeta = new JMenuItem("Detalhe do Arquivo");
    JMenuItem menuHist = new JMenuItem("Histórico do Arquivos");    
  	
    int DIR_ORDEM_CRESCENTE =0;
    int DIR_ORDEM_DECRESCENTE=1;
    int DIR_ORDEM_DATA_CRIACAO=2;	
    int ordemDIR=DIR_ORDEM_DATA_CRIACAO;
  
  	
    boolean desconectar = true;
    ImageIcon II;
    /**
     * Builds the table's right-click menu; it must exist before the first right-click, because
     * tabela_mousePressed calls pop.show.
     */
    public void MenuIndice(){
    //Menu>>
      pop = new JPopupMenu();
      popDIR = new JPopupMenu();
      // The download item is added only when the user's rights row allows download (column 1).
      if (InfoDados.R[IR][1])pop.add(menuDownload);
      pop.add(menuDeta);
      pop.add(menuHist);
      pop.add(menuComentario);
      menuAbrir.addActionListener(new Geral_pop_actionAdapter(this));
      menuDownload.addActionListener(new Geral_pop_actionAdapter(this));
      menuComentario.addActionListener(new Geral_pop_actionAdapter(this));
      menuDeta.addActionListener(new Geral_pop_actionAdapter(this));
      menuHist.addActionListener(new Geral_pop_actionAdapter(this));
    }
 	
  /**
   * Each item is matched by identity with its handler; the checks are separate ifs, but one event
   * has only one source, so only one handler runs.
   */
  public void pop_actionPerformed(ActionEvent evento) {
  	 if(evento.getSource() == menuDownload)  menuDownload();
     if(evento.getSource() == menuAbrir)  menuAbrir();	 	
   	 if(evento.getSource() == menuDeta)  DetalheArquivo();
     if(evento.getSource() == menuHist)  HistArquivo();
     if(evento.getSource() == menuComentario)  menuComentario();
  } 
  /**
   * Sets up the list used as the table's row header and builds the popup menu.
   */
  void Listagem(){
    jList3.setCellRenderer(new GerArq.ImagensArq());
    jList3.setFont (new Font ("Times New Roman",Font.PLAIN, 14));

    MenuIndice();
  }
  /**
   * Turns the arq matrix U into a 6-column table model whose headers come from C and installs a
   * new JTable in the scroll pane each time. A first row with "0" in column 3 returns early,
   * leaving the previous table in place.
   */
  private void GerarTabela(String C[],String[][] U){
    Ferramentas F=new Ferramentas();
    Vector colunas = new Vector();
    Vector linhas = new Vector();
    int Un=U.length;
    String  S[][]=new String[Un][6];
    if(U[0][3].equals("0")) return;
    for (int i=0; i<Un;i++){
      S[i][0]= F.RetornaAssuntoPrincipal(U[i][1]);
  	  // Rows marked "H" in column 12 show column 7 as the name instead of column 2; ListaARQ uses
  	  // the same rule for the row-header list.
  	  if(U[i][12].equals("H")){
  	    S[i][1]= U[i][7];
  	    }else{
  	      S[i][1]= U[i][2];
  	    }
      S[i][2]= U[i][8];
      // This divides by 1000, but DetalheArquivo divides by 1024: 102400 bytes shows as 102 Kb
      // here and 100 Kb in the details.
      long mb=Long.parseLong(U[i][5])/1000;
      S[i][3]= String.valueOf(mb)+" Kb";
      S[i][4]= F.Data(Long.parseLong(U[i][3]));
      S[i][5]= U[i][9];
    }
    int N =S.length;//Linhas
    int n=C.length;//colunas
    for(int i = 0; i < n; ++i)colunas.addElement(C[i]);
    Vector[] L = new Vector[N];
    for(int i = 0; i < N; ++i){
      L[i] = new Vector();
      for(int j = 0; j < n; ++j) L[i].addElement(S[i][j]);
      linhas.addElement(L[i]);
    }
    // The model copies the row vectors into a new DefaultTableModel, so later changes to arq do
    // not reach the table until GerarTabela runs again.
    DefaultTableModel modelo = new DefaultTableModel(linhas,colunas);
    modelo.fireTableStructureChanged();
    
    // The list and the table both use 20-pixel rows, so each row-header name lines up with its
    // table row.
    jList3.setFixedCellHeight(20);
    
    // A new JTable replaces the old one on every reload, which also drops the selection the user
    // had.
    tabela=new JTable(modelo);
    tabela.setRowHeight(20);
    tabela.setGridColor(Color.white);
    tabela.setBorder(null);
    tabela.setBackground(Color.white);
    tabela.setOpaque(true);
    // ArquivosAssunto gets the raw rows U as well, so it can style cells from fields the table
    // does not display.
    tabela.setDefaultRenderer(Object.class, new ArquivosAssunto(5,U));
    scrollPane.setViewportBorder(null);
    tabela.getColumnModel().getColumn(0).setPreferredWidth(220);
    tabela.getColumnModel().getColumn(1).setPreferredWidth(200);
    tabela.getColumnModel().getColumn(2).setPreferredWidth(10);
    tabela.getColumnModel().getColumn(5).setPreferredWidth(5);

    tabela.getColumnModel().getColumn(4).setPreferredWidth(150);
    scrollPane.setBackground(Color.white);
    scrollPane.setForeground(Color.WHITE);
    scrollPane.setRowHeaderView(jList3);

    scrollPane.setViewportView(tabela);
    // Key and mouse listeners go on each new table, because the previous table and its listeners
    // are replaced.
    tabela.addKeyListener(new Geral_tabela_keyAdapter(this));
    tabela.addMouseListener(new Geral_tabela_mouseAdapter(this));
    scrollPane.setBorder(null);
  }
     /**
      * Chooses between the table and the "no new files" label, using the same "0" marker in column
      * 3 of the first row as GerarTabela.
      */
     void ListaArquivos(){
     if (arq[0][3].equals("0")) {
       scrollPane.setVisible(false);
       jLabel11.setVisible(true);
     }else{
       scrollPane.setVisible(true);
       jLabel11.setVisible(false);
       ListaARQ();
     }
   }
   
  /**
   * Builds the row-header names with the same "H" rule as the table's name column, then rebuilds
   * the table with the Indice headers.
   */
  void ListaARQ(){
  	//Listar arquivos>>
  String[] S= new String [arq.length];
    for (int i=0;i<arq.length;i++){
     if (arq[i][12].equals("H")){
       S[i]= arq[i][7];
       }else{
         S[i]= arq[i][2];}}
    jList3.setListData(S);    	
    this.GerarTabela(Indice,arq);
   }
   String Indice[]={"Assunto","Arquivo","RV","Tamanho","Data","Sts"};
   /**
    * Version text is read once, when the frame's fields are set up.
    */
   private final JLabel versao = new JLabel(InfoDados.Versao);
public void tabela_keyPressed(KeyEvent keyEvent) {
}

/**
 * Shows nine label/value pairs for the selected row; k is used as an arq index, which works
 * because the table has no sorter. The "null" checks compare against that text, not against a real
 * null reference.
 */
private void DetalheArquivo(){
   int k =this.tabela.getSelectedRow();
   String C[]={"Local","Nome","Data Arquivo","Data de Inserção","Tamanho","Quem Colocou","Informação","Revisão","Status"};
   String VAR[][]=new String[9][2];
   for (int i=0;i<VAR.length;i++){
     VAR[i][0]=C[i];
   } 
   VAR[0][1]=this.arq[k][1];
   VAR[1][1]=this.arq[k][2];
   VAR[2][1]=new Ferramentas().Data(Long.parseLong(this.arq[k][3]));
   VAR[3][1]=new Ferramentas().Data(Long.parseLong(this.arq[k][4]));
   // Here the size is divided by 1024: 5000 bytes gives 4 Kb.
   VAR[4][1]=String.valueOf(Long.parseLong(arq[k][5])/1024)+" Kb";
   VAR[5][1]=this.arq[k][6];
   if(arq[k][7].equals("null")){   
     VAR[6][1]="Não Existe Informações !!";
   }else{
     VAR[6][1]=this.arq[k][7];
   }
   if(arq[k][8].equals("null")){   
     VAR[7][1]="Não Existe Informações !!";
   }else{
     VAR[7][1]=this.arq[k][8];
   }
   
   // Any value other than the text "null" in column 10 counts as locked.
   if(arq[k][10].equals("null")){   
     VAR[8][1]="Desbloqueado";
   }else{
     VAR[8][1]="Bloqueado";
   }
  ListaDadados LA =new ListaDadados();
  LA.SetTamanho(600,200);
  LA.Exibir(VAR);
}
/**
 * Lists the download and insert history of the selected file, found by company, path (column 1)
 * and name (column 2).
 */
private void HistArquivo(){
   int k =this.tabela.getSelectedRow();
   ListaDadados LD= new ListaDadados();
   String [] M={"Nome","Tipo","Data"};
   LD.SetMenu(M);
   String R[][]=CAB.ListarHistoricoArquivo(Empresa,this.arq[k][1],this.arq[k][2]);
   // Plural event names from the server are changed to the singular for display; every other value
   // is shown as it arrives.
   for (int i=0;i<R.length;i++){
     if (R[i][1].equals("Baixados")) R[i][1]="Baixado";
     if (R[i][1].equals("Inseridos")) R[i][1]="Inserido";
   }
   LD.Exibir(R);
}

/**
 * Only a right-click with a selected row opens the menu; it acts on the current selection, which
 * is read here instead of the row under the pointer.
 */
public void tabela_mousePressed(MouseEvent mouseEvent) {
    System.out.println(mouseEvent.getButton());
    if(mouseEvent.getButton() == MouseEvent.BUTTON3 && tabela.getSelectedRow()>=0){
      // Rows marked "Comentou" in column 13 are comment entries: only "view comment" is enabled
      // for them, and the file actions are disabled.
      if (arq[tabela.getSelectedRow()][13].equals("Comentou")){
        this.menuDownload.setEnabled(false);
        menuDeta.setEnabled(false);
        menuHist.setEnabled(false);
        menuComentario.setEnabled(true);
      }else{
        this.menuDownload.setEnabled(true);
        menuDeta.setEnabled(true);
        menuHist.setEnabled(true);
        menuComentario.setEnabled(false);
      }
      pop.show(mouseEvent.getComponent(), mouseEvent.getX(), mouseEvent.getY());
    	}	
}

public void tabela_keyTyped(KeyEvent keyEvent) {
}

public void tabela_keyReleased(KeyEvent keyEvent) {
}

    /**
     * Asks for a destination folder, starting from the folder last used for the first file's path,
     * and queues one transfer for all selected rows. Cancelling queues nothing, but the chosen
     * folder is still stored.
     */
    private void menuDownload(){
      EscreveArquivos EA=new EscreveArquivos();
      String cam;
      HistPath HP=new HistPath(); 		
      ArvArq AA=new ArvArq();
      // The history lookup is keyed by the path of arq row 0, not by the selected row.
      String dir=HP.VerificaCaminho(arq[0][1]);  	
      if (dir!=null) AA.SetCaminho (dir); 
      // The name shown in the selected row's second table column is offered as the default; a null
      // result means the dialog was cancelled.
      cam=AA.Salvar((String)tabela.getValueAt(tabela.getSelectedRow(),1));
      if (cam!=null){
        int N[]=tabela.getSelectedRows();
        int NA[]=new int[N.length];
        String ARQ[]=new String[N.length];
        String CAM[]=new String[N.length];
        long Tamanho=0;
        // Builds arrays that line up index by index: path, display name, numeric id from column 0,
        // and a running size total; rows of 1000 and 2500 bytes give 3500.
        for (int i=0;i<N.length;i++){
          CAM[i]=arq[N[i]][1];
          ARQ[i]=(String)tabela.getValueAt(N[i],1); 		
          NA[i]=Integer.parseInt(arq[N[i]][0]);
          Tamanho=Tamanho+Long.parseLong(arq[N[i]][5]);
        }
        // The transfer is only queued in InfoDados.VB, and Acender is called right after so the
        // queue shows the new entry.
        InfoDados.VB.Inserir(new TransferenciaArquivosUP(Login,Senha,Empresa,CAM,ARQ,cam,Tamanho,NA));
        InfoDados.VB.Acender();
      }  
      HP.AtualizaCaminho(AA.GetCaminho());
    }
  
    /**
     * Opens the comment editor for the single selected row, passing its comment text (column 7)
     * and its file name (column 2).
     */
    private void menuComentario(){
      int ii= tabela.getSelectedRow();
      int NA[]=new int[1];
      String ARQ[]=new String[1];
      String CAM[]=new String[1];
	  String ARQzip[]=new String[1];      
      long Tamanho=Long.parseLong(arq[ii][5]);
      CAM[0]=arq[ii][1];
      ARQ[0]=arq[ii][2];
      NA[0]=Integer.parseInt(arq[ii][0]);
      new EditorDeTextoHistorico(Login,Senha,Empresa,CAM,Tamanho,NA,IR,arq[ii][7],ARQ[0]);
    }

    /**
     * Queues the selected rows for transfer to the fixed folder "/temp", without asking for a
     * destination.
     */
    private void menuAbrir(){	
      EscreveArquivos EA=new EscreveArquivos(); 
      String cam="/temp";
      if (cam!=null){
        int N[]=tabela.getSelectedRows();
        int NA[]=new int[N.length];
        String ARQ[]=new String[N.length];
        String CAM[]=new String[N.length];
        long Tamanho=0;
        for (int i=0;i<N.length;i++){
          CAM[i]=arq[N[i]][1];
          // Names here come from table column 0, the subject column, while menuDownload takes
          // column 1.
          ARQ[i]=(String)tabela.getValueAt(N[i],0);
          NA[i]=Integer.parseInt(arq[N[i]][0]);
          Tamanho=Tamanho+Long.parseLong(arq[N[i]][5]);
        }
      InfoDados.VB.Inserir(new TransferenciaArquivosUP(Login,Senha,Empresa,CAM,ARQ,cam,Tamanho,NA));
      InfoDados.VB.Acender();
      }  
  } 
  /**
   * Redraws the detail panel for the current row.
   */
  void Erro(){
  	this.Listar();
  }  
}
