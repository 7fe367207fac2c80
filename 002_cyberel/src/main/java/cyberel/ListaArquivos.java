package cyberel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.Date;
import java.util.Vector;

/**
 * Scan results and counters (cont, contD, js, ini, LA, LD, LAV) are shared fields. Calls on one
 * instance must not overlap, and each call overwrites the previous result.
 */
public class ListaArquivos implements Serializable
{

       /**
        * Each row of LA holds: [0] "D" or "A", [1] parent path after FiltrarRaiz, [2] name, [3]
        * date formatted by Data, [4] lastModified in ms, [5] length in bytes.
        */
       private String LA[][];
       private String LD[];
       private Vector LAV= new Vector();
       int cont;
       int contD;
       int js;
       boolean ini;
   public boolean ArquivoExiste(String  arq,String Unidade)
   {
	   // The drive letter and path are joined with a colon, e.g. "C" and "\\x.txt" give
	   // "C:\\x.txt".
	   File f = new File(Unidade+":"+arq);
	   
	   return f.exists();
   }
   
   /**
    * 
        @description Cria uma Sub-Pasta no local especificado.
        @param Caminho Caminha para criar a sub-pasta.
        @param Dir Nome da sub-pasta.       
        @return int Valor atual do contador cont.
    */
    public int CriarDir(String Caminho,String Dir)
    {
       File f = new File(Caminho+"\\"+Dir);    	
    	 // mkdir creates only the last level and its result is ignored. The returned cont is not
    	 // changed by this method.
    	 f.mkdir();
    	 return cont;
    }
    
    /**
     
     @description Deleta uma Sub-Pasta no local especificado.
     @param Caminho Caminha onde estar localizada a sub-pasta.
     @param Dir Nome da sub-pasta.       
     @return int Valor atual do contador cont.
    */
     public int ApagaDir(String Caminho,String Dir)
     {
        File f = new File(Caminho+"\\"+Dir);    	
     	   // File.delete removes a directory only when it is empty. The result is ignored.
     	   f.delete();
     	   return cont;
     }

    /**
     
     @description Conta quantas subpastas e arquivos existem, recursivamente, no local especificado.
     @param arq Caminho local para contar as pastas.
     @return int Quantidade de Subpastas e Arquivos encontrados.           
    */      
     public int ContarSubDir(String arq)
     {
       // cont, contD and ini are cleared here, so the root folder is not counted even after an
       // earlier scan left ini true.
       cont=0;
       contD=0;
       ini=false;
       File dir = new File(arq);
       contarSubDir(dir,0);
       return cont;
     }

     /**
     
     @description Conta quantas subpastas e arquivos existe no local especificado.
     @param arq Caminho local para contar as pastas.
     @return int Quantidade de Subpastas e Arquivos encontradas.           
    */
      public int ContarDir(String arq)
      {
        cont=0;
        File dir = new File(arq);
        contarDir(dir,0);
        return cont;
      }

     /**
     
     @description Lista o conteúdo da primeira pasta local especificado preenchendo a String usada para esse propósito LA[][].
     @param arq Caminho local para listar as pastas.
     @return String[][] Arquivos e pastas dentro do caminho.<br>           
    
        -Cabeçalho<br>
        |--------Tipo:<br>
        |------------D=Diretório<br>
        |------------A=Arquivo<br>
        |--------Caminho: Caminho da pasta onde o item foi achado<br>
        |--------Nome: Nome do arquivo ou pasta<br>
        |--------Data: Data da modificação do arquivo<br>
        */
      public String[][] ListarDir(String arq)
      {
        File dir = new File(arq);
        // contarDir sets cont to the number of direct entries, so LA gets exactly one row per
        // entry.
        ContarDir(arq);
        LA = new String[cont][6];
        listarDir(dir,0);
        return LA;
      }
      
