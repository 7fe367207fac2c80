package cyberel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Undecorated popup in the lower right corner that lists panels. A polling thread drops panels
 * left with no components and hides the window once the list is empty.
 */
public class VisualiadorBox extends JFrame implements Runnable {
	
	JScrollPane scrollPane;
	
	Vector V = new Vector();
	
	volatile boolean ATIVO = true;
	
	volatile Thread T;
	
	
	JButtonJListExample BOX = new JButtonJListExample();

	
	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					VisualiadorBox window = new VisualiadorBox();
					
	      	  	    TransferenciaArquivosUP TAP = new TransferenciaArquivosUP();
	      	  	    JPanel JP = new JPanel();
	      	  	    JP.add(new JButton("OLA"));
	      	  	    JP.add(new JTextField("OLA"));
	      	  	    window.Inserir(JP);
	      	  	    window.Inserir(TAP.Ret());
	      	  	    
					window.Acender();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the application.
	 */
	public VisualiadorBox() {
		this.setBackground(Color.BLACK);
		// POPUP type together with setUndecorated in initialize gives a borderless floating
		// window.
		this.setType(Window.Type.POPUP);
		this.setResizable(false);
		initialize();
	}
	
	public void Inserir(Component O){
		V.add(O);
		// The list data is set again after every change so the list shows the current contents of
		// V.
		BOX.setListData(V);
	}
	
	void Remover(int X){
		V.removeElementAt(X);
		BOX.setListData(V);
	}
	
	public void Acender(){
		this.setVisible(true);
		ATIVO = true;
        // Each call starts a new polling thread and ends any earlier one at its next pass. Apagar
        // sets ATIVO false, which ends the thread at its next pass.
        T = new Thread(this);
        T.start();
	}
	
	void Apagar(){
		this.setVisible(false);
		ATIVO = false;
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		this.setUndecorated(true);
		
		Central(200, 300);
		
		scrollPane = new JScrollPane();
		BOX.setBackground(Color.GRAY);
		
		scrollPane.setViewportView(BOX);
		
		this.getContentPane().add(scrollPane, BorderLayout.CENTER);
		
		JButton btnNewButton = new JButton("Fechar");
		btnNewButton.setFont(new Font("Tahoma", Font.BOLD, 11));
		btnNewButton.setContentAreaFilled(false);
		btnNewButton.setOpaque(true);
		btnNewButton.setForeground(Color.WHITE);
		btnNewButton.setBackground(Color.GRAY);
		btnNewButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				Apagar();
			}
		});
		scrollPane.setColumnHeaderView(btnNewButton);
	}

	public void run() {
		
		while(ATIVO && Thread.currentThread()==T){
			
			EventQueue.invokeLater(new Runnable() {
				public void run() {
					BOX.repaint();
					for(int i=0;i<V.size();i++){
						// Every inserted component must be a JPanel, or this cast throws
						// ClassCastException.
						JPanel X = (JPanel)V.elementAt(i);
						if(X.getComponentCount()==0){
							Remover(i);
						}
					}
					
					if(V.size()==0){
						// Once the last panel is removed, the window hides itself and polling stops.
						Apagar();
					}
				}
			});
			
			try{
				// Polls every 100 ms. An interrupt is ignored and the loop continues.
				Thread.sleep(100);
			}catch(Exception e){}
			
		}
		
	}

    private void Central(int X,int Y)
     {
		setSize(new Dimension(X,Y)); //criado o tamnho do painel/frame
		Dimension tamanhoTela = Toolkit.getDefaultToolkit().getScreenSize();//criado um objeto com as dimençoes da tela
		Dimension sizeFrame = getSize();//aqui vc pega o tamnho do frame criado

		if (sizeFrame.height > tamanhoTela.height) {
		    sizeFrame.height = tamanhoTela.height;
		}
		if (sizeFrame.width > tamanhoTela.width) {
		    sizeFrame.width = tamanhoTela.width;
		}
		// Size is clamped to the screen first, so the location is never negative.
		setLocation(tamanhoTela.width - sizeFrame.width, tamanhoTela.height - sizeFrame.height);
				//posiciona o frame no canto inferior direito da tela
		
     }
}
