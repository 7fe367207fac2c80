/*
 * Shows a small borderless, always-on-top window with a centred label that reads "Conectando"
 * unless Titulo changes it. run is meant for its own thread: it shows the window and cycles the
 * label through blue, red, green and yellow every 200 ms, checking continua after each full cycle.
 * para clears that flag, so the window hides and run returns within about 800 ms.
 */
package cyberel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class Espera implements Runnable{

  BorderLayout borderLayout1 = new BorderLayout();
   JFrame C;

    /**
     * Sets the size, centres the frame on the screen with the size clamped to the screen, shows it
     * and makes it fixed-size.
     */
    private void Central(int X,int Y,String N) {
      C.setSize(new Dimension(X,Y));

      Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      Dimension frameSize = C.getSize();

      if (frameSize.height > screenSize.height) {
        frameSize.height = screenSize.height;
      }
      if (frameSize.width > screenSize.width) {
        frameSize.width = screenSize.width;
      }
      C.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
      C.setVisible(true);
      C.setResizable(false);


    }

  JLabel jLabel1 = new JLabel();
  /**
   * volatile so that the false written by para from another thread is seen by the loop in run.
   */
  volatile boolean continua=true;

  public Espera() {
try {
     jbInit();

    }
    catch(Exception exception) {
        exception.printStackTrace();
    }

  }

 public void run(){
       C.show();
       while(true)
       {
        try{

          jLabel1.setForeground(Color.blue);

          Thread.sleep(200);
          jLabel1.setForeground(Color.red);
          Thread.sleep(200);
          jLabel1.setForeground(Color.green);
          Thread.sleep(200);
          jLabel1.setForeground(Color.yellow);
          Thread.sleep(200);
        }catch(Exception e){}

        // Checked only after all four sleeps; exceptions from them, including interrupts, are
        // swallowed, so only para ends the loop.
        if(!continua)
         {C.hide();
           break;}

       }


       }

void para()
{
    continua = false;
}


  private void jbInit() throws Exception {
    C = new JFrame();
    C.setBackground(Color.white);
    C.setUndecorated(true);
    C.setAlwaysOnTop(true);
    Central(220,50,"");
    jLabel1.setFont(new Font("Times New Roman", Font.PLAIN,20));
    jLabel1.setForeground(Color.red);
    jLabel1.setBackground(Color.white);
    jLabel1.setOpaque( true);
    jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel1.setHorizontalTextPosition(SwingConstants.CENTER);
    jLabel1.setText("Conectando");
    C.setBackground(Color.white);
    C.add(jLabel1, BorderLayout.CENTER);
  }

void Titulo(String Titulo)
{
 jLabel1.setText(Titulo);
}

}
