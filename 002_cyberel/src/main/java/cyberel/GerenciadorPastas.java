/*
 * Shows a Swing window for browsing and editing a company's tree of subjects and folders, with all
 * data read and written through a ConexaoADMBeckup connection. Raiz is a stack of folder paths
 * whose top is the folder on screen; each action reloads AUX from CAB.ListarDir or CAB.ProcurarDir
 * and then calls Listar. Listar copies the names into jList1, and the cell renderer picks each
 * icon from the AUX row at the same index. Buttons create plain, standard or predefined subjects,
 * create template subfolders, delete entries and open editor windows.
 * VerificarAcessoCadastroAssunto enables or disables controls by level and selection. Each control
 * is wired through a small adapter class that forwards one event to a handler method.
 */
package cyberel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;

/**
 * CAB calls are made directly inside the Swing event handlers, so the window does not respond to
 * input or repaint while each call runs.
 */
public class GerenciadorPastas extends JFrame {
    /**
     * Every server-side read and write goes through this connection. It is assigned in the
     * constructor after jbInit, so code run from jbInit must not use it.
     */
    ConexaoADMBeckup CAB;
    String[] LOG={"Unidade","Pasta","Tipo"};
    JPanel painel = new JPanel();
    String[][] LIX=new String[1][3];
    JScrollPane scrol1;
    JButton jButton1 = new JButton();
    JButton jButton2 = new JButton();
    JTextField jTextField1 = new JTextField();
    ButtonGroup buttonGroup1 = new ButtonGroup();
    JLabel jLabel3 = new JLabel();
    JList jList1 = new JList();
    /**
     * Stack of folder paths with the root "\\" at the bottom; lastElement is the folder being
     * shown. A double press pushes a child path and the back button pops one.
     */
    Vector Raiz=new Vector();
    JButton jButton3 = new JButton();
    JButton jButton4 = new JButton();
    JButton jButton5 = new JButton();
    /**
     * Rows for the current list. Columns read here: [0] is compared with "null" and with the
     * marker "::Ultimo Nivel::", [1] is the shown name, [2] the parent path, [3] the number and
     * [4] the type "1", "2" or other. List index i refers to row i, so each refresh must reassign
     * AUX before calling Listar.
     */
    String[][] AUX;
    JButton jButton6 = new JButton();
    JButton jButton7 = new JButton();
    JButton jButton8 = new JButton();
    JLabel jLabel2 = new JLabel();
    JTextField TNUM = new JTextFieldSNumeros(5);
    JLabel jLabel1 = new JLabel();
    JTextField TNOM = new JTextField();
    JLabel jLabel4 = new JLabel();
    JLabel jLabel5 = new JLabel();
    JTextField TASS = new JTextField();
    JTextField TCAM = new JTextField();
    JLabel jLabel6 = new JLabel();
    String Empresa;
    JLabel jLabel7 = new JLabel();
    JButton jButton9 = new JButton();
    JButton jButton10 = new JButton();
    String LOGIN,SENHA;
    JProgressBar jProgressBar1 = new JProgressBar();
    JLabel jLabel8 = new JLabel();
    JLabel jLabel9 = new JLabel();
    JLabel jLabel10 = new JLabel();
    JLabel jLabel11 = new JLabel();
    JLabel jLabel12 = new JLabel();
    JLabel jLabel13 = new JLabel();
    JLabel jLabel14 = new JLabel();
    JLabel jLabel15 = new JLabel();
    JButton jButton11 = new JButton();
	private JCheckBox OUD = null;
	/**
	 * Read only in this_windowClosing. The constructor sets it to false and nothing in this class
	 * sets it back, so closing this window does not disconnect CAB.
	 */
	boolean desconectar=true;
	private final JButton AssuntosPDR = new JButton("Gerenciar Assuntos Padronizados");
	private JTextField TCOD;

    /**
     * Turns on the four template buttons (6, 7, 9 and 10); jButton1 is left as it is.
     */
    void AtivarBotoesTipo(){
        jButton6.setEnabled(true);
        jButton7.setEnabled(true);
        jButton9.setEnabled(true);
        jButton10.setEnabled(true);
    }

    /**
     * Turns off the same four buttons and also jButton1, the sub-subject button.
     */
    void DesativarBotoesTipo(){
    	jButton1.setEnabled(false);
        jButton6.setEnabled(false);
        jButton7.setEnabled(false);
        jButton9.setEnabled(false);
        jButton10.setEnabled(false);
    }

    /**
     * Cell renderer for jList1 that draws each name with one of three icons chosen from the type
     * column of AUX at the same index. It depends on the list data having been built from the
     * current AUX.
     */
    class ImagensTipoDir extends JLabel implements ListCellRenderer {

        /**
         * getClass() here is the renderer class, so the GIFs are looked up beside it in the
         * cyberel package.
         */
        ImageIcon icone1=new ImageIcon(getClass().getResource("pastapadronizada.gif"));
        ImageIcon icone2=new ImageIcon(getClass().getResource("pastalivre.gif"));
        ImageIcon icone3=new ImageIcon(getClass().getResource("pastapadronizadaarq.gif"));
        String [][]L;
        public ImagensTipoDir(){setOpaque(true);}

