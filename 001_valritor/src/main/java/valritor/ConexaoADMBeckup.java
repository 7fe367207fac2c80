/*
 * Client side of a line-based socket protocol. Each request writes a command word with sa.println,
 * usually waits for an "OK" line, then sends its arguments and reads the reply. Most arguments and
 * replies are single lines passed through CD.Codifica/CD.Decodifica and
 * CN.CharToNumero/CN.NumeroToChar; tables and arrays are sent as a row count, a column count and
 * the cells in order. Inicializar opens the socket and Conectar logs in: the login goes out
 * through the e/n path in codifica, and CD is then built from six integers the server sends back.
 * Every *CripDDS call needs CD, so Conectar or the four-argument constructor must run first. I/O
 * failures mostly go to Erro, which waits, reopens the socket and logs in again with the saved
 * credentials.
 */
package valritor;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.Socket;
import java.util.Arrays;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.zip.GZIPOutputStream;

/**
 * One instance owns one socket and its two streams, and every method reads ea and writes sa
 * directly, so two exchanges running at once on the same instance would mix their lines.
 */
public class ConexaoADMBeckup
{
    /**
     * es and ns hold the decimal text of the two numbers read after the "Cliente" handshake in
     * EnviarString and EnviarVetorString; codifica parses them into e and n each time it runs.
     */
    private String m1,m2,es,ns;
    private BigInteger e,n;
    /**
     * codifica stores here the part of each char's modPow result above the low byte (the quotient
     * by 256), one slot per char, so there is room for 100 chars per string; the senders then
     * write V[0] up to V[length-1], one per line.
     */
    private BigInteger [] V=new BigInteger[100];
    /**
     * Conectar stores both values so that Erro can log in again after a reconnect; Login stays
     * null until the first Conectar call.
     */
    private String Senha,Login;
    private Vector [] D;
    /**
     * The host name is read once from InfoDados.URL when the object is built; Inicializar resolves
     * it again on every connect and reconnect.
     */
    private String URLC=InfoDados.URL;
    private long [] Tempo=new long[6];
    private long [] Tamanho=new long[4];
    private String [] Dados=new String[4];
    private int [] Log=new int[5];
    /**
     * Row index into InfoDados.VA, chosen by Ferramentas.IRestricoes from the login; Conectar
     * stores the server's six integers in that row and both Conectar and AtualizaCripDDS build CD
     * from it.
     */
    int IR;
    int CERRO=0;
    /**
     * Stays true while Erro runs Inicializar and Conectar, so a failure inside them that calls
     * Erro again only waits and returns instead of starting a nested reconnect.
     */
    private boolean reconectando=false;

    /**
     * Replaced on every Inicializar() call, or handed in by the four-argument constructor;
     * EnviarArquivo() also wraps its raw output stream for compressed uploads.
     */
    Socket s;
    /**
     * Every reply line is read from here, and ReceberArquivo also reads raw file bytes from it
     * with readFully.
     */
    DataInputStream ea;
    /**
     * Carries command words, plain counts and the coded lines; EnviarArquivo(String) also writes
     * raw chunk bytes straight to it.
     */
    PrintStream sa;
    /**
     * Created by both Inicializar overloads. CharToNumero is applied to each coded string before
     * it is written, and NumeroToChar to each incoming line before decoding.
     */
    CharNumero CN;
    /**
     * Set by Conectar, AtualizaCripDDS or the four-argument constructor; every *CripDDS method and
     * both file transfers call it, so it has to be set before any of them runs.
     */
    CripDDS CD ;

    /**
     * Reverse of ByteToString: each entry is parsed with Byte.parseByte and must be in -128..127.
     * For example "-1" gives the byte 0xFF, while "200" or a non-number throws
     * NumberFormatException.
     */
    byte [] StringToByte(String [] A)
    {
        byte [] b =new byte[A.length];
        for(int i=0;i<A.length;i++)
        b[i]=Byte.parseByte(A[i]);


        return b;
    }

    /**
     * Each byte becomes its signed decimal text, so 0x41 becomes "65" and 0xFF becomes "-1";
     * images travel as one such string per cell through EnviarVetorSCripDDS.
     */
    String [] ByteToString(byte [] a)
    {

        String [] A=new String[a.length];
        for(int i=0;i<a.length;i++)
        A[i]=String.valueOf(a[i]);


        return A;
    }

            /**
             * Only a plain length line and the coded chunks are written here, with no command word
             * and no OK read: the same layout ReceberArquivo expects on the other side.
             */
            void EnviarArquivo(String Arquivo)
     {
       FileInputStream fis = null;

       try
       {

         File Farq = new File(Arquivo);

         fis = new FileInputStream(Farq);

         long N = Farq.length();

         sa.println(String.valueOf(N));

         // Splits the length into full 1024-byte chunks and a remainder. N=2500 gives n=2,
         // AUX=2048, r=452; N=700 gives n=0 and r=700.
         long n = N / 1024L;
         long AUX = n * 1024L;
         long r = N - AUX; 
         
         int i=0;
         byte [] b;

           System.out.println(N);

         // A file shorter than 1024 bytes gets a buffer of exactly its size, so one read fills it.
         // An empty file keeps the 1024-byte buffer, the first read returns -1, and only the
         // length "0" is sent.
         if (n == 0L && N != 0L)
             b = new byte[(int) N];
         else
             b = new byte[1024];
       
         int nBytes;

        // Each pass codes the buffer and writes it. After the n-th full chunk the buffer is
        // swapped for one of r bytes so the last read takes just the remainder: 2500 bytes are
        // sent as 1024, 1024 and 452.
        while((nBytes = fis.read(b)) != -1)
        {
          b=CD.Codifica(b);
          sa.write(b);
          i++;
          if(i==n&&r!=0)
          b= new byte[(int) r];
        }
        fis.close();
       }
       catch(IOException e)
       {
         // On failure the input file is closed quietly before Erro starts its three-second wait
         // and reconnect, so the file handle is not held across it.
         try
         {
           if (fis != null)
           fis.close();
         } catch (IOException e2) {}
         Erro();
       }
  }


            /**
             * Rebuilds CD from InfoDados.VA[IR], the same step Conectar performs after it stores
             * the server's six integers in that row.
             */
            void AtualizaCripDDS()
        {
           CD=new CripDDS(InfoDados.VA[IR]);
        }

    /**
     * Returns null both when the server answers something other than OK and on an I/O failure;
     * only the failure also calls Erro, so the result alone can't tell these cases apart.
     */
    String DirEmpresaUsu(String Usu)
    {
        try
        {
            sa.println("DirEmpresaUsu");
            String OK=ea.readLine();

            if(!OK.equals("OK"))
            return null;

            EnviarStringCripDDS(Usu);
            return ReceberStringCripDDS();


        } catch (IOException e)
        {
            Erro();
            return null;
        }
    }

    /**
     * Same exchange as DirEmpresaUsu under a different command word: the login goes out as one
     * coded line and one coded line comes back.
     */
    String EmpresaUsu(String Usu)
    {
        try
        {
            sa.println("EmpresaUsu");
            String OK=ea.readLine();

            if(!OK.equals("OK"))
            return null;

            EnviarStringCripDDS(Usu);


            return ReceberStringCripDDS();

        } catch (IOException e)
        {
            Erro();
            return null;
        }
    }


            
     /**
      * Reads a plain length line, then that many coded bytes in 1024-byte chunks plus a shorter
      * last chunk, and then one more plain line, which is only printed.
      */
     void ReceberArquivo(String Arquivo)
     {
        FileOutputStream out = null;
        try
        {
           File Farq = new File(Arquivo);

           out =new FileOutputStream(Farq);
           long N=Long.parseLong(ea.readLine());
           long n=N/1024;
           long AUX=n*1024;
           long r=N-AUX;
           int i=0;


           byte [] b;
          
           // With n==0 the buffer is exactly N bytes, so a 700-byte file is read in one pass; for
           // N=0 the buffer is empty and the loop below never runs.
           if(n==0)
           b=new byte[(int)N];
           else
           b=new byte[1024];
           

           // Trace for N=2500 (n=2, r=452): passes i=0 and i=1 read 1024 bytes each, the swap
           // makes a 452-byte buffer, i==n with r!=0 allows one more pass, and i=3 ends the loop.
           // For N=2048, r is 0 and the loop stops once i reaches 2.
           while(i<n || (i==n && r!=0))
           {
             // readFully blocks until the whole buffer is filled, so each chunk is complete before
             // it is decoded; a stream that ends early throws EOFException, which the catch below
             // handles.
             ea.readFully(b);
             b=CD.Decodifica(b);
             out.write(b);
             i++;
               if(i==n&&r!=0)
               b= new byte[(int) r];
         
           }

        out.flush();
        out.close();

        System.out.println(ea.readLine());
       }
      catch(IOException e)
      {
        // The partly written file is closed and deleted so no truncated copy stays on disk; Erro
        // then reconnects.
        if(out!=null)
        {
          try
          {
            out.close();
          } catch(IOException e2){}
          new File(Arquivo).delete();
        }
        Erro();
      }
     }

   

    /**
     * Sends an image as a one-column table with one signed decimal string per byte. Any exception,
     * including a null array, is swallowed here. An empty array makes EnviarVetorCripDDS send
     * "ERRO" instead of a table.
     */
    void EnviarFotoBancoCripDDS(byte[] IM)
    {
        try
        {
            String[] A=ByteToString(IM);
            EnviarVetorSCripDDS(A);

        } catch (Exception e)
        {

        }
    }

    /**
     * Reads a one-column table and parses each cell back into a byte. Returns null if a cell fails
     * to parse, and a zero-length array when the sender had nothing and the table arrived empty.
     */
    byte[] ReceberFotoBancoCripDDS()
    {
        byte[] b=null;
              
        try
        {
            String[] A=ReceberVetorSCripDDS();
            
            b=StringToByte(A);
            
        } catch (Exception e)
        {
            System.out.println("CADE O ERROOOOOOOOOOO");
            
        }

        return b;
    }


    /**
     * Login sequence: the "Logar" command, the login through EnviarString (the e/n path, because
     * this user's CD does not exist yet), six plain integer lines, CD built from them, the
     * password through CD, and a final OK line.
     */
    public boolean Conectar(String Login, String Senha)
    {
        try
        {
            sa.println("Logar");
            // Both values are kept before anything can fail, so that Erro can retry the login with
            // them after a reconnect.
            this.Login=Login;
            this.Senha=Senha;
            EnviarString(Login);
            
            // IR is computed locally from the login, so the six integers the server sends land in
            // the InfoDados.VA row for this user's index.
            IR=new Ferramentas().IRestricoes(Login);
            
            int [] A=new int[6];
            // Exactly six plain integer lines are read. A non-number line throws
            // NumberFormatException, which is not an IOException, so it goes on to the caller.
            for(int h = 0; h<6;h++)
               A[h]=Integer.parseInt(ea.readLine());

            InfoDados.VA[IR]=A;
            // CD must exist before the password is sent, because the password and every later
            // *CripDDS call go through it.
            CD=new CripDDS(InfoDados.VA[IR]);
            
            EnviarStringCripDDS(Senha);
            String OK = ea.readLine();

        if (OK.equals("OK"))
        {
           // A successful login resets CERRO. Any reply other than OK returns false without
           // calling Erro.
           CERRO=0;
           return(true);  
        }
        else
        return(false);

        } catch (IOException e)
        {
            // Erro may reconnect and run Conectar again with the saved credentials, but this call
            // still returns false.
            Erro();
        }
        return false;
    }
    
