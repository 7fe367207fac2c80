/*
 * Builds a Swing window with a button in the north region and a text area filling the center, and
 * replaces the text with a fixed string when the button is pressed. The constructor sets the close
 * behaviour and then runs jbInit, which lays out the components and attaches the nested listener
 * that forwards button actions to jButton1_actionPerformed.
 */
package cyberel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class GerPastas extends JFrame
{
  JPanel contentPane;

  BorderLayout borderLayout1 = new BorderLayout();
  JTextArea jTextArea1 = new JTextArea();
  JButton jButton1 = new JButton();
  /**Construct the frame*/
  public GerPastas()
  {
    try
    {
      // Closing this window ends the whole JVM, not just this frame.
      setDefaultCloseOperation(EXIT_ON_CLOSE);
      jbInit();
    }
    catch(Exception e)
    {
      // If jbInit fails part-way, the trace is printed and the constructor still returns a partly
      // built frame.
      e.printStackTrace();
    }
  }

  /**Component initialization*/
  private void jbInit() throws Exception
  {
    contentPane = (JPanel) this.getContentPane();
    contentPane.setLayout(borderLayout1);
    this.setSize(new Dimension(860, 673));
    this.setTitle("Frame Title");
    jTextArea1.setText("jTextArea1");
    jButton1.setText("jButton1");
    jButton1.addActionListener(new GerPastas_jButton1_actionAdapter(this));
    jButton1.addActionListener(new GerPastas_jButton1_actionAdapter(this));
    contentPane.add(jTextArea1, BorderLayout.CENTER);
    contentPane.add(jButton1, BorderLayout.NORTH);
  }

  public void jButton1_actionPerformed(ActionEvent e)
  {
    jTextArea1.setText("TTTT");
  }

  class GerPastas_jButton1_actionAdapter implements java.awt.event.ActionListener
  {
    private GerPastas adaptee;

    GerPastas_jButton1_actionAdapter(GerPastas adaptee)
    {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
      adaptee.jButton1_actionPerformed(e);
    }
  }

}
