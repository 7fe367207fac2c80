/*
 * A Swing window edits up to five file-layout patterns for one company, kept as strings in
 * PadraoV. The full constructor loads them through CAB and Salvar writes them back as one
 * colon-joined string. A pattern is either coded ("C_" then segments joined by "*", each
 * "start?end?type[?text]") or separator-based ("S", the separator character, then letter/digit
 * pairs). Choosing a slot clears the form and LerTipologia parses that slot back into fields;
 * EscreveCodigoC or EscreveCodigoS then rebuilds the preview in TEx and sets OK. Validar copies a
 * valid form into PadraoV[index] and marks OKtotal[index], and Salvar writes only when every slot
 * is marked.
 */
package cyberel;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.text.PlainDocument;

public class TipologiaDeArquivos extends JFrame {

	/**
	 * Loads and saves the company's patterns and supplies the help text shown in textPane.
	 */
	ConexaoADMBeckup CAB;
	String LOGIN;
	String SENHA;
	String Empresa;
	int IR=0;
	/**
	 * Only the full constructor sets this to false.
	 */
	boolean desconectar = true;
	private JTextField Ttipo;
	private Vector TPA;
	JCheckBox[] TESTE;
	JList list ;
	private JTextField Tcod;
	/**
	 * Segments of the coded pattern in order; the list shows them and EscreveCodigoC builds the
	 * preview from them.
	 */
	Vector VC;
	JLabel TEx;
	/**
	 * Zero-based slot of PadraoV being edited; buttons T1 to T5 set it to 0 to 4.
	 */
	int index=0;
	/**
	 * One pattern string per slot; its length (1 to 5) decides which T buttons are enabled.
	 */
	String PadraoV[];
	private final ButtonGroup LGT = new ButtonGroup();
	JRadioButton RTs = new JRadioButton("SEPARADOR");
	JRadioButton RTc = new JRadioButton("CODIFICADO");
	JLabel lblNewLabel = new JLabel("TIPOLOGIA DE ARQUIVOS");
	JScrollPane scrollPane_1  = new JScrollPane();
	JButton BT1 = new JButton("T1");
	JButton BT2 = new JButton("T2");
	JButton BT3 = new JButton("T3");
	JButton BT4 = new JButton("T4");
	JButton BT5 = new JButton("T5");
	JTextPane textPane = new JTextPane();
	private JTextField TCarc;
	private final JButton RMBotao = new JButton("REMOVER");
	String CODF;
	boolean OK;//OK ao validar 
	/**
	 * Runs parallel to PadraoV and is reallocated, all false, whenever PadraoV is loaded or
	 * changes length.
	 */
	boolean OKtotal[];
	private final JButton BTval = new JButton("Validar T1");
	
/**
 * Clears VC before LerTipologia refills it, so segments from the previous slot are not carried
 * over; with VC empty, AtualizarC leaves a blank preview and sets OK to true.
 */
void Limpar() {
	
	RTs.setSelected(false);
	RTc.setSelected(false);
	TCarc.setText("");
	Tcod.setText("");
	VC.removeAllElements();
	AtualizarC();
	
}

	public TipologiaDeArquivos() {
		Inicializar();
	}

