/*
 * Action listener that passes each button event to the given TrocarFoto's
 * jButton2_actionPerformed, which uploads image and phrase.
 */
package cyberel;

import java.awt.event.ActionEvent;

class TrocarFoto_jButton2_actionAdapter implements java.awt.event.ActionListener
{
    private TrocarFoto adaptee;

    TrocarFoto_jButton2_actionAdapter(TrocarFoto adaptee)
    {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
    adaptee.jButton2_actionPerformed(e);
    }
}
