package cyberel;

import java.awt.event.ActionEvent;

/**
 * Passes each button click on to jButton2_actionPerformed of the given upload.
 */
class upload_jButton2_actionAdapter implements java.awt.event.ActionListener
{
    private upload adaptee;
    upload_jButton2_actionAdapter(upload adaptee)
    {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
        adaptee.jButton2_actionPerformed(e);
    }
}