     /**
      * Returns the fixed text "Erro de Comunicação" rather than null on a refusal or failure, and
      * does not call Erro on IOException, so no reconnect happens here.
      */
     String NomeUsaurio(String login)
    {
        try
        {
            sa.println("NomeUsuario");
            String OK = ea.readLine();

            if (!OK.equals("OK"))
                return "Erro de Comunicação";

           EnviarStringCripDDS(login);
           return ReceberStringCripDDS();

        } catch (IOException e)
        {
            return "Erro de Comunicação";
        }
    }
    
    /**
     * The name is sent only after an OK, but the reply table is read in either case;
     * ReceberVetorCripDDS turns a reply that is not OK into an empty table.
     */
    String[][] ListarUsuariosMes(String EMP )
    {
        try
        {
            sa.println("ListarUsuariosMes");
            String OK = ea.readLine();

            if (OK.equals("OK"))
                EnviarStringCripDDS(EMP);


            String [][] AUX = this.ReceberVetorCripDDS();
            return (AUX);

        } catch (IOException e)
        {
            return null;
        }

    }


        /**
         * Wraps one login in an array and returns only the first logo; null covers both a failed
         * request and an empty answer.
         */
        byte []  ListarLogoEmpresaCliente(String Login)
    {
        String [] L={Login};
        byte [][] B=ListarLogoEmpresaCliente(L);
        if (B == null || B.length == 0)
        return null;
        byte [] B1 = B[0];
        return (B1);
    }

    /**
     * On IOException it calls Erro and then calls itself again with the same arguments, so the
     * message is tried again after each reconnect for as long as the exchange keeps failing.
     */
    void EnviarMenssagem(int NumeroA, String  Nome, String Menssagem)
    {
        String OK="";
          try
        {
              sa.println("MenssagemMI");
              OK=ea.readLine();





          if (OK.equals("OK"))
          {
              // The number travels as its decimal text, for example 7 as "7", through the same
              // coded-string path as the name and the text.
              EnviarStringCripDDS(String.valueOf(NumeroA));
              EnviarStringCripDDS(Nome);
              EnviarStringCripDDS(Menssagem);
              
          }

        } catch (IOException e)
        {
           Erro();
           EnviarMenssagem(NumeroA,Nome,Menssagem);
        }
    }
    
    /**
     * No arguments are sent; after the OK the whole reply is one coded table.
     */
    String[][] ListarOnLineSM()
    {
        try
        {
            sa.println("OnlineSM");
            String OK = ea.readLine();

            if (!OK.equals("OK"))
                return null;

            return this.ReceberVetorCripDDS();
        } catch (IOException e)
        {
            return null;
        }

    }
    
    /**
     * Returns null on a refusal without calling Erro, and calls Erro only when reading throws
     * IOException.
     */
    String[][] ListarEmpresas()
    {
        try
        {
            sa.println("ListarEmpresas");
            String OK = ea.readLine();

            if (!OK.equals("OK"))
                return null;

            return this.ReceberVetorCripDDS();

        } catch (IOException e)
        {
          Erro();
          return null;
        }

    }

        /**
         * Sends the company name, then the whole ARQ table, then reads a table back. ARQ must have
         * at least one row, since the column count is taken from row 0.
         */
        String[][] VerificaExistenciaArquivos(String Empresa, String [][] ARQ)
    {
        
        try
        {
            sa.println("VerificaExistenciaArquivos");
            String OK = ea.readLine();

            if (!OK.equals("OK"))
                return null;

            EnviarStringCripDDS(Empresa);

            this.EnviarVetorCripDDS(ARQ);
             
            return this.ReceberVetorCripDDS();

        } catch (IOException e)
        {
          Erro();
          return null;
        }

    }

            /**
             * One coded line comes back after the OK; no argument is sent.
             */
            String SetAtualizar()
    {
        try
        {
            sa.println("SetAtualizar");
            String OK = ea.readLine();

            if (!OK.equals("OK"))
                return null;

            return this.ReceberStringCripDDS();
        } catch (IOException e)
        {
          Erro();
          return null;
        }

    }

     /**
      * Same shape as ListarEmpresas under a different command word: OK, then one coded table.
      */
     String[][] ListarFaltaAtualizar()
    {
        try
        {
            sa.println("ListarFaltaAtualizar");
            String OK = ea.readLine();

            if (!OK.equals("OK"))
                return null;

            return this.ReceberVetorCripDDS();
        } catch (IOException e)
        {
            Erro();
            return null;
        }

    }


    /**
     * Same shape as ListarEmpresas: OK, then one coded table; null on a refusal or on I/O failure.
     */
    String[][] ListarThreads()
    {
        try
        {
            sa.println("ListarThreads");
            String OK = ea.readLine();

            if (!OK.equals("OK"))
                return null;

            return this.ReceberVetorCripDDS();
        } catch (IOException e)
        {
             Erro();
             return null;
        }

    }




    /**
     * Login and file name are sent in that order after the OK, and the matches come back as a
     * coded table.
     */
    String[][] ProcurarArquivo(String Login, String Arquivo)
    {

        try
        {
            sa.println("ProcurarArquivo");
            String OK = ea.readLine();

            if (!OK.equals("OK"))
                return null;

            EnviarStringCripDDS(Login);
            EnviarStringCripDDS(Arquivo);
            return ReceberVetorCripDDS();


        } catch (IOException e)
        {
            Erro();
            return null;
        }

    }

    /**
     * No OK is read after the command word: login, message and image follow straight away and the
     * coded reply is returned. Any exception leads to Erro and the fixed error text.
     */
    String EnviarFotoUsuario(String Login,byte [] IM,String Menssagem)
    {
        try
        {
            sa.println("EnviarFotoUsuario");

            EnviarStringCripDDS(Login);
            EnviarStringCripDDS(Menssagem);
            EnviarFotoBancoCripDDS(IM);
            return(ReceberStringCripDDS());

        } catch (Exception e)
        {
            this.Erro();
            return("Erro ao enviar a Foto");
        }
    }

    /**
     * No OK handshake: the company name follows the command at once and the image table comes
     * straight back.
     */
    byte[] ReceberFotoBanco(String Empresa)
    {
        try
        {
            sa.println("ReceberFotoBanco");
            EnviarStringCripDDS(Empresa);
            return ReceberFotoBancoCripDDS();
        } catch (Exception e)
        {
            Erro();
            return null;
        }

    }

    /**
     * Same layout as ReceberFotoBanco under its own command word.
     */
    byte[] ReceberFotoUsuario(String Empresa)
    {
        try
        {
            sa.println("ReceberFotoUsuario");
            EnviarStringCripDDS(Empresa);
            return ReceberFotoBancoCripDDS();

        } catch (Exception e)
        {
           Erro();
            return(null);
        }
    }

    /**
     * The id variant uses a separate command word and sends the number as decimal text, for
     * example 42 as "42".
     */
    byte[] ReceberFotoUsuario(int ID)
    {
        try
        {
            sa.println("ReceberFotoUsuarioID");
            EnviarStringCripDDS(String.valueOf(ID));
            return ReceberFotoBancoCripDDS();

        } catch (Exception e)
        {
           Erro();
            return(null);
        }
    }

    /**
     * No OK is read; the login goes out and one coded line comes back, or null after any
     * exception.
     */
    String ReceberFraseUsuario(String Login)
    {
        try
        {
            sa.println("ReceberFraseUsuario");

            EnviarStringCripDDS(Login);
            return(ReceberStringCripDDS());

        } catch (Exception e)
        {
            Erro();
            return(null);
        }
    }

    /**
     * The id variant of ReceberFraseUsuario; the id goes out as its decimal text.
     */
    String ReceberFraseUsuario(int ID)
    {
        try
        {
            sa.println("ReceberFraseUsuarioID");

            EnviarStringCripDDS(String.valueOf(ID));
            return(ReceberStringCripDDS());

        } catch (Exception e)
        {
            Erro();
            return(null);
        }
    }

    /**
     * Status notices are a single command line with nothing read back, so the next reply read on
     * ea belongs to whatever request follows.
     */
    void AVISO_offline()
    {
        try
        {
            sa.println("AVISO-offline");

        } catch (Exception e)
        {
            Erro();
        }
    }

    /**
     * Same single-line notice as AVISO_offline with its own command word.
     */
    void AVISO_online()
    {
        try
        {
            sa.println("AVISO-online");

        } catch (Exception e)
        {
            Erro();
        }
    }

    /**
     * Same single-line notice as AVISO_offline with its own command word.
     */
    void AVISO_ocupado()
    {
        try
        {
            sa.println("AVISO-ocupado");

        } catch (Exception e)
        {
           Erro();
        }
    }

    /**
     * Same single-line notice as AVISO_offline with its own command word.
     */
    void AVISO_ausente()
    {
        try
        {
            sa.println("AVISO-ausente");

        } catch (Exception e)
        {
            Erro();
        }
    }



    /**
     * Two OK lines surround the arguments: one before SA and SS are sent, and one read afterwards
     * as the result. Only that second OK makes the method return true.
     */
    boolean AlterarSenha(String SA, String SS)
    {
        try
        {
            sa.println("AlterarSenha");
            String OK = ea.readLine();

            if (OK.equals("OK"))
                EnviarStringCripDDS(SA);

            EnviarStringCripDDS(SS);

            OK = ea.readLine();

            if (!OK.equals("OK"))
                return false;

            return true;

        } catch (IOException e)
        {
          Erro();
          return false;
        }

    }

    /**
     * Same two-OK exchange as AlterarSenha, with the target login in place of SA.
     */
    boolean AlterarSenhaPeloADM(String Login,String SS)
    {
        try
        {
            sa.println("AlterarSenhaPeloADM");
            String OK = ea.readLine();

            if (OK.equals("OK"))
                EnviarStringCripDDS(Login);

            EnviarStringCripDDS(SS);

            OK = ea.readLine();

            if (!OK.equals("OK"))
                return false;

            return true;

        } catch (IOException e)
        {
          Erro();
          return false;
        }

    }

    /**
     * Returns the server's coded answer text, or null after an I/O failure.
     */
    String RemoverEmpresa(String EMP)
    {
        try
        {
            sa.println("RemoverEmpresa");
            String OK = ea.readLine();

            if (OK.equals("OK"))
                EnviarStringCripDDS(EMP);
            return ReceberStringCripDDS();

        } catch (IOException e)
        {
            Erro();
            return null;
        }

    }

    /**
     * Same exchange as RemoverEmpresa under its own command word.
     */
    String RemoverUsuario(String USU)
    {
        try
        {
            sa.println("RemoverUsuario");
            String OK = ea.readLine();
            if (OK.equals("OK"))
                EnviarStringCripDDS(USU);
            return ReceberStringCripDDS();
        } catch (IOException e)
        {
            Erro();
            return null;
        }

    }

