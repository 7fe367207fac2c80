/*
 * Builds a fixed-size window where the user gathers files, by a file chooser or by dropping them
 * onto the list or table, checks them against the server through a ConexaoADMBeckup, edits
 * per-file information, version, description and release status, and queues the files for upload.
 * Each accepted file becomes a 10-string row held in the Vector ARQ. AtualizarTabela turns ARQ
 * into the matrix ARQV and a newly generated table, while the text-area key handlers write edits
 * into ARQV and rebuild ARQ from it, so the two copies must stay in step. Because each rebuild
 * replaces the table object, its key and mouse listeners are attached again afterwards. Sending
 * first checks required descriptions, then asks about files the server reports, then splits the
 * chosen rows into segments placed on the InfoDados.VB queue.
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
     * Matrix form of ARQ, one 10-column row per listed file; regenerated by AtualizarTabela and
     * set to null when the last row is removed.
     */
    String[][] ARQV;
    /**
     * Rows chosen by VerificaExistencia for sending; filled just before the upload segments are
     * built.
     */
    String[][] ARQUP;
    String LOGIN;
    String SENHA;
    String Local = new String();
    Ferramentas F = new Ferramentas();
    /**
     * Set to true only by the two-argument constructor after its own connection succeeds; the
     * window-closing handler calls Fechar only when it is true.
     */
    boolean CABCON = false;
    JPanel painel = new JPanel();
    /**
     * When true, each file needs a description in column 8 before sending; the value comes from
     * the server for the company.
     */
    boolean FD = false;
    /**
     * Index returned by IRestricoes for the login; the shared-connection constructor registers
     * this window in InfoDados.VUploadDireto at that index.
     */
    int I;
    /**
     * Cleared by the constructor that receives a connection from its caller, so Fechar then
     * neither disconnects that connection nor disposes the window.
     */
    boolean desconectar = true;

    /**
     * Builds and shows the window without opening a connection, so CAB stays null here.
     */
    public UploadDireto() {
        jbInit();
    }

    /**
     * Reuses a connection supplied by the caller. jbInit already makes the window visible before
     * CAB, FD, the login and the company are set. Any exception is only printed.
     */
    public UploadDireto(String Empresa, String LOGIN, String SENHA, ConexaoADMBeckup CAB) {
        try {
            desconectar = false;
            jbInit();
            this.CAB = CAB;
            FD = CAB.ObrigadoDescrisao(Empresa);
            this.LOGIN = LOGIN;
            this.SENHA = SENHA;
            this.Empresa = Empresa;
            I = F.IRestricoes(LOGIN);
            InfoDados.VUploadDireto[I].add(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Opens its own connection with the given login; the window is built and shown only when
     * Conectar returns true, and the company is then looked up from the login. The Fechar call in
     * the catch runs only when CABCON was already set.
     */
    public UploadDireto(String LOGIN, String SENHA) {
        try {
            CAB = new ConexaoADMBeckup();
            if (CAB.Conectar(LOGIN, SENHA)) {
                jbInit();
                Empresa = CAB.EmpresaUsu(LOGIN);
                FD = CAB.ObrigadoDescrisao(Empresa);
                this.LOGIN = LOGIN;
                this.SENHA = SENHA;
                I = F.IRestricoes(LOGIN);
                CABCON = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            if (CABCON) {
                Fechar();
            }
        }
    }

    /**
     * Disconnects and disposes only while desconectar is still true, that is when this window
     * opened the connection itself.
     */
    void Fechar() {
        if (desconectar) {
            CAB.Desconectar();
            dispose();
        }
    }

    /**
     * Sets a fixed 1035x548 size and the title N, clamps the size to the screen, centres the frame
     * and shows it; on a 1920x1080 screen the corner lands at ((1920-1035)/2, (1080-548)/2) =
     * (442, 266).
     */
    private void Central(int X, int Y, String N) {
        this.setSize(new Dimension(1035, 548));
        this.setTitle(N);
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
     * Uses absolute bounds for every component (null layout); scrol1 first shows the placeholder
     * list and later the file table. Central runs last, so the window appears only after every
     * component is added.
     */
    private void jbInit() {
        painel.setLayout(null);
        // Placeholder text shown in scrol1 until the first file is accepted; jButton7 shows it
        // again when the list is emptied.
        String[] INI = {"Solte o Arquivo", "Aqui"};
        jList2.setListData(INI);
        jList2.addMouseMotionListener(new UploadDireto_jList2_mouseMotionAdapter(this));
        scrol1 = new JScrollPane(tabela);
        Info.setBackground(Color.WHITE);
        // Typing in Info copies its whole text into column 4 of every selected row, then rebuilds
        // ARQ from ARQV so the next table rebuild keeps the edit.
        Info.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent e) {
                int[] l = tabela.getSelectedRows();
                for (int i = 0; i < l.length; i++) {
                    ARQV[l[i]][4] = Info.getText();
                }
                ARQ = new Ferramentas().AtualizarVetor(ARQV);
            }
        });
        scrol3 = new JScrollPane(Info);
        scrol4 = new JScrollPane();
        scrol4.setBorder(BorderFactory.createEtchedBorder());
        scrol3.setBounds(638, 354, 347, 96);
        scrol1.setBounds(new Rectangle(26, 89, 600, 386));
        scrol4.setBounds(new Rectangle(638, 222, 347, 96));
        scrol1.addMouseMotionListener(new UploadDireto_scrol1_mouseMotionAdapter(this));
        // Each of the three components gets its own handler instance; all three accept only a copy
        // of a dropped file list.
        scrol1.setDropTarget(new DropTarget(scrol1, DnDConstants.ACTION_COPY, new DropTargetHandler()));
        jList2.setDropTarget(new DropTarget(jList2, DnDConstants.ACTION_COPY, new DropTargetHandler()));
        tabela.setDropTarget(new DropTarget(tabela, DnDConstants.ACTION_COPY, new DropTargetHandler()));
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
        jList2.setFont(new java.awt.Font("Times New Roman", Font.BOLD | Font.ITALIC, 25));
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
        // Same pattern as Info, writing the version into column 5 of the selected rows.
        TxVersao.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent e) {
                int[] l = tabela.getSelectedRows();
                for (int i = 0; i < l.length; i++) {
                    ARQV[l[i]][5] = TxVersao.getText();
                }
                ARQ = new Ferramentas().AtualizarVetor(ARQV);
            }
        });
        this.setResizable(false);
        // Only a window that opened its own connection (CABCON) disconnects and disposes on close.
        this.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                System.out.println("windowClosing()");
                if (CABCON) {
                    Fechar();
                }
            }
        });
        jTextField3.setText("jTextField3");
        jTextField3.setBounds(new Rectangle(206, 24, 57, 21));
        painel.add(scrol1);
        painel.add(scrol4);
        scrol4.setViewportView(Desc);
        // Description text goes to column 8, the column VerificaPendencias checks when
        // descriptions are required.
        Desc.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent e) {
                int[] l = tabela.getSelectedRows();
                for (int i = 0; i < l.length; i++) {
                    ARQV[l[i]][8] = Desc.getText();
                }
                ARQ = new Ferramentas().AtualizarVetor(ARQV);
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
        label_2.setBounds(638, 197, 223, 14);

        painel.add(label_2);
        label_3.setForeground(Color.WHITE);
        label_3.setHorizontalAlignment(SwingConstants.LEFT);
        label_3.setFont(new Font("Tahoma", Font.PLAIN, 12));

        label_3.setBounds(638, 329, 223, 14);
        painel.add(label_3);
        lblReviso.setForeground(Color.WHITE);
        lblReviso.setHorizontalAlignment(SwingConstants.LEFT);
        lblReviso.setFont(new Font("Tahoma", Font.PLAIN, 12));

        lblReviso.setBounds(856, 91, 59, 14);
        painel.add(lblReviso);

        // Liberado writes status "0" and Não Liberado writes "1" to the selected rows through
        // AlterarStatus.
        JButton btnNewButton = new JButton("Liberado");
        btnNewButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                AlterarStatus("0");
            }
        });
        btnNewButton.setIcon(new ImageIcon(UploadDireto.class.getResource("/cyberel/okarq.png")));
        btnNewButton.setBounds(661, 452, 126, 23);
        painel.add(btnNewButton);

        JButton btnNewButton_1 = new JButton("Não Liberado");
        btnNewButton_1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                AlterarStatus("1");
            }
        });
        btnNewButton_1.setIcon(new ImageIcon(UploadDireto.class.getResource("/cyberel/naolib.png")));
        btnNewButton_1.setBounds(833, 452, 125, 23);
        painel.add(btnNewButton_1);

        TxSUB = new JTextField();
        TxSUB.setEditable(false);
        TxSUB.setColumns(10);
        TxSUB.setBounds(638, 166, 347, 20);
        painel.add(TxSUB);

        JLabel label_1_1 = new JLabel("SUB-ASSUNTO");
        label_1_1.setHorizontalAlignment(SwingConstants.LEFT);
        label_1_1.setForeground(Color.WHITE);
        label_1_1.setFont(new Font("Tahoma", Font.PLAIN, 12));
        label_1_1.setBounds(638, 150, 223, 14);
        painel.add(label_1_1);
        Central(750, 610, "Upload");
    }

    /**
     * Does nothing unless VerificaPendencias passes. Q is ARQUP.length / 20 raised to at least 1,
     * so 45 rows give Q = 2 and 10 rows give 0, raised to 1; Q is passed to
     * dividirMatrizEmSegmentos, each resulting segment is queued as its own TransferenciaArquivos,
     * and Acender is called once after all are queued.
     */
    public void jButton4_actionPerformed(ActionEvent e) {
        if (VerificaPendencias()) {
            VerificaExistencia();
            int Q = (ARQUP.length / 20);
            if (Q < 1) {
                Q = 1;
            }
            List<String[][]> segmentos = new Ferramentas().dividirMatrizEmSegmentos(ARQUP, Q);
            for (String[][] segmento : segmentos) {
                InfoDados.VB.Inserir(new TransferenciaArquivos(LOGIN, SENHA, Empresa, segmento));
            }
            InfoDados.VB.Acender();
        }
    }

    JTextArea Desc = new JTextArea();
    JList jList2 = new JList();
    JScrollPane scrol1;
    JScrollPane scrol3;
    JScrollPane scrol4;
    /**
     * Replaced by AtualizarTabela whenever the list changes, so the listeners and drop target set
     * in jbInit belong only to the first table.
     */
    JTable tabela = new JTable();
    String[][] AUX;
    String Empresa;
    ConexaoADMBeckup CAB;
    JButton jButton4 = new JButton();
    /**
     * Source list of file rows in the layout built by jButton6_actionPerformed and the drop
     * handler; the text "null" marks an empty information or description cell.
     */
    Vector ARQ = new Vector();
    JTextArea Info = new JTextArea();
    JTextField TxVersao = new JTextField();
    JButton jButton6 = new JButton();
    JButton jButton7 = new JButton();
    JTextField jTextField3 = new JTextField();
    /**
     * Used as a regular expression by AtribuirRevisao to split file names.
     */
    String Separador;
    private JLabel revtext = null;
    private final JLabel label_1 = new JLabel("ASSUNTO A SER ENVIADO");
    private final JTextField TxAssunto = new JTextField();
    private final JLabel label_2 = new JLabel("DESCRIÇÃO");
    private final JLabel label_3 = new JLabel("INFORMAÇÕES");
    private final JLabel lblReviso = new JLabel("VERSÃO");
    private JTextField TxSUB;

    /**
     * Each mouse move over the scroll pane installs a new drop target and makes sure the current
     * table has its key and mouse listeners.
     */
    public void scrol1_mouseMoved(MouseEvent e) {
        scrol1.setDropTarget(new DropTarget(scrol1, DnDConstants.ACTION_COPY, new DropTargetHandler()));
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
     * Besides refreshing the list's drop target and the table listeners, resets the current
     * table's background and border.
     */
    public void jList2_mouseMoved(MouseEvent e) {
        jList2.setDropTarget(new DropTarget(jList2, DnDConstants.ACTION_COPY, new DropTargetHandler()));
        OuvirTabela();
        tabela.setBackground(Color.white);
        tabela.setBorder(null);
    }

    /**
     * Reached only through the mouse-motion listener added in jbInit, which is on the first table
     * object.
     */
    public void tabela_mouseMoved(MouseEvent e) {
        tabela.setDropTarget(new DropTarget(tabela, DnDConstants.ACTION_COPY, new DropTargetHandler()));
        OuvirTabela();
        tabela.setBackground(Color.white);
        tabela.setBorder(null);
    }

    /**
     * Key typed, key pressed and mouse press all refresh the editors from the selected row.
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
     * Fills the information, version, description, subject and sub-subject fields from the first
     * selected row of ARQV, showing the text "null" as an empty field; needs ARQV and a selected
     * row.
     */
    public void ListaDados() {
        if (ARQV[tabela.getSelectedRow()][4].equals("null")) {
            Info.setText("");
        } else {
            Info.setText(ARQV[tabela.getSelectedRow()][4]);
        }
        if (ARQV[tabela.getSelectedRow()][5].equals("null")) {
            TxVersao.setText("");
        } else {
            TxVersao.setText(ARQV[tabela.getSelectedRow()][5]);
        }
        if (ARQV[tabela.getSelectedRow()][8].equals("null")) {
            Desc.setText("");
        } else {
            Desc.setText(ARQV[tabela.getSelectedRow()][8]);
        }
        if (ARQV[tabela.getSelectedRow()][7].equals("null")) {
            TxAssunto.setText("");
        } else {
            TxAssunto.setText(ARQV[tabela.getSelectedRow()][7]);
        }
        // With a 3-character subject, the sub-subject shown is column 6 from index 5 onward.
        if (ARQV[tabela.getSelectedRow()][6].equals("null")) {
            TxSUB.setText("");
        } else {
            // the server folder starts with the subject followed by a two-character separator
            TxSUB.setText(ARQV[tabela.getSelectedRow()][6].substring(ARQV[tabela.getSelectedRow()][7].length()+2));
        }
    }

    /**
     * Lets the user pick files, starting from the folder last saved under this key when one
     * exists, and adds each file that passes the server checks as a new row.
     */
    public void jButton6_actionPerformed(ActionEvent e) {
        HistPath HP = new HistPath();
        ArvArq AA = new ArvArq();
        String dir = HP.VerificaCaminho("LOCAL PADRAO UPLOAD DIRETO");
        if (dir != null) {
            AA.SetCaminho(dir);
        }
        File[] file = AA.AbrirFiles();
        // Parallel arrays indexed like file, so entry i of each describes the same file.
        String[] RESPServPastaO = new String[file.length];
        String[] Parent = new String[file.length];
        String[] Modified = new String[file.length];
        String[] TamARQ = new String[file.length];
        for (int i = 0; i < file.length; i++) {
            Parent[i] = file[i].getParent();
            RESPServPastaO[i] = file[i].getName();
            Modified[i] = String.valueOf(file[i].lastModified());
            TamARQ[i] = String.valueOf(file[i].length());
        }
        // The server returns one flag per name; a flagged file gets a message and is dropped, and
        // the others go into the four vectors in their original order.
        boolean[] ExisteErro = CAB.VerificaErroArquivosUPdireto(Empresa, RESPServPastaO);
        Vector VParent = new Vector();
        Vector VRESPServPastaO = new Vector();
        Vector VModified = new Vector();
        Vector VTamARQ = new Vector();
        for (int l = 0; l < ExisteErro.length; l++) {
            if (ExisteErro[l]) {
                JOptionPane.showMessageDialog(null, "O arquivo " + RESPServPastaO[l] + " está fora do padrão !!!");
            } else {
                VParent.add(Parent[l]);
                VRESPServPastaO.add(RESPServPastaO[l]);
                VModified.add(Modified[l]);
                VTamARQ.add(TamARQ[l]);
            }
        }
        // When every file was rejected nothing more happens, and the folder history is not
        // updated.
        if (VParent.isEmpty()) {
        } else {
            // Arrays rebuilt at the compacted size so their indexes match the server lookups
            // below.
            RESPServPastaO = new String[VRESPServPastaO.size()];
            Parent = new String[VRESPServPastaO.size()];
            Modified = new String[VRESPServPastaO.size()];
            TamARQ = new String[VRESPServPastaO.size()];
            for (int l = 0; l < VRESPServPastaO.size(); l++) {
                Parent[l] = (String) VParent.elementAt(l);
                RESPServPastaO[l] = (String) VRESPServPastaO.elementAt(l);
                Modified[l] = (String) VModified.elementAt(l);
                TamARQ[l] = (String) VTamARQ.elementAt(l);
            }
            String[] A;
            String[] RESPAssunto = new String[RESPServPastaO.length];
            String[] RESPRev = new String[RESPServPastaO.length];
            String[] RESPServPasta = new String[RESPServPastaO.length];
            // Each lookup returns an array aligned with RESPServPastaO, replacing the arrays
            // allocated just above.
            RESPAssunto = CAB.AssuntoPasta(Empresa, RESPServPastaO);
            RESPServPasta = CAB.PastaLocalArquivos(Empresa, RESPServPastaO);
            RESPRev = CAB.RevisaoArquivo(Empresa, RESPServPastaO);
            if (RESPServPastaO != null) {
                for (int i = 0; i < RESPServPastaO.length; i++) {
                    // row: folder, name, modified, size, info, revision, server folder, subject, description, status
                    A = new String[10];
                    A[0] = Parent[i];
                    A[1] = RESPServPastaO[i];
                    A[2] = Modified[i];
                    A[3] = TamARQ[i];
                    A[4] = "null";
                    A[5] = RESPRev[i];
                    A[6] = RESPServPasta[i];
                    A[7] = RESPAssunto[i];
                    A[8] = "null";
                    // New rows start with status "1", the value the Não Liberado button writes.
                    A[9] = "1";
                    // A server folder of "Erro1" or "Erro2" rejects the file with its own message;
                    // any other row is added unless VerificaNaoDuplicidade finds the same folder
                    // and name already listed.
                    if (A[6].equals("Erro1") | A[6].equals("Erro2")) {
                        if (A[6].equals("Erro1")) {
                            JOptionPane.showMessageDialog(null, "O arquivo " + A[1] + " está fora do padrão !!!");
                        }
                        if (A[6].equals("Erro2")) {
                            JOptionPane.showMessageDialog(null, "O subassunto ou id " + A[1] + " não está cadastrado !!!");
                        }
                    } else {
                        if (VerificaNaoDuplicidade(A)) {
                            ARQ.add(A);
                        } else {
                            JOptionPane.showMessageDialog(null, "Este Arquivo já está na Lista a ser Enviado !!!");
                        }
                    }
                }
            }
            // The table is rebuilt and the chosen folder saved only when the list holds rows;
            // listeners are added straight to the table just generated.
            if (!ARQ.isEmpty()) {
                AtualizarTabela();
                tabela.addKeyListener(new UploadDireto_tabela_keyAdapter(this));
                tabela.addMouseListener(new UploadDireto_tabela_mouseAdapter(this));
                HP.AtualizaCaminho(AA.GetCaminho());
            }
        }
    }

    /**
     * Removes the selected rows through Ferramentas.Remover. With rows left the table is rebuilt;
     * with none, ARQV becomes null and the placeholder list returns, so VerificaNaoDuplicidade
     * then accepts any file.
     */
    public void jButton7_actionPerformed(ActionEvent e) {
        ARQ = new Ferramentas().Remover(ARQ, tabela.getSelectedRows());
        if (ARQ.size() != 0) {
            AtualizarTabela();
            tabela.addKeyListener(new UploadDireto_tabela_keyAdapter(this));
            tabela.addMouseListener(new UploadDireto_tabela_mouseAdapter(this));
        } else {
            ARQV = null;
            tabela.clearSelection();
            scrol1.setViewportView(jList2);
        }
    }

    /**
     * With FD set, shows a message naming the first row whose description (column 8) is "null" and
     * returns false; otherwise returns true.
     */
    boolean VerificaPendencias() {
        if (FD) {
            for (int i = 0; i < ARQV.length; i++) {
                if (ARQV[i][8].equals("null")) {
                    JOptionPane.showMessageDialog(null, "É nescessária a descrição, o arquivo " + ARQV[i][1] + " está sem Descrição.");
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    /**
     * ARQdt row i answers for ARQV row i. "ok" in column 0 keeps the row without asking; otherwise
     * columns 0 to 3 hold the local date, server date, local size and server size as numbers, and
     * the user chooses per file.
     */
    void VerificaExistencia() {
        Vector VA = new Vector();
        Ferramentas F = new Ferramentas();
        String[][] ARQdt = CAB.VerificaExistenciaArquivos(Empresa, ARQV);
        Object[] options = {"Manter", "Substituir"};
        for (int i = 0; i < ARQdt.length; i++) {
            if (ARQdt[i][0].equals("ok")) {
                VA.add(ARQV[i]);
            } else {
                String N;
                // Picks the note by comparing the dates: local 2000 and server 1000 give the LOCAL
                // message, local 1000 and server 2000 the NO SISTEMA message, equal values the
                // third.
                if (Long.parseLong(ARQdt[i][0]) > Long.parseLong(ARQdt[i][1])) {
                    N = "O arquivo LOCAL é mais atual !!!";
                } else if (Long.parseLong(ARQdt[i][0]) < Long.parseLong(ARQdt[i][1])) {
                    N = "O arquivo NO SISTEMA é mais atual !!!";
                } else {
                    N = "Os arquivos são iguais !!!";
                }
                int opc = JOptionPane.showOptionDialog(null, "Arquivo - (" + ARQV[i][1] + ")\n"
                        + " Data Local  (" + F.Data(Long.parseLong(ARQdt[i][0])) + ")"
                        + " Tamanho Local   (" + F.TamnahoK(Long.parseLong(ARQdt[i][2])) + ") \n"
                        + " Data Sistema (" + F.Data(Long.parseLong(ARQdt[i][1])) + ")"
                        + " Tamanho Sistema (" + F.TamnahoK(Long.parseLong(ARQdt[i][3])) + ") \n"
                        + " O que deseja fazer ?\n" + N,
                        "ATENÇÃO !!!", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[1]);
                // Only Substituir (index 1, the default button) keeps the row; Manter (0) or
                // closing the dialog (-1) leaves it out of the upload.
                if (opc == 1) {
                    VA.add(ARQV[i]);
                }
            }
        }
        // ARQUP holds the same row arrays as ARQV, in ARQV order, minus the rows left out.
        ARQUP = new String[VA.size()][];
        for (int i = 0; i < VA.size(); i++) {
            ARQUP[i] = (String[]) VA.elementAt(i);
        }
    }

    /**
     * Derives the 4-column display matrix with VetorizarMinimoStatus and the full matrix ARQV,
     * both from ARQ, then puts the generated table in scrol1 with the UploadDiretoArqLib renderer
     * and fixed column widths. The local AUX hides the field of the same name.
     */
    public void AtualizarTabela() {
        String[] R = {"Arquivo", "Pasta", "Local Gerenciador", "Sts"};
        Ferramentas F = new Ferramentas();
        String[][] AUX = F.VetorizarMinimoStatus(ARQ);
        ARQV = F.Vetorizar(ARQ);
        // tabela now refers to the generated table, so callers attach listeners again after this
        // method.
        tabela = F.GerarTabela(R, AUX);
        scrol1.setViewportView(tabela);
        tabela.setDefaultRenderer(Object.class, new UploadDiretoArqLib());
        tabela.getColumnModel().getColumn(0).setPreferredWidth(200);
        tabela.getColumnModel().getColumn(1).setPreferredWidth(150);
        tabela.getColumnModel().getColumn(2).setPreferredWidth(160);
        tabela.getColumnModel().getColumn(3).setPreferredWidth(5);
    }

    /**
     * Takes each revision from the file name: split on Separador, keep the last piece, cut at the
     * first dot. With "_" as separator, "A_B_R3.pdf" gives "R3.pdf" and then "R3".
     */
    void AtribuirRevisao() {
        for (int i = 0; i < ARQV.length; i++) {
            String[] TEMP = ARQV[i][1].split(Separador);
            TEMP = TEMP[TEMP.length - 1].split("\\.");
            ARQV[i][5] = TEMP[0];
        }
    }

    /**
     * Drop handler for the placeholder list, scroll pane and table; it runs the same checks and
     * row building as jButton6_actionPerformed but saves no folder history.
     */
    private class DropTargetHandler implements DropTargetListener {

        /**
         * Only a java file list is accepted, as a copy; any other content is rejected at the end.
         */
        public void drop(DropTargetDropEvent e) {
            Transferable transferable = e.getTransferable();
            if (transferable.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
                e.acceptDrop(DnDConstants.ACTION_COPY);
                try {
                    List fileList = (List) transferable.getTransferData(DataFlavor.javaFileListFlavor);
                    Iterator iterator = fileList.iterator();
                    // Arrays sized by the dropped list and filled in iterator order through the
                    // counter i.
                    String[] RESPServPastaO = new String[fileList.size()];
                    String[] Parent = new String[fileList.size()];
                    String[] Modified = new String[fileList.size()];
                    String[] TamARQ = new String[fileList.size()];
                    int i = 0;
                    while (iterator.hasNext()) {
                        File file = (File) iterator.next();
                        Parent[i] = file.getParent();
                        RESPServPastaO[i] = file.getName();
                        Modified[i] = String.valueOf(file.lastModified());
                        TamARQ[i] = String.valueOf(file.length());
                        i++;
                    }
                    boolean[] ExisteErro = CAB.VerificaErroArquivosUPdireto(Empresa, RESPServPastaO);
                    Vector VParent = new Vector();
                    Vector VRESPServPastaO = new Vector();
                    Vector VModified = new Vector();
                    Vector VTamARQ = new Vector();
                    for (int l = 0; l < ExisteErro.length; l++) {
                        if (ExisteErro[l]) {
                            JOptionPane.showMessageDialog(null, "O arquivo " + RESPServPastaO[l] + " está fora do padrão !!!");
                        } else {
                            VParent.add(Parent[l]);
                            VRESPServPastaO.add(RESPServPastaO[l]);
                            VModified.add(Modified[l]);
                            VTamARQ.add(TamARQ[l]);
                        }
                    }
                    // When every dropped file was rejected no rows are added, yet the drop still
                    // completes as successful.
                    if (VParent.isEmpty()) {
                    } else {
                        RESPServPastaO = new String[VRESPServPastaO.size()];
                        Parent = new String[VRESPServPastaO.size()];
                        Modified = new String[VRESPServPastaO.size()];
                        TamARQ = new String[VRESPServPastaO.size()];
                        for (int l = 0; l < VRESPServPastaO.size(); l++) {
                            Parent[l] = (String) VParent.elementAt(l);
                            RESPServPastaO[l] = (String) VRESPServPastaO.elementAt(l);
                            Modified[l] = (String) VModified.elementAt(l);
                            TamARQ[l] = (String) VTamARQ.elementAt(l);
                        }
                        String[] A;
                        String[] RESPAssunto = new String[RESPServPastaO.length];
                        String[] RESPRev = new String[RESPServPastaO.length];
                        String[] RESPServPasta = new String[RESPServPastaO.length];
                        RESPAssunto = CAB.AssuntoPasta(Empresa, RESPServPastaO);
                        RESPServPasta = CAB.PastaLocalArquivos(Empresa, RESPServPastaO);
                        RESPRev = CAB.RevisaoArquivo(Empresa, RESPServPastaO);
                        for (int k = 0; k < RESPServPastaO.length; k++) {
                            A = new String[10];
                            A[0] = Parent[k];
                            A[1] = RESPServPastaO[k];
                            A[2] = Modified[k];
                            A[3] = TamARQ[k];
                            A[4] = "null";
                            A[5] = RESPRev[k];
                            A[6] = RESPServPasta[k];
                            A[7] = RESPAssunto[k];
                            A[8] = "null";
                            A[9] = "1";
                            if (A[6].equals("Erro1") | A[6].equals("Erro2")) {
                                if (A[6].equals("Erro1")) {
                                    JOptionPane.showMessageDialog(null, "O arquivo " + A[1] + " está fora do padrão !!!");
                                }
                                if (A[6].equals("Erro2")) {
                                    JOptionPane.showMessageDialog(null, "O subassunto ou id " + A[1] + " não está cadastrado !!!");
                                }
                            } else {
                                if (VerificaNaoDuplicidade(A)) {
                                    ARQ.add(A);
                                } else {
                                    JOptionPane.showMessageDialog(null, "Este Arquivo já está na Lista a ser Enviado !!!");
                                }
                            }
                        }
                        // The new table gets its listeners through OuvirTabela, which adds them
                        // once.
                        if (!ARQ.isEmpty()) {
                            AtualizarTabela();
                            OuvirTabela();
                        }
                    }
                    // Reports success even when files were rejected; false is reported only when
                    // the file list cannot be read.
                    e.dropComplete(true);
                } catch (UnsupportedFlavorException ufe) {
                    ufe.printStackTrace();
                    e.dropComplete(false);
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                    e.dropComplete(false);
                }
                return;
            }
            e.rejectDrop();
        }

        /**
         * Accepts the drag only for file lists; dragExit, dragOver and dropActionChanged do
         * nothing, so this decision stands for the rest of the drag.
         */
        public void dragEnter(DropTargetDragEvent e) {
            if (e.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
                e.acceptDrag(DnDConstants.ACTION_COPY);
            } else {
                e.rejectDrag();
            }
        }

        public void dragExit(DropTargetEvent e) {
        }

        public void dragOver(DropTargetDragEvent e) {
        }

        public void dropActionChanged(DropTargetDragEvent e) {
        }
    }

    /**
     * A row counts as a duplicate when both folder (column 0) and name (column 1) match a row of
     * ARQV; with ARQV null every row is new.
     */
    boolean VerificaNaoDuplicidade(String[] A) {
        if (ARQV != null) {
            for (int i = 0; i < ARQV.length; i++) {
                if (ARQV[i][0].equals(A[0]) & ARQV[i][1].equals(A[1])) {
                    return false;
                }
            }

            return true;
        } else {
            return true;
        }
    }

    /**
     * List renderer that reuses one label for every cell: the value's text with icone2 and the
     * list background when not selected, icone1 and the selection background when selected.
     */
    class ImagensDir extends JLabel implements ListCellRenderer {

        ImageIcon icone1 = new ImageIcon(getClass().getResource("pastaF.gif"));
        ImageIcon icone2 = new ImageIcon(getClass().getResource("pasta.gif"));

        public ImagensDir() {
            setOpaque(true);
        }

        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            setText(value.toString());

            if (isSelected == false) {
                setIcon(icone2);
                setBackground(list.getBackground());
            } else {
                setIcon(icone1);
                setBackground(list.getSelectionBackground());
            }
            return this;
        }
    }

    /**
     * Writes Ist into column 9 of every selected row, rebuilds ARQ from ARQV and regenerates the
     * table; since that produces a new table object, its listeners are attached again through
     * OuvirTabela.
     */
    public void AlterarStatus(String Ist) {
        int[] l = tabela.getSelectedRows();
        for (int i = 0; i < l.length; i++) {
            ARQV[l[i]][9] = Ist;
        }
        ARQ = new Ferramentas().AtualizarVetor(ARQV);
        AtualizarTabela();
        OuvirTabela();
    }
}
