package valritor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

public class MenuSM extends JPanel implements Observer
{

  private static final long serialVersionUID = 1L;
  private JPanel jContentPane = null;
  private JPanel MS = null;
  private JList Usuarios = null;
  ImageIcon icone1 = null;
  ImageIcon icone2 = null;
  private JLabel pro = null;
  private JScrollPane ScrollMS = null;
  Observador O;
  private ConexaoADMBeckup CAB ;
  String Login;
  String Senha;
  String Empresa;
  
  /**
   * Rows from ListarUsuariosMes. Column 0 is the text listed and sorted on; column 1 is compared
   * with sender and status ids. Every per-row array below uses the same index, so any reordering
   * must move all of them together.
   */
  String [][] USU ;
  /**
   * Presence rows from ListarOnLineSM. Only column 3, matched against USU column 1, and column 4,
   * parsed as the status number, are read.
   */
  String [][] ONL ;
  
  /**
   * List model for Usuarios, rebuilt from USU column 0 after a reorder so that a selected list
   * index is also a USU row.
   */
  Vector Vusu;
  
  JButton [] SMB;
  JEditorPane [] SME;  
  JEditorPane [] SMR ;
  /**
   * HTML history per row. It starts as "<html><head>" and grows with each message, while the
   * closing tags are added only to the displayed copy, so later appends stay at the end.
   */
  String[] MU;
  SMC [] smc  ;  
  boolean[] visivel;
  /**
   * Status per row: update maps the online, offline, busy and away markers to 1, 0, 2 and 3.
   * Ordenar groups 1, 2 and 3 first and any other value, including the initial 0, second.
   */
  int[] online;
  ImageIcon[] Fotos;
  private JPanel Botos = null;
  private JLabel FotoUsu = null;
  private JComboBox Status = null;
  private JSlider Trans = null;
  private JPanel Fundo = null;
  private JPanel MSatus = null;
  private JLabel SS = null;
  /**
   * Row index into the InfoDados arrays (LS, NomeUsuario, EventoMenssagem) for the account this
   * panel serves.
   */
  private int I ;//variavel de controle interno
  
