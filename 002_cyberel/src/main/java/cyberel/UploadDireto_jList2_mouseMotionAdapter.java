/*
 * Mouse-motion listener passing pointer movement to UploadDireto.jList2_mouseMoved; drags reach
 * MouseMotionAdapter's empty handler.
 */
package cyberel;

import java.awt.event.MouseEvent;

class UploadDireto_jList2_mouseMotionAdapter extends java.awt.event.MouseMotionAdapter
{
    private UploadDireto adaptee;

    UploadDireto_jList2_mouseMotionAdapter(UploadDireto adaptee)
    {
        this.adaptee = adaptee;
    }
    public void mouseMoved(MouseEvent e)
    {
        adaptee.jList2_mouseMoved(e);
    }
}
