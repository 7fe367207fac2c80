/*
 * Shows a borderless chooser with one image per saved company login, and opens the login window
 * for the company the user picks. The constructor builds the fixed-position panel and starts a
 * background thread running run(). run() decodes the saved logins, sizes the shared InfoDados.R
 * and InfoDados.DU tables to one row per login, and copies each login and its second field into DU
 * columns 1 and 2. The frame appears only when there is more than one login; with none or one,
 * run() opens the next window itself. A click on a list row reads the DU row with the same index,
 * because both are filled in the same order, and then disposes this frame.
 */
package cyberel;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.border.SoftBevelBorder;

public class ListaEmpresasUsuario extends JFrame implements Runnable
{
	private static final long serialVersionUID = 1L;
	private JPanel jPanel = null;
	/**
	 * Rows from DecodificaLogins: column 0 is the login, which also names its image file, and
	 * column 1 is copied into DU column 2.
	 */
	private String[][] Lempresas;
	private byte[][] Logo;
	private String Login = new String();
	private String Senha = new String();
	private String CPF = new String();
	private JScrollPane jScrollPane = null;
	private JList Lista = null;
	private JButton Sair = null;
	private JButton addusu = null;
	/**
	 * Null when built with the no-argument constructor; the value "Enviar" makes both run() and
	 * the list click open the three-argument LoginEmp.
	 */
	private String Tipo;

