/*
 * Builds a demonstration window that fills a list with three fixed items and draws each one as an
 * image with a caption. Each item pairs a picture name with a text. The renderer turns the picture
 * name into a .jpg path under a fixed directory, and toString returns the same name. main builds
 * the frame on the event thread, and closing the frame exits the JVM.
 */
package cyberel;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

public class ListaFigurasTexto extends JFrame {
    private JList<ItemLista> listaFigurasTexto;
    private DefaultListModel<ItemLista> modeloLista;

    public ListaFigurasTexto() {
        // Configurações da janela
        setTitle("Lista de Figuras e Texto");
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setSize(400, 300);

        // Criação do modelo e da lista
        modeloLista = new DefaultListModel<>();
        listaFigurasTexto = new JList<>(modeloLista);
        listaFigurasTexto.setCellRenderer(new ItemListaRenderer());

        // Adiciona a lista a um JScrollPane para rolagem
        JScrollPane scrollPane = new JScrollPane(listaFigurasTexto);

        // Adiciona o JScrollPane à janela
        getContentPane().add(scrollPane);

        // Adiciona alguns itens à lista
        adicionarItem("20200905_151314", "Texto 1");
        adicionarItem("Figura 2", "Texto 2");
        adicionarItem("Figura 3", "Texto 3");
    }

    private void adicionarItem(String figura, String texto) {
        ItemLista item = new ItemLista(figura, texto);
        modeloLista.addElement(item);
    }

    private static class ItemLista {
        private String figura;
        private String texto;

        public ItemLista(String figura, String texto) {
            this.figura = figura;
            this.texto = texto;
        }

        public String getFigura() {
            return figura;
        }

        public String getTexto() {
            return texto;
        }

        @Override
        public String toString() {
            return figura;
        }
    }

    private static class ItemListaRenderer extends DefaultListCellRenderer {
        @Override
        public Component getListCellRendererComponent(
                JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {

            // Reusing the superclass label keeps its selection and focus colours; only the icon
            // and the text are replaced.
            JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

            // The cast relies on the model holding only ItemLista values, which holds because
            // adicionarItem is the only place items are added.
            ItemLista item = (ItemLista) value;
            // A new ImageIcon is loaded from disk each time a cell is painted, and the caption
            // becomes, for example, "Figura 2 - Texto 2".
            label.setIcon(new ImageIcon("D:\\Fotos Roupas\\" + item.getFigura() + ".jpg"));
            label.setText(item.getFigura() + " - " + item.getTexto());
            return label;
        }
    }

    public static void main(String[] args) {
        SwingUtilities.invokeLater(() -> {
            ListaFigurasTexto listaFigurasTexto = new ListaFigurasTexto();
            listaFigurasTexto.setVisible(true);
        });
    }
}