    /**
     * Unlike the two Remover methods above, it stops with null on a refusal before sending the
     * three values.
     */
    String RemoverAssuntoUsuario(String LoginU,String Nome,String Caminho)
    {
        try
        {
            sa.println("RemoverAssuntoUsuario");
            String OK = ea.readLine();
            if (!OK.equals("OK"))
                return(null);

            EnviarStringCripDDS(LoginU);
            EnviarStringCripDDS(Nome);
            EnviarStringCripDDS(Caminho);
            return ReceberStringCripDDS();
        } catch (IOException e)
        {
            Erro();
            return null;
        }

    }


    /**
     * Joins the first three columns of each reply row with ":", so the row {"D","Projetos","3"}
     * becomes "D:Projetos:3"; every row needs at least three columns. RemoverPastasUsuario splits
     * these strings back apart. Returns null after an I/O failure.
     */
    String [] ListarPastasUsuario(String USU)
    {
        String [] RESP=null;
        try
        {
            sa.println("ListarPastasUsuario");
            String OK = ea.readLine();
            if (OK.equals("OK"))
                EnviarStringCripDDS(USU);

            String [][] AUX=ReceberVetorCripDDS();
            RESP=new String[AUX.length];

            for(int i=0;i<AUX.length;i++)
                 RESP[i]=AUX[i][0]+":"+AUX[i][1]+":"+AUX[i][2];


        } catch (IOException e)
        {
           Erro();
        }

        return RESP;
    }


   
    /**
     * On the wire the path goes out before the company name, the reverse of the parameter order.
     */
    String[][] ListarDir(String Empresa,String CAM)
    {
        try
        {
            sa.println("ListarDir");
            String OK = ea.readLine();
            if (!OK.equals("OK"))
                return null;

            EnviarStringCripDDS(CAM);
            EnviarStringCripDDS(Empresa);

            return(ReceberVetorCripDDS());

        } catch (IOException e)
        {
           Erro();
           return(null);
        }

    }

      

    /**
     * Company then folder, in parameter order, followed by one coded table.
     */
    String[][] ListarArquivosUsuario(String Empresa,String Pasta)
    {
      try
      {
            sa.println("ListarArquivosUsuario");
            String OK = ea.readLine();
            if (!OK.equals("OK"))
                return null;

            EnviarStringCripDDS(Empresa);
            EnviarStringCripDDS(Pasta);

            return ReceberVetorCripDDS();

         } catch (IOException e)
         {
           Erro();
           return null;
         }

    }



      

  
    /**
     * Three coded lines (company, path, file name) are sent, and the file's history comes back as
     * a table.
     */
    String[][] ListarHistoricoArquivo(String Empresa,String CAM,String ARQ)
    {
      try
      {
            sa.println("ListarHistoricoArquivo");
            String OK = ea.readLine();
            if (!OK.equals("OK"))
                return null;

            EnviarStringCripDDS(Empresa);
            EnviarStringCripDDS(CAM);
            EnviarStringCripDDS(ARQ);
            

            return ReceberVetorCripDDS();

         } catch (IOException e)
         {
           Erro();
           return null;
         }

    }


     
    /**
     * The wire order is login, path, company, which differs from the parameter order.
     */
    String [][] ListarDirUsuario(String LoginU, String Empresa,String CAM)
    {
        try
        {
            sa.println("ListarDirUsuario");
            
            String OK = ea.readLine();
            if (!OK.equals("OK"))
                return null;

            EnviarStringCripDDS(LoginU);
            EnviarStringCripDDS(CAM);
            EnviarStringCripDDS(Empresa);

             return ReceberVetorCripDDS();

        } catch (IOException e)
        {
           Erro();
           return null;
        }

    }


      
    /**
     * The wire order is path, company, name; as in ListarDir, the path comes first.
     */
    String [][] ProcurarDir(String Empresa,String CAM,String Nome)
    {
      try
      {
        sa.println("ProcurarDir");
        String OK = ea.readLine();
        if (!OK.equals("OK"))
        return null;

        EnviarStringCripDDS(CAM);
        EnviarStringCripDDS(Empresa);
        EnviarStringCripDDS(Nome);


        return ReceberVetorCripDDS();

      } catch (IOException e)
      {
         Erro();
         return null;
      }

    }

    /**
     * The company is sent only after an OK, but the table is read in either case.
     */
    String[][] ListarUsuarios(String EMP )
    {
        try
        {
            sa.println("ListarUsuarios");
            String OK = ea.readLine();

            if (OK.equals("OK"))
                EnviarStringCripDDS(EMP);


            return(this.ReceberVetorCripDDS());

        } catch (IOException e)
        {
          Erro();
          return null;
        }


    }

    /**
     * Same exchange as ListarUsuarios under its own command word.
     */
    String[][] ListarUsuariosEmail(String EMP )
    {
        try
        {
            sa.println("ListarUsuariosEmail");
            String OK = ea.readLine();

            if (OK.equals("OK"))
                EnviarStringCripDDS(EMP);


            return(this.ReceberVetorCripDDS());

        } catch (IOException e)
        {
          Erro();
          return null;
        }

    }



    /**
     * No argument is sent; after the OK one coded table comes back.
     */
    String[][] ListarEmailsEnviados()
    {
        try
        {
            sa.println("ListarEmailsEnviados");
            String OK = ea.readLine();

            if (!OK.equals("OK"))
                return null;


            return(this.ReceberVetorCripDDS());

        } catch (IOException e)
        {
          Erro();
          return null;
        }

    }

        /**
         * Same shape as ListarEmailsEnviados under its own command word.
         */
        String[][] ListarEmailsRecebidos()
    {
        try
        {
            sa.println("ListarEmailsRecebidos");
            String OK = ea.readLine();

            if (!OK.equals("OK"))
                return null;


            return(this.ReceberVetorCripDDS());

        } catch (IOException e)
        {
          Erro();
          return null;
        }

    }

    /**
     * Company and path are sent as two coded lines, and the listing comes back as a table.
     */
    String[][] ListarArquivos(String EMP, String  Caminhos)
    {
        try
        {
            sa.println("ListarArquivos");
            String OK = ea.readLine();

            if (!OK.equals("OK"))
                return null;

            EnviarStringCripDDS(EMP);
            EnviarStringCripDDS(Caminhos);

            return(this.ReceberVetorCripDDS());

        } catch (IOException e)
        {
          Erro();
          return null;
        }

    }

     /**
      * Paths and names go out as two separate one-column tables; each must be non-empty or "ERRO"
      * is sent in its place.
      */
     String[][] ListarBaixadosArquivos(String Empresa,String [] Caminho,String [] Arquivo)
     {
        try
        {
            sa.println("ListarBaixadosArquivos");
            String OK = ea.readLine();

            if (!OK.equals("OK"))
                return null;

            EnviarStringCripDDS(Empresa);
            EnviarVetorSCripDDS(Caminho);
            EnviarVetorSCripDDS(Arquivo);

            return(this.ReceberVetorCripDDS());

        } catch (IOException e)
        {
          Erro();
          return null;
        }

    }


    /**
     * Four coded lines are sent in parameter order before the result table is read.
     */
    String[][] ListarProcurarArquivos(String EMP, String Caminhos, String Testo,String Tipo)
    {
        try
        {
            sa.println("ListarProcurarArquivos");
            String OK = ea.readLine();

            if (!OK.equals("OK"))
                return null;

            EnviarStringCripDDS(EMP);
            EnviarStringCripDDS(Caminhos);
            EnviarStringCripDDS(Testo);
            EnviarStringCripDDS(Tipo);

            return(this.ReceberVetorCripDDS());

        } catch (IOException e)
        {
          Erro();
          return null;
        }

    }



    /**
     * The result is the server's coded answer, or null on a refusal or an I/O failure.
     */
    String DeletarArquivo(String Nome,String EMP,String[] Caminho,String [] Arquivo,int [] ArquivoN,String Local)
    {
      try
      {

        sa.println("DeletarArquivo");
        String OK = ea.readLine();
        // The three parallel arrays become one table with a row per file: name, number as decimal
        // text, path. Arquivo {"a.txt"}, ArquivoN {3} and Caminho {"/x"} give the row
        // {"a.txt","3","/x"}. Caminho and ArquivoN must be at least as long as Arquivo.
        String [][] ARQ=new String[Arquivo.length][3];
        for(int i=0;i<Arquivo.length;i++)
        {
        ARQ[i][0]=Arquivo[i];
        ARQ[i][1]=String.valueOf(ArquivoN[i]);
        ARQ[i][2]=Caminho[i];
        }
        if (OK.equals("OK"))
        {

          // The table goes out after three coded lines: Nome, EMP, then Local.
          EnviarStringCripDDS(Nome);
          EnviarStringCripDDS(EMP);
          EnviarStringCripDDS(Local);
          EnviarVetorCripDDS(ARQ);
          return(this.ReceberStringCripDDS());
        }
        return null;
       } catch (IOException e)
        {
            Erro();
            return null;
        }
    }

   /**
    * The paths go out as a count line followed by one coded line per path: three paths are sent as
    * "3" and then three lines.
    */
   String DeletarAssunto(String EMP,String [] Local)
   {
       try
        {
            sa.println("DeletarAssunto");
            String OK = ea.readLine();

            if (OK.equals("OK"))
            {
              int N=Local.length;
              EnviarStringCripDDS(EMP);
              EnviarStringCripDDS(String.valueOf(N));
              for(int i=0;i<N;i++)
              EnviarStringCripDDS(Local[i]);

              return(this.ReceberStringCripDDS());
            }

            return null;

        } catch (IOException e)
        {
           Erro();
           return null;
        }
     }


       
    /**
     * Returns the company's addresses as a one-dimensional array taken from column 0 of the reply
     * table.
     */
    String [] EmailEmpresa(String EMP)
    {
        try
        {
            sa.println("EmailEmpresa");
            String OK = ea.readLine();

            if (!OK.equals("OK"))
                return null;

            EnviarStringCripDDS(EMP);
            return (this.ReceberVetorSCripDDS());

        } catch (IOException e)
        {
            Erro();
            return null;
        }
    }

     
    /**
     * Same shape as EmailEmpresa: one coded argument, then a one-column table turned into an
     * array.
     */
    String [] LoginsUsuario(String Login)
    {
        try
        {
            sa.println("LoginsUsuario");
            String OK = ea.readLine();

            if (!OK.equals("OK"))
                return null;

            EnviarStringCripDDS(Login);
            return this.ReceberVetorSCripDDS();

        } catch (IOException e)
        {
            Erro();
            return null;
        }
    }



    /**
     * Only the command word is sent. On a refusal or failure it returns "Erro de Conexao", whose
     * first char is 'E'; ObrigadoDescrisao reads that char.
     */
    String EmpresaRestricoes(String Empresa)
    {
        try
        {
            sa.println("EmpresaRestricoes");
            String OK = ea.readLine();

            if (!OK.equals("OK"))
                return("Erro de Conexao");


          return(ReceberStringCripDDS());
        } catch (IOException e)
        {
            Erro();
            return("Erro de Conexao");
        }
    }
    