  public MenuSM(int I)
  { 
    // Must be stored before MenuSMCont, which reads InfoDados.LS[I] straight away.
    this.I = I;
    MenuSMCont();
  
  }  


/**
 * On any exception it waits five seconds and calls itself again, with no retry limit. The event
 * handlers below also call it from their catch blocks, so the whole setup can rerun.
 */
void MenuSMCont(){
  try{
    
      CAB = new ConexaoADMBeckup();
      O = Observador.getInstance();
      // From here on, each notification from Observador reaches update.
      O.addObserver(this);
      
      Login = InfoDados.LS[I][0]  ;
      Senha = InfoDados.LS[I][1]  ;
      
      // Must run before the connection block, which sets icons on FotoUsu and pro and fills
      // Usuarios; the getters called here create all three.
      initialize();
      
      
      // When Conectar returns false nothing else is loaded, and USU and the per-row arrays stay
      // null.
      if(CAB.Conectar(Login, Senha)){
           InfoDados.NomeUsuario[I] = CAB.NomeUsaurio(Login);
           Empresa = CAB.EmpresaUsu(InfoDados.LS[I][0])   ; 
           USU = CAB.ListarUsuariosMes(Empresa);
           this.FotoUsu.setIcon(new ImageIcon(CAB.ReceberFotoUsuario(Login)));
           this.pro.setIcon(new ImageIcon(CAB.ListarLogoEmpresaCliente(Login)));
    
           //Arrays
            SMB =new JButton[USU.length];
            SME =new JEditorPane[USU.length];
            SMR =new JEditorPane[USU.length];
            smc = new SMC[USU.length];
            visivel = new boolean[USU.length];
            online = new int[USU.length];
            Fotos = new ImageIcon[USU.length] ;
            MU = new String[USU.length];
            Vusu = new Vector();
            
            ONL = CAB.ListarOnLineSM();
            
            // Runs before the loop below, so Ordenar only reorders USU, online and still-null
            // arrays; the components created next are then made in the sorted order.
            SetarOnLines();
            
            for(int i =0 ;i<USU.length;i++){
                SMB[i]  = new JButton();
                SMB[i].addActionListener(new EnviarMenssagemAcao(this));
                SME[i]  = new JEditorPane();
                SME[i].addKeyListener(new EnterEnviar_keyAdapter(this));
                SMR[i]  = new JEditorPane() ;
                visivel[i]=false;          
                // Every row starts with the bundled placeholder; the real photo is fetched only
                // when the row's SMC is built.
                Fotos[i] = new ImageIcon(getClass().getResource("semfoto.png"));
                MU[i] = new String("<html><head>");
                Vusu.add(USU[i][0]);
                SMR[i].setContentType("text/html");
                SMR[i].setBackground(new Color(255,255,255));
                
            }
          
           Usuarios.setListData(Vusu);         
           // The renderer is given the online array object itself. Ordenar and SetarStatus write
           // into that same array rather than replacing it.
           Usuarios.setCellRenderer(new ListaMenuSM(online));
           
      }
}catch(Exception e){
  // An exception from the wait or from the retry is swallowed.
  try {
    Thread.sleep(5000);
    MenuSMCont();
  } catch (Exception e1) {
    
  }
  
    
}  

}

// Reorders users: online/busy/away first, then offline, each group sorted by name
void Ordenar(){
  
      // Splits users into two groups and sorts each group by name. USU, online, SMB, SME, SMR,
      // smc, MU, Fotos and visivel are moved together so their indices stay aligned.
      Vector on = new Vector();
      Vector off = new Vector();
      Vector lon = new Vector();
      Vector loff = new Vector();
      
      
      Vector vSMBon = new Vector();
      Vector vSMEon = new Vector();
      Vector vSMRon = new Vector();
      Vector vsmcon = new Vector();
      
      Vector vSMBoff = new Vector();
      Vector vSMEoff = new Vector();
      Vector vSMRoff = new Vector();
      Vector vsmcoff = new Vector();
      
      String[][] AUXon =  null;
      int[] auxon =  null;
      String[][] AUXoff =  null;
      int[] auxoff =  null;
      
      JButton [] auxSMBon = null;
      JEditorPane [] auxSMEon = null;  
      JEditorPane [] auxSMRon = null ;
      SMC [] auxsmcon = null  ;
      
      JButton [] auxSMBoff = null;
      JEditorPane [] auxSMEoff = null;  
      JEditorPane [] auxSMRoff = null ;
      SMC [] auxsmcoff = null  ;
      
      // Array clone is shallow, so USUaux holds the same row objects as USU; the identity test at
      // the end relies on this to find each row's old index.
      String[][] USUaux = (String[][])USU.clone();
      int n =0 ;
      // With no users nothing moves. Otherwise n is the width of the first row and is used to size
      // every group's row array.
      if(USU.length>0){
          n = USU[0].length;
      //online = 1
      //offline = 0
      
      for(int i =0;i<USU.length;i++){
          
          // Rows enter their group in their current order; the sort below then reorders each
          // group.
          if(online[i]==1||online[i]==2||online[i]==3){
              on.add(USU[i]);
              lon.add(String.valueOf(online[i]));
              vSMBon.add(SMB[i]);
              vSMEon.add(SME[i]);
              vSMRon.add(SMR[i]);
              vsmcon.add(smc[i]);
              
          }else{
              off.add(USU[i]);
              loff.add(String.valueOf(online[i]));
              vSMBoff.add(SMB[i]);
              vSMEoff.add(SME[i]);
              vSMRoff.add(SMR[i]);
              vsmcoff.add(smc[i]);
          }
          
          // These arrays are reallocated on every pass, so only the last allocation survives,
          // sized to the final group totals.
          AUXon = new String[on.size()][n];
          AUXoff = new String[off.size()][n];
          auxon = new int[on.size()];
          auxoff = new int[off.size()];
          
          auxSMBoff = new JButton[off.size()];
          auxSMEoff = new JEditorPane[off.size()];  
          auxSMRoff = new JEditorPane[off.size()] ;
          auxsmcoff = new SMC[off.size()];
          
          auxSMBon = new JButton[on.size()];
          auxSMEon = new JEditorPane[on.size()];  
          auxSMRon = new JEditorPane[on.size()] ;
          auxsmcon = new SMC[on.size()];
          
          }
      
      for(int i =0;i<AUXon.length;i++){
          AUXon[i] = (String[])on.elementAt(i);
          auxon[i] = Integer.parseInt((String)lon.elementAt(i));
       
          auxSMBon[i] = (JButton)vSMBon.elementAt(i);
          auxSMEon[i] = (JEditorPane)vSMEon.elementAt(i);
          auxSMRon[i] = (JEditorPane)vSMRon.elementAt(i);
          auxsmcon[i] = (SMC)vsmcon.elementAt(i);
      }
      
      for(int i =0;i<AUXoff.length;i++){
          AUXoff[i] = (String[])off.elementAt(i);
          auxoff[i] = Integer.parseInt((String)loff.elementAt(i));
          
          auxSMBoff[i] = (JButton)vSMBoff.elementAt(i);
          auxSMEoff[i] = (JEditorPane)vSMEoff.elementAt(i);
          auxSMRoff[i] = (JEditorPane)vSMRoff.elementAt(i);
          auxsmcoff[i] = (SMC)vsmcoff.elementAt(i); 
      }
    
      
      
      
      
      // Compares every pair and swaps when row i's column 0 is not above row j's, which ends in
      // ascending order. Example with "b","a": i=0 makes no swap at j=1, then i=1, j=0 swaps
      // because "a" is below "b", giving "a","b". The parallel arrays swap in the same step.
      for(int i =0;i<AUXoff.length;i++){
          for(int j =0;j<AUXoff.length;j++){
              // A result below 1 means less or equal, so equal names also swap; a swap of i with
              // itself changes nothing.
              if(AUXoff[i][0].compareTo(AUXoff[j][0])<1){
                  String[] AUX = AUXoff[i];
                  int aux = auxoff[i];
                  
                  JButton JBaux =  auxSMBoff[i];
                  JEditorPane JEauxE =  auxSMEoff[i];
                  JEditorPane JEauxR =  auxSMRoff[i];
                  SMC auxSMC = auxsmcoff[i];
                  
                  AUXoff[i] = AUXoff[j];
                  auxoff[i] = auxoff[j];
                  auxSMBoff[i] = auxSMBoff[j];
                  auxSMEoff[i] = auxSMEoff[j];
                  auxSMRoff[i] = auxSMRoff[j];
                  auxsmcoff[i] = auxsmcoff[j];
                  AUXoff[j]=AUX;
                  auxoff[j] =aux;
                  auxSMBoff[j]=JBaux; 
                  auxSMEoff[j]=JEauxE; 
                  auxSMRoff[j]=JEauxR; 
                  auxsmcoff[j]=auxSMC; 
                  }
              
              }
          }
      
      
      // Same pairwise sort for the first group.
      for(int i =0;i<AUXon.length;i++){
          for(int j =0;j<AUXon.length;j++){
              if(AUXon[i][0].compareTo(AUXon[j][0])<1){
                  String[] AUX = AUXon[i];
                  int aux = auxon[i];
                  
                  JButton JBaux =  auxSMBon[i];
                  JEditorPane JEauxE =  auxSMEon[i];
                  JEditorPane JEauxR =  auxSMRon[i];
                  SMC auxSMC = auxsmcon[i];
                  
                  AUXon[i] = AUXon[j];
                  auxon[i] = auxon[j];
                  auxSMBon[i] = auxSMBon[j];
                  auxSMEon[i] = auxSMEon[j];
                  auxSMRon[i] = auxSMRon[j];
                  auxsmcon[i] = auxsmcon[j];
                  
                  AUXon[j]=AUX;
                  auxon[j] =aux;
                  auxSMBon[j]=JBaux; 
                  auxSMEon[j]=JEauxE; 
                  auxSMRon[j]=JEauxR; 
                  auxsmcon[j]=auxSMC; 
                  }
              
              }
          }
      
  
  
// Writes the first group and then the second back into the existing arrays, so their lengths and
// object identity stay the same.
int k =0;
for(int i =0;i<AUXon.length;i++){
    USU[k] =    AUXon[i];
    online[k] =   auxon[i];
       
    SMB[k] =    auxSMBon[i];
    SME[k] =    auxSMEon[i];
    SMR[k] =    auxSMRon[i];
    smc[k] =    auxsmcon[i];  
    k++;
}

for(int i =0;i<AUXoff.length;i++){
    USU[k] =    AUXoff[i];
    online[k] =   auxoff[i];
       
    SMB[k] =    auxSMBoff[i];
    SME[k] =    auxSMEoff[i];
    SMR[k] =    auxSMRoff[i];
    smc[k] =    auxsmcoff[i];
    k++;
}

// MU, Fotos and visivel follow their USU row to its new index, and each open chat window is told
// its new index.
String[] MUaux = (String[])MU.clone();
ImageIcon[] Fotosaux = (ImageIcon[])Fotos.clone();
boolean[] visivelaux = (boolean[])visivel.clone();
for(int i =0;i<USU.length;i++){
    for(int j =0;j<USUaux.length;j++){
        // Matches by reference, not by content, so two rows with equal text still map to their own
        // old index.
        if(USU[i]==USUaux[j]){
            MU[i] = MUaux[j];
            Fotos[i] = Fotosaux[j];
            visivel[i] = visivelaux[j];
        }
    }
    // A row without an SMC yet keeps null; every other SMC gets its row's new index.
    if(smc[i]!=null) smc[i].Index = i;
}
  
}

}

/**
 * Nested scan over both tables. Each ONL row whose column 3 equals a user's column 1 sets that
 * user's status from column 4, and a user with no match keeps its value. A non-numeric column 4
 * throws NumberFormatException. Ends by re-sorting.
 */
void SetarOnLines(){
  for(int i =0;i<ONL.length;i++){
      for(int j =0;j<USU.length;j++){
          if(USU[j][1].equals(ONL[i][3])){
              online[j] = Integer.parseInt(ONL[i][4]);
          }
      }
  }
  
  Ordenar();
}

/**
 * Sets status S on every row whose column 1 equals N, re-sorts, then rebuilds Vusu so list
 * positions match USU rows again. With no match, the re-sort and list refresh still happen.
 */
void SetarStatus(String N , int S){
  for(int j =0;j<USU.length;j++){
      if(USU[j][1].equals(N)){
          online[j] = S;
      }
  }

  Ordenar();
  Vusu.removeAllElements();
  for(int i =0 ;i<USU.length;i++){
      Vusu.add(USU[i][0]);
  }
    // setListData installs a new model, and JList clears its selection when its model changes.
    Usuarios.setListData(Vusu);
}

/**
 * Escapes text before it is added to the HTML shown in SMR. For example, "a<b & c" becomes "a&lt;b
 * &amp; c". A null input becomes the text "null".
 */
private static String textoHtml(String s){
  String t = String.valueOf(s);
  StringBuilder sb = new StringBuilder(t.length());
  for(int i = 0; i < t.length(); i++){
      char c = t.charAt(i);
      switch(c){
          case '&': sb.append("&amp;"); break;
          case '<': sb.append("&lt;"); break;
          case '>': sb.append("&gt;"); break;
          case '"': sb.append("&quot;"); break;
          case '\'': sb.append("&#39;"); break;
          default: sb.append(c);
      }
  }
  return sb.toString();
}

/**
 * Appends an incoming message to each row whose column 1 equals the sender number R. If that row's
 * SMC is not showing, or is still null so that isShowing throws, a new SMC is built with the
 * fetched photo and phrase before the text is added.
 */
void DestribuirMenssagem(int R,String Nome,String Menssagem){//Remetente
  String r = String.valueOf(R);
  for(int j =0;j<USU.length;j++){
      
      if(USU[j][1].equals(r)){
          try {
              if(!smc[j].isShowing()){
                  
                  Fotos[j] = new ImageIcon (CAB.ReceberFotoUsuario(Integer.parseInt(USU[j][1])));
                  // ImageIcon reports height -1 when its image could not be loaded; the
                  // placeholder is used instead.
                  if(Fotos[j].getIconHeight() == -1){
                      Fotos[j] = new ImageIcon(getClass().getResource("semfoto.png"));
                      }
                  // The SMC receives this row's button, editor and view, which keep their
                  // listeners and content, plus the row index j, which Ordenar later updates.
                  smc[j] = new SMC(SMB[j],SME[j],SMR[j],j,Nome,Fotos[j],CAB.ReceberFraseUsuario(Integer.parseInt(USU[j][1])),I);
                  smc[j].setVisible(true);
                  smc[j].addWindowListener(new SMC_this_windowAdapter(this));
                  // Name and text pass through textoHtml, so markup inside a message is displayed
                  // as text.
                  MU[j] = MU[j]+"<span style='color:#000080;'>"+textoHtml(Nome)+" -> "+textoHtml(Menssagem)+"</span><br>";
                  // MU keeps its open end for the next append.
                  SMR[j].setText(MU[j]+"</body></html>");
                  visivel[j] = true;
                  
                  }else{
                System.out.println(MU[j]);
                MU[j] = MU[j]+"<span style='color:#000080;'>"+textoHtml(Nome)+" -> "+textoHtml(Menssagem)+"</span><br>";
                SMR[j].setText(MU[j]+"</body></html>");
                System.out.println(MU[j]+"</body></html>");
            }
            
        } catch (Exception e) {
            // Same building path as above; it runs when smc[j] was null or any step in the try
            // block failed.
            try {
                
                Fotos[j] = new ImageIcon (CAB.ReceberFotoUsuario(Integer.parseInt(USU[j][1])));
                if(Fotos[j].getIconHeight() == -1){
                    Fotos[j] = new ImageIcon(getClass().getResource("semfoto.png"));
                    }
                smc[j] = new SMC(SMB[j],SME[j],SMR[j],j,Nome,Fotos[j],CAB.ReceberFraseUsuario(Integer.parseInt(USU[j][1])),I);
                smc[j].setVisible(true);
                smc[j].addWindowListener(new SMC_this_windowAdapter(this));
                MU[j] = MU[j]+"<span style='color:#000080;'>"+textoHtml(Nome)+" -> "+textoHtml(Menssagem)+"</span><br>";
                SMR[j].setText(MU[j]+"</body></html>");
                visivel[j] = true;
            } catch (Exception e2) {
                // If this also fails, the full setup in MenuSMCont reruns after five seconds.
                try {
                    Thread.sleep(5000);
                    MenuSMCont();
                } catch (Exception e1) {
                    
                }
          }
      }
      } 
  }
}
  /**
   * This method initializes this
   * 
   * @return void
   */
  private void initialize()
  {
    // Fixed 300 by 576 size; getJContentPane builds every child component as a side effect.
    this.setSize(300, 576);
    getJContentPane();
    
  }
  /**
   * The row comes from InfoDados.EventoMenssagem[I], not from the event's source button.
   */
  public void BotaoEnviarMenssage(ActionEvent actionEvent){
      EnviarMenssagem();
      
  }
  