        public Component getListCellRendererComponent(JList list,Object value,int index,boolean isSelected,boolean cellHasFocus)
        {
            // value is the name that Listar copied from AUX[index][1].
            setText(value.toString());

            // Type "1" gets icone1, "2" gets icone3, and any other text, including empty, gets
            // icone2. A null type column throws here.
            if (AUX[index][4].equals("1")) {
                setIcon(icone1);
            } else
                if (AUX[index][4].equals("2")) {
                    setIcon(icone3);
                } else {
                    setIcon(icone2);
                }
            // Only the background follows the selection. The label was made opaque in the
            // constructor so that this colour is actually painted.
            if (!isSelected) {
                setBackground(list.getBackground());
            }else {
                setBackground(list.getSelectionBackground());
            }
            // One label instance serves every cell; the list paints with it before it asks for the
            // next cell.
            return this;
        }
    }

    /**
     * Builds and shows the window, then loads the root folder. The order matters: TCOD must exist
     * before VerificarAcessoCadastroAssunto enables it, and Raiz must hold the root before
     * ListarDir reads its last element.
     */
    public GerenciadorPastas(String Empresa,String LOGIN,String SENHA,ConexaoADMBeckup CAB)
    {
    	// The window type can only be set while the frame is not displayable. jbInit shows the
    	// frame through Central, so this call has to come first.
    	setType(Window.Type.UTILITY);
        try
        {
        	desconectar=false;
            jbInit();
            this.CAB=CAB;
            this.LOGIN=LOGIN;
            this.SENHA=SENHA;
            this.Empresa=Empresa;
            // The root "\\" is both the bottom of Raiz and the TCAM text that
            // VerificarAcessoCadastroAssunto uses to tell the root level from a sub-level.
            Raiz.add("\\");
            TCAM.setText("\\");
            AssuntosPDR.addActionListener(new ActionListener() {
            	public void actionPerformed(ActionEvent e) {
            		PadraoEmpresa();
            	}
            });
            AssuntosPDR.setBackground(new Color(0, 128, 0));
            
            AssuntosPDR.setBounds(314, 358, 277, 25);
            painel.setBackground(Color.GRAY);
            painel.add(AssuntosPDR);
            
            TCOD = new JTextField();
            TCOD.setBounds(505, 28, 86, 20);
            painel.add(TCOD);
            TCOD.setColumns(10);
           
            JLabel lblCode = new JLabel();
            lblCode.setToolTipText("");
            lblCode.setText("CODE:");
            lblCode.setHorizontalAlignment(SwingConstants.RIGHT);
            lblCode.setFont(new Font("Dialog", Font.BOLD, 12));
            lblCode.setBounds(new Rectangle(296, 32, 66, 15));
            // This second setBounds replaces the first one and places the label just left of TCOD.
            lblCode.setBounds(437, 31, 66, 15);
            painel.add(lblCode);
            
            JButton btnNewButton = new JButton("New button");
            btnNewButton.addActionListener(new ActionListener() {
            	public void actionPerformed(ActionEvent e) {
            		CriarAssuntoPadronizado(1,"60","\\60 - teste");
            	}
            });
            btnNewButton.setBounds(50, 487, 89, 23);
            btnNewButton.setVisible(false);
            painel.add(btnNewButton);
            // AUX is still null and the list is empty here, so this call only takes the root,
            // no-selection branch and does not read AUX.
            VerificarAcessoCadastroAssunto();
            // Listar reads AUX[0][0], so ListarDir has to return at least one row for the root.
            AUX=CAB.ListarDir(Empresa,(String)Raiz.lastElement());
            Listar();
            // When the stored flag is true, ticking the box fires its item listener, which writes
            // the same value back through CAB.AtivarObrigacaoDescricao. A false flag fires no
            // event because the box starts unticked.
            VerificarStatusDescricao();
            Ferramentas F=new Ferramentas();
            int I=F.IRestricoes(LOGIN);
            // Registers this frame in the collection picked by the index that IRestricoes returns
            // for the login. An index outside the array throws, and the catch below handles it.
            InfoDados.VGerenciadorPasta[I].add(this);

        }
        catch(Exception e)
        {
            // A setup failure is only printed. The frame stays on screen because Central has
            // already made it visible.
            e.printStackTrace();
        }
    }
    /**
     * Opens padraoarq with this window's credentials, company and connection; no reference to it
     * is kept.
     */
    void PadraoEmpresa(){
    	padraoarq pa=new padraoarq(LOGIN,SENHA,Empresa,CAB);
    }
    /**
     * Copies the company's mandatory-description flag from CAB into the checkbox.
     */
    void VerificarStatusDescricao(){
		boolean b=CAB.ObrigadoDescrisao(Empresa);
		if(b){
			OUD.setSelected(true);
		}else{
			OUD.setSelected(false);
		}
	}

