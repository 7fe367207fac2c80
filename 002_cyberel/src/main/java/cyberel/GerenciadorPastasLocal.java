/*
 * Shows a window where the user walks the directory tree that CAB lists for one Empresa and picks
 * folders to add to, or remove from, a list kept by a pastaslocal object. Raiz is a stack of paths
 * whose last element is the current directory; each listing or search fills AUX, and jList1 shows
 * AUX's column 1 so that list index i matches AUX row i. The arrow buttons move the selected
 * directory's full path into PA and reload list_1 from PA, so list_1 always mirrors PA's stored
 * list. A separate text field holds one local folder chosen through ArvArq and stored with
 * PA.SetPastaLocal. CAB and Empresa must be set, and Raiz seeded with "\\", before any listing
 * call.
 */
package cyberel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class GerenciadorPastasLocal extends JFrame {
	ConexaoADMBeckup CAB;
        pastaslocal PA;
	/**
	 * Builds the window alone: CAB, Empresa and PA stay null and desconectar stays true, so
	 * closing only disconnects when CAB has been set.
	 */
	public GerenciadorPastasLocal() {
                setResizable(false);
                getContentPane().setBackground(Color.LIGHT_GRAY);
                this.getContentPane().setForeground(Color.BLACK);
		try {
			jbInit();
		 
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	String[] LOG = { "Unidade", "Pasta", "Tipo" };
	String[][] LIX = new String[1][3];
	JScrollPane scrol1;
	JScrollPane scrollPane = new JScrollPane();
	JButton jButton2 = new JButton();
        JButton btnNewButton = new JButton("");
    JList list_1 = new JList();
	JTextField jTextField1 = new JTextField();
	ButtonGroup buttonGroup1 = new ButtonGroup();
	JLabel jLabel3 = new JLabel();
	JList jList1 = new JList();
	/**
	 * Path stack; element 0 is the root "\\" and is never popped, so lastElement always names the
	 * current directory.
	 */
	Vector Raiz = new Vector();
        Vector RaizU = new Vector();
        Vector PastasLocal=new Vector();
	JButton jButton3 = new JButton();
	JButton jButton4 = new JButton();
	JButton jButton5 = new JButton();
	/**
	 * Rows from the last ListarDir or ProcurarDir call: column 0 may hold the "::Ultimo Nivel::"
	 * marker, column 1 the name shown in jList1, column 2 the parent path used when adding a
	 * folder.
	 */
	String[][] AUX;
	String[][] AUXU;
	JLabel jLabel1 = new JLabel();
	String Empresa;
	String[][] USU;
	String LoginSelecionado;
        /**
         * Stays true only for the no-argument constructor; the full constructor clears it so
         * closing the window leaves CAB connected.
         */
        boolean desconectar = true;
        private JTextField TFLocal;
        private final JButton btnNewButton_1 = new JButton("New button");
        
        /**
         * Restriction index for LOGIN; selects which slots of InfoDados are cleared by
         * btnNewButton_1.
         */
        int IR=0;
	public GerenciadorPastasLocal(String Empresa, String LOGIN,String SENHA, ConexaoADMBeckup CAB) {
                desconectar = false;
                IR = new Ferramentas().IRestricoes(LOGIN);
                PA = new pastaslocal(LOGIN, SENHA); 
                // The window is built only while PA reports it is not active; otherwise just the
                // message is shown and no frame appears.
                if(!PA.EstaAtivo()){
		try {
			jbInit();
                        PastasLocal=PA.ListarPastasLocal();
                        // A null list from PA leaves list_1 empty and replaces PastasLocal with an
                        // empty Vector.
                        if(PastasLocal!=null){
                        list_1.setListData(PastasLocal);
                        }else{
                            PastasLocal=new Vector();}
			// CAB and Empresa must be assigned and Raiz seeded with the root before the first
			// ListarDir call below.
			this.CAB = CAB;
			this.Empresa = Empresa;
			Raiz.add("\\");
			AUX=CAB.ListarDir(Empresa, (String)Raiz.lastElement());
			Listar();
                        TFLocal.setText(PA.LerPastaLocal());
		} catch (Exception exception) {
			exception.printStackTrace();
		}
                // Runs outside the try, so the frame is registered in
                // InfoDados.VGerenciadorPastasLocal even when building or listing threw.
                int I = new Ferramentas().IRestricoes(LOGIN);
		InfoDados.VGerenciadorPastasLocal[I].add(this);
                }else{
               JOptionPane.showMessageDialog(null, "O Sistema de Pastas local está sendo atualizado !!!");
                }
	}

	private void jbInit() throws Exception {
            this.setUndecorated(true);
                setResizable(false);
                this.getContentPane().setLayout(null);
            // Central makes the frame visible here, before the components below are added to the
            // null layout.
            Central(735, 800, "Gerenciador de Pastas");
		LIX[0][0] = "";
		LIX[0][1] = "";
		LIX[0][2] = "";
		
		jTextField1.setText("");
		jTextField1.setBounds(new Rectangle(74, 28, 222, 21));
		jLabel3.setForeground(Color.red);
		jLabel3.setText("");
		jLabel3.setBounds(new Rectangle(47, 723, 334, 15));
		 jList1.setBounds(new Rectangle(37, 81, 560, 206));
		jList1.addMouseListener(new GerenciadorPastasLocal_jList1_mouseAdapter(this));
		scrol1 = new JScrollPane(jList1);
		scrol1.setBounds(new Rectangle(40, 82, 356, 402));
		this
				.addWindowListener(new GerenciadorPastasLocal_this_windowAdapter(
						this));

		jButton3.setBounds(new Rectangle(114, 53, 104, 25));
		jButton3.setText("Listar Todos");
		jButton3
				.addActionListener(new GerenciadorPastasLocal_jButton3_actionAdapter(
						this));
		jButton4.setBounds(new Rectangle(222, 52, 71, 25));
		jButton4.setText("Buscar");
		jButton4
				.addActionListener(new GerenciadorPastasLocal_jButton4_actionAdapter(
						this));
		jButton5.setBounds(new Rectangle(42, 54, 69, 25));
		jButton5.setText("Voltar");
		jButton5
				.addActionListener(new GerenciadorPastasLocal_jButton5_actionAdapter(
						this));
		jLabel1.setFont(new Font("Dialog", 1, 12));
		jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel1.setText("Busca:");
		jLabel1.setBounds(new Rectangle(8, 29, 66, 15));
		getContentPane().add(jButton5);
		getContentPane().add(jTextField1);
		getContentPane().add(jLabel1);
		getContentPane().add(jButton3);
		getContentPane().add(jButton4);
		getContentPane().add(jLabel3);
		getContentPane().add(scrol1);
        scrollPane.setBounds(437, 82, 248, 405);
        
        getContentPane().add(scrollPane);
        scrollPane.setViewportView(list_1);
        
        // Adds the selected directory to PA as its parent path (column 2 after
        // RemoveBarraLinhaFinal) plus "\\" plus its name, then reloads list_1 from PA; with no
        // selection the index is -1 and nothing happens.
        btnNewButton.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent e) {
                    if(jList1.getSelectedIndex()<0){return;}
                    String X=new Ferramentas().RemoveBarraLinhaFinal(AUX[jList1.getSelectedIndex()][2]);
                       PA.AdicionarPastaLocal(X+"\\"+AUX[jList1.getSelectedIndex()][1]);
                    list_1.setListData(PA.ListarPastasLocal());
        		
        	}
        });
        btnNewButton.setIcon(new ImageIcon(GerenciadorPastasLocal.class.getResource("/cyberel/proximo.png")));
        btnNewButton.setBounds(398, 92, 38, 23);
        getContentPane().add(btnNewButton);
        
        JButton button = new JButton("");
        // Removes the entries at list_1's selected indices; an empty selection passes an empty
        // array, and list_1 is reloaded from PA either way.
        button.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent e) {
        		PA.RemoverPastaLocal(list_1.getSelectedIndices());
                    list_1.setListData(PA.ListarPastasLocal());
        	}
        });
        button.setIcon(new ImageIcon(GerenciadorPastasLocal.class.getResource("/cyberel/anterior.png")));
        button.setBounds(398, 122, 38, 23);
        getContentPane().add(button);
        
        TFLocal = new JTextField();
        TFLocal.setBounds(42, 516, 354, 20);
        getContentPane().add(TFLocal);
        TFLocal.setColumns(10);
        
        JLabel lblPastaLocal = new JLabel("Pasta Local");
        lblPastaLocal.setBounds(42, 491, 118, 14);
        getContentPane().add(lblPastaLocal);
        
        JButton btnBuscar = new JButton("Buscar");
        // Opens ArvArq for one directory; a null result leaves both the field and PA unchanged,
        // otherwise folder and name are joined with "\\" and stored in both.
        btnBuscar.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent e) {
        	
                        ArvArq AA=new ArvArq();
                        AA.SomenteDiretorio();
                        AA.SelecionarVarios(false);
                        String [][] cam = AA.Abrir();
                        if(cam!=null){
                        TFLocal.setText(cam[0][0]+"\\"+cam[0][1]);
                        PA.SetPastaLocal(cam[0][0]+"\\"+cam[0][1]);
                        }
        	}
        });
        btnBuscar.setBounds(406, 515, 89, 23);
        getContentPane().add(btnBuscar);
        
        // Disconnects CAB, clears the memory slot and InfoDados.GERAL entry for IR, then asks PA
        // to verify; the order keeps CAB released before the slot is cleared.
        btnNewButton_1.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent e) {
                    CAB.Desconectar();
                    new AlocarMemoria().LimparVector(IR);
                    InfoDados.GERAL[IR] = null;
                    PA.Verificar();
        	}
        });
        btnNewButton_1.setBounds(505, 515, 89, 23);
        getContentPane().add(btnNewButton_1);

	}

        /**
         * Sizes the frame X by Y-179, clamps it to the screen and centres it; for 735x800 on a
         * 1366x768 screen the size is 735x621 and the location (315, 73).
         */
        private void Central(int X,int Y,String N){
            setSize(new Dimension(X, Y-179));
            setTitle(N);
         Dimension screenSize =
      Toolkit.getDefaultToolkit().getScreenSize();
      Dimension frameSize =this.getSize();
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
	 * Shows AUX's names in jList1; AUX must hold at least one row because row 0 is read. The list
	 * is disabled when row 0 carries the "::Ultimo Nivel::" marker, stopping further descent, and
	 * jButton2 is enabled only at the root.
	 */
	void Listar() {
		Vector V = new Vector();
		for (int i = 0; i < AUX.length; i++) {
			V.add(AUX[i][1]);
		}
		jList1.setListData(V);
		if (AUX[0][0].equals("::Ultimo Nivel::")) {
			jList1.setEnabled(false);
		} else {
			jList1.setEnabled(true);
		}
		if (((String) Raiz.lastElement()).equals("\\")) {
			jButton2.setEnabled(true);
		} else {
			jButton2.setEnabled(false);
		}
		
	}

	public void jButton2_actionPerformed(ActionEvent e) {
	
	}

	/**
	 * Disconnects only when desconectar is set and a connection object exists.
	 */
	public void this_windowClosing(WindowEvent e) {
            if(desconectar && CAB != null){
            CAB.Desconectar();
            }
	}

	/**
	 * Relists the current directory, replacing any search result held in AUX.
	 */
	public void jButton3_actionPerformed(ActionEvent actionEvent) {
		AUX=CAB.ListarDir(Empresa, (String)Raiz.lastElement());
		Listar();
	}

	/**
	 * Searches the current directory for jTextField1's text; the result replaces AUX, so a later
	 * double-click descends using the search rows.
	 */
	public void jButton4_actionPerformed(ActionEvent actionEvent) {
            AUX=CAB.ProcurarDir(Empresa, (String)Raiz.lastElement(),jTextField1.getText());
            Listar();
	}

	/**
	 * On a double-click, pushes the selected child's path and lists it; at the root no separator
	 * is added, so "Docs" gives "\\Docs", and then "Fotos" gives "\\Docs\\Fotos".
	 */
	public void jList1_mousePressed(MouseEvent mouseEvent) {
		if (mouseEvent.getClickCount() == 2) {
			if(((String)Raiz.lastElement()).equals("\\")){
			Raiz.add(((String)Raiz.lastElement())+AUX[jList1.getSelectedIndex()][1]);
			}else{
			Raiz.add(((String)Raiz.lastElement())+"\\"+AUX[jList1.getSelectedIndex()][1]);
			}
			AUX=CAB.ListarDir(Empresa, (String)Raiz.lastElement());
			Listar();
		}
	}

	/**
	 * Pops one level and relists its parent; with only the root left (n is 1) nothing changes.
	 */
	public void jButton5_actionPerformed(ActionEvent actionEvent) {
		int n = Raiz.size();
		if (n > 1) {
			Raiz.removeElementAt(n - 1);
			AUX=CAB.ListarDir(Empresa, (String)Raiz.lastElement());
			Listar();
		}
	}
}
