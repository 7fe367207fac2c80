/*
 * Shows a list of thumbnail-and-caption items on the left and, in a styled text pane on the right,
 * the text of the item currently selected. addItem appends an ItemList to listModel, and
 * ItemListRenderer draws each one as a 50x50 icon beside its text. The selection listener is the
 * only link between the two panes: it calls displayItemText when an item is chosen and
 * clearTextPane when the selection is empty. main loads one image from disk, scales it, converts
 * it with ResolucaoImagem, and adds it three times.
 */
package cyberel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

public class ImageTextJList extends JFrame {
    private JList<ItemList> jList;
    private DefaultListModel<ItemList> listModel;
    private JTextPane textPane;

    public ImageTextJList() {
        setTitle("JList de Imagens e JTextPane");
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setSize(600, 400);

        listModel = new DefaultListModel<>();
        jList = new JList<>(listModel);
        jList.setCellRenderer(new ItemListRenderer());
        // Single selection means getSelectedValue names the one item whose text belongs in the
        // right pane.
        jList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jList.addListSelectionListener(e -> {
            ItemList selectedItem = jList.getSelectedValue();
            // A null selection, for example after the selection is cleared, blanks the text pane
            // instead of showing stale text.
            if (selectedItem != null) {
                displayItemText(selectedItem.getText());
            } else {
                clearTextPane();
            }
        });

        JScrollPane listScrollPane = new JScrollPane(jList);
        getContentPane().add(listScrollPane, BorderLayout.WEST);

        textPane = new JTextPane();
        JScrollPane textScrollPane = new JScrollPane(textPane);
        getContentPane().add(textScrollPane, BorderLayout.CENTER);
    }

    private void addItem(BufferedImage image, String text) {
        ItemList item = new ItemList(image, text);
        listModel.addElement(item);
    }

    private void displayItemText(String text) {
        StyledDocument doc = textPane.getStyledDocument();
        // Clearing first leaves the document empty, so inserting at getLength() below writes at
        // offset 0 and replaces the old text.
        clearTextPane();

        // Adding a style with the same name on each call replaces the earlier "ItemStyle", making
        // the text 16-point bold.
        Style style = textPane.addStyle("ItemStyle", null);
        StyleConstants.setFontSize(style, 16);
        StyleConstants.setBold(style, true);

        try {
            doc.insertString(doc.getLength(), text, style);
        } catch (BadLocationException e) {
            e.printStackTrace();
        }
    }

    private void clearTextPane() {
        textPane.setText("");
    }

 
    private static class ItemList {
        private BufferedImage image;
        private String text;

        public ItemList(BufferedImage image, String text) {
            this.image = image;
            this.text = text;
        }

        public BufferedImage getImage() {
            return image;
        }

        public String getText() {
            return text;
        }

        /**
         * The list can use toString for its items, for example when matching typed keys, so the
         * caption is returned.
         */
        @Override
        public String toString() {
            return text;
        }
    }

 
    private static class ItemListRenderer extends DefaultListCellRenderer {
        @Override
        public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            // Taking the label from the superclass keeps its selection and focus colouring. Only
            // the icon and text are replaced.
            JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

            ItemList item = (ItemList) value;
            // Every item needs a non-null image, or this line throws a NullPointerException. The
            // 50x50 scaling is redone each time the cell is drawn.
            ImageIcon imageIcon = new ImageIcon(item.getImage().getScaledInstance(50, 50, Image.SCALE_DEFAULT));
            label.setIcon(imageIcon);
            label.setText(item.getText());

            return label;
        }
    }

    public static void main(String[] args) {
        SwingUtilities.invokeLater(() -> {
          BufferedImage fundo = null;
          try{
                   fundo = ImageIO.read(new File("D:\\Fotos Roupas\\20200905_151314.jpg"));
                   }catch (IOException ioe){
                     System.out.println("IO Error");   
                   }
              // If the image cannot be read, main returns here and no window is created.
              if (fundo == null) {
                  return;
              }
              Image imagem = fundo.getScaledInstance(300, 100, 80);
              ImageIcon II= new ImageIcon(imagem);
              ResolucaoImagem BIB = new ResolucaoImagem();
              BufferedImage ima = BIB.bufferImage( imagem);
            ImageTextJList imageTextJList = new ImageTextJList();
            // All three items share the same image object and differ only in caption.
            imageTextJList.addItem(ima, "Item 1");
            imageTextJList.addItem(ima, "Item 2");
            imageTextJList.addItem(ima, "Item 3");
          
            imageTextJList.setVisible(true);
        });
    }
}