    /**
     * Returns "Erro de Conexao" on a refusal or failure, otherwise the single coded reply line.
     */
    String PadraoDeArquivos(String Empresa)
    {
        try
        {
            sa.println("PadraoDeArquivos");
            String OK = ea.readLine();

            if (!OK.equals("OK"))
                return("Erro de Conexao");

            EnviarStringCripDDS(Empresa);
            
          return(ReceberStringCripDDS());  
        } catch (IOException e)
        {
            Erro();
            return("Erro de Conexao");
        }
    }
    
     /**
      * On a refusal or failure it returns a one-element array holding the text "null", not a null
      * reference.
      */
     String []  PadraoDeSubArquivos(String Empresa)
    {
        try
        {
            sa.println("PadraoDeSubArquivos");
            String OK = ea.readLine();

            if (OK.equals("OK"))
            {
              EnviarStringCripDDS(Empresa);
              String [] S=ReceberVetorSCripDDS();
              return(S);
            }
                         
        } catch (IOException e)
        {
            Erro();
        }
         String [] S={"null"};
         return(S);
    }
    
      /**
       * Only the first char of the restriction text matters: "0..." gives false, and any other
       * first char gives true, including the 'E' of "Erro de Conexao". An empty reply throws
       * ArrayIndexOutOfBoundsException at r[0].
       */
      boolean ObrigadoDescrisao(String Empresa)
    {
        String R=EmpresaRestricoes(Empresa);
        char [] r=R.toCharArray();
        if(r[0]=='0')
        return (false);
        else
        return(true);
    }

    /**
     * Only the command word is sent; the reply is the server's coded text, or "Erro de Conexao".
     */
    String AtivarObrigacaoDescricao(String Empresa)
    {

      try
        {
            sa.println("AtivarObrigacaoDescricao");
            String OK = ea.readLine();

            if (!OK.equals("OK"))
                return("Erro de Conexao");

          return(ReceberStringCripDDS());
        } catch (IOException e)
        {
          Erro();
          return("Erro de Conexao");
        }


    }

        /**
         * Mirrors AtivarObrigacaoDescricao with its own command word.
         */
        String DesativarObrigacaoDescricao(String Empresa)
    {

      try
        {
            sa.println("DesativarObrigacaoDescricao");
            String OK = ea.readLine();

            if (!OK.equals("OK"))
                return("Erro de Conexao");

          return(ReceberStringCripDDS());
        } catch (IOException e)
        {
          Erro();
          return("Erro de Conexao");
        }


    }

/**
 * The company name goes out as a coded line, and the address list as a one-column table that must
 * be non-empty.
 */
String CadastrarEmailEmpresa(String Empresa, String [] email)
        {
           try
           {
               sa.println("CadastrarEmailEmpresa");
               String OK=ea.readLine();

               if(!OK.equals("OK"))
               return "Erro de Comunicação";

               EnviarStringCripDDS(Empresa);
               EnviarVetorSCripDDS(email);

                return(ReceberStringCripDDS());
            
           } catch (IOException e)
            {
               Erro();
               return "Erro de Comunicação";
            }
    }
    
        /**
         * Company, main pattern, then the sub-patterns as a one-column table; the reply is one
         * coded line.
         */
        String AlterarPadraoArquivo(String Empresa,String Padrao,String [] PadraoSUB)
        {
          try
           {
               sa.println("AlterarPadraoArquivo");
               String OK=ea.readLine();

               if(!OK.equals("OK"))
               return "Erro de Comunicação";

               EnviarStringCripDDS(Empresa);
               EnviarStringCripDDS(Padrao);
               EnviarVetorSCripDDS(PadraoSUB);
               
               return(ReceberStringCripDDS());

           } catch (IOException e)
           {
              Erro();
              return "Erro de Comunicação";
           }
    }

 /**
  * The login goes out as a coded line, then the login list as a one-column table.
  */
 String CadastrarLoginsUsuario(String Login,String [] Logins)
        {

         try
           {
               sa.println("CadastrarLoginsUsuario");
               String OK=ea.readLine();

               if(!OK.equals("OK"))
               return "Erro de Comunicação";

               EnviarStringCripDDS(Login);
               EnviarVetorSCripDDS(Logins);

               return(ReceberStringCripDDS());

           } catch (IOException e)
           {
              Erro();
              return "Erro de Comunicação";
           }

        }


    /**
     * The wire order is Origem, Empresa, Titulo, Menssagem, and then the Destino, Enderecos and
     * logins tables, which is not the parameter order. Each array must be non-empty or "ERRO"
     * replaces that table.
     */
    String EnviarMail(String Origem,String [] Destino,String Empresa,String [] Enderecos,String Titulo,String Menssagem,String [] logins)
    {
        try
        {
            sa.println("EnviarMail");

            String OK = ea.readLine();

            if (!OK.equals("OK"))
                return(null);

            int N=Destino.length;
            EnviarStringCripDDS(Origem);
            EnviarStringCripDDS(Empresa);
            EnviarStringCripDDS(Titulo);
            EnviarStringCripDDS(Menssagem);
            EnviarVetorSCripDDS(Destino);
            EnviarVetorSCripDDS(Enderecos);
            EnviarVetorSCripDDS(logins);
            

            return(ReceberStringCripDDS());

        } catch (IOException e)
        {
          Erro();
          return(null);
        }

    }
    
    /**
     * Seven coded lines in parameter order; OP is sent as the text "true" or "false".
     */
    String [][] Historico(String Tipo,String EMP, String Obra, String dataI, String dataF, String ORD, boolean OP)
   {
    
       try
        {
            sa.println("Historico");

            String OK = ea.readLine();

            if (!OK.equals("OK"))
                return(null);

            
            EnviarStringCripDDS(Tipo);
            EnviarStringCripDDS(EMP);
            EnviarStringCripDDS(Obra);
            EnviarStringCripDDS(dataI);
            EnviarStringCripDDS(dataF);
            EnviarStringCripDDS(ORD);
            EnviarStringCripDDS(String.valueOf(OP));
            
            String[][] AUX=this.ReceberVetorCripDDS();
            return(AUX);

        } catch (IOException e)
        {
          Erro();
          return(null);
        }

   }


     /**
      * Company and date range go out as three coded lines, and the reply is one table.
      */
     String [][] HistoricoOpe(String EMP, String dataI, String dataF)
   {
    
       try
        {
            sa.println("HistoricoOpe");

            String OK = ea.readLine();

            if (!OK.equals("OK"))
                return(null);

            
            EnviarStringCripDDS(EMP);
            EnviarStringCripDDS(dataI);
            EnviarStringCripDDS(dataF);
            
            String[][] AUX=this.ReceberVetorCripDDS();
            return(AUX);

        } catch (IOException e)
        {
          Erro();
          return(null);
        }

   }

        /**
         * HistoricoOpe plus one more coded filter line after the date range.
         */
        String [][] HistoricoOpeBusca(String EMP, String dataI, String dataF, String Info)
   {
    
       try
        {
            sa.println("HistoricoOpeBusca");

            String OK = ea.readLine();

            if (!OK.equals("OK"))
                return(null);

            
            EnviarStringCripDDS(EMP);
            EnviarStringCripDDS(dataI);
            EnviarStringCripDDS(dataF);
            EnviarStringCripDDS(Info);

            String[][] AUX=this.ReceberVetorCripDDS();
            return(AUX);

        } catch (IOException e)
        {
          Erro();
          return(null);
        }

   }


    
   /**
    * The command word on the wire differs from the method name.
    */
   String [][] ListarAssuntos(String EMP)
   {
       try
        {
            sa.println("ListarSomenteAssuntos");
            String OK = ea.readLine();

            if (!OK.equals("OK"))
                return null;

            EnviarStringCripDDS(EMP);

            return(this.ReceberVetorCripDDS());

        } catch (IOException e)
        {
          Erro();
          return null;
        }

   }


       /**
        * This request is sent as "LogEm" on the wire and needs no argument.
        */
       String [][] ListarOnLine()
   {
       try
        {
            sa.println("LogEm");
            String OK = ea.readLine();

            if (!OK.equals("OK"))
                return null;

            return(this.ReceberVetorCripDDS());

        } catch (IOException e)
        {
          Erro();
          return null;
        }

   }

  

     /**
      * Company then name, and the matching subjects come back as a table.
      */
     String [][] ProcurarAssuntos(String EMP, String Nome)
   {
          try
        {
            sa.println("ProcurarSomenteAssuntos");
            String OK = ea.readLine();

            if (!OK.equals("OK"))
                return null;

            EnviarStringCripDDS(EMP);
            EnviarStringCripDDS(Nome);

            return(this.ReceberVetorCripDDS());

        } catch (IOException e)
        {
          Erro();
          return null;
        }

   }

    /**
     * Builds the same name/number/path table as DeletarArquivo and sends it after Nome, EMP and
     * Local.
     */
    String BloquearArquivo(String Nome,String EMP, String[] Caminho, String[] Arquivo, int[] ArquivoN,String Local)
    {

     try
      {

        sa.println("BloquearArquivo");
        String OK = ea.readLine();

        String [][] ARQ=new String[Arquivo.length][3];
        for(int i=0;i<Arquivo.length;i++)
        {
        ARQ[i][0]=Arquivo[i];
        ARQ[i][1]=String.valueOf(ArquivoN[i]);
        ARQ[i][2]=Caminho[i];
        }

         if (OK.equals("OK"))
        {
          EnviarStringCripDDS(Nome);
          EnviarStringCripDDS(EMP);
          EnviarStringCripDDS(Local);
          EnviarVetorCripDDS(ARQ);

          return(this.ReceberStringCripDDS());
        }

        return null;

       } catch (IOException e)
        {
           Erro();
           return null;
        }
    }



     /**
      * Same layout as BloquearArquivo under its own command word.
      */
     String DesbloquearArquivo(String Nome,String EMP, String[] Caminho, String[] Arquivo, int[] ArquivoN,String Local)
    {

     try
      {

        sa.println("DesbloquearArquivo");
        String OK = ea.readLine();

        String [][] ARQ=new String[Arquivo.length][3];
        for(int i=0;i<Arquivo.length;i++)
        {
        ARQ[i][0]=Arquivo[i];
        ARQ[i][1]=String.valueOf(ArquivoN[i]);
        ARQ[i][2]=Caminho[i];
        }

         if (OK.equals("OK"))
        {
          EnviarStringCripDDS(Nome);
          EnviarStringCripDDS(EMP);
          EnviarStringCripDDS(Local);
          EnviarVetorCripDDS(ARQ);
          return(this.ReceberStringCripDDS());
        }

        return null;

       } catch (IOException e)
        {
           Erro();
           return null;
        }
    }


    /**
     * No argument; after the OK one coded table comes back.
     */
    public String [][] ListarArquivosNaoVistos()
    {
        try
        {
            sa.println("ListarArquivosNaoVistos");
            String OK = ea.readLine();

            if (!OK.equals("OK"))
                return null;
            else
            {
              return(this.ReceberVetorCripDDS());
            }

       } catch (IOException e)
       {
          Erro();
          return null;
       }

    }

    /**
     * Only the command word is sent; the answer is one coded line, or null.
     */
    public String Vistos()
    {
           try
        {
            sa.println("Vistos");
            String OK = ea.readLine();

            if (!OK.equals("OK"))
                return null;
            else
            {
              return(this.ReceberStringCripDDS());
            }

        } catch (IOException e)
        {
          Erro();
          return null;
        }

    }

