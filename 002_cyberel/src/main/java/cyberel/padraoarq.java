/*
 * Swing window for editing a company's list of entries, each stored in Vlist as one string
 * "TFid:TFdesc:TFassunto" and shown in a JList. ADD and Corrigir check the three fields through
 * Ferramentas and VerificaRepeticaoID before they append or replace an entry. Remover deletes the
 * selected entries, and clicking a row splits it back into the fields and enables Corrigir. The
 * four-argument constructor stores the credentials and the connection, registers the frame in
 * InfoDados, and loads the entries through CAB. Salvar sends the whole list back through CAB.
 */
package cyberel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class padraoarq extends JFrame {

	private JPanel contentPane;
	private final ButtonGroup LimitadorGroup = new ButtonGroup();
	private JTextField TFid;
	private JTextField TFdesc;
	private JList list = new JList();
	/**
	 * The list's data; every edit is followed by list.setListData(Vlist) so the JList shows the
	 * change.
	 */
	Vector Vlist  =new Vector();
	private Ferramentas F = new Ferramentas();
	ConexaoADMBeckup CAB;
	String LOGIN;
	String SENHA;
	String Empresa;
	int IR=0;
	boolean desconectar=true;
	private JLabel lbAssunto;
	private JTextField TFassunto;
	private JButton BTcorrigir;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					padraoarq frame = new padraoarq();
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the frame.
	 */
	public padraoarq() {
		Inicializar();
	}
	 /**
	  * Centres the frame using its current size, clamped to the screen. With 750x539 on a
	  * 1920x1080 screen the location is (585, 270). It also sets the icon and makes the frame
	  * visible, before Inicializar adds any components.
	  */
	 private void Central() {
		    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		    Dimension frameSize = this.getSize();
		    if (frameSize.height > screenSize.height) {
		      frameSize.height = screenSize.height;
		    }
		    if (frameSize.width > screenSize.width) {
		      frameSize.width = screenSize.width;
		    }
		    this.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
		    this.setIconImage(Toolkit.getDefaultToolkit().getImage(Geral.class.getResource("/cyberel/iconoroon.png")));
		    this.setVisible(true);
		  }
	/**
	 * Uses a null layout, so every component is placed by absolute setBounds coordinates.
	 */
	public void Inicializar () {
		setResizable(false);
		setBounds(100, 100, 750, 539);
		 Central();
		contentPane = new JPanel();
		contentPane.setBackground(Color.LIGHT_GRAY);
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		contentPane.setLayout(null);
		
		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setBounds(10, 96, 718, 302);
		contentPane.add(scrollPane);
		
		
		list.addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				// The split relies on none of the three fields containing ':'. The limit of -1
				// keeps trailing empty strings, so an entry whose assunto is empty still splits
				// into three parts.
				if(list.getSelectedIndex()<0) return;
				String A=(String)Vlist.elementAt(list.getSelectedIndex());
				String [] X =A.split(":", -1);
				TFid.setText(X[0]);
				TFdesc.setText(X[1]);
				TFassunto.setText(X[2]);
				BTcorrigir.setEnabled(true);
			}
		});
		scrollPane.setViewportView(list);
		
		JButton btnNewButton = new JButton("Salvar");
		btnNewButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Salvar();
			}
		});
		btnNewButton.setBounds(10, 411, 89, 23);
		contentPane.add(btnNewButton);
		
		JLabel lblNewLabel = new JLabel("Identificador de Sub Assuntos");
		lblNewLabel.setForeground(new Color(0, 0, 0));
		lblNewLabel.setFont(new Font("Tahoma", Font.BOLD, 14));
		lblNewLabel.setBounds(10, 45, 215, 14);
		contentPane.add(lblNewLabel);
		
		JLabel lblNewLabel_1 = new JLabel("ID Sub");
		lblNewLabel_1.setHorizontalAlignment(SwingConstants.CENTER);
		lblNewLabel_1.setFont(new Font("Tahoma", Font.PLAIN, 12));
		lblNewLabel_1.setBounds(10, 71, 46, 14);
		contentPane.add(lblNewLabel_1);
		
		TFid = new JTextField();
		TFid.setBounds(54, 70, 53, 20);
		contentPane.add(TFid);
		TFid.setColumns(10);
		
		JLabel lblDescrio = new JLabel("Descrição");
		lblDescrio.setHorizontalAlignment(SwingConstants.CENTER);
		lblDescrio.setFont(new Font("Tahoma", Font.PLAIN, 12));
		lblDescrio.setBounds(111, 71, 63, 14);
		contentPane.add(lblDescrio);
		
		TFdesc = new JTextField();
		TFdesc.setColumns(10);
		TFdesc.setBounds(172, 70, 266, 20);
		contentPane.add(TFdesc);
		
		JButton btnNewButton_2 = new JButton("ADD");
		btnNewButton_2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Checks in order the id via VerificaNome, TFassunto via VerificaCaminho, a
				// non-empty TFdesc with no ':', and then that the id is not already listed. The
				// first check that fails shows its message. Corrigir is disabled afterwards in
				// every case, so a row must be clicked again before correcting.
				if(F.VerificaNome(TFid.getText())){
					if (F.VerificaCaminho(TFassunto.getText())){
						if((!TFdesc.getText().equals("")) && !TFdesc.getText().contains(":")){
							if(VerificaRepeticaoID(TFid.getText())){
					Vlist.add(TFid.getText()+":"+TFdesc.getText()+":"+TFassunto.getText());
					list.setListData(Vlist);
							}else JOptionPane.showMessageDialog(null, "Existem mais de 2 IDs repetidos !!!");
						}else JOptionPane.showMessageDialog(null, TFdesc.getText().equals("") ? "O Campo descrição não pode estar vazio !!!" : "Não pode utilizar o caracter : no campo descrição");
					}else JOptionPane.showMessageDialog(null,"Não pode utilizar os caracteres / | ? < > * : “ no campo Assunto");
					}else JOptionPane.showMessageDialog(null,"Não pode utilizar os caracteres \\ / | ? < > * : “ no campo IDSub");
				BTcorrigir.setEnabled(false);
			}
		});
		btnNewButton_2.setBounds(669, 68, 59, 23);
		contentPane.add(btnNewButton_2);
		
		JButton btnNewButton_3 = new JButton("Remover");
		btnNewButton_3.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Removes from the highest index down so that earlier removals do not shift
				// indices still pending. With {1,3} selected, it removes 3 and then 1; going
				// upward would remove 1 and then the element originally at 4.
				int [] S=list.getSelectedIndices();
				if(S.length!=0){
				for (int i=S.length-1;i>=0;i--){
				Vlist.removeElementAt(S[i]);
				}
				list.setListData(Vlist);
				BTcorrigir.setEnabled(false);
			     }else JOptionPane.showMessageDialog(null, "Selecione um Item !!!");
			}
		});
		btnNewButton_3.setBounds(639, 411, 89, 23);
		contentPane.add(btnNewButton_3);
		
		lbAssunto = new JLabel("Assunto");
		lbAssunto.setHorizontalAlignment(SwingConstants.CENTER);
		lbAssunto.setFont(new Font("Tahoma", Font.PLAIN, 12));
		lbAssunto.setBounds(443, 71, 63, 14);
		contentPane.add(lbAssunto);
		
		TFassunto = new JTextField();
		TFassunto.setBounds(498, 69, 161, 20);
		contentPane.add(TFassunto);
		TFassunto.setColumns(10);
		
		 BTcorrigir = new JButton("Corrigir");
		 BTcorrigir.addActionListener(new ActionListener() {
		 	public void actionPerformed(ActionEvent e) {
		 		if(F.VerificaNome(TFid.getText())){
					if (F.VerificaCaminho(TFassunto.getText())){
						if((!TFdesc.getText().equals("")) && !TFdesc.getText().contains(":")){
							// Accepts the edit if the new id is unused anywhere, or if it equals
							// the selected entry's current id, so keeping an entry's own id
							// passes. Depends on the selection that the row click made when it
							// enabled this button.
							if(VerificaRepeticaoID(TFid.getText()) || ((String)Vlist.elementAt(list.getSelectedIndex())).split(":")[0].equals(TFid.getText())){
							Vlist.setElementAt((TFid.getText()+":"+TFdesc.getText()+":"+TFassunto.getText()), list.getSelectedIndex());
									list.setListData(Vlist);
							}else JOptionPane.showMessageDialog(null, "Existem mais de 2 IDs repetidos !!!");
						}else JOptionPane.showMessageDialog(null, TFdesc.getText().equals("") ? "O Campo descrição não pode estar vazio !!!" : "Não pode utilizar o caracter : no campo descrição");
					}else JOptionPane.showMessageDialog(null,"Não pode utilizar os caracteres / | ? < > * : “ no campo Assunto");
					}else JOptionPane.showMessageDialog(null,"Não pode utilizar os caracteres \\ / | ? < > * : “ no campo IDSub");
				BTcorrigir.setEnabled(false);
		 	}
		 });
		 BTcorrigir.setEnabled(false);
		 BTcorrigir.setBounds(543, 411, 89, 23);
		 contentPane.add(BTcorrigir);
		
		JButton btnNewButton_1 = new JButton("Criar Tipologia Diferenciada");
		btnNewButton_1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Opens the typology window with this frame's credentials and connection.
				new TipologiaDeArquivos(LOGIN, SENHA, Empresa, CAB).setVisible(true);
			}
		});
		btnNewButton_1.setBounds(10, 11, 203, 23);
		contentPane.add(btnNewButton_1);
	}
	
	/**
	 * A first element equal to the string "null" means nothing is stored, and the list is left as
	 * it is. Otherwise Vlist is replaced by a fresh Vector of the returned strings.
	 */
	void LerDadosUsuario () {
		String [] dados =  CAB.PadraoDeSubArquivos(Empresa);
		if (!dados[0].equals("null")) {
			Vlist= new Vector();
			for (int i = 0; i < dados.length; i++) {
				Vlist.add(dados[i]);
			}
			list.setListData(Vlist);
		}
	}
	
	void Salvar(){
		// An empty list is sent as the single marker {"null"}, the same value LerDadosUsuario
		// treats as no data. The connection's reply is shown as a message.
		String []  SUB = {"null"};
		if(Vlist.size()!=0){
		 SUB= new String [Vlist.size()];
			for(int i=0;i<SUB.length;i++){
				SUB[i]= (String) Vlist.elementAt(i);
			}
		}
		JOptionPane.showMessageDialog(null,CAB.AlterarSubPadraoArquivo(Empresa, SUB));
	}
	public padraoarq(String LOGIN,String SENHA,String Empresa,ConexaoADMBeckup CAB) {
		// The frame is built and shown before CAB is assigned. LerDadosUsuario runs only after the
		// assignment because it calls CAB. The frame is registered at the index returned by
		// IRestricoes(LOGIN); that F is a local one that shadows the field.
		desconectar=false;
		this.LOGIN=LOGIN;
		this.SENHA=SENHA;
		this.Empresa=Empresa;
		Inicializar ();
		setVisible(true);
		try {
			
			this.CAB=CAB;
			Ferramentas F = new Ferramentas();
			int i=F.IRestricoes(LOGIN);
			InfoDados.Vpadraoarq[i].add(this);
			LerDadosUsuario ();
		}catch(Exception e1) {
		e1.printStackTrace();	
		}
	}
	
	/**
	 * Returns true only when no entry's text before its first ':' equals ID. For example, with
	 * Vlist ["7:a:b"], "7" gives false and "8" gives true. When Vlist is empty the {"null"}
	 * placeholder is scanned, so an ID of "null" gives false.
	 */
	boolean VerificaRepeticaoID(String ID){
		String []  SUB = {"null"};
		if(Vlist.size()!=0){
		 SUB= new String [Vlist.size()];
			for(int i=0;i<SUB.length;i++){
				SUB[i]= (String) Vlist.elementAt(i);
			}
		}
		for(int i=0;i<SUB.length;i++){
			String [] COMP= SUB[i].split(":");
			if(COMP[0].equals(ID)){
				return false;
			}
		}
		return true;
	}
}
