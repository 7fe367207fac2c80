/*
 * Table cell renderer that shows the status codes "0", "1" and "2" in column 3 as icons, and shows
 * the text "null" in column 2 as a dash.
 */
package cyberel;

import java.awt.Component;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

class UploadDiretoArqLib extends DefaultTableCellRenderer
{
    public UploadDiretoArqLib()
    {
        try 
        {
            jbInit();
        }
        catch(Exception e) 
        {
            e.printStackTrace();
        }    
    }
    int k=0;
    String[][] n;
    int p;
    /**
     * Keeps the given array; unlike the no-argument constructor, it does not call jbInit.
     */
    UploadDiretoArqLib(String[][] n)
    {
        this.n=n;
        this.p=p;
    }
    private Font fontePadrao = new Font( "monospaced", Font.BOLD, 12 );
    /**
     * The three icons are loaded from resources beside this class on every call. Text is blanked
     * only when an icon is set, so any other code in column 3 keeps its text.
     */
    public Component getTableCellRendererComponent(javax.swing.JTable table,Object value,boolean isSelected,boolean hasFocus,int row,int column)
    {
        // The parent renderer sets text, colours and selection look first; the changes below
        // adjust that same component, which is returned as c.
        Component c = super.getTableCellRendererComponent( table,value,isSelected,hasFocus,row,column );
        ImageIcon I1=new ImageIcon(getClass().getResource("okarq.png"));
        ImageIcon I2=new ImageIcon(getClass().getResource("naolib.png"));
        ImageIcon I3=new ImageIcon(getClass().getResource("naoins.png"));
        if (column==3)
        {
            if(value.equals("0"))
            {
                setIcon(I1);
                setValue("");
            }else if(value.equals("1"))
            {
                setIcon(I2);
                setValue("");
            }else if(value.equals("2"))
            {
                setIcon(I3);
                setValue("");
            }else
            {
                setIcon(null);
            }    
        }else
        {
            // One component renders every cell, so the icon is cleared wherever no code icon applies.
            setIcon(null);
        }    
        if ((column==2)&&(value.equals("null")))
        {
            setValue("-");
        }
        k++;
        return c;
    }
    private void jbInit() throws Exception
    {
    }    
}
