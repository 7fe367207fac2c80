/*
 * Swing window for browsing one company's folders and files through a ConexaoADMBeckup connection,
 * with download, upload, comment, block, unblock, restrict, release and delete actions. Folder
 * rows arrive in AUX and file rows in arq as string arrays. The path stacks Raiz and RaizN grow on
 * double-click and shrink on the back button, and each listing call reads the folder at the top of
 * Raiz. Listar fills the folder list and then loads the files; ListaARQ sorts arq by the column in
 * Ordem and rebuilds the table in arq's order, so selected table rows index arq directly. Buttons
 * and popup entries depend on the boolean row InfoDados.R[IR]. The block, unblock, restrict,
 * release and delete actions pass the selected rows' id, path and name to CAB and then reload the
 * file list.
 */
package cyberel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

public class GerArq extends javax.swing.JFrame {

    String[][] DIR;
    JPanel painel = new JPanel();
    /**
     * File rows of the current folder or of the last file search, one String[] per file. Columns
     * read here: 0 numeric id, 1 stored path, 2 name, 3 and 4 dates as longs formatted by F.Data,
     * 5 size in bytes, 6 who inserted it, 7 information, 8 revision, 9 and 12 the Sts and Msn
     * table columns, 10 block mark, 11 description. The text "null" means absent.
     */
    String[][] arq;
    /**
     * Parallel path stacks: Raiz joins the shown folder names (AUX column 1) and RaizN joins AUX
     * column 0. Both are seeded with "\\" and are always pushed and popped together, so their
     * sizes stay equal and lastElement is the current folder.
     */
    Vector Raiz = new Vector(), RaizN = new Vector();
    /**
     * Folder rows for the left list: column 1 is the shown name, column 0 feeds RaizN and column 4
     * is the TIPOLOGIA. A first row whose column 0 is "::Ultimo Nivel::" marks a folder that has
     * no subfolders.
     */
    String[][] AUX;
    /**
     * Empresa comes from InfoDados.DU[IR][3]. TIPOLOGIA is the column-4 value of the last folder
     * entered by double-click; it starts empty and gates uploads in jList1_mousePressed.
     */
    String Empresa, LOGIN, SENHA, TIPOLOGIA;
    ConexaoADMBeckup CAB;
    /**
     * Column of arq that Ordenar sorts on. 2 sorts by name ascending; 3 date, 4 insertion date and
     * 5 size sort largest first. Any other value leaves arq in the order CAB returned. The default
     * 2 matches the combo entry "Arquivo".
     */
    int Ordem = 2;
    /**
     * Name shown in jLabel4 and passed to upload and to each CAB file action. It starts as
     * Empresa, and Listar replaces it when F.RetornaUltimoString of the top of RaizN is not
     * "null".
     */
    String Local = new String();
    Ferramentas F = new Ferramentas();
    JPanel J;
    /**
     * pop is the right-click menu of the file table and popDIR that of the folder list. Both are
     * built by MenuIndice, which runs after jbInit has already wired the listeners that show them.
     */
    JPopupMenu pop,popDIR;
    JMenuItem menuDownload = new JMenuItem("Baixar Selecionado(s)"),
            menuAbrir = new JMenuItem("Abrir Selecionado"),
            menuComentario = new JMenuItem("Inserir Comentário"),
            menuUpload = new JMenuItem("Enviar outro arquivo"),
            menuBloq = new JMenuItem("Bloquear Selecionado(s)"),
            menuDesb = new JMenuItem("Desbloquear Selecionado(s)"),
            menuApagar = new JMenuItem("Apagar Selecionado(s)"),
            menuDeta = new JMenuItem("Detalhe do Arquivo"),
            menuHist = new JMenuItem("Histórico do Arquivos"),
            menuRestr =new JMenuItem("Restringir Arquivo(s)"),
            menuLiber =new JMenuItem("Liberar Arquivo(s)");
    JMenu menuOrdenar = new JMenu("Ordenar por");
    JMenuItem menuNome = new JMenuItem("Nome"),
            menuTama = new JMenuItem("Tamanho"),
            menuData = new JMenuItem("Data"),
            menuDataI = new JMenuItem("Data de Envio");
    JMenu menuOrdenarDIR = new JMenu("Ordenar por");
    JMenuItem menuNomeCreDIR = new JMenuItem("Ordem Crescente"),
            menuNomeDecDIR = new JMenuItem("Ordem Decrescente"),
            menuNomeOriDIR = new JMenuItem("Ordem Original");
    
    /**
     * Values for ordemDIR. DIR_ORDEM_DATA_CRIACAO makes OrdenarDir reverse the rows from the order
     * CAB returned them in.
     */
    int DIR_ORDEM_CRESCENTE = 0, DIR_ORDEM_DECRESCENTE = 1,DIR_ORDEM_DATA_CRIACAO = 2;
    
    /**
     * Starts as DIR_ORDEM_DATA_CRIACAO, so folders first appear in the reverse of the received
     * order.
     */
    int ordemDIR = DIR_ORDEM_DATA_CRIACAO;
    

    /**
     * Row index into InfoDados.R and InfoDados.DU for this user, set from the login in
     * inicializar. The no-arg constructor keeps 0.
     */
    int IR = 0;
    
    /**
     * When true, closing the window calls CAB.Desconectar. inicializar sets it to false, so a
     * window built with a connection leaves that connection open when it closes.
     */
    boolean desconectar = true;

    ImageIcon II;
   
    /**
     * Builds both popup menus from the user's permission row. Index 1 adds download, 2 upload, 3
     * block and unblock, 4 delete, and 10 restrict and release. Comment, detail, history and the
     * sort submenu are always added. Each item gets its own GerArq_pop_actionAdapter, and every
     * one of them routes to pop_actionPerformed. jbInit uses the same indexes to enable the
     * toolbar buttons, so a popup entry and its button are gated alike.
     */
    public void MenuIndice() {

        pop = new JPopupMenu();
        popDIR = new JPopupMenu();
        if (InfoDados.R[IR][1]) {
            pop.add(menuDownload);
        }
        pop.add(menuComentario);
        if (InfoDados.R[IR][2]) {
            pop.add(menuUpload);
        }
        if (InfoDados.R[IR][3]) {
            pop.add(menuBloq);
        }
        if (InfoDados.R[IR][3]) {
            pop.add(menuDesb);
        }
        if (InfoDados.R[IR][4]) {
            pop.add(menuApagar);
        }
        if (InfoDados.R[IR][10]) {
            pop.add(menuRestr);
        }
        if (InfoDados.R[IR][10]) {
            pop.add(menuLiber);
        }
        pop.add(menuDeta);
        pop.add(menuHist);
        menuOrdenar.add(menuNome);
        menuOrdenar.add(menuTama);
        menuOrdenar.add(menuData);
        menuOrdenar.add(menuDataI);
        pop.add(menuOrdenar);
        menuOrdenarDIR.add(menuNomeCreDIR);
        menuOrdenarDIR.add(menuNomeDecDIR);
        menuOrdenarDIR.add(menuNomeOriDIR);
        popDIR.add(menuOrdenarDIR);
        menuAbrir.addActionListener(new GerArq_pop_actionAdapter(this));
        menuDownload.addActionListener(new GerArq_pop_actionAdapter(this));
        menuComentario.addActionListener(new GerArq_pop_actionAdapter(this));
        menuUpload.addActionListener(new GerArq_pop_actionAdapter(this));
        menuBloq.addActionListener(new GerArq_pop_actionAdapter(this));
        menuDesb.addActionListener(new GerArq_pop_actionAdapter(this));
        menuApagar.addActionListener(new GerArq_pop_actionAdapter(this));
        menuDeta.addActionListener(new GerArq_pop_actionAdapter(this));
        menuHist.addActionListener(new GerArq_pop_actionAdapter(this));
        menuNome.addActionListener(new GerArq_pop_actionAdapter(this));
        menuTama.addActionListener(new GerArq_pop_actionAdapter(this));
        menuData.addActionListener(new GerArq_pop_actionAdapter(this));
        menuDataI.addActionListener(new GerArq_pop_actionAdapter(this));
        menuNomeCreDIR.addActionListener(new GerArq_pop_actionAdapter(this));
        menuNomeDecDIR.addActionListener(new GerArq_pop_actionAdapter(this));
        menuNomeOriDIR.addActionListener(new GerArq_pop_actionAdapter(this));
        menuRestr.addActionListener(new GerArq_pop_actionAdapter(this));
        menuLiber.addActionListener(new GerArq_pop_actionAdapter(this));
    }

