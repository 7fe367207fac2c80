/*
 * Shows one company's record from a ConexaoADMBeckup connection in a fixed-position Swing form,
 * and writes edits back through the same connection. The four-argument constructor builds the
 * widgets in jbInit, stores the connection and company name, fills the fields with PegarDados and
 * sets the status label and toggle button with Ativo. It then adds the window to
 * InfoDados.VEditarEmpresa at the slot that Ferramentas().IRestricoes gives for the login.
 * Double-clicking the logo label picks an image file, and AtualizarImagem turns it into logoByte,
 * scaled when "Ajustar" is checked. "Alterar" sends every field plus logoByte, the top button
 * toggles activation, and closing the window disconnects only when desconectar is still true.
 */
package cyberel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

public class EditarEmpresa extends JFrame{
 /**
  * Connection used for every read and write; it stays null with the no-argument constructor, which
  * is why the close handler checks it.
  */
 ConexaoADMBeckup CAB;
 /**
  * Company key passed to the CAB listing and activation calls.
  */
 String Nome = new String();
 String ADM = null;
 String[][] AUXA;
 boolean AUXBA = false;
 JPanel J;
 /**
  * Logo bytes currently shown: loaded from the database in PegarDados, replaced by each
  * AtualizarImagem, and sent unchanged by "Alterar" when no new file was chosen.
  */
 byte[] logoByte;
 /**
  * Full path of the last picked image; it is null until a file is chosen, and the checkbox
  * listener uses that to skip re-rendering.
  */
 String DirImagem;
 /**
  * Stays true only for the no-argument constructor; the four-argument constructor clears it, so
  * closing the window leaves the supplied connection open.
  */
 boolean desconectar = true;
  /**
   * Builds an empty form with no connection. Unlike the four-argument constructor, it also marks
   * the frame as a fixed-size utility window. Exceptions from jbInit, such as a mask error, are
   * printed and the frame stays partly built.
   */
  public EditarEmpresa() {
  super();
  
  this.setType(Type.UTILITY);
  this.setResizable(false);
  try {
   jbInit();
  } catch (Exception ex) {
   ex.printStackTrace();
  }
 }
 
 /**
  * Every value sits in column 1 of its row. Row 0 goes to the green label beside the CNPJ. Rows 1
  * to 9 fill name, CNPJ, folder, address, number, complement, CEP, phone and e-mail. Row 10 is not
  * shown, and row 11 fills the plan field.
  */
 void PegarDados(){
  String[][] DADOS;
   DADOS = CAB.ListarDadosEmpresa(Nome);
   jLabel10.setText(DADOS[0][1]);
   jTextField1.setText(DADOS[1][1]);
   // The CNPJ passes through Ferramentas().RemovePT before it enters the "##.###.###/####-##"
   // masked field.
   jFormattedTextField2.setText(new Ferramentas().RemovePT(DADOS[2][1]));
   jTextField2.setText(DADOS[3][1]);
   jTextField3.setText(DADOS[4][1]);
   jTextField4.setText(DADOS[5][1]);
   jTextField5.setText(DADOS[6][1]);
   jFormattedTextField1.setText(DADOS[7][1]);
   jTextField6.setText(DADOS[8][1]);
   jTextField7.setText(DADOS[9][1]);
   jTextField8.setText(DADOS[11][1]);
   
   // The logo is looked up by the name from row 1, not by Nome, and the returned bytes become both
   // logoByte and the label's icon.
   logoByte = CAB.ReceberFotoBanco(DADOS[1][1]);
   LogoImg.setIcon(new ImageIcon(logoByte));
 }
  /**
   * Sets size and title, clamps each dimension to the screen, centers the frame, then shows it.
   * For a 1366x768 screen and a 415x425 frame, the location is ((1366-415)/2, (768-425)/2) = (475,
   * 171) by integer division.
   */
  private void Central(int X,int Y,String N){
 this.setSize(new Dimension(X,Y));
 this.setTitle(N);
  Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
  Dimension frameSize = this.getSize();
    if (frameSize.height > screenSize.height) {
      frameSize.height = screenSize.height;
    }
    if (frameSize.width > screenSize.width) {
      frameSize.width = screenSize.width;
    }
    this.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
  this.setVisible(true); 
 }
 /**
  * jbInit must run first because PegarDados and Ativo write into the widgets it lays out. The
  * frame is already visible when the data arrives, since jbInit calls Central. Any exception along
  * the way is printed, which can leave the window unfilled or unregistered.
  */
 public EditarEmpresa(String Nome, String LOGIN,String SENHA,ConexaoADMBeckup CAB) {
 try{
 desconectar = false;
jbInit(); 
  this.CAB = CAB;
this.Nome = Nome;
PegarDados();
Ativo();
int I;
I = new Ferramentas().IRestricoes(LOGIN);
 // Registers this window in the list at index I, which IRestricoes derives from the login.
 InfoDados.VEditarEmpresa[I].add(this);
}catch(Exception e){
 e.printStackTrace();
 }
}
 
