package cyberel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;

/**
 * A Textfield that accepts only digits, optionally limited to a maximum number of characters.
 */
public class JTextFieldSNumeros extends JTextField {

/**
 * A value of -1 means there is no length limit.
 */
private int Cmax=-1;

  /**
  * Create an empty JTextFieldSNumeros without a character limit.
  */
  public JTextFieldSNumeros() {
    super();
    addKeyListener(new KeyAdapter() {
      public void keyTyped(KeyEvent evt) {
        jTextFieldKeyTyped(evt);
      }
    });
  }
  /**
  * Create an empty JTextFieldSNumeros limited to maximoC characters.
  */
  public JTextFieldSNumeros(int maximoC) {
	    super();
	    setMaximoCaracteres(maximoC);
	    addKeyListener(new KeyAdapter() {
	      public void keyTyped(KeyEvent evt) {
	        jTextFieldKeyTyped(evt);
	      }
	    });
	  }
  

  public int getMaximoCaracteres()
  {
	  return Cmax;
  }
  
  public void setMaximoCaracteres(int MaxCaracteres)
  {
	  Cmax=MaxCaracteres;
  }
  
  /**
  * Set the character limit and add another key listener.
  */
  public void JtextFieldSLetras(int maximoC) {
    setMaximoCaracteres(maximoC);
    addKeyListener(new KeyAdapter() {
      public void keyTyped(KeyEvent evt) {
        jTextFieldKeyTyped(evt);
      }
    });
  }
  
  /**
   * Only keystrokes are filtered. Non-digits are dropped. Once the length limit is reached, every
   * keystroke is dropped, digits included, and the text is cut to the limit.
   */
  private void jTextFieldKeyTyped(KeyEvent evt) {
	 String caracteres="0123456789"; 
	    if (!caracteres.contains(evt.getKeyChar()+"")) {
	      evt.consume();
	    }
	    if (getText().length()>=getMaximoCaracteres() && getMaximoCaracteres()!=-1)
	    {
	    	evt.consume();
	    	setText(getText().substring(0, getMaximoCaracteres()));
	    }
  }
}
