package cyberel;

import java.awt.event.ActionEvent;

/**
 * Passes each button click on to jButton8_actionPerformed of the given upload.
 */
class upload_jButton8_actionAdapter implements java.awt.event.ActionListener
{
    private upload adaptee;
    upload_jButton8_actionAdapter(upload adaptee)
    {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
        adaptee.jButton8_actionPerformed(e);
    }
}
