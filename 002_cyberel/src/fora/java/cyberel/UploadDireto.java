/*
 * Builds a Swing window that collects files for a direct upload, by drag and drop or a file
 * chooser, checks each one against the CAB connection, lets the user annotate them and queues them
 * for transfer. Each accepted file becomes a 10-string row in the Vector ARQ. ARQV holds the same
 * rows as a matrix and is what the table, edit fields and checks read, so every edit writes ARQV
 * and then rebuilds ARQ with AtualizarVetor. AtualizarTabela works the other way, rebuilding ARQV
 * and the table from ARQ. Sending runs VerificaPendencias, then VerificaExistencia to fill ARQUP,
 * then queues ARQUP in segments on InfoDados.VB.
 */
package cyberel;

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
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;

public class UploadDireto extends JFrame {
	 
	 /**
	  * Matrix copy of ARQ with one 10-string row per file: parent folder, name, last-modified
	  * millis, size, info, revision, server folder, subject, description, status. The text "null"
	  * marks an empty info or description. It is null until the first table refresh, and it
	  * becomes null again when every row is removed.
	  */
	 String [][] ARQV;
	 /**
	  * Rows chosen for sending by VerificaExistencia. They are the same array objects held in
	  * ARQV, not copies.
	  */
	 String [][] ARQUP;
	 String  LOGIN;	
	 String  SENHA;
	 String Local=new String();
	 Ferramentas F= new Ferramentas();
	 /**
	  * Set only by the two-argument constructor after its own connection succeeds; the
	  * window-closing handler calls Fechar only when it is true.
	  */
	 boolean CABCON=false;
	 JPanel painel=new JPanel();
	 /**
	  * When true, VerificaPendencias blocks sending while any row lacks a description. It is taken
	  * from CAB.ObrigadoDescrisao for the company.
	  */
	 boolean FD=false; 
	 /**
	  * Index returned by F.IRestricoes for the login; the four-argument constructor uses it to
	  * pick the InfoDados.VUploadDireto slot this window registers in.
	  */
	 int I;
	 /**
	  * Fechar disconnects and disposes only while this is true. The four-argument constructor
	  * clears it, so a connection passed in by the caller is never closed here.
	  */
	 boolean desconectar=true;
	 /**
	  * Regular expression that AtribuirRevisao uses to split file names.
	  */
	 String Separador;
	 public UploadDireto() { 
		    jbInit();
		  }
	 
	/**
	 * Reuses the caller's connection. desconectar is cleared before jbInit runs, and jbInit
	 * already shows the window before CAB, LOGIN and Empresa are assigned. Any exception is only
	 * printed.
	 */
	public UploadDireto(String Empresa, String  LOGIN, String SENHA,ConexaoADMBeckup CAB) {
		   try {
			    desconectar=false;
			    jbInit();
		        this.CAB=CAB;
		        FD=CAB.ObrigadoDescrisao(Empresa);
		        this.LOGIN=LOGIN;
				this.SENHA=SENHA;
				this.Empresa=Empresa;
				I=F.IRestricoes(LOGIN);
				InfoDados.VUploadDireto[I].add(this);
				        
		        
		   } catch (Exception e) {
		   e.printStackTrace();
		   }
		 }
	
	/**
	 * Opens its own connection and builds the window only if Conectar succeeds; otherwise the
	 * frame is left unbuilt and is never shown.
	 */
	public UploadDireto(String  LOGIN, String SENHA) {
		   try {
			        CAB=new ConexaoADMBeckup();   
			    	if(CAB.Conectar(LOGIN,SENHA)){	     
				        jbInit(); 
				        Empresa=CAB.EmpresaUsu(LOGIN); 
				        FD=CAB.ObrigadoDescrisao(Empresa);
				        this.LOGIN=LOGIN;
						this.SENHA=SENHA;
						I=F.IRestricoes(LOGIN);
						CABCON=true;       		 
			    	}  	 
		        
		   } catch (Exception e) {
		   e.printStackTrace();
		   if(CABCON)Fechar();
		   }
		 }
	
	
	/**
	 * Does nothing while desconectar is false, so a window built on a caller's connection is
	 * neither disconnected nor disposed here.
	 */
	void Fechar(){
		if(desconectar){
		CAB.Desconectar();
		dispose();
		}
	}
	
	
	// X and Y are not used; the window always gets the same fixed size
	private void Central(int X, int Y, String N ){
		this.setSize(new Dimension(1035, 548));
		this.setTitle(N);
		// The size is clamped to the screen only for the centring arithmetic. For example, on a
		// 1920x1080 screen the frame is placed at ((1920-1035)/2, (1080-548)/2) = (442, 266).
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension frameSize = this.getSize();
		if (frameSize.height > screenSize.height) {
			frameSize.height = screenSize.height;
		}
		if (frameSize.width > screenSize.width) {
			frameSize.width = screenSize.width;
		}
		this.setLocation((screenSize.width - frameSize.width) / 2,
				(screenSize.height - frameSize.height) / 2);
		this.setVisible(true);
	}
	
