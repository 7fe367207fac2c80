/*
 * Mouse-motion listener forwarding movement without a button held to
 * UploadDireto.tabela_mouseMoved; drags reach MouseMotionAdapter's empty handler.
 */
package cyberel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class UploadDireto_tabela_mouseMotionAdapter extends MouseMotionAdapter
{
    private UploadDireto adaptee;
    UploadDireto_tabela_mouseMotionAdapter(UploadDireto adaptee)
    {
        this.adaptee = adaptee;
    }
    public void mouseMoved(MouseEvent e)
    {
        adaptee.tabela_mouseMoved(e);
    }
}
