/*
 * Shows, replaces and uploads an image and a short phrase stored for one login, in a borderless
 * 333×224 window. The login constructor builds the controls in jbInit and keeps the passed
 * ConexaoADMBeckup. It then loads the stored image bytes and phrase through PegarDados and
 * registers the window in InfoDados.VTrocarFoto. A left double-click on the image label picks a
 * JPG whose path goes to DirImagem, and AtualizarImagem turns that file into the bytes held in
 * logoByte, resized when Ajustar is checked. Alterar sends login, logoByte and phrase back through
 * the connection and shows the text it returns.
 */
package cyberel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class TrocarFoto extends JFrame
{
    /**
     * Connection used to load and send the image and phrase; only the login constructor sets it.
     */
    ConexaoADMBeckup CAB;
    String Nome=new String();
    String ADM=null;
    String Login;
    String[][] AUXA;
    boolean AUXBA=false;
    JPanel J;
    /**
     * Current image bytes: the stored ones from PegarDados until AtualizarImagem replaces them;
     * Alterar uploads whatever is here.
     */
    byte[] logoByte;
    /**
     * Path of the chosen file; stays null until a file is picked, and the Ajustar listener checks
     * for that before reloading.
     */
    String DirImagem;
    int I;
    /**
     * When true, closing the window calls Desconectar; the login constructor sets it false so the
     * caller's connection stays open.
     */
    boolean desconectar=true;

    public TrocarFoto()
    {
        try
        {
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }    
    }
    /**
     * Needs CAB, Login and LogoImg already set; it also clears the placeholder label text once the
     * image is shown.
     */
    void PegarDados()
    {    
        logoByte=CAB.ReceberFotoUsuario(Login);
        jTextField7.setText(CAB.ReceberFraseUsuario(Login));
        LogoImg.setIcon(new ImageIcon(logoByte));    
        LogoImg.setText("");
    }
    /**
     * The size is clamped to the screen only for computing the position. For example, on a
     * 1280×800 screen a 333×224 window lands at ((1280-333)/2, (800-224)/2) = (473, 288) by
     * integer division.
     */
    private void Central(int X,int Y,String N)
    {
        setSize(new Dimension(X,Y));
        setTitle(N);
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = getSize();
        // Protege-se de pegar maior que a tela
        if (frameSize.height > screenSize.height)
            frameSize.height = screenSize.height;
        if (frameSize.width > screenSize.width)
            frameSize.width = screenSize.width;
            setLocation((screenSize.width - frameSize.width)/2,(screenSize.height - frameSize.height)/2);
            setVisible(true);
        }
        public TrocarFoto(String LOGIN, String SENHA, ConexaoADMBeckup CAB)
        {
            try
            {
                jbInit();
                desconectar=false;
                this.CAB=CAB;
                Login=LOGIN;
                // Must run after jbInit, which creates LogoImg, and after CAB and Login are
                // stored.
                PegarDados();
                I=new Ferramentas().IRestricoes(LOGIN);
                InfoDados.VTrocarFoto[I].add(this);
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
        /**
         * With Ajustar checked, the file goes through RedimencionarImagem; otherwise ImageIO
         * decodes it unchanged. ImageIO.read gives null for a format it cannot read, and the
         * IOException path also leaves fundo null. Both cases end in the message and return with
         * logoByte untouched.
         */
        void AtualizarImagem()
        {
            RedimencionarImagem RI=new RedimencionarImagem();
            if(aju.isSelected())
            {
                ImageIcon I=RI.Redimencionar(DirImagem,100,100,100);
                logoByte=RI.ImgParaByte(I);
                LogoImg.setIcon(new ImageIcon(logoByte));
            }else
            {
                BufferedImage fundo = null;
                try 
                {
                    fundo = ImageIO.read(new File(DirImagem));
                } 
                catch (IOException ioe)
                {
                    System.out.println("IO Error");
                }
                if(fundo==null)
                {
                    JOptionPane.showMessageDialog(null,"Nao foi possivel abrir a imagem.");
                    return;
                }
                ImageIcon I=new ImageIcon(fundo);
                logoByte=RI.ImgParaByte(I);
                LogoImg.setIcon(new ImageIcon(logoByte));
                LogoImg.setText("");
            }
        }
        private void jbInit() throws Exception 
        {
            J=new JPanel();
            LogoImg=new JLabel();
            
            // Must come before Central, which makes the frame visible; Swing refuses to change
            // decorations on a displayable frame.
            this.setUndecorated(true);
            Central(333,224,null);
            LogoImg.setDisplayedMnemonic(KeyEvent.VK_UNDEFINED);
            LogoImg.setHorizontalAlignment(SwingConstants.CENTER);
            LogoImg.setText("Clique para abrir");
            LogoImg.setPreferredSize(new Dimension(333, 78));
            LogoImg.setBounds(new Rectangle(21, 53, 105, 105));
            LogoImg.setFont(new java.awt.Font("Dialog", 1, 11));
            LogoImg.addMouseListener(new MouseAdapter() 
            {
                public void mousePressed(MouseEvent e)
                {
                    // Only a left-button double press opens the chooser, using the click count
                    // carried by the press event.
                    if(e.getClickCount()==2&&e.getButton() == MouseEvent.BUTTON1)
                    {
                        ArvArq AA=new ArvArq();
                        String[] U={"jpg",};
                        AA.Filtros("Imagem JPG",U);
                        String[][] Dado=AA.Abrir();
                        // A null result leaves DirImagem and the current image unchanged.
                        if(Dado!=null)
                        {
                            // Only the first selected entry is used; folder and file name are
                            // joined with the platform's separator.
                            DirImagem=Dado[0][0]+File.separator+Dado[0][1];
                            AtualizarImagem();
                        }                
                    }
                }
            });
    this.setSize(new Dimension(333, 224));
    J.setLayout(null);
    J.setBackground(Color.white);
    J.setBorder(BorderFactory.createLineBorder(Color.orange,1));
    jButton2.addActionListener(new TrocarFoto_jButton2_actionAdapter(this));
    this.addWindowListener(new TrocarFoto_this_windowAdapter(this));
    jTextField7.setBounds(new Rectangle(20, 25, 268, 21));
    jLabel12.setFont(new java.awt.Font("Arial", 1, 12));
    jLabel12.setHorizontalAlignment(SwingConstants.LEFT);
    jLabel12.setText("Frase:");
    jLabel12.setBounds(new Rectangle(20, 7, 66, 15));
    J.add(jTextField7);
    J.add(jButton2);
    J.add(jLabel12);
            J.add(LogoImg, null);
            J.add(getAju(), null);
            J.add(getJSair(), null);
            this.setContentPane(J);
            jButton2.setBounds(new Rectangle(142, 89, 111, 25));
            jButton2.setText("Alterar");
        }
        JButton jButton2 = new JButton();
        JTextField jTextField7 = new JTextField();
        JLabel jLabel12 = new JLabel();

        /**
         * Uploads the current logoByte, whether it came from the server or from a newly chosen
         * file, together with the phrase.
         */
        public void jButton2_actionPerformed(ActionEvent e)
        {
            String frase;
            // An empty phrase is sent as the literal marker "@null@" instead of an empty string.
            if(jTextField7.getText().equals(""))
            {
                frase="@null@";
            }else
            {
                frase=jTextField7.getText();
            } 
            JOptionPane.showMessageDialog(null,CAB.EnviarFotoUsuario(Login, logoByte,frase));
        }

        public void this_windowClosing(WindowEvent e)
        {
            // Disconnects only while the flag is still set and a connection is present.
            if(desconectar && CAB!=null)
            {
                CAB.Desconectar();
            }    
        }

        public void jComboBox1_itemStateChanged(ItemEvent e)
        {
            
        }
        private JLabel LogoImg = null;
        private JCheckBox aju = null;

        private JButton JSair = null;

        /**
         * Built once on first call; it starts checked, so new images are resized by default.
         */
        private JCheckBox getAju() 
        {
            if (aju == null) 
            {
                aju = new JCheckBox();
                aju.setSelected(true);
                aju.setOpaque(false);
                aju.setBounds(new Rectangle(142, 60, 78, 21));
                aju.setText("Ajustar");
                aju.addItemListener(new java.awt.event.ItemListener() {
                // Fires on both checking and unchecking, and re-applies the chosen mode to the
                // picked file; before any file is picked it leaves the image alone.
                public void itemStateChanged(java.awt.event.ItemEvent e) {
                    if(DirImagem!=null)
                        AtualizarImagem();
                    System.out.println("itemStateChanged()");
                }
            });
        }
        return aju;
    }
    /**
     * Only hides the frame: windowClosing is not fired, so the connection and the InfoDados
     * registration stay as they are.
     */
    void Fechar()
    {
        this.setVisible(false);
    }
    /**
     * Built once on first call; its Concluir button hides the window through Fechar.
     */
    private JButton getJSair() {
        if (JSair == null) {
            JSair = new JButton();
            JSair.setBounds(new Rectangle(142, 118, 112, 25));
            JSair.setText("Concluir");
            JSair.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    Fechar();
                }
            });
        }
        return JSair;
    }

}
