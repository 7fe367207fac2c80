package valritor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import cyberel.ArvArq;
import cyberel.Atualizacao;
import cyberel.EditorDeTextoHistorico;
import cyberel.HistPath;
import cyberel.LoginEmp;
import cyberel.TransferenciaArquivosUP;
import cyberel.pastaslocal;

/**
 * Runnable supplies the polling loop; the frame itself is the alert window that the loop shows and
 * fills.
 */
public class Informativo extends JFrame implements Runnable{
  JPanel contentPane;
  String Empresa;
  /**
   * Pause in milliseconds between polling cycles, between reconnect attempts and after a failed
   * construction.
   */
  long TEMPO = 10000;
  int N;
  int I;
  /**
   * Highest file-event ID already listed; it starts at 0, so the first cycle lists any positive ID
   * the server reports.
   */
  long UltimoID=0;
  /**
   * Highest e-mail ID already handed to infomail, compared the same way as UltimoID.
   */
  long UltimoIDmail = 0;
  String PastaEmpresa;
  int A = cyberel.InfoDados.trans;
  Som S = new Som();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JLabel jLabel6 = new JLabel();
  cyberel.ConexaoADMBeckup CAB;
  JLabel jLabel3 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JLabel jLabel7 = new JLabel();
  JButton jButton1 = new JButton();
  JButton jButton2 = new JButton();
  JButton jButton3 = new JButton();
  JButton jButton4 = new JButton();
  JButton BDown = new JButton();
  JButton BHISTarq = new JButton();
  JLabel TipoAviso = new JLabel("D");
  /**
   * Rows of the unseen file events on display; each row is indexed by the column numbers read in
   * Listar.
   */
  String[][] AUX;
  /**
   * Copy of AUX taken when the last alert was raised, which VerificaAviso compares against to
   * decide whether a new alert is due.
   */
  String[][] AUXA;
  String[][] AUXmail;
  /**
   * Index of the AUX row on display; Proximo and Anterior keep it within 0 to AUX.length - 1.
   */
  int x = 0;
  JLabel jLabel2 = new JLabel();
  JLabel jLabel8 = new JLabel();
  JButton jButton5 = new JButton();
  JLabel jLabel9 = new JLabel();
  JLabel fundo = new JLabel();
  cyberel.EscreveArquivos EA = new cyberel.EscreveArquivos();
  JLabel Logo;
private JButton fechar = null;
private JLabel Emp = null;
private JPanel Lista = null;
JLabel lblNewLabel = new JLabel("");
InfoMail infomail;
  public Informativo(int I) {
	  this.I=I;
	  try {
		  // Reading the credentials before jbInit means a bad index fails before any component
		  // exists, which sends control to the catch block.
		  String Login = InfoDados.LS[I][0];
		  String Senha = InfoDados.LS[I][1];
		  infomail = new InfoMail(Login,Senha,I);
	    jbInit();
	    new Thread(this).start();
	    
	  }
	  catch(Exception exception) {
	    // The catch block still starts the polling thread, then holds the calling thread for TEMPO
	    // before printing the error.
	    ini();
	    try {
	      Thread.sleep(TEMPO);
	    }
	    catch(Exception e) {}
	    exception.printStackTrace();
	  }
	  
	}
  void ini() {
    new Thread(this).start();
  }

/**
 * Connects once, then loops forever; each pass either works, waits 5 seconds while pastaslocal is
 * active, or sleeps TEMPO.
 */
public void run() {
	
    Conectar();
    int k=0;
    boolean DCN;
    Ferramentas F = new Ferramentas();
    pastaslocal p = new pastaslocal();
     boolean Co=false;
    while(true){
       // enquanto o pastaslocal estiver ativo, apenas aguarda
       if (!new pastaslocal().EstaAtivo()) {
               
      // Flags are reloaded every cycle, so settings changed while the program runs take effect
      // within one TEMPO.
      cyberel.InfoDados.conf = F.ConfigBoolean();
      try{
       // conf[3] gates all polling; when it is false the loop only sleeps.
       if (cyberel.InfoDados.conf[3]) {
    	   // Both login and password must be the literal text "null" to skip the cycle; the
    	   // non-short-circuit & evaluates both comparisons.
    	   if(InfoDados.LS[I][0].equals("null")&(InfoDados.LS[I][1].equals("null"))){
         	  Thread.sleep(TEMPO);
         	  continue;
            }
        if (CAB.Atualizado()==true) {
          DCN=true;
          long AgoraID = CAB.UltimoIDVisto(Empresa);
          long AgoraIDmail = CAB.UltimoIDVistoEmail(Empresa);
          // New file events are fetched only when the server's last-seen ID has grown past the one
          // stored here.
          if (UltimoID<AgoraID) {
            final String[][] novo = CAB.ListarArquivosNaoVistos();
            // invokeAndWait assigns AUX and x and calls Listar on the event thread. UltimoID
            // advances only after Listar finishes, so a failure here leaves the old ID and the
            // next cycle fetches again.
            javax.swing.SwingUtilities.invokeAndWait(new Runnable() {
              public void run() {
                AUX = novo;
                // The newest row is shown first; with 4 rows x becomes 3 and the counter reads "4
                // de 4".
                x = AUX.length - 1;
                Listar();
              }
            });
            UltimoID =AgoraID;
          }
          if (UltimoIDmail<AgoraIDmail) {
        	  
        	  // Company, rows, list and sound are handed to infomail in that order after each
        	  // fetch.
        	  AUXmail = CAB.ListarEmailsRecebidosNaoVistos(Empresa);
        	  UltimoIDmail =AgoraIDmail;
        	  infomail.Empresa(Empresa);
        	  infomail.InserirVetor(AUXmail);
        	  infomail.Listar();
        	  infomail.som();
          }
             System.out.print("PAUSA");
          System.out.println(" - "+k);k++;
          if(DCN)
            CAB.Desconectar();

          Thread.sleep(TEMPO);
        }
        else {
          // The flag lets only one update flow start; later cycles in this branch just sleep.
          if (InfoDados.atualizacaoativada==false) {
            InfoDados.atualizacaoativada=true;
            // The alert is hidden and the connection closed before the update window opens.
            hide();
            Object[] options = {
                "Sim", "Não"};

            CAB.Desconectar();
            String Login = InfoDados.LS[I][0];
            String Senha = InfoDados.LS[I][1];
            // LAtualizacao is reset before the waiter starts, so the waiter cannot see an old true
            // and relaunch at once.
            cyberel.InfoDados.LAtualizacao = false;
            String Modulo[]={"Atualizacao","GerenciadorOroon"};
            new Atualizacao(Login,Senha,Modulo).show();
            new Thread(new EsperaAtualizacao()).start();

          }
          else {
            Thread.sleep(TEMPO);
          }
        }
       }
       else{
           Thread.sleep(TEMPO);
       }
      }
      catch(Exception e){
        // Any failure in a cycle waits TEMPO and then runs Conectar, which loops until a login
        // succeeds.
        Co = true;

        try {
          Thread.sleep(TEMPO);
          Conectar();
        }
        catch(Exception e2) {

        }
      }
   }else{
       System.out.println("ESTA ATUALIZANDO");
       try {
           new Thread();
           Thread.sleep(5000);
       } catch (InterruptedException ex) {
           ex.printStackTrace();
       }
        
   }
  }
}
/**
 * Waits for cyberel.InfoDados.LAtualizacao to become true, then starts the external update jar and
 * ends this JVM.
 */
class EsperaAtualizacao implements Runnable {
  public EsperaAtualizacao() {

  }