    /**
     * Places every component with absolute bounds on a null layout and wires each control to its
     * adapter. Central runs first, so the frame is sized, titled and shown before any component is
     * added. setContentPane at the end puts the filled panel in place.
     */
    private void jbInit() throws Exception {
        painel.setLayout(null);
        Central(625,560,"Gerenciador de Pastas");
        LIX[0][0]="";
        LIX[0][1]="";
        LIX[0][2]="";
        jButton1.setBounds(new Rectangle(314, 183, 277, 25));
        jButton1.setText("Cadastrar SubAssunto no Assunto Selecionado");
        jButton1.addActionListener(new GerenciadorPastas_jButton1_actionAdapter(this));
        jButton2.setBackground(new Color(0, 0, 139));
        jButton2.setBounds(new Rectangle(314, 157, 277, 25));
        jButton2.setText("Cadastrar Assunto Novo");
        jButton2.addActionListener(new GerenciadorPastas_jButton2_actionAdapter(this));
        jTextField1.setText("");
        jTextField1.setBounds(new Rectangle(74, 28, 222, 21));
        jLabel3.setForeground(Color.red);
        jLabel3.setText("");
        jLabel3.setBounds(new Rectangle(324, 390, 256, 15));
        // These bounds do not decide placement, because the list sits inside scrol1 and the scroll
        // pane's bounds do.
        jList1.setBounds(new Rectangle(37, 81, 560, 206));
        jList1.addMouseListener(new GerenciadorPastas_jList1_mouseAdapter(this));
        // The renderer is installed before any data is listed, since it maps each row to its icon
        // through AUX.
        jList1.setCellRenderer(new ImagensTipoDir());
        scrol1=new JScrollPane(jList1);// cria a pane do scrol
        scrol1.setBounds(new Rectangle(40, 82, 256, 402));
        addWindowListener(new GerenciadorPastas_this_windowAdapter(this));
        jButton3.setBounds(new Rectangle(114, 53, 104, 25));
        jButton3.setText("Listar Todos");
        jButton3.addActionListener(new GerenciadorPastas_jButton3_actionAdapter(this));
        jButton4.setBounds(new Rectangle(222, 52, 71, 25));
        jButton4.setText("Buscar");
        jButton4.addActionListener(new GerenciadorPastas_jButton4_actionAdapter(this));
        jButton5.setBounds(new Rectangle(42, 54, 69, 25));
        jButton5.setText("Voltar");
        jButton5.addActionListener(new GerenciadorPastas_jButton5_actionAdapter(this));
        jButton6.setBounds(new Rectangle(314, 210, 277, 25));
        jButton6.setText("Cadastrar Assunto Existente");
        jButton6.addActionListener(new GerenciadorPastas_jButton6_actionAdapter(this));
        jButton7.setBounds(new Rectangle(314, 238, 277, 25));
        jButton7.setText("Cadastrar Assunto Padrão");
        jButton7.addActionListener(new GerenciadorPastas_jButton7_actionAdapter(this));
        jButton8.setBounds(new Rectangle(314, 324, 277, 25));
        jButton8.setText("Remover Assunto Selecionado");
        jButton8.addActionListener(new GerenciadorPastas_jButton8_actionAdapter(this));
        jLabel2.setFont(new Font("Dialog", Font.BOLD, 12));
        jLabel2.setToolTipText("");
        jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel2.setText("Nome:");
        jLabel2.setBounds(new Rectangle(297, 103, 66, 15));
        TNUM.setText("");
        TNUM.setBounds(new Rectangle(370, 29, 57, 21));
        jLabel1.setFont(new Font("Dialog", Font.BOLD, 12));
        jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel1.setText("Busca:");
        jLabel1.setBounds(new Rectangle(8, 29, 66, 15));
        TNOM.setText("");
        TNOM.setBounds(new Rectangle(370, 100, 179, 21));
        jLabel4.setFont(new Font("Dialog", Font.BOLD, 12));
        jLabel4.setToolTipText("");
        jLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel4.setText("Numero:");
        jLabel4.setBounds(new Rectangle(296, 32, 66, 15));
        jLabel5.setFont(new Font("Dialog", Font.BOLD, 12));
        jLabel5.setToolTipText("");
        jLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel5.setText("Assunto:");
        jLabel5.setBounds(new Rectangle(297, 55, 66, 15));
        TASS.setText("");
        TASS.setBounds(new Rectangle(370, 52, 221, 21));
        TCAM.setEditable(false);
        TCAM.setText("");
        TCAM.setBounds(new Rectangle(370, 75, 221, 21));
        jLabel6.setFont(new Font("Dialog", Font.BOLD, 12));
        jLabel6.setToolTipText("");
        jLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel6.setText("Caminho:");
        jLabel6.setBounds(new Rectangle(297, 78, 66, 15));
        jLabel7.setFont(new Font("Dialog", Font.PLAIN, 11));
        jLabel7.setForeground(Color.red);
        jLabel7.setText("");
        jLabel7.setBounds(new Rectangle(311, 106, 282, 19));
        jButton9.setBounds(new Rectangle(314, 267, 277, 25));
        jButton9.setText("Criar Assunto Padrão");
        jButton9.addActionListener(new GerenciadorPastas_jButton9_actionAdapter(this));
        jButton10.setBounds(new Rectangle(314, 296, 277, 25));
        jButton10.setText("Editar Assunto Padrão Existente");
        jButton10.addActionListener(new GerenciadorPastas_jButton10_actionAdapter(this));
        jProgressBar1.setBounds(new Rectangle(317, 439, 154, 23));
        jLabel8.setText("Arquivos:");
        jLabel8.setBounds(new Rectangle(478, 436, 52, 15));
        jLabel9.setText("Assuntos:");
        jLabel9.setBounds(new Rectangle(478, 452, 55, 15));
        jLabel10.setForeground(Color.red);
        jLabel10.setText("");
        jLabel10.setBounds(new Rectangle(530, 436, 60, 15));
        jLabel11.setForeground(Color.red);
        jLabel11.setText("");
        jLabel11.setBounds(new Rectangle(530, 452, 61, 15));
        jLabel12.setText("Tamanho Utilizado:");
        jLabel12.setBounds(new Rectangle(317, 466, 95, 15));
        jLabel13.setText("Plano Contratado:");
        jLabel13.setBounds(new Rectangle(316, 483, 96, 15));
        jLabel14.setForeground(Color.blue);
        jLabel14.setText("");
        jLabel14.setBounds(new Rectangle(408, 466, 60, 15));
        jLabel15.setForeground(Color.blue);
        jLabel15.setText("");
        jLabel15.setBounds(new Rectangle(407, 483, 60, 15));
        jButton11.setBounds(new Rectangle(478, 473, 110, 25));
        jButton11.setText("Atualizar");
        jButton11.addActionListener(new GerenciadorPastas_jButton11_actionAdapter(this));

        painel.add(jTextField1);
        painel.add(jButton4);
        painel.add(jButton3);
        painel.add(jButton5);
        painel.add(scrol1);
        painel.add(jButton2);
        painel.add(jButton7);
        painel.add(jButton6);
        painel.add(jButton1);
        painel.add(jLabel1);
        painel.add(TNUM);
        painel.add(jLabel4);
        painel.add(jLabel5);
        painel.add(TCAM);
        painel.add(TASS);
        painel.add(jLabel6);
        painel.add(jLabel7);
        painel.add(jButton8);
        painel.add(jButton9);
        painel.add(jButton10);
        painel.add(jLabel3);
        painel.add(jLabel8);
        painel.add(jLabel9);
        painel.add(jLabel11);
        painel.add(jLabel10);
        painel.add(jProgressBar1);
        painel.add(jLabel12);
        painel.add(jLabel13);
        painel.add(jLabel14);
        painel.add(jLabel15);
        painel.add(jButton11);
		painel.add(getOUD(), null);
        this.setContentPane(painel);
    }
    /**
     * Sizes, titles, centres and shows the frame. getSize returns a copy, so clamping frameSize to
     * the screen only changes the centring maths, not the real window size. Example: a 625 by 560
     * frame on a 1366 by 768 screen goes to x (1366-625)/2 = 370, y (768-560)/2 = 104.
     */
    private void Central(int X,int Y,String N)
    {
        this.setSize(new Dimension(X,Y));
        this.setTitle(N);
        Dimension screenSize =
                Toolkit.getDefaultToolkit().getScreenSize();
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
     * Copies the name column of AUX into jList1 in row order, so list index i matches AUX[i]. If
     * the first row's column 0 is "::Ultimo Nivel::", the list is disabled, which stops further
     * descent. An empty AUX throws at AUX[0][0].
     */
    void Listar(){
        Vector V=new Vector();
        for(int i=0;i<AUX.length;i++){
            V.add(AUX[i][1]);
        }
        jList1.setListData(V);
        if(AUX[0][0].equals("::Ultimo Nivel::")) {
            jList1.setEnabled(false);
        }else{
            jList1.setEnabled(true);
        }
    }
    /**
     * Fills the status area from four CAB queries. The used total is divided by 1024 with integer
     * division, so 5120 shows as 5 MB and 1023 shows as 0 MB. The plan value becomes the bar's
     * maximum; a larger used value is clamped by the bar's model, so the bar shows full while the
     * label shows the real figure.
     */
    void ListaStatus(){
        jLabel10.setText(String.valueOf(CAB.NumeroTotalArquivos(Empresa)));
        jLabel11.setText(String.valueOf(CAB.NumeroTotalDir(Empresa)));
        int TOT=CAB.PlanoEmpresa(Empresa);
        int ATU=CAB.TamanhoTotalArquivos(Empresa)/1024;
        jProgressBar1.setMaximum(TOT);
        jProgressBar1.setValue(ATU);
        jLabel14.setText(String.valueOf(ATU)+" MB");
        jLabel15.setText(String.valueOf(TOT)+" MB");
    }
    /**
     * Creates a sub-subject named by TASS inside the path in TCAM, after VerificaNome accepts the
     * name and the user confirms. An empty TASS is skipped without a message. The list is reloaded
     * in every case.
     */
    public void jButton1_actionPerformed(ActionEvent e) {
        if(new Ferramentas().VerificaNome(TASS.getText())){
            if(!TASS.getText().equals("")){
                Object[] options = {"Sim","Não"};
                int opc=JOptionPane.showOptionDialog
                        (null,"Será criado SubAssunto de nome "+TASS.getText()+" no Assunto atual. Voce realmente deseja criar o SubAssunto ?",
                                "ATENÇÃO !!!",JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,
                                null,options,options[1]);
                // Index 0 is "Sim". Choosing "Não" or closing the dialog, which returns -1,
                // creates nothing; "Não" is also the default button.
                if(opc==0)
                {
                    // CAB returns a status text, which is shown unchanged in jLabel3.
                    jLabel3.setText(CAB.CadastrarAssunto(Empresa,"null",TASS.getText(),TCAM.getText(),TNUM.getText(),0,"#"));
                }else{
                    jLabel3.setText("O SubAssunto não foi criado");
                }
            }
        }else{
            JOptionPane.showMessageDialog(null,"O Nome do arquivo contem caracteres que não são aceitos !!!");
        }
        AUX=CAB.ListarDir(Empresa,(String)Raiz.lastElement());
        Listar();
    }

    /**
     * Creates a top-level subject from TASS and TNUM, then asks for its type: Genérico (0),
     * Padronizado (1) or Pré Definido (2). Each type checks first that the number is free.
     * Padronizado also builds the company's template subfolders, and Pré Definido also needs the
     * CODE field. Closing the type dialog returns -1, which matches no branch, so nothing is
     * created and no message is shown.
     */
    public void jButton2_actionPerformed(ActionEvent e) {
        if(new Ferramentas().VerificaNome(TASS.getText())){
            if(!TASS.getText().equals("")){
                Object[] options = {"Sim","Não"};
                int opc=JOptionPane.showOptionDialog
                        (null,"Será criado um novo assunto de nome "+TASS.getText()+" com o Numero "+TNUM.getText()+". Voce realmente deseja criar o Assunto ?",
                                "ATENÇÃO !!!",JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,
                                null,options,options[1]);
                // The empty-number check only runs after a "Sim". Answering "Não" with an empty
                // number goes straight to the not-created message.
                if(opc==0 && TNUM.getText().equals("")){
                    JOptionPane.showMessageDialog(null,"O Campo Numero está vazio !!!");
                }else if(opc==0)
                {
                    Object[] options1 = {"Genérico","Padronizado","Pré Definido"};
                    int opc1=JOptionPane.showOptionDialog
                            (null,"Qual tipologia do assunto ?",
                                    "ATENÇÃO !!!",JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,
                                    null,options1,options1[1]);
                    if(opc1==0){
                        // An empty TNUM is refused above. Integer.parseInt throws on a non-numeric
                        // TNUM; the exception leaves the handler before the list refresh at the end.
                        if(CAB.AssuntoNumeroExiste(Empresa,Integer.parseInt(TNUM.getText()))) {
                            JOptionPane.showMessageDialog(null, "O Numero já existe !!!");
                        }else{
                            jLabel3.setText(CAB.CadastrarAssunto(Empresa,TASS.getText(),TASS.getText(),TCAM.getText(),TNUM.getText(),opc1,"#"));
                        }
                    }else if(opc1==1){
                        if(CAB.AssuntoNumeroExiste(Empresa,Integer.parseInt(TNUM.getText()))) {
                            JOptionPane.showMessageDialog(null,"O Numero já existe !!!");
                        }else{
                            String RespC=CAB.CadastrarAssunto(Empresa,TASS.getText(),TASS.getText(),TCAM.getText(),TNUM.getText(),opc1,"#");
                            // Template subfolders are created only when CAB's reply is exactly
                            // this success text; any other reply skips them without a message.
                            if(RespC.equals("Assunto Cadastrado com Exito !!!")){
                                // Passes the subject name as the parent path;
                                // CriarAssuntoPadronizado adds the leading "\\".
                                CriarAssuntoPadronizado(opc1,TNUM.getText(),TASS.getText());
                            }
                            jLabel3.setText(RespC);
                        }
                    }else if(opc1==2){
                        // Pré Definido is the only type that passes TCOD instead of "#" as the
                        // last argument.
                        if (!TCOD.getText().equals("")){
                            if(CAB.AssuntoNumeroExiste(Empresa,Integer.parseInt(TNUM.getText()))) {
                                JOptionPane.showMessageDialog(null,"O Numero já existe !!!");
                            }else{
                                jLabel3.setText(CAB.CadastrarAssunto(Empresa,TASS.getText(),TASS.getText(),TCAM.getText(),TNUM.getText(),opc1,TCOD.getText()));
                            }
                        }else{
                            JOptionPane.showMessageDialog(null,"O Campo CODE está vazio !!!");
                        }
                            
                    }
                    
                }else{
                    jLabel3.setText("O Assunto não foi criado");
                }
            }
        }else{
            JOptionPane.showMessageDialog(null,"O Nome do arquivo contem caracteres que não são aceitos !!!");
        }
        // Reloading after every outcome keeps the list and AUX in step, even when nothing was
        // created.
        AUX=CAB.ListarDir(Empresa,(String)Raiz.lastElement());
        Listar();
    }
    /**
     * Creates the company's template subfolders under the subject "\\"+Cam. Each entry from
     * PadraoDeSubArquivos is split on ':'; column 0 is a code and column 2 is a backslash path
     * whose segments become nested folders. Example: Cam "Vendas" with the path
     * "Docs\Fiscal\Notas" creates Docs under "\\Vendas" with "#", then Fiscal under
     * "\\Vendas\\Docs" and Notas under "\\Vendas\\Docs\\Fiscal", both with the entry's code. A
     * one-segment path is created directly under "\\Vendas" with the code.
     */
    void CriarAssuntoPadronizado(int tipo,String num,String Cam){
        String[] V=CAB.PadraoDeSubArquivos(Empresa);
        String[][] CAM=new String[V.length][];
        Cam="\\"+Cam;
        for(int i=0;i<V.length;i++){
            CAM[i]=V[i].split(":");
        }
        for(int i=0;i<CAM.length;i++){
            // Each entry is handled on its own. An entry with fewer than three ':' fields throws
            // at CAM[i][2], is reported in the catch, and the loop moves on to the next entry.
            try{
                // Backslashes become '*' and are split with the character class "[*]", so the
                // regular expression needs no backslash escape.
                String XX=CAM[i][2].replace('\\','*');
                String[] Pm=XX.split("[*]");
                XX=Pm[0];
                if(Pm.length>1){
                    String PM=Cam;
                    CAB.CadastrarAssunto(Empresa,"null",Pm[0],PM,num,tipo,"#");
                    // Each step adds the segment just created to PM, so segment j+1 always lands
                    // inside segment j.
                    for(int j=0;j<Pm.length-1;j++){
                        PM=PM+"\\"+Pm[j];
                        CAB.CadastrarAssunto(Empresa,"null",Pm[j+1],PM,num,tipo,CAM[i][0]);
                    }
                }else{
                    CAB.CadastrarAssunto(Empresa,"null",Pm[0],Cam,num,tipo,CAM[i][0]);
                }

            }catch(Exception e){
                // "null" is the reply for a company with no standard subfolders: nothing to create.
                if(!V[i].equals("null")){
                e.printStackTrace();
                JOptionPane.showMessageDialog(null,"Erro ao criar pasta padrão: "+V[i]);
                }
            }
        }
    }

    String CriarPastasPadrao(){
        String[] PAD=CAB.PadraoDeSubArquivos(Empresa);
        for(int i=0;i<PAD.length;i++){
            PAD[i].split(":");
            CAB.CadastrarAssunto(Empresa,"null",TASS.getText(),TCAM.getText(),TNUM.getText(),0,"xxx");
        }
        return null;
    }
    /**
     * Disconnects CAB only when desconectar is true; see that field.
     */
    public void this_windowClosing(WindowEvent e) {
    	if(desconectar){
        CAB.Desconectar();
    	}
    }

    public void jButton3_actionPerformed(ActionEvent actionEvent){
        AUX=CAB.ListarDir(Empresa,(String)Raiz.lastElement());
        Listar();
    }

    /**
     * Searches the current folder for the text in the search field. The result replaces AUX, so
     * the renderer, the button checks and deletion all work on the filtered rows until the next
     * reload.
     */
    public void jButton4_actionPerformed(ActionEvent actionEvent){
        AUX=CAB.ProcurarDir(Empresa,(String)Raiz.lastElement(),jTextField1.getText());
        Listar();
    }

    /**
     * A double press opens the selected entry; a single press shows its number. Because the root
     * is "\\", a child of the root becomes "\\"+name, while deeper levels insert a separator. For
     * example, root, then "Vendas", then "Docs" gives "\\Vendas" and then "\\Vendas\\Docs". TCAM
     * is kept equal to the pushed path because VerificarAcessoCadastroAssunto reads TCAM to tell
     * the level.
     */
    public void jList1_mousePressed(MouseEvent mouseEvent){
        if(mouseEvent.getClickCount()==2){
            if(((String) Raiz.lastElement()).equals("\\")){
                // TNUM takes the entered subject's number only when opening an entry from the
                // root; deeper double presses leave it unchanged.
                TNUM.setText(AUX[jList1.getSelectedIndex()][3]);
                TCAM.setText(((String) Raiz.lastElement())+AUX[jList1.getSelectedIndex()][1]);
                Raiz.add(((String) Raiz.lastElement())+AUX[jList1.getSelectedIndex()][1]);
            }else{
                TCAM.setText(((String) Raiz.lastElement())+"\\"+AUX[jList1.getSelectedIndex()][1]);
                Raiz.add(((String) Raiz.lastElement())+"\\"+AUX[jList1.getSelectedIndex()][1]);
            }
            AUX=CAB.ListarDir(Empresa,(String)Raiz.lastElement());
            Listar();
        }else{
            // A row whose column 0 is "null" clears the hint. Any other row shows its number and
            // copies it into TNUM.
            if(!AUX[jList1.getSelectedIndex()][0].equals("null")){
                jLabel7.setText("O item selecionado é um assunto cujo Numero é "+AUX[jList1.getSelectedIndex()][3]);
                TNUM.setText(AUX[jList1.getSelectedIndex()][3]);
            }else{
                jLabel7.setText("");
            }

        }
        // Runs after every press, so the enabled controls follow the new selection and level.
        VerificarAcessoCadastroAssunto();
    }

    /**
     * Pops one level from Raiz, but never the root, then updates TCAM, the controls and the list.
     * At the root the button does nothing.
     */
    public void jButton5_actionPerformed(ActionEvent actionEvent){
        int n=Raiz.size();
        if(n>1){
            Raiz.removeElementAt(n-1);
            TCAM.setText((String)Raiz.lastElement());
            VerificarAcessoCadastroAssunto();
            AUX=CAB.ListarDir(Empresa,(String)Raiz.lastElement());
            Listar();
        }
    }

    /**
     * Enables controls by level and selection. At the root, new subject (jButton2), removal,
     * standard subjects and the number and CODE fields are on, and sub-subject creation is off;
     * buttons 6, 7, 9 and 10 go off only when the selected row has type "1" or "2". Below the
     * root, new subject, those four buttons, standard subjects and the number field are off.
     * Sub-subject creation is on unless a type "1" or "2" row is selected. Removal is on in every
     * case.
     */
    void VerificarAcessoCadastroAssunto(){
        if(TCAM.getText().equals("\\")){//verificar se está no primeiro nivel
            if(!jList1.isSelectionEmpty()){//se tiver algo selecionado entra aqui
                if(AUX[jList1.getSelectedIndex()][4].equals("1") || AUX[jList1.getSelectedIndex()][4].equals("2")){//e se o tipo for 1 ou 2 (pasta padronizada)
                    jButton2.setEnabled(true);
                    jButton1.setEnabled(false);
                    jButton6.setEnabled(false);
                    jButton7.setEnabled(false);
                    jButton9.setEnabled(false);
                    jButton10.setEnabled(false);
                    jButton8.setEnabled(true);
                    AssuntosPDR.setEnabled(true);
                    TNUM.setEnabled(true);
                    TCOD.setEnabled(true);
                }else{
                    jButton2.setEnabled(true);
                    jButton1.setEnabled(false);
                    jButton6.setEnabled(true);
                    jButton7.setEnabled(true);
                    jButton9.setEnabled(true);
                    jButton10.setEnabled(true);
                    jButton8.setEnabled(true);
                    AssuntosPDR.setEnabled(true);
                    TNUM.setEnabled(true);
                    TCOD.setEnabled(true);
                }

            }else{
                jButton2.setEnabled(true);
                jButton1.setEnabled(false);
                jButton6.setEnabled(true);
                jButton7.setEnabled(true);
                jButton9.setEnabled(true);
                jButton10.setEnabled(true);
                jButton8.setEnabled(true);
                AssuntosPDR.setEnabled(true);
                TNUM.setEnabled(true);
                TCOD.setEnabled(true);
            }

        }else{//se estiver em algum sub nivel entra aqui
            if(!jList1.isSelectionEmpty()){//se tiver algo selecionado entra aqui
                if(AUX[jList1.getSelectedIndex()][4].equals("1") || AUX[jList1.getSelectedIndex()][4].equals("2")){//e se o tipo for 1 ou 2 (pasta padronizada)
                    jButton2.setEnabled(false);
                    jButton1.setEnabled(false);
                    jButton6.setEnabled(false);
                    jButton7.setEnabled(false);
                    jButton9.setEnabled(false);
                    jButton10.setEnabled(false);
                    jButton8.setEnabled(true);
                    AssuntosPDR.setEnabled(false);
                    TNUM.setEnabled(false);
                    TCOD.setEnabled(false);
                }else{
                    jButton2.setEnabled(false);
                    jButton1.setEnabled(true);
                    jButton6.setEnabled(false);
                    jButton7.setEnabled(false);
                    jButton9.setEnabled(false);
                    jButton10.setEnabled(false);
                    jButton8.setEnabled(true);
                    AssuntosPDR.setEnabled(false);
                    TNUM.setEnabled(false);
                    TCOD.setEnabled(false);
                }

            }else{
                // Unlike the other three branches, this one leaves TCOD in whatever state it
                // already had.
                jButton2.setEnabled(false);
                jButton1.setEnabled(true);
                jButton6.setEnabled(false);
                jButton7.setEnabled(false);
                jButton9.setEnabled(false);
                jButton10.setEnabled(false);
                jButton8.setEnabled(true);
                AssuntosPDR.setEnabled(false);
                TNUM.setEnabled(false);
            }
        }
    }

    /**
     * Deletes every selected row after confirmation. Each path is the row's parent path, a
     * backslash and its name, passed through CorrecaoBarra; for example, parent "\\Vendas" and
     * name "Docs" give "\\Vendas\\Docs" before that call. A null selected value means nothing is
     * selected, so the request is skipped. CAB's reply is shown in a dialog and the list is
     * reloaded.
     */
    public void jButton8_actionPerformed(ActionEvent actionEvent){
        Ferramentas F=new Ferramentas();
        String CAM=(String)jList1.getSelectedValue();
        Object[] options = {"Sim","Não"};        
        int opc=JOptionPane.showOptionDialog
        (null,"Será Apagado o(s) assunto(s) seleciodado(s). Você realmente deseja apagar ? ",
                "ATENÇÃO !!!",JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,
                null,options,options[1]);
        if((opc==0) && (CAM!=null)){
            int[] N=jList1.getSelectedIndices();
            String[] ARQ=new String[N.length];
            for(int i=0;i<N.length;i++){
                ARQ[i]=F.CorrecaoBarra(AUX[N[i]][2]+"\\"+AUX[N[i]][1]);
            }
            for(int i=0;i<(ARQ.length);i++){
            	// Prints each path sent for deletion to standard output.
            	System.out.println(ARQ[i]);
            }
            JOptionPane.showMessageDialog(null,CAB.DeletarAssunto(Empresa,ARQ));
            AUX=CAB.ListarDir(Empresa,(String)Raiz.lastElement());
            Listar();
        }
    }

    /**
     * Passes the current path, the selected name and the number to a ConstAssunto built with this
     * window's credentials; the number text is passed twice. Listar only redraws the current AUX
     * and does not reload it from CAB.
     */
    public void jButton6_actionPerformed(ActionEvent actionEvent) {
        if((String)jList1.getSelectedValue()!=null){
            ConstAssunto AS=new ConstAssunto(LOGIN,SENHA,Empresa);
            AS.CadastrarAssunto(TCAM.getText(),(String)jList1.getSelectedValue(),TNUM.getText(),0,TNUM.getText());
            Listar();
        }else{
            JOptionPane.showMessageDialog(null,"Selecione o assunto antes de selecionar a pasta !!!");
        }


        System.out.println((String)jList1.getSelectedValue());
    }

    /**
     * Opens EditorTeste with false for the selected entry and number, only when something is
     * selected. jButton10 opens the same window with true.
     */
    public void jButton7_actionPerformed(ActionEvent actionEvent){
        if((String)jList1.getSelectedValue()!=null){
            EditorTeste ET=new EditorTeste(false,(String)jList1.getSelectedValue(),TNUM.getText(),LOGIN,SENHA,Empresa);
        }else{
            JOptionPane.showMessageDialog(null,"Selecione o assunto antes de selecionar a pasta !!!");
        }
    }

    /**
     * Unlike jButton7, this handler makes no selection check, so a null entry is passed when
     * nothing is selected.
     */
    public void jButton10_actionPerformed(ActionEvent actionEvent){
        EditorTeste ET=new EditorTeste(true,(String)jList1.getSelectedValue(),TNUM.getText(),LOGIN,SENHA,Empresa);
    }

    public void jButton9_actionPerformed(ActionEvent actionEvent){
        new EditorTeste().show();
    }

    /**
     * Refreshes the file and subject counters, the usage bar and the plan labels on demand.
     */
    public void jButton11_actionPerformed(ActionEvent actionEvent){
        ListaStatus();
    }

	/**
	 * Creates the checkbox on the first call and returns the same instance afterwards. Its
	 * listener sends every state change straight to CAB, including changes made in code by
	 * VerificarStatusDescricao, so ticking or unticking switches the company's mandatory
	 * description at once.
	 */
	private JCheckBox getOUD() {
		if (OUD == null) {
			OUD = new JCheckBox();
			OUD.setBackground(Color.GRAY);
			OUD.setBounds(new Rectangle(319, 412, 193, 21));
			OUD.setText("Ativar descrição obrigatória");
			OUD.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if(OUD.isSelected()){
						CAB.AtivarObrigacaoDescricao(Empresa);
					}else{
						CAB.DesativarObrigacaoDescricao(Empresa);
					}
				}
			});
		}
		return OUD;
	}
}