    /**
     * Dispatches on the item that fired. The four file sort items set Ordem and select the
     * matching combo entry (1 Arquivo for 2, 2 Tamanho for 5, 3 Data for 3, 4 Data de Envio for
     * 4), then re-sort the arq already loaded without a new query. Changing the combo selection
     * also fires jComboBox1_itemStateChanged, which maps the entry to the same Ordem.
     */
    public void pop_actionPerformed(ActionEvent evento) {
        if (evento.getSource() == menuDownload) {
            menuDownload();
        }
        if (evento.getSource() == menuComentario) {
            ComentáriosArquivos();
        }
        if (evento.getSource() == menuAbrir) {
            menuAbrir();
        }
        if (evento.getSource() == menuUpload) {
            // Uploads go to the company in InfoDados.DU[IR][3], with the current Raiz, RaizN and
            // Local, so they target the folder at the top of the stacks.
            new upload(InfoDados.DU[IR][3], LOGIN, SENHA, Raiz, RaizN, Local, CAB);
        }
        if (evento.getSource() == menuBloq) {
            menuBloq();
        }
        if (evento.getSource() == menuDesb) {
            menuDesb();
        }
        if (evento.getSource() == menuApagar) {
            menuApagar();
        }
        if (evento.getSource() == menuDeta) {
            DetalheArquivo();
        }
        if (evento.getSource() == menuHist) {
            HistArquivo();
        }
        if (evento.getSource() == menuNome) {
            Ordem = 2;
            jComboBox1.setSelectedIndex(1);
            ListaARQ();
        }
        if (evento.getSource() == menuTama) {
            Ordem = 5;
            jComboBox1.setSelectedIndex(2);
            ListaARQ();
        }
        if (evento.getSource() == menuData) {
            Ordem = 3;
            jComboBox1.setSelectedIndex(3);
            ListaARQ();
        }
        if (evento.getSource() == menuDataI) {
            Ordem = 4;
            jComboBox1.setSelectedIndex(4);
            ListaARQ();
        }
        // The two name sorts reorder the AUX already in memory, so they also apply to a folder
        // search result that is on screen.
        if(evento.getSource()==menuNomeDecDIR){
            ordemDIR = DIR_ORDEM_DECRESCENTE;
            OrdenarDir();
            Listar();
        
        }
        if(evento.getSource()==menuNomeCreDIR){
            ordemDIR = DIR_ORDEM_CRESCENTE;
            OrdenarDir();
            Listar();
        
        }
        if(evento.getSource()==menuNomeOriDIR){
            ordemDIR = DIR_ORDEM_DATA_CRIACAO;
            // AUX is reloaded first because OrdenarDir only reverses whatever AUX holds; reversing
            // a name-sorted array would not give back the received order.
            AUX = CAB.ListarDir(Empresa, (String) Raiz.lastElement());
            OrdenarDir();
            Listar();        
        }
        if(evento.getSource()==menuLiber){
            menuLiberar();
        }
        if(evento.getSource()==menuRestr){
            menuRestringir();
        }
    }

    /**
     * Redraws the left pane from AUX, then reloads the file table for the current folder and
     * updates the path and title labels. Any exception is swallowed and skips the remaining steps.
     * This includes the one thrown when AUX is empty and AUX[0] is read.
     */
    void Listar() {
        try {
            Vector V = new Vector();
            for (int i = 0; i < AUX.length; i++) {
                V.add(AUX[i][1]);
            }
            jList1.setListData(V);
            // The marker row swaps the list for the "Arquivos ao lado" label. The marker has still
            // been placed in the list data above.
            if (AUX[0][0].equals("::Ultimo Nivel::")) {
                jList1.setEnabled(false);
                scrol1.setVisible(false);
                jLabel6.setVisible(true);
            } else {
                jList1.setEnabled(true);
                scrol1.setVisible(true);
                jLabel6.setVisible(false);
            }

            // The back button is off only at the root, which matches the n > 1 check in
            // jButton7_actionPerformed.
            if (((String) Raiz.lastElement()).equals("\\")) {
                jButton7.setEnabled(false);
            } else {
                jButton7.setEnabled(true);
            }

            // Files load after the folder list, so each folder change, refresh or folder search
            // also re-queries the files of the current Raiz path.
            ListaArquivos();

            scrol1.setBackground(Color.WHITE);
            scrol2.setBackground(Color.WHITE);
            scrol4.setBackground(Color.WHITE);           
            jList1.setBackground(Color.WHITE);
            jList2.setBackground(Color.WHITE);
            jList3.setBackground(Color.WHITE);
            scrol1.setOpaque(false);
            scrol2.setOpaque(false);
            scrol4.setOpaque(false);
            jList1.setOpaque(true);
            jList2.setOpaque(true);
            jList3.setOpaque(true);

            // Long paths keep their last 42 characters behind "..". A 50-character path shows
            // characters 9 to 50, so 44 characters are shown in all.
            String R = (String) Raiz.lastElement();
            if (R.length() > 42) {
                R = R.substring(R.length() - 42, R.length());
                R = ".." + R;
            }
            jLabel3.setText(R);
           
            // Below the root, the title comes from the top of RaizN through F.RetornaUltimoString.
            // A result of "null" keeps the previous Local; any other result becomes the new Local.
            // At the root the company name is shown and Local is left as it is.
            if(Raiz.size()>1){
                System.out.println(F.RetornaUltimoString((String)RaizN.lastElement()));
                if(F.RetornaUltimoString((String)RaizN.lastElement()).equals("null")){
                     jLabel4.setText(F.RetornaUltimoString(this.Local));
                    }else{
                    this.Local = F.RetornaUltimoString((String)RaizN.lastElement());
                    jLabel4.setText(this.Local);                
                }
            }else{
                jLabel4.setText(this.Empresa);
            }
        } catch (Exception e) {           
        }    
    }

    /**
     * Set on the first failure in inicializar. It makes the retry skip jbInit and keeps a second
     * failure from retrying again.
     */
    boolean reiniciado = false;

    /**
     * The order of steps matters. IR must be resolved before jbInit, because jbInit enables
     * buttons from InfoDados.R[IR]. Raiz and RaizN must be seeded with the root "\\" before the
     * first ListarDir. On the first exception the connection is reopened and the method runs once
     * more from the root, without building the window again, and Erro then reloads the current
     * folder.
     */
    void inicializar(String LOGIN, String SENHA, ConexaoADMBeckup CAB){
        try {           
            
            desconectar = false;
            IR = F.IRestricoes(LOGIN);
            TIPOLOGIA = new String();
            if (!reiniciado) jbInit();
            this.CAB = CAB;
            this.Empresa = InfoDados.DU[IR][3];
            this.LOGIN = LOGIN;
            this.SENHA = SENHA;
            Raiz.add("\\");
            RaizN.add("\\");
            // Local starts at the company name until Listar derives one from RaizN.
            Local = Empresa;
            AUX = CAB.ListarDir(Empresa, (String) Raiz.lastElement());
            OrdenarDir();
            Listar();
            try{
             // Tries a local image named after the login with ".jpg". On any exception, the icon
             // is built from what CAB.ReceberFotoBanco returns for the company.
             jLabel5.setIcon(new RedimencionarImagem().ArquivoImagem(LOGIN + ".jpg"));
            }catch(Exception e){
                jLabel5.setIcon(new ImageIcon(CAB.ReceberFotoBanco(InfoDados.DU[IR][3])));
            }
            // The menus are built last, so after a failed first attempt they are built by the
            // retry's nested call instead.
            MenuIndice();
            // Registers this frame under the user's restriction index in InfoDados.VGerArq.
            InfoDados.VGerArq[IR].add(this);
        } catch (Exception erro) {
            if (!reiniciado) {
                reiniciado = true;
                CAB.Conectar(LOGIN, SENHA);
                // Both stacks are cleared because the nested call pushes the root again; otherwise
                // "\\" would sit on them twice.
                Raiz.clear();
                RaizN.clear();
                inicializar(LOGIN, SENHA, CAB);
                Erro();
            }
            erro.printStackTrace();
        }
    }
    