  /**
   * Only prints values to the console; no state changes when an SMC closes.
   */
  public void SMC_windowClosing(WindowEvent e){
      System.out.println(SME[0].hashCode());
      System.out.println(SME[1].hashCode());
      for(int i =0 ;i<smc.length;i++){
          System.out.println(SME[i].isShowing());
      }
      
  }

  /**
   * Shift+Enter appends a line break to the current row's editor; Enter alone sends.
   */
  public void enterEnviar_keyPressed(KeyEvent keyEvent){
    if(keyEvent.isShiftDown()){
        if(keyEvent.getKeyCode()==KeyEvent.VK_ENTER){
            SME[InfoDados.EventoMenssagem[I]].setText(SME[InfoDados.EventoMenssagem[I]].getText()+"\n");
        }
    }else{
    if(keyEvent.getKeyCode()==KeyEvent.VK_ENTER){
        EnviarMenssagem();
    }
  }
  
  }
    
  /**
   * Enter without Shift empties the current row's editor on key release.
   */
  public void enterEnviar_keyReleased(KeyEvent e){
      if(!e.isShiftDown()){
      if(e.getKeyCode()==KeyEvent.VK_ENTER){
          SME[InfoDados.EventoMenssagem[I]].setText("");
      }
      
  }
  }
  
