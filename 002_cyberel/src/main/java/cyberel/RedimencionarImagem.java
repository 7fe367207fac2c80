package cyberel;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;
import javax.swing.ImageIcon;

/**
 * Reads, writes and resizes the logos and photos. Quality is the JPEG quality in percent (0-100).
 * A file that can't be read or written gives an UncheckedIOException.
 */
public class RedimencionarImagem {

	public ImageIcon ArquivoImagem(String arquivo) {
		return new ImageIcon(Ler(new File(arquivo)));
	}

	public void ByteImagemArquivo(byte[] imagem, String arquivo) {
		try {
			Files.write(new File(arquivo).toPath(), imagem);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public ImageIcon Redimencionar(String arquivo, int largura, int altura, int qualidade) {
		return Redimencionar(ArquivoImagem(arquivo), largura, altura, qualidade);
	}

	public ImageIcon Redimencionar(ImageIcon imagem, int largura, int altura, int qualidade) {
		return new ImageIcon(Jpeg(Escalar(imagem.getImage(), largura, altura), qualidade));
	}

	/**
	 * Shrinks origem into destino to fit largura x altura, keeping its proportion (the editor
	 * passes 1800, 100, 1800: at most 1800x1800 at quality 100). An image that already fits is
	 * left as it is. A .png destino is written as PNG, any other as JPEG.
	 */
	public void Redimencionar(File origem, File destino, int largura, int qualidade, int altura) {
		BufferedImage img = Ler(origem);
		double esc = Math.min((double) largura / img.getWidth(), (double) altura / img.getHeight());
		if (esc >= 1 && origem.equals(destino)) return;
		esc = Math.min(esc, 1);
		BufferedImage b = Escalar(img, (int) Math.round(img.getWidth() * esc), (int) Math.round(img.getHeight() * esc));
		try {
			if (destino.getName().toLowerCase().endsWith(".png")) ImageIO.write(b, "png", destino);
			else Files.write(destino.toPath(), Jpeg(b, qualidade));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** The icon as JPEG bytes at full quality, as sent to the server and read back by new ImageIcon(bytes). */
	public byte[] ImgParaByte(ImageIcon imagem) {
		return Jpeg(Escalar(imagem.getImage(), imagem.getIconWidth(), imagem.getIconHeight()), 100);
	}

	private BufferedImage Ler(File arquivo) {
		try {
			BufferedImage img = ImageIO.read(arquivo);
			if (img == null) throw new IOException("Arquivo não é imagem: " + arquivo);
			return img;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	// RGB on white, since JPEG has no transparency.
	private BufferedImage Escalar(Image img, int largura, int altura) {
		BufferedImage b = new BufferedImage(largura, altura, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = b.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		g.drawImage(img, 0, 0, largura, altura, Color.WHITE, null);
		g.dispose();
		return b;
	}

	private byte[] Jpeg(BufferedImage img, int qualidade) {
		ImageWriter w = ImageIO.getImageWritersByFormatName("jpg").next();
		ImageWriteParam p = w.getDefaultWriteParam();
		p.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
		p.setCompressionQuality(qualidade / 100f);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (ImageOutputStream ios = ImageIO.createImageOutputStream(out)) {
			w.setOutput(ios);
			w.write(null, new IIOImage(img, null, null), p);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} finally {
			w.dispose();
		}
		return out.toByteArray();
	}
}
