/*
 * Client side of a line-based request protocol over one TCP socket. Each request method prints a
 * command word and usually waits for the server's "OK" line. It then sends its arguments and
 * parses the reply. Strings pass through cripto's Codifica or Decodifica and conversor's numeric
 * mapping, one value per line. Matrices travel as "OK", a row count, a column count and then every
 * cell row by row. Conectar must run first, because it stores the login that Erro reuses and
 * builds cripto from six integers the server sends. Most failure paths go through Erro, which
 * pauses and, once logged in, opens a new socket and logs in again.
 */
package cyberel;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.Socket;
import java.util.Arrays;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.zip.GZIPOutputStream;

/**
 * Holds one connection's socket, both streams, the two codec objects and the stored credentials.
 * Every request reads and writes the same entrada and saida in lockstep, so requests must run one
 * at a time, each finished before the next begins.
 */
public class ConexaoADMBeckup
{

 private String  textoCriptografado;
 
 private String  textoDescriptografado;
 
 /**
  * Decimal texts read from the server by EnviarString or EnviarVetorString just before coding;
  * codifica parses them again on every call, so it cannot run before one of those two has filled
  * them.
  */
 private String  expoenteTexto;
 
 private String  moduloTexto;
 
 /**
  * Parsed forms of the two texts above, rebuilt by each codifica call and returned by E() and N().
  */
 private BigInteger  expoente;
 
 private BigInteger  modulo;
 
 /**
  * Quotients by 256 left by codifica, one per character, which EnviarString sends after the coded
  * text; with 100 slots, codifica accepts at most 100 characters per call.
  */
 private BigInteger blocos[]=new BigInteger[100]; 
 
 /**
  * Password kept by Conectar together with Login so that Erro can log in again after opening a new
  * socket.
  */
 private String Senha;
 
 /**
  * While this stays null, Erro only pauses and never reconnects; Conectar sets it before any
  * network step that could fail.
  */
 private String Login ;
 
 private Vector[] vetores;
 
 /**
  * Host name resolved by Inicializar for every new socket; the port comes from InfoDados.Porta.
  */
 private String URLC=InfoDados.URL;
 
 private long Tempo[]=new long[6];
 private long Tamanho[]=new long[4];
 private String Dados[]=new String[4];
 private int Log[]=new int[5];
 
 /**
  * Row of InfoDados.VA holding this login's six integers; Conectar sets it from
  * Ferramentas().IRestricoes, and AtualizaCripDDS reads it to rebuild cripto.
  */
 int indiceRestricao;

 /**
  * Set back to zero by each successful login in Conectar.
  */
 int contadorErro=0;

 /**
  * Guard that stops Erro from re-entering itself: reconnecting calls Inicializar and Conectar, and
  * their own failures call Erro again.
  */
 private boolean reconectando=false;


 //Dados Necessarios para a Comunicacao
 
 Socket socket; 

 /**
  * Reader for all reply lines; readLine returns a line without its line end and null once the
  * server closes the stream.
  */
 DataInputStream entrada; 
 
 /**
  * Writer for command words and coded lines; PrintStream records write failures in its error flag
  * instead of throwing IOException.
  */
 PrintStream saida;
 
 
 
 //Dados Necessarios para Converter Char em numero
 
 CharNumero conversor;
 
 //Dados Da Criptografia DDS
 
 CripDDS cripto;
 
 //FERRAMENTAS
 
 int BUSCA_ASSUNTO=1;
 /**
  * Search-kind codes. ProcurarEmailsEnviados and ProcurarEmailsRecebidos send their BUSCA argument
  * as decimal text, so passing BUSCA_AUTOR sends "2".
  */
 int BUSCA_AUTOR=2;
 int BUSCA_MENSAGEM=3;
 int BUSCA_ENVIADOS=4; 
 
 
 /**
  * Inverse of ByteToString. Every entry must be signed decimal text in -128..127, or
  * Byte.parseByte throws NumberFormatException; "-1" gives the byte 0xFF.
  */
 byte[] StringToByte(String A[])
 {
 	byte b[]=new byte[A.length];
 	for (int i=0;i<A.length;i++)
 	{
 		b[i]=Byte.parseByte(A[i]);
 	}
 	
 	return b;
 }
 
  /**
   * Writes each byte as signed decimal text so it can travel as one coded matrix cell; the byte
   * 0xC8 becomes "-56", not "200".
   */
  String[] ByteToString(byte a[])
 {
 	String A[]=new String[a.length];
 	for (int i=0;i<a.length;i++)
 	{
 		A[i]=String.valueOf(a[i]);
 	}
 	
 	return A;
 }
 
        
                /**
                 * Uploads a file for company EMP. After the OK, EMP goes as one coded line and
                 * then the file at ARQ goes out raw. The server's reply string is read before the
                 * connection is replaced. Returns null if the server does not answer OK or on
                 * IOException.
                 */
                String InserirHistoricoArquivo(String EMP,int N,String ARQ)
                {
         
                  try
                  {
                   
                   saida.println("InserirHistoricoArquivo");
                   
                   String OK=entrada.readLine();
                   
                   if (OK.equals("OK"))
                   {
                  	
                    EnviarStringCripDDS(EMP);
                    
                    // EnviarArquivo(String) ends with shutdownOutput, so after this call nothing
                    // more can be written on this socket.
                    EnviarArquivo(ARQ);
                    
                    // The input half still works after the output half is shut, so the reply must
                    // be read here, before Inicializar closes the socket.
                    String R=ReceberStringCripDDS();
                    // The file ended the socket's output, so the next commands go on a new connection.
                    this.Inicializar();
                    this.Conectar(Login, Senha);
                    return R;
                   }
                   else return null;
                  }catch (IOException e){Erro();
                   return null;}
              	
        
                }
        
               
                       /**
                        * Downloads a file of company EMP into the local path ARQ through
                        * ReceberArquivo. Returns null on every path, so callers read the saved
                        * file instead of the return value.
                        */
                       byte[] LerHistoricoArquivo(String EMP,String ARQ)
                       {
                	
                 try
                 {
        	
                  saida.println("LerHistoricoArquivo");
          
                  String OK=entrada.readLine();
          
                  if (OK.equals("OK"))
                  {
                 	
                   EnviarStringCripDDS(EMP);
                   
                   // ReceberArquivo reads until the server ends its stream and then wraps entrada
                   // anew around the same socket input.
                   ReceberArquivo(ARQ);
          
          
                   return null;
                  }
                  else return null;
                 }catch (IOException e){Erro();
                  return null;}
        	 
          
                       }
          
                       /**
                        * Passes the whole array through cripto's Codifica and writes the result to
                        * saida as raw bytes; no length line or line end marks where the data
                        * stops.
                        */
                       void EnviarArquivo(byte B[])
                       {
                       	try
                       	{
                       		byte b[]=this.cripto.Codifica(B);
                       		
                       		 this.saida.write(b);
                       		 
                       		
                       	}catch (IOException e){Erro();}
                       }
                       
                       /**
                        * Rebuilds cripto from the six integers Conectar stored in
                        * InfoDados.VA[indiceRestricao]; it has no effect worth calling before
                        * Conectar has filled that row.
                        */
                       void AtualizaCripDDS()
                       {
                       	this.cripto=new CripDDS(InfoDados.VA[indiceRestricao]);
                       }
                       
                       /**
                        * Command, OK, the coded user name, then one coded reply string. Returns
                        * null if the server refuses or on IOException.
                        */
                       public String DirEmpresaUsu(String Usu)
                       {
                	  
                	  try
                	  {
                	   saida.println("DirEmpresaUsu");
                	   
                	   String OK=entrada.readLine();
                	   
                	   if (OK.equals("OK"))
                	   {
                		
                		EnviarStringCripDDS(Usu);
                		
                		return ReceberStringCripDDS();
                	   }
                	   else return null;    
                	  }catch (IOException e)
                	  {
                		Erro();
                		
                		return null;
                	  }
                   	
                       	
                       }
                       
                       /**
                        * Same exchange as DirEmpresaUsu under the command EmpresaUsu; a reply
                        * holding the G$null$G marker comes back as null.
                        */
                       public String EmpresaUsu(String Usu)
                       {
                	  
                	  try
                	  {
                	   saida.println("EmpresaUsu");
                	   
                	   String OK=entrada.readLine();
                	   
                	   if (OK.equals("OK"))
                	   {
                		
                		EnviarStringCripDDS(Usu);
                		
                		return ReceberStringCripDDS();
                	   }
                	   else return null;    
                	  }catch (IOException e)
                	  {
                		Erro();
                		
                		return null;
                	  }
                   	
                       	
                       }
                       
                       
                       
                       /**
                        * Copies raw bytes from the socket's input stream into the file Arquivo
                        * until read returns -1, which happens only once the server closes its
                        * side. Errors are printed rather than passed to Erro, so no reconnect
                        * follows a failed download.
                        */
                       void ReceberArquivo(String Arquivo)
                       {
                    	  FileOutputStream fileOutputStream = null;
                    	  try {
                    	      InputStream inputStream = socket.getInputStream();
                    	      // Any existing file at this path is truncated and overwritten, since
                    	      // FileOutputStream opens without append by default.
                    	      fileOutputStream = new FileOutputStream(Arquivo);
                    	      byte[] buffer = new byte[1024];
                    	      int bytesRead;

                    	      // read may fill fewer than 1024 bytes, so only bytesRead bytes of
                    	      // the buffer are written each time.
                    	      while ((bytesRead = inputStream.read(buffer)) != -1) {
                    	          fileOutputStream.write(buffer, 0, bytesRead);
                    	      }

                    	      fileOutputStream.close();
                    	      // A new DataInputStream is wrapped around the same socket input for
                    	      // later reads.
                    	      this.entrada=new DataInputStream(socket.getInputStream());

                    	  } catch (Exception e) {
                    	      e.printStackTrace();
                    	  } finally {
                    	      // A second close is harmless after a successful copy and covers the
                    	      // path where copying threw before the first close.
                    	      if (fileOutputStream != null) try { fileOutputStream.close(); } catch (IOException e) { e.printStackTrace(); }
                    	  }
                       }
                       
                       /**
                        * Streams the file at Caminho to the socket without cripto and without a
                        * length prefix. The data ends only when the output is shut, so the caller
                        * must reconnect before sending further commands. Errors are printed, not
                        * passed to Erro.
                        */
                       void EnviarArquivo(String Caminho)
                       {
                    	   try {
                    		   FileInputStream fileInputStream = new FileInputStream(Caminho);
                    		   OutputStream outputStream = socket.getOutputStream();

                    		   byte[] buffer = new byte[1024];
                    		   int bytesRead;

                    		   while ((bytesRead = fileInputStream.read(buffer)) != -1) {
                    		       // Writing only bytesRead bytes keeps a short last read from
                    		       // resending old buffer contents; a 2500-byte file goes out as
                    		       // chunks of 1024, 1024 and 452.
                    		       outputStream.write(buffer, 0, bytesRead);
                    		   }

                    		   System.out.println("Arquivo enviado com sucesso.");

                    		   fileInputStream.close();
                    		   // Only the output half is closed: the server sees the file's end and the reply can still be read.
                    		   socket.shutdownOutput();
                    	   } catch (Exception e) {
                    	       e.printStackTrace();
                    	   }

                       }
                       
                       
                       /**
                        * Sends image bytes as a one-column coded matrix with one signed decimal
                        * per row, so {10, -1, 0} travels as the cells "10", "-1" and "0". An empty
                        * array makes EnviarVetorCripDDS send "ERRO" instead.
                        */
                       void EnviarFotoBancoCripDDS(byte IM[])
                       {
                       	try
                       	{
                       	String A[]=ByteToString(IM);
               		 
               		EnviarVetorSCripDDS(A);
                       	}catch (Exception e)
                       	{
                       		Erro();
                       	}
                       }
                       
                       /**
                        * Sends the length as a plain decimal line and then the bytes unchanged,
                        * with no coding step, straight to the socket's output stream.
                        */
                       void EnviarByteCripDDS(byte IM[])
                       {
                       	try
                       	
                       	{
                       		// The length line lets the receiver know how many raw bytes follow;
                       		// ReceberByteCripDDS reads it back the same way.
                       		this.saida.println(String.valueOf(IM.length));
                       		OutputStream outputStream = socket.getOutputStream();
                               outputStream.write(IM);
                       	}
                       	catch (Exception e)
                       	{
                       		Erro();
                       	}
                       }
                       
                       /**
                        * Inverse of EnviarFotoBancoCripDDS: reads a one-column matrix of decimal
                        * texts and turns it back into bytes. A reply that is not OK yields an
                        * empty array. Any exception, such as a cell outside -128..127, calls Erro
                        * and yields null.
                        */
                       byte [] ReceberFotoBancoCripDDS()
                       {
                    	   
                    	  
                    	   byte b[]=null;
                    	   
                       	try
                       	{
                       	String A[]=ReceberVetorSCripDDS();
                       	
                       	  
                       	 b=StringToByte(A);
                      
                       	}catch (Exception e)
                       	{
                       		
                       						
                       		Erro();
                       		
                       		System.out.println("CADE O ERROOOOOOOOOOO");
                       		
                       	}
                       
                          return b;
                       }
                       
                       /**
                        * Reads a plain decimal length line and then exactly that many raw bytes.
                        * readFully blocks until all bytes arrive or throws EOFException if the
                        * stream ends first. On any failure it calls Erro and returns null.
                        */
                       byte [] ReceberByteCripDDS()
                       {
                    	   
                    	  
                    	   byte b[]=null;
                    	   
                       	try
                       	{
                       	int AUX=Integer.parseInt(this.entrada.readLine());
                       	
                       	InputStream inputStream = socket.getInputStream();
                        byte[] receivedBytes = new byte[AUX];
                        entrada.readFully(receivedBytes);
                       	
                          return receivedBytes;
                       	}catch (Exception e)
                       	{
                       		Erro();
                       		
                       		System.out.println("CADE O ERROOOOOOOOOOO");
                       	}       	
                       
                          return b;
                       }
                                                                   
	 


 /**
  * Logs in. It sends Logar, then sends the login through EnviarString's exponent-and-modulus path.
  * It reads six integer lines into this login's row of InfoDados.VA and builds cripto from them.
  * Finally it sends the password through cripto. Returns true only if the final line is exactly
  * OK.
  */
 public boolean Conectar(String Login,String Senha)
 {
  try{
   saida.println("Logar");
   
   // Stored before anything can fail, so a failure inside this very call already lets Erro retry
   // with these credentials.
   this.Login=Login;
   this.Senha=Senha;
   
   this.EnviarString(Login);
   
   
   // Chooses which row of InfoDados.VA receives the six numbers read next.
   this.indiceRestricao=new Ferramentas().IRestricoes(Login);
   
  
   int A[]=new int[6];
   
   // Exactly six lines are read. A line that is not an integer throws NumberFormatException, which
   // the IOException handler below does not catch.
   for (int h=0;h<6;h++){
   A[h]= Integer.parseInt(entrada.readLine());}
   
   InfoDados.VA[indiceRestricao]=A;
   
   
   // Must come before EnviarStringCripDDS(Senha), which codes with this object; any later request
   // also depends on it.
   cripto=new CripDDS(InfoDados.VA[indiceRestricao]);
   
   EnviarStringCripDDS(Senha);
   
   
   String OK=entrada.readLine();
   
   // contadorErro returns to zero only on a successful login; any other final line returns false.
   if (OK.equals("OK")){ contadorErro=0; return true;}
    
   else return false;    
  }
  catch (IOException e)
  {
	  Erro();

	   return false;
	   
  } 	
  
 }
 
 
 //****************************************************************************************************
 //AÇÂO: Lista as Empresas
 //ERRO: Nulo
 //****************************************************************************************************
 
 
 
