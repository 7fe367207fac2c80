package cyberel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards key releases, once the selection has moved, to tabela_keyTyped of the adaptee.
 */
class upload_tabela_keyAdapter extends KeyAdapter
{
    private upload adaptee;
    upload_tabela_keyAdapter(upload adaptee)
    {
        this.adaptee = adaptee;
    }
    public void keyReleased(KeyEvent e)
    {
        adaptee.tabela_keyTyped(e);
    }
}
