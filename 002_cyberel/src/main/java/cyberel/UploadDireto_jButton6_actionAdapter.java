/*
 * Action listener that passes each event to the given UploadDireto window's
 * jButton6_actionPerformed method unchanged.
 */
package cyberel;

import java.awt.event.ActionEvent;

class UploadDireto_jButton6_actionAdapter implements java.awt.event.ActionListener
{
    private UploadDireto adaptee;
    UploadDireto_jButton6_actionAdapter(UploadDireto adaptee)
    {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
        adaptee.jButton6_actionPerformed(e);
    }
}
