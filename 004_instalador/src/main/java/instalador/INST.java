/*
 * Shows a small fixed-size window whose single button runs the whole install after a yes/no
 * confirmation. On yes, the handler registers the resource names with CopiarArquivosDoJar and
 * copies them into a fixed folder on drive C. It then copies the shipped shortcut to the Startup
 * folder and Desktop through CriarAtalhoInicializar and shows four notices. Finally it hides the
 * window, waits two seconds, opens the shortcut with Executa and ends the JVM. On no, or when the
 * dialog is closed, it only reports the cancellation and the window stays open.
 */
package instalador;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

@SuppressWarnings("serial")
public class INST extends JFrame {

	private JPanel contentPane;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// Builds the frame on the Swing event dispatch thread, where Swing components are meant to
		// be created.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					INST frame = new INST();
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the frame.
	 */
	public INST(){
		setTitle("OROON Tecnologia em Gerenciamento de Informação");
		setType(Window.Type.UTILITY);
		setResizable(false);
		setIconImage(Toolkit.getDefaultToolkit().getImage(INST.class.getResource("/instalador/iconoroon.ico")));
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 450, 166);
		contentPane = new JPanel();
		contentPane.setBackground(Color.WHITE);
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		contentPane.setLayout(new BorderLayout(0, 0));
		setContentPane(contentPane);
		
		JButton btnNewButton = new JButton("INSTALAR GERENCIADOR IA");
		btnNewButton.setForeground(Color.DARK_GRAY);
		btnNewButton.setFont(new Font("Tahoma", Font.BOLD, 16));
		btnNewButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				
				Object[] options = { "Sim", "Não" };
		        // showOptionDialog returns the index of the chosen button, so 0 is "Sim" and 1 is
		        // "Não", which is the default. Closing the dialog returns -1 and also falls to the
		        // cancel branch.
		        int opc = JOptionPane.showOptionDialog(null, "Você realmente deseja instalar o Gerenciador IA ?", "ATENÇÃO !!!",
		                JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[1]);
		        if (opc == 0) {
		        	
		        	String[] arquivosParaCopiar = {
							"at.dds",
							"atu.ggl",
							"Atualizacao.jar",
							"conf.gal",
							"ddscod",
							"GerenciadorOroon.jar",
							"iconoroon.ico",
							"inicial.jpg",
							"notify.wav",
							"on.dat",
							"oss.gal",
							"ossl.gal",
							"PIN.dat",
							"PL.dds",
							"vc.dds",
							"Gerenciador Oroon.lnk"
							};// Substitua pelos nomes dos seus arquivos
					// Must run before the copy, because the constructor is what stores this list
					// in the static field that copiarArquivosDoJar reads.
					new CopiarArquivosDoJar(arquivosParaCopiar);
			        String diretorioDestino = "C:\\Gerenciador Oroon"; // Substitua pelo caminho do diretório de destino
					// An UncheckedIOException from a failed copy is not caught in this listener,
					// so it leaves before the shortcut copy, the notices and the exit.
					CopiarArquivosDoJar.copiarArquivosDoJar(diretorioDestino);
					
					// The source .lnk is one of the files just copied; if it is absent,
					// CopiarArquivo returns false and no shortcut is placed.
					CriarAtalhoInicializar.copiarParaInicializar("C:\\Gerenciador Oroon\\Gerenciador Oroon.lnk");
					String EXEC = "C:\\Gerenciador Oroon\\Gerenciador Oroon.lnk";
			        
		    		JOptionPane.showMessageDialog(null, "O GERENCIADOR FOI INSTALADO COM EXITO !!!");
		    		JOptionPane.showMessageDialog(null, "O SISTEMA FOI INSTALADO EM C:\\GERENCIADOR OROON !!!");
		    		JOptionPane.showMessageDialog(null, "FORAM CRIADOS ATALHOS NO STARTUP DO WINDOWS E NA AREA DE TRABALHO");
		    		JOptionPane.showMessageDialog(null, "OBRIGADO POR ESCOLHER A OROON");
		    		INST.this.setVisible(false);
		    		
		    		try {
		    			new Thread();
						// Blocks the event dispatch thread for two seconds after hiding the
						// window, before the shortcut is opened.
						Thread.sleep(2000);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
		    		
		    		
		    		try {
						Executa();
					} catch (Exception e2) {
						e2.printStackTrace();
					}
		    		
		            System.exit(0);
		        } else {
		      		JOptionPane.showMessageDialog(null, "A INSTALAÇÃO FOI CANCELADA !!!");
		        }
			}
		});
		contentPane.add(btnNewButton, BorderLayout.SOUTH);
		
		JLabel lblNewLabel_1 = new JLabel("");
		lblNewLabel_1.setHorizontalAlignment(SwingConstants.CENTER);
		lblNewLabel_1.setIcon(new ImageIcon(INST.class.getResource("/instalador/LOGOGALLAPAGOS.png")));
		contentPane.add(lblNewLabel_1, BorderLayout.NORTH);
		
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = this.getSize();
        if (frameSize.height > screenSize.height) {
            frameSize.height = screenSize.height;
        }
        if (frameSize.width > screenSize.width) {
            frameSize.width = screenSize.width;
        }
        // Centres the window. With the 450x166 size from setBounds on a 1920x1080 screen, the
        // top-left corner goes to (735, 457); a frame larger than the screen is first clamped to
        // the screen size.
        this.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
        
        setVisible(true);
		
	}
	
	/**
	 * Hands the fixed .lnk path to the operating system's default handler through Desktop.open. An
	 * unsupported Desktop is only logged and an IOException is only printed, so callers never see
	 * a failure.
	 */
	public void Executa() {
		try {
			String caminhoAtalho = "C:\\Gerenciador Oroon\\Gerenciador Oroon.lnk";
			File arquivoAtalho = new File(caminhoAtalho);

			// Verifica se o sistema operacional suporta a execução de atalhos
			if (Desktop.isDesktopSupported()) {
				Desktop desktop = Desktop.getDesktop();
				desktop.open(arquivoAtalho);
			} else {
				System.out.println("A classe Desktop não é suportada neste ambiente.");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