         String[][] ListarEmpresas()
         {
        	
        	  try
        	  {
        	   // Sends the bare command. After OK, the company list comes back as a coded matrix;
        	   // a list reply that is not OK gives an empty 0x0 array rather than null.
        	   saida.println("ListarEmpresas");
        	   
        	   String OK=entrada.readLine();
        	   
        	   if (OK.equals("OK"))
        	   {
                 
        		return ReceberVetorCripDDS();
        		
        	   }
        	   else return null;    
        	  }catch (IOException e)
        	  {
        		Erro();
        		
        		return null;
        	  }
        	 
         	
         }
         
         
         //****************************************************************************************************
         //AÇÂO: Verifica Existencia de Arquivo
         //ERRO: Nulo
         //****************************************************************************************************
          
                 
                         String[][] VerificaExistenciaArquivos(String Empresa,String ARQ[][])
                         {
                	
                 	  try
                 	  {
                 	   saida.println("VerificaExistenciaArquivos");
                 	   
                 	   String OK=entrada.readLine();
                 	   
                 	   if (OK.equals("OK"))
                 	   {
                 		 // Sends the company, then the whole ARQ matrix, then reads the answer
                 		 // matrix. An empty ARQ goes as the single line ERRO in place of the
                 		 // matrix.
                 		 EnviarStringCripDDS(Empresa);  
                 		 
                 		EnviarVetorCripDDS(ARQ);
                 		
                 		return ReceberVetorCripDDS();
                 		
                 	   }
                 	   else return null;    
                 	  }catch (IOException e)
                 	  {
                 		Erro();
                 		
                 		return null;
                 	  }
                  	
                         	
                         }
         
          
                  /**
                   * Sends SetAtualizar with no argument and returns the server's one decoded
                   * reply, or null on refusal or IOException.
                   */
                  String SetAtualizar()
                  {
                 	  try
                 	  {
                 	   saida.println("SetAtualizar");
                 	   
                 	   String OK=entrada.readLine();
                 	   
                 	   if (OK.equals("OK"))
                 	   {
                 		
                 		return ReceberStringCripDDS();
                 		
                 	   }
                 	   else return null;    
                 	  }catch (IOException e)
                 	  {
                 		Erro();
                 		
                 		return null;
                 	  }
                  }
                         	
                         
         
				                 	  
                    /**
                     * Argument-free list request: command, OK, then one coded matrix.
                     */
                    String[][] ListarFaltaAtualizar()
                    {
                	
                  	  try
                  	  {
                  	   saida.println("ListarFaltaAtualizar");
                  	   
                  	   String OK=entrada.readLine();
                  	   
                  	   if (OK.equals("OK"))
                  	   {
                    		
                    		return ReceberVetorCripDDS();
                    		
                  	   }
                  	   else return null;    
                  	  }catch (IOException e)
                  	  {
                  		Erro();
                  		
                  		return null;
                  	  }
                   
                    }  
 
                      /**
                       * Same argument-free shape as ListarFaltaAtualizar under the command
                       * ListarThreads.
                       */
                      String[][] ListarThreads()
                      {
                  	
                    	  try
                    	  {
                    	   saida.println("ListarThreads");
                    	   
                    	   String OK=entrada.readLine();
                    	   
                    	   if (OK.equals("OK"))
                    	   {
                      		
                      		return ReceberVetorCripDDS();
                      		
                    	   }
                    	   else return null;    
                    	  }catch (IOException e)
                    	  {
                    		Erro();
                    		
                    		return null;
                    	  }
                     
                      } 
        	 
        	 
        	 /**
        	  * Sends Login and then Arquivo, in that order, and returns the matching rows as a
        	  * matrix.
        	  */
        	 String[][] ProcurarArquivo(String Login,String Arquivo)
			  {
			  try
			  {
			   saida.println("ProcurarArquivo");
			   				   
			   String OK=entrada.readLine();
			   if (OK.equals("OK"))
			   {
			   	EnviarStringCripDDS(Login);
			   	EnviarStringCripDDS(Arquivo);
			   	return ReceberVetorCripDDS();
			   }
			   else return null;
			  }catch (IOException e){Erro(); return null;}
			  
			  }
        	 
        	 /**
        	  * Unlike most requests, no OK line is read. The login, the message and the image
        	  * follow the command directly, and the reply string is read last. Returns "Erro ao
        	  * enviar a Foto" if an exception reaches this method.
        	  */
        	 String EnviarFotoUsuario(String Login,byte IM[],String Menssagem)
        	 {
        		 try
        		 {
        			 saida.println("EnviarFotoUsuario");  
        			 
        			 this.EnviarStringCripDDS(Login);
        			 this.EnviarStringCripDDS(Menssagem);
        			 
        			 this.EnviarFotoBancoCripDDS(IM);
        			 
        			 return ReceberStringCripDDS(); 
        			 
        		 }catch (Exception e)
        		 {
        			 Erro();
        			 
        			 return "Erro ao enviar a Foto";
        		 }
        	 }
        	 
        	 
        	 /**
        	  * Sends the company right after the command, without waiting for OK, and reads the
        	  * image back as a one-column matrix of signed decimals.
        	  */
        	 byte[] ReceberFotoBanco(String Empresa)
        	 {
        		 try
        		 {
        			 saida.println("ReceberFotoBanco");  
        			 
        			 this.EnviarStringCripDDS(Empresa);
        			
        			 
        			 return ReceberFotoBancoCripDDS();  
        			 
        		 }catch (Exception e)
        		 {
        			 Erro();
        			 
        			 return null;
        		 }
        	 }
        	 
        	 /**
        	  * Same exchange as ReceberFotoBanco under the command ReceberFotoUsuario.
        	  */
        	 byte[] ReceberFotoUsuario(String Empresa)
        	 {
        		 try
        		 {
        			 saida.println("ReceberFotoUsuario");  
        			 
        			 this.EnviarStringCripDDS(Empresa);
        			
        			 
        			 return ReceberFotoBancoCripDDS();  
        			 
        		 }catch (Exception e)
        		 {
        			 Erro();
        			 
        			 return null;
        		 }
        	 }
        	 
        	 
        	 /**
        	  * Overload that asks by number: the ID goes as decimal text under the command
        	  * ReceberFotoUsuarioID, so 42 is sent as "42".
        	  */
        	 byte[] ReceberFotoUsuario(int ID)
        	 {
        		 try
        		 {
        			 saida.println("ReceberFotoUsuarioID");  
        			 
        			 this.EnviarStringCripDDS(String.valueOf(ID));
        			
        			 
        			 return ReceberFotoBancoCripDDS();  
        			 
        		 }catch (Exception e)
        		 {
        			 
        			 Erro();
        			 
        			 return null;
        		 }
        	 }
        	 
        	 
        	 
        	 /**
        	  * Sends the login without waiting for OK and returns the single decoded reply; the
        	  * G$null$G marker becomes null.
        	  */
        	 String ReceberFraseUsuario(String Login)
        	 {
        		 try
        		 {
        			 saida.println("ReceberFraseUsuario");  
        			 
        			 this.EnviarStringCripDDS(Login);
        			
        			 
        			 return ReceberStringCripDDS();  
        			 
        		 }catch (Exception e)
        		 {
        			 Erro();
        			 
        			 return null;
        		 }
        	 }
        	 
        	 
        	 
        	 /**
        	  * Numeric overload under the command ReceberFraseUsuarioID; the ID travels as decimal
        	  * text.
        	  */
        	 String ReceberFraseUsuario(int ID)
        	 {

        		 try
        		 {
        			 saida.println("ReceberFraseUsuarioID");  
        			 
        			 this.EnviarStringCripDDS(String.valueOf(ID));
        			
        			 
        			 return ReceberStringCripDDS();  
        			 
        		 }catch (Exception e)
        		 {
        			 
        			 Erro();
        			 
        			 return null;
        		 }
        	 }
        	 
        		
        		/**
        		 * Status notice: one command line is written and nothing is read back.
        		 */
        		void AVISO_offline()
        		{
        			try
        			{
        				saida.println("AVISO-offline");
        			}catch (Exception e)
        			{
        				Erro();
        			}
        		}
        		
        		
        		/**
        		 * Writes the single line AVISO-online and reads nothing back.
        		 */
        		void AVISO_online()
        		{
        			try
        			{
        				saida.println("AVISO-online");
        			}catch (Exception e)
        			{
        				Erro();
        			}
        		}
        		
        		/**
        		 * Writes the single line AVISO-ocupado and reads nothing back.
        		 */
        		void AVISO_ocupado()
        		{
        			try
        			{
        				saida.println("AVISO-ocupado");
        			}catch (Exception e)
        			{
        				Erro();
        			}
        		}
        		
        		/**
        		 * Writes the single line AVISO-ausente and reads nothing back.
        		 */
        		void AVISO_ausente()
        		{
        			try
        			{
        				saida.println("AVISO-ausente");
        			}catch (Exception e)
        			{
        				Erro();
        			}
			}
						
							
						//****************************************************************************************************
			            //AÇÂO: Altera a senha
			            //****************************************************************************************************
						
								boolean AlterarSenha(String SA,String SS)
								{
									String OK;
									try
									{
										saida.println("AlterarSenha");
										// SA is sent only after an OK, but SS is sent either way;
										// a second line then tells whether the change took effect.
										OK=entrada.readLine();
										
										if (OK.equals("OK"))
										{
											EnviarStringCripDDS(SA);
										}
										
										EnviarStringCripDDS(SS);
										
										OK=entrada.readLine();
										
										// Only an exact OK gives true; any other text, such as an
										// error message, gives false.
										if (OK.equals("OK")){return true;}
								
										else return false; 
									}catch (IOException e){	Erro(); return false;}									
								}
								
								
								
								//****************************************************************************************************
					            //AÇÂO: Altera a senha
					            //****************************************************************************************************
								
									boolean AlterarSenhaPeloADM(String Login,String SS)
									{
										String OK;
										try
										{
											// Administrator variant. The target login takes the
											// place of the first argument and is sent only after
											// an OK; SS follows either way.
											saida.println("AlterarSenhaPeloADM");
											OK=entrada.readLine();
											
											if (OK.equals("OK"))
											{
												EnviarStringCripDDS(Login);
											}
											
											EnviarStringCripDDS(SS);
											
											OK=entrada.readLine();
											
											if (OK.equals("OK")){return true;}
									
											else return false; 
										}catch (IOException e){	
											
											Erro(); return false;}									
										}
						
						   /**
						    * Sends the company to remove and returns the server's decoded status
						    * text, or null on IOException.
						    */
						   String RemoverEmpresa(String EMP)
						   {
						  	 String OK;
							  
							  try
							  {
							   saida.println("RemoverEmpresa");
							   				   
							   OK=entrada.readLine();
							   if (OK.equals("OK"))
							   {
								EnviarStringCripDDS(EMP);
					    	   }
					    		return ReceberStringCripDDS();
							  }catch (IOException e){Erro();return null;}
							   		
						   }
						   
						   
				   /**
				    * Same exchange as RemoverEmpresa for a user login, returning the server's
				    * status text.
				    */
				   String RemoverUsuario(String USU)
				   {
				  	 String OK;
					  
					  try
					  {
					   saida.println("RemoverUsuario");
					   				   
					   OK=entrada.readLine();
					   if (OK.equals("OK"))
					   {
						EnviarStringCripDDS(USU);
			    	   }
			    		return ReceberStringCripDDS();
					  }catch (IOException e){Erro(); return null;}
					   		
				   }
				   
				   
				   /**
				    * Sends the user's login, the name and the path, in that order. Returns the
				    * status reply, or null when the server refuses.
				    */
				   String RemoverAssuntoUsuario(String LoginU,String Nome,String Caminho)
				   {
				  	 String OK;
					  
					  try
					  {
					   saida.println("RemoverAssuntoUsuario");
					   				   
					   OK=entrada.readLine();
					   if (OK.equals("OK"))
					   {
						EnviarStringCripDDS(LoginU);
						EnviarStringCripDDS(Nome);
						EnviarStringCripDDS(Caminho);
			    		return ReceberStringCripDDS();
			            
			    	   }
					   else return null;
					  }catch (IOException e){Erro();return null;}
					   		
				   }
				   
				   
				   //****************************************************************************************************
			       //AÇÂO: Lista as pastas dos usuários
			       //SINTAX: Usuário
			       //RETORNO: EMPRESA: ASSUNTO: CAMINHO
			       //ERRO: Nulo
			       //****************************************************************************************************
			       
			       
			       
			       String[] ListarPastasUsuario(String USU)
			       {
			      	  String OK;
			      	  String RESP[]=null;
				  	  try
					  {
					   saida.println("ListarPastasUsuario");
					   				   
					   OK=entrada.readLine();
					   if (OK.equals("OK"))
					   {
						EnviarStringCripDDS(USU);
					   }
			    		// Every reply row needs at least three columns, which are joined below.
			    		String AUX[][]=ReceberVetorCripDDS();
			    		
			    		 RESP=new String[AUX.length];
			    		
			    		
			    		
			    		for (int i=0;i<AUX.length;i++)
			    		{
			    			// Joins the first three columns with colons; the row {"A","B","C"}
			    			// becomes "A:B:C".
			    			RESP[i]=AUX[i][0]+":"+AUX[i][1]+":"+AUX[i][2];
			    		}
			    		
			    		return RESP;

				   }catch (IOException e){Erro();}
					   
				   // Reached only after IOException, when RESP is still null.
				   return RESP;
			       }
			    
			       
				   //****************************************************************************************************
				   //AÇÂO: Procura Diretorios no Banco 
			       //SINTAX: Assunto completo (da raiz) até o ultimo nivel
			       //RETORNO: Vetor de String [][]
			       //ERRO: Nulo
			       //****************************************************************************************************
			   
			  
					   
					   
					   String[][] ListarDir(String Empresa,String CAM)
					   
					  {
					  	 String OK;
						  
						  try
						  {
						   saida.println("ListarDir");
						   				   
						   OK=entrada.readLine();
						   if (OK.equals("OK"))
						   {
							// The path goes before the company, the reverse of the parameter
							// order.
							EnviarStringCripDDS(CAM);
							EnviarStringCripDDS(Empresa);
				    		return ReceberVetorCripDDS();
				            
				    	   }
						   else return null;
						  }catch (IOException e){Erro();return null;}
						   		
					   }
					   
					   
					   
					   
					   /**
					    * Sends the company, the path and the file name, in that order, and returns
					    * the file's history rows.
					    */
					   String[][] ListarHistoricoArquivo(String Empresa,String CAM,String ARQ)
						  {
						  	 String OK;
							  
							  try
							  {
							   saida.println("ListarHistoricoArquivo");
							   				   
							   OK=entrada.readLine();
							   if (OK.equals("OK"))
							   {
								EnviarStringCripDDS(Empresa);
								EnviarStringCripDDS(CAM);
								EnviarStringCripDDS(ARQ);
					    		return ReceberVetorCripDDS();
					            
					    	   }
							   else return null;
							  }catch (IOException e){Erro();return null;}
							   		
						   }
					   
					   
					   //****************************************************************************************************
					   //AÇÂO: Procura Diretorios no Banco 
				       //SINTAX: Assunto completo (da raiz) até o ultimo nivel
				       //RETORNO: Vetor de String [][]
				       //ERRO: Nulo
				       //****************************************************************************************************
				  
				   
				   String[][] ListarDirUsuario(String LoginU,String Empresa,String CAM)
				  {
				  	 String OK;
					  
					  try
					  {
					   saida.println("ListarDirUsuario");
					   				   
					   OK=entrada.readLine();
					   if (OK.equals("OK"))
					   {
						// Order on the wire is login, path, then company, which differs from the
						// parameter order.
						EnviarStringCripDDS(LoginU);
						EnviarStringCripDDS(CAM);
						EnviarStringCripDDS(Empresa);
			    		return ReceberVetorCripDDS();
			            
			    	   }
					   else return null;
					  }catch (IOException e){Erro();return null;}
					   		
				   }
				   
				   
				   
				   
				   //****************************************************************************************************
				   //AÇÂO: Procura Diretorios no Banco 
			       //SINTAX: Assunto completo (da raiz) até o ultimo nivel e filtro de procura
			       //RETORNO: Vetor de String [][]
			       //ERRO: Nulo
			       //****************************************************************************************************
			   
				   
				   
				   String[][] ProcurarDir(String Empresa,String CAM,String Nome)
				  {
				  	 String OK;
					  
					  try
					  {
					   saida.println("ProcurarDir");
					   				   
					   OK=entrada.readLine();
					   if (OK.equals("OK"))
					   {
						// Order on the wire is path, company, then the name filter.
						EnviarStringCripDDS(CAM);
						EnviarStringCripDDS(Empresa);
						EnviarStringCripDDS(Nome);
			    		return ReceberVetorCripDDS();
			            
			    	   }
					   else return null;
					  }catch (IOException e){Erro(); return null;}
					   		
				   }
				   
				   
				   //****************************************************************************************************
				   //AÇÂO: Lista todos os usuários de uma empresa
			       //SINTAX: EMP: Empresa
			       //RETORNO: Vetor de String [][]
			       //ERRO: Nulo
			       //****************************************************************************************************
			   
				   
				   
				   String[][] ListarUsuarios(String EMP)
				  {
				  	 String OK;
					  
					  try
					  {
					   // Lists the users of company EMP; the reply matrix is read once the
					   // exchange is done.
					   saida.println("ListarUsuarios");
					   				   
					   OK=entrada.readLine();
					   if (OK.equals("OK"))
					   {
						EnviarStringCripDDS(EMP);
			    	   }
			    		return ReceberVetorCripDDS();
					  }catch (IOException e){Erro(); return null;}
					   		
				   }
				   
				   
					   //****************************************************************************************************
					   //AÇÂO: Lista todos os usuários de uma empresa
				       //SINTAX: EMP: Empresa
				       //RETORNO: Vetor de String [][]
				       //ERRO: Nulo
				       //****************************************************************************************************
						   
				   
				   
				   
				   String[][] ListarUsuariosEmail(String EMP)
				  {
				  	 String OK;
					  
					  try
					  {
					   // Same exchange as ListarUsuarios under the command ListarUsuariosEmail.
					   saida.println("ListarUsuariosEmail");
					   				   
					   OK=entrada.readLine();
					   if (OK.equals("OK"))
					   {
						EnviarStringCripDDS(EMP);
			    	   }
			    		return ReceberVetorCripDDS();
					  }catch (IOException e){Erro(); return null;}
					   		
				   }
				   
				   
				   //****************************************************************************************************
				   //AÇÂO: Lista todos os emails de enviados
			       //RETORNO: Vetor de String [][]
			       //ERRO: Nulo
			       //****************************************************************************************************
			   
				   
				   