  /**
   * Empty input is ignored. On any failure the connection is reopened, as CAB does itself.
   */
  void EnviarMenssagem(){
      try {
          // An empty editor produces no append and no send; whitespace alone still counts as text.
          if(!SME[InfoDados.EventoMenssagem[I]].getText().equals("")){
          String M = SME[InfoDados.EventoMenssagem[I]].getText();
          
          // Own messages are appended before sending and preceded by an extra line break, so they
          // are displayed even if the send below throws.
          MU[InfoDados.EventoMenssagem[I]] = MU[InfoDados.EventoMenssagem[I]]+
              "<br><span style='color:#006400;'>"+textoHtml(InfoDados.NomeUsuario[I])+" -> "+textoHtml(M)+"</span><br>";
          SMR[InfoDados.EventoMenssagem[I]].setText(MU[InfoDados.EventoMenssagem[I]]+"</body></html>");
          
          // The receiver is the row's column 1 parsed as an int; a non-numeric id throws and goes
          // to the catch block.
          CAB.EnviarMenssagem(Integer.parseInt(USU[InfoDados.EventoMenssagem[I]][1]),InfoDados.NomeUsuario[I],M);
          
          // Reached only after the send call returned without an exception.
          SME[InfoDados.EventoMenssagem[I]].setText("");   
      }
      } catch (Exception e) {
          // Only the connection is reopened; the histories, the chat windows and the typed text
          // stay, so the message can be sent again.
          CAB.Erro();
          
      }
  }
  
 
    
    
  