/**
 * Each adapter class below holds the frame and forwards one event to the matching handler method;
 * jbInit creates one adapter per control.
 */
class GerenciadorPastas_jButton1_actionAdapter implements java.awt.event.ActionListener {
    GerenciadorPastas adaptee;

    GerenciadorPastas_jButton1_actionAdapter(GerenciadorPastas adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButton1_actionPerformed(e);
    }


}

class GerenciadorPastas_jButton2_actionAdapter implements java.awt.event.ActionListener {
    GerenciadorPastas adaptee;

    GerenciadorPastas_jButton2_actionAdapter(GerenciadorPastas adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButton2_actionPerformed(e);
    }

}

/**
 * Only windowClosing is forwarded; the other window events keep WindowAdapter's empty bodies.
 */
class GerenciadorPastas_this_windowAdapter extends java.awt.event.WindowAdapter {
    GerenciadorPastas adaptee;

    GerenciadorPastas_this_windowAdapter(GerenciadorPastas adaptee) {
        this.adaptee = adaptee;
    }

    public void windowClosing(WindowEvent e) {
        adaptee.this_windowClosing(e);
    }

}

class GerenciadorPastas_jButton3_actionAdapter implements java.awt.event.ActionListener {
    GerenciadorPastas adaptee;

    GerenciadorPastas_jButton3_actionAdapter(GerenciadorPastas adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButton3_actionPerformed(e);
    }
}

