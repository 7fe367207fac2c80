/*
 * Displays an HTML string read-only in a window and saves that string to a .htm file. jbInit
 * sizes, centres and shows the frame through Central, then adds the scrolling editor and the save
 * button. The string constructor then switches the editor to HTML and loads the text. Listar
 * replaces the text later, and the save handler writes the stored V rather than the pane's
 * contents.
 */
package cyberel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

public class ListaHTMLS extends JFrame
{
  BorderLayout borderLayout1 = new BorderLayout();
  JEditorPane jEditorPane1 = new JEditorPane();
  JScrollPane pane = new JScrollPane();
  BorderLayout borderLayout2 = new BorderLayout();
  JButton jButton2 = new JButton();
	/**
	 * Holds the last HTML given to the constructor or to Listar; the save button writes exactly
	 * this string.
	 */
	String V;
	private void Central(int X, int Y, String N)
	{
		setSize(new Dimension(X, Y));
		setTitle(N);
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
		this.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
		// The frame becomes visible here, before jbInit adds the editor and the button.
		setVisible(true);
	}
  public ListaHTMLS()
  {
    try
    {
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
	public ListaHTMLS(String V)
  {
    try
    {
      jbInit();
      this.V = V;
      // The content type is set before setText so the string is parsed as HTML rather than shown
      // as plain text.
      jEditorPane1.setContentType("text/html");
      jEditorPane1.setEditable(false);
      jEditorPane1.setText(V);
          }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  private void jbInit() throws Exception
  {
    this.getContentPane().setLayout(borderLayout2);
    Central(800, 600, "Histórico");
    pane = new JScrollPane(jEditorPane1);

    jButton2.setText("Salvar em html");
    jButton2.addActionListener(new ListaHTMLS_jButton2_actionAdapter(this));
    jButton2.setBackground(java.awt.Color.white);
    jButton2.setFont(new java.awt.Font("Times New Roman", 0, 12));
    jButton2.setForeground(java.awt.Color.blue);
    jButton2.setBorder(null);
    jButton2.setDebugGraphicsOptions(-1);
    jButton2.setContentAreaFilled(false);
    jButton2.setHorizontalAlignment(0);
    jButton2.setIcon(new ImageIcon(getClass().getResource("eta.png")));
    this.getContentPane().add(pane, BorderLayout.CENTER);
    this.getContentPane().add(jButton2, BorderLayout.SOUTH);
  }
	void Listar(String V)
	{
		this.V = V;
		jEditorPane1.setText(V);
	}
  public void jButton2_actionPerformed(ActionEvent actionEvent)
  {
		EscreveArquivos EA = new EscreveArquivos();
		ArvArq AA = new ArvArq();
		// Caminho is the chosen folder and Nome the file name; with "C:/docs" and "rel", the file
		// written is C:/docs/rel.htm.
		String Caminho = AA.Salvar("");
		String Nome = AA.NomeArquivo();
		System.out.println(Caminho + "/" + Nome + ".htm");
		// When the path is null, nothing is written.
		if(Caminho != null)
		{
			EA.abrir(Caminho +"/"+Nome + ".htm"); //Criar arquivo e Gravar dados
			EA.grava(V);
			EA.fecha();
		}
  }
}