     /**
      * Observable calls this on the notifying thread; invokeLater moves the work to the event
      * thread so Swing components change only there. O's message, sender and name are read inside
      * run, so they reflect O's state when run executes.
      */
     public void update(Observable o, Object arg) {
     SwingUtilities.invokeLater( new Runnable(){
         public void run(){
             try{
                 String MM = O.Menssagem();
                 
                 // The four marker strings set the sender's status to 1, 0, 2 and 3. Any other
                 // text is handled as a chat message from O.Remetente with the name O.Nome().
                 if(MM.equals("G#GONLINEG#G")){
                     SetarStatus(String.valueOf(O.Remetente()),1);
                 }else {
                     if(MM.equals("G#GOFFLINEG#G")){
                         SetarStatus(String.valueOf(O.Remetente()),0);
                     }else {
                         if(MM.equals("G#GOCUPADOG#G")){
                             SetarStatus(String.valueOf(O.Remetente()),2);
                         }else {
                             if(MM.equals("G#GAUSENTEG#G")){
                         SetarStatus(String.valueOf(O.Remetente()),3);
                             }else{
                                  DestribuirMenssagem(O.Remetente,O.Nome(),MM); 
                             }
                         }
                     }
                 }
                 
         }catch (Exception e) {
             // A failure here is only printed, unlike other handlers that rerun MenuSMCont.
             System.out.println("ONEONEONEONEONEONEONEONE");
         }
         }
         
         });
       
     }
     
  
  
