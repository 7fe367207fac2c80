package cyberel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Passes each mouse press on to jList1_mousePressed of the given upload.
 */
class upload_jList1_mouseAdapter extends MouseAdapter
{
    private upload adaptee;
    upload_jList1_mouseAdapter(upload adaptee)
    {
        this.adaptee = adaptee;
    }
    public void mousePressed(MouseEvent e)
    {
        adaptee.jList1_mousePressed(e);
    }
}
