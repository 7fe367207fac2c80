/*
 * Forwards each action event it receives to jButton5_actionPerformed on the Informativo instance
 * given to its constructor.
 */
package valritor;

import java.awt.event.ActionEvent;

class Informativo_jButton5_actionAdapter implements java.awt.event.ActionListener
{
    private Informativo adaptee;
    
    Informativo_jButton5_actionAdapter( Informativo adaptee )
    {
        this.adaptee = adaptee;
    }
    
    public void actionPerformed( ActionEvent actionEvent )
    {
        adaptee.jButton5_actionPerformed( actionEvent );
    }
}
