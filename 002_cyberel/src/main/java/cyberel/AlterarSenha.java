/*
 * Undecorated Swing frame for changing a password: the user enters the current password and the
 * new one twice. The constructor registers the frame in InfoDados.VAlterarSenha at the slot index
 * returned by Ferramentas.IRestricoes, then jbInit builds the panel with absolute positions. The
 * Mudar button reaches jButton1_actionPerformed through AlterarSenha_jButton1_actionAdapter, which
 * checks the fields, calls ConexaoADMBeckup.AlterarSenha and shows the outcome in a red status
 * label.
 */
package cyberel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;

public class AlterarSenha extends JFrame{

	public AlterarSenha(ConexaoADMBeckup pCAB,String Login) {
		super();
		setResizable(false);
		CAB = pCAB;
		int I = new Ferramentas().IRestricoes(Login);
		// Registered before jbInit, so even if building the UI fails, LimparVector can still find,
		// hide and dispose this frame.
		InfoDados.VAlterarSenha[I].add(this);
        try {
            jbInit();
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
	}
	ConexaoADMBeckup CAB ;
String Login = new String();String Senha =new  String ();
JPasswordField  jTextField1 = new JPasswordField();
JPasswordField jTextField2 = new JPasswordField();
JLabel jLabel1 = new JLabel();
JLabel jLabel2 = new JLabel();
JButton jButton1 = new JButton();
JLabel jLabel3 = new JLabel();
JPanel painel = new JPanel();
	private JLabel senatu = null;
	private JPasswordField Tsenatu = null;
	private void jbInit() throws Exception {
		this.setUndecorated(true);
		senatu = new JLabel();
		senatu.setBounds(new Rectangle(16, 25, 80, 15));
		senatu.setHorizontalAlignment(SwingConstants.RIGHT);
		senatu.setText("Senha Atual");
		senatu.setFont(new Font("Arial", Font.BOLD, 12));
        painel.setBorder(new LineBorder(Color.ORANGE));
		painel.setLayout(null);
		painel.setBackground(Color.white);
        this.setSize(new Dimension(220, 180));
        this.setTitle("Alterar Senha");
        // Centro reads getSize, so it must come after setSize. Example: 220x180 on a 1920x1080
        // screen places the frame at (850, 450).
        Centro();
		jTextField1.setText("");
		jTextField1.setBounds(new Rectangle(108, 46, 78, 21));
		jLabel3.setForeground(Color.red);
		jLabel3.setHorizontalAlignment(SwingConstants.CENTER);
		jButton1.addActionListener(new AlterarSenha_jButton1_actionAdapter(this));
        painel.add(jTextField1);
        jLabel3.setText("");
		jLabel3.setBounds(new Rectangle(33, 126, 153, 15));
		jButton1.setBounds(new Rectangle(71, 98, 73, 25));
		jButton1.setText("Mudar");
		jLabel2.setFont(new Font("Arial", Font.BOLD, 12));
		jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel2.setText("Repetir Senha");
		jLabel2.setBounds(new Rectangle(16, 71, 81, 15));
		jLabel1.setFont(new Font("Arial", Font.BOLD, 12));
		jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel1.setText("Senha Nova");
		jLabel1.setBounds(new Rectangle(20, 48, 76, 15));
		painel.add(jTextField2);
		painel.add(jLabel1);
		painel.add(jLabel2);
		painel.add(jButton1);
		painel.add(jLabel3);
		painel.add(senatu, null);
		// getTsenatu creates the current-password field here, so Tsenatu is non-null by the time
		// the button handler reads it.
		painel.add(getTsenatu(), null);
        this.setContentPane(painel);
		jTextField2.setText("");
		jTextField2.setBounds(new Rectangle(108, 70, 78, 21));
		fechar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// dispose closes the frame but leaves it in InfoDados.VAlterarSenha until
				// LimparVector clears that slot.
				AlterarSenha.this.dispose();
			}
		});
		fechar.setContentAreaFilled(false);
		fechar.setBounds(new Rectangle(379, 8, 23, 17));
		fechar.setBorder(null);
		// This setBounds overrides the one two lines up. An x of 197 plus a width of 23 puts the
		// button flush with the right edge of the 220-pixel frame.
		fechar.setBounds(new Rectangle(197, 0, 23, 17));
		fechar.setIcon(new ImageIcon(getClass().getResource("fechar.png")));
		painel.add(fechar);
    }
	private final JButton fechar = new JButton();
	   public void jButton1_actionPerformed(ActionEvent e) {
		   // All three fields must be non-empty, and the non-short-circuit & evaluates every
		   // check. Example: new "abc" with repeat "abd" passes this test but fails the equality
		   // check below, giving "Senha Diferentes ou Invalida".
		   if((jTextField1.getText().equals("")?false:true)&(jTextField2.getText().equals("")?false:true)&(Tsenatu.getText().equals("")?false:true)){
			   if(jTextField1.getText().equals(jTextField2.getText())){
			// The outcome comes only from the boolean that ConexaoADMBeckup.AlterarSenha returns
			// when given the current password and then the new one; false shows "Senha Invalida".
			if(CAB.AlterarSenha(Tsenatu.getText(),jTextField1.getText())){
		   
			jLabel3.setText("Senha Alterado com exito");
			}
			else jLabel3.setText("Senha Invalida");
		   }
			else jLabel3.setText("Senha Diferentes ou Invalida");
		}
		else jLabel3.setText("Por favor preecha todos os campos !!!");
       }
	/**
	 * Clamps the frame size to the screen before centring, so an oversized frame is placed at (0,
	 * 0) rather than at a negative position.
	 */
	void Centro(){
	        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	        Dimension frameSize = this.getSize();
	         if (frameSize.height > screenSize.height) {
	             frameSize.height = screenSize.height;
	         }
	        if (frameSize.width > screenSize.width) {
	             frameSize.width = screenSize.width;
	         }
	      this.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
	   }
	/**
	 * This method initializes Tsenatu	
	 * 	
	 * @return javax.swing.JTextField	
	 */    
	private JTextField getTsenatu() {
		// Creates the field only on the first call; later calls return the same instance.
		if (Tsenatu == null) {
			Tsenatu = new JPasswordField();
			Tsenatu.setBounds(new Rectangle(109, 22, 78, 20));
		}
		return Tsenatu;
	}
}
