/*
 * Builds the history search window. It collects a date range, a sort mode, five status checkboxes
 * and an optional subject, and hands them to Historico. The constructor looks up an index IR for
 * the login, registers the frame in InfoDados.VHistoricoCliente[IR] and runs jbInit. jbInit places
 * every widget at fixed coordinates and fills the subject list from CAB.ListarAssuntos. The
 * "Calendario" button opens a pop-up with two Cal pickers that writes the chosen dates back into
 * the two date fields. The search field replaces the subject list through CAB.ProcurarAssuntos.
 * Both lists are built in the shared Vector V.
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
import java.util.Date;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

public class HistoricoCliente extends JFrame {

    String Login = new String();
    String Senha = new String();
    ConexaoADMBeckup CAB;
    JPanel J = new JPanel();
    int IR = 0;
    /**
     * Holds the subject names shown in jList1. jbInit fills it and jButton2_actionPerformed
     * refills it, then passes it to setListData again.
     */
    Vector V = new Vector();
    JFrame CORF;
    /**
     * JCC picks the start date and JCC2 the end date. They are fields, so every calendar pop-up
     * reuses them.
     */
    Cal JCC = new Cal();
    Cal JCC2 = new Cal();

    ///Gera o calendario!
    void GerarCalendario() {
        // Each press builds a new undecorated frame. It is disposed once the date is confirmed. JCC and JCC2 are
        // fields, so the dates picked last time are kept and the same components are placed in the
        // new frame.
        VisualizadorImpressao TAB = new VisualizadorImpressao();
        VisualizadorImpressao Tcal = new VisualizadorImpressao();
        CORF = new JFrame();
        CORF.setSize(465, 250);
        JLabel DI = new JLabel("Data Inicial      -      Data Final");
        DI.setFont(new Font("Dialog", 1, 14));
        DI.setHorizontalAlignment(SwingConstants.CENTER);
        DI.setForeground(Color.BLUE);
        TAB.setSize(465, 250);
        JCC.setSize(300, 200);
        JCC.setSize(300, 200);
        JCC.setBackground(Color.white);
        Tcal.Inserir(JCC, 0, 0);
        Tcal.Inserir(JCC2, 1, 0);
        JButton resp = new JButton("Selecione a Data");
        CORF.setResizable(false);
        CORF.setUndecorated(true);
        CORF.setBackground(Color.WHITE);
        TAB.setBackground(Color.WHITE);
        TAB.Inserir(Tcal, 0, 0);
        TAB.Inserir(DI, 0, 2);
        TAB.Inserir(resp, 0, 3);
        CORF.setContentPane(TAB);
//centralizador
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = CORF.getSize();
        // Clamps the frame size to the screen so the centring offsets below are never negative.
        if (frameSize.height > screenSize.height) {
            frameSize.height = screenSize.height;
        }
        if (frameSize.width > screenSize.width) {
            frameSize.width = screenSize.width;
        }
        // Example: a 465x250 pop-up on a 1920x1080 screen is placed at (727, 415).
        CORF.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
        CORF.setVisible(true);

        //Ação do resp
        resp.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Both date fields are overwritten with the Ferramentas.SQLData form of each
                // picker's date. The pop-up is then disposed, and the next press builds a new one.
                jFormattedTextField1.setText(new Ferramentas().SQLData(JCC.getData()));
                jFormattedTextField2.setText(new Ferramentas().SQLData(JCC2.getData()));
                CORF.dispose();
            }
        });
    }

    /**
     * Centres this frame the same way. On a 1920x1080 screen, the 506x368 frame is placed at (707,
     * 356).
     */
    void Centro() {
        //centralizador
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = this.getSize();
        if (frameSize.height > screenSize.height) {
            frameSize.height = screenSize.height;
        }
        if (frameSize.width > screenSize.width) {
            frameSize.width = screenSize.width;
        }
        this.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
    }

    public HistoricoCliente(String Login, String Senha, ConexaoADMBeckup CAB) {
        // IR indexes both InfoDados.VHistoricoCliente and InfoDados.DU, so it must be set before
        // either is used.
        IR = new Ferramentas().IRestricoes(Login);
        this.Login = Login;
        this.Senha = Senha;
        this.CAB = CAB;
        // The frame is registered before jbInit runs, so it stays registered even if building the
        // widgets fails.
        InfoDados.VHistoricoCliente[IR].add(this);
        try {
            // Any exception from jbInit, including the subject query, is printed and the
            // constructor still returns.
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        // With a null layout, every component appears only where its setBounds puts it.
        J.setLayout(null);
        J.setBackground(Color.white);
        this.setSize(new Dimension(506, 368));
        this.setTitle("Historico");
        Centro();
        jCheckBox1.setBackground(Color.white);
        jCheckBox1.setSelected(true);
        jCheckBox1.setText("Apagados");
        jCheckBox1.setBounds(new Rectangle(295, 34, 83, 23));
        jFormattedTextField1.setBounds(new Rectangle(209, 34, 69, 22));
        jFormattedTextField2.setBounds(new Rectangle(209, 60, 69, 22));
        jLabel1.setFont(new java.awt.Font("Times New Roman", 1, 15));
        jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel1.setText("Data Final:");
        jLabel1.setBounds(new Rectangle(117, 63, 89, 15));
        jLabel2.setFont(new java.awt.Font("Times New Roman", 1, 15));
        jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel2.setText("Data Inicial:");
        jLabel2.setBounds(new Rectangle(109, 37, 97, 15));
        jCheckBox4.setBackground(Color.white);
        jCheckBox4.setSelected(true);
        jCheckBox4.setText("Bloqueados");
        jCheckBox4.setBounds(new Rectangle(295, 94, 83, 23));
        jCheckBox3.setBackground(Color.white);
        jCheckBox3.setSelected(true);
        jCheckBox3.setText("Baixados");
        jCheckBox3.setBounds(new Rectangle(295, 74, 83, 23));
        jRadioButton1.setBackground(Color.white);
        jRadioButton1.setText("Visualizar Por Obra");
        jRadioButton1.setBounds(new Rectangle(129, 87, 141, 23));
        jRadioButton2.setBackground(Color.white);
        jRadioButton2.setText("Visualizar por Data");
        jRadioButton2.setBounds(new Rectangle(129, 107, 121, 23));
        jButton1.setBounds(new Rectangle(188, 138, 117, 33));
        jButton1.setText("Pesquisar");
        jButton1.addActionListener(new HistoricoCliente_jButton1_actionAdapter(this));
        jCheckBox2.setBackground(Color.white);
        jCheckBox2.setSelected(true);
        scroll = new JScrollPane(jList1);
        scroll.setBounds(new Rectangle(32, 206, 442, 118));
        jTextField1.setBounds(new Rectangle(122, 178, 347, 23));
        jButton2.setBounds(new Rectangle(34, 168, 84, 34));
        jButton2.setText("Procurar");
        jButton2.addActionListener(new HistoricoCliente_jButton2_actionAdapter(this));
        jCheckBox5.setBackground(Color.white);
        jCheckBox5.setSelected(true);
        jCheckBox5.setText("Desbloqueados");
        jCheckBox5.setBounds(new Rectangle(295, 114, 115, 23));
        jCheckBox6.setBackground(Color.white);
        jCheckBox6.setSelected(true);
        jCheckBox6.setText("Todos os Assuntos");
        jCheckBox6.setBounds(new Rectangle(35, 146, 125, 23));
        jList1.addMouseListener(new HistoricoCliente_jList1_mouseAdapter(this));
        jButton1.setFont(new java.awt.Font("Times New Roman", 0, 12));
        jButton1.setForeground(Color.blue);
        jButton1.setBorder(null);
        jButton1.setDebugGraphicsOptions(-1);
        jButton1.setContentAreaFilled(false);
        jButton1.setHorizontalAlignment(SwingConstants.LEFT);
        jButton1.setText("Gerar Histórico");
        jButton2.setFont(new java.awt.Font("Times New Roman", 0, 12));
        jButton2.setForeground(Color.blue);
        jButton2.setBorder(null);
        jButton2.setDebugGraphicsOptions(-1);
        jButton2.setContentAreaFilled(false);
        jButton2.setHorizontalAlignment(SwingConstants.LEFT);
        jButton2.setText("Procurar");
        // Both icons are found next to this class in the cyberel package on the classpath.
        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("ok.png")));
        jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("procurarB.png")));
        J.add(scroll);
        J.add(jButton1);
        J.add(jCheckBox1);
        J.add(jCheckBox2);
        J.add(jLabel2);
        J.add(jFormattedTextField2);
        J.add(jFormattedTextField1);
        J.add(jLabel1);
        J.add(jCheckBox4);
        J.add(jCheckBox3);
        J.add(jRadioButton1);
        J.add(jRadioButton2);
        J.add(jTextField1);
        J.add(jButton2);
        J.add(jCheckBox5);
        J.add(jCheckBox6);
      
        // getCD creates the calendar button on its first call only.
        J.add(getCD(), null);
        this.setContentPane(J);
        jCheckBox2.setText("Enviados");
        jList1.setBounds(new Rectangle(32, 206, 442, 118));
        BG.add(jRadioButton1);
        BG.add(jRadioButton2);
        jCheckBox2.setBounds(new Rectangle(295, 54, 83, 23));
        // The mask accepts only digits in the dd/MM/yyyy pattern. An untouched field reads as "  /
        // /    ", which jButton1_actionPerformed tests for.
        jFormattedTextField1.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("##/##/####")));
        jFormattedTextField2.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("##/##/####")));
        jRadioButton1.setSelected(true);
        // Starts the start-date field at today as eight digits, such as "05092020", for the mask
        // to lay out.
        jFormattedTextField1.setText(Data());
        ///Configurar lista Assuntos:
        String Assuntos[][] = CAB.ListarAssuntos(InfoDados.DU[IR][3]);
        for (int i = 0; i < Assuntos.length; i++) {
            V.add(Assuntos[i][0]);
        }
        jList1.setListData(V);

    }
    /**
     * Field initialisers run before the constructor body, so these widgets already exist when
     * jbInit uses them. scroll is the exception: jbInit creates it.
     */
    JCheckBox jCheckBox1 = new JCheckBox();
    JCheckBox jCheckBox2 = new JCheckBox();
    JCheckBox jCheckBox3 = new JCheckBox();
    JCheckBox jCheckBox4 = new JCheckBox();
    JFormattedTextField jFormattedTextField1 = new JFormattedTextField();
    JFormattedTextField jFormattedTextField2 = new JFormattedTextField();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JRadioButton jRadioButton1 = new JRadioButton();
    JRadioButton jRadioButton2 = new JRadioButton();
    JButton jButton1 = new JButton();
    ButtonGroup BG = new ButtonGroup();
    JList jList1 = new JList();
    JScrollPane scroll;
    JTextField jTextField1 = new JTextField();
    JButton jButton2 = new JButton();
    JCheckBox jCheckBox5 = new JCheckBox();
    JCheckBox jCheckBox6 = new JCheckBox();

    /**
     * Turns both dates into yyyy-MM-dd with Data(String) and opens a Historico with the subject,
     * the sort mode from Ordenacao and the status flags from Tipos.
     */
    public void jButton1_actionPerformed(ActionEvent e) {
        String DataF, DataI;
        DataF = jFormattedTextField2.getText();
        DataI = Data(jFormattedTextField1.getText());
        Ordenacao();
        // An end field left blank makes the range cover the start date only.
        if (DataF.equals("  /  /    ")) {
            DataF = DataI;
        } else {
            DataF = Data(jFormattedTextField2.getText());
        }
        String Assunto;
        if (jCheckBox6.isSelected()) {
            Assunto = "null";
        } else {
            Assunto = (String) jList1.getSelectedValue();
        }
      
        new Historico(InfoDados.DU[IR][3], Login, Assunto, DataI, DataF, Ordenacao(), Tipos(), CAB);
        Tipos();
        String Cele = new String();
      
    }

    /**
     * "Assunto" when "Visualizar Por Obra" is selected, otherwise "Data".
     */
    String Ordenacao() {
        if (jRadioButton1.isSelected()) {
            return "Assunto";
        } else {
            return "Data";
        }
    }

    /**
     * Fixed order: 0 Apagados, 1 Enviados, 2 Baixados, 3 Bloqueados, 4 Desbloqueados.
     */
    boolean[] Tipos() {
        String Strings = new String("");
        boolean V[] = new boolean[5];
        V[0] = jCheckBox1.isSelected();
        V[1] = jCheckBox2.isSelected();
        V[2] = jCheckBox3.isSelected();
        V[3] = jCheckBox4.isSelected();
        V[4] = jCheckBox5.isSelected();
        return V;
    }

    /**
     * Needs at least 10 characters in dd/MM/yyyy form, or an ArrayIndexOutOfBoundsException is
     * thrown. Example: "05/09/2020" becomes "2020-09-05".
     */
    String Data(String D) {
        char DC[] = D.toCharArray();
        char DI[] = new char[10];
        DI[0] = DC[6];
        DI[1] = DC[7];
        DI[2] = DC[8];
        DI[3] = DC[9];
        DI[4] = '-';
        DI[5] = DC[3];
        DI[6] = DC[4];
        DI[7] = '-';
        DI[8] = DC[0];
        DI[9] = DC[1];
        D = String.valueOf(DI);
        return D;
    }

    /**
     * Returns today as ddMMyyyy with no separators, zero-padding day and month. Example: 5
     * September 2020 gives "05092020".
     */
    String Data() {
        Date date = new Date();
        int D = date.getDate();
        int M = date.getMonth();
        int A = date.getYear();
        String ME;
        // getYear counts from 1900, so this equals A + 1900. For example, 120 becomes 2020.
        // getMonth is zero-based, hence the increment below.
        A = 2000 + (A - 100);
        M++;
        String AN = String.valueOf(A);
        if (M < 10) {
            ME = "0" + String.valueOf(M);
        } else {
            ME = String.valueOf(M);
        }
        String DI;
        if (D < 10) {
            DI = "0" + String.valueOf(D);
        } else {
            DI = String.valueOf(D);
        }
        return DI + ME + AN;
    }

    public void jButton2_actionPerformed(ActionEvent actionEvent) {
        // An empty search field leaves the current subject list unchanged.
        if (jTextField1.getText().equals("") != true) {
            // V is emptied in place and then handed back to jList1, so the list shows only the
            // search results.
            V.removeAllElements();
            String Assuntos[][] = CAB.ProcurarAssuntos(InfoDados.DU[IR][3], jTextField1.getText());
            for (int i = 0; i < Assuntos.length; i++) {
                V.add(Assuntos[i][0]);
            }
            jList1.setListData(V);
        }
    }

    public void jList1_mouseReleased(MouseEvent mouseEvent) {
        jCheckBox6.setSelected(false);
    }
    private JButton CD = null;

    /**
     * This method initializes CD
     *
     * @return javax.swing.JButton
     */
    private JButton getCD() {
        if (CD == null) {
            CD = new JButton();
            CD.setBounds(new Rectangle(318, 151, 149, 24));
            CD.setText("Calendario");
            CD.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    GerarCalendario();
                }
            });
        }
        return CD;
    }

}