     //METODOS
     
     JPanel getJContentPane()
     {
       // Built once, and later calls return the same panel. MS holds the user photo at the top,
       // the scrolled list fills the middle, and Fundo (slider, logo, status) sits at the bottom.
       if (jContentPane == null)
       {
         jContentPane = new JPanel();
         jContentPane.setLayout(new BorderLayout());
         jContentPane.add(getMS(), BorderLayout.NORTH);
         jContentPane.add(getScrollMS(), BorderLayout.CENTER);
         jContentPane.add(getFundo(), BorderLayout.SOUTH);
       }
       return jContentPane;
     }
     
     JPanel Painel(){
         // Nothing in this class adds jContentPane to the MenuSM panel itself; this returns it,
         // and it is null before initialize has run.
         return jContentPane ;
     }
  /**
   * This method initializes MS
   * 
   * @return javax.swing.JPanel
   */
  private JPanel getMS()
  {
    if(MS == null)
    {
      MS = new JPanel();
      MS.setLayout(new BorderLayout());
      MS.add(getBotos(), BorderLayout.NORTH);
    }

    return MS;
  }
  
  private void EMB(){
      for(int i =0 ;i<smc.length;i++){
          System.out.println(SME[i].isShowing());
      }
      
  }
  
  void Fechar(){
      
      // Only hides the panel; the connection and all per-row state remain.
      this.hide();
  }
  

