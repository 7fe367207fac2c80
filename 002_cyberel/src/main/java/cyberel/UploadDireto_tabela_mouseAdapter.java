/*
 * Mouse listener that forwards button presses to UploadDireto.tabela_mousePressed; clicks,
 * releases, enter and exit are ignored.
 */
package cyberel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class UploadDireto_tabela_mouseAdapter extends MouseAdapter
{
    private UploadDireto adaptee;
    UploadDireto_tabela_mouseAdapter(UploadDireto adaptee)
    {
        this.adaptee = adaptee;
    }
    public void mousePressed(MouseEvent e)
    {
        adaptee.tabela_mousePressed(e);
    }
}
