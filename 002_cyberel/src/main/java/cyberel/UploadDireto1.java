/*
 * Builds a fixed 695×619 window with a list of files to send on the left and title, subject,
 * description and information fields on the right. The list displays the entries of Vlist. Remover
 * deletes the selected entries from Vlist and refreshes the list from it. VerificaRepeticaoID
 * checks a candidate ID against the ID prefix of each Vlist entry. The four-argument constructor
 * stores the login data and connection, shows the window and registers it in InfoDados.Vpadraoarq,
 * while main opens a window without login or connection.
 */
package cyberel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class UploadDireto1 extends JFrame
{

    private JPanel contentPane;
    private final ButtonGroup LimitadorGroup = new ButtonGroup();
    
    private JList list = new JList();
    /**
     * Backing data for the list; entries are read as strings whose text before the first colon is
     * an ID.
     */
    Vector Vlist=new Vector();
    private Ferramentas F=new Ferramentas();
    /**
     * Connection handed in by the four-argument constructor; null for windows made by main or the
     * no-argument constructor.
     */
    ConexaoADMBeckup CAB;
    String LOGIN;
    String SENHA;
    String Empresa;
    int IR=0;
    /**
     * Starts true; the four-argument constructor, which is handed its connection, sets it false.
     */
    boolean desconectar=true;
    /**
     * Launch the application.
     */
    public static void main(String[] args) {
        // Creates the window on the AWT event thread, as Swing requires; this window has no login,
        // connection or registration.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                try {
                    UploadDireto1 frame = new UploadDireto1();
                    frame.setVisible(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public UploadDireto1()
    {
        Inicializar();
    }
    /**
     * Centres the window from its current size, so it must run after setBounds; the clamp only
     * affects the position. On a 1366×768 screen the 695×619 frame goes to ((1366-695)/2,
     * (768-619)/2) = (335, 74). It also sets the icon resource and shows the frame.
     */
    private void Central()
    {
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = getSize();
        // Protege-se de pegar maior que a tela
        if (frameSize.height > screenSize.height)
            frameSize.height = screenSize.height;
        if (frameSize.width > screenSize.width)
            frameSize.width = screenSize.width;
            setLocation((screenSize.width - frameSize.width)/2,(screenSize.height - frameSize.height)/2);
            setIconImage(Toolkit.getDefaultToolkit().getImage(Geral.class.getResource("/cyberel/iconoroon.png")));
            setVisible(true);
        }

        public void Inicializar()
        {
            setResizable(false);
            setBounds(100, 100, 695, 619);
            Central();
            contentPane = new JPanel();
            contentPane.setBackground(Color.LIGHT_GRAY);
            contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
            setContentPane(contentPane);
            // With a null layout, every control below needs its own bounds inside the fixed
            // 695×619 frame.
            contentPane.setLayout(null);
            
            JScrollPane scrollPane = new JScrollPane();
            scrollPane.setBounds(10, 36, 310, 384);
            contentPane.add(scrollPane);
            
            list.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent e) {
                }
            });
            scrollPane.setViewportView(list);
            
            JButton btnNewButton = new JButton("Salvar");
            btnNewButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                }
            });
            btnNewButton.setBounds(10, 509, 89, 23);
            contentPane.add(btnNewButton);
            
            JLabel lblNewLabel_1 = new JLabel("LISTA DE ARQUIVOS A SER ENVIADA");
            lblNewLabel_1.setHorizontalAlignment(SwingConstants.CENTER);
            lblNewLabel_1.setFont(new Font("Tahoma", Font.BOLD, 14));
            lblNewLabel_1.setBounds(10, 11, 310, 14);
            contentPane.add(lblNewLabel_1);
            
            JButton btnNewButton_2 = new JButton("ADD");
            btnNewButton_2.setBounds(334, 476, 59, 23);
            contentPane.add(btnNewButton_2);
            
            JButton btnNewButton_3 = new JButton("Remover");
            btnNewButton_3.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // The selected indices come back in ascending order, so entries are removed
                    // from the last index down. For a selection of {1, 3}, removing 3 first keeps
                    // index 1 valid, whereas removing 1 first would shift the old entry 3 to
                    // position 2.
                    int[] S=list.getSelectedIndices();
                    if(S.length!=0)
                    {
                        for(int i=S.length-1;i>=0;i--)
                        {
                            Vlist.removeElementAt(S[i]);
                        }
                        // Resets the list from the changed vector so the display matches Vlist.
                        list.setListData(Vlist);
                    }else
                    {
                        JOptionPane.showMessageDialog(null,"Selecione um Item !!!");
                    }
                }
            });
            btnNewButton_3.setBounds(201, 499, 89, 23);
            contentPane.add(btnNewButton_3);
           
            lbAssunto = new JLabel("TITULO");
            lbAssunto.setHorizontalAlignment(SwingConstants.LEFT);
            lbAssunto.setFont(new Font("Tahoma", Font.PLAIN, 12));
            lbAssunto.setBounds(330, 35, 223, 14);
            contentPane.add(lbAssunto);
            
            TFassunto = new JTextField();
            TFassunto.setBounds(330, 52, 347, 20);
            contentPane.add(TFassunto);
            TFassunto.setColumns(10);
            
            BTcorrigir = new JButton("Corrigir");
            BTcorrigir.setEnabled(false);
            BTcorrigir.setBounds(97, 509, 89, 23);
            contentPane.add(BTcorrigir);
            
           
            textField = new JTextField();
            textField.setColumns(10);
            textField.setBounds(330, 104, 347, 20);
            contentPane.add(textField);
            
            JLabel lblAssuntoASer = new JLabel("ASSUNTO A SER ENVIADO");
            lblAssuntoASer.setHorizontalAlignment(SwingConstants.LEFT);
            lblAssuntoASer.setFont(new Font("Tahoma", Font.PLAIN, 12));
            lblAssuntoASer.setBounds(330, 87, 223, 14);
            contentPane.add(lblAssuntoASer);
            
            JLabel lblDescrio = new JLabel("DESCRIÇÃO");
            lblDescrio.setHorizontalAlignment(SwingConstants.LEFT);
            lblDescrio.setFont(new Font("Tahoma", Font.PLAIN, 12));
            lblDescrio.setBounds(330, 135, 223, 14);
            contentPane.add(lblDescrio);
            
            JScrollPane scrollPane_1 = new JScrollPane();
            scrollPane_1.setBounds(330, 151, 347, 93);
            contentPane.add(scrollPane_1);
            
            JTextPane textPane = new JTextPane();
            scrollPane_1.setViewportView(textPane);
            
            JLabel lblComentrios = new JLabel("INFORMAÇÕES");
            lblComentrios.setHorizontalAlignment(SwingConstants.LEFT);
            lblComentrios.setFont(new Font("Tahoma", Font.PLAIN, 12));
            lblComentrios.setBounds(330, 255, 223, 14);
            contentPane.add(lblComentrios);
            
            JScrollPane scrollPane_2 = new JScrollPane();
            scrollPane_2.setBounds(330, 271, 347, 149);
            contentPane.add(scrollPane_2);
            
            textField_1 = new JTextField();
            scrollPane_2.setViewportView(textField_1);
            textField_1.setColumns(10);

        }
        private JLabel lbAssunto;
        private JTextField TFassunto;
        private JButton BTcorrigir;
        private JTextField textField;
        private JTextField textField_1;

        /**
         * Stores the login data before Inicializar builds the window. After showing it, the
         * constructor keeps the connection and adds the window to the InfoDados.Vpadraoarq list at
         * the index Ferramentas.IRestricoes returns for the login. An exception there is printed
         * and leaves the window open.
         */
        public UploadDireto1(String LOGIN, String SENHA, String Empresa, ConexaoADMBeckup CAB)
        {
            desconectar=false;
            this.LOGIN=LOGIN;
            this.SENHA=SENHA;
            this.Empresa=Empresa;
            Inicializar();
            setVisible(true);
            try
            {
                this.CAB=CAB;
                
                int I=new Ferramentas().IRestricoes(LOGIN);
                InfoDados.Vpadraoarq[I].add(this);
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
        /**
         * Returns true when ID is new and false when some Vlist entry already carries it. Each
         * entry is split at ':' and its first piece compared exactly and case-sensitively. For
         * entry "12:foto.jpg", ID "12" gives false and ID "1" gives true.
         */
        boolean VerificaRepeticaoID(String ID)
        {    
            // Used when Vlist is empty so the loop still has one element; in that case only an ID
            // equal to "null" counts as repeated.
            String[] SUB={"null"};   
            if(Vlist.size()!=0)
            {
                // Copies the entries into an array; each must be a String for the cast to succeed.
                SUB=new String[Vlist.size()];
                for(int i=0;i<SUB.length;i++)
                {
                    SUB[i]=(String)Vlist.elementAt(i);
                }    
            }        
            for(int i=0;i<SUB.length;i++)
            {
                String[] COMP=SUB[i].split(":");
                if(COMP[0].equals(ID))
                {
                    return false;
                }    
            }    
            return true;
        }
}