class GerenciadorPastas_jButton4_actionAdapter implements java.awt.event.ActionListener {
    GerenciadorPastas adaptee;

    GerenciadorPastas_jButton4_actionAdapter(GerenciadorPastas adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButton4_actionPerformed(e);
    }
}

class GerenciadorPastas_jButton5_actionAdapter implements java.awt.event.ActionListener {
    GerenciadorPastas adaptee;

    GerenciadorPastas_jButton5_actionAdapter(GerenciadorPastas adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButton5_actionPerformed(e);
    }
}

/**
 * Forwards presses rather than clicks, so jList1_mousePressed reads the click count Swing reports
 * for each press, which is 2 on the second press of a double press.
 */
class GerenciadorPastas_jList1_mouseAdapter extends java.awt.event.MouseAdapter {
    GerenciadorPastas adaptee;

    GerenciadorPastas_jList1_mouseAdapter(GerenciadorPastas adaptee) {
        this.adaptee = adaptee;
    }

    public void mousePressed(MouseEvent e) {
        adaptee.jList1_mousePressed(e);
    }
}
class GerenciadorPastas_jButton6_actionAdapter implements java.awt.event.ActionListener {
    GerenciadorPastas adaptee;

    GerenciadorPastas_jButton6_actionAdapter(GerenciadorPastas adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButton6_actionPerformed(e);
    }
}
class GerenciadorPastas_jButton7_actionAdapter implements java.awt.event.ActionListener {
    GerenciadorPastas adaptee;