      /**
      
       @description Lista apenas os arquivos de todas as pastas e subpastas do local especificado.
       @param arq Caminho local para listar os arquivos.
       @return String[][] Arquivos dentro do caminho.<br>           
    
          -Cabeçalho<br>
          |--------Tipo:<br>
          |------------A=Arquivo<br>
          |--------Caminho: Caminho da pasta onde o item foi achado<br>
          |--------Nome: Nome do arquivo<br>
          |--------Data: Data da modificação do arquivo<br>
          */
            public String[][] ListarSubArquivos(String arq)
            {
              String LIS[][]=this.ListarSubDir(arq);
              Vector V = new Vector();
              for(int i=0;i< LIS.length;i++)
              {
                if(LIS[i][0].equals("A"))
                {
                  V.add(LIS[i]);
                }
              }
              int N=V.size();
              LIS = new String[N][6];
              for(int i=0;i<N;i++)
              {
                LIS[i]=(String[])V.elementAt(i);
              }
              return LIS;
            }
            
            /**
            
             @description Lista apenas os arquivos da primeira pasta do local especificado.
             @param arq Caminho local para listar os arquivos.
             @return String[][] Arquivos dentro do caminho.<br>           
          
                -Cabeçalho<br>
                |--------Tipo:<br>
                |------------A=Arquivo<br>
                |--------Caminho: Caminho da pasta onde o item foi achado<br>
                |--------Nome: Nome do arquivo<br>
                |--------Data: Data da modificação do arquivo<br>
                */
                  public String[][] ListarArquivos(String arq)
                  {
                    String LIS[][]=this.ListarDir(arq);
                    Vector V = new Vector();
                    for(int i=0;i< LIS.length;i++)
                    {
                      if(LIS[i][0].equals("A"))
                      {
                        V.add(LIS[i]);
                      }
                    }
                    int N=V.size();
                    LIS = new String[N][6];
                    for(int i=0;i<N;i++)
                    {
                      LIS[i]=(String[])V.elementAt(i);
                    }
                    return LIS;
                  }            

     /**
     
     @description Lista o conteúdo de todas as pastas e subpastas local especificado preenchendo a String usada para esse propósito LA[][].
     @param arq Caminho local para listar as pastas.
     @return String[][] Arquivos e pastas dentro do caminho.<br>           
     
      -Cabeçalho<br>
     |--------Tipo:<br>
     |------------D=Diretório<br>
     |------------A=Arquivo<br>
     |--------Caminho: Caminho da pasta onde o item foi achado<br>
     |--------Nome: Nome do arquivo ou pasta<br>
     |--------Data: Data da modificação do arquivo<br>
     */
      public String[][] ListarSubDir(String arq)
      {
    	// Resetting js and ini is required: js is the next row to write, and ini decides whether
    	// the root folder occupies a row.
    	js=0;
    	ini=false;
        File dir = new File(arq);
        ContarSubDir(arq);
        LA = new String[cont][6];
        if(cont==0) return LA;
        // ContarSubDir leaves ini true, so it has to be cleared again or the root would take a row
        // that was not counted.
        ini=false;
        listarSubDir(dir,1);
        return LA;
      }
      
      /**
      
      @description Lista o caminho de todas as subpastas do local especificado preenchendo a String usada para esse propósito LD[].
      @param arq Caminho local para listar as pastas.
      @return String[] Caminhos das pastas dentro do caminho.
      */
         public String[] ListarSubDirDir(String arq)
         {
       	js=0;
       	ini=false;
           File dir = new File(arq);
           ContarSubDir(arq);
           LD = new String[contD];
           if(contD==0) return LD;
           ini=false;
           listarSubDirDir(dir,1);
           return LD;
         }

     /**
    
     @description Copia um local de origem para um local de saída especificado.
     @param inFile Local de origem
     @param outFile Local de saída da cópia.
     @return boolean Resultado da operação
    */
     public boolean CopiarArquivo(String inFile, String outFile)
     {
       // The whole file is held in one buffer sized by available(). An OutOfMemoryError is
       // reported as false. Errors while closing are ignored and do not change the result.
       InputStream is = null;
       OutputStream os = null;
       boolean suc=true;

       try
       {
         is = new FileInputStream(inFile);
         os = new FileOutputStream(outFile);

         byte[] buffer = new byte[is.available()];

         // "el limite del buffer es el tamaño del inputstream"
         is.read(buffer);

         // escribiendo en el outputstream
         os.write(buffer);
       }
       catch(IOException e)
       {
         suc=false;
       }
       catch (OutOfMemoryError e)
       {
         suc=false;
       }
       finally
       {
         try
         {
           if (is != null) is.close();
           if (os != null) os.close();
         }
         catch (IOException ex)
         {
         }
       }
       return suc;
     }
   /**
     
     @description Exclui o arquivo local especificado.
     @param dir Local do Arquivo
     @param arq Nome do Arquivo
     @return boolean Resultado da operação
    */

