/*
 * A Swing window that shows a file's HTML history of notes and lets the user append a new note,
 * with images, to it. Each argument constructor gets a ConexaoADMBeckup, resolves a local folder
 * into TEMP_DIR and registers the window in InfoDados.VEditorDeTextoHistorico. It then queues a
 * TransferenciaArquivosUP download and polls the static flag baixoHIST every 100 ms; once the flag
 * is true, carregarConteudo unpacks the archive into TEMP_DIR and shows its index.html. Inserting
 * a note writes the read pane, a signature block and the edit pane into that index.html. Saving
 * compresses TEMP_DIR back into the archive and queues an upload. Closing the window deletes the
 * archive and TEMP_DIR.
 */
package cyberel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Date;

import javax.imageio.ImageIO;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextPane;
import javax.swing.KeyStroke;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.StyledDocument;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;

public class EditorDeTextoHistorico extends JFrame {
	/**
	 * Starts as "temp_images", and both argument constructors replace it with ARQ[0]. Pasted or
	 * chosen images, the unpacked archive and index.html all live in this folder, and it is what
	 * gets compressed on save.
	 */
	String TEMP_DIR = "temp_images";
	JTextPane textPane_1;
	JTextPane textPane;
	JTabbedPane ABAS;
	/**
	 * The 9-argument constructor creates and connects this connection itself; the 12-argument one
	 * receives it. The no-argument constructor leaves it null.
	 */
	ConexaoADMBeckup CAB;
	String LOGIN, SENHA,Empresa,AssuntoTipo0;
	/**
	 * Row index into InfoDados.DU; the note signature takes its user name from
	 * InfoDados.DU[IR][0].
	 */
	int IR=0;
	boolean desconectar=true;
	String TIPOLOGIA;
	/**
	 * Only the 9-argument constructor sets this to true, so only windows built that way disconnect
	 * CAB when closed.
	 */
	boolean DESCONECTAR=false;
	String[] Caminho,ARQ,ARQH,ARQhtml;
	/**
	 * Only the 12-argument constructor sets this before createAndShowGUI runs, so only it enables
	 * the edit pane and the image button. A window from the 9-argument constructor is a read-only
	 * view.
	 */
	boolean Comentar=false;
	/**
	 * Static, so every editor window shares this flag. Each constructor sets it to false just
	 * before queuing its download, then waits until it reads true.
	 */
	public static boolean baixoHIST=false;
	String Origem;
	long Total;
	int[] N;
	/**
	 * Copy of NO[0] taken as passed in. The 12-argument constructor then overwrites N[0], which is
	 * the same array, but No keeps the old value, and that value is what EnviarParaServidor sends.
	 * The other constructors leave it 0.
	 */
	int No;
	/**
	 * Opens a window built by the no-argument constructor on the event thread. That window has no
	 * connection, archive name or TIPOLOGIA.
	 */
	public static void main(String[] args) {
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                try {
                	EditorDeTextoHistorico frame = new EditorDeTextoHistorico();
                    frame.setVisible(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Builds only the UI; no folder, download or registration is set up.
     */
    EditorDeTextoHistorico() {
    	createAndShowGUI();
    }
    /**
     * ARQORIGINAL names the HTML file and ARQzip names the history archive. This constructor opens
     * its own connection and marks it to be dropped when the window closes.
     */
    public EditorDeTextoHistorico(String Login,String S,String E,String[] Caminho,long T,int[] NO,int IR,String ARQORIGINAL,String ARQzip) {
    	CAB=new ConexaoADMBeckup();
    	CAB.Conectar(Login, S);
    	this.LOGIN=Login;
    	this.SENHA=S;
    	this.Empresa=E;
    	this.Caminho=Caminho;
    	this.Total=T; this.N=NO; this.IR=IR;
    	// Single-element arrays, because the CAB lookups and the transfer classes take arrays of
    	// names.
    	ARQhtml=new String[1]; ARQhtml[0]=ARQORIGINAL;
    	DESCONECTAR=true;
    	ARQH=new String[1]; ARQH[0]=ARQzip;
    	String[] ARQOriginal=new String[1]; ARQOriginal[0]=ARQORIGINAL;
    	createAndShowGUI();
		try {
			// TIPOLOGIA comes from the folder of Caminho[0]. It picks the history folder name here
			// and, later, how EnviarParaServidor finds the subject and server folder.
			TIPOLOGIA=CAB.PastaLocalArquivosTipo0(Empresa, Caminho[0]);
			String [] Pasta=CAB.NomeHistoricoArquivoHTML(Empresa, ARQOriginal, TIPOLOGIA);
			ARQ=Pasta;
			TEMP_DIR=ARQ[0];
			File HIST=new File(Pasta[0]);
			// mkdir creates only the last level of the path, so the parent of Pasta[0] must
			// already exist.
			if(!HIST.exists()){
				HIST.mkdir();
			}
			int I = new Ferramentas().IRestricoes(LOGIN);
			InfoDados.VEditorDeTextoHistorico[I].add(this);
			baixoHIST=false;
			// Downloads ARQH into Pasta[0], which is also TEMP_DIR, so carregarConteudo finds the
			// archive at TEMP_DIR/ARQH[0].
			InfoDados.VB.Inserir(new TransferenciaArquivosUP(Login, S, E, Caminho, ARQH, Pasta[0], T, NO,true));
    		boolean TRAVADO=true;
    		// Blocks the constructing thread in 100 ms steps until baixoHIST turns true. If the
    		// flag never becomes true, the constructor does not return.
    		while (TRAVADO) {
    			if(baixoHIST){
    				carregarConteudo(textPane);
    				TRAVADO=false;
    			}else{
    		        Thread.sleep(100); //Pausa de 0,1 segundos
    			}
    		}
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    /**
     * Reuses the caller's connection and leaves it open on close. ARQ[0] becomes the working
     * folder, and the archive name is derived from ARQhtml.
     */
    public EditorDeTextoHistorico(String Login,String S,String E,String[] Caminho,String[] ARQ,long T,int[] NO,ConexaoADMBeckup CAB,int IR,String TIPOLOGIA,String[] ARQhtml,String AssuntoTipo0) {
    	Comentar=true;
    	desconectar=false;
    	this.LOGIN=Login;
    	this.SENHA=S;
    	this.Empresa=E;
    	this.Caminho=Caminho;
    	this.ARQ=ARQ;
    	this.Total=T; this.N=NO;
    	this.No=NO[0];
    	TEMP_DIR=ARQ[0]; 
    	this.IR=IR;
    	this.TIPOLOGIA=TIPOLOGIA;
    	this.ARQhtml=ARQhtml;
    	this.DESCONECTAR=DESCONECTAR;
    	this.AssuntoTipo0=AssuntoTipo0;
    	createAndShowGUI();
    	try {
    		this.CAB=CAB;
    		ARQH=CAB.NomeHistoricoArquivo(Empresa, ARQhtml, TIPOLOGIA);
    		// Reassigns only the parameter. this.Total keeps the size passed in, while the
    		// download below gets the size listed for ARQH.
    		T=CAB.ListarTamanhoArquivos(Empresa, Caminho[0], ARQH);
    		// N is the caller's NO array, so the caller also sees this new id in NO[0].
    		N[0]=CAB.IDHistoricoCometario(E, Caminho[0], ARQH);
    		int I1 = new Ferramentas().IRestricoes(LOGIN);
    		InfoDados.VEditorDeTextoHistorico[I1].add(this);
    		baixoHIST=false;
    		InfoDados.VB.Inserir(new TransferenciaArquivosUP(Login, S, E, Caminho, ARQH, TEMP_DIR, T, N,true));
    		boolean TRAVADO=true;
    		while (TRAVADO) {
    			if(baixoHIST){
    				carregarConteudo(textPane);
    				TRAVADO=false;
    			}else{
    		        Thread.sleep(100); //Pausa de 0,1 segundos
    			}
    		}
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    /**
     * X and Y do not affect the result. The size is fixed, and a copy of it is clamped to the
     * screen only to compute the position. For example, a 1366x768 screen gives a location of
     * (133, 21), and a 1024x600 screen clamps the copy to the screen size and gives (0, 0).
     */
    private void Central(int X, int Y,String N) {
        // Definir o tamanho da janela
        setSize(new Dimension(1099, 725));
        
        setTitle(N); // Adicionar um título à janela

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension frameSize = getSize();
		if(frameSize.height > screenSize.height)
			frameSize.height = screenSize.height;
		if(frameSize.width > screenSize.width)
			frameSize.width = screenSize.width;
        // Calcular a posição para centralizar a janela
        setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);

        setVisible(true); // Tornar a janela visível
    }
    private void createAndShowGUI() {

    	Central(1384,734,"Editor de comentários de arquivos");

        // Adiciona um evento de fechamento de janela para remover o diretório temporário
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                // Deletes the local archive and the TEMP_DIR files before any disconnect.
                removeTempDir();
                if(DESCONECTAR){
                	CAB.Desconectar();
                }
            }
        });

        setVisible(true);

        // Botão para inserir imagens
        JButton btnInserirImagem = new JButton("Inserir Imagem");
        btnInserirImagem.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                inserirImagemNoEditor(textPane);
            }
        });

        // Botão para salvar todo o conteúdo
        JButton btnSalvarTudo = new JButton("Salvar");
        btnSalvarTudo.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The archive is built from TEMP_DIR, not from a pane. The merged page must
                // already be in TEMP_DIR/index.html, which only the insert button writes.
                salvarConteudoCompleto(textPane_1);
            }
        });

        getContentPane().setLayout(new BorderLayout(0, 0));
        JPanel buttonPanel = new JPanel();
        buttonPanel.add(btnInserirImagem);
        buttonPanel.add(btnSalvarTudo);
        getContentPane().add(buttonPanel, BorderLayout.NORTH);
        
        //Inserir Comentario
        JButton btnNewButton_1 = new JButton("Inserir Comentário");
        btnNewButton_1.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent e) {
        		int resposta = JOptionPane.showConfirmDialog(null, "Deseja realmente inserir essa nota?", "Confirmação", JOptionPane.YES_NO_OPTION);
        		if (resposta == JOptionPane.YES_OPTION) {
        			// Each extract is the editor kit's full serialization, with its own
        			// html/head/body wrapper.
        			String conteudoHTMLAnt = extrairConteudoHTML(textPane_1);
        			String conteudoHTMLPos = extrairConteudoHTML(textPane);
        			// Removes the first occurrence of each wrapper tag from the history so it can
        			// be nested in the new page. The edit pane's HTML keeps its wrapper and is
        			// nested as is.
        			conteudoHTMLAnt=conteudoHTMLAnt.replaceFirst("<html>", "");
        			conteudoHTMLAnt=conteudoHTMLAnt.replaceFirst("<head>", "");
        			conteudoHTMLAnt=conteudoHTMLAnt.replaceFirst("</head>", "");
        			conteudoHTMLAnt=conteudoHTMLAnt.replaceFirst("<body>", "");
        			conteudoHTMLAnt=conteudoHTMLAnt.replaceFirst("</body>", "");
        			conteudoHTMLAnt=conteudoHTMLAnt.replaceFirst("</html>", "");
        			// Appends the signature (user, current date, file name) after the existing
        			// history, before the new note's content.
        			conteudoHTMLAnt=Indentificar(InfoDados.DU[IR][0], ARQhtml[0], conteudoHTMLAnt);
        			String II=conteudoHTMLAnt+conteudoHTMLPos;
        			II="<html><head> <meta charset=\"UTF-8\"> <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\"><title>Informações</title></head><body>"+II+"</body></html>";
        			
        			// The read pane re-parses the merged page. The HTML written to disk below is
        			// re-serialized from it, not the raw string II.
        			textPane_1.setText(II);
        			textPane.setText("");
        			ABAS.setSelectedIndex(0);
                    String conteudoHTML = extrairConteudoHTML(textPane_1);
                    EscreveArquivos EA = new EscreveArquivos();
                    // The merged page overwrites index.html in TEMP_DIR, which
                    // salvarConteudoCompleto later compresses.
                    EA.grava(TEMP_DIR+File.separator+"index.html", conteudoHTML);
                    JOptionPane.showMessageDialog(null, "Nota inserida com sucesso!");
                    // After an insertion, saving becomes possible and inserting again waits for
                    // another key release in the edit pane.
                    btnNewButton_1.setEnabled(false);
                    btnSalvarTudo.setEnabled(true);
        		} else {
        			JOptionPane.showMessageDialog(null, "Inserção da nota cancelada.");
        		}
        	}
        });
        buttonPanel.add(btnNewButton_1);

        // Criar o JTextPane para exibir o conteúdo HTML
        textPane_1 = new JTextPane();
        textPane_1.setEditable(false);
        textPane_1.setContentType("text/html");
        textPane_1.setEditorKit(new HTMLEditorKit());
        JScrollPane ReadPane = new JScrollPane(textPane_1);
        ReadPane.setLocation(10, 34);
        ReadPane.setSize(981,369);

        // Criar o JTextPane para editar o conteúdo HTML
        textPane = new JTextPane();
        textPane.setContentType("text/html");
        textPane.setEditorKit(new HTMLEditorKit());
        textPane.setMinimumSize(new Dimension(0, 300));
        JScrollPane InputPane = new JScrollPane(textPane);
        InputPane.setBounds(10, 414, 981, 270);
        
        ABAS= new JTabbedPane(JTabbedPane.TOP);
        ABAS.addTab("Ler Hitorico", ReadPane);
        ABAS.addTab("Inserir Informações", InputPane);
        getContentPane().add(ABAS);
        
        //configurar Permissao
        textPane.setEnabled(Comentar);
        btnNewButton_1.setEnabled(Comentar);
        btnSalvarTudo.setEnabled(Comentar);
        btnInserirImagem.setEnabled(Comentar);
        
        //ESCONDENDO OS BOTAO DE COMENTAR
        btnNewButton_1.setEnabled(false);
        btnSalvarTudo.setEnabled(false);

        // Adiciona o evento de colar imagem
        textPane.getActionMap().put("paste-image", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                colarImagem(textPane);
            }
        });
        // Ctrl+V in the edit pane is bound to colarImagem, which inserts an image from the
        // clipboard and pastes any other contents as usual.
        textPane.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.CTRL_MASK), "paste-image");

        //Copiar
        Action copiartextPane = new AbstractAction("Copiar") {
            @Override
            public void actionPerformed(ActionEvent e) {
            	textPane.copy();
            }
        };
        textPane.getActionMap().put("copiar", copiartextPane);
        textPane.getInputMap().put(KeyStroke.getKeyStroke("control C"), "copiar");

        Action copiartextPane_1 = new AbstractAction("Copiar") {
            @Override
            public void actionPerformed(ActionEvent e) {
            	textPane_1.copy();
            }
        };
        textPane_1.getActionMap().put("copiar", copiartextPane_1);
        textPane_1.getInputMap().put(KeyStroke.getKeyStroke("control C"), "copiar");
        
        JPopupMenu popupMenu = new JPopupMenu();
        JMenuItem copyItem = new JMenuItem("Copy");
        JMenuItem pasteItem = new JMenuItem("Paste");

        copyItem.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
            	textPane.copy();
            }
        });

        pasteItem.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
            	textPane.paste();
            }
        });

        popupMenu.add(copyItem);
        popupMenu.add(pasteItem);
        
        textPane.addKeyListener(new KeyListener() {
			
			@Override
			public void keyTyped(KeyEvent e) {}
			
			@Override
			public void keyPressed(KeyEvent e) {}
			
			@Override
			public void keyReleased(KeyEvent e) {
				// The exact text the HTML editor kit produces for an empty document, with \r\n
				// line breaks.
				String X="<html>\r\n"
						+ "  <head>\r\n"
						+ "\r\n"
						+ "  </head>\r\n"
						+ "  <body>\r\n"
						+ "    <p style=\"margin-top: 0\">\r\n"
						+ "      \r\n"
						+ "    </p>\r\n"
						+ "  </body>\r\n"
						+ "</html>\r\n"
						+ "";
				// Compares the whole serialized text. An empty pane disables both buttons; any
				// other content enables only insert, so save still needs an insertion.
				if(textPane.getText().equals(X)) {
					btnNewButton_1.setEnabled(false);
					btnSalvarTudo.setEnabled(false);
				}else {
					btnNewButton_1.setEnabled(true);
				}
			}
		});
        
        // The popup is checked on both press and release because platforms differ on which of the
        // two events is the popup trigger.
        textPane.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                if (e.isPopupTrigger()) {
                    popupMenu.show(e.getComponent(), e.getX(), e.getY());
                }
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                if (e.isPopupTrigger()) {
                    popupMenu.show(e.getComponent(), e.getX(), e.getY());
                }
            }
        });
        
        JPopupMenu popupMenu_1 = new JPopupMenu();
        JMenuItem copyItem_1 = new JMenuItem("Copy");
        JMenuItem pasteItem_1 = new JMenuItem("Paste");

        copyItem_1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
            	textPane_1.copy();
            }
        });

        pasteItem_1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
            	textPane_1.paste();
            }
        });

        popupMenu_1.add(copyItem_1);
        popupMenu_1.add(pasteItem_1);
        
        textPane_1.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                if (e.isPopupTrigger()) {
                    popupMenu_1.show(e.getComponent(), e.getX(), e.getY());
                }
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                if (e.isPopupTrigger()) {
                    popupMenu_1.show(e.getComponent(), e.getX(), e.getY());
                }
            }
        });
        setVisible(true);
    }

    /**
     * Finds non-overlapping occurrences in getText() and applies estilo to each. The search
     * resumes after the match, so searching "aa" in "aaaa" styles offsets 0 and 2. All previous
     * attributes over the text length are replaced first.
     */
    private void buscarEdestacarPalavra(JTextPane textPane, String palavra, AttributeSet estilo) {
        StyledDocument document = textPane.getStyledDocument();
        String texto = textPane.getText();

        // Limpa os estilos previamente aplicados
        document.setCharacterAttributes(0, texto.length(), textPane.getCharacterAttributes(), true);

        int index = texto.indexOf(palavra);
        while (index >= 0) {
            try {
                document.setCharacterAttributes(index, palavra.length(), estilo, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            index = texto.indexOf(palavra, index + palavra.length());
        }
    }
    
    /**
     * The archive is downloaded into TEMP_DIR, copied out to the path ARQH[0], and the copy inside
     * TEMP_DIR is deleted. This keeps the archive out of the folder that salvarConteudoCompleto
     * compresses into ARQH[0].
     */
    private void carregarConteudo(JTextPane textPane) {
    	EscreveArquivos EA = new EscreveArquivos();
    	ListaArquivos AA = new ListaArquivos();
    	AA.CopiarArquivo(TEMP_DIR+File.separator+ARQH[0], ARQH[0]);
    	new File(TEMP_DIR+File.separator+ARQH[0]).delete();
    	// Unpacks into the same folder, so index.html and the images end up at TEMP_DIR level,
    	// where createImageTag and the insert button expect them.
    	new CompactarDescompactar().DescompactarPasta(ARQH[0], TEMP_DIR);
        String X = EA.lerTexto(TEMP_DIR+File.separator+"index.html");
        textPane_1.setText(X);
    }
    /**
     * Returns html followed by two breaks, a rule, three divs (user in blue, current date and file
     * name in red) and a closing rule. For example, user "u1" and file "a.pdf" add the lines
     * "Comentado por: u1", "Data: <today>" and "Arquivo: a.pdf" between the two rules.
     */
    static String Indentificar(String Usuario,String Arquivo,String html){
    	String A="<div><b>Comentado por:</b> <span style=\"color: blue;\"> "+Usuario+"</span></div>";
    	String Data=new Ferramentas().Data(new Date().getTime());
    	String B="<div><b>Data:</b><span style=\"color: red;\"> "+Data+"</span></div>";
    	String C="<div><b>Arquivo:</b><span style=\"color: red;\"> "+Arquivo+"</span></div>";
    	html=html+"<br><br><hr>"+A+B+C+"<hr>";
    	return html;
    }
    /**
     * Copies each entry of TEMP_DIR into destinationDir, overwriting same-named files. A failed
     * copy is printed and the loop moves on.
     */
    private void copyImagesFromTempDir(String destinationDir) {
        File tempDir = new File(TEMP_DIR);
        if (tempDir.exists()) {
            File[] files = tempDir.listFiles();
            for (File file : files) {
                File destinationFile = new File(destinationDir, file.getName());
                try {
                    Files.copy(file.toPath(), destinationFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Does nothing if the chooser is cancelled. Otherwise the image is copied into TEMP_DIR, and
     * the tag points at that copy so it travels with the archive.
     */
    private void inserirImagemNoEditor(JTextPane textPane) {
        JFileChooser fileChooser = new JFileChooser();
        int retorno = fileChooser.showOpenDialog(null);

        if (retorno == JFileChooser.APPROVE_OPTION) {
            File arquivoSelecionado = fileChooser.getSelectedFile();
            String caminhoDaImagem = arquivoSelecionado.getAbsolutePath();
            String imgTag = createImageTag(caminhoDaImagem);
            // REPLACE_EXISTING means two chosen images with the same file name share one file in
            // TEMP_DIR, and the later one wins.
            copyImageToTempDir(caminhoDaImagem);
            // Only the copy in TEMP_DIR is resized; the user's file stays as it was.
            File copia = new File(TEMP_DIR, arquivoSelecionado.getName());
            new RedimencionarImagem().Redimencionar(copia, copia,1800,100, 1800);
            
            try {
                HTMLEditorKit editorKit = (HTMLEditorKit) textPane.getEditorKit();
                Document doc = textPane.getDocument();
                // Appends at the end of the document, not at the caret.
                editorKit.insertHTML((HTMLDocument) doc, doc.getLength(), imgTag, 0, 0, null);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Keeps only the name after the last File.separator and points it into TEMP_DIR. For example,
     * on Windows with TEMP_DIR "h", "C:\\imgs\\a.png" gives <img src="file:h\\a.png">.
     */
    private String createImageTag(String imagePath) {
        String imageName = imagePath.substring(imagePath.lastIndexOf(File.separator) + 1);
        return "<img src=\"file:" + TEMP_DIR + File.separator + imageName + "\">";
    }
    
    /**
     * Must follow an insertion, since it sends whatever index.html TEMP_DIR holds. dispose does
     * not fire windowClosing, so TEMP_DIR, the archive and the connection are left in place on
     * this path.
     */
    private void salvarConteudoCompleto(JTextPane textPane) {
    	EscreveArquivos EA = new EscreveArquivos();
        File tempDir = new File(TEMP_DIR);
        if (!tempDir.exists()) {
            tempDir.mkdir();
        }
        
        // Compacta o diretório temporário no arquivo de histórico
        new CompactarDescompactar().CompactarPastaRAIZ(TEMP_DIR, ARQH[0]);;

        EnviarParaServidor();
        JOptionPane.showMessageDialog(null, "Notas enviadas com sucesso!");
        dispose();
    }

    /**
     * Builds a single 13-field row describing the local archive and queues it as a
     * TransferenciaArquivos upload, then calls Acender.
     */
    void EnviarParaServidor(){
    	File file=new File(ARQH[0]);
        // Making the path absolute ensures getParent returns a folder even when ARQH[0] is a bare
        // name such as "x.zip".
        file=new File(file.getAbsolutePath());
        
	    String[] RESPServPastaO = new String[1];
	    String[] RESPServPasta = new String[1];
	    String[] RESPAssunto = new String[1];
	    RESPServPastaO[0]=file.getName();
	    // TIPOLOGIA "0" takes the subject from AssuntoTipo0 and the server folder from Caminho[0].
	    // Any other value asks CAB for both, using ARQ and ARQhtml.
	    if(TIPOLOGIA.equals("0")){
	    	RESPAssunto[0]=AssuntoTipo0;
	    }else{
	    	RESPAssunto=CAB.AssuntoPasta(Empresa, ARQ);
	    }
	    if(TIPOLOGIA.equals("0")){
	    	RESPServPasta[0]=new Ferramentas().SeparaUnidade(Caminho[0]);
	    }else{
	    	RESPServPasta=CAB.PastaLocalArquivos(Empresa, ARQhtml);
	    }
        if(file!=null) {
    		String[] A = new String[13];
    		String B=file.getAbsolutePath(), C=file.getParent(), D=file.getName(), E=String.valueOf(file.lastModified()), F=String.valueOf(file.length()),
    				G="null",H="0", I=RESPServPasta[0], J=ARQhtml[0], K="null", L="0",M="H", N=String.valueOf(No), O=RESPAssunto[0];
    		// Row order: parent folder, name, last-modified millis, length, "null", "0", server
    		// folder, HTML file name, "null", "0", "H", No, subject.
    		A[0]=C; A[1]=D; A[2]=E; A[3]=F; A[4]=G; A[5]=H; A[6]=I; A[7]=J; A[8]=K; A[9]=L; A[10]=M; A[11]=N; A[12]=O;
    		String[][] ARQUP=new String[1][]; ARQUP[0]=A;
    		InfoDados.VB.Inserir(new TransferenciaArquivos(LOGIN, SENHA, Empresa, ARQUP));
    		InfoDados.VB.Acender();
        }
    }
    /**
     * Scans the serialized HTML for each <img src=" prefix and copies the path up to the next
     * quote into TEMP_DIR. startIndex always moves past the prefix, so a tag with no closing quote
     * is skipped and the loop still ends.
     */
    private void copyImagesToTempDir(JTextPane textPane) {
        String content = extrairConteudoHTML(textPane);
        int startIndex = 0;
        
        while ((startIndex = content.indexOf("<img src=\"", startIndex)) != -1) {
            startIndex += "<img src=\"".length();
            int endIndex = content.indexOf("\"", startIndex);
            if (endIndex != -1) {
                String imagePath = content.substring(startIndex, endIndex);
                copyImageToTempDir(imagePath);
            }
        }
    }

    /**
     * Creates TEMP_DIR if missing (one level only) and copies the file in under its own name,
     * replacing any same-named file. A failed copy is printed and not raised.
     */
    private void copyImageToTempDir(String imagePath) {
        File imageFile = new File(imagePath);
        File tempImageFile = new File(TEMP_DIR, imageFile.getName());
        
        File tempDir = new File(TEMP_DIR);
        if (!tempDir.exists()) {
            tempDir.mkdir();
        }

        try {
            Files.copy(imageFile.toPath(), tempImageFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the archive first, then every direct entry of TEMP_DIR, then the folder. File.delete
     * fails on a non-empty folder, so a subfolder holding files leaves TEMP_DIR behind.
     */
    private void removeTempDir() {
        File tempDir = new File(TEMP_DIR);
        new File(ARQH[0]).delete();
        if (tempDir.exists()) {
            File[] files = tempDir.listFiles();
            for (File file : files) {
                file.delete();
            }
            tempDir.delete();
        }
    }

    /**
     * If the clipboard holds an image, it is redrawn into an ARGB buffer, saved as a timestamped
     * PNG in TEMP_DIR, resized in place and appended as a tag. Any other clipboard content falls
     * back to the normal paste.
     */
    private void colarImagem(JTextPane textPane) {
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        Transferable contents = clipboard.getContents(null);

        if (contents != null && contents.isDataFlavorSupported(DataFlavor.imageFlavor)) {
            try {
                Image image = (Image) contents.getTransferData(DataFlavor.imageFlavor);
                File tempDir = new File(TEMP_DIR);
                
                if (!tempDir.exists()) {
                    tempDir.mkdir();
                }
                
                // The millisecond timestamp keeps successive pastes from overwriting each other's
                // files.
                String imageName = "image_" + System.currentTimeMillis() + ".png";
                File tempImageFile = new File(TEMP_DIR, imageName);
                
                // Converte a imagem para um BufferedImage e salva no formato PNG
                BufferedImage bufferedImage = new BufferedImage(image.getWidth(null), image.getHeight(null), BufferedImage.TYPE_INT_ARGB);
                Graphics2D g2d = bufferedImage.createGraphics();
                g2d.drawImage(image, 0, 0, null);
                g2d.dispose();
                ImageIO.write(bufferedImage, "png", tempImageFile);
                
                new RedimencionarImagem().Redimencionar(tempImageFile, tempImageFile,1800,100, 1800);
                
                String imgTag = createImageTag(tempImageFile.getAbsolutePath());
                HTMLEditorKit editorKit = (HTMLEditorKit) textPane.getEditorKit();
                Document doc = textPane.getDocument();
                editorKit.insertHTML((HTMLDocument) doc, doc.getLength(), imgTag, 0, 0, null);
                editorKit.insertHTML((HTMLDocument) doc, doc.getLength(), "", 0, 0, null);
            } catch (UnsupportedFlavorException | IOException | BadLocationException e) {
                e.printStackTrace();
            }
        }
        else textPane.paste();
    }

    /**
     * Serializes the whole document through the HTML editor kit, so the result includes the
     * html/head/body wrapper. It returns null if writing fails.
     */
    private String extrairConteudoHTML(JTextPane textPane) {
        HTMLEditorKit editorKit = (HTMLEditorKit) textPane.getEditorKit();
        Document doc = textPane.getDocument();
        try {
            StringWriter writer = new StringWriter();
            editorKit.write(writer, doc, 0, doc.getLength());
            return writer.toString();
        } catch (IOException | BadLocationException e) {
            e.printStackTrace();
            return null;
        }
    }
}
