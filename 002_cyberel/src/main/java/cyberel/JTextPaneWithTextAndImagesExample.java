package cyberel;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

/**
 * Demo that builds a styled document holding text plus an inline icon, then serializes it to
 * bytes.
 */
public class JTextPaneWithTextAndImagesExample {
    public static void main(String[] args) {
        // Create a JTextPane component
        JTextPane textPane = new JTextPane();

        // Get the document of the JTextPane
        StyledDocument doc = textPane.getStyledDocument();

        try {
            // Insert text into the document
            doc.insertString(doc.getLength(), "Texto normal. ", null);

            // Load an image from a file
            BufferedImage image = ImageIO.read(new File("C:\\Users\\usuario\\Desktop\\pasta.gif"));

            // Create a style with an icon
            Style style = doc.addStyle("imageStyle", null);
            // The icon is kept as a style attribute. The space inserted with this style is drawn
            // as the image instead of as a character.
            StyleConstants.setIcon(style, new ImageIcon(image));

            // Insert the image into the document
            doc.insertString(doc.getLength(), " ", style);
        } catch (BadLocationException | IOException e) {
            e.printStackTrace();
        }

        // Get the text and image of the JTextPane as bytes
        getTextPaneContentAsBytes(textPane);
    
    }

    /**
     * Serializes the whole document object. This works only if the document and everything it
     * holds are serializable. Returns null if an IOException occurs.
     */
    private static byte[] getTextPaneContentAsBytes(JTextPane textPane) 
    {
        try 
        {
            // Serialize the document of the JTextPane
            ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
            ObjectOutputStream objectStream = new ObjectOutputStream(byteStream);
            objectStream.writeObject(textPane.getStyledDocument());
            // Closing flushes the object stream. Without it, toByteArray could miss buffered data.
            objectStream.close();

            // Return the content as a byte array
            return byteStream.toByteArray();
        } 
        catch (IOException e) 
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The bytes are passed as a statement parameter, never spliced into the SQL text.
     * Try-with-resources closes the connection even when the insert throws.
     */
    private static void saveContentToMySQL(byte[] contentBytes) {
        // Set the connection parameters for MySQL
        String url = "jdbc:mysql://localhost:3306/seu_banco_de_dados";
        String username = "seu_usuario";
        String password = "sua_senha";

        // Create a connection to the MySQL database
        try (Connection connection = DriverManager.getConnection(url, username, password)) {
            // Create a prepared statement for SQL insertion
            String sql = "INSERT INTO tabela (content) VALUES (?)";
            PreparedStatement statement = connection.prepareStatement(sql);

            // Set the content parameter in the prepared statement
            statement.setBytes(1, contentBytes);

            // Execute the SQL insertion
            statement.executeUpdate();
            System.out.println("Conteúdo salvo no banco de dados MySQL com sucesso!");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
