/*
 * Puts an icon in the system tray, when the platform supports one, with a popup menu that opens
 * the chat window or the company list. The status setters change the tray image to show online,
 * offline, busy or away. Releasing the left mouse button on the icon shows an experimental-notice
 * dialog and then makes the shared chat window visible. GravaCOD flattens the key table in
 * cyberel.InfoDados.VA into strings and writes them through EscreveArquivos under the name ddscod.
 */
package valritor;

import java.awt.AWTException;
import java.awt.Image;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.SystemTray;
import java.awt.TrayIcon;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import cyberel.ListaEmpresasUsuario;

public class Mini
{

    /**
     * This stays null when the system tray is unsupported, and Exibicao and the status setters all
     * expect it to be set.
     */
    TrayIcon trayIcon = null;
    EscreveArquivos EA = new EscreveArquivos();

    void Exibicao( String E )
    {
        trayIcon.setToolTip( E );
    }

    void GravaCOD()
    {
        EscreveArquivos EA = new EscreveArquivos();
        Vector VG = new Vector();
        // Null rows are skipped, and each value of the other rows is added in row order, so a row
        // of six numbers adds six strings.
        for ( int i = 0; i < cyberel.InfoDados.VA.length; i++ )
        {
            for(int j=0;cyberel.InfoDados.VA[i]!=null && j<cyberel.InfoDados.VA[i].length;j++) VG.add(String.valueOf(cyberel.InfoDados.VA[i][j]));
        }
        EA.grava( VG, "ddscod" );
    }

    void Executar()
    {
        // An exception while opening the company list is printed and shown in an error dialog, so
        // it does not reach the menu listener.
        try
        {
            System.out.println( "CoisaCoisaCoisa" );
            new ListaEmpresasUsuario();
        } catch ( Exception e )
        {
            e.printStackTrace();
            JOptionPane.showMessageDialog( null, "Erro ao abrir lista de empresas: " + e, "Erro", JOptionPane.ERROR_MESSAGE );
        }
    }

    void DDSMs()
    {
        // Uses the frame held in the static InfoDados.DDSMs field, which must exist before this is
        // called from the tray or the menu.
        InfoDados.DDSMs.setVisible( true );
    }

    void SetOnline()
    {
        java.awt.Image image1;
        // Each status setter loads its icon from resources next to this class and replaces the
        // current tray image.
        ImageIcon I = new ImageIcon( getClass().getResource( "logoonline.png" ) );
        image1 = I.getImage();
        trayIcon.setImage( image1 );
    }

    void SetOffline()
    {
        java.awt.Image image1;
        ImageIcon I = new ImageIcon( getClass().getResource( "logooffline.png" ) );

        image1 = I.getImage();
        trayIcon.setImage( image1 );
    }

    void SetOcupado()
    {
        java.awt.Image image1;
        ImageIcon I = new ImageIcon( getClass().getResource( "logoocupado.png" ) );

        image1 = I.getImage();
        trayIcon.setImage( image1 );
    }

    void SetAusente()
    {
        java.awt.Image image1;
        ImageIcon I = new ImageIcon( getClass().getResource( "logoausente.png" ) );

        image1 = I.getImage();
        trayIcon.setImage( image1 );
    }

    public Mini()
    {

        if ( SystemTray.isSupported() )
        {

            SystemTray tray = SystemTray.getSystemTray();

            java.awt.Image image;

            ImageIcon I = new ImageIcon( getClass().getResource( "logoonline.png" ) );

            image = I.getImage();
            // Only mouseReleased acts, and the other callbacks just print trace lines.
            MouseListener mouseListener = new MouseListener()
            {

                public void mouseClicked( MouseEvent e )
                {
                }

                public void mouseEntered( MouseEvent e )
                {
                    System.out.println( "Tray Icon - Mouse entered!" );
                }

                public void mouseExited( MouseEvent e )
                {
                    System.out.println( "Tray Icon - Mouse exited!" );
                }

                public void mousePressed( MouseEvent e )
                {
                    System.out.println( "Tray Icon - Mouse pressed!***" );
                    System.out.println( e.getClickCount() );
                }

                public void mouseReleased( MouseEvent e )
                {
                    System.out.println( "Tray Icon - Mouse released!4555" );

                    // Only the primary button opens the chat, and other buttons just log the
                    // release.
                    if ( e.getButton() == MouseEvent.BUTTON1 )
                    {
                        JOptionPane.showMessageDialog( null, "Chat Gallapagos - Em fase de desenvolvimento - EXPERIMENTAL" );
                        DDSMs();
                    }

                }
            };
            ActionListener exitListener = new ActionListener()
            {

                public void actionPerformed( ActionEvent e )
                {
                    System.out.println( "Exiting..." );
                    System.exit( 0 );
                }
            };

            ActionListener execListener = new ActionListener()
            {

                public void actionPerformed( ActionEvent e )
                {
                    Executar();
                }
            };

            // Msn

            ActionListener MSNListener = new ActionListener()
            {

                public void actionPerformed( ActionEvent e )
                {
                    DDSMs();
                }
            };

            // The popup gets Conversar first, which opens the chat window, and then Iniciar, which
            // opens the company list.
            PopupMenu popup = new PopupMenu();
            MenuItem Iniciar = new MenuItem( "Iniciar" );
            MenuItem Msn = new MenuItem( "Conversar" );

            MenuItem MSMS = new MenuItem( "Enviar Recado" );
            Msn.addActionListener( MSNListener );

            Iniciar.addActionListener( execListener );
            (popup).add( Msn );
            (popup).add( Iniciar );


            trayIcon = new TrayIcon( image, "Gerenciador Autom\u00e1tico - Avisos", popup );

            ActionListener actionListener = new ActionListener()
            {

                public void actionPerformed( ActionEvent e )
                {
                }
            };

            // Auto-sizing scales the loaded image to the size of the tray slot.
            trayIcon.setImageAutoSize( true );
            trayIcon.addActionListener( actionListener );
            trayIcon.addMouseListener( mouseListener );

            try
            {
                // If the tray rejects the icon, the error is printed but trayIcon stays assigned,
                // so the welcome message below is still tried.
                tray.add( trayIcon );
            } catch ( AWTException e )
            {
                System.err.println( "TrayIcon could not be added." );
            }
        }
        // Sem bandeja do sistema não há ícone para exibir a mensagem
        if ( trayIcon != null )
        {
            trayIcon.displayMessage( "Gerenciador Gallapagos TI", "Monitoramento de Transferencia de Arquivos!", TrayIcon.MessageType.INFO );
        }
    }
}
