package cyberel;

import java.awt.event.ActionEvent;

/**
 * Passes each button click on to jButton5_actionPerformed of the given upload.
 */
class upload_jButton5_actionAdapter implements java.awt.event.ActionListener
{
    private upload adaptee;
    upload_jButton5_actionAdapter(upload adaptee)
    {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
        adaptee.jButton5_actionPerformed(e);
    }
}
