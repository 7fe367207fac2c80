package cyberel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Passes each mouse press on to tabela_mousePressed of the given upload.
 */
class upload_tabela_mouseAdapter extends MouseAdapter
{
    private upload adaptee;
    upload_tabela_mouseAdapter(upload adaptee)
    {
        this.adaptee = adaptee;
    }
    public void mousePressed(MouseEvent e)
    {
        adaptee.tabela_mousePressed(e);
    }
}
