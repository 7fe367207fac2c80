package cyberel;

import java.awt.event.MouseEvent;

/**
 * Passes each mouse move on to jList2_mouseMoved of the given upload.
 */
class upload_jList2_mouseMotionAdapter extends java.awt.event.MouseMotionAdapter
{
    private upload adaptee;

    upload_jList2_mouseMotionAdapter(upload adaptee)
    {
        this.adaptee = adaptee;
    }
    public void mouseMoved(MouseEvent e)
    {
        adaptee.jList2_mouseMoved(e);
    }
}