  public void run() {
    // Checks once per second; interruptions are ignored and the loop goes on.
    while (cyberel.InfoDados.LAtualizacao==false){
      try{Thread.sleep(1000);}catch(Exception e){}
    }
    try{
      // If exec throws, the trace is printed and System.exit is skipped, so the program keeps
      // running.
      Runtime.getRuntime().exec("javaw -jar Atualizacao.jar GerenciadorOroon");
      System.exit(0);
    }
    catch(Exception e){
      e.printStackTrace();
    }
  }
}


/**
 * Reads each line of "ddscod" as an int into cyberel.InfoDados.VA[0] by position; a non-numeric
 * line throws NumberFormatException, and more lines than slots throws
 * ArrayIndexOutOfBoundsException.
 */
void Carrega(){
  Vector V = EA.abrirV("ddscod");
  for(int i=0;i<V.size();i++){
    System.out.println((String)V.elementAt(i));
    cyberel.InfoDados.VA[0][i]=Integer.parseInt((String)V.elementAt(i));

    }
}

/**
 * Writes every entry of cyberel.InfoDados.VA[0], as text, back to "ddscod", the same format
 * Carrega reads.
 */
void GravaCOD(){
  cyberel.EscreveArquivos EA = new cyberel.EscreveArquivos();
  Vector VG = new Vector();
  for(int i=0;i<cyberel.InfoDados.VA[0].length;i++){
    VG.add(String.valueOf(cyberel.InfoDados.VA[0][i]));
  }
  EA.grava(VG,"ddscod");
}

/**
 * Retries every TEMPO until CAB.Conectar returns true, skipping attempts while both credentials
 * are the text "null".
 */
void Conectar(){

  try{
     boolean continua=true;
    while(continua){
      if(InfoDados.LS[I][0].equals("null")&(InfoDados.LS[I][1].equals("null"))){
    	try{
          Thread.sleep(TEMPO);
          continue;
        }catch(Exception e){
          continue;
        }
      }
      try{
    	  // A new connection object is made on each attempt; if the constructor throws, the loop
    	  // sleeps and then calls Conectar on the previous object.
    	  CAB = new cyberel.ConexaoADMBeckup();
      }
      catch(Exception e){
        try {
          Thread.sleep(TEMPO);
        }
        catch(Exception e2) {}
      }

        if(CAB.Conectar(InfoDados.LS[I][0], InfoDados.LS[I][1])==true){
          System.out.println(InfoDados.LS[I][0]);
        	// PastaEmpresa is kept for Listar, which strips that many leading characters from each
        	// row's path.
        	PastaEmpresa= CAB.DirEmpresaUsu(InfoDados.LS[I][0]);
            Empresa = CAB.EmpresaUsu(InfoDados.LS[I][0]);
            Emp.setText(Empresa);
            // The result of Atualizado is discarded here; run calls it again on each cycle.
            CAB.Atualizado();
            continua=false;
        }
        else{
          try{
              System.out.println("DORMINDO");
            Thread.sleep(TEMPO);
          }catch(Exception e){}
        }
      }
  }
  catch(Exception ee){
    // Any exception that escapes the loop ends Conectar without a connection; run's next failure
    // calls it again.
    try{CAB.Desconectar();}
    catch(Exception eee){}
  }

}

/**
 * Fills the labels from row x of AUX, with column 13 choosing the layout, then raises the alert
 * only when VerificaAviso finds the data changed.
 */
void Listar(){// G U I
  // Column 7 equal to "null" gives black text and a disabled comment button; any other value gives
  // red text and enables it. A column 13 value outside the four handled texts leaves the previous
  // colours and captions in place.
  if(AUX[x][13].equals("Inseridos")){
    if(AUX[x][9].equals("0")){
      contentPane.setBackground(Color.CYAN);
    }
    else{
      contentPane.setBackground(Color.LIGHT_GRAY);
    }
    jLabel2.setText("Inserido por");
    if(AUX[x][7].equals("null")){
      jLabel3.setForeground(Color.BLACK);
      jLabel5.setForeground(Color.BLACK);
      jLabel8.setForeground(Color.BLACK);
      jLabel7.setForeground(Color.BLACK);
      jButton5.setEnabled(false);
    }
    else{
      jLabel3.setForeground(Color.RED);
      jLabel5.setForeground(Color.RED);
      jLabel8.setForeground(Color.RED);
      jLabel7.setForeground(Color.RED);
      jButton5.setEnabled(true);
    }
    BDown.setEnabled(true);
    BHISTarq.setEnabled(false);
    jLabel5.setText(AUX[x][2]);
    TipoAviso.setText("AVISO DE INSERÇÃO");
    TipoAviso.setForeground(Color.BLACK);
  }
  else if(AUX[x][13].equals("Comentou")){
    contentPane.setBackground(Color.ORANGE);
    jLabel2.setText("Comentario");
    jButton5.setEnabled(false);
    BDown.setEnabled(false);
    BHISTarq.setEnabled(true);
    jLabel5.setText(AUX[x][7]);
    jLabel3.setForeground(Color.BLACK);
    jLabel5.setForeground(Color.BLACK);
    jLabel8.setForeground(Color.BLACK);
    jLabel7.setForeground(Color.BLACK);
    TipoAviso.setText("AVISO DE COMENTÁRIO");
    TipoAviso.setForeground(Color.BLACK);
  }
  else if(AUX[x][13].equals("Liberado")){
    contentPane.setBackground(Color.GREEN);
    jLabel2.setText("Liberado por");
    if(AUX[x][7].equals("null")){
      jLabel3.setForeground(Color.BLACK);
      jLabel5.setForeground(Color.BLACK);
      jLabel8.setForeground(Color.BLACK);
      jLabel7.setForeground(Color.BLACK);
      jButton5.setEnabled(false);
    }
    else{
      jLabel3.setForeground(Color.RED);
      jLabel5.setForeground(Color.RED);
      jLabel8.setForeground(Color.RED);
      jLabel7.setForeground(Color.RED);
      jButton5.setEnabled(true);
    }
    BDown.setEnabled(true);
    BHISTarq.setEnabled(false);
    jLabel5.setText(AUX[x][2]);
    TipoAviso.setText("AVISO DE LIBERAÇÃO");
    TipoAviso.setForeground(Color.BLACK);
  }
  else if(AUX[x][13].equals("Restringido")){
    contentPane.setBackground(Color.RED);
    jLabel2.setText("Restrição por");
    if(AUX[x][7].equals("null")){
      jLabel3.setForeground(Color.BLACK);
      jLabel5.setForeground(Color.BLACK);
      jLabel8.setForeground(Color.BLACK);
      jLabel7.setForeground(Color.BLACK);
      jButton5.setEnabled(false);
    }
    else{
      jLabel3.setForeground(Color.RED);
      jLabel5.setForeground(Color.RED);
      jLabel8.setForeground(Color.RED);
      jLabel7.setForeground(Color.RED);
      jButton5.setEnabled(true);
    }
    BDown.setEnabled(true);
    BHISTarq.setEnabled(false);
    jLabel5.setText(AUX[x][2]);
    TipoAviso.setText("AVISO DE RESTRIÇÃO");
    TipoAviso.setForeground(Color.WHITE);
  }

  if(AUX[x][1].equals("0")==false){
    // Cuts the company folder prefix: with PastaEmpresa "/dados/emp" (10 chars) and path
    // "/dados/emp/docs/a", the label shows "/docs/a".
    jLabel3.setText(AUX[x][1].substring(PastaEmpresa.length(),AUX[x][1].length()));
  }
  // Column 9 chooses both the status icon here and, for inserted files, the panel colour above.
  if(!AUX[x][9].equals("0")){
	  lblNewLabel.setIcon(new ImageIcon(Informativo.class.getResource("/cyberel/naolib.png")));
  }else{
	  lblNewLabel.setIcon(new ImageIcon(Informativo.class.getResource("/cyberel/okarq.png")));
  }
  jLabel8.setText(AUX[x][6]);
  // Shows a 1-based position, so x = 2 of 5 rows reads "3 de 5".
  jLabel9.setText(""+(String.valueOf(x+1))+" de "+(String.valueOf(AUX.length)));
    jLabel7.setText(new Ferramentas().Data(Long.parseLong(AUX[x][3])));
    N = AUX.length;
    // Navigating with the arrows calls Listar on unchanged data, which matches the snapshot and so
    // does not reshow the window or replay the sound.
    if(VerificaAviso()){
        show();setAlwaysOnTop(true);
      if(cyberel.InfoDados.conf[0]) {S.Toca();}
      A=N;
      cyberel.InfoDados.trans=A;
      System.out.println(AUX.length);
      // The snapshot is copied cell by cell, so later changes to AUX do not alter it; every row is
      // sized by the width of row 0.
      AUXA =new String[AUX.length][AUX[0].length];
      for(int i=0;i<AUX.length;i++){
        for(int j=0;j<AUX[i].length;j++){
          AUXA[i][j]=AUX[i][j];
        }
      }
      System.out.println(AUXA.length);
    }
}

/**
 * Returns true when AUX differs from the last alerted snapshot AUXA, and false for the "Nao Existe
 * Arquivo" marker, for empty data or on any exception.
 */
boolean VerificaAviso(){
  try{
    if(AUX[0][0].equals("Nao Existe Arquivo"))return false;
    // With no snapshot yet, any non-empty AUX is new; an empty AUX already fails the AUX[0][0]
    // check and returns false from the catch.
    if(AUXA==null){

      if(AUX.length==0){
        return false;
      }
      else{
        return true;
      }
    }
    else if(AUX.length==AUXA.length){
      int p= AUX.length -1;
      for(int i=0;i<AUX[p].length;i++){
        if(AUXA[p][i].equals(AUX[p][i])==false ){
          return true;
        }
      }
      return false;
    }
    else{
      return true;
    }
  }
  catch(Exception E){
    return false;
  }
}

/**
 * Reads "atu.ggl"; when its first line is "ATUOK", resets the file to "null", starts the update
 * jar and exits. An empty file throws outside the try.
 */
void VerificaAtualizacao(){
  Vector X = EA.abrirV("atu.ggl");
      if(((String)X.elementAt(0)).equals("ATUOK")){

        try {
          X.removeAllElements();
          X.add("null");
          // The jar is started before the file is rewritten, so if exec throws, the file keeps
          // "ATUOK" and the program does not exit.
          Runtime.getRuntime().exec("javaw -jar Atualizacao.jar ValriTor");
          EA.grava(X,"atu.ggl");
          System.exit(0);
        }
        catch(Exception e) {}
   }
}

void Proximo() {
    // Increments only while x is below the last index: with 3 rows x goes 0, 1, 2 and stays at 2;
    // with 0 rows it stays at 0.
    if (x<AUX.length & x!=AUX.length - 1) {
      x++;
    }
  }