	public ListaEmpresasUsuario()
	{
		super();
		try
		{
			initialize();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	public ListaEmpresasUsuario(String ag)
	{
		super();
		try
		{
			Tipo = ag;
			initialize();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	/**
	 * This method initializes this
	 *
	 */
	private void initialize()
	{
		this.setLayout(null);
		this.setSize(342, 379);
		this.setBackground(java.awt.Color.white);
		this.setResizable(false);
		this.setUndecorated(true);
		this.setTitle("Lista de Empresas");
		this.setContentPane(getJPanel());
		// The thread does the decoding and the waits on the event thread, so the constructor
		// returns before the list is filled or the frame is shown.
		new Thread(this).start();
	}

	private void Centralizar()
	{
		// Centraliza Janela
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// The size is clamped to the screen so the computed corner never goes negative; for a
		// 1920x1080 screen and this 342x379 frame the corner is (789, 350), with integer division
		// dropping the half pixel.
		Dimension frameSize = this.getSize();
		if (frameSize.height > screenSize.height)
		{
			frameSize.height = screenSize.height;
		}
		if (frameSize.width > screenSize.width)
		{
			frameSize.width = screenSize.width;
		}
		this.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
	}

	public void run()
	{
		Ferramentas F = new Ferramentas();
		RedimencionarImagem RI = new RedimencionarImagem();
		try
		{
			Lempresas = F.DecodificaLogins();
			// Null means there are no saved logins: the plain login opens, and R and DU shrink to
			// a single row of 11 columns.
			if(Lempresas == null)
			{
				new LoginSimples();
				//Reiniciando preferencias das empresas//
				InfoDados.R = new boolean[1][11];
				InfoDados.DU = new String[1][11];				
			}
			else
			{
				if(Lempresas.length > 1)
				{
					// Several companies: one slot per saved login (GERAL, VA and the window lists too),
					// on the event thread, after the window that opened this list has closed its slot.
					InfoDados.loginsimples = false;
					javax.swing.SwingUtilities.invokeAndWait(() -> new AlocarMemoria().Alocar());
					// R and DU are rebuilt only when they are missing or have a different row
					// count, so earlier entries survive when the count matches; rebuilding
					// discards all of them.
					if(InfoDados.R == null)
					{
						InfoDados.R = new boolean[Lempresas.length][11];
						InfoDados.DU = new String[Lempresas.length][11];
					}
					else
					{
						if(InfoDados.R.length != Lempresas.length)
						{
							InfoDados.R = new boolean[Lempresas.length][11];
							InfoDados.DU = new String[Lempresas.length][11];							
						}
					}
					// Row d of DU holds the d-th login, and that is the index the list click reads
					// back.
					for(int d = 0; d < Lempresas.length; d++)
					{
						InfoDados.DU[d][1] = Lempresas[d][0];
						InfoDados.DU[d][2] = Lempresas[d][1];
					}
					String[] Logins = new String[Lempresas.length];
					for(int a=0; a < Logins.length;a++)
					{
						Logins[a] = Lempresas[a][0];
					}
					Vector V = new Vector();
					// Each login maps to an image named after it plus ".jpg", added in the same
					// order as DU, so a list index equals a DU row.
					for(int a=0;a< Lempresas.length; a++)
					{
						V.add(RI.ArquivoImagem(Logins[a] + ".jpg"));
					}
					Lista.setListData(V);
					Centralizar();
					this.setVisible(true);
				}
				else
				{
					// One company: as above, GERAL[0] is read on the event thread's turn, after the
					// window that opened this list has closed its slot.
					javax.swing.SwingUtilities.invokeAndWait(() -> {});
					//R e DU tem que ser inicializado conforme posição//
					if(InfoDados.GERAL[0] == null)
					{
						// With no window in slot 0, R and DU are reset to one row; "Enviar" then
						// opens LoginEmp with the first LS entry, and anything else opens the
						// plain login.
						InfoDados.R = new boolean[1][11];
						InfoDados.DU = new String[1][11];
						if(Tipo.equals("Enviar"))
							new LoginEmp(valritor.InfoDados.LS[0][0],valritor.InfoDados.LS[0][1],"Enviar");
						else
							new LoginSimples();
					}
					else
					{
							InfoDados.GERAL[0].show(); //Abre Janela de Valritor
							// Restoring the normal state brings the window back if it had been
							// minimized.
							InfoDados.GERAL[0].setExtendedState(JFrame.NORMAL);
					}
				}
			}
		}
		catch (Exception e)
		{
			// Any exception raised above, whether from decoding or from the event-thread waits,
			// falls back to the plain login window.
			new LoginSimples();
		}
	}

	/**
	 * This method initializes jPanel
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel()
	{
		if (jPanel == null)
		{
			jPanel = new JPanel();
			jPanel.setLayout(null);
			jPanel.setBackground(java.awt.Color.white);
			jPanel.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
			jPanel.add(getJScrollPane());
			jPanel.add(getSair(), null);
			jPanel.add(getAddusu(), null);
		}
		return jPanel;
	}
	/**
	 * This method initializes jScrollPane
	 *
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPane()
	{
		if (jScrollPane == null)
		{
			jScrollPane = new JScrollPane();
			// Bounds are absolute because the panel has a null layout; the list area ends at y 300
			// and the buttons start at y 311.
			jScrollPane.setBounds(new Rectangle(15, 0, 303, 300));
			jScrollPane.setBorder(null);
			jScrollPane.setViewportView(getLista());
		}
		return jScrollPane;
	}
	void Fechar()
	{
		this.dispose();
	}
	/**
	 * This method initializes Lista
	 *
	 * @return javax.swing.JList
	 */
	private JList getLista()
	{
		if (Lista == null)
		{
			Lista = new JList();
			Lista.setBorder(null);
			Lista.setSize(new Dimension(300, 231));
			Lista.addMouseListener(new java.awt.event.MouseAdapter()
			{
				public void mouseReleased(java.awt.event.MouseEvent e)
				{
					// Both flags must be true (the single & evaluates both) for the stored second
					// field to reach LoginEmp; otherwise the login is sent with "@s@" as its
					// second argument. If the flags are set and Tipo is neither null nor "Enviar",
					// no window opens, but the list still closes.
					if(InfoDados.conf[1] & InfoDados.conf[2])
					{
						if(Tipo == null)
							new LoginEmp(InfoDados.DU[Lista.getSelectedIndex()][1],InfoDados.DU[Lista.getSelectedIndex()][2]);
						else
							if(Tipo.equals("Enviar"))
								new LoginEmp(InfoDados.DU[Lista.getSelectedIndex()][1],InfoDados.DU[Lista.getSelectedIndex()][2],Tipo);
					}
					else
					{
						new LoginEmp(InfoDados.DU[Lista.getSelectedIndex()][1],"@s@");
					}
					// The list disposes itself after every branch, so one pick ends this chooser.
					Fechar();
				}
			});
		}
		return Lista;
	}
	/**
	 * This method initializes Sair
	 *
	 * @return javax.swing.JButton
	 */
	private JButton getSair()
	{
		if (Sair == null)
		{
			Sair = new JButton();
			Sair.setBounds(new Rectangle(117, 311, 34, 34));
			Sair.setBackground(java.awt.Color.white);
			Sair.setBorder(null);
			Sair.setContentAreaFilled(false);
			Sair.setHorizontalAlignment(SwingConstants.LEFT);
			Sair.setFont(new Font("Times New Roman", Font.PLAIN, 12));
			Sair.setForeground(java.awt.Color.blue);
			Sair.setIcon(new ImageIcon(getClass().getResource("sair.png")));
			Sair.setToolTipText("Fechar Janela");
			Sair.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					Fechar();
				}
			});
		}
		return Sair;
	}
	/**
	 * This method initializes addusu
	 *
	 * @return javax.swing.JButton
	 */
	private JButton getAddusu()
	{
		if (addusu == null)
		{
			addusu = new JButton();
			addusu.setBounds(new Rectangle(181, 311, 34, 34));
			addusu.setBackground(java.awt.Color.white);
			addusu.setBorder(null);
			addusu.setContentAreaFilled(false);
			addusu.setHorizontalAlignment(SwingConstants.LEFT);
			addusu.setFont(new Font("Times New Roman", Font.PLAIN, 12));
			addusu.setForeground(java.awt.Color.blue);
			addusu.setIcon(new ImageIcon(getClass().getResource("ad.png")));
			addusu.setToolTipText("Adicionar novo Usuário");
			addusu.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// Opens LoginSimples with true, for adding a user as the tooltip says, and
					// then closes this list.
					new LoginSimples(true);
					Fechar();
				}
			});
		}
		return addusu;
	}
}
