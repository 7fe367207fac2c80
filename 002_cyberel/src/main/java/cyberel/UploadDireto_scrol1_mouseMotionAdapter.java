/*
 * Mouse-motion listener passing pointer movement to UploadDireto.scrol1_mouseMoved; drags reach
 * MouseMotionAdapter's empty handler.
 */
package cyberel;

import java.awt.event.MouseEvent;

class UploadDireto_scrol1_mouseMotionAdapter extends java.awt.event.MouseMotionAdapter
{
    private UploadDireto adaptee;

    UploadDireto_scrol1_mouseMotionAdapter(UploadDireto adaptee)
    {
        this.adaptee = adaptee;
    }
    public void mouseMoved(MouseEvent e)
    {
        adaptee.scrol1_mouseMoved(e);
    }
}