    /**
     * AR goes out as a single row (1 by AR.length), unlike the one-column layout of
     * EnviarVetorSCripDDS. The reply is parsed as a long, and 0 is returned on a refusal or
     * failure.
     */
    long  ListarTamanhoArquivos(String EMP, String  Caminhos, String []AR)
    {
        try
        {
            sa.println("ListarTamanhoArquivos");
            String OK = ea.readLine();

            if (OK.equals("OK"))
            {
              EnviarStringCripDDS(EMP);
              EnviarStringCripDDS(Caminhos);

              String [][] AUX= new String[1][AR.length];
              for(int i=0;i<AR.length;i++)
              AUX[0][i]=AR[i];

              EnviarVetorCripDDS(AUX);
              return(Long.parseLong(this.ReceberStringCripDDS()));
            }

         } catch (IOException e)
         {
          Erro();
          return(0);
         }

       return(0);
    }


     /**
      * On a refusal or failure it returns the four-letter text "null", not a null reference.
      */
     String PastaLocalArquivosTipo0(String Empresa,String Caminho)
    {

         try
        {
            sa.println("PastaLocalArquivosTipo0");
            String OK = ea.readLine();

            if (!OK.equals("OK"))
             return("null");

            EnviarStringCripDDS(Empresa);
            EnviarStringCripDDS(Caminho);
            return(ReceberStringCripDDS());

        } catch (IOException e)
        {
          Erro();
          return("null");
        }

    }

    /**
     * The long reply is divided by 1024 before the cast to int: 5242880 becomes 5120. The result
     * is 0 on a refusal or failure, the same as a real zero.
     */
    int TamanhoTotalArquivos(String EMP)
    {
        try
        {
            sa.println("TamanhoTotalArquivos");
            String OK = ea.readLine();

            if (!OK.equals("OK"))
                return(0);


            EnviarStringCripDDS(EMP);
            long L = Long.parseLong(this.ReceberStringCripDDS());

            return((int)(L/1024));

        } catch (IOException e)
        {
          Erro();
          return(0);
        }


    }

    /**
     * The reply is parsed as an int; a non-number reply throws NumberFormatException, which
     * reaches the caller because only IOException is caught.
     */
    int NumeroTotalArquivos(String EMP)
    {
        try
        {
            sa.println("NumeroTotalArquivos");
            String OK = ea.readLine();

            if (!OK.equals("OK"))
                return(0);


              EnviarStringCripDDS(EMP);

              return(Integer.parseInt(this.ReceberStringCripDDS()));

              

        } catch (IOException e)
        {
          Erro();
          return(0);
        }


    }


    /**
     * Same exchange as NumeroTotalArquivos; 0 stands for a refusal or failure as well as a real
     * zero.
     */
    int PlanoEmpresa(String EMP)
    {
        try
        {
            sa.println("PlanoEmpresa");
            String OK = ea.readLine();

            if (!OK.equals("OK"))
                return(0);

            
             EnviarStringCripDDS(EMP);

              return(Integer.parseInt(this.ReceberStringCripDDS()));

        } catch (IOException e)
        {
          Erro();
          return(0);
        }


    }

    


   /**
    * The user goes out as one coded line after the OK, and one coded line comes back.
    */
   String DirEmpresa(String Usu)
   {
        try
        {
        sa.println("DirEmpresa");
            String OK = ea.readLine();
            
            if (!OK.equals("OK"))
                return(null);
       
             EnviarStringCripDDS(Usu);
            
             return(ReceberStringCripDDS());

        } catch (IOException e)
        {
          Erro();
          return(null);
        }


    }

    /**
     * This request is sent as "TamanhoTotalDir" on the wire; the reply is parsed as an int.
     */
    int NumeroTotalDir(String EMP)
    {
        try
        {
            sa.println("TamanhoTotalDir");
            String OK = ea.readLine();

            if (!OK.equals("OK"))
                return(0);

                EnviarStringCripDDS(EMP);
                return(Integer.parseInt(this.ReceberStringCripDDS()));

             

        } catch (IOException e)
        {
          Erro();
          return(0);
        }


    }

         /**
          * No argument; after the OK one coded table comes back.
          */
         String [][] ListarNaoAtualizados( )
    {

       try
        {
            sa.println("ListarNaoAtualizados");
            String OK = ea.readLine();

            if (!OK.equals("OK"))
                return null;


              return(this.ReceberVetorCripDDS());




        } catch (IOException e)
        {
          Erro();
          return null;
        }

    }

    

       /**
        * Same shape as ListarNaoAtualizados under its own command word.
        */
       String [][] ListarAdministradores( )
    {
        try
        {
            sa.println("ListarAdministradores");
            String OK = ea.readLine();

            if (!OK.equals("OK"))
                return null;



            return(this.ReceberVetorCripDDS());




        } catch (IOException e)
        {
          Erro();
          return null;
        }

    }

      /**
       * Expects two OK lines in a row and sends nothing else; either one missing returns false.
       */
      boolean Atualizar( )
    {
        try
        {
            sa.println("Atualizar");
            String OK = ea.readLine();

            if (!OK.equals("OK"))
                return false;

            String XR=ea.readLine();

            if(!XR.equals("OK"))
            return false;


                
            return true;




        } catch (IOException e)
        {
          Erro();
          return false;
        }

    }


    /**
     * The user is sent only after an OK, but the table is read in either case.
     */
    String [][] ListarDadosUsuarios(String USU )
    {
        try
        {
            sa.println("ListarDadosUsuarios");
            String OK = ea.readLine();
            if (OK.equals("OK"))
                EnviarStringCripDDS(USU);


            return(ReceberVetorCripDDS());
        } catch (IOException e)
        {
            Erro();
            return null;
        }
    }

    /**
     * Same exchange as ListarDadosUsuarios with a company name.
     */
    String [][] ListarDadosEmpresa(String EMP )
    {
        try
        {
            sa.println("ListarDadosEmpresa");
            String OK = ea.readLine();

            if (OK.equals("OK"))
                EnviarStringCripDDS(EMP);

            return(ReceberVetorCripDDS());

        } catch (IOException e)
        {
           Erro();
           return null;
        }
    }
    
         /**
          * Starts a listing session: this sends the command and the user, and each
          * ListarDiretorioServidor call afterwards sends only a path. Failures are printed and
          * never reach Erro.
          */
         public void  ListarDiretorioServidorConectar(String Usuario)
        {
             try
            {
                sa.println("ListarDiretorioServidor");
                String OK = ea.readLine();

                if (OK.equals("OK"))
                EnviarStringCripDDS(Usuario);

            }
            catch (Exception e)
            {
               System.out.println("Erro de comunicação");
            }
        }
         
         /**
          * Sends the coded "::" in place of a path, with no command word, which closes the session
          * opened by ListarDiretorioServidorConectar.
          */
         public void  FecharConexaoDiretorio()
        {
             try
            {
               EnviarStringCripDDS("::");

            }
            catch (Exception e)
            {
               System.out.println("Erro de comunicação");
            }
        }


         /**
          * Requires a session opened by ListarDiretorioServidorConectar. Returns four lists: V[0]
          * holds the first group of names, and V[1], V[2] and V[3] hold three fields for each
          * entry of the second group.
          */
         public Vector [] ListarDiretorioServidor(String DIR)
         {
                Vector [] V =new Vector[4];

                V[0]=new Vector();
                V[1] =new Vector();

                V[2] =new Vector();
                V[3] =new Vector();

             
             try
              {


                EnviarStringCripDDS(DIR);
                // Counts arrive as plain lines, while the entries themselves are coded lines.
                String N = ea.readLine();
                int n = Integer.parseInt(N);

               for(int i=0;i<n;i++)
               {
                  V[0].add(ReceberStringCripDDS());
                }

              N = ea.readLine();
              n = Integer.parseInt(N);

              // Each entry of the second group takes three lines, so index i in V[1], V[2] and
              // V[3] describes the same entry; a count of 2 means six coded lines.
              for (int i = 0; i < n; i++)
              {
                  V[1].add (ReceberStringCripDDS());
                  V[2].add (ReceberStringCripDDS());
                  V[3].add (ReceberStringCripDDS());
                  
               }

              
         } catch (Exception e)
         {
            // Any failure drops everything read so far and returns null without calling Erro.
            System.out.println("Erro de comunicação");
           return(null);
         }
             
       return(V);
   }

    /**
     * Ten coded lines in parameter order are followed by the logo as a byte table; the reply is
     * one coded line.
     */
    String CadastrarEmpresa(String Nome, String CNPJ, String Pasta, String End, String Num, String Comp, String CEP, String Tel, String Mail,String Plano,byte [] logo)
    {
        String OK = "";
        try
        {
            sa.println("CadastrarEmpresa");
            OK = ea.readLine();

          if (!OK.equals("OK"))
                return "Erro de Comunicação";

            EnviarStringCripDDS(Nome);
            EnviarStringCripDDS(CNPJ);
            EnviarStringCripDDS(Pasta);
            EnviarStringCripDDS(End);
            EnviarStringCripDDS(Num);
            EnviarStringCripDDS(Comp);
            EnviarStringCripDDS(CEP);
            EnviarStringCripDDS(Tel);
            EnviarStringCripDDS(Mail);
            EnviarStringCripDDS(Plano);
            EnviarFotoBancoCripDDS(logo);

            return(ReceberStringCripDDS());

        } catch (IOException e)
        {
            Erro();
            return "Erro de Comunicação";
        }

    }


   /**
    * Sends the same command word as Atualizar, but then sends the local version and reads a
    * verdict.
    */
   public boolean Atualizado()
   {
      try
     {
       sa.println("Atualizar");
       String OK=ea.readLine();

       if(!OK.equals("OK"))
        return(true);

       // The local version goes out as a plain line, not coded.
       sa.println(InfoDados.Versao);
       OK=ea.readLine();

       // Trace: "OK" returns true, "S" returns false, and any other reply returns true; a refusal
       // or an I/O failure also returns true.
       if(OK.equals("OK"))
        return(true);
       else
       if(OK.equals("S"))
       return(false);
       else
        return(true);

       } catch (IOException e)
       {
          Erro();
          return(true);
       }
    }

    /**
     * The SS table goes out between the name and Num; it must have at least one row.
     */
    String CadastrarAssuntoVetor(String Empresa, String Nome, String[][] SS,String Num)
   {
        try
        {
            sa.println("CadastrarAssuntoVetor");
            String OK = ea.readLine();

          if (!OK.equals("OK"))
                return "Erro de Comunicação";

           EnviarStringCripDDS(Empresa);
           EnviarStringCripDDS(Nome);
           EnviarVetorCripDDS(SS);
           // String.valueOf on a String keeps the text as it is, but a null Num becomes the
           // literal "null" rather than the null sentinel used by EnviarStringCripDDS.
           EnviarStringCripDDS(String.valueOf(Num));
           return(ReceberStringCripDDS());
    
        } catch (IOException e)
        {
          Erro();
          return "Erro de Comunicação";
        }
    }




