package cyberel;

import java.awt.event.ActionEvent;

/**
 * Passes each button click on to jButton7_actionPerformed of the given upload.
 */
class upload_jButton7_actionAdapter implements java.awt.event.ActionListener
{
    private upload adaptee;
    upload_jButton7_actionAdapter(upload adaptee)
    {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
        adaptee.jButton7_actionPerformed(e);
    }
}
