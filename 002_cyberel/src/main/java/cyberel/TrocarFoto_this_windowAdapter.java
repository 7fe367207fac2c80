/*
 * Window listener forwarding only windowClosing to TrocarFoto.this_windowClosing; other window
 * events keep WindowAdapter's empty handlers.
 */
package cyberel;

import java.awt.event.WindowEvent;

class TrocarFoto_this_windowAdapter extends java.awt.event.WindowAdapter
{
    private TrocarFoto adaptee;

    TrocarFoto_this_windowAdapter(TrocarFoto adaptee)
    {
        this.adaptee = adaptee;
    }
    public void windowClosing(WindowEvent e)
    {
        adaptee.this_windowClosing(e);
    }
}
