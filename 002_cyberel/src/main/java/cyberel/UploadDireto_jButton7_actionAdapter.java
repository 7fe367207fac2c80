/*
 * Action listener that passes each event to the given UploadDireto window's
 * jButton7_actionPerformed method unchanged.
 */
package cyberel;

import java.awt.event.ActionEvent;

class UploadDireto_jButton7_actionAdapter implements java.awt.event.ActionListener
{
    private UploadDireto adaptee;
    UploadDireto_jButton7_actionAdapter(UploadDireto adaptee)
    {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
        adaptee.jButton7_actionPerformed(e);
    }
}
