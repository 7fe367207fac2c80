package cyberel;

import java.awt.event.MouseEvent;

/**
 * Passes each mouse move on to scrol1_mouseMoved of the given upload.
 */
class upload_scrol1_mouseMotionAdapter extends java.awt.event.MouseMotionAdapter
{
    private upload adaptee;

    upload_scrol1_mouseMotionAdapter(upload adaptee)
    {
        this.adaptee = adaptee;
    }
    public void mouseMoved(MouseEvent e)
    {
        adaptee.scrol1_mouseMoved(e);
    }
}