  void Anterior() {
    if (x > 0) {
      x--;
    }

  }
    /**
     * Sizes the frame, trims it to the screen and places it at the bottom-right, 50 pixels above
     * the bottom edge: on 1920x1080, 415x175 lands at (1505, 855). It also makes the frame
     * visible.
     */
    private void Central(int X,int Y,String N){
        setSize(new Dimension(X, Y));
      Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      Dimension frameSize = this.getSize();
      if (frameSize.height > screenSize.height) {
          frameSize.height = screenSize.height;
      }
      if (frameSize.width > screenSize.width) {
          frameSize.width = screenSize.width;
      }
      this.setLocation((screenSize.width ) - frameSize.width, screenSize.height - frameSize.height-50);
      setVisible(true);
    }
/**
 * Builds the absolute-layout window; Central shows it early, and hide() at the end hides it again
 * until Listar calls show().
 */
private void jbInit() throws Exception {
Emp = new JLabel();
Emp.setBounds(new Rectangle(8, 7, 369, 18));
Emp.setText("JLabel");
contentPane = new JPanel();
    contentPane.setLayout(null);
    this.setUndecorated(true);
    contentPane.addMouseListener(new MouseAdapter() {
      public void mouseExited(MouseEvent e) {
        System.out.println("mouseExited()");
        Apaga();
      }
      public void mouseEntered(MouseEvent e) {
        System.out.println("mouseEntered()");
        Acende();
      }
    });
    this.Central(415,175,"Aviso");
    jLabel1.setFont(new java.awt.Font("Dialog", 0, 11));
    jLabel1.setBounds(new Rectangle(8, 58, 16, 15));
    jLabel1.setForeground(Color.blue);
    jLabel1.setText("Em");
    Logo = new JLabel(new ImageIcon(getClass().getResource("logo.png")));
    Logo.setBounds(new Rectangle(316, 45, 100, 100));
    fundo.setBounds(new Rectangle(0, 0, 350, 170));
    fundo.setIcon(new ImageIcon(getClass().getResource("fundo2.png")));
    contentPane.setOpaque(true);
    contentPane.setBackground(Color.LIGHT_GRAY);
    contentPane.setBorder(null);
    contentPane.addMouseMotionListener(new Informativo_contentPane_mouseMotionAdapter(this));
    jLabel4.setFont(new java.awt.Font("Dialog", 0, 11));
    jLabel4.setBounds(new Rectangle(8, 26, 52, 15));
    jLabel4.setForeground(Color.blue);
    jLabel4.setText("O Arquivo");
    jLabel6.setFont(new java.awt.Font("Dialog", 0, 11));
    jLabel6.setBounds(new Rectangle(8, 9, 85, 15));
    jLabel6.setForeground(Color.blue);
    jLabel6.setText("Inserido na Pasta");
    jLabel3.setText("");
    jLabel3.setBounds(new Rectangle(98, 9, 290, 15));
    jLabel5.setText("");
    jLabel5.setBounds(new Rectangle(61, 26, 328, 15));
    jLabel7.setText("");
    jLabel7.setBounds(new Rectangle(26, 58, 323, 15));
    jButton1.setBackground(Color.white);
    jButton1.setBounds(new Rectangle(14, 75, 16, 19));
    jButton1.setBorder(null);
    jButton1.setContentAreaFilled(false);
    jButton1.setHorizontalAlignment(SwingConstants.LEFT);
    jButton1.setText("");
    jButton1.addActionListener(new Informativo_jButton1_actionAdapter(this));
    jButton1.setFont(new java.awt.Font("Times New Roman", 0, 12));
    jButton1.setForeground(Color.blue);
    jButton2.setBackground(Color.white);
    jButton2.setBounds(new Rectangle(29, 76, 15, 16));
    jButton2.setBorder(null);
    jButton2.setContentAreaFilled(false);
    jButton2.setHorizontalAlignment(SwingConstants.LEFT);
    jButton2.setText("");
    jButton2.addActionListener(new Informativo_jButton2_actionAdapter(this));
    jButton2.setFont(new java.awt.Font("Times New Roman", 0, 12));
    jButton2.setForeground(Color.blue);
    jButton3.setBackground(Color.white);
    jButton3.setBounds(new Rectangle(9, 82, 19, 19));
    jButton3.setBorder(null);
    jButton3.setContentAreaFilled(false);
    jButton3.setHorizontalAlignment(SwingConstants.LEFT);
    jButton3.setText("");
    jButton3.setFont(new java.awt.Font("Times New Roman", 0, 12));
    jButton3.setForeground(Color.blue);
    jButton5.setBackground(Color.white);
    jButton5.setBounds(new Rectangle(76, 73, 18, 25));
    jButton5.setBorder(null);
    jButton5.setContentAreaFilled(false);
    jButton5.setHorizontalAlignment(SwingConstants.LEFT);
    jButton5.setText("");
    jButton5.addActionListener(new Informativo_jButton5_actionAdapter(this));
    jButton5.setFont(new java.awt.Font("Times New Roman", 0, 12));
    jButton5.setForeground(Color.blue);
    // The download reads the row at x when clicked. A non-null VerificaCaminho result is set on
    // ArvArq before Salvar, and a transfer is built only when Salvar returns a target.
    BDown.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
    	  int i = x;
    	  String[][] D = AUX;

    	  cyberel.EscreveArquivos EA = new cyberel.EscreveArquivos();
    	  HistPath HP = new HistPath();
    	  ArvArq AA = new ArvArq();
    	  String cam=null;String dir;
    	  dir = HP.VerificaCaminho(AUX[i][1]);
    	  if(dir!=null){
    		  AA.SetCaminho(dir);}
    	  cam=AA.Salvar(AUX[i][2]);
    	  if(cam!=null){
    		  int NA[] = new int[1];
    		  String ARQ[] = new String[1];
    		  String CAM[] = new String[1];

    		  long Tamanho = Long.parseLong(D[i][5]);
    		  CAM[0]=D[i][1];
    		  ARQ[0]=D[i][2];
    		  NA[0]=Integer.parseInt(D[i][0]);
    		  // One-element arrays carry the row's path, name and ID, with column 5 parsed as the
    		  // size, into TransferenciaArquivosUP.
    		  cyberel.InfoDados.VB.Inserir(new TransferenciaArquivosUP(InfoDados.LS[I][0],InfoDados.LS[I][1],Empresa,CAM,ARQ,cam,Tamanho,NA));
        cyberel.InfoDados.VB.Acender();}
    	  // The ArvArq path is stored through AtualizaCaminho even when Salvar returned null.
    	  HP.AtualizaCaminho(AA.GetCaminho());
      }
    });
    BDown.setBackground(Color.white);
    BDown.setBounds(new Rectangle(99, 73, 22, 23));
    BDown.setBorder(null);
    BDown.setActionCommand("");
    BDown.setContentAreaFilled(false);
    BDown.setHorizontalAlignment(SwingConstants.LEFT);
    BDown.setText("");
    BDown.setFont(new java.awt.Font("Times New Roman", 0, 12));
    BDown.setForeground(Color.blue);
    BDown.addActionListener(new ActionListener() {
    	public void actionPerformed(ActionEvent e) {
    	}
    });
    BHISTarq.setBackground(Color.white);
    BHISTarq.setBounds(new Rectangle(126, 73, 22, 26));
    BHISTarq.setBorder(null);
    BHISTarq.setActionCommand("");
    BHISTarq.setContentAreaFilled(false);
    BHISTarq.setHorizontalAlignment(SwingConstants.LEFT);
    BHISTarq.setText("");
    BHISTarq.setFont(new java.awt.Font("Times New Roman", 0, 12));
    BHISTarq.setForeground(Color.blue);
    BHISTarq.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
    	  // Opens the history editor for the displayed row, passing the IRestricoes value for this
    	  // login along with column 7 and the file name.
    	  int IR = new cyberel.Ferramentas().IRestricoes(InfoDados.LS[I][0]);
    	  int i = x;
    	  int NA[] = new int[1];
    	  String ARQ[] = new String[1];
    	  String CAM[] = new String[1];
    	  String ARQzip[] = new String[1];
    	  long Tamanho = Long.parseLong(AUX[i][5]);
    	  CAM[0]=AUX[i][1];
    	  ARQ[0]=AUX[i][2];
    	  NA[0]=Integer.parseInt(AUX[i][0]);
    	  new EditorDeTextoHistorico(InfoDados.LS[I][0],InfoDados.LS[I][1],Empresa,CAM,Tamanho,NA,IR,AUX[i][7],ARQ[0]);
      }
    });
    jButton4.setBackground(Color.white);
    jButton4.setBounds(new Rectangle(52, 72, 22, 26));
    jButton4.setBorder(null);
    jButton4.setActionCommand("");
    jButton4.setContentAreaFilled(false);
    jButton4.setHorizontalAlignment(SwingConstants.LEFT);
    jButton4.setText("");
    jButton4.addActionListener(new Informativo_jButton4_actionAdapter(this));
    jButton4.setFont(new java.awt.Font("Times New Roman", 0, 12));
    jButton4.setForeground(Color.blue);
    jButton1.setIcon(new ImageIcon(getClass().getResource("anterior.png")));
    jButton2.setIcon(new ImageIcon(getClass().getResource("proximo.png")));
    jButton3.setIcon(new ImageIcon(getClass().getResource("ok.png")));
    jButton4.setIcon(new ImageIcon(getClass().getResource("abrir.png")));
    jButton5.setIcon(new ImageIcon(getClass().getResource("comentario.png")));
    BDown.setIcon(new ImageIcon(getClass().getResource("downnuvem.png")));
    BHISTarq.setIcon(new ImageIcon(getClass().getResource("historicoarq.png")));
    jLabel2.setFont(new java.awt.Font("Dialog", 0, 11));
    jLabel2.setBounds(new Rectangle(8, 41, 85, 15));
    jLabel2.setForeground(Color.blue);
    jLabel2.setText("Inserido por");
    jLabel8.setText("");
    jLabel8.setBounds(new Rectangle(71, 41, 300, 15));
    jButton5.setText("");
    this.setResizable(false);
    this.setSize(new Dimension(415, 175));
    jLabel9.setFont(new java.awt.Font("Dialog", 0, 12));
    jLabel9.setBounds(new Rectangle(312, 77, 68, 12));
    Emp.setForeground(Color.BLUE);
    contentPane.add(Emp, null);