				   String[][] ListarEmailsEnviados()
				  {
				  	 String OK;
					  
					  try
					  {
					   // No argument is sent; after OK the list arrives as one coded matrix.
					   saida.println("ListarEmailsEnviados");
					   				   
					   OK=entrada.readLine();
					   if (OK.equals("OK"))
					   {
			    		return ReceberVetorCripDDS();
			            
			    	   }
					   else return null;
					  }catch (IOException e){Erro(); return null;}
					   		
				   }
				   
				   
				   //****************************************************************************************************
				   //AÇÂO: Lista todos os emails de recebidos
			       //RETORNO: Vetor de String [][]
			       //ERRO: Nulo
			       //****************************************************************************************************
			   
				   
				   
				   
				   String[][] ListarEmailsRecebidos()
				  {
				  	 String OK;
					  
					  try
					  {
					   // Same argument-free shape as ListarEmailsEnviados for received mail.
					   saida.println("ListarEmailsRecebidos");
					   				   
					   OK=entrada.readLine();
					   if (OK.equals("OK"))
					   {
			    		return ReceberVetorCripDDS();
			            
			    	   }
					   else return null;
					  }catch (IOException e){Erro(); return null;}
					   		
				   }
				   
				   
				   /**
				    * Sends the search text and then the search kind as decimal text, so
				    * BUSCA_MENSAGEM goes as "3".
				    */
				   String[][] ProcurarEmailsEnviados(String BuscaTexto,int BUSCA)
				  {
				  	 String OK;
					  
					  try
					  {
					   saida.println("ProcurarEmailsEnviados");
					   				   
					   OK=entrada.readLine();
					   if (OK.equals("OK"))
					   {
						EnviarStringCripDDS(BuscaTexto);
						EnviarStringCripDDS(String.valueOf(BUSCA));
			    		return ReceberVetorCripDDS();
			            
			    	   }
					   else return null;
					  }catch (IOException e){Erro(); return null;}
					   		
				   }
				   
				   /**
				    * Same two arguments as ProcurarEmailsEnviados under the command for received
				    * mail.
				    */
				   String[][] ProcurarEmailsRecebidos(String BuscaTexto,int BUSCA)
						  {
						  	 String OK;
							  
							  try
							  {
							   saida.println("ProcurarEmailsRecebidos");
							   				   
							   OK=entrada.readLine();
							   if (OK.equals("OK"))
							   {
								EnviarStringCripDDS(BuscaTexto);
								EnviarStringCripDDS(String.valueOf(BUSCA));
					    		return ReceberVetorCripDDS();
					            
					    	   }
							   else return null;
							  }catch (IOException e){Erro(); return null;}
							   		
						   }
				   
				   
				   //****************************************************************************************************
				   //AÇÂO: Procura todos os arquivos de uma pasta (ASSUNTO)
			       //SINTAX: EMP: Empresa Caminho: Assunto
			       //RETORNO: Vetor de String [][]
			       //ERRO: Nulo
			       //****************************************************************************************************
			   
				   
				   
				   String[][] ListarArquivos(String EMP,String Caminhos)
				  {
				  	 String OK;
					  
					  try
					  {
					   saida.println("ListarArquivos");
					   				   
					   OK=entrada.readLine();
					   if (OK.equals("OK"))
					   {
						// The company first, then the subject path, then the reply matrix is read.
						EnviarStringCripDDS(EMP);
						EnviarStringCripDDS(Caminhos);
			    		return ReceberVetorCripDDS();
			            
			    	   }
					   else return null;
					  }catch (IOException e){Erro(); return null;}
					   		
				   }
				   
				   
				   /**
				    * Returns column 0 of the reply matrix as a flat array through
				    * ReceberVetorSCripDDS; an empty reply gives an empty array.
				    */
				   String[] DadosArquivo(String EMP,String Caminho,String Arquivo)
				  {
				  	 String OK;
					  
					  try
					  {
					   saida.println("DadosArquivo");
					   				   
					   OK=entrada.readLine();
					   if (OK.equals("OK"))
					   {
						EnviarStringCripDDS(EMP);
						EnviarStringCripDDS(Caminho);
						EnviarStringCripDDS(Arquivo);
			    		return ReceberVetorSCripDDS();
			            
			    	   }
					   else return null;
					  }catch (IOException e){Erro(); return null;}
					   		
				   }
				  
				  
				  /**
				   * Sends the company and then Caminhos and Arquivos as two separate one-column
				   * matrices; each empty array goes as ERRO in place of its matrix.
				   */
				  String[][] DetalhesArquivos(String EMP,String Caminhos[],String Arquivos[])
				 {
				 	 String OK;
					  
					  try
					  {
					   saida.println("DetalhesArquivos");
					   				   
					   OK=entrada.readLine();
					   if (OK.equals("OK"))
					   {
						EnviarStringCripDDS(EMP);
						EnviarVetorSCripDDS(Caminhos);
						EnviarVetorSCripDDS(Arquivos);
			    		return ReceberVetorCripDDS();
			            
			    	   }
					   else return null;
					  }catch (IOException e){Erro(); return null;}
					   		
				   }
				   
				   
				   
		//****************************************************************************************************
        //AÇÂO: Lista todos os arquivos destaobra
        //SINTAX: EMP: Empresa
        //RETORNO: [][] DADOS
			       //ERRO: Nulo
			       //****************************************************************************************************
			   
				   
				   
				   
				   String[][] ListarBaixadosArquivos(String Empresa,String Caminho[],String Arquivo[])
				  {
				  	 String OK;
					  
					  try
					  {
					   saida.println("ListarBaixadosArquivos");
					   				   
					   OK=entrada.readLine();
					   if (OK.equals("OK"))
					   {
						// The company, then paths and file names as two one-column matrices, then
						// the reply matrix is read.
						EnviarStringCripDDS(Empresa);
						EnviarVetorSCripDDS(Caminho);
						EnviarVetorSCripDDS(Arquivo);
						
						
			    		return ReceberVetorCripDDS();
			            
			    	   }
					   else return null;
					  }catch (IOException e){Erro(); return null;}
					   		
				   }
				   
				   
		 //****************************************************************************************************
         //AÇÂO: Lista todos os arquivos destaobra
         //SINTAX: EMP: Empresa
         //RETORNO: [][] DADOS
			       //ERRO: Nulo
			       //****************************************************************************************************
			   
				   
				   
				   
				   String[][] ListarArquivosPosID(String Empresa,int ID,String CAM[])
				  {
				  	 String OK;
					  
					  try
					  {
					   saida.println("ListarArquivosPosID");
					   				   
					   OK=entrada.readLine();
					   if (OK.equals("OK"))
					   {
						EnviarStringCripDDS(Empresa);
						// The ID goes as decimal text between the company and the path vector.
						EnviarStringCripDDS(String.valueOf(ID));
						EnviarVetorSCripDDS(CAM);
						
			    		return ReceberVetorCripDDS();
			            
			    	   }
					   else return null;
					  }catch (IOException e){Erro(); return null;}
					   		
				   }
				   
				   
				   
				   
				   /**
				    * Returns the reply parsed as an int, or 0 when the server refuses or on
				    * IOException. A reply that is not a number throws NumberFormatException to the
				    * caller.
				    */
				   public int ListarUltimoArquivosID(String Empresa,int ID)
				  {
				  	 String OK;
					  
					  try
					  {
					   saida.println("ListarUltimoArquivosID");
					   				   
					   OK=entrada.readLine();
					   if (OK.equals("OK"))
					   {
						EnviarStringCripDDS(Empresa);
						EnviarStringCripDDS(String.valueOf(ID));
						
			    		return Integer.parseInt(ReceberStringCripDDS());
			            
			    	   }
					   else return 0;
					  }catch (IOException e){Erro(); return 0;}
					   		
				   }
		
								
	   //****************************************************************************************************
       //AÇÂO: Lista todos os arquivos destaobra
       //SINTAX: EMP: Empresa,Assunto e Filtros
       //RETORNO: String[][] VetorDadosArquivos
       //ERRO: Nulo
       //****************************************************************************************************				   
	   
				   
				   
