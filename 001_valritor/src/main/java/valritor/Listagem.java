/*
 * Shows a given text in a fixed-size, centered window whose text cannot be edited. The constructor
 * calls jbInit, which uses Central to size, title, center and show the frame, then puts the text
 * area inside a scroll pane in the content pane. After that the constructor sets the text. The
 * inner adapter sends a button's action to jButton1_actionPerformed, which hides the frame.
 */
package valritor;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class Listagem extends JFrame
{

    JPanel contentPane;
    BorderLayout borderLayout1 = new BorderLayout();
    JTextArea jTextArea2 = new JTextArea();
    JButton jButton1 = new JButton();

    /**
     * Sets the size and title, clamps the frame size to the screen, then centers the frame. For
     * example, a 603x400 frame on a 1920x1080 screen is placed at (658, 340). The frame is made
     * visible before resizing is turned off.
     */
    private void Central( int X, int Y, String N )
    {
        // setar tamanho

        this.setSize( new Dimension( X, Y ) );

        // Pegar o Titulo
        this.setTitle( N );

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = this.getSize();
        if ( frameSize.height > screenSize.height )
        {
            frameSize.height = screenSize.height;
        }
        if ( frameSize.width > screenSize.width )
        {
            frameSize.width = screenSize.width;
        }
        this.setLocation( ( screenSize.width - frameSize.width ) / 2, ( screenSize.height - frameSize.height ) / 2 );
        this.setVisible( true );
        this.setResizable( false );
    }

    public Listagem( String T )
    {
        // An exception while building the window is only printed, so the frame stays as far as it
        // was built and the text may not be set.
        try
        {
            jbInit();
            jTextArea2.setText( T );

        } catch ( Exception exception )
        {
            exception.printStackTrace();
        }
    }

    private void jbInit() throws Exception
    {
        Central( 603, 400, "Notas de Arquivos" );

        contentPane = (JPanel) this.getContentPane();

        contentPane.setLayout( borderLayout1 );
        jButton1.setText( "Adicionar" );

        JScrollPane scrolr = new JScrollPane( jTextArea2 );
        jTextArea2.setEditable( false );

        contentPane.add( scrolr, BorderLayout.CENTER );
    }

    public void jButton1_actionPerformed( ActionEvent actionEvent )
    {
        this.hide();
    }

    class Listagem_jButton1_actionAdapter implements java.awt.event.ActionListener
    {

        private Listagem adaptee;

        Listagem_jButton1_actionAdapter( Listagem adaptee )
        {
            this.adaptee = adaptee;
        }

        public void actionPerformed( ActionEvent actionEvent )
        {
            adaptee.jButton1_actionPerformed( actionEvent );
        }
    }
}
