package cyberel;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JComponent;
import javax.swing.JFileChooser;

/**
 * File chooser accessory that shows the selected file, when it is an image, shrunk to fit.
 */
public class ImagePreviewPanel extends JComponent implements PropertyChangeListener {
	private BufferedImage imagem;

	public ImagePreviewPanel() {
		setPreferredSize(new Dimension(160, 160));
	}

	public void propertyChange(PropertyChangeEvent e) {
		if (!JFileChooser.SELECTED_FILE_CHANGED_PROPERTY.equals(e.getPropertyName())) return;
		imagem = null;
		File f = (File) e.getNewValue();
		try {
			if (f != null && f.isFile()) imagem = ImageIO.read(f);
		} catch (IOException ex) {
		}
		repaint();
	}

	protected void paintComponent(Graphics g) {
		if (imagem == null) return;
		double esc = Math.min(1, Math.min((getWidth() - 10.0) / imagem.getWidth(), (getHeight() - 10.0) / imagem.getHeight()));
		int w = (int) (imagem.getWidth() * esc), h = (int) (imagem.getHeight() * esc);
		((Graphics2D) g).setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		g.drawImage(imagem, (getWidth() - w) / 2, (getHeight() - h) / 2, w, h, null);
	}
}