				   String[][] ListarProcurarArquivos(String EMP,String Caminhos,String Testo,String Tipo)
				  {
				  	 String OK;
					  
					  try
					  {
					   saida.println("ListarProcurarArquivos");
					   				   
					   OK=entrada.readLine();
					   if (OK.equals("OK"))
					   {
						// Four strings in fixed order: company, paths, search text, then type.
						EnviarStringCripDDS(EMP);
						EnviarStringCripDDS(Caminhos);
						EnviarStringCripDDS(Testo);
						EnviarStringCripDDS(Tipo);
			    		return ReceberVetorCripDDS();
			            
			    	   }
					   else return null;
					  }catch (IOException e){Erro(); return null;}
					   		
				   }
				   
				   
				   //****************************************************************************************************
				   //AÇÂO: Deleta o arquivo
			       //SINTAX: EMP: Empresa, Caminho e Nome do arquivo
			       //RETORNO: String de Status da operação
			       //ERRO: Nulo
			       //****************************************************************************************************
				   
				   
				   String DeletarArquivo(String Nome,String EMP,String[] Caminho,String[] Arquivo,int [] ArquivoN,String Local)
				   {
				  	 String OK;
					  
					  try
					  {
					   saida.println("DeletarArquivo");
					   				   
					   // The OK line is read before the matrix is packed, so the three arrays are
					   // packed even when the server refuses.
					   OK=entrada.readLine();
					   
				  	  // Packs the three parallel arrays into rows of {name, number, path};
				  	  // ArquivoN and Caminho must be at least as long as Arquivo. Example: Arquivo
				  	  // {"a.txt"}, ArquivoN {3}, Caminho {"p"} gives the single row
				  	  // {"a.txt","3","p"}.
				  	  String ARQ[][]=new String[Arquivo.length][3];
				  	  for (int i=0;i<Arquivo.length;i++)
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
						// With no files the matrix is empty, and EnviarVetorCripDDS sends ERRO in
						// its place.
						EnviarVetorCripDDS(ARQ);
						return ReceberStringCripDDS();
			            
			    	   }
					   else return null;
					  }catch (IOException e){Erro(); return null;}
					   		
				   }
				   
				   
				   /**
				    * Sends the subject list as a count followed by one coded string per entry, not
				    * as a matrix; an empty Local sends the count "0" and nothing more.
				    */
				   String DeletarAssunto(String EMP,String[] Local)
				   {
				  	 String OK;
					  
					  try
					  {
					   saida.println("DeletarAssunto");
					   				   
					   OK=entrada.readLine();
					   
					   
					   if (OK.equals("OK"))
					   {
					   int N=Local.length;
					   		
						EnviarStringCripDDS(EMP);
						
						EnviarStringCripDDS(String.valueOf(N));
								
						for (int i=0;i<N;i++)
						   {
						 	EnviarStringCripDDS(Local[i]);
						   }
						
						return ReceberStringCripDDS();
			            
			    	   }
					   else return null;
					  }catch (IOException e){Erro(); return null;}
					   		
				   }
				   
                           
                   /**
                    * Returns the company's address list as a flat array taken from column 0 of the
                    * reply.
                    */
                   String[] EmailEmpresa(String EMP)
                   {
                  	  try
                  	  {
                  	   saida.println("EmailEmpresa");
                  	   
                  	   String OK=entrada.readLine();
                  	   
                  	   if (OK.equals("OK"))
                  	   {
                       	 EnviarStringCripDDS(EMP);
                  		
                  		return ReceberVetorSCripDDS();
                  		
                  	   }
                  	   else return null;    
                  	  }catch (IOException e){Erro(); return null;}
                   	
                          	
                   }
                   
                           
                   /**
                    * Same shape as EmailEmpresa, sending a login and returning column 0 of the
                    * reply.
                    */
                   String[] LoginsUsuario(String Login)
                   {
                  	  try
                  	  {
                  	   saida.println("LoginsUsuario");
                  	   
                  	   String OK=entrada.readLine();
                  	   
                  	   if (OK.equals("OK"))
                  	   {
                       	 EnviarStringCripDDS(Login);
                  		
                  		return ReceberVetorSCripDDS();
                  		
                  	   }
                  	   else return null;    
                  	  }catch (IOException e){Erro(); return null;}
                   	
                          	
                   }
				   
                   //****************************************************************************************************
                   //AÇÂO: Retorna restrições para a empresa
                   //****************************************************************************************************
                    
                           
                   String EmpresaRestricoes(String Empresa)
                   {
                  	  try
                  	  {
                  	   // Only the command is sent; the decoded reply is a flag string whose first
                  	   // character ObrigadoDescrisao reads. Failures return "Erro de Conexao"
                  	   // rather than null.
                  	   saida.println("EmpresaRestricoes");
                  	   
                  	   String OK=entrada.readLine();
                  	   
                  	   if (OK.equals("OK"))
                  	   {
                  		
                  		return ReceberStringCripDDS();
                  		
                  	   }
                  	   else return "Erro de Conexao";    
                  	  }catch (IOException e){Erro(); return "Erro de Conexao";}
                   	
                          	
                   }
                   
                   
                   
                   //****************************************************************************************************
                   //AÇÂO: Retorna Boolea Obrigatoridade
                   //AÇÂO: Método de acesso para a Restrição zero
                   //RETORNO: bolean
                   //****************************************************************************************************
                    
                           
                   boolean ObrigadoDescrisao(String Empresa)
                   {
                	   // Any reply whose first character is not '0' counts as true, including the
                	   // failure text "Erro de Conexao". An empty reply throws
                	   // ArrayIndexOutOfBoundsException at r[0].
                	   String R=EmpresaRestricoes(Empresa);
                	   
                	   char r[]=R.toCharArray();
                	   
                	   if (r[0]=='0'){return false;}
                	   else return true;
                   	
                          	
                   }
                   
                   
                   
                   //****************************************************************************************************
                   //AÇÂO: Exige Descrição
                   //ERRO: erro de conexão
                   //****************************************************************************************************
                    
                           
                   String AtivarObrigacaoDescricao(String Empresa)
                   {
                  	  try
                  	  {
                  	   // Sends only the command word and returns the reply as is; failures give
                  	   // "Erro de Conexao".
                  	   saida.println("AtivarObrigacaoDescricao");
                  	   
                  	   String OK=entrada.readLine();
                  	   
                  	   if (OK.equals("OK"))
                  	   {
                  		
                  		return ReceberStringCripDDS();
                  		
                  	   }
                  	   else return "Erro de Conexao";    
                  	  }catch (IOException e){Erro(); return "Erro de Conexao";}
                   	
                          	
                   }
                   
                           
                   /**
                    * Counterpart of AtivarObrigacaoDescricao with the same argument-free exchange.
                    */
                   String DesativarObrigacaoDescricao(String Empresa)
                   {
                  	  try
                  	  {
                  	   saida.println("DesativarObrigacaoDescricao");
                  	   
                  	   String OK=entrada.readLine();
                  	   
                  	   if (OK.equals("OK"))
                  	   {
                  		
                  		return ReceberStringCripDDS();
                  		
                  	   }
                  	   else return "Erro de Conexao";    
                  	  }catch (IOException e){Erro(); return "Erro de Conexao";}
                   	
                          	
                   }
                   
                   
                   //****************************************************************************************************
                   //AÇÂO: Cadastrar Novo Emails
                   //****************************************************************************************************
                    
                           
				   String CadastrarEmailEmpresa(String Empresa,String [] email)
                   {
                  	  try
                  	  {
                  	   saida.println("CadastrarEmailEmpresa");
                  	   
                  	   String OK=entrada.readLine();
                  	   
                  	   if (OK.equals("OK"))
                  	   {
                  		
                  		// The company, then the address list as a one-column matrix, then one
                  		// status reply.
                  		this.EnviarStringCripDDS(Empresa);
                  		this.EnviarVetorSCripDDS(email);
                  		
                  		return ReceberStringCripDDS();
                  		
                  	   }
                  	   else return "Erro de Comunicação";    
                  	  }catch (IOException e){Erro(); return "Erro de Comunicação";}
                   	
                          	
                   }
                   
                   
                   /**
                    * Sends Login, then Logins as a one-column matrix, then reads one status reply.
                    */
                   String CadastrarLoginsUsuario(String Login,String [] Logins)
                   {
                  	  try
                  	  {
                  	   saida.println("CadastrarLoginsUsuario");
                  	   
                  	   String OK=entrada.readLine();
                  	   
                  	   if (OK.equals("OK"))
                  	   {
                  		
                  		this.EnviarStringCripDDS(Login);
                  		this.EnviarVetorSCripDDS(Logins);
                  		
                  		return ReceberStringCripDDS();
                  		
                  	   }
                  	   else return "Erro de Comunicação";    
                  	  }catch (IOException e){Erro(); return "Erro de Comunicação";}
                   	
                          	
                   }
				   
				   
				   /**
				    * Sends a message in a fixed field order: origin, company, title, body, the
				    * three vectors for recipients, addresses and logins, the send flag as a coded
				    * "1" or "0", and finally the sender address.
				    */
				   String EnviarMail(String Origem,String [] Destino,String Empresa,String[] Enderecos,String Titulo,String Menssagem,String [] logins,boolean EnviarEmail,String EmailOrigem)
				   {
				  	 String OK;
					  
					  try
					  {
					   saida.println("EnviarMail");
					   				   
					   OK=entrada.readLine();
					   if (OK.equals("OK"))
					   {
					   	int N=Destino.length;   
					   	 
						EnviarStringCripDDS(Origem);
						EnviarStringCripDDS(Empresa);
						EnviarStringCripDDS(Titulo);
						EnviarStringCripDDS(Menssagem);
						EnviarVetorSCripDDS(Destino);
						EnviarVetorSCripDDS(Enderecos);
						EnviarVetorSCripDDS(logins);
						this.EnviarBooleanCripDDS(EnviarEmail);
						EnviarStringCripDDS(EmailOrigem);
			    		   	 
			    		return ReceberStringCripDDS();
			            
			    	   }
					   else return null;
					  }catch (IOException e){Erro(); return null;}
					   		
				   }
				   
				   
				   //****************************************************************************************************
                   //AÇÂO Lista Historico
                   //RETORNO: Vetor de String [][]
                   //ERRO: Nulo
                   //****************************************************************************************************
              
				   
				 
				   
				   String[][] Historico(String Tipo,String EMP,String Obra,String dataI,String dataF,String ORD,boolean OP)
				   {
				  	 String OK;
					  
					  try
					  {
					   saida.println("Historico");
					   				   
					   OK=entrada.readLine();
					   if (OK.equals("OK"))
					   {
					   	    
						// Seven strings in this order. OP goes as the text "true" or "false" from
						// String.valueOf, not as the "1" or "0" of EnviarBooleanCripDDS.
						EnviarStringCripDDS(Tipo);
						EnviarStringCripDDS(EMP);
						EnviarStringCripDDS(Obra);
						EnviarStringCripDDS(dataI);
						EnviarStringCripDDS(dataF);
						EnviarStringCripDDS(ORD);
						EnviarStringCripDDS(String.valueOf(OP));
			    		   	 
			    		return ReceberVetorCripDDS();
			            
			    	   }
					   else return null;
					  }catch (IOException e){Erro(); return null;}
					   		
				   }
				   
				   
				   //****************************************************************************************************
                   //AÇÂO Lista Historico Operação
                   //SINTAX: Empresa, Data Inicial, Data Final 
                   //RETORNO: Vetor de String [][]
                   //ERRO: Nulo
                   //****************************************************************************************************
              
				   
				 
				   
				   String[][] HistoricoOpe(String EMP,String dataI,String dataF)
				   {
				  	 String OK;
					  
					  try
					  {
					   saida.println("HistoricoOpe");
					   				   
					   OK=entrada.readLine();
					   if (OK.equals("OK"))
					   {
					   	    
					   	// Company, start date and end date, each as one coded line, in that order.
					   	EnviarStringCripDDS(EMP);
						
						EnviarStringCripDDS(dataI);
						
						EnviarStringCripDDS(dataF);
						
			    		   	 
			    		return ReceberVetorCripDDS();
			            
			    	   }
					   else return null;
					  }catch (IOException e){Erro(); return null;}
					   		
				   }
				   
				   
				   //****************************************************************************************************
                   //AÇÂO Lista Historico Operação
                   //SINTAX: Empresa, Data Inicial, Data Final 
                   //RETORNO: Vetor de String [][]
                   //ERRO: Nulo
                   //****************************************************************************************************
              
				   
				 
				   
				   String[][] HistoricoOpeBusca(String EMP,String dataI,String dataF,String Item)
				   {
				  	 String OK;
					  
					  try
					  {
					   saida.println("HistoricoOpeBusca");
					   				   
					   OK=entrada.readLine();
					   if (OK.equals("OK"))
					   {
					   	    
					   	EnviarStringCripDDS(EMP);
						
						EnviarStringCripDDS(dataI);
						
						EnviarStringCripDDS(dataF);
						 
						// The search item follows the two dates as a fourth string.
						EnviarStringCripDDS(Item);
						
			    		   	 
			    		return ReceberVetorCripDDS();
			            
			    	   }
					   else return null;
					  }catch (IOException e){Erro(); return null;}
					   		
				   }
				  
				   
				   //****************************************************************************************************
                   //AÇÂO Lista Assuntos
                   //RETORNO: Vetor de String [][]
                   //ERRO: Nulo
                   //****************************************************************************************************
				   
				   
				    	
			                
				   String[][] ListarAssuntos(String EMP)
				   {
				  	 String OK;
					  
					  try
					  {
					   // The command word on the wire is ListarSomenteAssuntos, followed by the
					   // company.
					   saida.println("ListarSomenteAssuntos");
					   				   
					   OK=entrada.readLine();
					   if (OK.equals("OK"))
					   {
						EnviarStringCripDDS(EMP);
			    		return ReceberVetorCripDDS();
			            
			    	   }
					   else return null;
					  }catch (IOException e){Erro(); return null;}
					   		
				   }
				    	   
			                
				   /**
				    * The command word on the wire is LogEm, and no argument is sent.
				    */
				   String[][] ListarOnLine()
				   {
				  	 String OK;
					  
					  try
					  {
					   saida.println("LogEm");
					   				   
					   OK=entrada.readLine();
					   if (OK.equals("OK"))
					   {
						
			    		return ReceberVetorCripDDS();
			            
			    	   }
					   else return null;
					  }catch (IOException e){Erro(); return null;}
					   		
				   }
				   
				   
				   String[][] ProcurarAssuntos(String EMP,String Nome)
				   {
				  	 String OK;
					  
					  try
					  {
					   // Command ProcurarSomenteAssuntos, then the company and the name filter.
					   saida.println("ProcurarSomenteAssuntos");
					   				   
					   OK=entrada.readLine();
					   if (OK.equals("OK"))
					   {
						EnviarStringCripDDS(EMP);
						
						EnviarStringCripDDS(Nome);
			    		return ReceberVetorCripDDS();
			            
			    	   }
					   else return null;
					  }catch (IOException e){Erro(); return null;}
					   		
				   }
				   
				   
				   
				   
				   //****************************************************************************************************
                   //AÇÂO: Bloqueia arquivo
                   //****************************************************************************************************
                    
                           
				   String BloquearArquivo(String Nome,String EMP,String[] Caminho,String[] Arquivo,int [] ArquivoN,String Local)
				   {
				  	 String OK;
					  
					  try
					  {
					   saida.println("BloquearArquivo");
					   				   
					   OK=entrada.readLine();
					   
					  	  // Packs the same {name, number, path} rows as DeletarArquivo, from
					  	  // parallel arrays of equal length.
					  	  String ARQ[][]=new String[Arquivo.length][3];
					  	  for (int i=0;i<Arquivo.length;i++)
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
						
			    		return ReceberStringCripDDS();
						
			    	   }
					   else return null;
					  }catch (IOException e){Erro(); return null;}
					   		
				   }
                   
         
				   /**
				    * Same argument order as DeletarArquivo under the command LiberarArquivo: Nome,
				    * EMP, Local, then the packed rows.
				    */
				   String LiberarArquivo(String Nome,String EMP,String[] Caminho,String[] Arquivo,int [] ArquivoN,String Local)
				   {
				  	 String OK;
					  
					  try
					  {
					   saida.println("LiberarArquivo");
					   				   
					   OK=entrada.readLine();
					   
					  	  String ARQ[][]=new String[Arquivo.length][3];
					  	  for (int i=0;i<Arquivo.length;i++)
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
						
			    		return ReceberStringCripDDS();
			    	   }
					   else return null;
					  }catch (IOException e){Erro(); return null;}
					   		
				   }		
				   
		
				   /**
				    * Same argument order and row packing as DeletarArquivo under the command
				    * RestringirArquivo.
				    */
				   String RestringirArquivo(String Nome,String EMP,String[] Caminho,String[] Arquivo,int [] ArquivoN,String Local)
				   {
				  	 String OK;
					  
					  try
					  {
					   saida.println("RestringirArquivo");
					   				   
					   OK=entrada.readLine();
					   
					  	  String ARQ[][]=new String[Arquivo.length][3];
					  	  for (int i=0;i<Arquivo.length;i++)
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
						
			    		return ReceberStringCripDDS();
			    	   }
					   else return null;
					  }catch (IOException e){Erro(); return null;}
					   		
				   }
				  
				   
				   /**
				    * The number travels as decimal text after the company, so 7 is sent as "7".
				    */
				   String SetArquivoComMensagem(String EMP,int Numero)
				   {
				  	 String OK;
					  
					  try
					  {
					   saida.println("SetArquivoComMensagem");
					   				   
					   OK=entrada.readLine();
					   
					   
					   if (OK.equals("OK"))
					   {
						EnviarStringCripDDS(EMP);
						EnviarStringCripDDS(String.valueOf(Numero));
						
						
			    		return ReceberStringCripDDS();
						
			    	   }
					   else return null;
					  }catch (IOException e){Erro(); return null;}
					   		
				   }
                   
          //****************************************************************************************************
                    //AÇÂO: Procura Texto
                    //****************************************************************************************************
				   
				   String BuscarTXT(String TXT)
				   {
				  	 String OK;
					  
					  try
					  {
					   saida.println("BuscarTXT");
					   				   
					   OK=entrada.readLine();
                              
					   					   
					   if (OK.equals("OK"))
					   {
						// The text is sent as one coded line, and one reply string comes back.
						EnviarStringCripDDS(TXT);
						
						
			    		return ReceberStringCripDDS();
						
			    	   }
					   else return null;
					  }catch (IOException e){Erro(); return null;}
					   		
				   }
					 
				   	   
				   /**
				    * Same argument order and row packing as DeletarArquivo under the command
				    * DesbloquearArquivo.
				    */
				   String DesbloquearArquivo(String Nome,String EMP,String[] Caminho,String[] Arquivo,int [] ArquivoN,String Local)
				   {
				  	 String OK;
					  
					  try
					  {
					   saida.println("DesbloquearArquivo");
					   				   
					   OK=entrada.readLine();
					   
					  	  String ARQ[][]=new String[Arquivo.length][3];
					  	  for (int i=0;i<Arquivo.length;i++)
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
						
			    		return ReceberStringCripDDS();
			    	   }
					   else return null;
					  }catch (IOException e){Erro(); return null;}
					   		
				   }						   
				 
				   //****************************************************************************************************
		           //AÇÂO:Lista Arquivos nao visualizados
		           //****************************************************************************************************
			      
				      public String[][] ListarArquivosNaoVistos() 
				      {
				      	String OK;
				      	
				      	try
				      	{
				      	    // No argument is sent; after OK the list comes back as one coded
				      	    // matrix.
				      	    saida.println("ListarArquivosNaoVistos");
				      	    
				      	    OK=entrada.readLine();
				      	    
				      	    if (OK.equals("OK"))
				      	    {
				      	    	
				      	    	return ReceberVetorCripDDS();
				      	    }
				      	    
				      	    else return null;
				      		
				      	}catch (IOException e){Erro(); return null;} 
				      	
				      	
				      }
				      
				      /**
				       * Argument-free request that returns a single decoded reply string.
				       */
				      public String Vistos() 
				      {
				      	String OK;
				      	
				      	try
				      	{
				      	    saida.println("Vistos");
				      	    
				      	    OK=entrada.readLine();
				      	    
				      	    if (OK.equals("OK"))
				      	    {
				      	    	
				      	    	return ReceberStringCripDDS();
				      	    }
				      	    
				      	    else return null;
				      		
				      	}catch (IOException e){Erro(); return null;} 
				      	
				      	
				      }
	  
				      /**
				       * Returns a total parsed from the reply as a long, or 0 on refusal or
				       * IOException.
				       */
				      long ListarTamanhoArquivos(String EMP,String Caminhos,String AR[])
					  {
					  	 String OK;
					  	 
					  	 try
						  {
						   saida.println("ListarTamanhoArquivos");
						   				   
						   OK=entrada.readLine();
						   if (OK.equals("OK"))
						   {
							EnviarStringCripDDS(EMP);
							EnviarStringCripDDS(Caminhos);
							// Packs AR as one row with AR.length columns, unlike
							// EnviarVetorSCripDDS's single column; for AR {"a","b"} the header
							// lines are 1 and 2. An empty AR still goes as X=1, Y=0 with no cells.
							String AUX[][]=new String[1][AR.length];
							for (int i=0;i<AR.length;i++){AUX[0][i]=AR[i];}
							EnviarVetorCripDDS(AUX);
				    		return Long.parseLong(ReceberStringCripDDS());
				            
				    	   }
						   else return 0;    
						  }catch (IOException e)
						  {
							Erro();
							
							return 0;
						  }
					  	 
					  }
				      
				      
				      /**
				       * Same arguments and one-row packing as ListarTamanhoArquivos, but the reply
				       * is parsed as an int.
				       */
				      int IDHistoricoCometario(String EMP,String Caminhos,String AR[])
					  {
					  	 String OK;
					  	 
					  	 try
						  {
						   saida.println("IDHistoricoCometario");
						   				   
						   OK=entrada.readLine();
						   if (OK.equals("OK"))
						   {
							EnviarStringCripDDS(EMP);
							EnviarStringCripDDS(Caminhos);
							String AUX[][]=new String[1][AR.length];
							for (int i=0;i<AR.length;i++){AUX[0][i]=AR[i];}
							EnviarVetorCripDDS(AUX);
				    		return Integer.parseInt(ReceberStringCripDDS());
				            
				    	   }
						   else return 0;    
						  }catch (IOException e)
						  {
							Erro();
							
							return 0;
						  }
					  	 
					  }
					 
					    /**
					     * Returns the literal text "null", not a null reference, when the server
					     * refuses or I/O fails, so callers must compare strings.
					     */
					    public String PastaLocalArquivosTipo0(String Empresa,String Caminho)  
					    {
						   String OK;
						   
							 try
							  {
							   saida.println("PastaLocalArquivosTipo0");
							   				   
							   OK=entrada.readLine();
							   if (OK.equals("OK")){
								
								EnviarStringCripDDS(Empresa);
								 
								EnviarStringCripDDS(Caminho);
								 
								return ReceberStringCripDDS();
					            
					    	   }
							   else return "null";
							  }catch (IOException e){Erro(); return "null";}
							   
						}
					   
					   
					    /**
					     * Returns the company's total size in whole KiB, or 0 on refusal or
					     * IOException.
					     */
					    int TamanhoTotalArquivos(String EMP)  
					    {
						   String OK;
						   
							 try
							  {
							   saida.println("TamanhoTotalArquivos");
							   				   
							   OK=entrada.readLine();
							   if (OK.equals("OK")){
								
							EnviarStringCripDDS(EMP);
					    		long L=Long.parseLong(ReceberStringCripDDS());
					    		
					    		// Divides the byte count down to whole KiB: 5,242,880 gives 5120
					    		// and 1023 gives 0. The int cast wraps for totals at or above 2^31
					    		// KiB.
					    		return (int)(L/1024);
					            
					    	   }
							   else return 0;    
							  }catch (IOException e){Erro(); return 0;}
							   
						}
					    
					    
					    /**
					     * Returns the company's file count parsed as an int, or 0 on refusal or
					     * IOException.
					     */
					    int NumeroTotalArquivos(String EMP)  
					    {
						   String OK;
						   
							 try
							  {
							   saida.println("NumeroTotalArquivos");
							   				   
							   OK=entrada.readLine();
							   if (OK.equals("OK")){
								
							
								EnviarStringCripDDS(EMP);
					    		
									return Integer.parseInt(ReceberStringCripDDS());
					            
					    	   }
							   else return 0;
							  }catch (IOException e){Erro(); return 0;}
							   
						}
					    
					    /**
					     * Returns the company's plan parsed as an int; 0 is also what a failure
					     * returns.
					     */
					    int PlanoEmpresa(String EMP)  
					    {
						   String OK;
						   
							 try
							  {
							   saida.println("PlanoEmpresa");
							   				   
							   OK=entrada.readLine();
							   if (OK.equals("OK")){
								
							
								EnviarStringCripDDS(EMP);
					    		
									return Integer.parseInt(ReceberStringCripDDS());
					            
					    	   }
							   else return 0;
							  }catch (IOException e){Erro(); return 0;}
							   
						}
					    

					    /**
					     * Same exchange as DirEmpresaUsu under the command DirEmpresa.
					     */
					    String DirEmpresa(String Usu)
					    {
					   	  
					   	  try
					   	  {
					   	   saida.println("DirEmpresa");
					   	   
					   	   String OK=entrada.readLine();
					   	   
					   	   if (OK.equals("OK"))
					   	   {
					   		
					   		EnviarStringCripDDS(Usu);
					   		
					   		return ReceberStringCripDDS();
					   	   }
					   	   else return null;    
					   	  }catch (IOException e)
					   	  {
					   		Erro();
					   		
					   		return null;
					   	  }
					      	
					          	
					   }
					   
					    
					    /**
					     * Sends the command word TamanhoTotalDir and parses the reply as an int.
					     */
					    int NumeroTotalDir(String EMP)  
					    {
						   String OK;
						   
							 try
							  {
							   saida.println("TamanhoTotalDir");
							   				   
							   OK=entrada.readLine();
							   if (OK.equals("OK")){
								
							
								EnviarStringCripDDS(EMP);
					    		
									return Integer.parseInt(ReceberStringCripDDS());
					            
					    	   }
							   else return 0;
							  }catch (IOException e){Erro(); return 0;}
							   
						}
					    
					    
					    
					    /**
					     * Argument-free list request that returns one coded matrix.
					     */
					    String[][] ListarNaoAtualizados()
					    {
					   	  String OK;
						   
						 try
						  {
						   saida.println("ListarNaoAtualizados");
						   				   
						   OK=entrada.readLine();
						   if (OK.equals("OK")){
							return ReceberVetorCripDDS();
				            
				    	   }
						   else return null;
						  }catch (IOException e){Erro(); return null;}
						   
						   
					    }
        
					 /**
					  * Argument-free list request that returns one coded matrix.
					  */
					 String[][] ListarAdministradores()
					    {
					   	  String OK;
						   
						 try
						  {
						   saida.println("ListarAdministradores");
						   				   
						   OK=entrada.readLine();
						   if (OK.equals("OK")){
							return ReceberVetorCripDDS();
				            
				    	   }
						   else return null;
						  }catch (IOException e){Erro(); return null;}
						   
						   
					    }
		
							
							/**
							 * Succeeds only if two consecutive lines are both exactly OK; nothing
							 * is sent between them.
							 */
							boolean Atualizar()
							{
								String OK;
								  
								  try
								  {
								   saida.println("Atualizar");
								   
								   OK=entrada.readLine();
											   
								   if (!OK.equals("OK"))    {	return false;	}
								  
								   
								   String XR=entrada.readLine();  
								   
								   
								   if (!XR.equals("OK"))    {	return false;	}
								  
								   
								   return true;
									   
								   
								  }catch (IOException e){Erro(); return false;}
							}
							
							
							 /**
							  * Sends the user name after an OK and reads the data rows as a coded
							  * matrix.
							  */
							 String[][] ListarDadosUsuarios(String USU)
							    {
							   	  String OK;
								   
								 try
								  {
								   saida.println("ListarDadosUsuarios");
								   				   
								   OK=entrada.readLine();
								   if (OK.equals("OK")){
									   
									   EnviarStringCripDDS(USU);
									   }
									   
									   return ReceberVetorCripDDS();
								  }catch (IOException e){Erro(); return null;}
								   
								   
							    }
                
                 /**
                  * Sends the company after an OK and reads its data rows as a coded matrix.
                  */
                 String[][] ListarDadosEmpresa(String EMP)
								    {
									String OK;
									   
									 try
									  {
									   saida.println("ListarDadosEmpresa");
										   				   
									   OK=entrada.readLine();
									   if (OK.equals("OK"))
									   {
								       EnviarStringCripDDS(EMP);
											   }  
								        
										   return ReceberVetorCripDDS();
								   }catch (IOException e){Erro(); return null;}
											   
											   
										    }
								        
                
							    /**
							     * Sends the company and then the folder, and returns the folder's
							     * file rows.
							     */
							    String[][] ListarArquivosUsuario(String Empresa,String Pasta)
							    {
							   	  String OK;
								   
								 try
								  {
								   saida.println("ListarArquivosUsuario");
								   				   
								   OK=entrada.readLine();
								   if (OK.equals("OK"))
								   {
								   	EnviarStringCripDDS(Empresa);
									EnviarStringCripDDS(Pasta);   
									
								   	return ReceberVetorCripDDS();
									   }
								   else return null;
								  }catch (IOException e){Erro(); return null;}
								   
								   
							    }
                
                /**
                 * Returns the company's pattern text, or "Erro de Conexao" on refusal or
                 * IOException.
                 */
                String PadraoDeArquivos(String Empresa)
        	    {
                  try
                  {
                   saida.println("PadraoDeArquivos");
			   	   
			   	   String OK=entrada.readLine();
			   	   
			   	   if (OK.equals("OK"))
			   	   {
			   		
			   		EnviarStringCripDDS(Empresa);
			   		
			   		return ReceberStringCripDDS();
			   	   }
			   	   else return "Erro de Conexao";    
                  }catch (IOException e){Erro(); return "Erro de Conexao";}
                	 
                }
                
                /**
                 * Falls through to a one-element array holding "Erro de Conexao" on refusal or
                 * IOException, so the result is never null.
                 */
                String[] LerPadraoDeArquivos(String Empresa)
                {
                	 try
                	 {
						saida.println("LerPadraoDeArquivos");
						
						String OK=entrada.readLine();
						
						if (OK.equals("OK"))
						{
							
							EnviarStringCripDDS(Empresa);
							
							return ReceberVetorSCripDDS();
						}
                	 	
                	 }catch (IOException e){Erro();}
                	 
                	 String S[]={"Erro de Conexao"};
                	 
                	 return S;
                	 
                	        	 
                 }

                
                /**
                 * On refusal or IOException returns {"null"}, a one-element array holding that
                 * text, not an empty array.
                 */
                String[] PadraoDeSubArquivos(String Empresa)
                 {
                 	 try
                 	 {
                 		saida.println("PadraoDeSubArquivos");
 						
 						String OK=entrada.readLine();
 						
 						if (OK.equals("OK"))
 						{
 							
 							EnviarStringCripDDS(Empresa);
 							
 							return ReceberVetorSCripDDS();
 						}
                 	 	
                 	 }catch (IOException e){Erro();}
                 	 
                 	 String S[]={"null"};
                 	 
                 	 return S;
                 	 
                 }
                 
                 /**
                  * Sends the company and the file list as a one-column matrix, and returns column
                  * 0 of the reply.
                  */
                 String[] PastaLocalArquivos(String Empresa,String Arquivos[])
                 {
                 	 try
                 	 {
                 		saida.println("PastaLocalArquivos");
 						
 						String OK=entrada.readLine();
 						
 						if (OK.equals("OK"))
 						{
 							
 							EnviarStringCripDDS(Empresa);
 							EnviarVetorSCripDDS(Arquivos);
 							
 							return ReceberVetorSCripDDS();
 						}
                 	 	
                 	 }catch (IOException e){Erro();}
                 	 
                 	 String S[]={"null"};
                 	 
                 	 return S;
                 	 
                 }
                 
                 
                 /**
                  * Reads one flag per file through ReceberVBooleanCripDDS; on refusal or
                  * IOException returns a one-element array holding false.
                  */
                 boolean[] VerificaErroArquivosUPdireto(String Empresa,String Arquivos[])
                 {
                 	 try
                 	 {
                 		saida.println("VerificaErroArquivosUPdireto");
 						
 						String OK=entrada.readLine();
 						
 						if (OK.equals("OK"))
 						{
 							
 							EnviarStringCripDDS(Empresa);
 							EnviarVetorSCripDDS(Arquivos);
 							
 							return ReceberVBooleanCripDDS();
 						}
                 	 	
                 	 }catch (IOException e){Erro();}
                 	 
                  	 
                 	 return new boolean[1];
                 	 
                 }
                 
                 
                 
                 /**
                  * Same exchange shape as PastaLocalArquivos, with the fallback {"null"} on
                  * failure.
                  */
                 String[] AssuntoPasta(String Empresa,String Arquivos[])
                 {
                 	 try
                 	 {
                 		saida.println("AssuntoPasta");
 						
 						String OK=entrada.readLine();
 						
 						if (OK.equals("OK"))
 						{
 							
 							EnviarStringCripDDS(Empresa);
 							EnviarVetorSCripDDS(Arquivos);
 							
 							return ReceberVetorSCripDDS();
 						}
                 	 	
                 	 }catch (IOException e){Erro();}
                 	 
                 	 String S[]={"null"};
                 	 
                 	 return S;
                 	 
                 }
                 
                 
                 /**
                  * Returns the last seen ID parsed as a long, or 0 on refusal or IOException.
                  */
                 public long UltimoIDVisto(String Empresa)
                 {
                	 try
                 	 {
                 		saida.println("UltimoIDVisto");
 						
 						String OK=entrada.readLine();
 						
 						if (OK.equals("OK"))
 						{
 							
 							EnviarStringCripDDS(Empresa);
 							
 							
 							return Long.parseLong(ReceberStringCripDDS());
 						}
                 	 	
                 	 }catch (IOException e){Erro();}	 
      
                      return 0;
                 }  
                 
                 /**
                  * Same as UltimoIDVisto under the command UltimoIDVistoEmail.
                  */
                 public long UltimoIDVistoEmail(String Empresa)
                 {
                	 try
                 	 {
                 		saida.println("UltimoIDVistoEmail");
 						
 						String OK=entrada.readLine();
 						
 						if (OK.equals("OK"))
 						{
 							
 							EnviarStringCripDDS(Empresa);
 							
 							
 							return Long.parseLong(ReceberStringCripDDS());
 						}
                 	 	
                 	 }catch (IOException e){Erro();}	 
      
                      return 0;
                 } 
                 
                 
                 /**
                  * Sends the company and returns the unseen mail rows, or null if the server
                  * refuses.
                  */
                 public String[][] ListarEmailsRecebidosNaoVistos(String Empresa)
                 {
                	 try
                 	 {
                 		saida.println("ListarEmailsRecebidosNaoVistos");
 						
 						String OK=entrada.readLine();
 						
 						if (OK.equals("OK"))
 						{
 							
 							EnviarStringCripDDS(Empresa);
 							
 							
 							return ReceberVetorCripDDS();
 						}
                 	 	
                 	 }catch (IOException e){Erro();}	 
      
                      return null;
                 } 
                 
                 /**
                  * Sends the company and a list of IDs, then returns the status reply, or "ERRO"
                  * on refusal or IOException.
                  */
                 public String SetArquivoVisto(String Empresa,long ID[])
                 {
                	 try
                 	 {
                 		saida.println("SetArquivoVisto");
 						
 						String OK=entrada.readLine();
 						
 						if (OK.equals("OK"))
 						{
 							
 							EnviarStringCripDDS(Empresa);
 							
 							// Each long ID becomes decimal text so the list can travel as a
 							// one-column matrix; {5, 12} goes as "5" and "12".
 							String IDs[]=new String[ID.length];
 							
 							for (int i=0;i<IDs.length;i++)
 							{
 							IDs[i]=String.valueOf(ID[i]);	
 							}
 							
 							this.EnviarVetorSCripDDS(IDs);
 							
 							return ReceberStringCripDDS();
 						}
                 	 	
                 	 }catch (IOException e){Erro();}	 
      
                      return "ERRO";
                 } 
                 
                 /**
                  * Same exchange as SetArquivoVisto under the command SetEmailVisto.
                  */
                 public String SetEmailVisto(String Empresa,long ID[])
                 {
                	 try
                 	 {
                 		saida.println("SetEmailVisto");
 						
 						String OK=entrada.readLine();
 						
 						if (OK.equals("OK"))
 						{
 							
 							EnviarStringCripDDS(Empresa);
 							
 							String IDs[]=new String[ID.length];
 							
 							for (int i=0;i<IDs.length;i++)
 							{
 							IDs[i]=String.valueOf(ID[i]);	
 							}
 							
 							this.EnviarVetorSCripDDS(IDs);
 							
 							return ReceberStringCripDDS();
 						}
                 	 	
                 	 }catch (IOException e){Erro();}	 
      
                      return "ERRO";
                 }
                 
                 /**
                  * Sends the company and the file list, and returns column 0 of the reply, or
                  * {"null"} on failure.
                  */
                 String[] RevisaoArquivo(String Empresa,String Arquivos[])
                 {
                 	 try
                 	 {
                 		saida.println("RevisaoArquivo");
 						
 						String OK=entrada.readLine();
 						
 						if (OK.equals("OK"))
 						{
 							
 							EnviarStringCripDDS(Empresa);
 							EnviarVetorSCripDDS(Arquivos);
 							
 							return ReceberVetorSCripDDS();
 						}
                 	 	
                 	 }catch (IOException e){Erro();}
                 	 
                 	 String S[]={"null"};
                 	 
                 	 return S;
                 	 
                 }
                 
                 
                 /**
                  * TIPOLOGIA goes before the file list on the wire even though it is the last
                  * parameter.
                  */
                 String[] NomeHistoricoArquivo(String Empresa,String Arquivos[],String TIPOLOGIA)
                 {
                 	 try
                 	 {
                 		saida.println("NomeHistoricoArquivo");
 						
 						String OK=entrada.readLine();
 						
 						if (OK.equals("OK"))
 						{
 						
 							EnviarStringCripDDS(Empresa);

 							EnviarStringCripDDS(TIPOLOGIA);
 							
 							EnviarVetorSCripDDS(Arquivos);
 							
 							return ReceberVetorSCripDDS();
 						}
                 	 	
                 	 }catch (IOException e){Erro();}
                 	 
                 	 String S[]={"null"};
                 	 
                 	 return S;
                 	 
                 }
			    
                  /**
                   * Same argument order as NomeHistoricoArquivo under the command
                   * NomeHistoricoArquivoHTML.
                   */
                  public String[] NomeHistoricoArquivoHTML(String Empresa,String Arquivos[],String TIPOLOGIA)
                 {
                 	 try
                 	 {
                 		saida.println("NomeHistoricoArquivoHTML");
 						
 						String OK=entrada.readLine();
 						
 						if (OK.equals("OK"))
 						{
 						
 							EnviarStringCripDDS(Empresa);

 							EnviarStringCripDDS(TIPOLOGIA);
 							
 							EnviarVetorSCripDDS(Arquivos);
 							
 							return ReceberVetorSCripDDS();
 						}
                 	 	
                 	 }catch (IOException e){Erro();}
                 	 
                 	 String S[]={"null"};
                 	 
                 	 return S;
                 	 
                 }
		               
			   	/**
			   	 * Sends the company and the new pattern, then returns the status text.
			   	 */
			   	String AlterarPadraoArquivo(String Empresa,String Padrao)
                   {
                  	  try
                  	  {
                  	   saida.println("AlterarPadraoArquivo");
                  	   
                  	   String OK=entrada.readLine();
                  	   
                  	   if (OK.equals("OK"))
                  	   {
                  		
                  		EnviarStringCripDDS(Empresa);
                  		EnviarStringCripDDS(Padrao);
                  		
                  		return ReceberStringCripDDS();
                  		
                  	   }
                  	   else return "Erro de Comunicação";    
                  	  }catch (IOException e){Erro(); return "Erro de Comunicação";}
                   	
                          	
                   }
			     
			     
                 /**
                  * Sends the company and then the sub-patterns as a one-column matrix.
                  */
                 String AlterarSubPadraoArquivo(String Empresa,String[] PadraoSUB)
                   {
                  	  try
                  	  {
                  	   saida.println("AlterarSubPadraoArquivo");
                  	   
                  	   String OK=entrada.readLine();
                  	   
                  	   if (OK.equals("OK"))
                  	   {
                  		
                  		EnviarStringCripDDS(Empresa);
                  		this.EnviarVetorSCripDDS(PadraoSUB);
                  		
                  		return ReceberStringCripDDS();
                  		
                  	   }
                  	   else return "Erro de Comunicação";    
                  	  }catch (IOException e){Erro(); return "Erro de Comunicação";}
                   	
                          	
                   }
                
                
                
                /**
                 * Opens a directory-browsing session. ListarDiretorioServidor may then run any
                 * number of times, and FecharConexaoDiretorio ends it. The calls must keep this
                 * order, since neither of those two sends a command word of its own.
                 */
                public void ListarDiretorioServidorConectar(String Usuario)
                {
                	try {
            	    	 saida.println("ListarDiretorioServidor");
            	    	 String OK=entrada.readLine();
           	    	 
           	    	 if (OK.equals("OK"))
           	    	 {
           	    	EnviarStringCripDDS(Usuario);	 
           	    	 }    	
                    
                    
           	  }catch (Exception e){System.out.println("Erro de comunicação");Erro();}
           	  
                  
                   
               }
                
                /**
                 * Sends the coded text "::" with no command word; it only fits inside a session
                 * opened by ListarDiretorioServidorConectar.
                 */
                public void FecharConexaoDiretorio()
                {
                	  try{
                		  EnviarStringCripDDS("::");
                	  }catch (Exception e){System.out.println("Erro de comunicação");Erro();}
                	
                }
                
                /**
                 * Sends DIR and parses two sections. A plain file count comes first, with that
                 * many coded names going into V[0]. A plain folder count follows, with three coded
                 * strings per folder going into V[1], V[2] and V[3]. Returns null on any
                 * exception.
                 */
                public Vector[] ListarDiretorioServidor(String DIR)
                 {
                 	 // All four lists exist before any reading, so counts of zero still return
                 	 // four empty Vectors.
                 	 Vector V[]=new Vector[4];
                 	 V[0]=new Vector();
                 	 V[1]=new Vector();
                 	 V[2]=new Vector();
                 	 V[3]=new Vector();
                 	 
                 	 try
                 	 {
                 	 EnviarStringCripDDS(DIR);	 
                 	 	
                 	 	 /*****************Arquivos **********************/	    	 
                 		  String N=entrada.readLine();
                 	 
                 		  // The counts arrive as plain decimal lines, not through cripto.
                 		  int n=Integer.parseInt(N);

                 		  for (int i=0;i<n;i++)
                 			  
                 		  {
                 			  V[0].add(ReceberStringCripDDS());
                 			  
                 			  
                 		  }
                 		  
                 		  	 /*****************Pasta **********************/	    	 
		                 		   N=entrada.readLine();
		                 		
		                 		n=Integer.parseInt(N);
                       	  
		                 		  for (int i=0;i<n;i++)  
		                 			  
		                 		  {
		                 			  
		                 			 // Each folder's three strings arrive together, so entry k of
		                 			 // V[1], V[2] and V[3] always describe the same folder.
		                 			 V[1].add(ReceberStringCripDDS());
		                 			 V[2].add(ReceberStringCripDDS());
									 V[3].add(ReceberStringCripDDS());  			 
		                 		  }
					  
					  return V;
					  
                       	  }catch (Exception e){System.out.println("Erro de comunicação");Erro();return null;}
                       	  
                          	
                   }
                 
                 
				   //****************************************************************************************************
			       //AÇÂO Cadastrar a Empresa 
			       //ERRO: erro de conexão
			       //****************************************************************************************************
			        
			               
				   String CadastrarEmpresa(String Nome,String CNPJ,String Pasta,String End,String Num,String Comp,String CEP,String Tel,String Mail,String Plano,byte[] logo)
                   {
                  	  try
                  	  {
                  	   saida.println("CadastrarEmpresa");
                  	   
                  	   String OK=entrada.readLine();
                  	   
                  	   if (OK.equals("OK"))
                  	   {
                  		
                  		// Ten strings in fixed order, then the logo as a one-column matrix of
                  		// signed decimals, then the status reply.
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
                  		
                  		this.EnviarFotoBancoCripDDS(logo);
                  		
                  		return ReceberStringCripDDS();
                  		
                  	   }
                  	   else return "Erro de Comunicação";    
                  	  }catch (IOException e){Erro(); return "Erro de Comunicação";}
                   	
                          	
                   }
                   
                   
                       /**
                        * Version check. Returns false only when the server answers the version
                        * line with exactly "S"; every other answer and every failure returns true.
                        */
                       public boolean Atualizado()
                       {
                      	  
                      	  
                      	  try{
                      	   saida.println("Atualizar");
                      	   
                      	   String OK=entrada.readLine();
                      	   
                      	   if (!OK.equals("OK"))    	{	return true;	}
                      	   else {
                      		   // InfoDados.Versao goes as a plain line, not through cripto.
                      		   saida.println(InfoDados.Versao);
                      		   
                          	   OK=entrada.readLine();
                          	   
                          	   if (OK.equals("OK"))    {	return true;}
                          	   
                          	   
                          	   if (!OK.equals("S"))    { 	return true; }
                          	   else 
                          	   {	  
                          		   return false;  
                          	   }
                          	   
                      	   }
                      	 
                      	  }catch (IOException e){Erro(); return true;}
                   	
                      
                   }    
                       
                       
                       
                   //****************************************************************************************************
                   //AÇÂO: Cadastrar Novo Assunto 
                 //****************************************************************************************************
                      String CadastrarAssuntoVetor(String Empresa,String Nome,String SS[][],String Num,int Tipo,String COD)
                      {
                     	  try
                     	  {
                     	   saida.println("CadastrarAssuntoVetor");
                     	   
                     	   String OK=entrada.readLine();
                     	   
                     	   if (OK.equals("OK"))
                     	   {
                     		EnviarStringCripDDS(Empresa);
                     	  	EnviarStringCripDDS(Nome);
			              	// SS goes as a full matrix. String.valueOf leaves Num as it is but
			              	// turns a null Num into the text "null" rather than the G$null$G
			              	// marker. Tipo goes as decimal text.
			              	EnviarVetorCripDDS(SS);
			              	EnviarStringCripDDS(String.valueOf(Num));
			              	EnviarStringCripDDS(String.valueOf(Tipo));
			              	EnviarStringCripDDS(COD);
                     				
				            return ReceberStringCripDDS();
                     		
                     	   }
                     	   else return "Erro de Comunicação";    
                     	  }catch (IOException e){Erro(); return "Erro de Comunicação";}
                      	
                             	
                      }
                      
                      
                      //****************************************************************************************************
                      //AÇÂO: Cadastrar Novo Assunto 
                    //****************************************************************************************************
                        String CadastrarAssunto(String Empresa,String Nome,String Assunto,String Pasta,String Num,int Tipo,String COD)
                        {
                       	// The first five arguments are printed to standard output before the
                       	// exchange starts.
                       	System.out.println(Empresa);
                       	System.out.println(Nome);
                       	System.out.println(Assunto);
                       	System.out.println(Pasta);
                       	System.out.println(Num);
                       	  try
                       	  {
                       	   saida.println("CadastrarAssunto");
                       	   String OK=entrada.readLine();
                       	   
                       	   if (OK.equals("OK"))
                       	   {
                       		EnviarStringCripDDS(Empresa);
                       		EnviarStringCripDDS(Nome);
   			              	EnviarStringCripDDS(Assunto);
   			              	EnviarStringCripDDS(Pasta);
   			              	// As in CadastrarAssuntoVetor, a null Num is sent as the text "null"
   			              	// rather than the null marker.
   			              	EnviarStringCripDDS(String.valueOf(Num));
   			              	EnviarStringCripDDS(String.valueOf(Tipo));
			              	EnviarStringCripDDS(COD);
                       				
   					        return ReceberStringCripDDS();
                       		
                       	   }
                       	   else return "Erro de Comunicação";    
                       	  }catch (IOException e){Erro(); return "Erro de Comunicação";}
                        	
                               	
                        }
                        
                        
               //****************************************************************************************************
               //AÇÂO: Cadastrar Novo Assunto 
               //SINTAX: Login, Empresa, Pasta
               //RETORNO: Dados Pastas do Usuario
               //****************************************************************************************************
                        
                        
                        
                        String[] CadastrarSubAssuntoUsario(String Login,String Empresa,String Pasta)
                        {
                       	 
                       	 // Starts as a one-element array holding the error text, which is returned
                       	 // unchanged on refusal or IOException.
                       	 String[] RESP=new String[1];
                       	   RESP[0]="Erro de Comunicação";
                       	 
                        	  try
                       	  {
                       	   saida.println("CadastrarSubAssuntoUsuario");
                       	   
                       	   String OK=entrada.readLine();
                       	   
                       	   if (OK.equals("OK"))
                       	   {
                       	    EnviarStringCripDDS(Login);
                       		EnviarStringCripDDS(Empresa);
                       		EnviarStringCripDDS(Pasta);
                       		
                       		
                       		// The reply is a count followed by that many strings; a count of 0
                       		// gives an empty array.
                       		int NR=Integer.parseInt(this.ReceberStringCripDDS());
                       		
                       		RESP=new String[NR];
                       		
                       		for (int k=0;k<NR;k++){
                       		RESP[k]=this.ReceberStringCripDDS();
                       		
                       		}
                       		
		                       		return RESP;
                       		
                       	   }
                       	   
                       	   else return RESP;    
                       	  }catch (IOException e){Erro(); return RESP;}
                        	
                               	
                        }
                        
                        
              //****************************************************************************************************
              //AÇÂO: Cadastrar Novo Assunto 
            //SINTAX: Login, Empresa, Pasta
            //****************************************************************************************************
                       
                       
                       
                       String CadastrarAssuntoUsario(String Login,String Empresa,String Pasta,String Assunto)
                       {
                      	     String[] RESP=new String[1];
                      
                       	  try
                      	  {
                      	   saida.println("CadastrarAssuntoUsuario");
                      	   
                      	   String OK=entrada.readLine();
                      	   
                      	   if (OK.equals("OK"))
                      	   {
                      		
                      		// Login, company, folder and subject, in that order, then one status
                      		// reply.
                      		EnviarStringCripDDS(Login);
                      		EnviarStringCripDDS(Empresa);
                      		EnviarStringCripDDS(Pasta);
                      		EnviarStringCripDDS(Assunto);
                      		return ReceberStringCripDDS();
                      		
                      	   }
                      	   else return "Erro de Comunicação";    
                      	  }catch (IOException e){Erro(); return "Erro de Comunicação";}
                       	
                              	
                       }
                       
                       
                       
            
                           /**
                            * The command word is RemoverPastas. It sends a count and then, per
                            * entry, three coded strings, followed by one status reply.
                            */
                           String RemoverPastasUsuario(String Login,String[] Pasta)
                           {
                          	  try
                          	  {
                          	   saida.println("RemoverPastas");
                          	   
                          	   String OK=entrada.readLine();
                          	   
                          	   if (OK.equals("OK"))
                          	   {
                       		
                       		int N=Pasta.length;
                       		
                       		EnviarStringCripDDS(String.valueOf(N));
                       		
                       		for (int i=0;i<N;i++)
                       		{
                       			// Each entry needs at least two colon-separated parts, or
                       			// nextToken throws NoSuchElementException, which the IOException
                       			// handler does not catch. For "A:B:C", Unidade is "A", Pasta1 is
                       			// "B" and "C" is ignored.
                       			StringTokenizer ST=new StringTokenizer(Pasta[i],":");
                       			
                       			String Unidade=ST.nextToken();
                       			String Pasta1=ST.nextToken();
                       				
                       			System.out.println(Unidade);        			
                       			System.out.println(Pasta1);
                       			
                       			// The login is repeated for every entry, and the folder goes
                       			// before the unit, the reverse of their order inside the entry.
                       			EnviarStringCripDDS(Login);
                           		EnviarStringCripDDS(Pasta1);
                           		EnviarStringCripDDS(Unidade);
                       			
                       		}
                       		
                       		
                       		return ReceberStringCripDDS();
                          		
                          	   }
                          	   else return "Erro de Comunicação";    
                          	  }catch (IOException e){Erro(); return "Erro de Comunicação";}
                           	
                                  	
                           }
                       
                       
                     //****************************************************************************************************
                   //AÇÂO:    Recebe um Vetor pessoal do diretório
                 //SINTAX:   Login
                 //RETORNO:  Vetor []
                 //ERRO:     Nulo
                 //****************************************************************************************************
                      
                           
                      String[][] ReceberVetor(String Login,String Pasta)
                      {
                     	  try
                     	  {
                     	   // The command word is VetorRestaurar; the login and folder follow, and
                     	   // a coded matrix comes back.
                     	   saida.println("VetorRestaurar");
                     	   
                     	   String OK=entrada.readLine();
                     	   
                     	   if (OK.equals("OK"))
                     	   {
                     		
                     		EnviarStringCripDDS(Login);
                     		EnviarStringCripDDS(Pasta);
                     		
                     		return ReceberVetorCripDDS();
                     		
                     	   }
                     	   else return null;    
                     	  }catch (IOException e){Erro(); return null;}
                      	
                             	
                      }
                       
                       
                      //****************************************************************************************************
                      //AÇÂO: Cadastrar Novo Usuário
                    //****************************************************************************************************
                        
                         
                        String CadastrarUsuario(String Login,String Restricao,String Nome,String RG,String CPF,String mail,String Tel,String Empresa)
                        {
                       	  try
                       	  {
                       	   saida.println("CadastrarUsuario");
                       	   
                       	   String OK=entrada.readLine();
                       	   
                       	   if (OK.equals("OK"))
                       	   {
                       		
                       		// Eight strings in this fixed order; AlterarCadastroUsuario sends the
                       		// same order under the command AlterarUsuario.
                       		EnviarStringCripDDS(Login);
                       		EnviarStringCripDDS(Restricao);
                       		EnviarStringCripDDS(Nome);
                       		EnviarStringCripDDS(RG);
                       		EnviarStringCripDDS(CPF);
                       		EnviarStringCripDDS(mail);
                       		EnviarStringCripDDS(Tel);
                       		EnviarStringCripDDS(Empresa);
                       		
                       		
                       		return ReceberStringCripDDS();
                       		
                       	   }
                       	   else return "Erro de Comunicação";    
                       	  }catch (IOException e){Erro(); return "Erro de Comunicação";}
                        	
                               	
                        }
                        
                        
				      /**
				       * Same eight fields in the same order as CadastrarUsuario, sent under the
				       * command AlterarUsuario.
				       */
				      String AlterarCadastroUsuario(String Login,String Restricao,String Nome,String RG,String CPF,String mail,String Tel,String Empresa)
				      {
				     	  try
				     	  {
				     	   saida.println("AlterarUsuario");
				     	   
				     	   String OK=entrada.readLine();
				     	   
				     	   if (OK.equals("OK"))
				     	   {
				     		
				     		EnviarStringCripDDS(Login);
				     		EnviarStringCripDDS(Restricao);
				     		EnviarStringCripDDS(Nome);
				     		EnviarStringCripDDS(RG);
				     		EnviarStringCripDDS(CPF);
				     		EnviarStringCripDDS(mail);
				     		EnviarStringCripDDS(Tel);
				     		EnviarStringCripDDS(Empresa);
				     		
				     		
				     		return ReceberStringCripDDS();
				     		
				     	   }
				     	   else return "Erro de Comunicação";    
				     	  }catch (IOException e){Erro(); return "Erro de Comunicação";}
				      	
				             	
				      }
				      
				      
				      /**
				       * The field order differs from CadastrarEmpresa: here Pasta follows the
				       * address, phone and mail fields, while there it comes right after CNPJ.
				       */
				      String AlterarCadastroEmpresa(String Nome,String CNPJ,String Ende,String Num,String Com,String CEP,String Tel,String Mail,String Pasta,String Plano,byte Logo[])
				      {
				     	  try
				     	  {
				     	   saida.println("AlterarEmpresa");
				     	   
				     	   String OK=entrada.readLine();
				     	   
				     	   if (OK.equals("OK"))
				     	   {
				     		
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
				     		return ReceberStringCripDDS();
				     		
				     	   }
				     	   else return "Erro de Comunicação";    
				     	  }catch (IOException e){Erro(); return "Erro de Comunicação";}
				      	
				             	
				      }
				     
				     
				       /**
				        * Sends the company name and the manager value, then returns the status
				        * text.
				        */
				       String AlterarAdministradorEmpresa(String Nome,String Gerenciador)
				       {
				      	  try
				      	  {
				      	   saida.println("AlterarAdministradorEmpresa");
				      	   
				      	   String OK=entrada.readLine();
				      	   
				      	   if (OK.equals("OK"))
				      	   {
				      		
				      		EnviarStringCripDDS(Nome);
				      		EnviarStringCripDDS(Gerenciador);
				      		
				      		return ReceberStringCripDDS();
				      		
				      	   }
				      	   else return "Erro de Comunicação";    
				      	  }catch (IOException e){Erro(); return "Erro de Comunicação";}
				       	
				              	
				       }
				    
				    
				    /**
				     * Sends the login and the manager value, then returns the status text.
				     */
				    String AlterarAdministradorUsuario(String Login,String Gerenciador)
				    {
				   	  try
				   	  {
				   	   saida.println("AlterarAdministradorUsuario");
				   	   
				   	   String OK=entrada.readLine();
				   	   
				   	   if (OK.equals("OK"))
				   	   {
				   		
				   		EnviarStringCripDDS(Login);
				   		EnviarStringCripDDS(Gerenciador);
				   		
				   		return ReceberStringCripDDS();
				   		
				   	   }
				   	   else return "Erro de Comunicação";    
				   	  }catch (IOException e){Erro(); return "Erro de Comunicação";}
				    	
				           	
				    }
				 
                        
                       /**
                        * Sends the company and the manager value under the command
                        * AlterarAdministradorTotal.
                        */
                       String AlterarAdministradorTotal(String Empresa,String Gerenciador)
                       {
                      	  try
                      	  {
                      	   saida.println("AlterarAdministradorTotal");
                      	   
                      	   String OK=entrada.readLine();
                      	   
                      	   if (OK.equals("OK"))
                      	   {
                      		
                      		EnviarStringCripDDS(Empresa);
                      		EnviarStringCripDDS(Gerenciador);
                      		
                      		return ReceberStringCripDDS();
                      		
                      	   }
                      	   else return "Erro de Comunicação";    
                      	  }catch (IOException e){Erro(); return "Erro de Comunicação";}
                       	
                              	
                       }
                 
                 

		   //****************************************************************************************************
           //AÇÂO: Procura usuário de uma empresa
           //SINTAX: textUsuario:String -> Letras a ser procurado
           //RETORNO: Vetor de String [][]
           //ERRO: Nulo
           //****************************************************************************************************
	   
				   
				   String[][] ProcurarUsuario(String USU,String EMP)
				   {
				  	 String OK;
					  
					  try
					  {
					   saida.println("ProcurarUsuario");
					   				   
					   OK=entrada.readLine();
					   if (OK.equals("OK"))
					   {
						// The company goes first and the search letters second, the reverse of the
						// parameter order.
						EnviarStringCripDDS(EMP);
						EnviarStringCripDDS(USU);
			    		return ReceberVetorCripDDS();
			            
			    	   }
					   else return null;
					  }catch (IOException e){Erro(); return null;}
					   		
				   }
				   
				   
				   //****************************************************************************************************
				   //AÇÂO: Procura usuário de uma empresa
				   //SINTAX: textUsuario:String -> Letras a ser procurado
				   //RETORNO: Vetor de String [][]
				   //ERRO: Nulo
				   //****************************************************************************************************
					   
				   
				   String[][] ProcurarUsuarioEmail(String USU,String EMP)
				   {
				  	 String OK;
					  
					  try
					  {
					   saida.println("ProcurarUsuarioEmail");
					   				   
					   OK=entrada.readLine();
					   if (OK.equals("OK"))
					   {
						// Same order as ProcurarUsuario, company before the search letters.
						EnviarStringCripDDS(EMP);
						EnviarStringCripDDS(USU);
			    		return ReceberVetorCripDDS();
			            
			    	   }
					   else return null;
					  }catch (IOException e){Erro(); return null;}
					   		
				   }
				   
				   
                     /**
                      * Sends the user after an OK and returns the status text, or null on
                      * IOException.
                      */
                     String AtivarUsuario(String USU)
                     {
                    	 String OK;
					  
					  try
					  {
					   saida.println("AtivarUsuario");
					   				   
					   OK=entrada.readLine();
					   if (OK.equals("OK"))
					   {
						EnviarStringCripDDS(USU);
			    	   }
			    		return ReceberStringCripDDS();
					  }catch (IOException e){Erro(); return null;}
                     }
                      
                      
                     	/**
                     	 * Same exchange as AtivarUsuario under the command DesativarUsuario.
                     	 */
                     	String DesativarUsuario(String USU)
                     	 {
                     		 String OK;
                     		  
                     		  try
                     		  {
                     		   saida.println("DesativarUsuario");
                     		   				   
                     		   OK=entrada.readLine();
                     		   if (OK.equals("OK"))
                     		   {
                     			EnviarStringCripDDS(USU);
                     	    	   }
                     			return ReceberStringCripDDS();
                     		  }catch (IOException e){Erro(); return null;}
                     	 }
                     	 
                     	 
                      	/**
                      	 * Same exchange as AtivarUsuario under the command AtivarEmpresa; the
                      	 * single argument is sent as given.
                      	 */
                      	String AtivarEmpresa(String USU)
                      	 {
                      		 String OK;
                      		  
                      		  try
                      		  {
                      		   saida.println("AtivarEmpresa");
                      		   				   
                      		   OK=entrada.readLine();
                      		   if (OK.equals("OK"))
                      		   {
                      			EnviarStringCripDDS(USU);
                      	    	   }
                      			return ReceberStringCripDDS();
                      		  }catch (IOException e){Erro(); return null;}
                      	 }
                      
                      
                     	/**
                     	 * Same exchange as AtivarEmpresa under the command DesativarEmpresa.
                     	 */
                     	String DesativarEmpresa(String USU)
                     	 {
                     		 String OK;
                     		  
                     		  try
                     		  {
                     		   saida.println("DesativarEmpresa");
                     		   				   
                     		   OK=entrada.readLine();
                     		   if (OK.equals("OK"))
                     		   {
                     			EnviarStringCripDDS(USU);
                     	    	   }
                     			return ReceberStringCripDDS();
                     		  }catch (IOException e){Erro(); return null;}
                     	 }
                     	 
                      
                    	/**
                    	 * Turns a flag string into booleans, one per character. Only '1' is true,
                    	 * so "101" gives {true, false, true}. Returns null on IOException.
                    	 */
                    	boolean[] Restricoes(String USU)
                    	 {
                    		 String OK;
                    		 boolean R[]=null;
                    		 
                    		  try
                    		  {
                    		   saida.println("Restricoes");
                    		   				   
                    		   OK=entrada.readLine();
                    		   if (OK.equals("OK"))
                    		   {
                    			EnviarStringCripDDS(USU);
                    		   }
                    			
                    			String V=ReceberStringCripDDS();
                    			
                    			char v[]=V.toCharArray();
                    			
                    			R=new boolean[v.length];
                    			
                    			for (int i=0;i<v.length;i++)
                    			{
                    				if (v[i]=='1'){ R[i]=true;}
                    				else  {R[i]=false;}
                    			}
                    			
                    			
                    				return R;
                    		  }catch (IOException e){Erro();}
                    		  
                    		  return R;
                    	 }
                    
                     
	 
             /**
              * Returns true once the login and file name are sent. No reply is read, so true only
              * means the server answered the command with OK.
              */
             boolean ApagarArquivo(String Login,String Arquivo)
              {
             	    try
        		    {
        		     saida.println("ApagarArquivo");
        		     
        		     String OK=entrada.readLine();
        		     
        		     if (OK.equals("OK")){
        		    	 System.out.print(Arquivo);
	                   	
        		    	 EnviarStringCripDDS(Login);
 	                   	
        		    	 EnviarStringCripDDS(Arquivo);
        		     	}
        		     else return false;
        			}catch (IOException e){Erro(); return false;}
             	
             	    return true;
              }
         
     
             
            /**
             * Only the exact reply "true" counts as success; any other text returns false.
             */
            boolean DestruirUsuario(String USU)
        	 {
        		 String OK;
        		  
        		  try
        		  {
        		   saida.println("DestruirUsuario");
        		   				   
        		   OK=entrada.readLine();
        		   if (OK.equals("OK"))
        		   {
        			EnviarStringCripDDS(USU);
        	    	   }
        			
        			String RR=ReceberStringCripDDS();
        			
        			if (!RR.equals("true")){return false;}
        			else return true;
        		  }catch (IOException e){Erro(); return false;}
        	 }
                         
					  
					/**
					 * Same reply rule as DestruirUsuario: exactly "true" gives true.
					 */
					boolean UsuarioAtivo(String USU)
					{
						String OK;
						  
						  try
						  {
						   saida.println("UsuarioAtivo");
						   				   
						   OK=entrada.readLine();
						   if (OK.equals("OK"))
						   {
							EnviarStringCripDDS(USU);
					    	   }
							
							String RR=ReceberStringCripDDS();
							
							if (!RR.equals("true")){return false;}
							else return true;
						  }catch (IOException e){Erro(); return false;}
					}
					
					
					//****************************************************************************************************
				    //AÇÂO: Verifica se o número um assunto com numero já existe (não deve ser escolhido)
				  //RETORNO: true -"numero já existe - se true"; e se erro tmb funciona como true
				  //****************************************************************************************************
					
					
					boolean AssuntoNumeroExiste(String Empresa,int Numero)
					{
						String OK;
						  
						  try
						  {
						   saida.println("AssuntoNumeroExiste");
						   				   
						   OK=entrada.readLine();
						   if (OK.equals("OK"))
						   {
							EnviarStringCripDDS(Empresa);
					    	   }
							
							// The number goes as decimal text, and ReceberBooleanCripDDS then
							// treats only "0" as false.
							EnviarStringCripDDS(String.valueOf(Numero));
							
							return ReceberBooleanCripDDS();
						  }catch (IOException e){Erro(); return true;}
					}
		  
					
					/**
					 * Same reply rule as DestruirUsuario: only the exact text "true" counts.
					 */
					boolean EmpresaAtiva(String USU)
					{
						String OK;
						  
						  try
						  {
						   saida.println("EmpresaAtiva");
						   				   
						   OK=entrada.readLine();
						   if (OK.equals("OK"))
						   {
							EnviarStringCripDDS(USU);
					    	   }
							
							String RR=ReceberStringCripDDS();
							
							if (!RR.equals("true")){return false;}
							else return true;
						  }catch (IOException e){Erro(); return false;}
					}
					
					
                   /**
                    * Sends the search text after an OK and returns the matching company rows.
                    */
                   String[][] ProcurarEmpresa(String USU)
					 {
						 String OK;
						  
						  try
						  {
						   saida.println("ProcurarEmpresa");
						   				   
						   OK=entrada.readLine();
						   if (OK.equals("OK"))
						   {
							EnviarStringCripDDS(USU);
					    }
							
				    		return ReceberVetorCripDDS();
						  }catch (IOException e){Erro(); return null;}
					 }                     	 
                    
					     /**
					      * The command word is ListarEmpresasCliente, and the reply is a single
					      * string.
					      */
					     String EmpresaCliente(String Login)
					   {
					   	 String OK;
						  
						  try
						  {
						   saida.println("ListarEmpresasCliente");
						   				   
						   OK=entrada.readLine();
						   if (OK.equals("OK"))
						   {
							EnviarStringCripDDS(Login);
					    	}
							
				    		return ReceberStringCripDDS();
						  }catch (IOException e){Erro(); return null;}
					   }   
				  
					     
					     /**
					      * Sends the logins as one vector, then reads a count K and K images, each
					      * its own one-column matrix. A count of 0 gives an empty array, and a
					      * refusal gives null.
					      */
					     byte[][] ListarLogoEmpresaCliente(String[] Logins)
					   {
					   	 String OK;
						  
						  try
						  {
						   saida.println("ListarLogoEmpresaCliente");
						   				   
						   OK=entrada.readLine();
						   
						   byte Logo[][]=null;
						   
						   if (OK.equals("OK"))
						   {
							EnviarVetorSCripDDS(Logins);	
							
							int K=Integer.parseInt(ReceberStringCripDDS());
							
							Logo=new byte[K][];
							
							for (int k=0;k<K;k++)
							{
								Logo[k]=ReceberFotoBancoCripDDS();
							}
							
								return Logo;
					    	}
						   
						   return Logo;
						   
						  }catch (IOException e){Erro(); return null;}
					   }   
					     
                     
                    /**
                     * Sends the search text after an OK and returns the matching administrator
                     * rows.
                     */
                    String[][] ProcurarAdministrador(String USU)
					 {
						 String OK;
						  
						  try
						  {
						   saida.println("ProcurarAdministrador");
						   				   
						   OK=entrada.readLine();
						   if (OK.equals("OK"))
						   {
							EnviarStringCripDDS(USU);
					    }
							
				    		return ReceberVetorCripDDS();
						  }catch (IOException e){Erro(); return null;}
					 }                     	 
                    
                    
                    String[][] ListarLOGSistema(String DataI,String DataF)
                    {
                    	
                    	
                    	// A missing end date is sent as "-" rather than the null marker.
                    	if (DataF==null)DataF="-";
                    	
                    	
                    	try
						  {
						   saida.println("ListarLOGSistema");
						   		
						   String OK=entrada.readLine();
						   
						   if (OK.equals("OK")){
						   
							   
							   System.out.println(DataI);
							   
							   System.out.println(DataF);
							   
							   EnviarStringCripDDS(DataI);
							   
							   EnviarStringCripDDS(DataF);
							   
							   String AUX[][]=ReceberVetorCripDDS();
							   
							   return AUX;
					    	}
							else return null;
							
					    		
						  }catch (IOException e){Erro(); return null;}
							   
                    }
                    
                    /**
                     * Uploads the fixed file C:\Temp\diretorio.gif. The byte length goes first as
                     * a coded line on saida. The content then goes chunk by chunk through cripto's
                     * Codifica into a GZIP stream on the same socket.
                     */
                    void EnviarArquivo()
                   	{
                  		try
            	   		  {
            	   			   saida.println("Upload");
            		   				   
            		   		  String OK=entrada.readLine();
            		   		  
            		   		GZIPOutputStream gz = new GZIPOutputStream(socket.getOutputStream());
            		   		BufferedOutputStream out = new BufferedOutputStream(gz);
                    		
            		   		FileInputStream fis=null;
                    		
            		   		  if (OK.equals("OK"))
            		   		  {
            		   		        File F=new File("C:\\Temp\\diretorio.gif");
            		   			  
            	        		   	fis = new FileInputStream(F);
            	        		 
            	        		   // An empty file sends the length 0 and no content.
            	        		   long N=F.length();

            	        		   EnviarStringCripDDS(String.valueOf(N));
            	        		   
            	        		   if (N!=0)
            	        		   {
            	        		 
            	        		   // n counts full 1024-byte blocks and r the remainder; for N =
            	        		   // 2500, n = 2 and r = 2500 - 2048 = 452.
            	        		   long n=N/1024;
            	        		   
            	        		   long AUX=n*1024;
            	        		   
            	        		   long r=N-AUX;
            	        		   
            	        		   byte[] b;
            	        		   
            	        		   // A file under 1024 bytes gets a buffer of exactly its size,
            	        		   // since n is 0 there.
            	        		   if (n==0)
            	        		   {
            	        			   b=new byte[(int)N];
            	        		   }
            	        		   else 
            	        		   {
            	        		    b=new byte[1024];
            	        		   }	
            	        		   
                        		   int nBytes = 0;
                        		   
                        		   int i=0;
                        		   
                        		 
                        		   while ((nBytes = fis.read(b)) != -1) {
                        			   // A short read is trimmed so that only the bytes actually
                        			   // read are coded and written.
                        			   if (nBytes<b.length) b=Arrays.copyOf(b, nBytes);
                        			
                        			   
                        		      b=this.cripto.Codifica(b);      
                   	        		   
                   	        		  out.write(b);
                   	        		  i++;
                   	        		 
                   	       		      
                   	       		   // After the n-th full block the buffer shrinks to the
                   	       		   // remainder, so for N = 2500 the third read asks for 452 bytes.
                   	       		   if (i==n)
                   	       		   {
                   	       			   if (r!=0)
                   	       			   {
                   	       				   b=new byte[(int)r];
                   	       			   }
                   	       		   }
                        		   }
                   	        		   
            		   		         System.out.println(i);
            		   		         out.flush();
            		   		         // finish writes the GZIP trailer without closing the socket's
            		   		         // stream.
            		   		         gz.finish();
                      		   
            		   		  }
            		   		   
            		   		  }	 
            	        	     if (fis!=null) fis.close();
            	        	     out.flush();
            	   		  }catch (IOException e){Erro(); }
            	   		
                   	}    
                    
                    
                    
                    /**
                     * Returns the server's time text exactly as received, with no parsing here.
                     */
                    String HoraLocal()
                    {
                    	
                    	 try
						  {
						   saida.println("HoraLocal");
						   		
						   String OK=entrada.readLine();
						   
						   
						   if (OK.equals("OK")){
						   
							return this.ReceberStringCripDDS();
							
					    	}
							else return null;
							
					    		
						  }catch (IOException e){Erro(); return null;}
                    	
                    }
                   
                   
                    /**
                     * The login, then the ID, both as coded strings, then the log rows come back.
                     */
                    String[][] ListarLOGErro(String Login,String ID)
                    {
                    	try
						  {
						   saida.println("ListarLOGErro");
						   		
						   String OK=entrada.readLine();
						   
						   
						   if (OK.equals("OK")){
							   
							   
							   this.EnviarStringCripDDS(Login);
							   
							   this.EnviarStringCripDDS(ID);
							   
							   return this.ReceberVetorCripDDS();
						   }
							  else return null;
							
					    		
						  }catch (IOException e){Erro(); return null;}
                    	
                    }
                   
                   
                   /**
                    * Sends the login after an OK and returns the disk usage rows.
                    */
                   String[][] InformacaoDiscoUsuario(String Login)
                   {
                	   try
						  {
						   saida.println("InformacaoDiscoUsuario");
						   		
						   String OK=entrada.readLine();
						   
						   
						   if (OK.equals("OK")){
							   
							  
							   this.EnviarStringCripDDS(Login);
							   
							   return this.ReceberVetorCripDDS();
						   }
							  else return null;
							
					    		
						  }catch (IOException e){Erro(); return null;}
                   }
                   
                   
                   /**
                    * Sends the company name after an OK and returns the disk usage rows.
                    */
                   String[][] InformacaoDiscoEmpresa(String Nome)
                   {
                	   try
						  {
						   saida.println("InformacaoDiscoEmpresa");
						   		
						   String OK=entrada.readLine();
						   
						   
						   if (OK.equals("OK")){
							   
							  
							   this.EnviarStringCripDDS(Nome);
							   
							   return this.ReceberVetorCripDDS();
						   }
							  else return null;
							
					    		
						  }catch (IOException e){Erro(); return null;}
                   }
                
                   
                   /**
                    * Only announces Sair; the socket stays open until Inicializar replaces it.
                    */
                   public void Desconectar()
                   {
        	   saida.println("Sair");
                }
                
                

     

      //****************************************************************************************************
      //AÇÂO: Inicializador
      //****************************************************************************************************

     
       
       
 void Inicializar()
 {
	 try
     {
      // Any previous socket is closed first so a reconnect does not leave it open; errors while
      // closing are ignored.
      if (socket!=null) try { socket.close(); } catch (IOException e) {}
      socket=new Socket(InetAddress.getByName(URLC), InfoDados.Porta);
     
        // Reads wait at most 3000 ms. A silent server makes readLine throw SocketTimeoutException,
        // an IOException, which sends most requests into Erro.
        socket.setSoTimeout(3000);     
         entrada= new DataInputStream(socket.getInputStream());
         saida= new PrintStream(socket.getOutputStream());
         // A fresh conversor is made for every new socket; cripto is kept until Conectar replaces
         // it.
         conversor=new CharNumero();
         
         //GUARDAR CÓDIGO
 		this.GravaCOD();
         
         // DADOS is the first line on every new socket, before Conectar's Logar.
         saida.println("DADOS");
     
         
     }
     catch (IOException e)
     {
      // Inside a reconnect, reconectando is already set, so this call only pauses instead of
      // recursing.
      Erro();
     }

     try
     {
         jbInit();
         
      
     }
     catch(Exception ex)
     {
         ex.printStackTrace();
     
     }
 }
 
 /**
  * Connects at once; requests work only after Conectar has built cripto.
  */
 public ConexaoADMBeckup()
 {
  Inicializar();
 	
 }
 
 
 /**
  * Flattens every non-null row of InfoDados.VA into decimal strings, row after row, and writes the
  * list under the name ddscod. Rows {1,2}, null and {3} give "1", "2", "3".
  */
 void GravaCOD()
 {
 	EscreveArquivos EA=new EscreveArquivos();
 	
 	Vector VG=new Vector();
 	
 	for (int i=0;i<InfoDados.VA.length;i++)
 	{
 		// The null test in the loop condition skips empty rows instead of throwing.
 		for(int j=0;InfoDados.VA[i]!=null && j<InfoDados.VA[i].length;j++) VG.add(String.valueOf(InfoDados.VA[i][j]));
 	}
 	
 	EA.grava(VG, "ddscod");
 	
 }
 
 /**
  * Adopts an already open socket, its streams and a ready cripto. No DADOS line is sent and
  * GravaCOD does not run. Login stays null, so Erro will not reconnect until Conectar is called on
  * this object.
  */
 void Inicializar(Socket socket,DataInputStream entrada,PrintStream saida,CripDDS cripto)
 {
  this.socket=socket;
  this.entrada=entrada;
  this.saida=saida;
  conversor=new CharNumero();
  this.cripto=cripto;
  
  try
  {
      jbInit();
   
  }
  catch(Exception ex)
  {
      ex.printStackTrace();
  
  }
   
 }
 
 /**
  * Wraps an existing connection through the four-argument Inicializar.
  */
 ConexaoADMBeckup(Socket socket,DataInputStream entrada,PrintStream saida,CripDDS cripto)
 {
	 Inicializar(socket,entrada,saida,cripto);
	 
	 	
 }
 
 
 //****************************************************************************************************
 //AÇÂO: Tranforma em Criptografia
 //SINTAX: Recebe Um String
 //RETORNO: Retorna um String cifrado
 //****************************************************************************************************
 

   String codifica(String Testo)
 {   
     // Parsed anew on every call from the texts that EnviarString or EnviarVetorString read;
     // before those, new BigInteger(null) throws NullPointerException.
     expoente = new BigInteger(expoenteTexto);
     modulo = new BigInteger(moduloTexto);
     BigInteger cod1;
     char text[]=Testo.toCharArray();
     
     int c=Testo.length();
     int cod;
     char[] CharRetorna=new char[c];
    
     for (int i=0;i<c;i++)
     {
      cod=text[i];
      
          
      cod1 = BigInteger.valueOf(cod);
      
      // Each character is raised to the exponent modulo the modulus. The low eight bits become the
      // output character and the quotient by 256 goes to blocos. A result of 1000 gives the
      // character 232 and the block 3, since 3 * 256 + 232 = 1000.
      cod=(cod1.modPow(expoente, modulo)).mod(BigInteger.valueOf(256)).intValue();
      
      // blocos holds 100 entries, so a text longer than 100 characters throws
      // ArrayIndexOutOfBoundsException here.
      blocos[i]=(cod1.modPow(expoente, modulo)).divide(BigInteger.valueOf(256));

      CharRetorna[i]=(char)cod;
       
     }
      
     return String.valueOf(CharRetorna);

 }
 
 
  /**
   * Sends P under the server's exponent and modulus. It prints Cliente, waits for OK and reads the
   * exponent and modulus lines. It then sends the plain length, one block line per character and
   * the numeric form of the low bytes.
   */
  public void EnviarString(String P)
  {
   try
   {
   	 saida.println("Cliente");
   	 
     String CON=entrada.readLine();

	 if (CON.equals("OK"))
	 {  
     expoenteTexto=entrada.readLine();
     
     moduloTexto=entrada.readLine();

     // The length is sent before codifica runs, which maps one character to one character, so it
     // also counts the block lines.
     saida.println(P.length());
     
     
     
     P=codifica(P);
     
     
     int nl=P.length();
     
     P=conversor.CharToNumero(P);
     
     // Blocks go out in character order, one per line, before the numeric text.
     for (int CH = 0; CH < nl; CH++) 
     {
 		
     	saida.println(blocos[CH].toString());

 	 }
      
     saida.println(P);
      
	 }
     
     CON.equals("ERRO");
    
     System.out.println("Servidor respondeu  mensagem: ");
   }
   catch (Exception e) {System.out.println("Erro de comunicação");Erro();}	
  }
  
  
  