    /**
     * Everything happens in inicializar, including building and showing the window.
     */
    public GerArq(String LOGIN, String SENHA, ConexaoADMBeckup CAB) {
         inicializar(LOGIN,SENHA,CAB);
    }
    
    /**
     * Builds the window and menus without a connection. IR stays 0, so permissions come from
     * InfoDados.R[0], and no folder data is loaded.
     */
    public GerArq() {
        jbInit();
        MenuIndice();
    }

    /**
     * Called from the window listener. It disconnects only while desconectar is still true, then
     * disposes the frame.
     */
    void Fechar() {
        if(desconectar){
        CAB.Desconectar();
        }
        dispose();
    }

    /**
     * Lays out each component by absolute bounds on a null-layout panel. Each toolbar button is
     * enabled only if its permission in InfoDados.R[IR] is true. Central runs first and already
     * makes the frame visible, so the components show up once setContentPane installs painel near
     * the end.
     */
    private void jbInit() {
        
        this.Central(960, 725, "Navegador de Arquivos");
        painel = new JPanel();
        this.jList1.setBounds(new java.awt.Rectangle(26, 70, 303, 576));
        // Two listeners share jList1. The adapter forwards presses to jList1_mousePressed for
        // double-click navigation, and the anonymous one opens popDIR on a right-button release.
        this.jList1.addMouseListener(new GerArq_jList1_mouseAdapter(this));

        this.jList1.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseReleased(MouseEvent e) {
                if (e.getButton() == MouseEvent.BUTTON3) {
                    // popDIR is read when the event fires, so this works as long as MenuIndice has
                    // run before the first right-click.
                    popDIR.show(e.getComponent(), e.getX(), e.getY());
                }
            }
        });

        scrol1 = new JScrollPane(jList1);
        scrol2 = new JScrollPane(jList2);       
        scrol1.setBounds(26, 70, 303, 425);
        scrol2.setBounds(336, 70, 731, 425);        
        scrol2.setBorder(BorderFactory.createEtchedBorder());
        this.jTextArea1.setEnabled(true);
        // The area only displays the selected file's description (arq column 11), so it is not
        // editable.
        this.jTextArea1.setEditable(false);
        this.jTextArea1.setText("");
        this.jTextArea1.setBounds(new java.awt.Rectangle(336, 523, 603, 128));
        scrol4 = new JScrollPane(jTextArea1);
        scrol4.setBounds(new java.awt.Rectangle(336, 523, 731, 128));
        jList1.setBorder(null);
        jList2.setBorder(null);
        jList3.setBorder(null);
        scrol1.setBorder(null);
        scrol2.setBorder(null);
        scrol1.setBackground(Color.white);
        scrol2.setBackground(Color.white);        
        // jList3 shows one file-type icon per table row, and jList1 shows folder icons that change
        // with selection.
        jList3.setCellRenderer(new ImagensArq());
        jList1.setCellRenderer(new ImagensDir());

        painel.setBackground(Color.WHITE);
        this.setForeground(Color.lightGray);
        setResizable(false);

        // Closing goes through Fechar, which decides whether the connection is closed.
        this.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                System.out.println("windowClosing()-------");
                Fechar();
            }
        });

        // With a null layout, each component needs the setBounds calls below; without them it
        // would have zero size and not appear.
        painel.setLayout(null);
        this.jList3.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 14));
        jButton2.setBackground(Color.white);        
        jButton2.setBounds(new java.awt.Rectangle(335, 34, 79, 35));
        jButton2.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 12));
        jButton2.setForeground(Color.blue);
        jButton2.setBorder(null);
        jButton2.setDebugGraphicsOptions(-1);
        jButton2.setContentAreaFilled(false);
        jButton2.setHorizontalAlignment(SwingConstants.LEFT);
        jButton2.setText("Baixar");        
        jButton2.setToolTipText("Baixar Arquivos Selecionados");
        jButton2.addActionListener(new GerArq_jButton2_actionAdapter(this));

        BComentario.setBackground(Color.white);        
        BComentario.setBounds(new java.awt.Rectangle(420, 34, 91, 35));
        BComentario.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 12));
        BComentario.setForeground(Color.blue);
        BComentario.setBorder(null);
        BComentario.setDebugGraphicsOptions(-1);
        BComentario.setContentAreaFilled(false);
        BComentario.setHorizontalAlignment(SwingConstants.LEFT);        
        BComentario.setToolTipText("Inserir Comentário no arquivo Selecionados");
        BComentario.setText("Comentar");

        jButton3.setBackground(Color.white);        
        jButton3.setBounds(new java.awt.Rectangle(544, 34, 85, 35));
        jButton3.setBorder(null);
        jButton3.setContentAreaFilled(false);
        jButton3.setHorizontalAlignment(SwingConstants.LEFT);
        jButton3.setText("Inserir");
        jButton3.addActionListener(new GerArq_jButton3_actionAdapter(this));
        this.jButton3.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 12));
        jButton3.setForeground(Color.blue);
        jButton3.setToolTipText("Enviar arquivo para o sistema"); 

        jButton4.setBackground(Color.white);        
        jButton4.setBounds(new java.awt.Rectangle(633, 34, 96, 35));
        jButton4.setBorder(null);
        jButton4.setContentAreaFilled(false);
        jButton4.setHorizontalAlignment(SwingConstants.LEFT);        
        jButton4.setText("Bloquear");
        jButton4.addActionListener(new GerArq_jButton4_actionAdapter(this));
        this.jButton4.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 12));
        jButton4.setForeground(Color.blue);
        jButton4.setToolTipText("Bloquear Arquivo"); 
        
        this.jButton10.setBackground(Color.white);        
        jButton10.setBounds(new java.awt.Rectangle(903, 494, 77, 21));
        jButton10.setBorder(null);
        jButton10.setContentAreaFilled(false);
        jButton10.setHorizontalAlignment(SwingConstants.LEFT);        
        jButton10.setText("Liberar");
        jButton10.addActionListener(new GerArq_jButton10_actionAdapter(this));
        jButton10.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 12));
        jButton10.setForeground(Color.blue);
        jButton10.setToolTipText("Liberar Arquivo"); 

        this.jButton11.setBackground(Color.white);        
        jButton11.setBounds(new java.awt.Rectangle(990, 494, 77, 21));
        jButton11.setBorder(null);
        jButton11.setContentAreaFilled(false);
        jButton11.setHorizontalAlignment(SwingConstants.LEFT);        
        jButton11.setText("Restringir");
        jButton11.addActionListener(new GerArq_jButton11_actionAdapter(this));
        jButton11.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 12));
        jButton11.setForeground(Color.blue);
        jButton11.setToolTipText("Restringir Arquivo"); 
        
        jButton5.setBackground(Color.white);        
        jButton5.setBounds(new java.awt.Rectangle(734, 34, 111, 35));
        jButton5.setBorder(null);
        jButton5.setContentAreaFilled(false);
        jButton5.setHorizontalAlignment(SwingConstants.LEFT);        
        jButton5.setText("Desbloquear");
        jButton5.addActionListener(new GerArq_jButton5_actionAdapter(this));
        jButton5.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 12));
        jButton5.setForeground(Color.blue);
        jButton5.setToolTipText("Desbloquear Arquivo");

        jButton6.setBackground(Color.white);        
        jButton6.setBounds(new java.awt.Rectangle(853, 34, 80, 35));
        jButton6.setBorder(null);
        jButton6.setContentAreaFilled(false);
        jButton6.setHorizontalAlignment(SwingConstants.LEFT);        
        jButton6.setText("Apagar");
        jButton6.addActionListener(new GerArq_jButton6_actionAdapter(this));
        this.jButton6.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 12));
        jButton6.setForeground(Color.blue);
        jButton6.setToolTipText("Apagar Arquivo"); 
  
        jButton7.setBackground(Color.white);        
        jButton7.setBounds(new java.awt.Rectangle(26, 34, 35, 35));
        jButton7.setBorder(null);
        jButton7.setContentAreaFilled(false);
        jButton7.setHorizontalAlignment(SwingConstants.LEFT);        
        jButton7.setText("");
        jButton7.addActionListener(new GerArq_jButton7_actionAdapter(this));
        this.jButton7.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 12));
        jButton7.setForeground(Color.blue);
        jButton7.setToolTipText("Voltar ao assunto anterior"); 

        jButton8.setBackground(Color.white);
        jButton8.setBounds(new java.awt.Rectangle(259, 34, 36, 35));
        jButton8.setBorder(null);
        jButton8.setOpaque(false);
        jButton8.setToolTipText("Procurar Assunto, Arquivo ou Descrição");
        
        jButton9.setBackground(Color.white);
        jButton9.setBounds(new java.awt.Rectangle(295, 34, 36, 35));
        jButton9.setBorder(null);
        jButton9.setOpaque(false);
        jButton9.setContentAreaFilled(false);
        jButton9.setToolTipText("Atualizar visualização dos dados");
       
        jButton8.setBorder(null);
        jButton8.setBorderPainted(false);
        jButton8.setContentAreaFilled(false);
        jButton8.setFocusPainted(false);
        jButton8.setHorizontalAlignment(SwingConstants.LEFT);
        jButton8.setText("");
        jButton8.addActionListener(new GerArq_jButton8_actionAdapter(this));
        this.jButton8.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 12));
        jButton8.setForeground(Color.blue);

        jButton1.setBackground(Color.white);        
        jButton1.setBorder(null);        
        jButton1.setOpaque(false);
        jButton1.setContentAreaFilled(false);
        jButton1.setBounds(new java.awt.Rectangle(931, 34, 36, 35));
        jButton1.setText("");
        // Shown only while the selected row has information in arq column 7; see
        // tabela_mousePressed.
        jButton1.setVisible(false);
        
        // getResource with a bare name looks next to this class, in the cyberel package.
        this.jButton2.setIcon(new ImageIcon(getClass().getResource("down.png")));
        jButton3.setIcon(new ImageIcon(getClass().getResource("up.png")));
        jButton4.setIcon(new ImageIcon(getClass().getResource("desbloq.png")));
        jButton5.setIcon(new ImageIcon(getClass().getResource("bloq.png")));
        jButton6.setIcon(new ImageIcon(getClass().getResource("apagar.png")));
        jButton7.setIcon(new ImageIcon(getClass().getResource("voltar.png")));
        jButton8.setIcon(new ImageIcon(getClass().getResource("procurar.png")));
        jButton9.setIcon(new ImageIcon(getClass().getResource("atualizar.png")));
        jButton1.setIcon(new ImageIcon(getClass().getResource("comentario.png")));
        jButton10.setIcon(new ImageIcon(getClass().getResource("okarq.png")));
        jButton11.setIcon(new ImageIcon(getClass().getResource("naolib.png")));
        BComentario.setIcon(new ImageIcon(getClass().getResource("email.png")));
        jButton9.addActionListener(new GerArq_jButton9_actionAdapter(this));
                
        this.jTextField1.setText("");
        this.jTextField1.setBounds(new java.awt.Rectangle(115, 40, 140, 21));

        this.jLabel1.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 12));
        this.jLabel1.setForeground(Color.blue);
        this.jLabel1.setText("Buscar");
        this.jLabel1.setBounds(new java.awt.Rectangle(74, 44, 39, 15));

        this.jList2.setFont(new java.awt.Font("Times New Roman", 3, 20));
        // Placeholder that GerarTabela shows when a folder has no files.
        String[] INI = {"Sem Arquivos"};
        this.jList2.setListData(INI);
        this.jList2.setBorder(null);
        jLabel2.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 12));
        jLabel2.setForeground(Color.red);
        jLabel2.setBounds(new java.awt.Rectangle(868, 657, 71, 21));

        scrol4.setBorder(BorderFactory.createEtchedBorder());
        this.jLabel3.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 14));
        this.jLabel3.setForeground(Color.orange);
        this.jLabel3.setHorizontalTextPosition(SwingConstants.LEADING);
        this.jLabel3.setBounds(new java.awt.Rectangle(23, 6, 307, 26));

        this.jLabel4.setFont(new java.awt.Font("Times New Roman", Font.BOLD, 16));
        this.jLabel4.setForeground(Color.red);
        this.jLabel4.setHorizontalAlignment(SwingConstants.CENTER);
        this.jLabel4.setText("ASSUNTO");
        this.jLabel4.setBounds(new java.awt.Rectangle(333, 8, 734, 23));

        this.jLabel5.setForeground(Color.WHITE);
        this.jLabel5.setText("jLabel5");
        this.jLabel5.setBounds(new java.awt.Rectangle(27, 547, 302, 77));
        jComboBox1.setBounds(new java.awt.Rectangle(976, 41, 91, 21));
        // Index 0 is a heading; indexes 1 to 4 are the ones pop_actionPerformed selects.
        jComboBox1.addItem("Ordenar Por");
        jComboBox1.addItem("Arquivo");
        jComboBox1.addItem("Tamanho");
        jComboBox1.addItem("Data");
        jComboBox1.addItem("Data de Envio");
        // The listener is added after the items, so filling the box fires no event, and ListaARQ
        // doesn't run while arq is still null.
        jComboBox1.addItemListener(new GerArq_jComboBox1_itemAdapter(this));
        
        this.jLabel6.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 20));
        this.jLabel6.setForeground(Color.green);
        this.jLabel6.setText("Arquivos ao lado");
        this.jLabel6.setBounds(new java.awt.Rectangle(39, 282, 159, 23));
        this.jLabel6.setVisible(false);
        
        this.jButton1.addActionListener(new GerArq_jButton1_actionAdapter(this));
        
        this.jLabel7.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 14));
        this.jLabel7.setText("Descrição");
        this.jLabel7.setBounds(new java.awt.Rectangle(337, 501, 157, 18));
             
        painel.add(scrol2);
        painel.add(scrol1);
        painel.add(jButton2);
        // Each button starts disabled and is enabled only by its permission: 1 download, 10
        // release and restrict, 4 delete, 3 block and unblock, 2 upload. jList1_mousePressed later
        // re-decides the upload button per folder.
        this.jButton2.setEnabled(false);
        if(InfoDados.R[IR][1]){
            this.jButton2.setEnabled(true);
        }
        painel.add(jButton7);
        painel.add(jTextField1);
        painel.add(jLabel1);
        painel.add(jButton8);
        painel.add(jButton9);
        painel.add(jButton10);
        this.jButton10.setEnabled(false);
        if(InfoDados.R[IR][10]){
            this.jButton10.setEnabled(true);
        }
        painel.add(jButton11);
        this.jButton11.setEnabled(false);
        if(InfoDados.R[IR][10]){
            this.jButton11.setEnabled(true);
        }
        painel.add(scrol4);
        painel.add(jLabel2);
        painel.add(jLabel3);
        painel.add(jLabel4);
        painel.add(jLabel5);
        painel.add(jButton6);
        this.jButton6.setEnabled(false);
        if(InfoDados.R[IR][4]){
            this.jButton6.setEnabled(true);
        }
        painel.add(jButton4);
        this.jButton4.setEnabled(false);
        if(InfoDados.R[IR][3]){
            this.jButton4.setEnabled(true);
        }
        painel.add(jButton3);
        this.jButton3.setEnabled(false);
        if(InfoDados.R[IR][2]){
            this.jButton3.setEnabled(true);
        }
        painel.add(jButton5);
        this.jButton5.setEnabled(false);
        if(InfoDados.R[IR][3]){
            this.jButton5.setEnabled(true);
        }
        painel.add(jComboBox1);
        painel.add(jLabel6);
        painel.add(jButton1);
       painel.add(jLabel7);
       
       setContentPane(painel);
       // BComentario has no permission check and calls ComentáriosArquivos directly, like the
       // comment popup item that is always present.
       BComentario.addActionListener(new ActionListener() {
       
            public void actionPerformed(ActionEvent e) {
                ComentáriosArquivos();
            }
       });
       painel.add(BComentario);
    }

    

    /**
     * Collects the path, name and numeric id of each selected row and asks CAB for the history
     * file names. It makes sure the directory named by the first returned entry exists, then opens
     * the history editor with all of it. Table rows index arq directly because GerarTabela builds
     * the table from arq in the same order and sets no row sorter.
     */
    void ComentáriosArquivos() {

        int[] N = tabela.getSelectedRows();
        int[] NA = new int[N.length];
        String[] ARQ = new String[N.length];
        String[] CAM = new String[N.length];

        long Tamanho = 0;
        for (int i = 0; i < N.length; i++) {
            CAM[i] = arq[N[i]][1];
            ARQ[i] = (String) tabela.getValueAt(N[i], 0);
            NA[i] = Integer.parseInt(arq[N[i]][0]);
            Tamanho = 0;
        }
        String[] ARQzip = CAB.NomeHistoricoArquivoHTML(Empresa, ARQ, TIPOLOGIA);
        File HIST = new File(ARQzip[0]);
        if(!HIST.exists()){
            // mkdir creates only the last element of the path; its parent has to exist already.
            HIST.mkdir();
        }
        new EditorDeTextoHistorico(LOGIN,SENHA,Empresa, CAM, ARQzip, Tamanho, NA,CAB,IR, TIPOLOGIA,ARQ,this.Local);
    }

    /**
     * Sorts arq in place by column Ordem with a double loop over all pairs that swaps whole rows,
     * so each file's fields move together. Swapping when row i is less than row j gives ascending
     * order; swapping when it is greater gives descending. Trace for sizes 10, 30, 20: at i=1 the
     * swap with row 0 gives 30, 10, 20; at i=2 the swap with row 1 gives 30, 20, 10.
     */
    void Ordenar() {
        // Names compare with String.compareTo, so the order follows character codes and is
        // case-sensitive: "Zeta" comes before "alfa".
        if (Ordem == 2) {
            for (int i = 0; i < arq.length; i++) {
                for (int j = 0; j < arq.length; j++) {
                    if (arq[i][Ordem].compareTo(arq[j][Ordem]) < 0) {
                        for (int k = 0; k < arq[i].length; k++) {
                            String aux = arq[j][k];
                            arq[j][k] = arq[i][k];
                            arq[i][k] = aux;
                        }
                    }
                }
            }
        }
        // Size, date and insertion date are parsed as long and come out largest first. A value
        // that is not a number throws NumberFormatException to the caller.
        if (Ordem == 5) {
            for (int i = 0; i < arq.length; i++) {
                for (int j = 0; j < arq.length; j++) {
                    if (Long.parseLong(arq[i][Ordem]) > Long.parseLong(arq[j][Ordem])) {
                        for (int k = 0; k < arq[i].length; k++) {
                            String aux = arq[j][k];
                            arq[j][k] = arq[i][k];
                            arq[i][k] = aux;
                        }
                    }
                }
            }
        }
        if (Ordem == 3) {
            for (int i = 0; i < arq.length; i++) {
                for (int j = 0; j < arq.length; j++) {
                    if (Long.parseLong(arq[i][Ordem]) > Long.parseLong(arq[j][Ordem])) {
                        for (int k = 0; k < arq[i].length; k++) {
                            String aux = arq[j][k];
                            arq[j][k] = arq[i][k];
                            arq[i][k] = aux;
                        }
                    }
                }
            }
        }
        if (Ordem == 4) {
            for (int i = 0; i < arq.length; i++) {
                for (int j = 0; j < arq.length; j++) {
                    if (Long.parseLong(arq[i][Ordem]) > Long.parseLong(arq[j][Ordem])) {
                        for (int k = 0; k < arq[i].length; k++) {
                            String aux = arq[j][k];
                            arq[j][k] = arq[i][k];
                            arq[i][k] = aux;
                        }
                    }
                }
            }
        }
        
        
    }

    /**
     * Orders AUX by folder name (column 1), ascending or descending, with the same pair-swap loop
     * as Ordenar, or reverses it for DIR_ORDEM_DATA_CRIACAO. Callers load or search into AUX just
     * before this, except the two name sorts in pop_actionPerformed, which re-sort what is on
     * screen.
     */
    void OrdenarDir(){
         
        if(ordemDIR == DIR_ORDEM_CRESCENTE){ 
        for (int i = 0; i < AUX.length; i++) {
                for (int j = 0; j < AUX.length; j++) {
                    if (AUX[i][1].compareTo(AUX[j][1]) < 0) {
                        for (int k = 0; k < AUX[i].length; k++) {
                            String aux = AUX[j][k];
                            AUX[j][k] = AUX[i][k];
                            AUX[i][k] = aux;
                        }
                    }
                }
            }
        }
        // Swapping when row i is greater than row j gives names from Z to A.
        if(ordemDIR == DIR_ORDEM_DECRESCENTE){
        for (int i = 0; i < AUX.length; i++) {
                for (int j = 0; j < AUX.length; j++) {
                    if(AUX[i][1].compareTo(AUX[j][1])>0){
                            for (int k = 0; k < AUX[i].length; k++) {
                                String aux = AUX[j][k];
                                AUX[j][k] = AUX[i][k];
                                AUX[i][k] = aux;
                            }
                    }
                 }
             }
        
        
        }
        if(ordemDIR == DIR_ORDEM_DATA_CRIACAO){
            // inverte a ordem em que as linhas foram recebidas
            for (int i = AUX.length-1; i > (AUX.length-1)/2; i--) {
                for (int k = 0; k < AUX[i].length; k++) {
                    String aux = AUX[i][k];
                    AUX[i][k] = AUX[(AUX.length-1)-i][k];
                    AUX[(AUX.length-1)-i][k]=aux;
                }
            }
        
        }
     
    
    }
    
    /**
     * Builds a fresh JTable from U with the headers in C and puts jList3 beside it as the row
     * header, so each row gets its file icon. The shown columns are name, revision, size in Kb,
     * formatted date, U column 12 and U column 9. A first row whose column 3 is "0" is taken as
     * the no-files case, and jList2 is shown instead.
     */
    private void GerarTabela(String C[], String[][] U) {

        Ferramentas F = new Ferramentas();
        Vector colunas = new Vector();
        Vector linhas = new Vector();
        int Un = U.length;
        String[][] S = new String[Un][6];
        // U must have at least one row, since U[0] is read before anything else.
        if (!U[0][3].equals("0")) {
            for (int i = 0; i < Un; i++) {
                S[i][0] = U[i][2];
                S[i][1] = U[i][8];
                // Bytes are divided by 1000 and truncated, so 2
                // 500 000 shows as "2500 Kb", while DetalheArquivo divides by 1024 and shows "2441
                // Kb".
                long mb = Long.parseLong(U[i][5]) / 1000;
                S[i][2] = String.valueOf(mb) + " Kb";
                S[i][3] = F.Data(Long.parseLong(U[i][3]));
                S[i][5] = U[i][9];
                S[i][4] = U[i][12];
            }

            int N = S.length;
            int n = C.length;
            for (int i = 0; i < n; i++) {
                colunas.addElement(C[i]);
            }

            Vector[] L = new Vector[N];
            for (int i = 0; i < N; i++) {
                L[i] = new Vector();
                for (int j = 0; j < n; j++) {
                    L[i].addElement(S[i][j]);
                }
                linhas.addElement(L[i]);
            }
            DefaultTableModel modelo = new DefaultTableModel(linhas, colunas);
            modelo.fireTableStructureChanged();
            // jList3 and the table both use 20-pixel rows, so each icon stays beside its own row.
            jList3.setFixedCellHeight(20);
            // A new table replaces the old one on every listing. The key and mouse listeners below
            // are therefore added afresh each time, and any earlier selection is gone.
            tabela = new JTable(modelo);
            tabela.setRowHeight(20);
            tabela.setGridColor(Color.white);
            tabela.setBorder(null);
            tabela.setBackground(Color.white);
            tabela.setOpaque(true);
            // The default renderer is given the arq array of this listing.
            tabela.setDefaultRenderer(Object.class, new Teste(arq));
            scrol2.setViewportBorder(null);
            this.tabela.getColumnModel().getColumn(0).setPreferredWidth(320);
            this.tabela.getColumnModel().getColumn(1).setPreferredWidth(10);
            this.tabela.getColumnModel().getColumn(4).setPreferredWidth(5);
            this.tabela.getColumnModel().getColumn(5).setPreferredWidth(5);
            this.tabela.getColumnModel().getColumn(3).setPreferredWidth(150);
            scrol2.setBackground(Color.white);
            scrol2.setForeground(Color.WHITE);           
            scrol2.setRowHeaderView(jList3);
            scrol2.setViewportView(tabela);            
            tabela.addKeyListener(new GerArq_tabela_keyAdapter(this));
            tabela.addMouseListener(new GerArq_tabela_mouseAdapter(this));

            scrol2.setBorder(null);
        } else {

            jList2.setBackground(Color.white);
            // Removing the row header drops the icon column, which has nothing to show beside the
            // placeholder list.
            scrol2.setRowHeader(null);
            scrol2.setViewportView(jList2);
            scrol2.setBorder(null);
        }
    }

    /**
     * Sets a fixed 1099 by 725 size, centres the frame and shows it. getSize returns a new
     * Dimension, so clamping frameSize affects only the position. On a 1024 by 768 screen x is 0
     * and y is (768 - 725) / 2 = 21; on 1920 by 1080 the frame goes to 410, 177.
     */
    private void Central(int X, int Y, String N) {

        this.setSize(new Dimension(1099, 725));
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
        setVisible(true);
    }

    /**
     * Replaces arq with the files of the folder at the top of Raiz and redraws. File searches in
     * jButton8 skip this and go straight to ListaARQ.
     */
    void ListaArquivos() {
        this.arq = CAB.ListarArquivos(Empresa, (String) Raiz.lastElement());
        ListaARQ();
    }

    /**
     * Sorts arq in place, so later row indexes refer to the sorted order. It then gives the names
     * to jList3 before rebuilding the table, which keeps icons and rows in one order.
     */
    void ListaARQ() {

        Ordenar();
        String[] S = new String[arq.length];
        for (int i = 0; i < arq.length; i++) {
            S[i] = arq[i][2];
        }
        this.jList3.setListData(S);
        GerarTabela(Indice, arq);
    }

    JList jList1 = new JList();
    JList jList2 = new JList();
    JScrollPane scrol1, scrol2, scrol4;
    ImageIcon icone1, icone2;
    /**
     * Headers of the file table; GerarTabela fills its six columns in this order.
     */
    String[] Indice = {"Arquivo", "RV", "Tamanho", "Data", "Msn", "Sts"};
    JList jList3 = new JList();

    /**
     * Shows only the icon that Ferramentas.Extensao gives for the file name, with no text.
     * Selection does not change its look.
     */
    static class ImagensArq extends JLabel implements ListCellRenderer {

        public ImagensArq() {
            setOpaque(true);
        }

        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {

            ImageIcon icone1 = new Ferramentas().Extensao(value.toString());
            System.out.println(value.toString());
            setIcon(icone1);

            return this;
        }
    }

    /**
     * Renders a folder name with pastaF.gif when selected and pasta.gif otherwise, taking the
     * background from the list's own colours. The icons are loaded once per renderer.
     */
    class ImagensDir extends JLabel implements ListCellRenderer {
      

        ImageIcon icone1 = new ImageIcon(getClass().getResource("pastaF.gif")),
                icone2 = new ImageIcon(getClass().getResource("pasta.gif")),
                iconePP = new ImageIcon(getClass().getResource("pastaPP.gif")),
                iconePPA = new ImageIcon(getClass().getResource("pastapadronizadaarq.gif"));

        public ImagensDir() {
            setOpaque(true);
        }

        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {

            setText((String) value.toString());

            if (!isSelected) {
                setIcon(icone2);
                setBackground(list.getBackground());
            } else {
                setIcon(icone1);
                setBackground(list.getSelectionBackground());
            }

            return this;
        }
    }
    String[][] ARQ;
    JTextField jTextField1 = new JTextField();
    JLabel jLabel1 = new JLabel();
    TitledBorder titledBorder1 = new TitledBorder("");
    JButton jButton2 = new JButton();
    JButton jButton3 = new JButton();
    JButton jButton4 = new JButton();
    JButton jButton5 = new JButton();
    JButton jButton6 = new JButton();
    JButton jButton7 = new JButton();
    JButton jButton8 = new JButton();
    JButton jButton10 = new JButton();
    JButton jButton11 = new JButton();
    JTextArea jTextArea1 = new JTextArea();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JLabel jLabel5 = new JLabel();
    JComboBox jComboBox1 = new JComboBox();
    JLabel jLabel6 = new JLabel();

    JButton jButton9 = new JButton();

    /**
     * A double-click enters the selected folder. Both stacks grow by one step, TIPOLOGIA takes the
     * folder's column 4, and AUX is reloaded for the new path. At the root no separator is added,
     * so "\\" plus "Notas" gives "\\Notas", and a second step gives "\\Notas\\Antigas". Any
     * exception, such as no selected row, makes Erro reload the folder at the top of Raiz.
     */
    public void jList1_mousePressed(MouseEvent mouseEvent) {
        try {
            if (mouseEvent.getClickCount() == 2) {
                if (((String) Raiz.lastElement()).equals("\\")) {
                    Raiz.add((String) Raiz.lastElement() + AUX[jList1.getSelectedIndex()][1]);
                    RaizN.add((String) RaizN.lastElement() + AUX[jList1.getSelectedIndex()][0]);
                    TIPOLOGIA = AUX[jList1.getSelectedIndex()][4];
                } else {
                    Raiz.add((String) Raiz.lastElement() + "\\" + AUX[jList1.getSelectedIndex()][1]);
                    RaizN.add((String) RaizN.lastElement() + "\\" + AUX[jList1.getSelectedIndex()][0]);
                    TIPOLOGIA = AUX[jList1.getSelectedIndex()][4];
                }            
                // The stacks and TIPOLOGIA must be read before this line, because they come from
                // the clicked row of the old AUX that is replaced here.
                AUX = CAB.ListarDir(Empresa, (String) Raiz.lastElement());
                OrdenarDir();
                Listar();
                // Uploading is allowed only in folders whose TIPOLOGIA is "0", and only for users
                // with the upload permission that jbInit checked.
                if (TIPOLOGIA.equals("0") && InfoDados.R[IR][2]) {
                    jButton3.setEnabled(true);
                    menuUpload.setEnabled(true);
                } else {
                    jButton3.setEnabled(false);
                    menuUpload.setEnabled(false);
                }
            }
        } catch (Exception e) {
            Erro();
        }
    }
    /**
     * Pops one step from both stacks and reloads the parent. The root entry is never removed.
     * RaizN is trimmed at the same index because the two stacks always have the same size.
     */
    public void jButton7_actionPerformed(ActionEvent actionEvent) {
        int n = Raiz.size();
        if (n > 1) {
            Raiz.removeElementAt(n - 1);
            RaizN.removeElementAt(n - 1);
            AUX = CAB.ListarDir(Empresa, (String) Raiz.lastElement());
            OrdenarDir();
            Listar();

        }
    }

    /**
     * Searches from the current folder on the text in jTextField1; an empty field does nothing.
     * Option 0 replaces the folder list. Options 1 and 2 replace arq with a file-name or
     * description search and keep the folder list. Closing the dialog returns -1, and then nothing
     * happens. Results pass through the current sort order.
     */
    public void jButton8_actionPerformed(ActionEvent actionEvent) {
        if (!jTextField1.getText().equals("")) {
            Object[] options = {"Assunto", "Arquivo", "Descrição"};
            int opc = JOptionPane.showOptionDialog(null, "Você gostaria de pesquisar sobre ?", "ATENÇÃO !!!", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[1]);
            if (opc == 0) {
                this.AUX = CAB.ProcurarDir(Empresa, (String) Raiz.lastElement(), jTextField1.getText());
                OrdenarDir();
                Listar();
            }
            if (opc == 1) {
                this.arq = CAB.ListarProcurarArquivos(Empresa, (String) Raiz.lastElement(), jTextField1.getText(), "arquivo");
                ListaARQ();
            }
            if (opc == 2) {
                this.arq = CAB.ListarProcurarArquivos(Empresa, (String) Raiz.lastElement(), jTextField1.getText(), "descricao");
                ListaARQ();
            }
        }
    }

    /**
     * Reloads the folders and, through Listar, the files of the current folder.
     */
    public void jButton9_actionPerformed(ActionEvent actionEvent) {
        AUX = CAB.ListarDir(Empresa, (String) Raiz.lastElement());
        OrdenarDir();
        Listar();
    }

    public void jButton3_actionPerformed(ActionEvent actionEvent) {
        new upload(InfoDados.DU[IR][3], LOGIN, SENHA, Raiz, RaizN, Local,CAB);
    }

    public void tabela_keyPressed(KeyEvent keyEvent) {
       
    }

    /**
     * Rebuilt by GerarTabela on each listing. Handlers that use it rely on at least one file
     * listing having happened.
     */
    JTable tabela;

    /**
     * Shows the first selected row as label and value pairs in a 600 by 200 list. The size here is
     * bytes / 1024, truncated, so 3000 bytes show as "2 Kb". Column 10 "null" means unblocked, and
     * any other value means blocked.
     */
    private void DetalheArquivo() {
        // A row must be selected; with none, k is -1 and indexing arq throws.
        int k = tabela.getSelectedRow();
        String C[] = {"Local", "Nome", "Data Arquivo", "Data de Inserção", "Tamanho", "Quem Colocou", "Informação", "Revisão", "Estatus"};
        String[][] VAR = new String[9][2];
        for (int i = 0; i < VAR.length; i++) {
            VAR[i][0] = C[i];
        }
        VAR[0][1] = arq[k][1];
        VAR[1][1] = arq[k][2];
        VAR[2][1] = new Ferramentas().Data(Long.parseLong(arq[k][3]));
        VAR[3][1] = new Ferramentas().Data(Long.parseLong(arq[k][4]));
        VAR[4][1] = String.valueOf(Long.parseLong(arq[k][5]) / 1024) + " Kb";
        VAR[5][1] = arq[k][6];
        if (arq[k][7].equals("null")) {
            VAR[6][1] = "Não Existe Informações !!";
        } else {
            VAR[6][1] = arq[k][7];
        }
        if (arq[k][8].equals("null")) {
            VAR[7][1] = "Não Existe Informações !!";
        } else {
            VAR[7][1] = arq[k][8];
        }
        if (arq[k][10].equals("null")) {
            VAR[8][1] = "Desbloqueado";
        } else {
            VAR[8][1] = "Bloqueado";
        }
        ListaDadados LA = new ListaDadados();
        LA.SetTamanho(600, 200);
        LA.Exibir(VAR);
    }

    /**
     * Asks CAB for the history of the selected file by path and name, and shows it under Nome,
     * Tipo and Data. The plural type labels become singular ones; other values are left unchanged.
     */
    private void HistArquivo() {
        int k = tabela.getSelectedRow();
        ListaDadados LD = new ListaDadados();
        String[] M = {"Nome", "Tipo", "Data"};
        LD.SetMenu(M);
        String R[][] = CAB.ListarHistoricoArquivo(Empresa, arq[k][1], arq[k][2]);
        for (int i = 0; i < R.length; i++) {
            if (R[i][1].equals("Baixados")) {
                R[i][1] = "Baixado";
            }
            if (R[i][1].equals("Inseridos")) {
                R[i][1] = "Inserido";
            }
        }
        LD.Exibir(R);
    }

    /**
     * Right-click opens the file menu. Every press then refreshes the comment button, the
     * description (column 11) and the revision label (column 8) from the selected arq row. Here
     * "null" means absent. With no row selected there is nothing to refresh.
     */
    public void tabela_mousePressed(MouseEvent mouseEvent) {       
        System.out.println(mouseEvent.getButton());
        if (mouseEvent.getButton() == MouseEvent.BUTTON3) {
            
            pop.show(mouseEvent.getComponent(), mouseEvent.getX(), mouseEvent.getY());
        }
        if(this.tabela.getSelectedRow()<0) return;
        if(!this.arq[this.tabela.getSelectedRow()][7].equals("null")){
            this.jButton1.setVisible(true);
        }else{
            this.jButton1.setVisible(false);
        }
        if(!this.arq[this.tabela.getSelectedRow()][11].equals("null")){
            this.jTextArea1.setText(this.arq[this.tabela.getSelectedRow()][11]);
        }else{
            this.jTextArea1.setText("");
        }
         if(!this.arq[this.tabela.getSelectedRow()][8].equals("null")){
            this.jLabel2.setText(this.arq[this.tabela.getSelectedRow()][8]);
        }else{
            this.jLabel2.setText("");
        }
    }

    public void tabela_keyTyped(KeyEvent keyEvent) {
    }

    /**
     * Same three updates as tabela_mousePressed, so moving the selection with the keyboard
     * refreshes the comment button, the description and the revision.
     */
    public void tabela_keyReleased(KeyEvent keyEvent) {
        if(!this.arq[this.tabela.getSelectedRow()][7].equals("null")){
            this.jButton1.setVisible(true);
        }else{
            this.jButton1.setVisible(false);
        }
        if(!this.arq[this.tabela.getSelectedRow()][11].equals("null")){
            this.jTextArea1.setText(this.arq[this.tabela.getSelectedRow()][11]);
        }else{
            this.jTextArea1.setText("");
        }
         if(!this.arq[this.tabela.getSelectedRow()][8].equals("null")){
            this.jLabel2.setText(this.arq[this.tabela.getSelectedRow()][8]);
        }else{
            this.jLabel2.setText("");
        }
         
    }
     /**
      * Asks for a destination folder, then queues the selected files on InfoDados.VB in pieces and
      * starts the queue. The dialog starts from the path that HistPath returns for arq[0][1], when
      * that path is not null. The chosen folder is written back through HistPath even when the
      * dialog is cancelled.
      */
     private void menuDownload(){        
        new EscreveArquivos();
        
        HistPath HP = new HistPath();
        ArvArq AA = new ArvArq();
        
        String dir = HP.VerificaCaminho(this.arq[0][1]);
        if(dir!=null){
            AA.SetCaminho(dir); 
        }
        // The dialog is given the first selected file's name. A null result means cancel, and
        // nothing is queued.
        String cam = AA.Salvar((String) tabela.getValueAt(tabela.getSelectedRow(), 0));
        if (cam != null) {
            int[] N = tabela.getSelectedRows();        
            int[] NA = new int[N.length];
            String[] ARQ = new String[N.length];
            String[] CAM = new String[N.length];
            long[] TAM = new long[N.length];
            long Tamanho = 0;
            
            for (int i = 0; i < N.length; i++) {
                CAM[i] = this.arq[N[i]][1];
                ARQ[i] = (String) tabela.getValueAt(N[i], 0);
                NA[i] = Integer.parseInt(this.arq[N[i]][0]);
                Tamanho += Long.parseLong(this.arq[N[i]][5]);
                
                TAM[i] =  Long.parseLong(this.arq[N[i]][5]);
            }
            // Q is CAM.length / 20 with a minimum of 1: 10 files give 1 and 45 files give 2. All
            // four arrays have the same length and are split with the same Q. Each piece becomes
            // one transfer whose Tamanho is the sum of that piece's own sizes.
            int Q = CAM.length / 20;
            if (Q < 1) {
                Q = 1;
            }
            
            List<String[]> CAMs = new Ferramentas().dividirVetorEmSegmentos(CAM, Q);
            List<String[]> ARQs = new Ferramentas().dividirVetorEmSegmentos(ARQ, Q);
            List<int[]> NAs = new Ferramentas().dividirVetorEmSegmentos(NA, Q);
            List<long[]> TAMs = new Ferramentas().dividirVetorEmSegmentos(TAM, Q);
            
            for (int i = 0; i < TAMs.size(); i++) {
                Tamanho = 0;
                long[] TL = TAMs.get(i);
                for (int k = 0; k < TL.length; k++) {
                    Tamanho += TL[k];                    
                }
                // Each piece carries the destination cam chosen once for the whole selection.
                InfoDados.VB.Inserir(new TransferenciaArquivosUP(
                        LOGIN, SENHA, Empresa, CAMs.get(i), ARQs.get(i), cam, Tamanho, NAs.get(i)));
            }
            
            // Acender is called once, after all pieces are queued.
            InfoDados.VB.Acender();
        }
        HP.AtualizaCaminho(AA.GetCaminho());
    }
    
    /**
     * Queues all selected files as a single transfer to the fixed destination "/temp" with their
     * total size, with no save dialog and no splitting.
     */
    private void menuAbrir(){        
        new EscreveArquivos();
        String cam = "/temp";
        if (cam != null) {
            int[] N = tabela.getSelectedRows();        
            int[] NA = new int[N.length];
            String[] ARQ = new String[N.length];
            String[] CAM = new String[N.length];
            long Tamanho = 0;
            for (int i = 0; i < N.length; i++) {
                CAM[i] = this.arq[N[i]][1];
                ARQ[i] = (String) tabela.getValueAt(N[i], 0);
                NA[i] = Integer.parseInt(this.arq[N[i]][0]);
                Tamanho += Long.parseLong(this.arq[N[i]][5]);
            }
        InfoDados.VB.Inserir(new TransferenciaArquivosUP(
                        LOGIN, SENHA, Empresa, CAM, ARQ, cam, Tamanho, NA));
            InfoDados.VB.Acender();
        }
    }
    public void jButton2_actionPerformed(ActionEvent actionEvent) {
        menuDownload();
    }
    /**
     * Collects the selected rows before asking. On "Sim" (option 0) it sends them to
     * CAB.DeletarArquivo with InfoDados.DU[IR][0] and Local, shows the message CAB returns and
     * reloads only the file list. The default button is "Não", and closing the dialog gives -1,
     * which also cancels.
     */
    private void menuApagar(){
        Object[] options = {"Sim", "Não"};
            int[] N = tabela.getSelectedRows();        
                int[] NA = new int[N.length];
                String[] ARQ = new String[N.length];
                String[] CAM = new String[N.length];
                for (int i = 0; i < N.length; i++) {
                    ARQ[i] = (String) tabela.getValueAt(N[i], 0);
                    NA[i] = Integer.parseInt(this.arq[N[i]][0]);                    
                    CAM[i] = this.arq[N[i]][1];
                }
                int opc = JOptionPane.showOptionDialog(null, "Você realmente deseja apagar o(s) arquivo(s) ?", "ATENÇÃO !!!", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[1]);
                if(opc==0){
                    JOptionPane.showMessageDialog(null, CAB.DeletarArquivo(InfoDados.DU[IR][0], Empresa, CAM, ARQ, NA, this.Local));
                    ListaArquivos();            
                }                 
    
    }
    /**
     * Same flow as menuApagar, but the rows are collected after confirming, and the call is
     * CAB.LiberarArquivo.
     */
    private void menuLiberar(){
        Object[] options = {"Sim", "Não"};
            int opc = JOptionPane.showOptionDialog(null, "Você realmente deseja liberar o(s) arquivo(s) ?", "ATENÇÃO !!!", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[1]);
            if (opc == 0) {
                int[] N = tabela.getSelectedRows();
                String[] ARQ = new String[N.length];
                int[] NA = new int[N.length];
                String[] CAM = new String[N.length];
                for (int i = 0; i < N.length; i++) {
                    ARQ[i] = (String) tabela.getValueAt(N[i], 0);
                    NA[i] = Integer.parseInt(this.arq[N[i]][0]);
                    CAM[i] = this.arq[N[i]][1];
                }
                JOptionPane.showMessageDialog(null, CAB.LiberarArquivo(InfoDados.DU[IR][0], Empresa, CAM, ARQ, NA, this.Local));
                ListaArquivos();
            }
    }
    /**
     * Same flow as menuLiberar, calling CAB.RestringirArquivo.
     */
    private void menuRestringir(){
        Object[] options = {"Sim", "Não"};
        int opc = JOptionPane.showOptionDialog(null, "Você realmente deseja restringir o(s) arquivo(s) ?", "ATENÇÃO !!!", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[1]);
        if (opc == 0) {
            int[] N = tabela.getSelectedRows();
            String[] ARQ = new String[N.length];
            int[] NA = new int[N.length];
            String[] CAM = new String[N.length];
            for (int i = 0; i < N.length; i++) {
                ARQ[i] = (String) tabela.getValueAt(N[i], 0);
                NA[i] = Integer.parseInt(this.arq[N[i]][0]);
                CAM[i] = this.arq[N[i]][1];
            }
            JOptionPane.showMessageDialog(null, CAB.RestringirArquivo(InfoDados.DU[IR][0], Empresa, CAM, ARQ, NA, this.Local));
            ListaArquivos();
        }
    }
     
    /**
     * Same flow as menuLiberar, calling CAB.BloquearArquivo.
     */
    private void menuBloq(){
        Object[] options = {"Sim", "Não"};
        int opc = JOptionPane.showOptionDialog(null, "Você realmente deseja bloquear o(s) arquivo(s) ?", "ATENÇÃO !!!", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[1]);
        if (opc == 0) {
            int[] N = tabela.getSelectedRows();
            String[] ARQ = new String[N.length];
            int[] NA = new int[N.length];
            String[] CAM = new String[N.length];
            for (int i = 0; i < N.length; i++) {
                ARQ[i] = (String) tabela.getValueAt(N[i], 0);
                NA[i] = Integer.parseInt(this.arq[N[i]][0]);
                CAM[i] = this.arq[N[i]][1];
            }
            JOptionPane.showMessageDialog(null, CAB.BloquearArquivo(InfoDados.DU[IR][0], Empresa, CAM, ARQ, NA, this.Local));
            ListaArquivos();
        }
    }
    
    /**
     * Same flow as menuLiberar, calling CAB.DesbloquearArquivo.
     */
    private void menuDesb(){
        Object[] options = {"Sim", "Não"};
        int opc = JOptionPane.showOptionDialog(null, "Você realmente deseja desbloquear o(s) arquivo(s) ?", "ATENÇÃO !!!", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[1]);
        if (opc == 0) {
            int[] N = tabela.getSelectedRows();
            String[] ARQ = new String[N.length];
            int[] NA = new int[N.length];
            String[] CAM = new String[N.length];
            for (int i = 0; i < N.length; i++) {
                ARQ[i] = (String) tabela.getValueAt(N[i], 0);
                NA[i] = Integer.parseInt(this.arq[N[i]][0]);
                CAM[i] = this.arq[N[i]][1];
            }
            JOptionPane.showMessageDialog(null, CAB.DesbloquearArquivo(InfoDados.DU[IR][0], Empresa, CAM, ARQ, NA, this.Local));
            ListaArquivos();
        }
    }
    
    /**
     * Toolbar buttons and popup items call the same methods, so both paths go through the same
     * confirmation and CAB call.
     */
    public void jButton6_actionPerformed(ActionEvent actionEvent) {
       menuApagar();
    }
    public void jButton4_actionPerformed(ActionEvent actionEvent) {
       menuBloq();
    }
    public void jButton10_actionPerformed(ActionEvent actionEvent) {
       menuLiberar();
    }
    public void jButton11_actionPerformed(ActionEvent actionEvent) {
        menuRestringir();
        }
    public void jButton5_actionPerformed(ActionEvent actionEvent) {
       menuDesb();
    }
    /**
     * Maps the selected text to Ordem and re-sorts the loaded arq. "Ordenar Por" leaves Ordem as
     * it was but still redraws. Swing fires this for both the deselected and the selected item, so
     * one change redraws twice.
     */
    public void jComboBox1_itemStateChanged(ItemEvent itemEvent) {
       if(((String)this.jComboBox1.getSelectedItem()).equals("Arquivo")){
            Ordem = 2;           
       }
       if(((String)this.jComboBox1.getSelectedItem()).equals("Tamanho")){
            Ordem = 5;           
       }         
       if(((String)this.jComboBox1.getSelectedItem()).equals("Data")){
            Ordem = 3;           
       }
       if(((String)this.jComboBox1.getSelectedItem()).equals("Data de Envio")){
            Ordem = 4;           
       }
       ListaARQ();
    } 
    JLabel jLabel7 = new JLabel();
    JButton jButton1 = new JButton();
    private final JButton BComentario = new JButton("");
    /**
     * Opens the information text of the selected row, arq column 7. tabela_mousePressed shows this
     * button only when that column is not "null".
     */
    public void jButton1_actionPerformed(ActionEvent actionEvent) {
        
       new Listagem(this.arq[this.tabela.getSelectedRow()][7]).show();
    }
    
    /**
     * Reloads and redraws the folder at the top of Raiz with the current ordemDIR. It is called
     * after a failed first initialization and after a failed double-click.
     */
    void Erro(){
        AUX = CAB.ListarDir(Empresa, (String) Raiz.lastElement());
        AUX = CAB.ListarDir(Empresa, (String) Raiz.lastElement());
        OrdenarDir();
        Listar();
    }
}
