package cyberel;

import java.awt.event.ActionEvent;

/**
 * Passes each button click on to jButton3_actionPerformed of the given upload.
 */
class upload_jButton3_actionAdapter implements java.awt.event.ActionListener
{
    private upload adaptee;
    upload_jButton3_actionAdapter(upload adaptee)
    {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
        adaptee.jButton3_actionPerformed(e);
    }
}
