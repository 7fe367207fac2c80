/*
 * Shows an undecorated login frame and, on Enter or the connect button, starts a background
 * attempt that passes the typed credentials to the inner LogandoTR worker. The worker shows a
 * small progress list and authenticates through ConexaoADMBeckup. It then checks company and user
 * status, and either loads the user's data into the shared InfoDados arrays and opens Geral, or
 * starts the update flow. The outer thread polls the volatile flag cont until the worker clears
 * it, then hides the frame after a success or re-enables the button.
 */
package cyberel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.IOException;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class LoginSimples extends JFrame implements KeyListener,Runnable{
	LogandoTR LTR=new LogandoTR();
	/**
	 * cont is set true before each attempt and cleared at the end of the worker's run; resp2
	 * becomes true only after a successful login, which tells run to hide the frame.
	 */
	volatile boolean cont=true,resp,resp2=false;
	JPanel ContentPane = null;
	/**
	 * Slot index into the InfoDados per-session arrays (R, DU, GERAL), set by conectar from
	 * Ferramentas.IRestricoes before the worker thread starts.
	 */
	int IR=0;
	public LoginSimples(){
		// InfoDados.conf must already be loaded, as main does; conf[1] prefills the user from the
		// first decoded entry, and the password is prefilled only when conf[2] is also set.
		try{jbInit();if(InfoDados.conf[1]){String[]S=new Ferramentas().Decodifica();jTextField1.setText(S[0]);if(InfoDados.conf[2])jPasswordField1.setText(S[1]);}}	catch(Exception exception){exception.printStackTrace();}
	}
	public LoginSimples(boolean a){try{jbInit();}	catch(Exception exception){exception.printStackTrace();}
	}
	/**
	 * Builds no frame: it holds the given credentials in fresh fields and starts an attempt at
	 * once, relying on cont's initial true value so run waits for the worker.
	 */
	public LoginSimples(String L,String S){
		try{
			jTextField1= new JTextField(L);
			jPasswordField1= new JPasswordField(S);
			new Thread(this).start();
		}	catch(Exception exception){exception.printStackTrace();}
	}
	
	/**
	 * Clamps the frame size to the screen before centring, e.g. a 405x160 frame on a 1920x1080
	 * screen lands at (757, 460).
	 */
	private void Central(int X,int Y,String N){
		setSize(new Dimension(X,Y));
		setTitle(N);
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		 Dimension frameSize = getSize();
		 if (frameSize.height > screenSize.height) {
		 frameSize.height = screenSize.height;
		 }
		 if (frameSize.width > screenSize.width) {
		 frameSize.width = screenSize.width;
		 }
		 setLocation((screenSize.width - frameSize.width) / 2,(screenSize.height - frameSize.height) / 2);
		 setVisible(true);
			
	}

private void jbInit() throws Exception {
	
	setUndecorated(true);
	
	ContentPane = new JPanel();
	ContentPane.setBorder(BorderFactory.createLineBorder(new Color(35,13,251), 1));
	setSize(405,160);
		jButton1.setBounds(new Rectangle(324, 11, 50, 50));
		jButton1.setBackground(Color.white);
		jButton1.setBorder(null);
		jButton1.setContentAreaFilled(false);
		jButton1.setHorizontalAlignment(SwingConstants.LEFT);
		jButton1.setToolTipText("Conectar");
		jButton1.setFont(new java.awt.Font("Times New Roman", 0, 12));
		jButton1.setForeground(Color.blue);
		jButton1.setIcon(new ImageIcon(getClass().getResource("conectar-N.png")));
		jButton1.addActionListener(new Login_jButton1S_actionAdapter(this));
		jPasswordField1.setText("");
		jPasswordField1.setBounds(new Rectangle(284, 114, 111, 21));
		jTextField1.setText("");
		jTextField1.setBounds(new Rectangle(118, 90, 277, 21));
		jLabel3.setFont(new java.awt.Font("Dialog", 1, 12));
		jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel3.setText("Usuário:");
		jLabel3.setBounds(new Rectangle(42, 92, 66, 15));
		jLabel4.setFont(new java.awt.Font("Dialog", 1, 12));
		jLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel4.setText("Senha:");
		jLabel4.setBounds(new Rectangle(208, 120, 66, 15));
		// With a null layout only the setBounds rectangles position components, so the
		// BorderLayout constraints passed to add have no effect.
		ContentPane.setLayout(null);
		ContentPane.setBackground(Color.white);
		this.setResizable(false);
		jLabel5.setIcon(new ImageIcon(getClass().getResource("LOGOGALLAPAGOS.png")));
		jLabel5.setBounds(new Rectangle(10, 11, 332, 77));
		jLabel1.setText("jLabel1");
		jLabel1.setBounds(new Rectangle(345, 142, 50, 15));
		// Adding a component already in this panel removes it and adds it again, so each still
		// appears once.
		ContentPane.add(jTextField1, BorderLayout.NORTH);
		ContentPane.add(jLabel3, null);
		ContentPane.add(jLabel1, null);
		ContentPane.add(jPasswordField1, BorderLayout.NORTH);
		ContentPane.add(jLabel4, null);
		ContentPane.add(jLabel5, null);
		ContentPane.add(jButton1, null);
		ContentPane.add(getFechar(), null);
		ContentPane.add(jLabel1, null);
		ContentPane.add(jPasswordField1, null);
		ContentPane.add(jTextField1, null);
		this.setContentPane(ContentPane);
		// Both fields report key presses to keyPressed, so Enter in either one submits.
		jTextField1.addKeyListener(this);
		jPasswordField1.addKeyListener(this);
		jLabel1.setText(InfoDados.Versao);
		
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		 Dimension frameSize = getSize();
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
	 * Key code 10 is Enter; the button's enabled state acts as the guard that stops a second
	 * attempt from starting while one is running.
	 */
	public void keyPressed(KeyEvent ke){
		if(jButton1.isEnabled()==true){
			if(ke.getKeyCode()==10){
				cont=true;
			jButton1.setEnabled(false);
				new Thread(this).start();
			}
			
		}
		
	}
	public void run(){
		// No attempt is made while pastaslocal reports an update in progress; the button is
		// re-enabled so the user can retry.
		if(new pastaslocal().EstaAtivo()==false){
		
			// conectar returns right after starting the worker thread, so this loop waits on cont
			// with 200 ms sleeps.
			LTR.conectar(jTextField1.getText(),jPasswordField1.getText());
			while (cont==true){
				try{
		
					Thread.sleep(200);
				}catch(Exception o){
					
				}
			}
			// After a success the frame is hidden and the button stays disabled.
			if(resp2==true){
				hide();
				return;
			}
			jButton1.setEnabled(true);
	}else{System.out.println("ESTA ATUALIZANDO");jButton1.setEnabled(true);}
	}
	
	void FecharForm(){
		dispose();
		setVisible(false);
	}

	
	public void keyTyped(KeyEvent arg0) {
		
	}


	public void keyReleased(KeyEvent arg0) {
		
	}

	JButton jButton1 = new JButton();
	JPasswordField jPasswordField1 = new JPasswordField();
	JTextField jTextField1 = new JTextField();
	JLabel jLabel3 = new JLabel();
	JLabel jLabel4 = new JLabel();
	JLabel jLabel5 = new JLabel();
	boolean logado = true;
	JLabel jLabel1 = new JLabel();
	private JButton fechar = null;

	
	/**
	 * Same start sequence as Enter, so a click and a key press cannot overlap attempts.
	 */
	public void jButton1S_actionPerformed(ActionEvent e) {
		
		cont=true;
		jButton1.setEnabled(false);
			new Thread(this).start();
			
	
	}
	
	
	/**
	 * Worker that owns the small always-on-top progress window C; ad appends step messages to its
	 * list, and run performs the authentication on its own thread.
	 */
	class LogandoTR implements Runnable {
		
		JFrame C= new JFrame();
		JLabel J;
		JList lista=new JList();
		JScrollPane scroll;
		ConexaoADMBeckup CAB;
		String Login,Senha;
		Vector V=new Vector();
		/**
		 * Writes a one-line marker to atu.ggl before the update window is shown.
		 */
		void AtivarAtualizacao(){
			
			EscreveArquivos LA=new EscreveArquivos();
			Vector VAT=new Vector();
			VAT.add("ATUOK");
			LA.grava(VAT,"atu.ggl");
			
		}
		void conectar(String Login,String Senha){
			this.Login=Login;
			this.Senha=Senha;
			C.show();
			// Clears messages from the previous attempt.
			V.removeAllElements();
		
			IR =new Ferramentas().IRestricoes(Login);
			
			new Thread(this).start();
			
		}
		
		// Waits until the update flag is set, then starts the updater and exits
		class EsperaAtualizacao implements Runnable{
			public void run(){
				while(InfoDados.LAtualizacao==false){
					try{
						Thread.sleep(1000);
					}catch(Exception k){}
				}
				
				try{
					// System.exit runs only if exec did not throw, so a failed launch leaves this
					// process running.
					Runtime.getRuntime().exec("javaw -jar Atualizacao.jar GerenciadorOroon");
					System.exit(0);
				}catch(Exception eer){eer.printStackTrace();}
		
			}
		}
		
		
		/**
		 * setUndecorated is called before C is ever shown, which Swing requires; C first becomes
		 * visible in conectar.
		 */
		LogandoTR(){
			lista.setFont(new java.awt.Font("Times New Roman", 0, 12));
			lista.setForeground(Color.red);
			C.setBackground(Color.white);
			lista.setBorder(BorderFactory.createLoweredBevelBorder());
			lista.setAutoscrolls(true);
			C.getContentPane().add(lista);
			Central(150,100);
			C.setUndecorated(true);
			C.setAlwaysOnTop(true);
			
		}
		void ad(String d){
			V.add(d);
			// Passing the same Vector each time refreshes the list with every message so far.
			lista.setListData(V);
		}
		// Handles an inactive company or user: either removes the installation or drops the login, then exits
		void VerificarDesativacao(){
			Ferramentas F=new Ferramentas();
			
				
				// VerificaDestruir decides between removing the whole installation and only
				// dropping this login.
				if(F.VerificaDestruir()){
				
					// Files are deleted and the uninstaller started only when the server-side
					// removal succeeds; the process exits either way.
					if(CAB.DestruirUsuario(Login)==true){
						File PL=new File("CybeRel.exe");PL.delete();
						try{
						Runtime RT=Runtime.getRuntime();
						RT.exec("cmd /c unins000.exe");
						
						}catch(IOException e){e.printStackTrace();}
						
					}
					System.exit(0);
				
				}else{
					F.RemoveUsuarioListaLogin(Login);
					JOptionPane.showMessageDialog(null,"Seu login foi desativado !!!");
					System.exit(0);
					
				}
			}
		/**
		 * An empty login or password shows a message without contacting the server; otherwise
		 * Conectar, EmpresaAtiva and UsuarioAtivo must all succeed, and a false from either status
		 * check leads to VerificarDesativacao.
		 */
		public void run(){
			
			ad("Iniciando....");
			
			if(Login.equals("")||Senha.equals("")){
				C.hide();
				
				
				JOptionPane.showMessageDialog(null,"Digite Login e Senha !!!");
			}else{
				
				
				try{
					
					CAB=new ConexaoADMBeckup();
					ad("Enviando Login");
					ad("Enviando Senha");
					ad("Autenticando..");
					
					if(CAB.Conectar(Login,Senha)==true){
	
					if(CAB.EmpresaAtiva(Login)==true){
						if(CAB.UsuarioAtivo(Login)==true){
							ad("Senha Validada");
							ad("Autenticação OK");
					
					
					// If the server asks for an update, the connection is closed, the update window
					// fetches the new modules and EsperaAtualizacao hands over to the updater.
					if(CAB.Atualizado()){
						// Restrictions are stored in this session's slot IR, so later code reads
						// them by the same index.
						InfoDados.R[IR]=CAB.Restricoes(Login);
						
						String [][]AUX=CAB.ListarDadosUsuarios(Login);
						// Copies column 1 of each row. DU[IR] must hold at least AUX.length
						// entries. Index 2 then takes the typed password, and index 3 is used as
						// the photo key.
						for(int i=0;i<AUX.length;i++)InfoDados.DU[IR][i]=AUX[i][1];
						InfoDados.DU[IR][2]=Senha;
						new Ferramentas().Codifica(Login,Senha);
						
						ad("Direcionando....");
						
						String [][]LS=new String[1][2];
						LS[0][0]=Login;
						LS[0][1]=Senha;
						
						// Photo failures are only printed, so the login still proceeds.
						try{
							
							byte []IMG=CAB.ReceberFotoBanco(InfoDados.DU[IR][3]);
							new RedimencionarImagem().ByteImagemArquivo(IMG,Login+".jpg");
							
						}catch(Exception Nan){Nan.printStackTrace();}
						// Saved among this computer's logins (ossl.gal), unless already there
						try{new Ferramentas().AdicionarLogins(Login,Senha);}catch(Exception Nan){Nan.printStackTrace();}
						C.hide();
						boolean ini=true;
						
						if(ini){
							// Geral receives the still-open connection CAB and the slot index.
							InfoDados.GERAL[IR]=new Geral(CAB,IR);
					}else{
						new ListaEmpresasUsuario();
					}
						// resp2 is set so the outer polling thread hides the login frame once cont
						// clears.
						FecharForm();resp2=true;
					}else{CAB.Desconectar();AtivarAtualizacao();InfoDados.LAtualizacao=false;new Atualizacao(Login,Senha,new String[]{"Atualizacao","GerenciadorOroon"}).show();new Thread(new EsperaAtualizacao()).start();}
					resp=true;
				}else VerificarDesativacao();
				
				}else VerificarDesativacao();	
				}else{
					// Wrong password: the message stays visible for 2 seconds, then the window
					// hides and the dialog is shown; afterwards cont clears and the outer thread
					// re-enables the button.
					resp=false;
					
					ad("Senha Invalidada");
					
				
					try{
						
						Thread.sleep(2000);
						C.setVisible(false);
						
					
			Object[] options = {"Tentar novamente","Sair"};
			
					JOptionPane.showOptionDialog(null,"A senha está incorreta, o que deseja fazer ?",
							"ATENÇÃO !!!",
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE,
							null,
							options,
							options[1]);
				}catch(Exception hh){}
				
				
			}
					
			}catch(Exception l){
												
						// Any exception in the block, including from Conectar, is reported as a
						// network failure shown for 2 seconds.
						ad("Falha de Conexão");
						ad("Sem Rede Local");
					
					
						try{Thread.sleep(2000);}catch(Exception y){}
					
					
				}
		}
			// Releases the outer thread's polling loop; this is reached whenever run ends without
			// System.exit.
			cont=false;
			C.hide();
	}
		
		/**
		 * Same centring as the outer Central, but for C and without showing it.
		 */
		private void Central(int X,int Y){
			C.setSize(new Dimension(X,Y));
			
			Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			 Dimension frameSize = C.getSize();
			 if (frameSize.height > screenSize.height) {
			 frameSize.height = screenSize.height;
			 }
			 if (frameSize.width > screenSize.width) {
			 frameSize.width = screenSize.width;
			 }
			 C.setLocation((screenSize.width - frameSize.width) / 2,(screenSize.height - frameSize.height) / 2);
				
		}
		
	}


	/**
	 * This method initializes fechar	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getFechar() {
		// Created once and reused; the close button only hides the frame and neither disposes it
		// nor exits.
		if (fechar == null) {
			fechar = new JButton();
			fechar.setBounds(new Rectangle(384, 0, 23, 17));
			fechar.setContentAreaFilled(false);
			fechar.setBorder(null);
			fechar.setIcon(new ImageIcon(getClass().getResource("fechar.png")));
			fechar.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					setVisible(false);
				}
			});
		}
		return fechar;
	}
	public static void main(String[] args) {
		// VerificaRodando runs first, then the configuration is loaded before construction because
		// the default constructor reads conf[1] and conf[2].
		new VerificaRodando();
		InfoDados.loginsimples=true;
		new AlocarMemoria().Alocar();
		InfoDados.conf=new Ferramentas().ConfigBoolean();
		new LoginSimples();
	}
}
