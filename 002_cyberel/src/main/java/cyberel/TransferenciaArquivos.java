/*
 * Uploads a list of local files to the server named in InfoDados on a background thread, opening
 * one socket per file, while two stacked progress bars show the current file and the whole batch.
 * The four-argument constructor stores the credentials and file table, builds CD, and starts run.
 * For each row of ARQ, run sends "TR", logs in through ConexaoADMBeckup and sends the row's
 * columns plus the company name. After a second OK, it passes the file's bytes chunk by chunk
 * through CD.Codifica into a GZIP stream on the same socket.
 */
package cyberel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.Socket;
import java.util.zip.GZIPOutputStream;

import javax.swing.BoxLayout;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class TransferenciaArquivos extends JPanel implements Runnable
{

  /**
   * Builds the panel only; no thread is started and no file table is set.
   */
  public TransferenciaArquivos() {
    try {
      jbInit();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  /**
   * Lays out the file bar above the overall bar in a vertical box on a white background.
   */
  private void jbInit() throws Exception
  {
    jProgressBar1.setBackground(Color.white);
    jProgressBar1.setForeground(Color.orange);
    this.setBackground(Color.white);
    this.setLayout(new BoxLayout( this,BoxLayout.Y_AXIS));
    jProgressBar2.setBackground(Color.white);
    this.add(jProgressBar1);
    this.add(jProgressBar2);

  }

  private String URLC = new String(InfoDados.URL);
  private CripDDS CD;
  private String Empresa;
  /**
   * One row per file: column 0 is the folder, 1 the file name and 3 the size used as the file bar
   * maximum. The accepted branch of run prints columns 0 to 6, so rows there need at least seven
   * entries.
   */
  private String [][] ARQ;
  JProgressBar jProgressBar1 = new JProgressBar();
  JProgressBar jProgressBar2 = new JProgressBar();
  /**
   * Sum returned by Ferramentas.Tamanho for ARQ; it becomes the overall bar maximum at the start
   * of run.
   */
  int Total = 0;
  /**
   * Index from Ferramentas.IRestricoes for the login; it selects the InfoDados.VA entry passed to
   * CripDDS.
   */
  int IR;

   /**
    * Every field run reads is assigned before the thread starts, because run begins as soon as
    * start returns.
    */
   public TransferenciaArquivos(String Login,String Senha,String Empresa,String [][]ARQ)
  {
    try {
      jbInit();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    this.Login = Login;
    this.Senha = Senha;
    IR = new Ferramentas().IRestricoes(Login);
    this.Empresa = Empresa;
    this.ARQ = ARQ;
    CD = new CripDDS(InfoDados.VA[IR]);
    new Thread(this).start();

  }

   private String Login;
   private String Senha;


  private void Central(int X,int Y,String N)
    {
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

  public void run()
  {
    FileInputStream fis = null;
    // Computed on the worker thread, so the overall bar gets its range only once run begins.
    Total = new Ferramentas().Tamanho(ARQ);
    jProgressBar2.setMinimum(0);
    jProgressBar2.setMaximum(Total);
    // Bytes counted across all files for the overall bar; a refused file adds its whole declared
    // size so the bar still reaches Total.
    int ART = 0;
    try
    {
      for(int j = 0;j < ARQ.length;j ++ )
      {
        // A new connection for every row; it is closed both at the end of the row and in the
        // finally block.
        Socket s=new Socket(InetAddress.getByName(URLC),InfoDados.Porta);
        BufferedOutputStream out = null;
        try
        {
        PrintStream sa= new PrintStream(s.getOutputStream());
        DataInputStream ea=new DataInputStream(s.getInputStream());
        sa.println("TR");
        // GZIPOutputStream writes its header to the socket as soon as it is built, so that header
        // follows the "TR" line on the wire.
        out = new BufferedOutputStream(new GZIPOutputStream(s.getOutputStream()));
        sa.println("EU MANDEI ISSO AQUI");
        ConexaoADMBeckup CCB = new ConexaoADMBeckup(s,ea,sa,CD);
        CCB.EnviarString(Login);
        CCB.EnviarStringCripDDS(Senha);
        // Plain-text reply to the login; anything but OK skips the whole row body.
        String OK = ea.readLine();
        if(OK.equals("OK"))
        {
          System.out.println(ARQ[j][0]+File.separator+ARQ[j][1]);
          // The file is opened before any metadata is sent, so a missing file throws
          // FileNotFoundException, which the outer catch handles by ending the whole batch.
          File F = new File(ARQ[j][0]+File.separator+ARQ[j][1]);
          fis = new FileInputStream(F);
          // The column count goes first, so the receiver knows how many strings follow before the
          // company name.
          CCB.EnviarStringCripDDS(String.valueOf(ARQ[j].length));
          for(int k = 0; k < ARQ[j].length;k++)
          {
            System.out.print(k+"-");
            System.out.println(ARQ[j][k]);
          }
          for(int k = 0; k < ARQ[j].length;k++)
         {
           CCB.EnviarStringCripDDS(ARQ[j][k]);
         }
          CCB.EnviarStringCripDDS(Empresa);
          // Second reply, read through the coded channel, tells whether the server takes this
          // file.
          OK = CCB.ReceberStringCripDDS();
          if(OK.equals("OK"))
          {
            System.out.println("Impresao dos Arquivos de aosaosjaosjaosjoajsoajsoajsoajsojaojjas");
            System.out.println(ARQ[j][0]);
            System.out.println(ARQ[j][1]);
            System.out.println(ARQ[j][2]);
            System.out.println(ARQ[j][3]);
            System.out.println(ARQ[j][4]);
            System.out.println(ARQ[j][5]);
            System.out.println(ARQ[j][6]);
            System.out.println(Empresa);
            jProgressBar1.setMinimum(0);
            jProgressBar1.setMaximum(Integer.parseInt(ARQ[j][3]));
            long N = F.length();
            int ARM = 0;//Quantidade de Bytes Enviados
            if(N != 0)
            {
              //ENVIO DE DADOS----------------------------------------------------------------------------
              long n = N/1024;
              long AUX = n * 1024;
              long r = N - AUX;
              byte [] b;
              if(n == 0)b = new byte[(int)N];
              else b = new byte[1024];
              int nBytes;
              int i = 0;
              long ini = System.currentTimeMillis();
              long Tempo = 0;
              long fim = 0;
              long Velocidade = 0;
              while((nBytes = fis.read(b)) != -1)
              {
                // Each chunk is coded whole and written whole into the GZIP stream.
                b = CD.Codifica(b);
                out.write(b);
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
                // Bytes per millisecond, so 20480 bytes in 10 ms gives 2048. When no millisecond
                // has passed, the division throws and the value stays 0.
                try{Velocidade = ARM/Tempo;}catch(Exception e){}
                jProgressBar1.setStringPainted(true);
                jProgressBar1.setString(ARQ[j][1]);
                jProgressBar1.setBackground(Color.cyan);
                jProgressBar1.setForeground(Color.black);
                jProgressBar2.setStringPainted(true);
                jProgressBar2.setString(String.valueOf(Velocidade)+" kbps/s");
              }
            }
          }
          else
          {
            ART = ART + Integer.parseInt(ARQ[j][3]);
            jProgressBar2.setValue(ART);
            System.out.println(OK);
          }
          // Closing out finishes the GZIP stream and writes its trailer while the socket is still
          // open.
          out.close();
          s.close();
          fis.close();
          CCB.Desconectar();
          System.out.println("FUI");
        }//if(OK.equals("OK"))
        }
        finally
        {
          // The socket closes first, so out.close() sends no gzip trailer when the login is
          // refused or a read fails (the server then stores nothing).
          s.close();
          if(out != null) try{out.close();}catch(IOException e){}
          // fis is reset so the next row's finally cannot close a stream twice.
          if(fis != null){fis.close(); fis = null;}
        }
      }
    }
    catch(IOException e)
    {
      System.out.println("ERROOOOOOOOOOO");
      JOptionPane.showMessageDialog(null,"Falha na transmissão - instabilidade na conexão !!!");
    }
    // Clears both bars once every row is done or the first IOException has ended the loop.
    this.removeAll();

  }

  /**
   * Turns a rate V into a time label. T is the time left for the batch (Total minus ART) and t the
   * time left for a file of size S; each is divided by 1000 and split into minutes and hours only
   * past 60. The text after "Arquivo:" comes from T and the text after "Total:" comes from t. When
   * V is 0, the division throws, everything stays 0 and both parts read "0 seg.".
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