	/**
	 * The order matters: Inicializar must build the widgets and LerTipologiaServidor must fill
	 * PadraoV before AtualizarFrame and LerTipologia use them. Slot 0 is shown first.
	 */
	public TipologiaDeArquivos(String LOGIN, String SENHA,String Empresa,ConexaoADMBeckup CAB) {
		desconectar=false;
		this.LOGIN = LOGIN;
		this.SENHA = SENHA;
		this.Empresa=Empresa;
		TPA=new Vector();
        setVisible(true);
		try {
					this.CAB=CAB;
					// The window is added to the InfoDados list picked by this value; any failure
					// is only printed, and construction goes on.
					int I= new Ferramentas().IRestricoes(LOGIN);
					InfoDados.VTipologiaDeArquivos[I].add(this);
	
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		Inicializar();
		LerTipologiaServidor();
		AtualizarFrame();
		LerTipologia();
		

	}//FIM CONTRUTOR
	
/**
 * OKtotal starts all false at the same length, so nothing can be saved until each loaded slot is
 * validated again.
 */
void LerTipologiaServidor() {
	
    PadraoV=CAB.LerPadraoDeArquivos(Empresa);
    OKtotal= new boolean[PadraoV.length];
    

}//FIM  LerTipologiaServidor
	
/**
 * Enables the first n T buttons for n = PadraoV.length, so with 3 slots T1 to T3 are on. Any other
 * length, such as 0 or more than 5, enables only T1.
 */
void AtualizarFrame() {
	
	boolean SET[] = null;
	
	if(PadraoV.length==1) {
		SET = new boolean[] {true,false,false,false,false};
	}
	else if(PadraoV.length==2) {
		SET = new boolean[] {true,true,false,false,false};
	}
	else if(PadraoV.length==3) {
		SET = new boolean[] {true,true,true,false,false};
	}
	else if(PadraoV.length==4) {
		SET = new boolean[] {true,true,true,true,false};
	}
	else if(PadraoV.length==5) {
		SET = new boolean[] {true,true,true,true,true};
	}
	else {
		SET = new boolean[] {true,false,false,false,false};
	}
	BT1.setEnabled(SET[0]);
	BT2.setEnabled(SET[1]);
	BT3.setEnabled(SET[2]);
	BT4.setEnabled(SET[3]);
	BT5.setEnabled(SET[4]);
	
	
	
}//FIM AtualizarFrame

/**
 * The first character picks the mode. "C_0?2?V*3?4?F?AB" fills VC with two segments. "S;D2I0" sets
 * the separator to ';' and Tcod to "D2I0". An empty slot returns at once, leaving the form as
 * Limpar left it.
 */
void LerTipologia() {
	
	
	String PADRAO= PadraoV[index];
	char[] pa =PADRAO.toCharArray();
	if(pa.length==0) return;
	
	if(pa[0]=='C') {
		RTc.setSelected(true);
		RTs.setSelected(false);
		PosicionarRadio();
		// Drops the "C_" prefix so that only the "*"-joined segments remain.
		PADRAO=PADRAO.substring(2);
		String PAC[] = PADRAO.split("\\*");
		for(int i=0;i<PAC.length;i++) {
			VC.add(PAC[i]);
		}
		list.setListData(VC);
		EscreveCodigoC();
		
	}
	if(pa[0]=='S') {
		RTc.setSelected(false);
		RTs.setSelected(true);
		PosicionarRadio();
		// Drops the "S" and the separator character, which is read separately from pa[1].
		PADRAO=PADRAO.substring(2);
		Tcod.setText(PADRAO);
		TCarc.setText(String.valueOf(pa[1]));
		EscreveCodigoS();
	}
	
	
}//FIM LerTipologia

/**
 * Each segment emits one letter per position. V, I, S and R repeat their letter end-start+1 times;
 * F appends its literal text, which must be exactly that long. For example, "0?2?V" then
 * "3?4?F?AB" gives "VVVAB". A failed parse or a missing field is caught, sets OK to false, and
 * shows whatever COD held at that point.
 */
void EscreveCodigoC() {	
	
	String COD="";
	int Paro=-1;
	
		String AUX[];
	try {
		OK=true;
		for (int i = 0; i < VC.size(); i++) {
			
			AUX = ((String)VC.elementAt(i)).split("\\?");
			int ini;
			int fim;
			
			// Paro holds the previous segment's end, so each start must be greater than it;
			// "0?4?V" followed by "3?5?I" gives ERRO because 3 <= 4.
			if(Paro>=Integer.parseInt((AUX[0]))) {
				COD="ERRO";
				OK=false;
				
			}
			else {
				
				if(AUX[2].equals("V")) {
					ini=Integer.parseInt(AUX[0]);
					fim=Integer.parseInt(AUX[1]);
					for (int f = ini; f <=fim; f++) {
						COD+="V";
					}
				}
				else if(AUX[2].equals("F")) {
					ini=Integer.parseInt(AUX[0]);
					fim=Integer.parseInt(AUX[1]);
			        // For "3?4?F?AB", 4-3 equals 2-1, so "AB" fits; "3?4?F?ABC" gives ERRO.
			        if(fim-ini==AUX[3].length()-1) {
			        	COD+=AUX[3];
			        }
			        else {
			        	COD="ERRO";
			        	OK=false;
			        }
				}
				else if(AUX[2].equals("I")) {
					ini=Integer.parseInt(AUX[0]);
					fim=Integer.parseInt(AUX[1]);
			        for (int f = ini; f <=fim; f++) {
			        	COD+="I";
					}
				}
				else if(AUX[2].equals("S")) {
					ini=Integer.parseInt(AUX[0]);
					fim=Integer.parseInt(AUX[1]);
					for (int f = ini; f <=fim; f++) {
						COD+="S";
					}
				}
				else if(AUX[2].equals("R")) {
					ini=Integer.parseInt(AUX[0]);
					fim=Integer.parseInt(AUX[1]);
					for (int f = ini; f <=fim; f++) {
						COD+="R";
					}
				}
			}
			// Updated even after an error or an unknown type letter, so the overlap check always
			// compares against the latest end.
			Paro=Integer.parseInt(AUX[1]);
		}//FIM FOR PRINCIPAL
	}
		 catch (Exception e) {
			 OK=false;
		}
	
		
	TEx.setText(COD);
	
	
}//FIM EscreveCodigoC

/**
 * Reads Tcod as letter/digit pairs. A digit n>0 repeats the letter n times, and 0 gives the letter
 * plus "liv". With Tcod "D2I0" and separator ';' the preview is "DD;Iliv". An odd length or a
 * non-digit count throws, and the catch shows ERRO. Counts are single digits, so the range is 0 to
 * 9.
 */
void EscreveCodigoS() {
	
	String COD="";
	char[] AUX;
	int max;
	AUX= Tcod.getText().toCharArray();
	int Paro=-1;
	
	
	
	// With no separator the preview shows a message, and OK is false.
	if(!TCarc.getText().equals("")) {
	
	try {
	for (int i = 0; i < AUX.length; i+=2) {
		if(AUX[i]=='D') {
			max= Integer.parseInt(String.valueOf(AUX[i+1]));
			if(max!=0) {
				for (int f = 0; f < max; f++) {
					COD+="D";
				}
			}
			else {
				COD+="Dliv";
			}
		}
		else if(AUX[i]=='I') {
			max= Integer.parseInt(String.valueOf(AUX[i+1]));
			if(max!=0) {
				for (int f = 0; f < max; f++) {
					COD+="I";
				}
			}
			else {
				COD+="Iliv";
			}
	    }
		else if(AUX[i]=='S') {
			max= Integer.parseInt(String.valueOf(AUX[i+1]));
			if(max!=0) {
				for (int f = 0; f < max; f++) {
					COD+="S";
				}
			}
			else {
				COD+="Sliv";
			}
	    }
		else if(AUX[i]=='R') {
			max= Integer.parseInt(String.valueOf(AUX[i+1]));
			if(max!=0) {
				for (int f = 0; f < max; f++) {
					COD+="R";
				}
			}
			else {
				COD+="Rliv";
			}
	    }

		// Puts the separator only between pairs: with 4 characters it is added after i=0 but not
		// after i=2.
		if(i<AUX.length-2) {
			COD+=TCarc.getText();
		}
	}
	OK=true;
	} catch (Exception e) {
		COD="ERRO";
		OK=false;
	}
}//FIM SE DETERMINAR SEPARADOR 
else {
	COD="É nescessário indicar o Separador";
	OK=false;
	TCarc.setFocusable(true);
}

	TEx.setText(COD);
}//FIM EscreveCodigoS

/**
 * Called after every change to VC, so the preview, OK and the list stay in step with it.
 */
void AtualizarC() {
	
	EscreveCodigoC();
	list.setListData(VC);
	
}//FIM AtualizarC

@SuppressWarnings("unchecked")
	public void Inicializar() {
		// Created here because Limpar, AtualizarC and the buttons all use VC.
		VC=new Vector();
		setResizable(false);
		setBounds(100, 100, 935, 539);
        // Called after setBounds, so getSize already returns 935x539 when centering.
        Central();
		
		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setBounds(42, 85, 182, 377);
		getContentPane().add(scrollPane);
		
		list = new JList();
		list.setEnabled(false);
		scrollPane.setViewportView(list);
		
		Tcod = new JTextField();
		Tcod.setBounds(41, 54, 183, 20);
		getContentPane().add(Tcod);
		Tcod.setColumns(10);
		
		JButton ADBotao = new JButton("ADICIONAR");
		ADBotao.addActionListener(new ActionListener() {
			

			public void actionPerformed(ActionEvent e) {
				
				// In coded mode the Tcod text is appended as a new segment without checks, and the
				// preview reports any error. In separator mode only the preview is rebuilt from
				// Tcod.
				if(RTc.isSelected()) {
				     VC.add(Tcod.getText());
				     AtualizarC();
			    }
                else if(RTs.isSelected()) {
                	 EscreveCodigoS();
                
                }
				
				
				
			}//FIM ACTIONPERFORMED
		});
		ADBotao.setBounds(227, 53, 99, 23);
		getContentPane().add(ADBotao);
		
		TEx = new JLabel("TIPOLOGIA");
		TEx.setHorizontalAlignment(SwingConstants.CENTER);
		TEx.setFont(new Font("Times New Roman", Font.PLAIN, 18));
		TEx.setBounds(332, 85, 486, 42);
		getContentPane().add(TEx);
		
		
		RTs.addActionListener(new ActionListener() {

			
			public void actionPerformed(ActionEvent e) {
				PosicionarRadio();
			}//FIM ACTIONPERFORMED
		});
		RTs.setSelected(true);
		RTs.setBounds(332, 53, 104, 23);
		getContentPane().add(RTs);
		
		
		RTc.addActionListener(new ActionListener() {

			
			public void actionPerformed(ActionEvent e) {
				PosicionarRadio();
			}//FIM ACTIONPERFORMED
		});
		RTc.setBounds(478, 53, 109, 23);
		getContentPane().add(RTc);
		
		LGT.add(RTs);
		LGT.add(RTc);
		
		lblNewLabel.setFont(new Font("Times New Roman", Font.PLAIN, 14));
		lblNewLabel.setBounds(332, 32, 182, 14);
		getContentPane().add(lblNewLabel);
		
		
		scrollPane_1.setBounds(270, 125, 614, 337);
		getContentPane().add(scrollPane_1);
		scrollPane_1.setViewportView(textPane);
		
		new EscreveArquivos();
		textPane.setEditable(false);
				
		list.setVisible(false);
		
		TCarc = new JTextField(1);
		TCarc.setHorizontalAlignment(SwingConstants.CENTER);
		TCarc.setBounds(441, 54, 31, 20);
		getContentPane().add(TCarc);
		
		
		RMBotao.setVisible(false);
		RMBotao.addActionListener(new ActionListener() {
			

			public void actionPerformed(ActionEvent e) {
				
				
				// Removes the last segment; on an empty VC it only refreshes.
				if(!VC.isEmpty()) VC.remove(VC.size()-1);
				AtualizarC();
				
			}//FIM ACTIONPERFORMED
		});
		RMBotao.setBounds(227, 83, 99, 23);
		getContentPane().add(RMBotao);
		
		JButton BTSalvar = new JButton("Salvar");
		BTSalvar.addActionListener(new ActionListener() {
			

			public void actionPerformed(ActionEvent e) {
				
				Salvar();
				
				
			}//FIM ACTIONPERFORMED
		});
		BTSalvar.setBounds(766, 466, 118, 23);
		getContentPane().add(BTSalvar);
		
		// All five T handlers follow the same order: relabel the validate button, clear the form,
		// set index, parse that slot and refresh the buttons.
		BT1.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				
				BTval.setText("Validar T1");
				
				Limpar();
				
				index=0;
				LerTipologia();
                AtualizarFrame();	
                
			}
			
		});
		BT1.setBounds(657, 11, 45, 23);
		getContentPane().add(BT1);
		
		
		
		BT2.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				
				BTval.setText("Validar T2");
				Limpar();
				
				index=1;
				LerTipologia();
				AtualizarFrame();
			}
			
		});
		BT2.setBounds(701, 11, 45, 23);
		getContentPane().add(BT2);
		
		
		BT3.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				
				BTval.setText("Validar T3");
				Limpar();
				
				index=2;
				LerTipologia();
				AtualizarFrame();
			}
			
		});
		BT3.setBounds(747, 11, 45, 23);
		getContentPane().add(BT3);
		
		
		
		BT4.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				
				BTval.setText("Validar T4");
				Limpar();
				
				index=3;
				LerTipologia();
				AtualizarFrame();
			}
			
		});
		BT4.setBounds(793, 11, 45, 23);
		getContentPane().add(BT4);
		
		
		BT5.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				
				BTval.setText("Validar T5");
				Limpar();
				
				index=4;
				LerTipologia();
				AtualizarFrame();
			}
			
		});
		BT5.setBounds(839, 11, 45, 23);
		getContentPane().add(BT5);
		
		JButton BTapagar = new JButton("Apagar");
		BTapagar.addActionListener(new ActionListener() {
			
			public void actionPerformed(ActionEvent arg0) {
				
				// Copies every slot except index; for example, 3 slots with index 1 keep slots 0
				// and 2.
				Vector VectorT = new Vector();
				for (int i = 0; i < PadraoV.length; i++) {
					if(i!=index) {
					   VectorT.add(PadraoV[i]);
					}
				}//FIM FOR
				
				 if(!VectorT.isEmpty()) {
						 PadraoV= new String[VectorT.size()];
						 OKtotal= new boolean[VectorT.size()];
						 for (int i = 0; i < VectorT.size(); i++) {
							 PadraoV[i]=(String) VectorT.elementAt(i);
						}
						 // The current position moves back one, unless it is the first, after the entry at index is
						 // removed. The shrunken OKtotal is all false, so every typology needs
						 // validating again.
						 if(index>0) index--;
						 AtualizarFrame();
				 }
				 else {
					// With only one slot, that slot is blanked instead, so PadraoV never becomes
					// empty here.
					PadraoV[0]="";
				}
			}
		});
		BTapagar.setBounds(803, 40, 81, 23);
		getContentPane().add(BTapagar);
		
		JButton BadTipo = new JButton("Adicionar Tipologia");
		BadTipo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				
				// Appends an empty slot while fewer than five exist. OKtotal is reallocated all
				// false, so every slot must be validated again, and index advances by one.
				if(PadraoV.length<5) {	
					String AUX[] = new String[PadraoV.length+1];
					for (int i = 0; i < PadraoV.length; i++) {
						AUX[i]=PadraoV[i];
					}

					AUX[AUX.length-1]="";
					PadraoV= new String[AUX.length];
					OKtotal= new boolean[AUX.length];
					 for (int i = 0; i < PadraoV.length; i++) {
						 PadraoV[i]= AUX[i];
					}
					 index++;
					 AtualizarFrame();
				}
				else{
					JOptionPane.showMessageDialog(null,"Já chegou o limite de Tipologias");
				}
			}
		});
		BadTipo.setBounds(657, 40, 135, 23);
		getContentPane().add(BadTipo);
		BTval.addActionListener(new ActionListener() {
			
			public void actionPerformed(ActionEvent arg0) {

				Validar();
				
			}//FIM ACTION PERFOMED
		});
		BTval.setBounds(558, 11, 89, 23);
		getContentPane().add(BTval);
		
		// The separator field gets a LengthDocumentFilter built with limit 1, matching
		// LerTipologia, which reads the separator as the single character pa[1].
		int characterLimit=1;
		PlainDocument doc = (PlainDocument)TCarc.getDocument();
		doc.setDocumentFilter(new LengthDocumentFilter(characterLimit) );
			
	}//FIM Inicializar
	
	/**
	 * Joins slots with ":", for example {"S;D2","C_0?1?V"} becomes "S;D2:C_0?1?V"; a single slot
	 * is returned as it is.
	 */
	String JuntarCODF(){
		
		String PADRAOTOTAL=PadraoV[0];
		for (int i = 1; i < PadraoV.length; i++) {
			PADRAOTOTAL+=":"+ PadraoV[i];
		}
		return PADRAOTOTAL;
	}//FIM  JuntarCODF
	
	/**
	 * The options come back as indexes, 0 for "NÃO" and 1 for "SIM". Closing the dialog returns
	 * -1, and then neither branch runs. The message returned by AlterarPadraoArquivo is shown to
	 * the user.
	 */
	void Salvar() {
		
		if(VerificarTudoOK()) {
			
			Object[] options = {"NÃO","SIM"};

			int opc=JOptionPane.showOptionDialog(null,"Você gostaria de substituir o padrão atual, isso podera implicar em incompatibilizadades ?","ATENÇÃO !!!",JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[1]); 

			if(opc==0) {
				JOptionPane.showMessageDialog(null,"OK, NÃO FOI ALTERDO O PADRÃO ATUAL !!!");
			}
			if(opc==1) {
				JOptionPane.showMessageDialog(null,CAB.AlterarPadraoArquivo(Empresa,JuntarCODF()));
			}
		}
		else {
			JOptionPane.showMessageDialog(null,"TIPOLOGIA NÃO VALIDADA !!!");
		}
	
	}//FIM SALVAR
	
	/**
	 * Returns true only if every slot was validated after the last change in length; a zero-length
	 * array also gives true.
	 */
	boolean VerificarTudoOK() {
		
		for (int i = 0; i < OKtotal.length; i++) {
			if(!OKtotal[i]) {
				return false;
			}
			
		}//FIM FOR
		
		return true;
	}//FIM VerificarTudoOK
	
	/**
	 * Only separator mode rebuilds the preview here. Coded mode relies on the OK left by the last
	 * EscreveCodigoC call from AtualizarC, Limpar or LerTipologia.
	 */
	void Validar() {
		
		if(RTs.isSelected()) {
			EscreveCodigoS();
		}
		if(OK) {
			DefinirCodigoGravar();
			JOptionPane.showMessageDialog(null,"PADRÃO T"+(index+1) +" validado !!!" );
		}//FIM IF 
		else {
			JOptionPane.showMessageDialog(null,"ALGO ESTÁ INCORRETO NO PADRÃO T"+(index+1) +" !!!" );
		}//FIM ELSE final
	    
		
	}//FIM Validar
	
	/**
	 * Builds the string format that LerTipologia parses. VC {"0?2?V","3?4?F?AB"} gives
	 * "C_0?2?V*3?4?F?AB"; separator ';' with Tcod "D2I0" gives "S;D2I0".
	 */
	void DefinirCodigoGravar() {
		
		if(OK) {
			if(RTc.isSelected()) {
				CODF="C_";
				for (int i = 0; i < VC.size(); i++) {

					if(i==0){
						CODF+= VC.elementAt(i);
					}
					else {
						CODF+="*"+VC.elementAt(i);
					}
					
				}//FIM FOR
				PadraoV[index]=CODF;
				OKtotal[index]=true;
			}
			else
				if(RTs.isSelected()) {
					CODF="S"+ TCarc.getText()+Tcod.getText();
					PadraoV[index]=CODF;
					OKtotal[index]=true;
				}
			
		}//FIM IF OK
		
	
		
	}//FIM DefinirCodigoGravar
	
	/**
	 * Coded mode shows the segment list and REMOVER and disables the separator field; separator
	 * mode does the reverse. The help text is fetched from CAB under a key for each mode.
	 */
	void PosicionarRadio(){
		     
		     new EscreveArquivos();
    	     if(RTs.isSelected()) {
                 list.setVisible(false);
    	    	 textPane.setText(CAB.BuscarTXT("padraoS"));
    	    	 TCarc.setEnabled(true);
    	    	 RMBotao.setVisible(false);
    	     }
    	     else if(RTc.isSelected()) {
    	    	 textPane.setText(CAB.BuscarTXT("padraoC"));
    	    	 list.setVisible(true);
    	    	 TCarc.setEnabled(false);
    	    	 RMBotao.setVisible(true);
    	    	 
    	     }
    	     
		    
		    
	}//FIM  PosicionarRadio
	
	private void Central(){
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension frameSize = getSize();
		// Clamps the frame size to the screen before centering, so the location never goes
		// negative.
		if (frameSize.height > screenSize.height) frameSize.height = screenSize.height;
		if (frameSize.width > screenSize.width) frameSize.width = screenSize.width;
		setLocation((screenSize.width - frameSize.width)/ 2,(screenSize.height - frameSize.height)/ 2);
		setIconImage(Toolkit.getDefaultToolkit().getImage(Geral.class.getResource("/cyberel/iconoroon.png")));                 
		        
		// The null layout is what makes every setBounds call in Inicializar take effect.
		getContentPane().setLayout(null);
		
		
	}//FIM Central
	
	public static void main(String[] args) {
		
		// Builds the window on the event thread with the no-argument constructor, which loads no
		// patterns from the server.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					TipologiaDeArquivos T = new TipologiaDeArquivos();
					T.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		
		
		
		
	}//FIM MAIN
	
}
