/*
 * Action listener that stores an UploadDireto window; its actionPerformed takes no action on the
 * event.
 */
package cyberel;

import java.awt.event.ActionEvent;

class UploadDireto_jButton5_actionAdapter implements java.awt.event.ActionListener
{
    private UploadDireto adaptee;
    UploadDireto_jButton5_actionAdapter(UploadDireto adaptee)
    {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
    }
}
