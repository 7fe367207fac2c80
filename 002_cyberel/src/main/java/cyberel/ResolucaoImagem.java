package cyberel;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/**
 * Copies any Image, once fully loaded, into a BufferedImage of the same size.
 */
public class ResolucaoImagem {
	public BufferedImage bufferImage(Image imagem) {
		imagem = new ImageIcon(imagem).getImage();
		BufferedImage b = new BufferedImage(imagem.getWidth(null), imagem.getHeight(null), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = b.createGraphics();
		g.drawImage(imagem, 0, 0, null);
		g.dispose();
		return b;
	}
}