 /**
  * Opens the SMC for the selected list row. This relies on the list order matching USU, which
  * MenuSMCont and SetarStatus maintain.
  */
 void Abrir(){
     try {
         System.out.println("ASKJDlksdjakljdalkjsdalksjdalksjd");
         
         
         if(!smc[Usuarios.getSelectedIndex()].isShowing()) {
             
             Fotos[Usuarios.getSelectedIndex()] = new ImageIcon (CAB.ReceberFotoUsuario(Integer.parseInt(USU[Usuarios.getSelectedIndex()][1])));
             if(Fotos[Usuarios.getSelectedIndex()].getIconHeight() == -1){
                 Fotos[Usuarios.getSelectedIndex()] = new ImageIcon(getClass().getResource("semfoto.png"));
                 }
             smc[Usuarios.getSelectedIndex()] = new SMC(SMB[Usuarios.getSelectedIndex()],SME[Usuarios.getSelectedIndex()],SMR[Usuarios.getSelectedIndex()],Usuarios.getSelectedIndex(),USU[Usuarios.getSelectedIndex()][0],Fotos[Usuarios.getSelectedIndex()],CAB.ReceberFraseUsuario(Integer.parseInt(USU[Usuarios.getSelectedIndex()][1])),I);
             smc[Usuarios.getSelectedIndex()].setVisible(true);
             smc[Usuarios.getSelectedIndex()].addWindowListener(new SMC_this_windowAdapter(this));
             visivel[Usuarios.getSelectedIndex()] = true;
         }else{
             // The SMC is already showing, so only the row's view is made visible and no new SMC
             // is built.
             SMR[Usuarios.getSelectedIndex()].setVisible(true);
         }
         
        } catch (Exception e) {
            // Runs when the selected row's SMC is null or the try block failed, passing the row's
            // column 0 as the name argument.
            try {
                Fotos[Usuarios.getSelectedIndex()] = new ImageIcon (CAB.ReceberFotoUsuario(Integer.parseInt(USU[Usuarios.getSelectedIndex()][1])));
                if(Fotos[Usuarios.getSelectedIndex()].getIconHeight() == -1){
                    Fotos[Usuarios.getSelectedIndex()] = new ImageIcon(getClass().getResource("semfoto.png"));
                    }
                smc[Usuarios.getSelectedIndex()] = new SMC(SMB[Usuarios.getSelectedIndex()],SME[Usuarios.getSelectedIndex()],SMR[Usuarios.getSelectedIndex()],Usuarios.getSelectedIndex(),USU[Usuarios.getSelectedIndex()][0],Fotos[Usuarios.getSelectedIndex()],CAB.ReceberFraseUsuario(Integer.parseInt(USU[Usuarios.getSelectedIndex()][1])),I);
                smc[Usuarios.getSelectedIndex()].setVisible(true);
                smc[Usuarios.getSelectedIndex()].addWindowListener(new SMC_this_windowAdapter(this));
                visivel[Usuarios.getSelectedIndex()] = true;
            } catch (Exception e2) {
                try {
                    Thread.sleep(5000);
                    MenuSMCont();
                } catch (Exception e1) {
                }
            }
        }
 }    
  
  
  /**
   * This method initializes Usuarios   
   *  
   * @return javax.swing.JList  
   */
  