contentPane.add(getFechar(), null);
contentPane.add(getLista(), null);
    this.setContentPane(contentPane);
    TipoAviso.setHorizontalAlignment(SwingConstants.CENTER);
    contentPane.add(TipoAviso);
    TipoAviso.setFont(new java.awt.Font("Times New Roman", 1, 18));
    TipoAviso.setBounds(22, 134, 369, 30);
    this.hide();
    jButton1.addMouseListener(new MouseAdapter() {
      public void mouseEntered(MouseEvent e) {
        System.out.println("mouseEntered()");
        Acende();
      }
    });
    jButton2.addMouseListener(new MouseAdapter() {
      public void mouseEntered(MouseEvent e) {
        System.out.println("mouseEntered()");
        Acende();
      }
    });
    jButton3.addMouseListener(new MouseAdapter() {
      public void mouseEntered(MouseEvent e) {
        System.out.println("mouseEntered()");
        Acende();
      }
    });
    jButton4.addMouseListener(new MouseAdapter() {
      public void mouseEntered(MouseEvent e) {
        System.out.println("mouseEntered()");
        Acende();
      }
    });
    jButton5.addMouseListener(new MouseAdapter() {
      public void mouseEntered(MouseEvent e) {
        System.out.println("mouseEntered()");
        Acende();
      }
    });
  }
  void Acende() {
  }

  void Apaga() {
  }
  /**
   * Moves to the previous row and redraws it.
   */
  public void jButton1_actionPerformed(ActionEvent actionEvent) {
    Anterior();
    Listar();
    System.out.println(x);
  }

  public void jButton2_actionPerformed(ActionEvent actionEvent) {
    Proximo();
    Listar();
    System.out.println(x);
  }
  public void jButton4_actionPerformed(ActionEvent actionEvent) {

	  try{
		  if(cyberel.InfoDados.conf[1]&cyberel.InfoDados.conf[2]){
			  new LoginEmp(InfoDados.LS[I][0], InfoDados.LS[I][1]);
		  }
		  else{
			  new LoginEmp(InfoDados.LS[I][0], "@s@");
		  }
	  }
	  catch(Exception e){}

  }

  /**
   * Opens a Listagem with column 7 of the displayed row; Listar enables this button only when that
   * column is not "null".
   */
  public void jButton5_actionPerformed(ActionEvent actionEvent) {
    new Listagem(AUX[x][7]).show();
  }

  /**
   * Moving the mouse over the panel drops the always-on-top state that Listar sets when an alert
   * appears.
   */
  public void contentPane_mouseMoved(MouseEvent mouseEvent) {
    setAlwaysOnTop(false);
  }

