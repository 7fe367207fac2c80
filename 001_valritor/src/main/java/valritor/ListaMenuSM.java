/*
 * Draws each list entry as one opaque label whose text color and icon depend on a status array,
 * where each row's position is its index into that array. Codes 1, 2 and 3 give blue text with
 * their own icons, and any other code gives red text with the offline icon. A selected row gets a
 * light gray background, and every other row takes the list's own background.
 */
package valritor;

import java.awt.Color;
import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

public class ListaMenuSM extends JLabel implements ListCellRenderer
{

    /**
     * Holds one status code per list row, read by row index, so it must be at least as long as the
     * list model or rendering throws.
     */
    int[] online;

    ListaMenuSM( int[] online )
    {
        setOpaque( true );

        this.online = online;
    }

    public Component getListCellRendererComponent( JList list, Object value, int index, boolean isSelected, boolean cellHasFocus )
    {
        // The same label is reused for every row, so each call resets the text, color, icon and
        // background before returning it.
        setText( value.toString() );


        if ( online[index] == 1 )
        {
            setForeground( Color.BLUE );
            setIcon( new ImageIcon( getClass().getResource( "Sonline.png" ) ) );

            if ( isSelected )
            {
                setBackground( Color.LIGHT_GRAY );
            } else
            {
                setBackground( list.getBackground() );
            }
        } else if ( online[index] == 2 )
        {
            setForeground( Color.BLUE );
            setIcon( new ImageIcon( getClass().getResource( "Socupado.png" ) ) );

            if ( isSelected )
            {
                setBackground( Color.LIGHT_GRAY );
            } else
            {
                setBackground( list.getBackground() );
            }
        } else if ( online[index] == 3 )
        {
            setForeground( Color.BLUE );
            setIcon( new ImageIcon( getClass().getResource( "Sausente.png" ) ) );
            if ( isSelected )
            {
                setBackground( Color.LIGHT_GRAY );
            } else
            {
                setBackground( list.getBackground() );
            }
        } else
        {
            setForeground( Color.RED );
            setIcon( new ImageIcon( getClass().getResource( "Soffline.png" ) ) );

            if ( isSelected )
            {
                setBackground( Color.LIGHT_GRAY );
            } else
            {
                setBackground( list.getBackground() );
            }
        }

        return this;
    }
}