  private JList getUsuarios()
  {
    if(Usuarios == null)
    {
      Usuarios = new JList();
      Usuarios.addMouseListener(new java.awt.event.MouseAdapter()
      {
        public void mousePressed(java.awt.event.MouseEvent e)
        {
          // A double press opens the selected row; a single press does nothing here.
          if(e.getClickCount() == 2)
          {
              Abrir();
            
          }
        }
      });
    }

    return Usuarios;
  }

  
  /**
   * Shows icone1 on unselected cells and icone2 on the selected cell, each with the list's
   * matching background.
   */
  class Imagens extends JLabel  implements ListCellRenderer
  {
    public Imagens()
    {
      // JLabel is not opaque by default, and without this the backgrounds set below would not be
      // painted.
      setOpaque(true);
    }

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
    {
      setText(value.toString());
      if(isSelected != true)
      {
        setIcon(icone1);
        setBackground(list.getBackground());
      }
      else
      {
        setIcon(icone2);
        setBackground(list.getSelectionBackground());
      }
      return this;
    }

  }
  /**
   * This method initializes pro	
   * 	
   * @return javax.swing.JLabel	
   */
  private JLabel getPro() {
    // MenuSMCont sets its icon to the company logo after a successful connection.
    if (pro == null) {
      pro = new JLabel();
      
      Border borda = BorderFactory.createLineBorder(new Color(182,175,250),1);
      pro.setBorder(borda);
      pro.setHorizontalAlignment(SwingConstants.CENTER);
      pro.setPreferredSize(new Dimension(114, 80));
      pro.setBackground(Color.white);
      pro.setFont(new Font("Dialog", Font.BOLD, 36));
      pro.setOpaque(true);
    }
    return pro;
  }
  /**
   * This method initializes ScrollMS	
   * 	
   * @return javax.swing.JScrollPane	
   */
  private JScrollPane getScrollMS() {
    if (ScrollMS == null) {
      ScrollMS = new JScrollPane();
      Border borda = BorderFactory.createLineBorder(new Color(0,0,0),1);
      
      ScrollMS.setBorder(borda);
      // The user list is created here, inside the scroll pane.
      ScrollMS.setViewportView(getUsuarios());
    }
    return ScrollMS;
  }
  /**
   * This method initializes Botos	
   * 	
   * @return javax.swing.JPanel	
   */
  private JPanel getBotos() {
    if (Botos == null) {
      GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
      gridBagConstraints11.gridx = 1;
      gridBagConstraints11.gridy = 1;
      
      // FotoUsu is created only here, so getBotos must have run before MenuSMCont sets the user
      // photo.
      FotoUsu = new JLabel();
      FotoUsu.setPreferredSize(new Dimension(115, 115));
      FotoUsu.setBorder(javax.swing.BorderFactory.createCompoundBorder(javax.swing.BorderFactory.createLineBorder(new Color(182,175,250), 2),  
                        javax.swing.BorderFactory.createCompoundBorder(javax.swing.BorderFactory.createBevelBorder(1),  
                      new javax.swing.border.SoftBevelBorder(1))));
      FotoUsu.setHorizontalAlignment(SwingConstants.CENTER);
      FotoUsu.setPreferredSize(new Dimension(115, 115));
      Botos = new JPanel();
      Botos.setLayout(new GridBagLayout());
      
      Botos.setBackground(new Color(182,185,187));
      Botos.setBorder(null);
      Botos.add(FotoUsu, gridBagConstraints11);
    }
    return Botos;
  }
  /**
   * This method initializes Status	
   * 	
   * @return javax.swing.JComboBox	
   */
  private JComboBox getStatus() {
    if (Status == null) {
      Status = new JComboBox();
      Status.setPreferredSize(new Dimension(160, 25));
      Status.setBackground(Color.white);
      
      Status.setBorder(null);
      Status.addItem("OnLine");
      Status.addItem("OffLine");
      Status.addItem("Ocupado");
      Status.addItem("Ausente");
      // Added after the four items, so filling the box does not fire it. Indices 0 to 3 follow the
      // item order: OnLine, OffLine, Ocupado, Ausente.
      Status.addItemListener(new java.awt.event.ItemListener() { 
        public void itemStateChanged(java.awt.event.ItemEvent e) {        
            try {
                // Each choice swaps the SS icon, updates InfoDados.M and sends the matching notice
                // through CAB. Index 2 is tested last, but each index reaches exactly one branch.
                if(Status.getSelectedIndex()==0){
                    SS.setIcon(new ImageIcon(getClass().getResource("Sonline.png")));
                    InfoDados.M.SetOnline();
                    CAB.AVISO_online();
                }else {
                    if(Status.getSelectedIndex()==1){
                        SS.setIcon(new ImageIcon(getClass().getResource("Soffline.png")));
                        InfoDados.M.SetOffline();
                        CAB.AVISO_offline();
                    }else {
                        if(Status.getSelectedIndex()==3) {
                            SS.setIcon(new ImageIcon(getClass().getResource("Sausente.png")));
                            InfoDados.M.SetAusente();
                            CAB.AVISO_ausente();
                        }else {
                            if (Status.getSelectedIndex()==2){
                                SS.setIcon(new ImageIcon(getClass().getResource("Socupado.png")));
                                InfoDados.M.SetOcupado();
                                CAB.AVISO_ocupado();
                            }
                        }
                        }
                    }
                } catch (Exception e2) {
                // On failure, the whole setup reruns after five seconds.
                try {
                    Thread.sleep(5000);
                    MenuSMCont();
                } catch (Exception e1) {
                }
            }
        }
        });
      
    }
    return Status;
  }
  /**
   * This method initializes Trans	
   * 	
   * @return javax.swing.JSlider	
   */
  private JSlider getTrans() {
    if (Trans == null) {
      // Default slider; nothing in this class reads its value.
      Trans = new JSlider();
    
    }
    return Trans;
  }
  /**
   * This method initializes Fundo	
   * 	
   * @return javax.swing.JPanel	
   */
  private JPanel getFundo() {
    if (Fundo == null) {
      Fundo = new JPanel();
      Fundo.setLayout(new BorderLayout());
      Fundo.add(getTrans(), BorderLayout.NORTH);
      Fundo.add(getPro(), BorderLayout.CENTER);
      Fundo.add(getMSatus(), BorderLayout.SOUTH);
    }
    return Fundo;
  }
  /**
   * This method initializes MSatus	
   * 	
   * @return javax.swing.JPanel	
   */
  private JPanel getMSatus() {
    if (MSatus == null) {
        
      // SS must exist before getStatus, whose listener sets SS's icon; its first icon matches the
      // first Status item.
      SS = new JLabel();
      SS.setText("");
      SS.setIcon(new ImageIcon(getClass().getResource("Sonline.png")));  
      MSatus = new JPanel();
      MSatus.setLayout(new BorderLayout());
      MSatus.add(getStatus(), BorderLayout.CENTER);
      MSatus.add(SS, BorderLayout.WEST); 
    
    }
    return MSatus;
  }

}