    public boolean DeletarArquivo(String dir,String arq)
    {
    		File f = new File(dir);
    		// Only the direct entries of dir are searched, with an exact, case-sensitive name
    		// match. The first match is deleted.
    		return deletarArquivo(f,0,arq);
    }

    /**
    
    @description Renomea o arquivo local especificado.
    @param dir Local do Arquivo
    @param arq Nome do Arquivo
    @return boolean Resultado da operação
    */
     public boolean RenomearArquivo(String dir,String arq,String arq2)
     {
     	File f = new File(dir);
     	return renomearArquivo(f,0,arq,arq2,dir);
     }

     void contarDir(File dir,int nivel)
     {
    	       File[] lista=dir.listFiles();
    	       cont=lista.length;
     }      
     
     /**
      * Files always add 1 to cont. Folders add 1 to cont and contD except the first one visited
      * (the root). Example: a root with 2 files and one subfolder holding 1 file gives cont=4 and
      * contD=1.
      */
     void contarSubDir(File dir,int nivel)
     {
    	 if (dir.isDirectory()) 
    	 {
    			if (ini)
                {
	              cont++;
	              contD++;
	             }
	           ini=true;
                      File[] lista=dir.listFiles();
                      // listFiles gives null for a folder that cannot be read; it counts as empty.
                      for (int i=0; lista!=null && i < lista.length; i++)
                  	    { 
                  		  contarSubDir(lista[i],nivel+1);
                  	    }
                      return;
                }
                else
                {
       
                           cont++;
                  }
        
      }
      
      /**
       Percorre recursivamente a pasta preenchendo LA[][] com pastas e arquivos.
      */
      void listarSubDir(File dir,int nivel) 
      {
        System.out.print(getIdentacao(nivel));
        if (dir.isDirectory()) 
        {
          System.out.print("+ Dir: ");
          System.out.println(dir.getName());
          LA[js][0]="D";   
          LA[js][1]=FiltrarRaiz(dir.getParent());
          LA[js][2]=dir.getName();
          LA[js][3]=  Data(new Date(dir.lastModified()));
          LA[js][4]=String.valueOf(dir.lastModified());
          LA[js][5]=String.valueOf(dir.length());        
          
          // While ini is false, js stays put, so the root row at LA[js] is overwritten by its
          // first child. This keeps the row count equal to the count from contarSubDir.
          if (ini)
          {
        	  js++;	
          }
          ini=true; 
          File[] lista=dir.listFiles();
          for (int i=0; lista!=null && i < lista.length; i++)
              { 
        		  listarSubDir(lista[i],nivel+1);
        	    }
          return;
        }
        else
        {
        System.out.print("* Arq: ");
        System.out.println(dir.getName());
        LA[js][0]="A";   
        LA[js][1]=FiltrarRaiz(dir.getParent());
        LA[js][2]=dir.getName();
        LA[js][3]=  Data(new Date(dir.lastModified()));
        LA[js][4]=String.valueOf(dir.lastModified());
        LA[js][5]=String.valueOf(dir.length());
        js++;
        }
        
      } 
          
      /**
       * LAV is never cleared. Each call appends the root, every folder and every file in pre-order
       * to what earlier calls left there.
       */
      File[] ListarSubDirParaVetorArquivos(String CAM)
      {
    	  File dir=new File(CAM);
    	
    	  this.ListarSubDirParaVetorArquivos(dir);
    	  
    	  File[] R=new File [LAV.size()]; 
    	  
    	  for(int i=0;i<LAV.size();i++)
    	  {
    		  R[i]=(File)LAV.elementAt(i);
    	  }
    	  return R;
      }
      
