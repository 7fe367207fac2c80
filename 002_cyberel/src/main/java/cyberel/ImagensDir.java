/*
 * Renders JList cells with the text of the value's toString and a folder icon that changes with
 * selection. Both GIFs are loaded from resources next to the class.
 */
package cyberel;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JList;
import javax.swing.DefaultListCellRenderer;

class ImagensDir extends DefaultListCellRenderer 
{

  ImageIcon icone1=new ImageIcon(getClass().getResource("pastaF.gif"));
  ImageIcon icone2=new ImageIcon(getClass().getResource("pasta.gif"));

 
  ImagensDir() 
  {
    setOpaque(true);  // MUST do this for background to show up.
  }

  public Component getListCellRendererComponent(
    JList list, Object value, int index, boolean isSelected, 
    boolean cellHasFocus)
  {
    setText(value.toString());
	    
    // This icon is always overwritten below, because one of the two branches runs for every cell.
    if (value.equals("0"))
    	 setIcon(icone2);

    if (!isSelected) 
    {
       setIcon(icone2);
       setBackground(list.getBackground());
    } 
    else 
    {
       setIcon(icone1);
       setBackground(list.getSelectionBackground());
    }
    return this;
  }
}
