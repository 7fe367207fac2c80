/*
 * Shows a small borderless settings window for the logged-in user. Four checkboxes each save one
 * on/off setting through Ferramentas and then reload the shared InfoDados.conf array. Buttons open
 * login, photo and local-folder windows for row IR of InfoDados.DU. The constructor builds the
 * components in jbInit, which also positions and shows the frame. It then keeps the connection and
 * registers the window in InfoDados.VConfiguracoes at the index F.IRestricoes returns for the
 * login. Small adapter classes route checkbox events to the handler methods here.
 */
package cyberel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;

public class Configuracao extends JFrame{
    Ferramentas F = new Ferramentas();
    JPanel J = null;
    JCheckBox jCheckBox1 = new JCheckBox();
    JCheckBox jCheckBox2 = new JCheckBox();
    JCheckBox jCheckBox3 = new JCheckBox();
    JCheckBox jCheckBox4 = new JCheckBox();
    
    /**
     * Set only after jbInit returns; the button listeners read it at click time, when it is
     * already set.
     */
    ConexaoADMBeckup CAB;
    private JButton Logins = null;
    private JButton OK = null;
    private JButton FOTO = null;
    String Login;
    String Senha;
    /**
     * Row index into InfoDados.DU for the current login, set in jbInit from F.IRestricoes.
     */
    int IR = 0;
  public Configuracao(String Login, String Senha, ConexaoADMBeckup CAB) {
    try {
        this.Login = Login;
        this.Senha = Senha;
      jbInit();
      this.CAB = CAB;
      int I = F.IRestricoes(Login);
      InfoDados.VConfiguracoes[I].add(this);
    }
    catch(Exception exception) {
      exception.printStackTrace();
    }// catch
  }
  /**
   * Clamps the frame size to the screen, centres the frame and makes it visible. For example, a
   * 171x233 frame on a 1920x1080 screen goes to (874, 423) after integer division.
   */
  private void Central() {
            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            Dimension frameSize = this.getSize();
            if (frameSize.height > screenSize.height) {
                frameSize.height = screenSize.height;
            }
            if (frameSize.width > screenSize.width) {
                frameSize.width = screenSize.width;
            }
            this.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
            this.setVisible(true);
  }// Central
  private void jbInit() throws Exception {
      this.setUndecorated(true);
      // The constructor sets Login before calling jbInit, so IR is computed from the real login
      // here.
      IR = F.IRestricoes(Login);
    J = new JPanel();
    // A null layout means every component is placed only by the setBounds calls below.
    J.setLayout(null);
    this.setResizable(false);
    this.setTitle("Configurações");
    jCheckBox1.setBackground(Color.white);
    jCheckBox1.setText("Ativar Som de Aviso");
    jCheckBox1.setBounds(new Rectangle(13, 13, 144, 23));
    jCheckBox1.addChangeListener(new Configuracao_jCheckBox1_changeAdapter(this));
    jCheckBox1.addActionListener(new Configuracao_jCheckBox1_actionAdapter(this));
    jCheckBox2.addChangeListener(new Configuracao_jCheckBox2_changeAdapter(this));
    jCheckBox3.addChangeListener(new Configuracao_jCheckBox3_changeAdapter(this));
    jCheckBox4.setBackground(Color.white);
    jCheckBox4.setText("Ativar Aviso");
    jCheckBox4.setBounds(new Rectangle(13, 77, 123, 23));
    jCheckBox4.addChangeListener(new Configuracao_jCheckBox4_changeAdapter(this));
    jCheckBox4.addActionListener(new Configuracao_jCheckBox4_actionAdapter(this));
    J.add(jCheckBox1);
    J.setBackground(Color.white);
    J.setBorder(BorderFactory.createLineBorder(Color.blue, 1));
    this.setResizable(false);
    this.setSize(new Dimension(171, 233));
    // Central shows the frame at this point, before the remaining components and the content pane
    // are set.
    this.Central();
    jCheckBox3.setBackground(Color.white);
    jCheckBox3.setText("Lembrar Senha");
    jCheckBox3.setBounds(new Rectangle(13, 55, 134, 23));
    J.add(jCheckBox2);
    J.add(jCheckBox3);
    J.add(jCheckBox4);
    J.add(getLogins(), null);
    J.add(getOK(), null);
    J.add(getFOTO(), null);
    jCheckBox2.setBackground(Color.white);
    jCheckBox2.setText("Lembrar Login");
    jCheckBox2.setBounds(new Rectangle(13, 33, 138, 23));
    // The listeners are already attached, so a setSelected that changes the state fires the change
    // handlers and writes the stored value back. Checkbox 4 has no change logic, and setSelected
    // fires no action event, so it writes nothing.
    jCheckBox1.setSelected(InfoDados.conf[0]);
    jCheckBox2.setSelected(InfoDados.conf[1]);
    jCheckBox3.setSelected(InfoDados.conf[2]);
    jCheckBox4.setSelected(InfoDados.conf[3]);
    this.setContentPane(J);
    JButton btnGerenciarPastasLocal = new JButton("Gerenciar Pastas Local");
    // The button starts disabled, so its listener does not run until something enables it.
    btnGerenciarPastasLocal.setEnabled(false);
    btnGerenciarPastasLocal.addActionListener(new ActionListener() {
    	public void actionPerformed(ActionEvent e) {
    		new GerenciadorPastasLocal(InfoDados.DU[IR][3], Login, Senha, CAB);
    	}
    });
    btnGerenciarPastasLocal.setBounds(13, 165, 145, 25);
    J.add(btnGerenciarPastasLocal);
  }// jbInit

