/*
 * Downloads files from the server into local folders on a background thread, opening one socket
 * per file, with a file bar and an overall bar. Each constructor stores its arguments, picks the
 * InfoDados.VA entry for CD, starts run and only then calls jbInit. run sends "TRUP", logs in, and
 * sends the name, server path, company, N entry and an H or A flag. It reads back a metadata table
 * and writes the gzip body, decoded through CD.Codifica, to a file that must stay inside its
 * target folder. Constructors taking MOrigem use one folder per file, hold
 * InfoDados.AtualizandoDadosArquivo true and report each file to pastaslocal.
 */
package cyberel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.Socket;
import java.util.zip.GZIPInputStream;

import javax.swing.BoxLayout;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class TransferenciaArquivosUP extends JPanel implements Runnable
{

  public TransferenciaArquivosUP() {
    try {
      jbInit();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }
  }
  /**
   * Returns this panel.
   */
  JPanel Ret()
  {
    return this;
  }


  private void jbInit() throws Exception
  {
    jProgressBar1.setBackground(Color.white);
    jProgressBar1.setForeground(Color.orange);
    this.setBackground(Color.white);
    this.setLayout(new BoxLayout( this,BoxLayout.Y_AXIS));
    jProgressBar2.setBackground(Color.white);
    this.add(jProgressBar1);
    this.add(jProgressBar2);
    jProgressBar2.setMinimum(0);
    // In the argument constructors jbInit runs after the thread has started, so Total is already
    // set but run may already be moving the bars.
    jProgressBar2.setMaximum((int)Total);

  }

  private String URLC = new String(InfoDados.URL);
  private CripDDS CD;
  private String Empresa;
  private String [] Caminho;
  private String Origem;
  private String [] MOrigem;
  private String [] ARQ;
  /**
   * Expected bytes for every file together, used as the overall bar maximum.
   */
  private long Total;
  /**
   * One entry per file, sent to the server as text with that file's request.
   */
  private int [] N;
  private String Assunto;
  JProgressBar jProgressBar1 = new JProgressBar();
  JProgressBar jProgressBar2 = new JProgressBar();
  int IR;
  /**
   * When true, file j is written under MOrigem[j]; otherwise every file goes under Origem.
   */
  boolean MultiOrigem = false;
  /**
   * When true, downloaded files are kept after the JVM exits and pastaslocal is not counted down.
   */
  boolean Atualizacao = false;
  pastaslocal pa;


  int pBox = 0;
  /**
   * History mode sends "H" instead of "A", sets EditorDeTextoHistorico.baixoHIST after each file
   * and suppresses the final dialog.
   */
  boolean HIST = false;



  /*
    Todos os arquivos sao gravados na mesma pasta de origem
  */
  public TransferenciaArquivosUP(String Login,String Senha,String Empresa,String [] Caminho,String [] ARQ,String Origem,long Total,int [] N)
  {
    try {
      this.Login = Login;
      this.Senha = Senha;
      IR = new Ferramentas().IRestricoes(Login);
      this.Empresa = Empresa;
      this.Caminho = Caminho;
      this.ARQ = ARQ;
      this.Origem = Origem;
      this.Total = Total;
      this.N = N;
      this.Assunto = Assunto;
      CD = new CripDDS(InfoDados.VA[IR]);
      new Thread(this).start();
      jbInit();

    }
    catch (Exception exception) {
      exception.printStackTrace();
    }


}

   /*
    CONSTRUTOR PARA HISTÓRICO
  */
  public TransferenciaArquivosUP(String Login,String Senha,String Empresa,String [] Caminho,String [] ARQ,String Origem,long Total,int [] N,boolean HIST)
  {
    try {
      this.Login = Login;
      this.Senha = Senha;
      IR = new Ferramentas().IRestricoes(Login);
      this.Empresa = Empresa;
      this.Caminho = Caminho;
      this.ARQ = ARQ;
      this.Origem = Origem;
      this.Total = Total;
      this.N = N;
      this.Assunto = Assunto;
      CD = new CripDDS(InfoDados.VA[IR]);
      // Every call through this constructor turns history mode on; the flag's value is not read.
      this.HIST = true;
      new Thread(this).start();
      jbInit();

    }
    catch (Exception exception) {
      exception.printStackTrace();
    }


}



/*
    Cada arquivo tem sua propria pasta de origem
  */
  public TransferenciaArquivosUP(String Login,String Senha,String Empresa,String [] Caminho,String [] ARQ,String [] MOrigem,long Total,int [] N)
  {
    try {
      // Built with the same credentials; run calls DecrescerListaPrimeiroPasso on it once per file
      // in non-update mode.
      pa = new pastaslocal(Login,Senha);
      // Stays true until run finishes the last file in multi-folder mode.
      InfoDados.AtualizandoDadosArquivo = true;
      this.MultiOrigem = true;
      this.Login = Login;
      this.Senha = Senha;
      IR = new Ferramentas().IRestricoes(Login);
      this.Empresa = Empresa;
      this.Caminho = Caminho;
      this.ARQ = ARQ;
      this.MOrigem = MOrigem;
      this.Total = Total;
      this.N = N;
      this.Assunto = Assunto;
      CD = new CripDDS(InfoDados.VA[IR]);
      new Thread(this).start();
      jbInit();

    }
    catch (Exception exception) {
      exception.printStackTrace();
    }


}

/*
    Cada arquivo tem sua propria pasta de origem; em atualizacao a lista de pastas nao e decrescida
  */
  public TransferenciaArquivosUP(String Login,String Senha,String Empresa,String [] Caminho,String [] ARQ,String [] MOrigem,long Total,int [] N,boolean Atualizacao)
  {
    try {
      pa = new pastaslocal(Login,Senha);
      InfoDados.AtualizandoDadosArquivo = true;
      this.Login = Login;
      this.Senha = Senha;
      IR = new Ferramentas().IRestricoes(Login);
      this.Empresa = Empresa;
      this.Caminho = Caminho;
      this.ARQ = ARQ;
      this.MOrigem = MOrigem;
      this.Total = Total;
      this.N = N;
      this.Assunto = Assunto;
      this.MultiOrigem = true;
      this.Atualizacao = Atualizacao;
      CD = new CripDDS(InfoDados.VA[IR]);
      new Thread(this).start();
      jbInit();

    }
    catch (Exception exception) {
      exception.printStackTrace();
    }


}
   private String Login;
   private String Senha;


  private void Central(int X,int Y,String N)
    {
      this.setSize(new Dimension(X,Y));
      Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      Dimension frameSize = this.getSize();
      if (frameSize.height > screenSize.height) {
        frameSize.height = screenSize.height;
      }
      if (frameSize.width > screenSize.width) {
        frameSize.width = screenSize.width;
      }
      this.setLocation((screenSize.width - frameSize.width) / 2,(screenSize.height - frameSize.height) / 2);
      this.setVisible(true);
    }

   /**
    * Turns MultiOrigem off; B is not read.
    */
   void SetMutlOrigem(boolean B)
   {
     MultiOrigem = false;
   }

  /**
   * Canonical paths resolve ".." and links before comparing, and the trailing separator keeps a
   * sibling folder from matching. For pasta "/home/u/in" and name "../x", the file resolves to
   * "/home/u/x", which does not start with "/home/u/in/", so the result is false.
   */
  private boolean dentroDaPasta(String pasta, File F) throws IOException
  {
    String base = new File(pasta + File.separator).getCanonicalPath();
    if(!base.endsWith(File.separator)) base = base + File.separator;
    return F.getCanonicalPath().startsWith(base);
  }

  public void run()
  {
    FileOutputStream out = null;
    File F = null;
    String [][] ArINFO = null;
    // Stays true only while no file has failed or been refused; it gates the final dialog.
    boolean per = true;

    int ART = 0;
    // j advances only after the inner loop ends. An IOException leaves cont true, so the same file
    // is requested again on a new connection.
    for(int j = 0; j < ARQ.length;)
    {
      boolean cont = true;
      while(cont == true)
      {
      Socket s = null;
      try
      {
        s = new Socket(InetAddress.getByName(URLC),InfoDados.Porta);
        // A read stalled for 15 seconds throws SocketTimeoutException, an IOException, which leads
        // to a retry.
        s.setSoTimeout(15000);
        PrintStream sa= new PrintStream(s.getOutputStream());
        DataInputStream ea=new DataInputStream(s.getInputStream());
        sa.println("TRUP");
        // The GZIPInputStream constructor reads the gzip header off the socket immediately, so it
        // blocks until the server sends that header after "TRUP".
        BufferedInputStream in = new BufferedInputStream(new GZIPInputStream(s.getInputStream()));
        sa.println("EU MANDEI ISSO AQUI");
        ConexaoADMBeckup CCB = new ConexaoADMBeckup(s,ea,sa,CD);
        CCB.EnviarString(Login);
        CCB.EnviarStringCripDDS(Senha);
        String OK = ea.readLine();
        if(OK.equals("OK"))
        {
          CCB.EnviarStringCripDDS(ARQ[j]);
          CCB.EnviarStringCripDDS(Caminho[j]);
          CCB.EnviarStringCripDDS(Empresa);
          CCB.EnviarStringCripDDS(String.valueOf(N[j]));
          if(HIST)CCB.EnviarStringCripDDS("H");
          else CCB.EnviarStringCripDDS("A");
          // Row 0 of the reply carries the file name at index 2, the modification time in
          // milliseconds at 3 and the size in bytes at 5.
          ArINFO = CCB.ReceberVetorCripDDS();
          for(int i = 0; i < ArINFO[0].length;i++)
          {
            System.out.println(ArINFO[0][i]);
          }
          if(MultiOrigem)
          {
            System.out.println(MOrigem[j]+File.separator+ArINFO[0][2]);
            F = new File(MOrigem[j]+File.separator+ArINFO[0][2]);
            InfoDados.UPLOAD_FILE = MOrigem[j]+File.separator+ArINFO[0][2];
          }
          else
          {
            System.out.println(Origem+File.separator+ArINFO[0][2]);
            F = new File(Origem+File.separator+ArINFO[0][2]);
            InfoDados.UPLOAD_FILE = Origem+File.separator+ArINFO[0][2];
          }
          // A name that resolves outside the target folder is refused without creating the file;
          // clearing cont ends the retries and moves on to the next file.
          if(!dentroDaPasta(MultiOrigem ? MOrigem[j] : Origem, F))
          {
            InfoDados.UPLOAD_FILE = "";
            s.close();
            in.close();
            this.setVisible(false);
            JOptionPane.showMessageDialog(null,"Falha na transmissão - nome de arquivo inválido !!!");
            per = false;
            cont = false;
            continue;
          }
          F.setWritable(true); //DONO
          // Outside update mode the file is scheduled for deletion when the JVM exits.
          if(!Atualizacao) F.deleteOnExit();

          out = new FileOutputStream(F);
          jProgressBar1.setMinimum(0);
          jProgressBar1.setMaximum(Integer.parseInt(ArINFO[0][5]));
          long Nn = Long.parseLong(ArINFO[0][5]);
          System.out.println(Nn);
          int ARM = 0;//Quantidade de Bytes Recebidos
          if(Nn != 0)
          {
            //RECEPÇÃO DE DADOS----------------------------------------------------------------------------
            long n = Nn/1024;
            long AUX = n * 1024;
            long r = Nn - AUX;
            byte [] b;
            if(n == 0)b = new byte[(int)Nn];
            else b = new byte[1024];
            int nBytes;
            int i = 0;
            long ini = System.currentTimeMillis();
            long Tempo = 0;
            long fim = 0;
            long Velocidade = 0;
            // readNBytes fills each chunk whole (short only at the end of the stream), so Codifica
            // sees the same chunk boundaries the server coded with.
            while((nBytes = in.readNBytes(b, 0, b.length)) > 0)
            {
              b = CD.Codifica(b);
              // Only the nBytes actually read are written, so a short final chunk adds no extra
              // bytes to the file.
              out.write(b, 0, nBytes);
              i++;
              if(i == n)
              {
                if(r != 0)
                {
                  b = new byte[(int)r];
                  ARM = ARM + (int)r;
                ART = ART + (int)r;
                }
              }
              else
              {
                ARM = ARM + 1024;
                ART = ART + 1024;
              }
              jProgressBar2.setValue(ART);
              jProgressBar1.setValue(ARM);
              fim = System.currentTimeMillis();
              Tempo = fim - ini;
              Velocidade = 0;
              // Bytes per millisecond; a zero interval throws and leaves the value at 0.
              try{Velocidade = ARM/Tempo;}catch(Exception e){}
              jProgressBar1.setStringPainted(true);
              jProgressBar1.setString(ArINFO[0][2]);
              jProgressBar1.setBackground(Color.cyan);
              jProgressBar1.setForeground(Color.black);
              jProgressBar2.setStringPainted(true);
              jProgressBar2.setString(String.valueOf(Velocidade)+" kbps/s");
            }
          }
          System.out.println("Concluido");
          if(HIST)
          {
            EditorDeTextoHistorico.baixoHIST = true;
          }
        }
        else
        {
          // Login refused: the socket closes, this file is skipped and the batch counts as failed.
          s.close();
          in.close();
          // A refused file still counts as done for the first pass, or the login and notices wait forever.
          if(MultiOrigem && !Atualizacao) pa.DecrescerListaPrimeiroPasso();
          this.setVisible(false);
          per = false;
          cont = false;
          continue;
        }
        s.close();
        // A failure while closing the file asks the user to download again and marks the batch as
        // failed.
        try{out.close();}
        catch(Exception e)
        {
          JOptionPane.showMessageDialog(null,"Instabilidade corrigida, clique em atualizar e baixe o arquivo novamente !!!");
          this.setVisible(false);
          per = false;
        }
        in.close();
        // The server's timestamp is applied only after the stream is closed, so the last write
        // cannot overwrite it.
        F.setLastModified(Long.parseLong(ArINFO[0][3]));
        if(MultiOrigem)
        {
          if(!Atualizacao)
            pa.DecrescerListaPrimeiroPasso();
          // Read-only is set after the timestamp, because setLastModified needs to change the
          // file's attributes.
          F.setReadOnly();
        }
        cont = false;
      }
      catch(IOException e)
      {
        // Closes what is open before the retry; cont is still true here, so the while loop
        // requests the same file again.
        try{if(s != null) s.close();}catch(IOException ex){}
        try{if(out != null) out.close();}catch(IOException ex){}
        this.setVisible(false);
        JOptionPane.showMessageDialog(null,"Falha na transmissão - instabilidade na conexão !!!");
        per = false;
      }
    }
    j++;
  }
    if(MultiOrigem)InfoDados.AtualizandoDadosArquivo = false;
    this.removeAll();
    // Cleared here, after every file has finished or been skipped.
    InfoDados.UPLOAD_FILE = "";

    if(!HIST && per)
    {
      // With several folders, only the first one is offered to open.
      String pasta = MultiOrigem ? MOrigem[0] : Origem;
      if(ARQ.length == 1)
      {
        Object[] options = {"Abrir Pasta","Abrir Arquivo","Nada a fazer"};
        // Returns the chosen index, with "Abrir Arquivo" as the default; closing the dialog gives
        // -1, which matches neither branch.
        int opc = JOptionPane.showOptionDialog(null,"Comando Realizado com Sucesso !!!","Você gostaria de",JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[1]);
        if(opc == 0)
        {
          try
          {
            // Opens the folder in the Windows file explorer.
            Runtime.getRuntime().exec("explorer.exe "+pasta);
          }
          catch(IOException e)
          {
            e.printStackTrace();
          }
        }
        if(opc == 1)
        {
          try
          {
            // cmd /c with the quoted path opens ARQ[0], the requested name, in the program
            // associated with its type.
            String teste = "cmd /c \""+pasta+"\\"+ARQ[0]+"\"";
            System.out.println(teste);
            Runtime.getRuntime().exec(teste);
          }
          catch(IOException e)
          {
            e.printStackTrace();
          }
        }
       }//if(ARQ.length == 1)
       else
       {
         Object[] options = {"Abrir Pasta","Nada a fazer"};
         int opc = JOptionPane.showOptionDialog(null,"Comando Realizado com Sucesso !!!","Você gostaria de",JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[1]);
         if(opc == 0)
        {
          try
          {
            Runtime.getRuntime().exec("explorer.exe "+pasta);
          }
          catch(IOException e)
          {
            e.printStackTrace();
          }
        }
       }
    }//if(!HIST && per)
  }

  /**
   * Same label builder as in the upload panel; T comes from the batch and t from a file of size S,
   * and a zero V leaves both parts at "0 seg.".
   */
  String Tempo(long V,long S,int ARM,int ART)
   {
    long T = 0;
    long t = 0;
    long SE = 0;
    long M = 0;
    long H = 0;
    long se = 0;
    long m = 0;
    long h = 0;
    try
    {
      T = (Total - ART)/V;
      t = (S - ARM)/V;
      SE = (int)(T/1000);
      M = 0;
      H = 0;
      if(SE > 60)
      {
        M = SE/60;
        if(M > 60)
        {
          H = M/60;
        }
      }
      se = (int)(t/1000);
      m = 0;
      h = 0;
      if(se > 60)
      {
        m = se/60;
        if(m > 60)
        {
          h = m/60;
        }
      }
    }//try
    catch(Exception e)
    {}
    String R = new String("Arquivo: ");
    if(H != 0)R = R + String.valueOf(H)+":"+String.valueOf(M)+":"+String.valueOf(SE)+" hor.";
    else if(M != 0)R = R + String.valueOf(M)+":"+String.valueOf(SE)+" min.";
    else R = R + String.valueOf(SE)+" seg.";
    R = R + " - Total: ";
    if(h != 0) R = R + String.valueOf(h)+":"+String.valueOf(m)+":"+String.valueOf(se)+" hor.";
    else if(m != 0)R = R + String.valueOf(m)+":"+String.valueOf(se)+" min.";
    else R = R + String.valueOf(se)+" seg.";
    return R;
  }


}