    /**
     * The five arguments are printed to the console before the exchange starts.
     */
    String CadastrarAssunto(String Empresa, String Nome, String Assunto, String Caminho,String Num)
   {
      System.out.println(Empresa);
      System.out.println(Nome);
      System.out.println(Assunto);
      System.out.println(Caminho);
      System.out.println(Num);

        try
        {
            sa.println("CadastrarAssunto");
            String OK = ea.readLine();

          if (!OK.equals("OK"))
                return "Erro de Comunicação";

           EnviarStringCripDDS(Empresa);
           EnviarStringCripDDS(Nome);
           EnviarStringCripDDS(Assunto);
           EnviarStringCripDDS(Caminho);
           EnviarStringCripDDS(String.valueOf(Num));
           return(ReceberStringCripDDS());

        } catch (IOException e)
        {
          Erro();
          return "Erro de Comunicação";
        }
    }
    
    /**
     * Defaults to a one-element array holding "Erro de Comunicação" on a refusal or failure.
     */
    String [] CadastrarSubAssuntoUsario(String Login,String Empresa, String Caminho)
    {
        String [] RESP={"Erro de Comunicação"};
        
         try
         {
             sa.println("CadastrarSubAssuntoUsuario");
             String OK = ea.readLine();

             if (OK.equals("OK"))
             {
                EnviarStringCripDDS(Login);
                EnviarStringCripDDS(Empresa);
                EnviarStringCripDDS(Caminho);
               
                // The reply is count-prefixed: "2" followed by two coded lines gives a two-element
                // array.
                int NR=Integer.parseInt(ReceberStringCripDDS());
                RESP=new String[NR];
               
                for(int k=0;k<NR;k++)
                RESP[k]=ReceberStringCripDDS();

                return(RESP);
             }

         } catch (IOException e)
         {
             Erro();
         }
        
        return(RESP);
    }

      /**
       * Four coded lines in parameter order, then one coded answer line.
       */
      String CadastrarAssuntoUsario(String Login,String Empresa, String Caminho, String Assunto)
      {


        String [] RESP=new String[1];

         try
        {
            sa.println("CadastrarAssuntoUsuario");
            String OK = ea.readLine();

          if (!OK.equals("OK"))
                return "Erro de Comunicação";

           EnviarStringCripDDS(Login);
           EnviarStringCripDDS(Empresa);
           EnviarStringCripDDS(Caminho);
           EnviarStringCripDDS(Assunto);

           return ReceberStringCripDDS();


        } catch (IOException e)
        {
           Erro();
           return "Erro de Comunicação";
        }

    }

    /**
     * Each folder string is expected in the "unit:folder" form built by ListarPastasUsuario; its
     * third part, if any, is not used.
     */
    String RemoverPastasUsuario(String Login,String [] Pasta)
    {
      try
        {
            sa.println("RemoverPastas");
            String OK = ea.readLine();

              if(OK.equals("OK"))
                {
                  int N=Pasta.length;
                  // The count goes first, then three coded lines per folder, so two folders are
                  // sent as "2" and six lines.
                  EnviarStringCripDDS(String.valueOf(N));
                  for(int i=0;i<N;i++)
                  {
                      // "D:Projetos:3" splits into Unidade "D" and Pasta1 "Projetos". A string
                      // with no ":" throws NoSuchElementException at the second nextToken, which
                      // the IOException catch does not handle.
                      StringTokenizer ST=new StringTokenizer(Pasta[i],":");
                      String Unidade=ST.nextToken();
                      String Pasta1=ST.nextToken();
                      System.out.println(Unidade);
                      System.out.println(Pasta1);
                      // Per folder the wire order is login, folder, unit: the unit goes out after
                      // the folder name.
                      EnviarStringCripDDS(Login);
                      EnviarStringCripDDS(Pasta1);
                      EnviarStringCripDDS(Unidade);
                  }

                    
                   return(ReceberStringCripDDS());

                }
                else
                return "Erro de Comunicação";

        } catch (IOException e)
        {
           Erro();
           return "Erro de Comunicação";
        }


   }

        /**
         * Eight coded lines in parameter order; the reply is one coded line.
         */
        String CadastrarUsuario(String Login, String Restricao, String Nome, String RG, String CPF, String mail, String Tel,String Empresa)
    {
            try
            {
                sa.println("CadastrarUsuario");
                String OK = ea.readLine();
                if (!OK.equals("OK"))
                    return "Erro de Comunicação";

                EnviarStringCripDDS(Login);
                EnviarStringCripDDS(Restricao);
                EnviarStringCripDDS(Nome);
                EnviarStringCripDDS(RG);
                EnviarStringCripDDS(CPF);
                EnviarStringCripDDS(mail);
                EnviarStringCripDDS(Tel);
                EnviarStringCripDDS(Empresa);
             
                return(ReceberStringCripDDS());


        } catch (IOException e)
        {
          Erro();
          return( "Erro de Comunicação");
        }
    }


    /**
     * This request is sent as "VetorRestaurar" on the wire; login and folder go out before the
     * table is read.
     */
    String[][] ReceberVetor(String Login, String Pasta)
    {
        try
        {
            sa.println("VetorRestaurar");
            String OK = ea.readLine();

            if (!OK.equals("OK"))
                return null;

            EnviarStringCripDDS(Login);
            EnviarStringCripDDS(Pasta);
            return(this.ReceberVetorCripDDS());

         } catch (IOException e)
         {
           Erro();
           return null;
         }

    }

    /**
     * Same eight-line layout as CadastrarUsuario, sent as "AlterarUsuario".
     */
    String AlterarCadastroUsuario(String Login, String Restricao, String Nome, String RG, String CPF, String mail, String Tel,String Empresa)
    {
            try
            {
                sa.println("AlterarUsuario");
                String OK = ea.readLine();
                if (!OK.equals("OK"))
                    return "Erro de Comunicação";

                EnviarStringCripDDS(Login);
                EnviarStringCripDDS(Restricao);
                EnviarStringCripDDS(Nome);
                EnviarStringCripDDS(RG);
                EnviarStringCripDDS(CPF);
                EnviarStringCripDDS(mail);
                EnviarStringCripDDS(Tel);
                EnviarStringCripDDS(Empresa);
                return(ReceberStringCripDDS());

        } catch (IOException e)
        {
          Erro();
          return( "Erro de Comunicação");
        }
    }

        /**
         * Here Pasta goes out ninth, just before Plano and the logo, while CadastrarEmpresa sends
         * it third.
         */
        String AlterarCadastroEmpresa(String Nome, String CNPJ, String Ende, String Num, String Com, String CEP, String Tel, String Mail, String Pasta,String Plano,byte [] Logo)
    {
            try
            {
                sa.println("AlterarEmpresa");
                String OK = ea.readLine();

                if (!OK.equals("OK"))
                    return "Erro de Comunicação";

                EnviarStringCripDDS(Nome);
                EnviarStringCripDDS(CNPJ);
                EnviarStringCripDDS(Ende);
                EnviarStringCripDDS(Num);
                EnviarStringCripDDS(Com);
                EnviarStringCripDDS(CEP);
                EnviarStringCripDDS(Tel);
                EnviarStringCripDDS(Mail);
                EnviarStringCripDDS(Pasta);
                EnviarStringCripDDS(Plano);
                EnviarFotoBancoCripDDS(Logo);

                return(ReceberStringCripDDS());


            } catch (IOException e)
            {
              Erro();
              return( "Erro de Comunicação");
            }
    }

        /**
         * Two coded lines, name then manager, followed by one coded answer.
         */
        String AlterarAdministradorEmpresa(String Nome,String Gerenciador)
    {
            try
            {
                sa.println("AlterarAdministradorEmpresa");
                String OK = ea.readLine();

                if (!OK.equals("OK"))
                    return "Erro de Comunicação";

                EnviarStringCripDDS(Nome);
                EnviarStringCripDDS(Gerenciador);

                return(ReceberStringCripDDS());


        } catch (IOException e)
        {
          Erro();
          return( "Erro de Comunicação");
        }
    }

         /**
          * Same layout as AlterarAdministradorEmpresa with a login in place of the name.
          */
         String AlterarAdministradorUsuario(String Login,String Gerenciador)
    {
            try
            {
                sa.println("AlterarAdministradorUsuario");
                String OK = ea.readLine();

                if (!OK.equals("OK"))
                    return "Erro de Comunicação";

                EnviarStringCripDDS(Login);
                EnviarStringCripDDS(Gerenciador);

                return(ReceberStringCripDDS());


        } catch (IOException e)
        {
          Erro();
          return( "Erro de Comunicação");
        }
    }

    /**
     * Same layout again, keyed by company.
     */
    String AlterarAdministradorTotal(String Empresa,String Gerenciador)
    {
            try
            {
                sa.println("AlterarAdministradorTotal");
                String OK = ea.readLine();

                if (!OK.equals("OK"))
                    return "Erro de Comunicação";

                EnviarStringCripDDS(Empresa);
                EnviarStringCripDDS(Gerenciador);

                return(ReceberStringCripDDS());


        } catch (IOException e)
        {
          Erro();
          return( "Erro de Comunicação");
        }
    }


        /**
         * The wire order is EMP then USU, the reverse of the parameter order.
         */
        String [][] ProcurarUsuario(String USU,String EMP)
        {
      try
      {
        sa.println("ProcurarUsuario");
        String OK = ea.readLine();
        if (!OK.equals("OK"))
            return null;

        EnviarStringCripDDS(EMP);
        EnviarStringCripDDS(USU);

        return ReceberVetorCripDDS();

         } catch (IOException e)
         {
            Erro();
            return null;
         }

    }

           /**
            * Same reversed order as ProcurarUsuario under its own command word.
            */
           String [][] ProcurarUsuarioEmail(String USU,String EMP)
        {
            try
            {
                sa.println("ProcurarUsuarioEmail");
                String OK = ea.readLine();
                if (!OK.equals("OK"))
                    return null;

                EnviarStringCripDDS(EMP);
                EnviarStringCripDDS(USU);

                return ReceberVetorCripDDS();

             } catch (IOException e)
             {
                Erro();
                return null;
             }

         }


    /**
     * The user is sent only after an OK, but the answer line is read either way; null comes back
     * on failure.
     */
    String AtivarUsuario(String USU)
    {
        try
        {
            sa.println("AtivarUsuario");
            String OK = ea.readLine();
            if (OK.equals("OK"))
                EnviarStringCripDDS(USU);


            return(ReceberStringCripDDS());

        } catch (IOException e)
        {
           Erro();
           return null;
        }
    }

    /**
     * Mirrors AtivarUsuario with its own command word.
     */
    String DesativarUsuario(String USU)
    {
        try
        {
            sa.println("DesativarUsuario");
            String OK = ea.readLine();
            if (OK.equals("OK"))
                EnviarStringCripDDS(USU);


            return(ReceberStringCripDDS());

        } catch (IOException e)
        {
           Erro();
           return null;
        }
    }


    /**
     * Mirrors AtivarUsuario for a company name.
     */
    String AtivarEmpresa(String USU)
    {
        try
        {
            sa.println("AtivarEmpresa");
            String OK = ea.readLine();
            if (OK.equals("OK"))
                EnviarStringCripDDS(USU);


            return(ReceberStringCripDDS());

        } catch (IOException e)
        {
           Erro();
           return null;
        }
    }

