/*
 * Shows a window whose list draws each entry as a picture on the left and its text in a read-only
 * text pane, and turns that list into bytes with Java serialization. The three adicionarItem
 * overloads wrap an icon and a text in an ItemList and append it to listModel. The JList reads
 * listModel, and ItemListRenderer draws each element. The two writer methods read the same
 * listModel: one writes each element as its own object, the other writes the whole model as one
 * object. main fills the window on the event thread and then calls the per-element writer.
 */
package cyberel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

public class HistoricoArquivo extends JFrame {
    private JList<ItemList> jList;
    private DefaultListModel<ItemList> listModel;

    public HistoricoArquivo() {
        setTitle("JList de JTextPane e ImageIcon");
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setSize(400, 300);

        listModel = new DefaultListModel<>();
        jList = new JList<>(listModel);
        // The renderer casts every value to ItemList, so listModel may hold only ItemList
        // elements.
        jList.setCellRenderer(new ItemListRenderer());
        JScrollPane scrollPane = new JScrollPane(jList);
        getContentPane().add(scrollPane);
    }

    private void adicionarItem(ImageIcon imageIcon, String texto) {
        ItemList item = new ItemList(imageIcon, texto);
        listModel.addElement(item);
    }
    /**
     * Text-only entry: the no-argument ImageIcon holds no image, so the left label shows no
     * picture.
     */
    private void adicionarItem( String texto) {
        ItemList item = new ItemList(new ImageIcon(), texto);
        listModel.addElement(item);
    }
    /**
     * Picture-only entry: the text pane gets an empty string.
     */
    private void adicionarItem(ImageIcon imageIcon) {
        ItemList item = new ItemList(imageIcon, "");
        listModel.addElement(item);
    }

  
    /**
     * Pairs one icon with one text and is never changed after construction. It is Serializable so
     * that defaultListModelToByteArray can write it, and ImageIcon is Serializable as well.
     */
    private static class ItemList implements Serializable {
        private ImageIcon imageIcon;
        private String text;

        public ItemList(ImageIcon imageIcon, String text) {
            this.imageIcon = imageIcon;
            this.text = text;
        }

        public ImageIcon getImageIcon() {
            return imageIcon;
        }

        public String getText() {
            return text;
        }
    }

  
    private static class ItemListRenderer extends DefaultListCellRenderer {
        @Override
        public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            // A new panel, text pane and label are built on every call, so no state carries over
            // from one row to the next. isSelected and cellHasFocus are never read.
            JPanel panel = new JPanel();
            panel.setLayout(new BorderLayout());

            // Throws ClassCastException if the model holds anything other than an ItemList.
            ItemList item = (ItemList) value;

            JTextPane textPane = new JTextPane();
            textPane.setEditable(false);
            textPane.setText(item.getText());
            panel.add(textPane, BorderLayout.CENTER);

            JLabel label = new JLabel(item.getImageIcon());
            panel.add(label, BorderLayout.WEST);

            return panel;
        }
    }

   /**
    * Writes the stream header and then each element as a separate object, in list order. An empty
    * model gives only the header. Returns null when an IOException is thrown.
    */
   private byte[] defaultListModelToByteArray() {
        try {
            ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
            ObjectOutputStream objectStream = new ObjectOutputStream(byteStream);
       Object O[]= listModel.toArray();
       for(int i = 0 ; i < O.length ; i++){
        objectStream.writeObject(O[i]);
       }
            objectStream.close();

            return byteStream.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Reads exactly one object from the bytes and casts it to a model of strings. Returns null on
     * an IOException or ClassNotFoundException.
     */
    private javax.swing.DefaultListModel<String> byteArrayToDefaultListModel(byte[] byteArray) {
        try {
            ByteArrayInputStream byteStream = new ByteArrayInputStream(byteArray);
            ObjectInputStream objectStream = new ObjectInputStream(byteStream);
            javax.swing.DefaultListModel<String> defaultListModel = (javax.swing.DefaultListModel<String>) objectStream.readObject();
            objectStream.close();

            return defaultListModel;
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Writes the whole model as a single object. Unlike the method above, it lets an IOException
     * reach the caller.
     */
    public byte[] itemListToByteArray() throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        oos.writeObject(listModel);
        oos.close();
        return baos.toByteArray();
    }

    public static void main(String[] args) {
        SwingUtilities.invokeLater(() -> {
            HistoricoArquivo textPaneIconJList = new HistoricoArquivo();
            // new ImageIcon("") gets no image from an empty path, so these first two rows show
            // text only.
            textPaneIconJList.adicionarItem(new ImageIcon(""), "Ola\r\n"
                    + "\r\n"
                    + "Bom dia \r\n"
                    + "\r\n"
                    + "Isso vai dar muito certo\r\n"
                    + "\r\n"
                    + "Abraço");
            textPaneIconJList.adicionarItem(new ImageIcon(""), "_____________________________________________________________________________________________________");
            textPaneIconJList.adicionarItem(new ImageIcon("C:\\Users\\usuario\\Desktop\\pasta.gif"), "Texto 2");
            textPaneIconJList.adicionarItem(new ImageIcon("C:\\Users\\usuario\\Desktop\\pasta.gif"), "Texto 3");
            textPaneIconJList.setVisible(true);
            
            try{
               // The returned bytes are not stored. The empty catch ignores any runtime exception
               // thrown here.
               textPaneIconJList.defaultListModelToByteArray();
            }catch(Exception e){
                
            }
            
        });
    }
}
