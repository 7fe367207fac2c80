/*
 * Key listener that calls UploadDireto.tabela_keyTyped when a key is released, not typed; other
 * key events are ignored.
 */
package cyberel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class UploadDireto_tabela_keyAdapter extends KeyAdapter
{
    private UploadDireto adaptee;
    UploadDireto_tabela_keyAdapter(UploadDireto adaptee)
    {
        this.adaptee = adaptee;
    }
    public void keyReleased(KeyEvent e)
    {
        adaptee.tabela_keyTyped(e);
    }
}
