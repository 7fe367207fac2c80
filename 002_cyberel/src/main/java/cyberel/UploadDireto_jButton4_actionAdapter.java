/*
 * Action listener that passes each event to the given UploadDireto window's
 * jButton4_actionPerformed method unchanged.
 */
package cyberel;

import java.awt.event.ActionEvent;

class UploadDireto_jButton4_actionAdapter implements java.awt.event.ActionListener
{
    private UploadDireto adaptee;
    UploadDireto_jButton4_actionAdapter(UploadDireto adaptee)
    {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
        adaptee.jButton4_actionPerformed(e);
    }
}
