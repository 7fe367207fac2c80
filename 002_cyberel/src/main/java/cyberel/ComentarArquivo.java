/*
 * Paints an image and a line of text directly onto a white Swing panel. Each setter repaints after
 * replacing its value, and a null image or text is not drawn. main loads a photo, scales it to 332
 * pixels wide while keeping its proportions, and shows it with sample text in a frame.
 */
package cyberel;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

public class ComentarArquivo extends JPanel {
    private Image imagem;
    private String texto;

    public ComentarArquivo() {
        // Configurar fundo do JPanel
        setBackground(Color.WHITE);
        
        // Adicionar o JScrollPane
        JScrollPane scrollPane = new JScrollPane();
        // The scroll pane is added empty; all drawing happens in paintComponent on the panel
        // itself.
        add(scrollPane);
    }

    public void setImagem(Image imagem) {
        this.imagem = imagem;
        repaint();
    }

    public void setTexto(String texto) {
        this.texto = texto;
        repaint();
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);

        // Desenhar a imagem
        if (imagem != null) {
            // The image is centred in the panel's top-left quarter. A 400 by 300 panel gives a 100
            // by 75 box, so a 60 by 40 image lands at 20, 17; an image larger than the box gets
            // negative coordinates.
            int x = ((getWidth()/4) - imagem.getWidth(null)) / 2;
            int y = ((getHeight()/4) - imagem.getHeight(null)) / 2;

            g.drawImage(imagem, x, y, null);
        }

        // Desenhar o texto
        if (texto != null) {
            FontMetrics metrics = g.getFontMetrics();
            // Centred horizontally; the baseline sits half a line height below the middle, so the
            // text lies roughly across the vertical centre.
            int x = (getWidth() - metrics.stringWidth(texto)) / 2;
            int y = (getHeight() / 2) + (metrics.getHeight() / 2);

            g.drawString(texto, x, y);
        }
    }

    public static void main(String[] args) {
        SwingUtilities.invokeLater(() -> {
            JFrame frame = new JFrame("Figura e Texto");
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.setSize(400, 300);

            ComentarArquivo panel = new ComentarArquivo();
            
            RedimencionarImagem RI = new RedimencionarImagem();
            ImageIcon image = new ImageIcon("D:\\Fotos Roupas\\20200905_151314.jpg");
            // Y holds the width and X the height, so ESC is height over width. A photo 400 wide
            // and 300 tall gives 0.75, and h becomes 249 for the 332 width.
            int Y = image.getIconWidth();
            int X = image.getIconHeight();
            
            double ESC = (double)X/(double)Y;
            int w = 332;
            int h = (int) ((double)w*ESC);
            
            ImageIcon I = RI.Redimencionar(image, 332, h, 80);
            panel.setImagem(I.getImage());
            panel.setTexto("Exemplo de texto");

            frame.getContentPane().add(panel);
            frame.setVisible(true);
        });
    }
}