	/**
	 * Places every control at fixed pixel positions in a null layout, wires the listeners and ends
	 * by showing the window through Central.
	 */
	private void jbInit() {
	    painel.setLayout(null);
	    // Placeholder list shown in scrol1 until files are added. AtualizarTabela swaps it for the
	    // table, and jButton7 puts it back when the list empties.
	    String [] INI={"Solte o Arquivo","Aqui"}; 
	    jList2.setListData(INI);
	    jList2.addMouseMotionListener(new UploadDireto_jList2_mouseMotionAdapter(this));
		scrol1=new JScrollPane(tabela);
		Info.setBackground(Color.WHITE);
		
		// On every key release, copies the info text into column 4 of each selected row, then
		// rebuilds ARQ so that both stores agree.
		Info.addKeyListener(new KeyAdapter() {
		    public void keyReleased(KeyEvent e) {
		      
		      int []l=tabela.getSelectedRows();
		      
		      for (int i = 0; i < l.length; i++){ 
		        ARQV[l[i]][4]=Info.getText();
		        
		      }
		      
		      ARQ=new Ferramentas().AtualizarVetor(ARQV);
		      
		    }
		  });
		
		scrol3=new JScrollPane(Info);
		scrol4=new JScrollPane();
		scrol4.setBorder(BorderFactory.createEtchedBorder());
		scrol3.setBounds(638, 326, 347, 124);
		scrol1.setBounds(new Rectangle(26, 89, 600, 386));
		scrol4.setBounds(new Rectangle(638, 175, 347, 115));
		scrol1.addMouseMotionListener(new UploadDireto_scrol1_mouseMotionAdapter(this));
		// All three components accept file drops, so a drop works whether the placeholder list or
		// the table is showing.
		scrol1.setDropTarget(new DropTarget (scrol1, DnDConstants.ACTION_COPY, new DropTargetHandler()));
		jList2.setDropTarget(new DropTarget (jList2, DnDConstants.ACTION_COPY, new DropTargetHandler()));
		tabela.setDropTarget(new DropTarget (tabela, DnDConstants.ACTION_COPY, new DropTargetHandler()));
		tabela.addMouseListener(new UploadDireto_tabela_mouseAdapter(this));
		tabela.addKeyListener(new UploadDireto_tabela_keyAdapter(this));
		scrol1.setViewportView(jList2); 
		jList2.setBorder(null);
		scrol1.setBorder(null);
		scrol3.setBorder(null);
		scrol1.setBackground(Color.white);
		scrol3.setBackground(Color.white);
		
		scrol1.setOpaque(true);
		scrol3.setOpaque(true);
		jList2.setBackground(Color.white);
		jList2.setFont(new Font("Times New Roman", Font.BOLD | Font.ITALIC, 25));

		jButton4.setBounds(new Rectangle(950, 45, 35, 35));
		jButton4.addActionListener(new UploadDireto_jButton4_actionAdapter(this));
		jButton4.setBorder(null);
		jButton4.setHorizontalAlignment(SwingConstants.LEFT);
		jButton4.setText("");
		jButton4.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 12));
		jButton4.setForeground(Color.blue);
		jButton4.setBackground(Color.white);
		jButton4.setContentAreaFilled(false);
		jButton4.setToolTipText("Enviar Arquivos");
		
		jButton6.setBounds(new Rectangle(862, 45, 35, 35));
		jButton6.setText("");
		jButton6.addActionListener(new UploadDireto_jButton6_actionAdapter(this));
		jButton6.setBorder(null);
		jButton6.setHorizontalAlignment(SwingConstants.LEFT);
		jButton6.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 12));
		jButton6.setForeground(Color.blue);
		jButton6.setBackground(Color.white);
		jButton6.setContentAreaFilled(false);
		jButton6.setToolTipText("Adiciomar mais arquivos"); 
		
		jButton7.setBounds(new Rectangle(905, 45, 35, 35));
		jButton7.setText("");
		jButton7.addActionListener(new UploadDireto_jButton7_actionAdapter(this));
		jButton7.setBorder(null);
		jButton7.setHorizontalAlignment(SwingConstants.LEFT);
		jButton7.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 12));
		jButton7.setForeground(Color.blue);
		jButton7.setBackground(Color.white);
		jButton7.setContentAreaFilled(false);
		jButton7.setToolTipText("Remover arquivos selecionados");  
		

		jButton4.setIcon(new ImageIcon(getClass().getResource("ok.png")));
		jButton6.setIcon(new ImageIcon(getClass().getResource("ad.png")));
		jButton7.setIcon(new ImageIcon(getClass().getResource("del.png")));	
		
		jList2.setBounds(new Rectangle(27, 79, 250, 386));
		painel.setBackground(Color.GRAY);		
		Info.setText("");
		Info.setBounds(new Rectangle(27, 474, 704, 102));
		TxVersao.setEditable(false);
		TxVersao.setText("");
		TxVersao.setBounds(new Rectangle(910, 89, 75, 20));
		
		
	// Same sync as the info listener, but for column 5, the revision.
	TxVersao.addKeyListener(new KeyAdapter() {
		    public void keyReleased(KeyEvent e) {
		      int []l=tabela.getSelectedRows();
		      for (int i = 0; i < l.length; i++){
		        
		    	ARQV[l[i]][5]=TxVersao.getText();	
 
		      }
		      
		      ARQ=new Ferramentas().AtualizarVetor(ARQV);
		      
		    }
		  });
		
		
		
		
		setResizable(false);
		// Closing the frame calls Fechar only for a window that opened its own connection.
		addWindowListener(new WindowAdapter() {
		      public void windowClosing(WindowEvent e) {
                System.out.println("windowClosing()");
		    	if(CABCON)Fechar();
		      }
		    });
		
		jTextField3.setText("jTextField3");
		jTextField3.setBounds(new Rectangle(206, 24, 57, 21));
		painel.add(scrol1);	
		painel.add(scrol4);
		scrol4.setViewportView(Desc);
		
		
		       // Same sync for the description, written to column 8.
		       Desc.addKeyListener(new KeyAdapter() {
				    public void keyReleased(KeyEvent e) {
				      int []l=tabela.getSelectedRows();
				      for (int i = 0; i < l.length; i++){
				        
				    	ARQV[l[i]][8]=Desc.getText();	
		 
				      }
				      
				      ARQ=new Ferramentas().AtualizarVetor(ARQV);
				      
				    }
				  });
		
		
		painel.add(scrol3);
		painel.add(TxVersao);
		
		
		painel.add(jButton4);
		painel.add(jButton7);
		painel.add(jButton6);
		
		this.setContentPane(painel);
		label_1.setForeground(Color.WHITE);
		label_1.setHorizontalAlignment(SwingConstants.LEFT);
		label_1.setFont(new Font("Tahoma", Font.PLAIN, 12));
		
		label_1.setBounds(638, 102, 223, 14);
		painel.add(label_1);
		
		
		TxAssunto.setEditable(false);
		TxAssunto.setColumns(10);
		TxAssunto.setBounds(638, 119, 347, 20);
		painel.add(TxAssunto);
		label_2.setForeground(Color.WHITE);
		label_2.setHorizontalAlignment(SwingConstants.LEFT);
		label_2.setFont(new Font("Tahoma", Font.PLAIN, 12));
		
		label_2.setBounds(638, 150, 223, 14);
		painel.add(label_2);
		label_3.setForeground(Color.WHITE);
		label_3.setHorizontalAlignment(SwingConstants.LEFT);
		label_3.setFont(new Font("Tahoma", Font.PLAIN, 12));
		
		label_3.setBounds(636, 301, 223, 14);
		painel.add(label_3);
		
		lblReviso.setForeground(Color.WHITE);
		lblReviso.setHorizontalAlignment(SwingConstants.LEFT);
		lblReviso.setFont(new Font("Tahoma", Font.PLAIN, 12));
		
		lblReviso.setBounds(856, 91, 59, 14);
		painel.add(lblReviso);
		
		
		JButton btnNewButton = new JButton("Liberado");
		// Liberado stores status "0" and Não Liberado stores "1" in column 9 of the selected rows.
		btnNewButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				AlterarStatus("0");
			}
		});
		btnNewButton.setIcon(new ImageIcon(UploadDireto.class.getResource("/cyberel/okarq.png")));
		btnNewButton.setBounds(661, 452, 126, 23);
		painel.add(btnNewButton);
		
		JButton btnNewButton_1 = new JButton("N\u00E3o Liberado");
		btnNewButton_1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				AlterarStatus("1");
			}
		});
		btnNewButton_1.setIcon(new ImageIcon(UploadDireto.class.getResource("/cyberel/naolib.png")));
		btnNewButton_1.setBounds(833, 452, 125, 23);
		painel.add(btnNewButton_1);
		
		
		
		Central(750, 610, "Upload");
	}
	
	 
	/**
	 * Sends only when VerificaPendencias passes. VerificaExistencia must run before the split
	 * because it fills ARQUP.
	 */
	public void jButton4_actionPerformed(ActionEvent e) {
		
		
		if(VerificaPendencias()){
		
		VerificaExistencia();		
		
		    // Integer division by 20, raised to at least 1: 45 rows give 2 and 7 rows give 1. Each
		    // segment that dividirMatrizEmSegmentos returns becomes one TransferenciaArquivos, and
		    // Acender is called once after all segments are queued.
		    int Q=ARQUP.length/20;
		    if(Q<1){
		      Q=1;
		    }	
		    
		    List<String[][]> segmentos = new Ferramentas().dividirMatrizEmSegmentos(ARQUP, Q);   	
		    
		    for (String[][] B : segmentos) {
		    	InfoDados.VB.Inserir(new TransferenciaArquivos(this.LOGIN,this.SENHA,this.Empresa,B));
		    }
		    
		    InfoDados.VB.Acender();
		
		    }
		
	}
	
	

	/**
	 * Description editor, written to column 8.
	 */
	JTextArea Desc=new JTextArea();
	JList jList2 = new JList();
	JScrollPane scrol1;
	JScrollPane scrol3;
	JScrollPane scrol4;
	/**
	 * Replaced on every AtualizarTabela call by whatever GerarTabela returns, which is why callers
	 * attach the table listeners again afterwards.
	 */
	JTable tabela=new JTable();
	String [][] AUX;
	String Empresa;
	ConexaoADMBeckup CAB;
	JButton jButton4 = new JButton();
	/**
	 * Primary list of accepted rows (String[10] each). AtualizarTabela rebuilds ARQV and the table
	 * from it.
	 */
	Vector ARQ= new Vector();
	JTextArea Info = new JTextArea();
	JTextField TxVersao=new JTextField();
	JButton jButton6 = new JButton();
	JButton jButton7 = new JButton();
	JTextField jTextField3 = new JTextField();
	private JLabel revtext = null;
	
	

	
	public void scrol1_mouseMoved(MouseEvent e) {  
		  // Re-creates the drop target and gives the current table its key and mouse listeners if
		  // it has none yet.
		  scrol1.setDropTarget(new DropTarget (scrol1, DnDConstants.ACTION_COPY, new DropTargetHandler()));	
		  OuvirTabela();
	}
	
	// Adds the key and mouse listeners to the current table once; a table that has them keeps
	// them, so mouse moves do not pile them up.
	void OuvirTabela() {
		for (MouseListener m : tabela.getMouseListeners())
			if (m instanceof UploadDireto_tabela_mouseAdapter) return;
		tabela.addKeyListener(new UploadDireto_tabela_keyAdapter(this));
		tabela.addMouseListener(new UploadDireto_tabela_mouseAdapter(this));
	}
	
	/**
	 * Same refresh as for scrol1; it also resets the table's background and border.
	 */
	public void jList2_mouseMoved(MouseEvent e) {
		jList2.setDropTarget(new DropTarget (jList2, DnDConstants.ACTION_COPY, new DropTargetHandler()));
	    OuvirTabela();
		
		tabela.setBackground(Color.white);
		tabela.setBorder(null);
		
	}
	
	/**
	 * Same as the list handler, but re-creates the table's own drop target.
	 */
	public void tabela_mouseMoved(MouseEvent e) {
		tabela.setDropTarget(new DropTarget (tabela, DnDConstants.ACTION_COPY, new DropTargetHandler()));
		OuvirTabela();
		  
		tabela.setBackground(Color.white);
		tabela.setBorder(null);
	}
	
	
	
	/**
	 * Key and mouse events on the table all refresh the edit fields from the selection.
	 */
	public void tabela_keyTyped(KeyEvent e) {  
		ListaDados();
	}
	
	public void tabela_keyPressed(KeyEvent e) { 
		ListaDados();
	}
	
	public void tabela_mousePressed(MouseEvent e) { 
		ListaDados();
	}
	
	/**
	 * Shows the selected row's info (4), revision (5), description (8) and subject (7), turning
	 * the "null" marker into an empty field. getSelectedRow gives the lowest selected index. With
	 * several rows selected, the fields therefore show the first one, while the key listeners
	 * write to all of them.
	 */
	public void ListaDados(){	
		
		if(ARQV[tabela.getSelectedRow()][4].equals("null")){
			Info.setText("");
		}else{			
			Info.setText(ARQV[tabela.getSelectedRow()][4]);
		}
		
		if(ARQV[tabela.getSelectedRow()][5].equals("null")){
			TxVersao.setText("");
		}else{			
			TxVersao.setText(ARQV[tabela.getSelectedRow()][5]);
		} 
		
		if(ARQV[tabela.getSelectedRow()][8].equals("null")){
			Desc.setText("");
		}else{			
			Desc.setText(ARQV[tabela.getSelectedRow()][8]);
		} 
		
		
		if(ARQV[tabela.getSelectedRow()][7].equals("null")){
			TxAssunto.setText("");
		}else{			
			TxAssunto.setText(ARQV[tabela.getSelectedRow()][7]);
		} 
		
		
	}
	

	
	/**
	 * Adds files picked in a chooser: each is checked by the server, turned into a row and
	 * appended to ARQ unless it is rejected or already listed.
	 */
	public void jButton6_actionPerformed(ActionEvent e) {
		
		
		HistPath HP=new HistPath();
		   
		   ArvArq AA=new ArvArq();
		      // Starts the chooser in the folder remembered under this key, if one is stored.
		      String dir=HP.VerificaCaminho("LOCAL PADRAO UPLOAD DIRETO");
		      if( dir != null ){
		        AA.SetCaminho(dir); 
		      }
		      File []file = AA.AbrirFiles(); 
		
		
		
		 String []RESPServPastaO=new String[file.length];
		 String []Parent=new String[file.length];
		 String []Modified=new String[file.length]; 
		 String []TamARQ=new String[file.length];
		
				
				for(int i=0; i< file.length; i++){
					Parent[i]=file[i].getParent();
					
					RESPServPastaO[i]=file[i].getName();
					Modified[i]=String.valueOf(file[i].lastModified());
					TamARQ[i]=String.valueOf(file[i].length());
				}
				
				
				  // The server returns one flag per name, in the same order. Flagged files are
				  // reported and dropped, and the rest are collected in four parallel Vectors so
				  // their indexes still line up.
				  boolean []ExisteErro=CAB.VerificaErroArquivosUPdireto(Empresa,RESPServPastaO);	
				  Vector VParent = new Vector();
				  Vector VRESPServPastaO = new Vector();
				  Vector VModified = new Vector();
				  Vector VTamARQ = new Vector();
						  
						  for(int l=0; l<ExisteErro.length; l++){
				              if(ExisteErro[l]){
				            	  JOptionPane.showMessageDialog(null,"O arquivo "+RESPServPastaO[l]+" está fora do padrão !!!");
				              }else{
				            	  VParent.add(Parent[l]);
								  VRESPServPastaO.add(RESPServPastaO[l]);
								  VModified.add(Modified[l]);
								  VTamARQ.add(TamARQ[l]);
				              }
				          }
						  
						  if(VParent.isEmpty()==false){
							  
							  // Rebuilds the arrays from the survivors. For example, three chosen
							  // files with the second one flagged give arrays of length 2 holding
							  // the first and third.
							  RESPServPastaO=new String[VRESPServPastaO.size()];
								 Parent=new String[VRESPServPastaO.size()];
								 Modified=new String[VRESPServPastaO.size()]; 
								 TamARQ=new String[VRESPServPastaO.size()];
							  
							  
							  
								  for(int l=0; l<VRESPServPastaO.size(); l++){
								    Parent[l]=(String) VParent.elementAt(l);
							        RESPServPastaO[l]=(String) VRESPServPastaO.elementAt(l);
							        Modified[l]=(String) VModified.elementAt(l);
							        TamARQ[l]=(String) VTamARQ.elementAt(l);						        
								  }				  
							  
							  
							  
							String [] RESPAssunto= new String [RESPServPastaO.length];
							String [] RESPRev= new String [RESPServPastaO.length];
							String [] RESPServPasta= new String [RESPServPastaO.length];
				            	 		            	 			           	 
				            	 // Each lookup returns one entry per name, in RESPServPastaO
				            	 // order; that shared index is how rows are assembled below.
				            	 RESPAssunto = CAB.AssuntoPasta(Empresa,RESPServPastaO);	            	  
				            	 RESPServPasta = CAB.PastaLocalArquivos(Empresa,RESPServPastaO);
				            	 RESPRev=CAB.RevisaoArquivo(Empresa,RESPServPastaO); 
				            	 
				            	   
				   
							
							if(RESPServPastaO != null){
								for(int i=0; i< RESPServPastaO.length; i++){
								String [] A=new String [10];
								
								A[0]=Parent[i];
								A[1]=RESPServPastaO[i];
								A[2]=Modified[i];
								A[3]=TamARQ[i];
								// Info and description start as the "null" marker, and the status
								// starts as "0".
								A[4]="null";
								A[5]=RESPRev[i];
								A[6]=RESPServPasta[i];
								A[7]=RESPAssunto[i];
								A[8]="null";
								A[9]="0";
								
								// A server folder of "Erro1" or "Erro2" means the file was
								// rejected, so no row is added for it.
								if(A[6].equals("Erro1")||A[6].equals("Erro2")){
									if(A[6].equals("Erro1")){
										JOptionPane.showMessageDialog(null,"O arquivo "+A[1]+" está fora do padrão !!!");
									}
									
									if(A[6].equals("Erro2")){
										JOptionPane.showMessageDialog(null,"O subassunto ou id "+A[1]+" não está cadastrado !!!");
									}
								}else{
									// Duplicates are checked against ARQV, which holds the list as
									// of the last table refresh, so rows added earlier in this
									// same loop are not yet in it.
									if(VerificaNaoDuplicidade(A)){
										ARQ.add(A);
									}else{
										JOptionPane.showMessageDialog(null,"Este Arquivo já está na Lista a ser Enviado !!!");
									}
								}
								
								}
							}
							
							
								// Only when something is listed: refresh the table, attach
								// listeners to the new table and remember the chooser's folder.
								if(ARQ.isEmpty()==false){
								  AtualizarTabela();
								  tabela.addKeyListener(new UploadDireto_tabela_keyAdapter(this));
								  tabela.addMouseListener(new UploadDireto_tabela_mouseAdapter(this));
								
							   
							    HP.AtualizaCaminho(AA.GetCaminho());
								}	
							 
						  }
		
		
		
		
	}
	
	/**
	 * Removes the selected rows through Ferramentas.Remover. When none remain, ARQV becomes null,
	 * which makes VerificaNaoDuplicidade accept any file, and the placeholder list returns.
	 */
	public void jButton7_actionPerformed(ActionEvent e) {
		ARQ= new Ferramentas().Remover(ARQ,tabela.getSelectedRows());
		if(ARQ.size() != 0){
		AtualizarTabela();
		  tabela.addKeyListener(new UploadDireto_tabela_keyAdapter(this));
		  tabela.addMouseListener(new UploadDireto_tabela_mouseAdapter(this));
		}else{
			ARQV = null;
			tabela.clearSelection();
			scrol1.setViewportView(jList2); 
		}
	}
	
	
	 /**
	  * With FD set, the first row whose description is still the "null" marker is reported and
	  * blocks sending. A description typed and then erased is stored as "" and passes. Without FD
	  * the method returns true at once.
	  */
	 boolean VerificaPendencias(){
		 
		  if(FD){
			  
		  for(int i=0; i<ARQV.length; i++){
			 if(ARQV[i][8].equals("null")){
				JOptionPane.showMessageDialog(null,"É nescessária a descrição, o arquivo "+ARQV[i][1]+" está sem Descrição."); 
				return false;
			 }
		  }
		  return true;
		  }else{
			return true;  
		  }
 
	 }
	 
 /**
  * Asks the server about every ARQV row, index by index, and queues each row answered "ok". For
  * any other answer, columns 0 and 1 hold the local and server modification times and columns 2
  * and 3 the local and server sizes. Only choosing Substituir (option 1, the default) queues the
  * row; Manter, or closing the dialog, which returns -1, leaves it out.
  */
 void VerificaExistencia(){
	
	 Vector VA = new Vector();
	 
	 Ferramentas F = new Ferramentas();
	 
     String [][] ARQdt=CAB.VerificaExistenciaArquivos(Empresa,ARQV);
     
     for(int i=0; i<ARQdt.length; i++){
    	 if(ARQdt[i][0].equals("ok")){    		 
    		VA.add(ARQV[i]);    		 
    	 }else{
    		 
    		 Object[] options = {"Manter","Substituir"};
    		 
    		 String N;
    		 
    		 // The wording compares the two times. For example, local 1700 against server 1600
    		 // says the local file is newer, and equal times say the files are the same.
    		 if(Long.parseLong(ARQdt[i][0]) > Long.parseLong(ARQdt[i][1])){
    			 N="O arquivo LOCAL é mais atual !!!";
    		 }else if(Long.parseLong(ARQdt[i][0]) < Long.parseLong(ARQdt[i][1])){
    			 N="O arquivo NO SISTEMA é mais atual !!!"; 
    		 }else{
    			 N="Os arquivos são iguais !!!";
    		 }
    		 
    		 
    		 int opc=JOptionPane.showOptionDialog(null,"Arquivo - ("+ARQV[i][1]
    				+")\n"+
    				" Data Local  ("+ F.Data(Long.parseLong(ARQdt[i][0]))+") "+
    				"Tamanho Local   ("+ F.TamnahoK(Long.parseLong(ARQdt[i][2]))+") \n"+
    				" Data Sistema ("+ F.Data(Long.parseLong(ARQdt[i][1]))+") "+
    				"Tamanho Sistema ("+ F.TamnahoK(Long.parseLong(ARQdt[i][3]))+") \n"+
    				" O que deseja fazer ?\n"+N		
    						,"ATENÇÃO !!!",JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,null, options, options[1]);
    		 
    		
    		 
    		 if(opc==1){
    			 VA.add(ARQV[i]);
    		 }
    		 
    		 
    	 }
     }
     
     
     // ARQUP keeps the ARQV order of the rows that were kept.
     ARQUP=new String[VA.size()][];
     
     for(int i=0; i<VA.size(); i++){
    	 ARQUP[i]=(String [])VA.elementAt(i);
	 }
	 
	 
 }
  
 
 
 /**
  * Builds the four display columns from ARQ with VetorizarMinimoStatus and the full rows into ARQV
  * with Vetorizar. It then puts the table from GerarTabela into scrol1, with UploadDiretoArqLib
  * rendering every cell.
  */
 public void AtualizarTabela(){
	  String R[]={"Arquivo","Pasta","Local Gerenciador","Sts"};
	  Ferramentas F= new Ferramentas();
	    
	  
	  String [][] AUX=F.VetorizarMinimoStatus(ARQ);
	  ARQV=F.Vetorizar(ARQ);
	  
	  tabela=F.GerarTabela(R,AUX);
	  scrol1.setViewportView(tabela); 
	  tabela.setDefaultRenderer(Object.class, new UploadDiretoArqLib());
	  tabela.getColumnModel().getColumn(0).setPreferredWidth(200);
	  tabela.getColumnModel().getColumn(1).setPreferredWidth(150);
	  tabela.getColumnModel().getColumn(2).setPreferredWidth(160);
	  tabela.getColumnModel().getColumn(3).setPreferredWidth(5);
 }
 
 
 /**
  * Sets each row's revision to the text after the last Separador match and before the first dot.
  * For example, with Separador "_" the name "A_B_R2.pdf" gives "R2".
  */
 void AtribuirRevisao(){
   for(int i=0; i< ARQV.length; i++){
    String[] TEMP=ARQV[i][1].split(Separador);
    TEMP=TEMP[TEMP.length-1].split("\\.");
    ARQV[i][5]=TEMP[0];
   }
 }
 
		
 
  
 /**
  * Writes the status into column 9 of the selected rows and syncs ARQ. It then rebuilds the table,
  * which is why OuvirTabela must run again.
  */
 public void AlterarStatus(String Ist){
  int []l=tabela.getSelectedRows();
  
  
  for(int i=0; i<l.length; i++){
   ARQV[l[i]][9]=Ist;   
  }
  
  ARQ=new Ferramentas().AtualizarVetor(ARQV);
  
  AtualizarTabela();  
  OuvirTabela();
 }
 
 
 
 
 
 /**
  * List cell renderer that shows the value's text with pastaF.gif when the cell is selected and
  * pasta.gif otherwise, using the list's own colours.
  */
 class ImagensDir extends JLabel implements ListCellRenderer{
	 ImageIcon icone1 = new ImageIcon(getClass().getResource("pastaF.gif"));
	 ImageIcon icone2 = new ImageIcon(getClass().getResource("pasta.gif"));
	 
	 public ImagensDir(){
		 setOpaque(true);
	 }
	 
	 public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		 setText(value.toString()); 
		 
		 if(!isSelected){
			 setIcon(icone2); 
			 setBackground(list.getBackground());
		 }else{
			 setIcon(icone1); 
			 setBackground(list.getSelectionBackground());  
		 }
		 
		 return this; 
	 }

 }

 /**
  * Handles files dropped on the list, the scroll pane or the table, running the same checks and
  * row building as jButton6_actionPerformed but without a chooser.
  */
 private class DropTargetHandler implements DropTargetListener {
		 public void drop(DropTargetDropEvent dtde){
			 Transferable trans = dtde.getTransferable();
			 
		 // Only file lists are accepted; any other drop is rejected.
		 if(trans.isDataFlavorSupported(DataFlavor.javaFileListFlavor)){
			 dtde.acceptDrop(DnDConstants.ACTION_COPY);
			 try{
				 List fileList=(List) trans.getTransferData(DataFlavor.javaFileListFlavor);
				 Iterator iterator=fileList.iterator();
				 String [] RESPServPastaO=new String[fileList.size()];
				 String [] Parent=new String[fileList.size()];
				 String [] Modified=new String[fileList.size()]; 
				 String [] TamARQ=new String[fileList.size()];
				 int i=0;
				 while( iterator.hasNext()){
					 File file=(File) iterator.next();
					 Parent[i]=file.getParent();
					 RESPServPastaO[i]=file.getName();
					 Modified[i]=String.valueOf(file.lastModified());
					 TamARQ[i]=String.valueOf(file.length());
					 i++;
				 }
				 
				 // Same per-name filtering and compaction of the parallel arrays as in the add
				 // button.
				 boolean []ExisteErro=CAB.VerificaErroArquivosUPdireto(Empresa,RESPServPastaO);	
				  Vector VParent = new Vector();
				  Vector VRESPServPastaO = new Vector();
				  Vector VModified = new Vector();
				  Vector VTamARQ = new Vector();
						  
						  for(int l=0; l<ExisteErro.length; l++){
				              if(ExisteErro[l]){
				            	  JOptionPane.showMessageDialog(null,"O arquivo "+RESPServPastaO[l]+" está fora do padrão !!!");
				              }else{
				            	  VParent.add(Parent[l]);
								  VRESPServPastaO.add(RESPServPastaO[l]);
								  VModified.add(Modified[l]);
								  VTamARQ.add(TamARQ[l]);
				              }
				          }
						  
						  if(VParent.isEmpty()==false){
							  
							  RESPServPastaO=new String[VRESPServPastaO.size()];
								 Parent=new String[VRESPServPastaO.size()];
								 Modified=new String[VRESPServPastaO.size()]; 
								 TamARQ=new String[VRESPServPastaO.size()];
							  
							  
							  
								  for(int l=0; l<VRESPServPastaO.size(); l++){
								    Parent[l]=(String) VParent.elementAt(l);
							        RESPServPastaO[l]=(String) VRESPServPastaO.elementAt(l);
							        Modified[l]=(String) VModified.elementAt(l);
							        TamARQ[l]=(String) VTamARQ.elementAt(l);						        
								  }				  
							  
							  
							  
							String [] RESPAssunto= new String [RESPServPastaO.length];
							String [] RESPRev= new String [RESPServPastaO.length];
							String [] RESPServPasta= new String [RESPServPastaO.length];
				            	 		            	 			           	 
				            	 RESPAssunto = CAB.AssuntoPasta(Empresa,RESPServPastaO);	            	  
				            	 RESPServPasta = CAB.PastaLocalArquivos(Empresa,RESPServPastaO);
				            	 RESPRev=CAB.RevisaoArquivo(Empresa,RESPServPastaO); 
				            	 
				            	   
				
				 // Rows are assembled with the same column layout, error codes and duplicate rule
				 // as in the add button.
				 for(int k=0; k< RESPServPastaO.length; k++){
						String [] A=new String [10];
						
						A[0]=Parent[k];
						A[1]=RESPServPastaO[k];
						A[2]=Modified[k];
						A[3]=TamARQ[k];
						A[4]="null";
						A[5]=RESPRev[k];
						A[6]=RESPServPasta[k];
						A[7]=RESPAssunto[k];
						A[8]="null";
						A[9]="0";
						 
						
						if(A[6].equals("Erro1")||A[6].equals("Erro2")){
							if(A[6].equals("Erro1")){
								JOptionPane.showMessageDialog(null,"O arquivo "+A[1]+" está fora do padrão !!!");
							}
							
							if(A[6].equals("Erro2")){
								JOptionPane.showMessageDialog(null,"O subassunto ou id "+A[1]+" não está cadastrado !!!");
							}
						}else{
							if(VerificaNaoDuplicidade(A)){
								ARQ.add(A);
							}else{
								JOptionPane.showMessageDialog(null,"Este Arquivo já está na Lista a ser Enviado !!!");
							}
						}
						
				 }
				
				
				
				// Like the add button, this path attaches the new table's listeners, but it does
				// not update the remembered folder.
				if(ARQ.isEmpty()==false) { AtualizarTabela(); OuvirTabela();}
			
				
			 
						  }
			 
			 // The drop is reported complete even when every file was rejected; only a transfer or
			 // I/O failure reports false.
			 dtde.dropComplete(true);
			}
			 
			 catch(UnsupportedFlavorException ufe){
				 ufe.printStackTrace();
				 dtde.dropComplete(false);
			 }catch(IOException e){
				 e.printStackTrace();
				 dtde.dropComplete(false);
			 }
		 }else{
			 dtde.rejectDrop(); 
		 }	 
	 }
		 
		 /**
		  * Accepts a drag only as a copy of a file list; the other drag callbacks do nothing.
		  */
		 public void dragEnter(DropTargetDragEvent e){
			 if(e.isDataFlavorSupported(DataFlavor.javaFileListFlavor)){
				 e.acceptDrag(DnDConstants.ACTION_COPY);
			 }
			 else{
				 e.rejectDrag(); 
			 }
		 }
		 
		 public void dragExit(DropTargetEvent e){ }
		 
		 public void dragOver(DropTargetDragEvent e){ }
		 
		 public void dropActionChanged(DropTargetDragEvent e){}
  }

 /**
  * A row is a duplicate when both its parent folder (0) and its file name (1) match an ARQV row.
  * For example, C:\a\x.pdf matches C:\a\x.pdf but not C:\b\x.pdf. With ARQV null, every row is
  * accepted.
  */
 boolean VerificaNaoDuplicidade(String [] A){
	 if(ARQV!=null){
		 for(int i=0; i<ARQV.length; i++){
			  if(ARQV[i][0].equals(A[0])&(ARQV[i][1].equals(A[1]))){
				return false;   
			  } 
		   }
		  return true;
	 }else {
	   return true; 	 
	 }
		  
}
 
 
 
	 /**
	  * Captions for the right-hand fields. TxAssunto is read-only and only shows the subject from
	  * column 7.
	  */
	 private final JLabel label_1 = new JLabel("ASSUNTO A SER ENVIADO");
	 private final JTextField TxAssunto = new JTextField();
	 private final JLabel label_2 = new JLabel("DESCRIÇÃO");
	 private final JLabel label_3 = new JLabel("INFORMAÇÕES");
	 private final JLabel lblReviso = new JLabel("VERSÃO");
}