  public void jCheckBox1_actionPerformed(ActionEvent actionEvent) {
  }

  /**
   * JCheckBox change events fire on any model change, such as rollover and press, not only on
   * selection. So the SOM setting is rewritten each time and conf is reloaded from Ferramentas.
   */
  public void jCheckBox1_stateChanged(ChangeEvent changeEvent) {
      if(jCheckBox1.isSelected())
          F.SelCongig("SOM", true);
      else
          F.SelCongig("SOM", false);
      InfoDados.conf = F.ConfigBoolean();
  }

  public void jCheckBox2_stateChanged(ChangeEvent changeEvent) {
      if(jCheckBox2.isSelected())
          F.SelCongig("GravaLogin", true);
      else
          F.SelCongig("GravaLogin", false);
      InfoDados.conf = F.ConfigBoolean();
  }

  public void jCheckBox3_stateChanged(ChangeEvent changeEvent) {
      if(jCheckBox3.isSelected())
          F.SelCongig("GravaSenha", true);
      else
          F.SelCongig("GravaSenha", false);
      InfoDados.conf = F.ConfigBoolean();
  }

  /**
   * Checkbox 4 saves on action events, which fire on user clicks but not on setSelected.
   */
  public void jCheckBox4_actionPerformed(ActionEvent actionEvent) {
      if(jCheckBox4.isSelected())
          F.SelCongig("Aviso", true);
      else
          F.SelCongig("Aviso", false);
      InfoDados.conf = F.ConfigBoolean();
  }

  /**
   * Empty, so change events from checkbox 4 do nothing; saving happens in
   * jCheckBox4_actionPerformed.
   */
  public void jCheckBox4_stateChanged(ChangeEvent changeEvent) {
      
  }
  /**
   * This method initializes Logins
   * 
   * @return javax.swing.JButton
   */
  private JButton getLogins() {
  	// The button is created once; later calls return the same button.
  	if (Logins == null) {
  		Logins = new JButton();
  		Logins.setBounds(new Rectangle(13, 110, 145, 25));
  		Logins.setText("Logins");
  		Logins.addActionListener(new java.awt.event.ActionListener() {
  			public void actionPerformed(java.awt.event.ActionEvent e) {
  				new ArvoreLogins(InfoDados.DU[IR][1], InfoDados.DU[IR][2], CAB).setVisible(true);
  			}
  		});
  	}
  	return Logins;
  }// Logins
  /**
   * Used by the OK button; dispose releases the window's native resources.
   */
  void Fechar() {
	this.dispose();	  
  }// Fechar
  /**
   * This method initializes OK
   * 
   * @return javax.swing.JButton
   */
  private JButton getOK() {
  	if (OK == null) {
  		OK = new JButton();
  		OK.setBounds(new Rectangle(13, 193, 145, 25));
  		OK.setText("OK");
  		OK.addActionListener(new java.awt.event.ActionListener() {
  			public void actionPerformed(java.awt.event.ActionEvent e) {
  				Fechar();
  			}
  		});
  	}
  	return OK;
  }// OK
  /**
   * This method initializes FOTO
   * 
   * @return javax.swing.JButton
   */
  private JButton getFOTO() {
  	if (FOTO == null) {
  		FOTO = new JButton();
  		FOTO.setBounds(new Rectangle(13, 137, 145, 25));
  		FOTO.setText("Atualizar Foto");
  		FOTO.addActionListener(new java.awt.event.ActionListener() {
  			public void actionPerformed(java.awt.event.ActionEvent e) {
  				new TrocarFoto(InfoDados.DU[IR][1], InfoDados.DU[IR][2], CAB).setVisible(true);
  			}
  		});
  		// Two listeners are registered on this button, and Swing runs both on each click.
  		FOTO.addActionListener(new java.awt.event.ActionListener() {
  			public void actionPerformed(java.awt.event.ActionEvent e) {
  				System.out.println("actionPerformed()");
  			}
  		});
  	}// if
  	return FOTO;
  }// FOTO
}// Configuracao