    /**
     * Mirrors AtivarEmpresa with its own command word.
     */
    String DesativarEmpresa(String USU)
    {
        try
        {
            sa.println("DesativarEmpresa");
            String OK = ea.readLine();
            if (OK.equals("OK"))
                EnviarStringCripDDS(USU);


            return(ReceberStringCripDDS());

        } catch (IOException e)
        {
           Erro();
           return null;
        }
    }


    /**
     * Each char of the reply becomes one flag: "101" gives {true,false,true}, and any char other
     * than '1' counts as false. R stays null after an I/O failure.
     */
    boolean [] Restricoes(String USU)
    
    {
      boolean [] R=null;
        try
        {
            sa.println("Restricoes");
            String OK = ea.readLine();
            if (OK.equals("OK"))
                EnviarStringCripDDS(USU);

            String V=ReceberStringCripDDS();
            char [] v=V.toCharArray();

            R = new boolean[v.length];
            for(int i=0;i<v.length;i++)
            {
                if(v[i]=='1')
                R[i]=true;
                else
                    R[i]=false;

            }
            
             return R;
        } catch (IOException e)
        {
           Erro();
           return R;
        }
    }


    /**
     * Returns true once login and path are written; no reply is read, so true only means the
     * request was sent.
     */
    boolean ApagarArquivo(String Login,String Arquivo)
    {
        try
        {
            sa.println("ApagarArquivo");
            String OK = ea.readLine();
            if (OK.equals("OK"))
            {
               System.out.print(Arquivo);
                EnviarStringCripDDS(Login);
                EnviarStringCripDDS(Arquivo);
                return true;
            }
        } catch (IOException e)
        {
           Erro();
        }

        return false;
    }
    

    /**
     * Only the exact reply text "true" counts as success.
     */
    boolean DestruirUsuario(String USU)
    {
        try
        {
            sa.println("DestruirUsuario");
            String OK = ea.readLine();
            if (OK.equals("OK"))
                EnviarStringCripDDS(USU);

            String RR=ReceberStringCripDDS();

            if(!RR.equals("true"))
            return false;

            return true;
        } catch (IOException e)
        {
            Erro();
            return false;
        }
    }


    /**
     * Same "true"-only check as DestruirUsuario.
     */
    boolean UsuarioAtivo(String USU)
    {
        try
        {
            sa.println("UsuarioAtivo");
            String OK = ea.readLine();
            if (OK.equals("OK"))
                EnviarStringCripDDS(USU);

            String RR=ReceberStringCripDDS();

            if(!RR.equals("true"))
            return false;

            return true;
        } catch (IOException e)
        {
           Erro();
           return false;
        }
    }


    /**
     * Same "true"-only check as DestruirUsuario.
     */
    boolean EmpresaAtiva(String USU)
    {
        try
        {
            sa.println("EmpresaAtiva");
            String OK = ea.readLine();
            if (OK.equals("OK"))
                EnviarStringCripDDS(USU);

            String RR=ReceberStringCripDDS();

            if(!RR.equals("true"))
            return false;

            return true;
        } catch (IOException e)
        {
           Erro();
           return false;
        }
    }

         
      
        
             /**
              * The name is sent only after an OK, but the table is read either way.
              */
             String[][] ProcurarEmpresa(String USU)
        {
            try
            {
                sa.println("ProcurarEmpresa");
                String OK = ea.readLine();
                if (OK.equals("OK"))
                    EnviarStringCripDDS(USU);


                return(ReceberVetorCripDDS());

            } catch (IOException e)
            {
              Erro();
              return null;
            }
        }

           /**
            * This request is sent as "ListarEmpresasCliente" on the wire, but it returns a single
            * coded line.
            */
           String EmpresaCliente(String Login)
        {
            try
            {
                sa.println("ListarEmpresasCliente");
                String OK = ea.readLine();
                if (OK.equals("OK"))
                    EnviarStringCripDDS(Login);

                return(ReceberStringCripDDS());

            } catch (IOException e)
            {
              Erro();
              return null;
            }
        }

        /**
         * Sends the logins as a one-column table, reads a count K, then K image tables in order.
         * Logo stays null when the server does not answer OK.
         */
        byte [][]  ListarLogoEmpresaCliente(String [] Logins)
        {
            try
            {
                
                sa.println("ListarLogoEmpresaCliente");
                String OK = ea.readLine();
                byte [][] Logo=null;

                if (OK.equals("OK"))
                {
                    EnviarVetorSCripDDS(Logins);
                    int K=Integer.parseInt(ReceberStringCripDDS());
                    Logo=new byte[K][];
                   
                    for(int k=0;k<K;k++)
                    Logo[k]=ReceberFotoBancoCripDDS();
                    
                }

                 return (Logo);

            } catch (IOException e)
            {
              Erro();
              return null;
            }
        }



        
               
            /**
             * Same shape as ProcurarEmpresa under its own command word.
             */
            String[][] ProcurarAdministrador(String USU)
        {
            try
            {
                sa.println("ProcurarAdministrador");
                String OK = ea.readLine();
                if (OK.equals("OK"))
                    EnviarStringCripDDS(USU);


                return(ReceberVetorCripDDS());

            } catch (IOException e)
            {
              Erro();
              return null;
            }
        }
    
              String[][] ListarLOGSistema(String DataI,String DataF)
        {
              // A missing end date is sent as "-", not as the null sentinel.
              if(DataF==null)
                  DataF="-";

              try
              {
                  sa.println("ListarLOGSistema");
                  String OK = ea.readLine();

                  if(!OK.equals("OK"))
                  return null;

                  System.out.println(DataI);
                  System.out.println(DataF);
                  
                  EnviarStringCripDDS(DataI);
                  EnviarStringCripDDS(DataF);

                  String [][] AUX= ReceberVetorCripDDS();

                  return(AUX);


              } catch (IOException e)
              {
                 Erro();
                 return(null);
              }

        }

         
      /**
       * Uploads a fixed local file. The length goes out as a coded line through sa, and only the
       * file bytes go through the GZIP stream on the same socket.
       */
      void EnviarArquivo()
      {
       try
       {
         sa.println("Upload");
         String OK = ea.readLine();

         GZIPOutputStream gz = new GZIPOutputStream(s.getOutputStream());
         BufferedOutputStream out =new BufferedOutputStream(gz);
         FileInputStream fis = null;

          if (OK.equals("OK"))
         {
             File F = new File("C:\\Temp\\diretorio.gif");
             fis = new FileInputStream(F);
             long N = F.length();

             EnviarStringCripDDS(String.valueOf(N));
             
            // For an empty file only the length "0" is sent and no compressed data is written.
            if (N != 0)
            {
               
                
                long n = N / 1024L;
                long AUX = n * 1024L;
                long r = N - AUX; 

                byte[] b;
                if (n == 0L)
                    b = new byte[(int) N];
                else
                    b = new byte[1024];
                 int i = 0;
                 int nBytes;
                 
                 while ((nBytes = fis.read(b)) != -1)
                 {
                    // A short read trims the buffer to nBytes, so only bytes actually read are
                    // coded and sent.
                    if (nBytes < b.length) b = Arrays.copyOf(b, nBytes);
                    b = CD.Codifica(b);
                    out.write(b);
                    i++;
                    // As in EnviarArquivo(String), after the n-th full chunk the buffer shrinks to
                    // the remainder: 2500 bytes are read as 1024, 1024 and 452.
                    if (i == n && r != 0L) 
                    b = new byte[(int) r];
                 }

                System.out.println(i);
                out.flush();
                // finish writes the GZIP trailer without closing the socket stream underneath, so
                // the connection can still carry later commands.
                gz.finish();
           }
         }

        if (fis != null)
        fis.close();

        out.flush();

       } catch (IOException e)
            {
               Erro();
            }
        }

              /**
               * Returns the server's coded time text, or null on a refusal or failure.
               */
              String HoraLocal()    
              {
                try 
                {
                    sa.println("HoraLocal");
                    String OK = ea.readLine();

                    if (!OK.equals("OK"))
                    return null;

                    return(this.ReceberStringCripDDS());

                   } catch (IOException e) 
                     {
                        Erro();
                        return null;
                   }
   

              }
      
               /**
                * Login and id are sent as two coded lines, and the matching entries come back as a
                * table.
                */
               String [][] ListarLOGErro(String Login,String ID)
              {
                  try
                  {
                     sa.println("ListarLOGErro");
                     String OK = ea.readLine();

                     if(!OK.equals("OK"))
                     return null;

                      EnviarStringCripDDS(Login);
                      EnviarStringCripDDS(ID);

                     return (this.ReceberVetorCripDDS());

                  } catch (IOException e)
                  {
                    Erro();
                    return(null);
                  }
              }

              /**
               * One coded login, then one table.
               */
              String [][] InformacaoDiscoUsuario(String Login)
              {
                 try
                 {
                    sa.println("InformacaoDiscoUsuario");
                    String OK = ea.readLine();

                    if(!OK.equals("OK"))
                    return null;

                    EnviarStringCripDDS(Login);

                    return(this.ReceberVetorCripDDS());

                 } catch (IOException e)
                 {
                    Erro();
                    return null;
                 }

              }

            /**
             * Same exchange as InformacaoDiscoUsuario, keyed by company name.
             */
            String [][] InformacaoDiscoEmpresa(String Nome)
            {
                try
                 {
                    sa.println("InformacaoDiscoEmpresa");
                    String OK = ea.readLine();

                    if(!OK.equals("OK"))
                    return null;

                    EnviarStringCripDDS(Nome);

                    return(this.ReceberVetorCripDDS());

                 } catch (IOException e)
                 {
                    Erro();
                    return null;
                 }
            }

           

            /**
             * Only sends the command line; the socket and streams stay open.
             */
            void Desconectar()
            {
                sa.println("Sair");
            }

            void Inicializar()
            {
              try
              {
                 // Any previous socket is closed first so that a reconnect does not leave the old
                 // one open.
                 if (s != null)
                 {
                   try { s.close(); } catch (IOException ec) {}
                 }
                 s = new Socket(InetAddress.getByName(URLC), InfoDados.Porta);
                 ea = new DataInputStream(s.getInputStream());
                 sa = new PrintStream(s.getOutputStream());
                 CN = new CharNumero();
                 // GravaCOD runs on every connect and reconnect, before the "DADOS" line is sent.
                 GravaCOD();
                 sa.println("DADOS");
                 
              }
              catch (IOException e)
              {
                // A failure here calls Erro. When this Inicializar was itself started by Erro, the
                // reconectando guard makes that inner call only wait and return.
                Erro();
              }

                 try
                {
                    jbInit();
                }
                 catch (Exception ex)
                {
                ex.printStackTrace();
                }
                
                 
            }

           /**
            * Connects as soon as the object is built but does not log in; Conectar must run before
            * any *CripDDS call.
            */
           public ConexaoADMBeckup ()
           {
               Inicializar();
           }
           
           /**
            * Flattens every non-null row of InfoDados.VA into one Vector of decimal strings in row
            * order and passes it to grava under "ddscod". Rows {1,2}, null, {3} give "1","2","3".
            */
           void GravaCOD()
          {
               EscreveArquivos EA=new EscreveArquivos();
               Vector VG=new Vector();
               for(int i=0;i<InfoDados.VA.length;i++)
               {
                
               for(int j=0;InfoDados.VA[i]!=null && j<InfoDados.VA[i].length;j++) VG.add(String.valueOf(InfoDados.VA[i][j]));

               }
               
                EA.grava(VG,"ddscod");
          }
           

