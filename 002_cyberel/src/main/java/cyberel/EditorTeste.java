/*
 * Shows a fixed-size window for editing a ".ggl" pattern file chosen through ArvArq; the file's
 * lines are loaded into a text area. In add mode the edited text is checked by Verificador and
 * saved as a new ".ggl" file. In create mode each line loaded from the file becomes a path under
 * Raiz plus a subject, and the rows go to conexaoBackup.CadastrarAssuntoVetor. modoAdicionar must
 * be set before jbInit, because jbInit uses it to pick which single button goes at the bottom.
 */
package cyberel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

/**
 * If the file dialog is cancelled, the parameterised constructors never call jbInit, so no
 * components are built.
 */
public class EditorTeste extends JFrame {
  JPanel contentPane;
  BorderLayout borderLayout1 = new BorderLayout();
  JTextArea jTextArea2 = new JTextArea();
  JButton jButton1 = new JButton();
  JButton jButton2 = new JButton();
  ConexaoADMBeckup conexaoBackup;
  String Raiz, Numero, Empresa;
  /**
   * True shows "Adicionar", which saves a file; false shows "Criar", which registers rows, and
   * also makes the text area read-only.
   */
  boolean modoAdicionar = true;
  int indice = 0;
  /**
   * Clamps the requested size to the screen before centring. For example, 603x400 on a 1024x768
   * screen gives the location (210, 184). The window is shown here, before jbInit adds any
   * components.
   */
  private void Central(int w, int h, String titulo) {
    setSize(new Dimension(w, h));
    setTitle(titulo);
    Dimension tela = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension minimo = getSize();
    if (minimo.height > tela.height) {
      minimo.height = tela.height;
    }
    if (minimo.width > tela.width) {
      minimo.width = tela.width;
    }
    setLocation((tela.width - minimo.width) / 2,
                (tela.height - minimo.height) / 2);
    setVisible(true);
    this.setResizable(false);
  }
  /**
   * Uses the default add mode and loads no file, so linhas stays null.
   */
  public EditorTeste() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
  public EditorTeste(boolean status, String raiz, String numero, String user,
                     String senha, String db) {
    // indice selects this user's rows in InfoDados, where the window is registered.
    indice = new Ferramentas().IRestricoes(user);
    conexaoBackup = new ConexaoADMBeckup();
    // Nothing is shown when login fails, and no file is asked for.
    if (conexaoBackup.Conectar(user, senha)) {
      Raiz = raiz;
      Numero = numero; Empresa = db;
      ArvArq arv = new ArvArq();
      arv.SelecionarVarios(false);
      String[] tipos = new String[]{"ggl"};
      arv.Filtros("Arquivo de Padrão", tipos);
      arv.Nome("Selecione o Arquivo de Padrão.");
      String[][] info = arv.Abrir();
      if (info != null) {
      // Must come before jbInit, which reads it to choose the button.
      modoAdicionar = status;
        try {
          jbInit();
        }
        catch (Exception e) {
          e.printStackTrace();
        }
        EscreveArquivos eA = new EscreveArquivos();
        linhas = eA.ler(info[0][0] + java.io.File.separator + info[0][1]);
        // Each line is joined with a newline, and the result is passed through
        // RemovePulaLinhaFinal before it is shown.
        String preenche = new String("");
        System.out.print(linhas[0]);
        for (int i = 0; i < linhas.length; i++) {
          preenche = preenche + linhas[i] + "\n";
        }
        Ferramentas fer = new Ferramentas();
        jTextArea2.setText(fer.RemovePulaLinhaFinal(preenche));
        if(status==false){jTextArea2.setEditable(false);};
      }
    }
  }
  /**
   * Same flow as the constructor above, but it reuses an already connected ConexaoADMBeckup
   * instead of logging in.
   */
  public EditorTeste(boolean status, String raiz, String numero, String user,
                     String senha, String db,ConexaoADMBeckup con) {
    indice = new Ferramentas().IRestricoes(user);
    conexaoBackup = con;
      Raiz = raiz;
      Numero = numero; Empresa = db;
      ArvArq arv = new ArvArq();
      arv.SelecionarVarios(false);
      String[] tipos = new String[]{"ggl"};
      arv.Filtros("Arquivo de Padrão", tipos);
      arv.Nome("Selecione o Arquivo de Padrão.");
      String[][] info = arv.Abrir();
      if (info != null) {
      modoAdicionar = status;
        try {
          jbInit();
        }
        catch (Exception e) {
          e.printStackTrace();
        }
        EscreveArquivos eA = new EscreveArquivos();
        linhas = eA.ler(info[0][0] + java.io.File.separator + info[0][1]);
        String preenche = new String("");
        System.out.print(linhas[0]);
        for (int i = 0; i < linhas.length; i++) {
          preenche = preenche + linhas[i] + "\n";
        }
        Ferramentas fer = new Ferramentas();
        jTextArea2.setText(fer.RemovePulaLinhaFinal(preenche));
        if(status==false){jTextArea2.setEditable(false);}
      }
    // Runs even when the file selection was cancelled.
    InfoDados.VEditorTeste[indice].add(this);
  }
  /**
   * Lines as read from the chosen file. jButton2_actionPerformed builds its rows from these lines,
   * not from later edits in the text area.
   */
  String[] linhas;
  /**
   * Returns the sentinel "OK" or the first error message, giving the 1-based line number. Every
   * line must pass VerificaCaminho. Lines longer than one character must start with a backslash,
   * must not end with one, and must not hold two backslashes in a row. For example, "\a\b" passes,
   * "a\b" and "\a\\b" fail, and a one-character line skips the structure check.
   */
  String Verificador(String[] vet) {
    Ferramentas fer = new Ferramentas();
    for (int i = 0; i < vet.length; i++) {
      if (fer.VerificaCaminho(vet[i]) == false) {
        return ("Erro na Linha " + String.valueOf(i + 1) +
                ", caracter não aceito !!!");
      }
      else {
        char[] car = vet[i].toCharArray();
        // *Verificara Formatação do Arquivo
        if (car.length > 1) {
          if (car[car.length - 1] == '\\') {
            return ("Erro na Linha " + String.valueOf(i + 1) +
                    ", Erro de Estrutura !!!");
          }
          if (car[0] == '\\') {
            // Starts true so that a backslash right after the leading one is rejected; it is reset
            // to false by any other character.
            boolean pau = true;
            for (int j = 1; j < car.length; j++) {
              if (car[j] == '\\') {
                if (pau == true) {
                  return ("Erro na Linha " + String.valueOf(i + 1) +
                          ", Erro de Estrutura !!!");
                }
                else {
                  pau = true;
                }
              }
              else {
                pau = false;
              }
            }
          }
          else {
            return ("Erro na Linha " + String.valueOf(i + 1) +
                    ", Erro de Estrutura !!!");
          }
        }
      }
    }
    return ("OK");
  }
  private void jbInit() throws Exception {
    // Sizes and shows the window before the layout and components below are set up.
    Central(603, 400, "Notas de Arquivos");
    contentPane = (JPanel)this.getContentPane();
    contentPane.setLayout(borderLayout1);
    
    jButton1.setText("Adicionar");
    jButton1.addActionListener(new GerPastas_jButton1_actionAdapter(this));
    jButton1.setBorder(null);
    jButton1.setHorizontalAlignment(SwingConstants.CENTER);
    jButton1.setFont(new java.awt.Font("Times New Roman", 0, 12));
    jButton1.setForeground(Color.blue);
    jButton1.setBackground(Color.white);
    jButton1.setIcon(new ImageIcon(this.getClass().getResource("ad.png")));
    
    jButton2.setText("Criar");
    jButton2.setBorder(null);
    jButton2.setHorizontalAlignment(SwingConstants.CENTER);
    jButton2.setFont(new java.awt.Font("Times New Roman", 0, 12));
    jButton2.setForeground(Color.blue);
    jButton2.setBackground(Color.white);
    jButton2.setIcon(new ImageIcon(this.getClass().getResource("ad.png")));
    // The two buttons are set up alike and differ only in label and handler; just one of them is
    // added, according to modoAdicionar.
    JScrollPane scrolr = new JScrollPane(jTextArea2);
    jButton2.addActionListener(new EditorTeste_jButton2_actionAdapter(this));
    contentPane.add(scrolr, BorderLayout.CENTER);
    if(modoAdicionar){contentPane.add(jButton1, BorderLayout.SOUTH);};
    if(!modoAdicionar){contentPane.add(jButton2, BorderLayout.SOUTH);};
  }
  /**
   * Checks and saves the whole text area content as typed, not the split lines.
   */
  public void jButton1_actionPerformed(ActionEvent e) {
    EscreveArquivos eA = new EscreveArquivos();
    String preenche = jTextArea2.getText();
    String[] itens = preenche.split("\n");
    String verifica = Verificador(itens);
    if (verifica.equals("OK")) {
      ArvArq arv = new ArvArq();
      arv.SelecionarVarios(false);
      String[] tipos = new String[]{"ggl"};
      arv.Filtros("Arquivo de Padrão", tipos);
      // The returned value is treated as a folder, and the chosen file name is appended to it
      // below.
      String caminhoLocal = arv.Salvar("");
      if (caminhoLocal != null) {
        System.out.println("" + caminhoLocal);
        String tArq = arv.NomeArquivo();
        // Adds ".ggl" unless the name is longer than four characters and already ends with it. For
        // example, "notas" becomes "notas.ggl" and "a.ggl" stays as it is, while ".ggl" becomes
        // ".ggl.ggl".
        if (tArq.length() > 4) {
          String ext = tArq.substring(tArq.length() - 4, tArq.length());
          if (ext.equals(".ggl")) {
            caminhoLocal = caminhoLocal + java.io.File.separator + arv.NomeArquivo();
          }
          else {
            caminhoLocal = caminhoLocal + java.io.File.separator + arv.NomeArquivo() + ".ggl";
          }
        }
        else {
          caminhoLocal = caminhoLocal + java.io.File.separator + arv.NomeArquivo() + ".ggl";
        }
        eA.abrir(caminhoLocal);
        eA.grava(preenche);
        eA.fecha();
        JOptionPane.showMessageDialog(null, "Arquivo Criado com sucesso !!!");
      }
    }
    else {
      JOptionPane.showMessageDialog(null, verifica);
    }
  }
  public void jButton2_actionPerformed(ActionEvent e) {
    Vector mAssunto = new Vector(); //Vetor
    Vector mPath = new Vector();
    Ferramentas fer = new Ferramentas();
    // Lines of zero or one character are skipped. For each other line, the path is "\" + Raiz +
    // "\" + the SeparaCaminho part, then normalised by the Ferramentas helpers, and the subject is
    // the SeparaAssunto part.
    for (int i = 0; i < linhas.length; i++) {
      if (linhas[i].length() > 1) {
        String caminho = new String("");
        String assunto = new String("");
        caminho = "\\" + Raiz + "\\" + fer.SeparaCaminho(
            linhas[i]);
        caminho = fer.CorrecaoBarra(caminho);
        caminho = fer.RemovePulaLinhaFinal(caminho);
        caminho = fer.RemoveBarraLinhaFinal(caminho);
        assunto = fer.SeparaAssunto(linhas[i]);
        assunto = fer.RemovePulaLinhaFinal(assunto);
        System.out.println("----*****----");
        mPath.add(caminho);
        mAssunto.add(assunto);
        System.out.println(caminho);
        System.out.println(assunto);
        System.out.println("----*****----");
      }
    }
    // mPath and mAssunto are always filled together, so row i pairs path i with subject i.
    String[][] info = new String[mAssunto.size()][2];
    for (int i = 0; i < mAssunto.size(); i++) {
      info[i][0] = (String)mPath.elementAt(i);
      info[i][1] = (String)mAssunto.elementAt(i);
    }
    // Sends every row in one call, with Empresa and Numero taken from the constructor.
    conexaoBackup.CadastrarAssuntoVetor(Empresa,"null",info,Numero,0,"null");
    JOptionPane.showMessageDialog(null, "SubAssuntos Criados com Exito !!!");
  }
 
  /**
   * Forwards the "Adicionar" button's clicks to jButton1_actionPerformed on the owning window.
   */
  class GerPastas_jButton1_actionAdapter implements ActionListener {
    private EditorTeste adaptee;
    GerPastas_jButton1_actionAdapter(EditorTeste adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.jButton1_actionPerformed(e);
    }
  }
}
