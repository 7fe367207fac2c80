package cyberel;

import java.awt.event.ActionEvent;

/**
 * Forwards each popup action event unchanged to upload.pop_actionPerformed.
 */
class upload_pop_actionAdapter implements java.awt.event.ActionListener
{
    private upload adaptee;
    upload_pop_actionAdapter(upload adaptee)
    {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
        adaptee.pop_actionPerformed(e);
    }
}