      void ListarSubDirParaVetorArquivos(File dir)
      {
    	  if (dir.isDirectory()) 
    	  {
              LAV.add(dir);
              File[] lista=dir.listFiles();
              
              for (int i=0; lista!=null && i < lista.length; i++)
                    { 
                 	    ListarSubDirParaVetorArquivos(lista[i]);
                	}
                  
          }
          else
          {
              LAV.add(dir);
          }
      }
      
      /**
       Percorre recursivamente a pasta preenchendo LD[] com os caminhos das pastas.
      */
      void listarSubDirDir(File dir,int nivel) 
      {
        System.out.print(getIdentacao(nivel));
        if (dir.isDirectory()) 
        {
          // The root path is written to LD[0] and, as in listarSubDir, overwritten by the first
          // subfolder, because js advances only once ini is true.
          this.LD[js]=FiltrarRaiz(dir.getParent())+"\\"+dir.getName();          
          
          if (ini)
          {
        	  js++;	
          }
          ini=true; 
          File[] lista=dir.listFiles();
          for (int i=0; lista!=null && i < lista.length; i++)
              { 
        		  listarSubDirDir(lista[i],nivel+1);
        	    }
          return;
        }
        else
        {
        }
      }
         
      
      
      /**
       * Each level adds two spaces; level 3 gives six.
       */
      String getIdentacao(int nivel) 
      {
        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < nivel; i++)
        {
          sb.append("  ");
        }
        return sb.toString();
      }

      
      /**
       * Builds a row in the same layout as LA, always typed "A", even when v is a folder.
       */
      String[] DetalharArquivo(File v)
      {
          String AA[]=new String[6];
          AA[0]="A";
          AA[1]=FiltrarRaiz(v.getParent());
          AA[2]=v.getName();
          AA[3]=Data(new Date(v.lastModified()));
          AA[4]=String.valueOf(v.lastModified());
          AA[5]=String.valueOf(v.length());
          return AA;
      }
      
      void listarDir(File dir,int nivel)
      {
         // listFiles returns null when dir is not a readable directory, and lista.length then
         // throws NullPointerException.
         File[] lista=dir.listFiles();
         for (int i=0; i < lista.length; i++)
         {
           if (lista[i].isDirectory())
           {
             System.out.print("+ Dir: ");
             System.out.println(lista[i].getName());
             LA[i][0]="D";   
             LA[i][1]=FiltrarRaiz(lista[i].getParent());
             LA[i][2]=lista[i].getName();
             LA[i][3]=  Data(new Date(lista[i].lastModified()));
             LA[i][4]=String.valueOf(lista[i].lastModified());
             LA[i][5]=String.valueOf(lista[i].length());
           }
           else
           {
             System.out.print("* Arq: ");
             System.out.println(lista[i].getName());
             LA[i][0]="A";   
             LA[i][1]=FiltrarRaiz(lista[i].getParent());
             LA[i][2]=lista[i].getName();
             LA[i][3]=  Data(new Date(lista[i].lastModified()));
             LA[i][4]=String.valueOf(lista[i].lastModified());
             LA[i][5]=String.valueOf(lista[i].length());
           }
         }
       }
      
     /**
      * Drops everything before the first '\' or '/', e.g. "C:\\dados\\x" becomes "\\dados\\x". A
      * path that starts with a separator is returned unchanged. Null gives "".
      */
     String FiltrarRaiz(String R)
     {
    	 if(R==null) return "";
    	 char[] A=R.toCharArray();
      	int i=0;
      	for(i=0;(i<A.length)&&(A[i]!='\\')&(A[i]!='/');i++);
      	if (i!=0)
      	{
      	A=String.valueOf(A,i,A.length-i).toCharArray();
      	R=String.valueOf(A);
      	}
      	else
      	{

      	}
      	return R;
     }
     
     
     boolean deletarArquivo(File dir,int nivel,String nome)
     {
           File[] lista=dir.listFiles();
           for (int i=0; i < lista.length; i++)
           {
             if (lista[i].getName().equals(nome))
             {
               boolean apagado=lista[i].delete();
               System.out.println("Deletado");
               return apagado;
             }
           }
           return false;
         }
         
      boolean renomearArquivo(File dir,int nivel,String nome,String Nnome,String Dir)
         {
           File[] lista=dir.listFiles();
           // The target is built with a backslash, so Nnome is placed in the same folder Dir.
           File nFile= new File(Dir+"\\"+Nnome);
           for (int i=0; i < lista.length; i++)
           {
             if (lista[i].getName().equals(nome))
             {
               boolean renomeado=lista[i].renameTo(nFile);
               System.out.println("Renomeado");
               return renomeado;
             }
           }
           return false;
         }      
         
         /**
          * Servidor is a file row: [4] modification time in ms and [5] size. Non-numeric
          * values throw NumberFormatException. A missing local file reads as time 0 and size 0.
          */
         boolean ComparaArquivo(String Local,String Servidor[])
         {
         	File L=new File(Local);
         	long DataServidor=Long.parseLong(Servidor[4]);
         	long DataLocal=L.lastModified();
         	long TamanhoServidor=Long.parseLong(Servidor[5]);
         	long TamanhaoLocal=L.length();
         	if (DataServidor==DataLocal && TamanhoServidor==TamanhaoLocal )
         	{
         		return true;
         	}
         	else
         	{
         		return false;
         	}
         }
         
         
         /**
          * Uses the default time zone. Example: 5 Mar 2024 09:07:03 gives "2024-03-05 09:07:03".
          */
         String Data(Date B)
         {
         		int D=B.getDate(); 
         		int M=B.getMonth();
         		int O=B.getYear();
         		int H=B.getHours();
         		int N=B.getMinutes();
         		int S=B.getSeconds();
         		// getMonth is zero-based, so March is 2 until incremented.
         		M++; 
         		String SD;
         		String SM;
         		String SH;
         		String SN;
         		String SS;
         		
         		if (D<10)
         		{
         			SD=new String("0"+String.valueOf(D));
         		}
         		else
         		{
         			SD=String.valueOf(D);	
         		}
         		
         		if (M<10)
         		{
         			SM=new String("0"+String.valueOf(M));
         		}
         		else
         		{
         			SM=String.valueOf(M);	
         		}
         		
         		if (H<10)
         		{
         			SH=new String("0"+String.valueOf(H));
         		}
         		else
         		{
         			SH=String.valueOf(H);	
         		}
         		
         		if (N<10)
         		{
         			SN=new String("0"+String.valueOf(N));
         		}
         		else
         		{
         			SN=String.valueOf(N);	
         		}
         		
         		if (S<10)
         		{
         			SS=new String("0"+String.valueOf(S));
         		}
         		else
         		{
         			SS=String.valueOf(S);	
         		}
         		
         		
         		// getYear counts from 1900, so 2000+(O-100) equals 1900+O; 124 becomes 2024.
         		O=(2000)+(O-100);
         		String SO=String.valueOf(O);
         		
         		String Data= new String();
         		Data=SO+"-"+SM+"-"+SD+" "+SH+":"+SN+":"+SS;
         		return Data;
         }
   
    public static void main(String[] args) 
    {
  	  	ListaArquivos teste = new ListaArquivos();
  	  	String L[];
  	  	L=teste.ListarSubDirDir("\\Sistrut");  	
  	  	System.out.println("\u00e7\u00e7\u00e7\u00e7\u00e7\u00e7\u00e7\u00e7\u00e7\u00e7\u00e7\u00e7\u00e7\u00e7\u00e7\u00e7\u00e7\u00e7\u00e7\u00e7\u00e7\u00e7\u00e7\u00e7\u00e7\u00e7\u00e7\u00e7\u00e7\u00e7");
  	  	for (int i=0;i<L.length;i++)
  	  	{
  	  		System.out.println(L[i]);
  	  		System.out.println("\n");
  	  	}
  	  	
  	  	File A=new File("C:\\AdbeRdr707_en_US_distrib.exe");
  	  	// Integer division gives whole KiB, rounded down.
  	  	System.out.println(A.length()/1024);
    }
}