     /**
      * Takes over an existing connection and CD: no socket is opened, GravaCOD is not run and
      * "DADOS" is not sent. Login stays null, so Erro will only reopen the socket.
      */
     void Inicializar(Socket s,DataInputStream ea, PrintStream sa,CripDDS CD)
     {


         this.s=s;
         this.ea=ea;
         this.sa=sa;


         CN=new CharNumero();
         this.CD=CD;

         try
         {
            jbInit();
         }
              catch (Exception ex)
              {
                  ex.printStackTrace();
              }
     }

      ConexaoADMBeckup (Socket s,DataInputStream ea, PrintStream sa,CripDDS CD)
    {
         Inicializar(s,ea,sa,CD);
    }

    // Encrypts each char with the server key (e, n); the low byte goes into the result, the rest into V
    String codifica(String Testo)
    {
        int i;
        // e and n are parsed from es and ns on every call, so codifica only works after a
        // "Cliente" handshake has filled them.
        e=new BigInteger(es);
        n=new BigInteger(ns);
        
        char c[]=Testo.toCharArray();
        int cc=Testo.length();
        char [] CharRetorna=new char[cc];
        for(i=0;i<cc;i++)
        {
           int cod=(int)c[i];
           BigInteger cod1=BigInteger.valueOf(cod);
           // Example: a modPow result of 1000 gives the low byte 1000 mod 256 = 232 as the char,
           // and V gets 1000/256 = 3; 3*256+232 gives back 1000.
           cod=(cod1.modPow(e,n)).mod(BigInteger.valueOf(256)).intValue();
           V[i]=cod1.modPow(e,n).divide(BigInteger.valueOf(256));
           CharRetorna[i]=(char)cod;
        }

        return String.valueOf(CharRetorna);
     }


    /**
     * Wire sequence: "Cliente"; on an "OK" reply it reads es and ns, then writes the original
     * length, one V value per char, and finally the numeric form of the low-byte chars.
     */
    public void EnviarString(String P)
     {
         String CON="";

         try 
         {
         sa.println("Cliente");

          CON=ea.readLine();

        if(CON.equals("OK"))
        { 
          es=ea.readLine();
          ns=ea.readLine();
              
                int i;
                // The length is taken before coding, so the count matches the number of V lines
                // that follow.
                sa.println(P.length());
                P=codifica(P);

                int nl=P.length();

                P=CN.CharToNumero(P);
                for(i=0;i<nl;i++)
                sa.println(V[i].toString());

                sa.println(P);
          

         }

        // This is printed whether or not the server answered OK; on a refusal nothing else is
        // sent.
        System.out.println("Servidor respondeu  mensagem: ");
         } catch (Exception e) 
         {
             // Exceptions are only printed here: Erro is not called, so no reconnect happens.
             System.out.println("Erro de comunicação");
         }

     }

        public void EnviarStringCripDDS(String P)
        {

            // A null value is replaced by the sentinel text, and ReceberStringCripDDS turns that
            // text back into null on the other end.
            if(P==null)
            P="G$null$G";

             try
             {
                 
                 P=CD.Codifica(P);
                 P=CN.CharToNumero(P);
                 sa.println(P);
                
             } catch (Exception e)
             {
                 System.out.println("Erro de comunicação");
             }
        }


        /**
         * The flag goes out as the coded text "1" or "0". ReceberBooleanCripDDS treats anything
         * other than "0" as true.
         */
        public void EnviarBooleanCripDDS(boolean PB)
        {
             String P;

             if(PB)
             P="1";
             else
             P="0";

             try
             {

                 P=CD.Codifica(P);
                 P=CN.CharToNumero(P);
                 sa.println(P);

             } catch (Exception e)
             {
                 System.out.println("Erro de comunicação");
             }

        }

        public String ReceberStringCripDDS()
        {
            String P=null;

             try
             {
              
                 // Each reply value is one line: NumeroToChar first, then Decodifica, the reverse
                 // of the send order in EnviarStringCripDDS.
                 P=ea.readLine();
                 P=CN.NumeroToChar(P);
                 P=CD.Decodifica(P);
                 

             } catch (Exception e)
             {
                 // On failure P keeps whatever it held, null or a partly converted value, and no
                 // reconnect is started.
                 System.out.println("Erro de comunicação");
             }
            
             // Turns the null sentinel back into a real null reference.
             if(P!=null && P.equals("G$null$G"))
                 P=null;

             return(P);
             
        }

         public boolean ReceberBooleanCripDDS()
       {
            String P=null;

             try
             {
                 P=ea.readLine();
                 P=CN.NumeroToChar(P);
                 P=CD.Decodifica(P);

             } catch (Exception e)
             {
                 System.out.println("Erro de comunicação");
             }
            
             // If the read failed, P is still null here and the equals call throws
             // NullPointerException to the caller.
             if(P.equals("0"))
                 return false;

             return (true);

        }


     /**
      * Sends a table through the e/n path. The layout is "OK" or "ERRO", the "Cliente" handshake,
      * X and Y, then for each cell its length, one V line per char and its numeric form. Each
      * P[i][j] is overwritten with its coded text, so the caller's array changes.
      */
     public void EnviarVetorString(String[][] P)
    {

       try
       {

       


         // An empty table sends "ERRO" and stops. Otherwise the column count comes from row 0, so
         // every row must be at least that long.
         if (P.length != 0)
         {
              sa.println("OK");
         }
        else
        {
              sa.println("ERRO");
              return;
            

        }

         int X = P.length;
         int Y = P[0].length;

         sa.println("Cliente");

         String CON = ea.readLine();

         if (CON.equals("OK"))
         {


             System.out.println(P.length);
             
                es=ea.readLine();
                ns=ea.readLine();

                sa.println(X);
                sa.println(Y);

                int i, j, k;

                for (i = 0; i < X; i++)
                {
                    for (j = 0; j < Y; j++) 
                    {
                        // Example for the 1-by-2 table {"ab","c"}: "2", two V lines and coded
                        // "ab", then "1", one V line and coded "c".
                        sa.println(P[i][j].length());
                        P[i][j] = codifica(P[i][j]);
                        int nl = P[i][j].length();
                        P[i][j] = CN.CharToNumero(P[i][j]);
                        for (k = 0; k < nl; k++) 
                        {
                            sa.println(V[k].toString());
                        }
                        sa.println(P[i][j]);
                    }
                }
           }

       System.out.println("Servidor respondeu  mensagem: ");
        } catch (Exception e)
        {
           System.out.println("Erro de comunicação");
        }
    }

    /**
     * Layout: "OK", the row count X, the column count Y, then X*Y coded lines row by row. A 2-by-3
     * table is sent as "OK", "2", "3" and six lines. An empty table sends only "ERRO".
     */
    public void EnviarVetorCripDDS(String[][] P)
    {

       try
       {

         if (P.length != 0)
         {
              sa.println("OK");
         }
        else
        {
              sa.println("ERRO");
              return;


        }

         int X = P.length;
         // The width comes from row 0, so a jagged table with a shorter later row throws
         // ArrayIndexOutOfBoundsException, which is caught and only printed.
         int Y = P[0].length;

         System.out.println(P.length);

         sa.println(X);
         sa.println(Y);

         int i, j;

         for (i = 0; i < X; i++)
         {
             for (j = 0; j < Y; j++)
             {
                 String R=CD.Codifica(P[i][j]);
                 R=CN.CharToNumero(R);
                 sa.println(R);
             }
         }

       System.out.println("Servidor respondeu  mensagem: ");
       } catch (Exception e)
       {
           System.out.println("Erro de comunicação");
       }

    }

     /**
      * Reads the layout that EnviarVetorCripDDS writes: an "OK", the two counts, then X*Y coded
      * lines decoded row by row.
      */
     String [][] ReceberVetorCripDDS()
     {
        String [][] Senha = new String[0][0];
        try
        {
            
             String OK=ea.readLine();

             if(OK.equals("OK"))
             {
              String XS =ea.readLine();
              // An extra "OK" line in front of either count is skipped, so both "OK","2" and plain
              // "2" give X=2.
              if(XS.equals("OK"))
              XS=ea.readLine();

              String YS =ea.readLine();
              if(YS.equals("OK"))
              YS=ea.readLine();

              int X = Integer.parseInt(XS);
              int Y = Integer.parseInt(YS);
              Senha = new String[X][Y];


              int i, j;

              for (i = 0; i < X; i++)
              {
                for (j = 0; j < Y; j++)
                {


                    String R= ea.readLine();
                    R=CN.NumeroToChar(R);
                    Senha[i][j]=CD.Decodifica(R);



                }
               }

            return Senha;
            }

          // A first line other than OK, such as the sender's "ERRO" for an empty table, gives an
          // empty 0-by-0 table.
          return (new String[0][0]);

        } catch (Exception e)
        {
            System.out.println("Erro de comunicação");
        }

        // After an exception the array is returned as far as it was filled: empty if the failure
        // came before the counts, otherwise X by Y with null in the cells not yet read.
        return Senha;
    }

         /**
          * Wraps the array as a one-column table: {"a","b"} becomes 2-by-1 and is sent as "OK",
          * "2", "1" and two coded lines.
          */
         public void EnviarVetorSCripDDS(String[] P)
       {
            int n=P.length;
            String [][] R=new String[n][1];
             for(int i=0;i<n;i++)
            R[i][0]=P[i];   
             
            EnviarVetorCripDDS(R);
       }

       /**
        * Keeps column 0 of each received row; an empty or refused reply gives a zero-length array.
        */
       public String[] ReceberVetorSCripDDS()
       {
            String [][] R=ReceberVetorCripDDS();
            int n= R.length;
            String [] P =new String[n];
            for(int i=0;i<n;i++)
            P[i]=R[i][0];

            return(P);
       }


        String Criptografado()
     {
        return this.m1;
     }

     String Descriptografado()
     {
        return this.m2;
     }



     /**
      * Returns the value parsed by the last codifica call, or null if codifica has not run yet.
      */
     BigInteger E()
     {
        return this.e;
     }

     /**
      * Same as E(): set only by codifica.
      */
     BigInteger N()
     {
        return this.n;
     }

     /**
      * The password kept by Conectar for reconnecting.
      */
     String Senha()
    {
        return (this.Senha);
    }

    void Erro()
    {
         System.out.println("ERRO CONEXÃO");


       try
       {
         // The three-second pause happens on every call, even when the reconectando guard then
         // skips the reconnect.
         Thread.sleep(3000);
       } catch (InterruptedException e)
       {
       }

        // A nested call, made while Inicializar or Conectar is already running from Erro, stops
        // here so the reconnect does not recurse.
        if(reconectando)
        return;
        reconectando=true;
        // The flag is cleared in finally, so a RuntimeException during the reconnect does not
        // leave later Erro calls returning early.
        try {
        Inicializar();
        // como no cyberel.ConexaoADMBeckup: sem Login ainda (queda no construtor) só reabre a conexão
        if(Login!=null)
        this.Conectar(Login,Senha);
        } finally { reconectando=false; }
    }

    private void jbInit() throws Exception
    {
      
    }

}