    GerenciadorPastas_jButton7_actionAdapter(GerenciadorPastas adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButton7_actionPerformed(e);
    }
}
class GerenciadorPastas_jButton8_actionAdapter implements java.awt.event.ActionListener {
    GerenciadorPastas adaptee;

    GerenciadorPastas_jButton8_actionAdapter(GerenciadorPastas adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButton8_actionPerformed(e);
    }
}

class GerenciadorPastas_jButton9_actionAdapter implements java.awt.event.ActionListener {
    GerenciadorPastas adaptee;

    GerenciadorPastas_jButton9_actionAdapter(GerenciadorPastas adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButton9_actionPerformed(e);
    }
}

class GerenciadorPastas_jButton10_actionAdapter implements java.awt.event.ActionListener {
    GerenciadorPastas adaptee;

    GerenciadorPastas_jButton10_actionAdapter(GerenciadorPastas adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButton10_actionPerformed(e);
    }
}
/**
 * Forwards the "Atualizar" button to jButton11_actionPerformed, which calls ListaStatus.
 */
class GerenciadorPastas_jButton11_actionAdapter implements java.awt.event.ActionListener {
    GerenciadorPastas adaptee;

    GerenciadorPastas_jButton11_actionAdapter(GerenciadorPastas adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButton11_actionPerformed(e);
    }
}
