/*
 * Builds and runs a fixed-size window for registering a company, with text fields, two masked
 * fields (CEP and CNPJ), a logo label and an "Ajustar" checkbox. Double-clicking the logo label
 * opens a file picker through ArvArq. AtualizarImagem then loads the chosen image, either resized
 * or at its own size depending on the checkbox, and keeps its bytes in logoByte. The Cadastrar
 * button sends every field's text plus logoByte to CAB.CadastrarEmpresa and shows the returned
 * text in the red status label. The window-closing adapter routes to this_windowClosing, which
 * disconnects CAB only when desconectar is true.
 */
package cyberel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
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

public class CadastroEmpresa extends JFrame{
	/**
	 * Connection handed in by the caller. It is assigned after jbInit, which works because only
	 * event handlers read it and they run after construction.
	 */
	ConexaoADMBeckup CAB;
	String ADM = null;
	String[][]AUXA;
	JPanel pane;
	/**
	 * Full path of the last logo file picked. It stays null until the first successful pick, and
	 * AtualizarImagem returns early while it is null.
	 */
	String DirImagem;
	boolean AUXBA=false;
	/**
	 * Encoded bytes of the most recently loaded logo. It is sent as-is to CadastrarEmpresa, so it
	 * is still null if no logo was ever loaded.
	 */
	byte[]logoByte=null;
	/**
	 * Decides whether closing the window disconnects CAB. The constructor sets it false, so a
	 * window built through that constructor leaves the connection open on close.
	 */
	boolean desconectar=true;
	/**
	 * Sets the size and title, shrinks the size to the screen where it is larger, centres the
	 * frame and shows it.
	 */
	private void Central(int X,int Y,String N){
        setSize(new Dimension(X, Y));
	    setTitle(N);
	    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();//opçao de fixar a janela no centro da tela
	    Dimension frameSize = this.getSize();
	    if (frameSize.height > screenSize.height) {
	      frameSize.height = screenSize.height;
	    }
	    if (frameSize.width > screenSize.width) {
	      frameSize.width = screenSize.width;
	    }
	    // Example: on a 1366x768 screen with a 419x430 frame, the location is ((1366-419)/2,
	    // (768-430)/2) = (473, 169).
	    setLocation((screenSize.width - frameSize.width) / 2,(screenSize.height - frameSize.height) / 2);
	    this.setVisible(true);
	}
	/**
	 * LOGIN only selects which InfoDados.VCadastroEmpresa list this window is added to; SENHA is
	 * not read here.
	 */
	public CadastroEmpresa(String LOGIN, String SENHA, ConexaoADMBeckup CAB) {
		 this.setType(Window.Type.UTILITY);
		 setBackground(Color.LIGHT_GRAY);
		 try{
			 desconectar = false;
			 jbInit();
			 this.CAB = CAB;
			 // The index from IRestricoes must be within the VCadastroEmpresa array. Otherwise the
			 // exception is caught below and the window is not registered.
			 int I = new Ferramentas().IRestricoes(LOGIN);
			 InfoDados.VCadastroEmpresa[I].add(this);
		 }
		 catch(Exception exception){
			 exception.printStackTrace();
		 }
	}
	private void jbInit() throws Exception{
		LogoImg = new JLabel();
		LogoImg.setHorizontalAlignment(SwingConstants.CENTER);
		LogoImg.setFont(new Font("Dialog", 1, 18));
		LogoImg.setDisplayedMnemonic(0);
		LogoImg.setLocation(new Point(38, 268));
		LogoImg.setSize(new Dimension(333, 78));
		LogoImg.setText("Clique para abrir o logo");
		LogoImg.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				// Only a double press of mouse button 1 opens the picker; single clicks and other
				// buttons are ignored.
				if (e.getClickCount() == 2 && e.getButton()==1) {
					ArvArq AA = new ArvArq();
					String[][] Dado = AA.Abrir();
					if (Dado != null) {
						// The two parts are joined with the system separator. A null result leaves the
						// current logo and logoByte untouched.
						DirImagem = Dado[0][0]+File.separator+Dado[0][1];
						AtualizarImagem();
					}
				}
			}
		});
		this.setSize(new Dimension(419, 430));
		pane = new JPanel();
		// With no layout manager, each component's setBounds rectangle alone decides where it
		// appears.
		pane.setLayout(null);
		pane.setBackground(Color.white);
		this.setResizable(false);
		// The frame becomes visible here, before the fields below are positioned and before the
		// content pane is set at the end of jbInit.
		Central(419,430,"Cadastramento de Empresas");
		//==========TEXTOS================
		jTextField1.setText("");
		jTextField1.setBounds(new Rectangle(75, 37, 300, 21));
		jFormattedTextField2.setText("jFormattedTextField2");
		jFormattedTextField2.setBounds(new Rectangle(75, 62, 160, 22));
		jTextField2.setText("");
		jTextField2.setBounds(new Rectangle(75, 89, 159, 21));
		jTextField3.setText("");
		jTextField3.setBounds(new Rectangle(75, 114, 297, 21));
		jTextField4.setText("");
		jTextField4.setBounds(new Rectangle(75, 139, 51, 21));
		jTextField5.setText("");
		jTextField5.setBounds(new Rectangle(177, 139, 197, 21));
		jTextField6.setText("");
		jTextField6.setBounds(new Rectangle(269, 164, 107, 21));
		//=========JLABELS===========
		jLabel1.setFont(new Font("Arial", 1, 12));
		jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel1.setText("CNPJ:");
		jLabel1.setBounds(new Rectangle(6, 65, 66, 15));
		jLabel2.setFont(new Font("Arial", 1, 12));
		jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel2.setText("Pasta:");
		jLabel2.setBounds(new Rectangle(6, 92, 66, 15));
		jLabel3.setFont(new Font("Arial", 1, 12));
		jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel3.setText("Endereço:");
		jLabel3.setBounds(new Rectangle(6, 115, 66, 15));
		jLabel4.setFont(new Font("Arial", 1, 12));
		jLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel4.setText("Num:");
		jLabel4.setBounds(new Rectangle(6, 141, 66, 15));
		jLabel5.setFont(new Font("Arial", 1, 12));
		jLabel5.setForeground(Color.red);
		jLabel5.setHorizontalAlignment(SwingConstants.LEFT);
		jLabel5.setText("");
		jLabel5.setBounds(new Rectangle(76, 244, 301, 15));
		jLabel6.setFont(new Font("Arial", 1, 12));
		jLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel6.setText("Tel:");
		jLabel6.setBounds(new Rectangle(200, 167, 66, 15));
		jLabel7.setFont(new Font("Arial", 1, 12));
		jLabel7.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel7.setText("Comp:");
		jLabel7.setBounds(new Rectangle(109, 142, 66, 15));
		jLabel8.setFont(new Font("Arial", 1, 12));
		jLabel8.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel8.setText("Empresa:");
		jLabel8.setBounds(new Rectangle(6, 40, 66, 15));
		//=====FORMATACAO DOS FORMATTEDTEXFIELDS=======
		jFormattedTextField1.setText("jFormattedTextField1");
		// The CEP mask accepts exactly 8 digits, shown as 5 then 3 around a hyphen.
		jFormattedTextField1.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("#####-###")));
		// The CNPJ mask accepts exactly 14 digits with the dots, slash and hyphen inserted by the
		// mask.
		jFormattedTextField2.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("##.###.###/####-##")));
		jFormattedTextField1.setBounds(new Rectangle(75, 165, 82, 22));
		//=================BOTAO CADASTRAR==================
		jButton2.addActionListener(new CadastroEmpresa_jButton2_actionAdapter(this));
		jLabel9.setFont(new Font("Arial", 1, 12));
		jLabel9.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel9.setText("e-Mail:");
		jLabel9.setBounds(new Rectangle(6, 193, 66, 15));
		this.addWindowListener(new CadastroEmpresa_this_windowAdapter(this));
		jTextField7.setText("");
		jTextField7.setBounds(new Rectangle(75, 190, 301, 21));
		//===========DEMAIS==============
		jLabel10.setFont(new Font("Arial", 1, 12));
		jLabel10.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel10.setText("CEP:");
		jLabel10.setBounds(new Rectangle(6, 167, 66, 15));
		jLabel11.setFont(new Font("Arial", 1, 12));
		jLabel11.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel11.setText("Plano:");
		jLabel11.setBounds(new Rectangle(5, 216, 66, 15));
		jTextField8.setBounds(new Rectangle(75, 214, 69, 21));
		jLabel12.setText("jLabel12");
		jLabel12.setBounds(new Rectangle(6, 238, 66, 15));
		//=======ADICIONADOR========
		pane.add(jTextField1);
		pane.add(jFormattedTextField2);
		pane.add(jTextField2);
		pane.add(jTextField3);
		pane.add(jTextField4);
		pane.add(jTextField5);
		pane.add(jFormattedTextField1);
		pane.add(jTextField6);
		pane.add(jLabel1);
		pane.add(jLabel2);
		pane.add(jLabel3);
		pane.add(jLabel4);
		pane.add(jLabel6);
		pane.add(jLabel8);
		pane.add(jLabel7);
		pane.add(jButton2);
		pane.add(jTextField7);
		pane.add(jLabel10);
		pane.add(jLabel9);
		pane.add(jLabel5);
		pane.add(jTextField8);
		pane.add(jLabel11);
		pane.add(jLabel12);
		pane.add(LogoImg, null);
		// getAju creates the checkbox here, so aju is non-null before any logo event can call
		// AtualizarImagem, which reads aju.isSelected().
		pane.add(getAju(), null);
        jButton2.setBounds(new Rectangle(146, 353, 111, 25));
        jButton2.setText("Cadastrar");
		setContentPane(pane);
	}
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
	JTextField jTextField7 = new JTextField();
	JLabel jLabel10 = new JLabel();
	JLabel jLabel11 = new JLabel();
	JTextField jTextField8 = new JTextField();
	JLabel jLabel12 = new JLabel();
	private JLabel LogoImg = null;
	public void jButton2_actionPerformed(ActionEvent e) {
		// Arguments are positional: name, CNPJ, Pasta, Endereço, Num, Comp, CEP, Tel, e-Mail,
		// Plano, logo bytes. Swapping two fields here sends their values into each other's places.
		// The result string becomes the red status text.
		jLabel5.setText(CAB.CadastrarEmpresa(jTextField1.getText(), jFormattedTextField2.getText(),jTextField2.getText(), jTextField3.getText(), jTextField4.getText(), jTextField5.getText(),jFormattedTextField1.getText(), jTextField6.getText(), jTextField7.getText(),jTextField8.getText(), logoByte));
	}
	/**
	 * Rebuilds logoByte and the label icon from the file at DirImagem each time it is called, so
	 * the image is always re-read from disk rather than taken from the previous icon.
	 */
	void AtualizarImagem(){
		// nenhum logo escolhido ainda
		if(DirImagem == null) return;
		RedimencionarImagem RI = new RedimencionarImagem();
		// When ticked, the image is scaled through RedimencionarImagem to 332x77, about the
		// label's 333x78 size.
		if(aju.isSelected()){
			ImageIcon I = RI.Redimencionar(DirImagem,332,77,80);
			logoByte = RI.ImgParaByte(I);
			LogoImg.setIcon(new ImageIcon(logoByte));
		}
		else{
			// When unticked, the image is read at its own size, so a large picture can overflow
			// the label.
			BufferedImage fundo = null;
	        try{
	        	fundo = ImageIO.read(new File(DirImagem));
	        }
	        catch(IOException ioe){
	        	System.out.println("IO Error");
	        }
	        // fundo is null after an IOException or when ImageIO has no reader for the file. In
	        // both cases logoByte and the icon keep their previous values.
	        if(fundo == null) return;
	        ImageIcon I  = new ImageIcon(fundo);
			logoByte = RI.ImgParaByte(I);
			LogoImg.setIcon(new ImageIcon(logoByte));
		}
	}
	public void this_windowClosing(WindowEvent e) {
		// Disconnects only if desconectar is true. The constructor leaves it false.
		if(desconectar) CAB.Desconectar();
	}
	private JCheckBox aju = null;
	/**
	 * This method initializes aju	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	private JCheckBox getAju() {
		if (aju == null) {
			aju = new JCheckBox();
			aju.setBounds(new Rectangle(274, 354, 84, 21));
			aju.setText("Ajustar");
			aju.setOpaque(false);
			// Fires on both ticking and unticking, so each toggle reloads the current logo in the
			// other mode.
			aju.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					AtualizarImagem();
				}
			});
		}
		return aju;
	}
}