/**
 * Made once and reused; the button only hides the frame, so polling goes on and the next changed
 * data shows it again.
 */
private JButton getFechar() {
	if (fechar == null) {
		fechar = new JButton();
		fechar.setBounds(new Rectangle(379, 8, 23, 17));
		fechar.setContentAreaFilled(false);
		fechar.setBorder(null);
		fechar.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				System.out.println("mouseEntered()");
				Acende(); // Chamar sempre que entrar com o mouse em cima do botão
			}
		});
		fechar.setIcon(new ImageIcon(getClass().getResource("fechar.png")));
		fechar.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				setVisible(false);
				System.out.println("actionPerformed()");
			}
		});
	}
	return fechar;
}
/**
 * Made once and reused; it holds the labels and buttons of the row view in fixed positions.
 */
private JPanel getLista() {
	if (Lista == null) {
		Lista = new JPanel();
		Lista.setLayout(null);
		Lista.setBounds(new Rectangle(12, 36, 390, 98));
		Lista.setBorder(BorderFactory.createLineBorder(Color.blue, 1));
		Lista.setBackground(Color.white);
		Lista.add(jLabel6, null);
		Lista.add(jLabel3, null);
		Lista.add(jLabel5, null);
		Lista.add(jLabel4, null);
		Lista.add(jLabel2, null);
		Lista.add(jLabel8, null);
		Lista.add(jLabel7, null);
		Lista.add(jLabel1, null);
		Lista.add(jLabel9, null);
		Lista.add(jButton1, null);
		Lista.add(jButton2, null);
		Lista.add(jButton4, null);
		Lista.add(jButton5, null);
		Lista.add(BDown);
		Lista.add(BHISTarq);
		lblNewLabel.setHorizontalAlignment(SwingConstants.CENTER);
		lblNewLabel.setBounds(358, 1, 30, 23);
		Lista.add(lblNewLabel);
	}
	return Lista;
}
}