//**********************************************************   
//     CRIPTOGRAFIA SIMÉTRICA
//**********************************************************  
  
   public void EnviarStringCripDDS(String P)
  {
   String R;
   
   // A null value cannot pass through Codifica, so it travels as the marker G$null$G, which
   // ReceberStringCripDDS turns back into null.
   if (P==null)
   {
	   P="G$null$G";
   }
   
   try
   {
	 P=cripto.Codifica(P);
	
	
	 // The coded text is sent as conversor's numeric form on one line.
	 R=conversor.CharToNumero(P);
	
     saida.println(R);
		
   }
   catch (Exception e) {System.out.println("Erro de comunicação");Erro();}	
  }
  
  
   /**
    * Sends true as a coded "1" and false as a coded "0"; ReceberBooleanCripDDS reverses this.
    */
   public void EnviarBooleanCripDDS(boolean PB)
   {
	   String P;
	   
	   if (PB) P="1";
	   else P="0";
	   	   
	  try
	   {
		 P=cripto.Codifica(P);
		
		 P=conversor.CharToNumero(P);
		 
  	     saida.println(P);
		 }
		   
		catch (Exception e) {System.out.println("Erro de comunicação");Erro();}	
	}
   
   
  /**
   * Reads one line and undoes EnviarStringCripDDS in reverse order: numeric text back to
   * characters, then cripto's Decodifica. Returns null at end of stream or for the G$null$G
   * marker.
   */
  public String ReceberStringCripDDS()
  {
   String P=null;
   try
   {
     P=entrada.readLine();
     P=conversor.NumeroToChar(P);
     P=cripto.Decodifica(P);  
	}
	   
	catch (Exception e) {System.out.println("Erro de comunicação");Erro();}	
    // P stays null if readLine threw, so the marker check must be skipped then.
    if (P==null){return P;}
	 if (P.equals("G$null$G")){P=null;}
	  return P;
  }
  
  
  
   /**
    * Only the decoded text "0" is false; any other decoded text is true.
    */
   public boolean ReceberBooleanCripDDS()
   {
    String P=null;
    try
    {
      P=entrada.readLine();
      P=conversor.NumeroToChar(P);
      P=cripto.Decodifica(P);  
 	}
	   
	catch (Exception e) {System.out.println("Erro de comunicação");Erro();}	
 
	if (P.equals("0"))
	{
	return false;
	}else return true; 
  }
  
   
   
   
   /**
    * Reads a plain count line, then that many coded flags, where "0" means false. Count 2 with "1"
    * and "0" gives {true, false}. On failure it returns the array as far as filled, or {false} if
    * the count line itself failed.
    */
   public boolean[] ReceberVBooleanCripDDS()
   {
    String P=null;
    
    boolean ERROboolean[]=new boolean[1];
    try
    {
    	 // The count arrives as plain decimal text, not through cripto.
    	 int Nu=Integer.parseInt(entrada.readLine());
    	 
    	  ERROboolean=new boolean[Nu];
    	
    for (int i=0;i<Nu;i++)
    {
      P=entrada.readLine();
      P=conversor.NumeroToChar(P);
      P=cripto.Decodifica(P);
      
      if (P.equals("0"))
	     	{
    	  		ERROboolean[i]=false;
	     	}
	     	else
	     	{
	     		ERROboolean[i]=true;
	     	} 
      
    }
    
    return ERROboolean;
 	}
	   
	catch (Exception e) {System.out.println("Erro de comunicação");Erro();}	
 
  
	return ERROboolean;
  }
  
   
  
     
 /**
  * Matrix form of EnviarString. After OK and the Cliente handshake it sends the row and column
  * counts. Each cell then goes as its plain length, one block per character and its numeric text.
  * An empty matrix goes as the single line ERRO.
  */
 public void EnviarVetorString(String[][] P)
  {
  try 
  {
   if (P.length!=0){
	  
	  
	 saida.println("OK"); 
	 
   int X=P.length;
   // The column count comes from row 0, so every row must have at least that many cells.
   int Y=P[0].length;
  
   String CON;
   
   saida.println("Cliente");
   
   CON=entrada.readLine();
   
      
   if (CON.equals("OK")){
   System.out.println(P.length);
   expoenteTexto=entrada.readLine();
   
     moduloTexto=entrada.readLine();
        
   saida.println(X);
   
   saida.println(Y);
   
   
     for (int i=0;i<X;i++)
     {
    for (int j=0;j<Y;j++)
     {	      

    saida.println(P[i][j].length());
     
    // codifica overwrites blocos for each cell, so a cell's blocks must be sent before the next
    // cell is coded.
    P[i][j]=codifica(P[i][j]);
     
     
     int nl=P[i][j].length();
    
   P[i][j]=conversor.CharToNumero(P[i][j]);
    
  
    for (int k = 0; k < nl; k++) 
    {
		
		 saida.println(blocos[k].toString());
   	
	 }
      
    saida.println(P[i][j]);
     
     }
     }
   	}
 
   CON.equals("ERRO");
   
   System.out.println("Servidor respondeu  mensagem: ");
   	
 }else
   {
   saida.println("ERRO");
   }
 
  }
   catch (Exception e) {System.out.println("Erro de comunicação");Erro();}
  
  }
  
  
  
  /**
   * Sends OK, the row and column counts as plain lines, then each cell's coded numeric text, row
   * by row; a 2x3 matrix makes three header lines and six cell lines. An empty matrix sends only
   * ERRO.
   */
  public void EnviarVetorCripDDS(String[][] P)
  {
  try 
  {
   if (P.length!=0){
	  
	  
	 saida.println("OK"); 
	 
   int X=P.length;
   
   // Y comes from row 0, so a shorter later row throws ArrayIndexOutOfBoundsException after part
   // of the matrix has gone out; the catch below then calls Erro.
   int Y=P[0].length;
   
   System.out.println(P.length);
   
   saida.println(X);
   
   saida.println(Y);
   
   
     for (int i=0;i<X;i++)
     {
    for (int j=0;j<Y;j++)
     {	      

    String R=cripto.Codifica(P[i][j]);
	
    R=conversor.CharToNumero(R);
	
    saida.println(R);
     
     }
     }
   
   System.out.println("Servidor respondeu  mensagem: ");
   	
 }else
   {
   saida.println("ERRO");
   }
 
  }
   catch (Exception e) {System.out.println("Erro de comunicação");Erro();}
  
  }  
 
  
  //****************************************************************************************************
  //AÇÂO: Receber vetor do servidor
  //****************************************************************************************************
  
  
    String[][] ReceberVetorCripDDS()
  {
   // Starts as an empty 0x0 array, which is what callers get if an exception hits before the size
   // is known.
   String Senha[][]=new String[0][0];
   try 
   { 
    String OK=entrada.readLine();
    
    // Any first line other than OK, such as the ERRO that an empty matrix produces, yields an
    // empty 0x0 array.
    if (OK.equals("OK"))
    {
    String XS=entrada.readLine();
    
    // An extra OK before either count is skipped, so both "OK" then "2" and a bare "2" read as 2.
    if (XS.equals("OK")) XS=entrada.readLine();
    
    String YS=entrada.readLine();
    
    if (YS.equals("OK")) YS=entrada.readLine();
    

    int X=Integer.parseInt(XS);

    int Y=Integer.parseInt(YS);
    
        
    // A negative count throws NegativeArraySizeException here, and the catch returns the empty
    // array.
    Senha=new String[X][Y];
    
   
    for (int i=0;i<X;i++)
     {
    for (int j=0;j<Y;j++)
     {
    String R=entrada.readLine();
    
    R=conversor.NumeroToChar(R);
    
    // If reading fails partway, the catch returns this partly filled array, with null in the cells
    // not yet read.
    Senha[i][j]=cripto.Decodifica(R);
    
     }
     }
   	return Senha;
   }
   else{ return new String[0][0];}
   }
   catch (Exception e) 
{
	   System.out.println("Erro de comunicação");Erro();return Senha;
	   }
  }
  
  
  
  /**
   * Wraps each entry as a one-cell row, so {"a","b"} goes as a 2x1 matrix; an empty array makes
   * EnviarVetorCripDDS send ERRO.
   */
  public void EnviarVetorSCripDDS(String P[])
  {
  int n=P.length;
  
  String R[][]=new String[n][1];
  
  for (int i=0;i<n;i++)
  {
	  R[i][0]=P[i];
  }
  
  this.EnviarVetorCripDDS(R);
  			
  }
  
  /**
   * Keeps column 0 of each row of the received matrix; a reply with no rows gives an empty array.
   */
  public String[] ReceberVetorSCripDDS()
  {
   String R[][]=this.ReceberVetorCripDDS();
   
   int n=R.length;
   
   String P[]=new String[n];
   
   for (int i=0;i<n;i++)
   {
 	  P[i]=R[i][0];
   }
   
  
   return P;
  			
  }
 
 
 String Criptografado()
 {
  return textoCriptografado;
 }
 
  String Descriptografado()
 {
  return textoDescriptografado;
 }
 
 /**
  * Returns the exponent parsed by the last codifica call, or null before any call.
  */
 BigInteger E()
 {
  return expoente;
 }
 
 /**
  * Returns the modulus parsed by the last codifica call, or null before any call.
  */
 BigInteger N()
 {
  return modulo;
 }
 
 /**
  * Returns the password stored by the last Conectar call.
  */
 String Senha()
 {
  return Senha;
 }
 
 //****************************************************************************************************
 //AÇÂO: Avisa erro e reconecta
  //****************************************************************************************************
 
 void Erro()
 {
	 System.out.println("ERRO CONEXÃO");
	 
	 try {
		// An interrupt ends the one-second pause early and is otherwise ignored.
		Thread.sleep(1000);
	} catch (InterruptedException e) {
	}
	 
	 // Reconnects only after a login has been stored and while no reconnect is already running,
	 // since Inicializar and Conectar call Erro themselves on failure.
	 if (Login!=null && !reconectando){
	 reconectando=true;
	 try {
	 this.Inicializar();
	 
	 // finally clears the guard even if reconnecting throws, so a later failure can try again.
	 this.Conectar(Login, Senha);
	 } finally { reconectando=false; }
	 }
	
 }
 
 
 /**
  * Hook called by both Inicializar overloads; its body is empty, so it never throws.
  */
 private void jbInit() throws Exception
 {
 }

}
