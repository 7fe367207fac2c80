/*
 * A Swing window that loads received or sent messages through a ConexaoADMBeckup connection, shows
 * them in a table on the left, and shows the selected message body as HTML on the right. The
 * constructors call initialize, which sizes, centres and shows the frame and lazily builds the
 * menu bar, logo and split pane. They then fetch rows from the connection, rebuild the table with
 * GerarTabelaRecebido or GerarTabelaEnviado, and attach selection listeners with the matching
 * AtivarBotoes method. Received messages still unread are flagged read on selection, and their IDs
 * collect in Vistado. Vistado is sent to SetEmailVisto when the table loses focus and when the
 * window closes.
 */
package cyberel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class DDSMail extends JFrame
{
    private static final long serialVersionUID = 1L;
    /**
     * IDs of received messages flagged read in this window, kept as strings and parsed to long
     * when flushed; nothing here clears it, so each flush resends every ID collected so far.
     */
    private Vector Vistado = new Vector();
    private JPanel jContentPane = null;
    private JSplitPane Central = null;
    private JEditorPane VisualEmail = null;
    private JScrollPane MailMenu = null;
    private JList menu = null;
    private JLabel Logo = null;
    private JPanel PainelMenu = null;
    private JMenuBar MenuEmail = null;
    private JMenu NovoEmailMenu = null;
    private JMenuItem NovoEmail = null;
    private JMenuItem Recebidos = null;
    private JMenuItem Enviados = null;
    private JMenu ProcurarEmail = null;
    private JTextField JTestoBusca;
    private JMenuItem EmailRecebidos = null;
    /**
     * Left-hand scroller whose viewport is pointed at a new JTable on every reload.
     */
    private JScrollPane scrol = new JScrollPane();
    private JScrollPane scrolM = new JScrollPane(); 
    private JMenuItem EMailEnviados = null;
    private String Login = null;
    private String Senha = null;
    /**
     * Index from Ferramentas.IRestricoes for this login; it picks the InfoDados.VDDSMail slot this
     * window registers in and the InfoDados.DU row used for new messages.
     */
    int IR = 0;
    private JTable tabela = null;
    /**
     * Headers of the received table; only these five columns are shown, and the reply button
     * compares the table's column count with this length to tell that the received list is on
     * screen.
     */
    private String[] ER =
    { "De", "Assunto",
      "Data", "Em Copia",
      "St"
    };
    /**
     * Received rows from the connection; columns 6 to 9 are read but not shown, so each row needs
     * at least ten entries, and column 4 holds "0" for unread or "1" for read.
     */
    private String[][] ERecebidos = null;
    /**
     * Headers of the sent table; the body sits in column 3 of each row, just past the shown
     * columns.
     */
    private String[]   EE =
    { "Para", "Assunto",
      "Data"
    };
    private String[][] EEnviados  =null;
    private ConexaoADMBeckup CAB;
    private String Empresa;
    /**
     * Set only by the constructor that opens its own connection, so closing the window disconnects
     * only a connection it owns.
     */
    boolean DESCONECTAR = false;
    private JButton btnNewButton;
    
    /**
     * Parses the HTML with Jsoup and returns only its text, so "<p>Oi <b>x</b></p>" gives "Oi x".
     */
    String SomenteTexto(String html)
    {
    Document document = Jsoup.parse(html);
    return document.text();
    } 
    /**
     * Builds the frame without a connection or login, so the table starts empty; Vistado stays
     * empty and DESCONECTAR false, so closing never reaches the null connection.
     */
    public DDSMail()
    {
    setIconImage(Toolkit.getDefaultToolkit().getImage(DDSMail.class.getResource("/cyberel/iconoroon.png")));
    initialize();
    this.tabela=new JTable();
    this.scrol.add(tabela);
    }
    
    /**
     * Attaches key and mouse listeners to the current tabela instance, so it must run after
     * GerarTabelaRecebido has created that table; each listener reads ERecebidos at event time.
     */
    void AtivarBotoesRecebidos()
    	{
        tabela.addKeyListener(new KeyAdapter()
        	{
            public void keyReleased(KeyEvent e)
            {
            // getSelectedRow returns -1 when nothing is selected, which would index outside the
            // row array.
            if (tabela.getSelectedRow() < 0) return;
            VisualEmail.setText(ERecebidos[tabela.getSelectedRow()][6]);
            
            // Only an unread row adds its ID; flipping the flag to "1" right after keeps a second
            // selection from adding the same ID again.
            if(ERecebidos[tabela.getSelectedRow()][4].equals("0"))
            	{
                Vistado.add(ERecebidos[tabela.getSelectedRow()][7]);
                ERecebidos[tabela.getSelectedRow()][4]="1";
                // Writes the new status into the model as well as the array so the visible St cell
                // changes too.
                tabela.setValueAt(ERecebidos[tabela.getSelectedRow()][4], tabela.getSelectedRow(), 4);
		        	}
		    }
            // keyReleased and keyTyped both fire for one keystroke; the second call finds the flag
            // already "1" and only redraws the body.
            public void keyTyped(KeyEvent e)
            	{
            	if (tabela.getSelectedRow() < 0) return;
            	VisualEmail.setText(ERecebidos[tabela.getSelectedRow()][6]);
            	if(ERecebidos[tabela.getSelectedRow()][4].equals("0"))
		        	{
		            Vistado.add(ERecebidos[tabela.getSelectedRow()][7]);
		            ERecebidos[tabela.getSelectedRow()][4]="1";
		            tabela.setValueAt(ERecebidos[tabela.getSelectedRow()][4], tabela.getSelectedRow(), 4);
		   
		        	}
            	}
        	});
        tabela.addMouseListener(new MouseAdapter()
        	{
            public void mousePressed(MouseEvent e)
            {
            if (tabela.getSelectedRow() < 0) return;
            VisualEmail.setText(ERecebidos[tabela.getSelectedRow()][6]);
            if(ERecebidos[tabela.getSelectedRow()][4].equals("0"))
            	{
            	Vistado.add(ERecebidos[tabela.getSelectedRow()][7]);
                ERecebidos[tabela.getSelectedRow()][4]="1";
                tabela.setValueAt(ERecebidos[tabela.getSelectedRow()][4], tabela.getSelectedRow(), 4);
		        	}
		    	}
        	});
    	}
    /**
     * Sent messages have no read flag, so these listeners only show the body held in column 3.
     */
    void AtivarBotoesEnviados()
    	{
        tabela.addKeyListener(new KeyAdapter()
        	{
            public void keyReleased(KeyEvent e)
            {
            if (tabela.getSelectedRow() < 0) return;
            VisualEmail.setText(EEnviados[tabela.getSelectedRow()][3]);
            }
            public void keyTyped(KeyEvent e)
            	{
            	if (tabela.getSelectedRow() < 0) return;
            	VisualEmail.setText(EEnviados[tabela.getSelectedRow()][3]);
		        }
        	});
        tabela.addMouseListener(new MouseAdapter()
        	{
            public void mousePressed(MouseEvent e)
            {
            if (tabela.getSelectedRow() < 0) return;
            VisualEmail.setText(EEnviados[tabela.getSelectedRow()][3]);
		    	}
        	});
    	}
    /**
     * showOptionDialog returns the index of the chosen custom button, and indices 0, 1 and 2 equal
     * YES_OPTION, NO_OPTION and CANCEL_OPTION. Choosing "Assunto" returns 1 and searches by
     * subject, while closing the dialog returns CLOSED_OPTION (-1) and leaves the table as it was.
     */
    private void PopupBuscaEnviados()
    {
      JPanel panel = new JPanel();
      panel.setLayout(new GridLayout(2, 1));
      panel.add(new JLabel("Digite o texto:"));
      JTestoBusca = new JTextField();
      panel.add(JTestoBusca);
      Object[] options = { "Mensagem", "Assunto", "Enviados para" };
      // The text field is created anew for each dialog, so earlier search text is not kept.
      int resultado = JOptionPane.showOptionDialog(this, panel, "O que você gostaria e procurar ?", JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, null, options, options[0]);
      if (resultado == JOptionPane.YES_OPTION)
      {
	      String textoInserido = JTestoBusca.getText();
	      EEnviados = this.CAB.ProcurarEmailsEnviados(textoInserido, this.CAB.BUSCA_MENSAGEM);
	      GerarTabelaEnviado(EE,EEnviados);
	      AtivarBotoesEnviados();
      } else if (resultado == JOptionPane.NO_OPTION)
	      {
	      String textoInserido = JTestoBusca.getText();
	      
	      EEnviados = this.CAB.ProcurarEmailsEnviados(textoInserido, this.CAB.BUSCA_ASSUNTO);
	      GerarTabelaEnviado(EE,EEnviados);
	      AtivarBotoesEnviados();
      } else if (resultado == JOptionPane.CANCEL_OPTION)
	      {
	      String textoInserido = JTestoBusca.getText();
	      EEnviados = this.CAB.ProcurarEmailsEnviados(textoInserido, this.CAB.BUSCA_ENVIADOS);
	      GerarTabelaEnviado(EE,EEnviados);
	      AtivarBotoesEnviados();
	    }
    }
    /**
     * Works like the sent-message search, but the third button searches by author, and the results
     * replace ERecebidos so that the read-flag listeners index the new rows.
     */
    private void PopupBuscaRecebidos()
    	{
        JPanel panel = new JPanel();
        panel.setLayout(new GridLayout(2, 1));
        panel.add(new JLabel("Digite o texto:"));
        JTestoBusca = new JTextField();
        panel.add(JTestoBusca);
        Object[] options = { "Mensagem", "Assunto", "Recebidos de" };
        int resultado = JOptionPane.showOptionDialog(this, panel, "O que você gostaria e procurar ?", JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, null, options, options[0]);
        if(resultado == JOptionPane.YES_OPTION)
        	{
	        String textoInserido = JTestoBusca.getText();
	        this.ERecebidos =this.CAB.ProcurarEmailsRecebidos(textoInserido, this.CAB.BUSCA_MENSAGEM);
	        GerarTabelaRecebido(ER,ERecebidos);
	        AtivarBotoesRecebidos();
	        }
        else if(resultado == JOptionPane.NO_OPTION)
        {
	        String textoInserido = JTestoBusca.getText();
	        this.ERecebidos =this.CAB.ProcurarEmailsRecebidos(textoInserido, this.CAB.BUSCA_ASSUNTO);
	        GerarTabelaRecebido(ER,ERecebidos);
	        AtivarBotoesRecebidos();
	        }
        else if(resultado == JOptionPane.CANCEL_OPTION)
        {
	        String textoInserido = JTestoBusca.getText();
	        this.ERecebidos =this.CAB.ProcurarEmailsRecebidos(textoInserido, this.CAB.BUSCA_AUTOR);
	        GerarTabelaRecebido(ER,ERecebidos);
	        AtivarBotoesRecebidos();
	        }
    	}
    /**
     * Reuses a connection opened elsewhere and leaves DESCONECTAR false, so closing this window
     * leaves that connection open. initialize runs first because it places scrol in the split pane
     * that the table build then fills, and since it also shows the frame, the list appears after
     * the window does.
     */
    public DDSMail(String Login, String Senha, ConexaoADMBeckup CAB,String Empresa)
    {
    this.CAB = CAB;
    this.Login = Login;
    this.Senha = Senha;
    this.Empresa=Empresa;
    initialize();
    IR=new Ferramentas().IRestricoes(Login);
    this.ERecebidos=this.CAB.ListarEmailsRecebidos();
    GerarTabelaRecebido(ER,this.ERecebidos);
    AtivarBotoesRecebidos();
    // Registers this window in the shared per-IR list held by InfoDados.
    InfoDados.VDDSMail[IR].add(this);
    }
    /**
     * Opens its own connection with the given credentials and looks up the company from the login
     * before building the window; DESCONECTAR is set so that closing the window disconnects.
     */
    public DDSMail(String Login, String Senha)
    {
    this.Login = Login;
    this.Senha = Senha;
    this.CAB=new ConexaoADMBeckup();
    CAB.Conectar(Login, Senha);
    this.Empresa=CAB.EmpresaCliente(Login);
    initialize();
    IR=new Ferramentas().IRestricoes(Login);
    this.ERecebidos=CAB.ListarEmailsRecebidos();
    GerarTabelaRecebido(ER,this.ERecebidos);
    AtivarBotoesRecebidos();
    DESCONECTAR=true;
    InfoDados.VDDSMail[IR].add(this);
    }
    /**
     * Central sizes and shows the frame before the content pane is built, so getCentral computes
     * the divider from the 1024x768 size.
     */
    private void initialize()
    	{
        Central(1024, 768, "Gerenciador de Mensagens");
        this.setContentPane(getJContentPane());
        addComponentListener(new ComponentAdapter()
        	{
            public void componentResized(ComponentEvent e)
            	{
                System.out.println("componentResized()");
                Dimension frameSize = GetSize();
                // Keeps the divider at two thirds of the frame height, measured in pixels from the
                // left because the split is horizontal; a height of 768 gives 768 - 256 = 512.
                Central.setDividerLocation((int) (frameSize.getHeight()-(frameSize.getHeight() / 3.0)));
		        	}
        	});
        addWindowListener(new WindowAdapter()
        	{
        	@Override
        	public void windowClosing(WindowEvent e)
        	{
        	// Turns the collected string IDs into longs for SetEmailVisto; an ID that is not
        	// numeric makes Long.parseLong throw NumberFormatException here.
        	long[] IDs = new long[Vistado.size()];
            for (int i = 0; i < Vistado.size(); i++)
            {
            IDs[i] = Long.parseLong((String) Vistado.elementAt(i));
            }
            if(!(Vistado.isEmpty()))
            {
            CAB.SetEmailVisto(Empresa, IDs);
        	}
            if(DESCONECTAR)
            {
            CAB.Desconectar();
            	}
            	}
        	});
    	}
    private Dimension GetSize()
    {
    return this.getSize();
    }
    /**
     * Copies only the first C.length columns of each row into Vectors for a DefaultTableModel, so
     * body, ID and address columns stay in S alone. Each call makes a new JTable, so the listeners
     * on the old table go with it and AtivarBotoesRecebidos must run again. An empty S gives a
     * table with headers and no rows.
     */
    private void GerarTabelaRecebido(String[] C, String[][] S)
    	{
        Vector colunas = new Vector();
        Vector linhas = new Vector();
        int N = S.length;
        int n = C.length;
        for (int i = 0; i < n; i++)
        {
            colunas.addElement(C[i]);
        }
        Vector[] L = new Vector[N];
        for (int i = 0; i < N; i++)
        {
            L[i] = new Vector();
            for (int j = 0; j < n; j++)
            {
                L[i].addElement(S[i][j]);
            }
            linhas.addElement(L[i]);
        }
        DefaultTableModel modelo = new DefaultTableModel(linhas, colunas);
        modelo.fireTableStructureChanged();
        this.tabela = new JTable(modelo);
        // Pins the status column at 20 pixels.
        this.tabela.getColumnModel().getColumn(4).setMaxWidth(20);
        this.tabela.getColumnModel().getColumn(4).setMinWidth(20);
        scrol.add(this.tabela);
        scrol.setViewportView(this.tabela);
        tabela.setDefaultRenderer(Object.class, new PadraoEmail(4));
        // Flushes the read IDs each time the table loses focus, with the same parsing and empty
        // check as on window close.
        this.tabela.addFocusListener(new FocusAdapter()
        	{
        	@Override
        	public void focusLost(FocusEvent e)
        	{
        	long[] IDs = new long[Vistado.size()];
            for (int i = 0; i < Vistado.size(); i++)
            {
            IDs[i] = Long.parseLong((String) Vistado.elementAt(i));
            }
            if(!(Vistado.isEmpty()))
            {
            CAB.SetEmailVisto(Empresa, IDs);
        	}
        	}
        	});
    	}
    /**
     * Sets the size and title, clamps the size to the screen, centres the frame and shows it. A
     * 1024x768 frame on a 1366x768 screen lands at x = (1366 - 1024) / 2 = 171, y = 0.
     */
    private void Central(int X,int Y,String N)
    {
    this.setSize(new Dimension(X, Y));
    this.setTitle(N);      
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize = this.getSize();
    if (frameSize.height > screenSize.height)
        {
        frameSize.height = screenSize.height;
    	}
    if (frameSize.width > screenSize.width)
        {
        frameSize.width = screenSize.width;
	    }
    this.setLocation((screenSize.width - frameSize.width) / 2,(screenSize.height - frameSize.height) / 2);
    this.setVisible(true);
    }
    /**
     * Builds the sent table the same way from the three EE columns and fixes the date column at
     * 140 pixels; no focus listener is added because sent rows carry no read flag.
     */
    private void GerarTabelaEnviado(String[] C,String[][] S)
    	{
        Vector colunas = new Vector();
        Vector linhas = new Vector();
        int N = S.length;
        int n = C.length;
        for (int i = 0; i < n; i++)
        {
            colunas.addElement(C[i]);
        }
        Vector[] L = new Vector[N];
        for (int i = 0; i < N; i++)
        {
            L[i] = new Vector();
            for (int j = 0; j < n; j++)
            {
                L[i].addElement(S[i][j]);
            }
            linhas.addElement(L[i]);
        }
        DefaultTableModel modelo = new DefaultTableModel(linhas,colunas);
        modelo.fireTableStructureChanged();
        tabela = new JTable(modelo);
        tabela.getColumnModel().getColumn(2).setMaxWidth(140);
        tabela.getColumnModel().getColumn(2).setMinWidth(140);
        scrol.add(tabela);
        scrol.setViewportView(tabela);
        tabela.setDefaultRenderer(Object.class, new PadraoEmail(4));
    	}
    /**
     * Lazily builds the content pane, with the menu bar and logo at the top and the split pane
     * filling the rest.
     */
    private JPanel getJContentPane()
    {
    if (jContentPane == null)
    	{
        jContentPane = new JPanel();
        jContentPane.setLayout(new BorderLayout());
        jContentPane.add(getCentral(), BorderLayout.CENTER);
        jContentPane.add(getPainelMenu(), BorderLayout.NORTH);
    	}
    return jContentPane;
    }
    private JPanel getPainelMenu()
    {
    if (this.PainelMenu == null)
    	{
        this.PainelMenu = new JPanel();
        this.PainelMenu.setLayout(new BorderLayout());
        this.PainelMenu.add(getLogo(), BorderLayout.CENTER);
        this.PainelMenu.add(getMenuEmail(), BorderLayout.NORTH);
    	}
    return this.PainelMenu;
    }
    /**
     * The right side holds the scrolling message viewer and the left side holds scrol, which the
     * table builders fill later.
     */
    private JSplitPane getCentral()
    {
    if (this.Central == null)
    	{
        this.Central = new JSplitPane();
        this.Central.setOrientation(JSplitPane.HORIZONTAL_SPLIT);
        this.Central.setDividerSize(3);
        Dimension frameSize = GetSize();
        this.Central.setDividerLocation((int) (frameSize.getHeight()-(frameSize.getHeight() / 3.0)));
        this.scrolM.setViewportView(getVisualEmail());
        this.Central.setRightComponent(this.scrolM);
        this.Central.setLeftComponent(this.scrol);
    	}
    return this.Central;
    }
    private JEditorPane getVisualEmail()
    {
    if (VisualEmail == null)
    	{
        VisualEmail = new JEditorPane();
        // The HTML content type makes message bodies render as markup rather than raw tags.
        VisualEmail.setContentType("text/html");
        VisualEmail.setText("Fulano");
    	}
    return this.VisualEmail;
    }
    private JLabel getLogo()
    {
    if (this.Logo == null)
    	{
        this.Logo = new JLabel();
        this.Logo.setHorizontalAlignment(SwingConstants.CENTER);
        this.Logo.setBackground(Color.WHITE);
        this.Logo.setOpaque(true);
        ImageIcon bgImage = null;
        // The logo file name comes from the login plus ".jpg"; with the no-arg constructor Login
        // is null, so the name becomes "null.jpg".
        bgImage = new RedimencionarImagem().ArquivoImagem(this.Login+".jpg");
        this.Logo.setIcon(bgImage);
    	}
    return this.Logo;
    }
    private JList getmenu()
    	{
        if (this.menu == null)
        	{
            this.menu = new JList();
            this.menu.setFixedCellWidth(100);
            Vector V = new Vector();
            V.add(new String("Caixa de Entrada"));
            V.add(new String("Enviados"));
            V.add(new String("Menu2"));
            this.menu.setListData(V);
        	}
        return this.menu;
    	}
    private JScrollPane getMailMenu()
    	{
        if (this.MailMenu == null)
        	{
            this.MailMenu = new JScrollPane();
            this.MailMenu.setViewportView(getmenu());
        	}
        return this.MailMenu;
    	}
    /**
     * Menu bar holding the Mensagens menu, the Procurar menu and the reply button, in that order.
     */
    private JMenuBar getMenuEmail()
    	{
        if (this.MenuEmail == null) {
            this.MenuEmail = new JMenuBar();
            this.MenuEmail.add(getNovoEmailMenu());
            this.MenuEmail.add(getProcurarEmail());
            this.MenuEmail.add(getBtnNewButton());
        	}
        return this.MenuEmail;
    	}
    private JMenu getNovoEmailMenu()
    	{
        if (this.NovoEmailMenu == null)
        	{
            this.NovoEmailMenu = new JMenu();
            this.NovoEmailMenu.setText("Mensagens");
            this.NovoEmailMenu.add(getNovoEmail());
            this.NovoEmailMenu.add(getRecebidos());
            this.NovoEmailMenu.add(getEnviados());
        	}
        return this.NovoEmailMenu;
    	}
    private JMenuItem getNovoEmail()
    	{
        if (this.NovoEmail == null)
        	{
            this.NovoEmail = new JMenuItem();
            this.NovoEmail.addActionListener(new ActionListener()
		        {
		  	    public void actionPerformed(ActionEvent e)
		        {
		  	    // Opens a blank composer with the company taken from InfoDados.DU for this IR
		  	    // index and the same credentials and connection.
		  	    Email Novo=new Email(InfoDados.DU[IR][3], Login, Senha,CAB);
		  	    Novo.setVisible(true);
		  	    }
		        });
            this.NovoEmail.setText("Nova Mensagem");
        	}
        return this.NovoEmail;
    	}
    private JMenuItem getRecebidos()
    	{
        if (this.Recebidos == null)
        	{
            this.Recebidos = new JMenuItem();
            this.Recebidos.setText("Recebidos");
            this.Recebidos.addActionListener(new ActionListener()
		        {
		  	    public void actionPerformed(ActionEvent e)
		        {
		  	    // Refetches the received list from the connection, rebuilds the table and
		  	    // reattaches the read-flag listeners, in that order.
		  	    ERecebidos =CAB.ListarEmailsRecebidos();
		        GerarTabelaRecebido(ER,ERecebidos);
		        AtivarBotoesRecebidos();
		        }
		        });
        	}
        return this.Recebidos;
    	}
    private JMenuItem getEnviados()
    	{
        if (this.Enviados == null)
        	{
            this.Enviados = new JMenuItem();
            this.Enviados.setText("Enviados");
            this.Enviados.addActionListener(new ActionListener()
		        {
		  	    public void actionPerformed(ActionEvent e)
		  		{
		        // Refetches the sent list and rebuilds the table; the body listeners are
		        // reattached because the rebuilt table is a new instance.
		        EEnviados = CAB.ListarEmailsEnviados();
		        GerarTabelaEnviado(EE,EEnviados);
		        AtivarBotoesEnviados();
		        }
		        });
        	}
        return this.Enviados;
    	}
    private JMenu getProcurarEmail()
    	{
        if (this.ProcurarEmail == null)
        	{
            this.ProcurarEmail = new JMenu();
            this.ProcurarEmail.setText("Procurar");
            this.ProcurarEmail.add(getEmailRecebidos());
            this.ProcurarEmail.add(getEMailEnviados());
        	}
        return this.ProcurarEmail;
    	}
    private JMenuItem getEmailRecebidos()
    	{
        if (this.EmailRecebidos == null)
        	{
            this.EmailRecebidos = new JMenuItem();
            this.EmailRecebidos.addActionListener(new ActionListener()
            	{
  	    public void actionPerformed(ActionEvent e)
  	    		{
                PopupBuscaRecebidos(); 
				        }
		        });
            this.EmailRecebidos.setText("Recebidos");
        	}
        return this.EmailRecebidos;
    	}
    private JMenuItem getEMailEnviados()
    	{
        if (this.EMailEnviados == null)
        	{
            this.EMailEnviados = new JMenuItem();
            this.EMailEnviados.addActionListener(new ActionListener()
            	{
  	    public void actionPerformed(ActionEvent e)
  	    		{
                PopupBuscaEnviados(); 
				        }
		        });
            this.EMailEnviados.setText("Enviados");
        	}
        return this.EMailEnviados;
    	}
    /**
     * Starts the window without a connection, so only the empty layout is shown.
     */
    public static void main(String[] args) {
	new DDSMail().setVisible(true);
    }
	private JButton getBtnNewButton() {
		if (btnNewButton == null) {
			btnNewButton = new JButton("Respoder");
			btnNewButton.addActionListener(new ActionListener() {
				  public void actionPerformed(ActionEvent e) {
					  // nothing to reply to without a selected received message (the sent list has no logins)
					  if (tabela.getSelectedRow() < 0 || tabela.getColumnCount() != ER.length)
					  {
					  return;
					  }
					  // Builds the reply recipients with the login in column 9 first, followed by
					  // the semicolon list in column 8. For "ana" and "bia;caio" this gives
					  // ["ana", "bia", "caio"], and an empty column 8 splits to one empty string,
					  // so the array then ends with "".
					  String[] LEnviar=ERecebidos[tabela.getSelectedRow()][8].split(";");
					  String[] LoginsEnviar = new String[LEnviar.length+1];
					  LoginsEnviar[0]=	ERecebidos[tabela.getSelectedRow()][9];
					  for(int i=1;i<LoginsEnviar.length;i++)
					  {
				    LoginsEnviar[i]=LEnviar[i-1];
					  }
					 // Unlike a new message, the reply uses this window's Empresa and passes the
					 // whole received row to the composer.
					 Email E=new Email(Empresa, Login, Senha,CAB,LoginsEnviar,ERecebidos[tabela.getSelectedRow()]);
					 
					 E.setVisible(true);
				    }
					  });	
		
		}
		return btnNewButton;
	}
}
