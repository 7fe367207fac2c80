/*
 * Forwards the window-closing event to CadastroEmpresa.this_windowClosing, which decides whether
 * to disconnect.
 */
package cyberel;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class CadastroEmpresa_this_windowAdapter extends WindowAdapter {
   private CadastroEmpresa adaptee;
   CadastroEmpresa_this_windowAdapter(CadastroEmpresa adaptee) {
     this.adaptee = adaptee;
   }
   public void windowClosing(WindowEvent e) {
     adaptee.this_windowClosing(e);
   }
 }