 /**
  * Queries the stored state each time and labels the button with the opposite action; for example,
  * an active company shows "Desativar".
  */
 void Ativo(){
  if(CAB.EmpresaAtiva(Nome)){
   jLabel11.setText("Usuario Ativo");
   jButton1.setText("Desativar");
  }
  else{
   jLabel11.setText("Usuario Desativado");
   jButton1.setText("Ativar");
  }
 }
 
 /**
  * Both branches convert the image back to bytes, so logoByte always matches the icon on display.
  */
 void AtualizarImagem(){
 RedimencionarImagem RI = new RedimencionarImagem();
  // When "Ajustar" is checked, the file goes through RI.Redimencionar with 332, 77 and 80;
  // otherwise it is read at its own size.
  if(aju.isSelected()){
   ImageIcon I  = RI.Redimencionar(DirImagem,332,77,80);
  
   logoByte =   RI.ImgParaByte(I);
   LogoImg.setIcon(new ImageIcon(logoByte));
  }else{
   BufferedImage fundo = null;
    try
    { fundo = ImageIO.read(new File(DirImagem));
     
      }
    catch (IOException ioe) { System.out.println("IO Error"); }
    // ImageIO.read returns null for a format it cannot decode, and an I/O error also leaves fundo
    // null. Either way the method returns with logoByte and the icon unchanged.
    if (fundo == null) return;
    ImageIcon I  = new ImageIcon(fundo);
    logoByte =   RI.ImgParaByte(I);
    LogoImg.setIcon(new ImageIcon(logoByte));
   
   
  }
  
 }
  /**
   * Places every widget by absolute bounds on a null-layout white panel and wires the listeners.
   * It declares Exception because the MaskFormatter constructor can throw ParseException.
   */
  private void jbInit() throws Exception {
    J = new JPanel();
    LogoImg = new JLabel();
    LogoImg.setDisplayedMnemonic(KeyEvent.VK_UNDEFINED);
    LogoImg.setHorizontalAlignment(SwingConstants.CENTER);
    LogoImg.setText("Clique para abrir o logo");
    LogoImg.setPreferredSize(new Dimension(333, 78));
    LogoImg.setLocation(new Point(34, 266));
    LogoImg.setSize(new Dimension(333, 78));
    LogoImg.setFont(new Font("Dialog", Font.BOLD, 18));
   LogoImg.addMouseListener(new MouseAdapter() {
     public void mousePressed(MouseEvent e) {
      // Only a double click with the first mouse button calls ArvArq.Abrir; a null result means
      // nothing was picked, and the logo is left alone.
      if(e.getClickCount() == 2 && e.getButton() == 1){
        ArvArq AA = new ArvArq();
        String[][] Dado = AA.Abrir();
        if(Dado!=null){
         // The path is joined with the system separator from the folder and file name that AA.Abrir()
         // returns.
         DirImagem = Dado[0][0]+File.separator+Dado[0][1];
        AtualizarImagem();
       }
      }
     }
    });
    // Central then sets the height to 425, so this size does not last.
    this.setSize(new Dimension(415, 429));
    J.setLayout(null);
    J.setBackground(Color.white);
    Central(415,425,"Cadastramento de Empresas");
    jTextField1.setEnabled(true);
    jTextField1.setEditable(true);
    jTextField1.setText("");
    jTextField1.setBounds(new Rectangle(76, 57, 300, 21));
    jFormattedTextField2.setText("jFormattedTextField2");
    jFormattedTextField2.setBounds(new Rectangle(76, 82, 160, 22));
    // The folder field is read-only, yet its text is still sent back by "Alterar".
    jTextField2.setEditable(false);
    jTextField2.setText("");
    jTextField2.setBounds(new Rectangle(76, 109, 159, 21));
    jTextField3.setText("");
    jTextField3.setBounds(new Rectangle(76, 134, 301, 21));
    jTextField4.setText("");
    jTextField4.setBounds(new Rectangle(76, 159, 51, 21));
    jTextField5.setText("");
    jTextField5.setBounds(new Rectangle(178, 159, 199, 21));
    jTextField6.setText("");
    jTextField6.setBounds(new Rectangle(270, 184, 107, 21));
    jLabel1.setFont(new java.awt.Font("Arial", Font.BOLD, 12));
    jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel1.setText("CNPJ:");
    jLabel1.setBounds(new Rectangle(7, 85, 66, 15));
    jLabel2.setFont(new java.awt.Font("Arial", Font.BOLD, 12));
    jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel2.setText("Pasta:");
    jLabel2.setBounds(new Rectangle(7, 112, 66, 15));
    jLabel3.setFont(new java.awt.Font("Arial", Font.BOLD, 12));
    jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel3.setText("Endereço:");
    jLabel3.setBounds(new Rectangle(7, 135, 66, 15));
    jLabel4.setFont(new java.awt.Font("Arial", Font.BOLD, 12));
    jLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel4.setText("Num:");
    jLabel4.setBounds(new Rectangle(7, 161, 66, 15));
    jLabel5.setFont(new java.awt.Font("Arial", Font.BOLD, 12));
    jLabel5.setForeground(Color.red);
    jLabel5.setHorizontalAlignment(SwingConstants.LEFT);
    jLabel5.setText("");
    jLabel5.setBounds(new Rectangle(56, 384, 301, 15));
    jLabel6.setFont(new java.awt.Font("Arial", Font.BOLD, 12));
    jLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel6.setText("Tel:");
    jLabel6.setBounds(new Rectangle(201, 187, 66, 15));
    jLabel7.setFont(new java.awt.Font("Arial", Font.BOLD, 12));
    jLabel7.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel7.setText("Comp:");
    jLabel7.setBounds(new Rectangle(110, 162, 66, 15));
    jLabel8.setFont(new java.awt.Font("Arial", Font.BOLD, 12));
    jLabel8.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel8.setText("Empresa:");
    jLabel8.setBounds(new Rectangle(7, 60, 66, 15));
    jFormattedTextField1.setText("jFormattedTextField1");
    
    // The masks fix the layout: CEP as #####-### and CNPJ as ##.###.###/####-##. The placeholder
    // texts set earlier are replaced by PegarDados.
    jFormattedTextField1.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("#####-###")));
    jFormattedTextField2.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("##.###.###/####-##")));
    
    jFormattedTextField1.setBounds(new Rectangle(76, 185, 82, 22));
    jLabel9.setFont(new java.awt.Font("Arial", Font.BOLD, 12));
    jLabel9.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel9.setText("CEP:");
    jLabel9.setBounds(new Rectangle(7, 187, 66, 15));
    jLabel10.setForeground(Color.green);
    jLabel10.setText("");
    jLabel10.setBounds(new Rectangle(249, 92, 73, 15));
    // Button and window events go through small adapter classes that call back into the public
    // handler methods below.
    jButton2.addActionListener(new EditarEmpresa_jButton2_actionAdapter(this));
    this.addWindowListener(new EditarEmpresa_this_windowAdapter(this));
    jTextField7.setBounds(new Rectangle(76, 212, 301, 21));
    jLabel12.setFont(new java.awt.Font("Arial", Font.BOLD, 12));
    jLabel12.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel12.setText("Plano:");
    jLabel12.setBounds(new Rectangle(7, 238, 66, 15));
    jLabel11.setFont(new java.awt.Font("Dialog", Font.BOLD, 14));
    jLabel11.setForeground(Color.cyan);
    jLabel11.setText("jLabel13");
    jLabel11.setBounds(new Rectangle(57, 18, 181, 19));
    jButton1.setBounds(new Rectangle(245, 13, 112, 25));
    jButton1.setText("jButton1");
    jButton1.addActionListener(new EditarEmpresa_jButton1_actionAdapter(this));
    jTextField8.setText("");
    jTextField8.setBounds(new Rectangle(77, 236, 69, 21));
    jLabel13.setFont(new java.awt.Font("Arial", Font.BOLD, 12));
    jLabel13.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel13.setText("e-Mail:");
    jLabel13.setBounds(new Rectangle(7, 213, 66, 15));
    J.add(jTextField1);
    J.add(jLabel8);
    J.add(jLabel1);
    J.add(jFormattedTextField2);
    J.add(jTextField2);
    J.add(jLabel2);
    J.add(jLabel3);
    J.add(jTextField3);
    J.add(jTextField4);
    J.add(jLabel7);
    J.add(jTextField5);
    J.add(jLabel4);
    J.add(jLabel9);
    J.add(jFormattedTextField1);
    J.add(jLabel6);
    J.add(jTextField6);
    J.add(jTextField7);
    J.add(jButton1);
    J.add(jLabel11);
    J.add(jLabel10);
    J.add(jLabel5);
    J.add(jButton2);
    J.add(jTextField8);
    J.add(jLabel13);
    J.add(jLabel12);
    // getAju creates the checkbox on first use, and AtualizarImagem later reads aju.isSelected(),
    // so aju must exist before any image is picked.
    J.add(LogoImg, null);
    J.add(getAju(), null);
    this.setContentPane(J);
    jButton2.setBounds(new Rectangle(132, 352, 111, 25));
    jButton2.setText("Alterar");
 
 
 }
 /**
  * These initializers run before any constructor body, so the widgets exist when jbInit configures
  * them; LogoImg and aju are created inside jbInit instead.
  */
 JButton jButton2 = new JButton();
 JTextField jTextField1 = new JTextField();
 JFormattedTextField jFormattedTextField1 = new JFormattedTextField();
 JFormattedTextField jFormattedTextField2 = new JFormattedTextField();
 JTextField jTextField2 = new JTextField();
 JTextField jTextField3 = new JTextField();
 JTextField jTextField4 = new JTextField();
 JTextField jTextField5 = new JTextField();
 JTextField jTextField6 = new JTextField();
 JLabel jLabel1 = new JLabel();
 JLabel jLabel2 = new JLabel();
 JLabel jLabel3 = new JLabel();
 JLabel jLabel4 = new JLabel();
 JLabel jLabel5 = new JLabel();
 JLabel jLabel6 = new JLabel();
 JLabel jLabel7 = new JLabel();
 JLabel jLabel8 = new JLabel();
 JLabel jLabel9 = new JLabel();
 JLabel jLabel10 = new JLabel();
 JTextField jTextField7 = new JTextField();
 JLabel jLabel12 = new JLabel();
 JLabel jLabel11 = new JLabel();
 JButton jButton1 = new JButton();
 JTextField jTextField8 = new JTextField();
 JLabel jLabel13 = new JLabel();
 private JLabel LogoImg = null;
 private JCheckBox aju = null;

 /**
  * Sends the fields in the order the connection method takes them, with the folder field ninth,
  * and shows the returned message in the red label at the bottom.
  */
 public void jButton2_actionPerformed(ActionEvent e) {
  jLabel5.setText(CAB.AlterarCadastroEmpresa(jTextField1.getText(), jFormattedTextField2.getText(), jTextField3.getText(), jTextField4.getText(), jTextField5.getText(), jFormattedTextField1.getText(), jTextField6.getText(), jTextField7.getText() , jTextField2.getText(), jTextField8.getText(), logoByte));
 }

 /**
  * With the four-argument constructor desconectar is false, so closing never disconnects the
  * passed connection. With the other constructor CAB starts null, and the null check prevents
  * calling Desconectar on it.
  */
 public void this_windowClosing(WindowEvent e) {
  if(desconectar && CAB != null){CAB.Desconectar();}
 }

public void jComboBox1_itemStateChanged(ItemEvent e) {
 
}

 /**
  * Toggles from a fresh query rather than from the label text. Ativo then queries again, so label
  * and button reflect the stored state.
  */
 public void jButton1_actionPerformed(ActionEvent e) {
  if(CAB.EmpresaAtiva(Nome)){
   CAB.DesativarEmpresa(Nome);}
    else{
     CAB.AtivarEmpresa(Nome);
    }
  Ativo();
 }

 /**
  * This method initializes aju
  *
  * @return javax.swing.JCheckBox
  */
 private JCheckBox getAju() {
  if (aju == null) {
   aju = new JCheckBox();
   aju.setBounds(new Rectangle(249, 353, 78, 21));
   aju.setText("Ajustar");
   // Fires on both check and uncheck, re-rendering the picked file either scaled or at its own
   // size. Before any file is picked, the database logo is kept.
   aju.addItemListener(new ItemListener() {
    public void itemStateChanged(ItemEvent e) {
     if(DirImagem != null){ AtualizarImagem(); }
     System.out.println("itemStateChanged()");
    }
   });
  }
  return aju;
 }
}
