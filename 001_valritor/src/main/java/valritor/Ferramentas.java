/*
 * Utility routines for backslash-separated paths, for moving file tables between Vectors of
 * String[] and String[][] arrays, for formatting java.util.Date values, and for building a JTable.
 * Several methods read ".gal" files through cyberel.EscreveArquivos.abrirV and turn the stored
 * characters back into text with fixed arithmetic; RemoveUsuarioListaLogin filters the login table
 * read that way and passes the remaining rows to cyberel.Ferramentas.Codifica. Vetorizar with five
 * arguments builds seven-column rows, VetorizarMinimo narrows them to columns 0, 1 and 6, and
 * AtualizarVetor and Remover convert between the two table forms. The class has no fields; methods
 * use only their arguments, the clock, those files or static arrays of cyberel.InfoDados.
 */
package valritor;

import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class Ferramentas
    {
    public Ferramentas()
     {
     try
     {
        jbInit();
     } catch(Exception ex) {
        ex.printStackTrace();
     }
     }
      /**
       * Returns the first row index of cyberel.InfoDados.DU whose column 1 equals Login, counting
       * rows by the length of InfoDados.R; it returns 0 when nothing matches or any exception
       * occurs.
       */
      int IRestricoes(String Login)
      {
        String TT[][]=cyberel.InfoDados.DU;
        boolean RR[][]=cyberel.InfoDados.R;
        try
         {        
          for(int i=0;i<cyberel.InfoDados.R.length;i++)
           {
            System.out.println(cyberel.InfoDados.DU[i][1]);
            if(cyberel.InfoDados.DU[i][1].equals(Login))
               {
                  return i;
               }
          }          
          return 0;
         }
    catch(Exception e){}
    return 0;
    }
    /**
     * Swaps row i with row length-1-i for the upper half, reversing row order in place and
     * returning the same array. For 5 rows only i=4 and i=3 run, and the middle row stays put;
     * each swap covers AUX[i].length cells, so the partner row must be at least that long.
     */
    public String[][] InverterMatris(String AUX[][]) // METODO PARA INVERTER CONTEUDO DE MATRIS
    {
        for(int i=AUX.length-1;i>((AUX.length-1)/2);i--) // INVERTER CONTEUDO DE MATRIS NA LINHA DE COMPRIMENTO
        {
            for(int k=0;k<AUX[i].length;k++)
            {
                String aux=AUX[i][k];
                AUX[i][k]=AUX[(AUX.length-1)-i][k];
                AUX[(AUX.length-1)-i][k]=aux;
            }

        }
        return(AUX);
    }
/**
 * True only when the decoded login table has exactly one row.
 */
public boolean VerificaDestruir()
{
    String S[][]=DecodificaLogins();
    if(S.length==1)
    {
        return(true);
    }
    else
    {

        return(false);
    }
}
/**
 * Keeps every row whose column 0 differs from Login, so all duplicates of that login go, and
 * rebuilds a two-column array from the kept rows.
 */
public void RemoveUsuarioListaLogin(String Login)
{
    String S[][]=DecodificaLogins();
    Vector l=new Vector();
    Vector s=new Vector();
    for(int i=0;i<S.length;i++)
    {
        if(!S[i][0].equals(Login))
        {
            l.add(S[i][0]);
            s.add(S[i][1]);
        }
    }
    S=new String[l.size()][2];
    for(int i=0;i<l.size();i++)
    {
            S[i][0]=(String)l.elementAt(i);
            S[i][1]=(String)s.elementAt(i);
    }
    new cyberel.Ferramentas().Codifica(S);
}

/**
 * Any character other than '0' counts as true; "101" gives {true,false,true}.
 */
boolean[] ConfigBoolean()// Retorna Matris com os estados do arquivo de configuraçao do aplicativo, caso diferente de 0 retorna true.
{
Vector V=new Vector();                                                                                   
cyberel.EscreveArquivos EA= new cyberel.EscreveArquivos();                                                                                   
V=EA.abrirV("conf.gal");                                                                                   
char l[]=((String)V.elementAt(0)).toCharArray();                                                                                   
boolean r[]=new boolean[l.length];                                                                                   
for(int i=0;i<l.length;i++)                                                                                   
{                                                                                   
    if(l[i]=='0')                                                                                   
    r[i]=false;                                                                                   
    else                                                                                   
    r[i]=true;                                                                                   
}
return(r);
}
     /**
      * Expects at least two strings in the Vector read from oss.gal and returns null on any
      * exception.
      */
     String[] Decodifica()
    {
        try
        {
        Vector V=new Vector();
        cyberel.EscreveArquivos EA= new cyberel.EscreveArquivos();
        V=EA.abrirV("oss.gal");
        char l[]=((String)V.elementAt(0)).toCharArray();
        char s[]=((String)V.elementAt(1)).toCharArray();
        for(int i=0;i<l.length;i++)
        {
            int li=l[i];
            // Integer division; a stored code of 203 becomes (203-8)/3 = 65, and for the second
            // string 460 becomes (460-5)/7 = 65.
            li=(li-8)/3;
            l[i]=(char)(li);
        }
        for(int i=0;i<s.length;i++)
        {
            int si=s[i];
            si=(si-5)/7;
            s[i]=(char)(si);
        }
        String R[]=new String[2];
        R[0]=String.valueOf(l);
        R[1]=String.valueOf(s);
        return(R);
        } 
    catch (Exception e) {  
         
    return(null);
    }
    }

    /**
     * Treats consecutive Vector elements as pairs, each becoming one row with the same arithmetic
     * as Decodifica; an odd count makes elementAt(j+1) throw on the last element, and nothing here
     * catches it.
     */
    String[][] DecodificaLogins()
    {
        Vector V=new Vector();
        String R[][]=null;
        cyberel.EscreveArquivos EA= new cyberel.EscreveArquivos();
        V=EA.abrirV("ossl.gal");
        char l[][]=new char[V.size()/2][];
        char s[][]=new char[V.size()/2][];
        R=new String[V.size()/2][2];
        for(int j=0;j<V.size();j+=2)
        {
        l[j/2]=((String)V.elementAt(j)).toCharArray();
        s[j/2]=((String)V.elementAt(j+1)).toCharArray();
        for(int i=0;i<l[j/2].length;i++)
        {
            int li=l[j/2][i];
            li=(li-8)/3;
            l[j/2][i]=(char)(li);
        }
        for(int i=0;i<s[j/2].length;i++)
        {
            int si=s[j/2][i];
            si=(si-5)/7;
            s[j/2][i]=(char)(si);
        }
        R[j/2][0]=String.valueOf(l[j/2]);
        R[j/2][1]=String.valueOf(s[j/2]);
        }
        return(R);
    }
       
    /**
     * Drops every '.', '-', '/' and ':', so "12:30" becomes "1230".
     */
    String RemovePT(String S)
     {
      char A[]=S.toCharArray();
      int N=S.length();
      String B=new String();
      for(int i=0;i<N;i++)
           {
               boolean R=(A[i]!='.')&(A[i]!='-')&(A[i]!='/')&(A[i]!=':');
               if(R)
               {
                 B=B+String.valueOf(A[i]);
               }
           }
        return(new String(B));
     }
    /**
     * Uses the first element's length as the width, so an empty Vector throws, and every element
     * must be a String[] at least that long.
     */
    String[][] Vetorizar(Vector ARQ)
       {
        int N=ARQ.size(),n=((String[])ARQ.elementAt(0)).length;
        String AUX[][]=new String[N][n];
         for(int i=0;i<N;i++)
         {
          String[] aux=(String[])ARQ.elementAt(i);
          for(int j=0;j<n;j++)
             AUX[i][j]=aux[j];
         }
   return(AUX);
  }
    /**
     * Builds seven columns per row: the full path UNI+ARQ[i][1], source columns 2, 4 and 5, two
     * literal "null" strings, and a target folder under Raiz and Pasta.
     */
    String[][] Vetorizar(String ARQ[][],String Raiz,String Pasta,String CT,String UNI)
    {
        int N=ARQ.length;
        String AUX[][]=new String[N][7];
        for(int i=0;i<N;i++)
         {
            System.out.println("0000000000000000000000000000000000000000000000000000");
             System.out.println(UNI+ARQ[i][1]);
             System.out.println(CT);
            String COMP="";
            // When the corrected path has the same length as CT, the row is the CT folder itself
            // and adds no subfolder; otherwise RemoveString cuts CT's length from the front of the
            // raw path.
            if(CorrecaoBarra(UNI+ARQ[i][1]).length()==CorrecaoBarra(CT).length()) 
            {
            COMP="";
            }
            else
            {
                COMP=RemoveString(UNI+ARQ[i][1],CT);
            }                        
            AUX[i][0]=UNI+ARQ[i][1];
            AUX[i][1]=ARQ[i][2];
            AUX[i][2]=ARQ[i][4];
            AUX[i][3]=ARQ[i][5];
            AUX[i][4]="null";
            AUX[i][5]="null";
            // For example, a full path "C:\docs\a" with CT "C:\docs" gives COMP "\a". With Raiz
            // "D:\base" and Pasta "p", that becomes "D:\base\p\\a", which collapses to
            // "D:\base\p\a".
            AUX[i][6]=RemoveBarraLinhaFinal(CorrecaoBarra(Raiz+"\\"+Pasta+"\\"+COMP));
         }
         
   return(AUX);
  }
    
    /**
     * Each element must be a String[] of at least seven entries, such as rows built by Vetorizar;
     * columns 0, 1 and 6 are kept.
     */
    String[][] VetorizarMinimo(Vector ARQ)
    {
        int N=ARQ.size();
        System.out.println(N);        
        String AUX[][]=new String[N][3];
        for(int i=0;i<N;i++)
        {
            AUX[i][0]=((String[])ARQ.elementAt(i))[0];
            AUX[i][1]=((String[])ARQ.elementAt(i))[1];
            AUX[i][2]=((String[])ARQ.elementAt(i))[6];
        
        }
     return(AUX);
    }// fim do VetorizarMinimo
    /**
     * "C:\a\b" gives "\a\b". StringTokenizer skips empty tokens, so doubled backslashes collapse,
     * and a path with a single token gives "".
     */
    String SeparaUnidade(String S)// retira nome da Unidade do Caminho do arquivo
    {
     Vector V=new Vector();
     StringTokenizer ST=new StringTokenizer(S,"\\");
     while(ST.hasMoreTokens())
      V.add(ST.nextToken());
     String R=new String("");
     for(int i=1;i<V.size();i++)
     {
         R=R+"\\"+V.elementAt(i);
         System.out.println(V.elementAt(i));
     }
     return(R);
    }

        /**
         * Returns the first backslash-separated token, or null for an empty string or one made
         * only of backslashes.
         */
        String Unidade(String S)// retira nome da Unidade do Caminho
    {
     Vector V=new Vector();
     StringTokenizer ST=new StringTokenizer(S,"\\"); 
     if(ST.hasMoreTokens())
      return(ST.nextToken());
     else 
      return(null);
    }


/**
 * The ok flag lets only the first backslash of a run through, so "a\\\b" becomes "a\b"; other
 * characters reset it.
 */
String CorrecaoBarra(String B)
{
    char G[]=B.toCharArray();
boolean ok=true;
String R="";
for(int i=0;i<G.length;i++)
      {      
      if(G[i]=='\\'&&ok)
      {
          R=R+String.valueOf(G[i]);
          ok=false;
      }
      else
      {
       if(G[i]!='\\')   
        {
          R=R+String.valueOf(G[i]);
          ok=true;
        }
      }
    }
return R;
}


    /**
     * The length check lets an empty string or one made only of newlines come back as "".
     */
    String RemovePulaLinhaFinal(String S)
      {
        char C1[]=S.toCharArray();
        while(C1.length>0&&C1[C1.length-1]=='\n')
        {
            char A[]= new char[C1.length-1];
            for(int i=0;i<A.length;i++)
                A[i]=C1[i];
            C1=A;
        }
        return(String.valueOf(C1));
      }
    
    
    /**
     * Needs at least one character other than a backslash; otherwise the index becomes -1 and the
     * loop throws.
     */
    String RemoveBarraLinhaFinal(String S)
    {
      char C1[]=S.toCharArray();
      while(C1[C1.length-1]=='\\')
      {
          char A[]= new char[C1.length-1];
          for(int i=0;i<A.length;i++)
              A[i]=C1[i];
          C1=A;
      }
      return(String.valueOf(C1));
    }
 
/**
 * Rejects any of \ / : * ? " < > |; an empty string returns true.
 */
boolean VerificaNome(String R)
{      
      char f[]=R.toCharArray();
      for(int i=0;i<f.length;i++)      
      {
         if(f[i]=='\\') return(false);// tem barra invertida
         if(f[i]=='/') return(false);// tem barra normal
         if(f[i]==':') return(false);// tem dois pontos     
         if(f[i]=='*') return(false);//tem um asterisco
         if(f[i]=='?') return(false);// tem uma interrogação
         if(f[i]=='"') return(false);// tem aspas
         if(f[i]=='<') return(false);// tem menor
         if(f[i]=='>') return(false);// tem maior 
         if(f[i]=='|') return(false);// tem barra vertical
      }
      return(true);

}          
    
/**
 * Same test as VerificaNome except that backslashes are allowed, since the argument is a path.
 */
boolean VerificaCaminho(String R)
{
      char f[]=R.toCharArray();
      for(int i=0;i<f.length;i++)      
      {
         if(f[i]=='/') return(false);// tem barra normal
         if(f[i]==':') return(false);// tem dois pontos     
         if(f[i]=='*') return(false);//tem um asterisco
         if(f[i]=='?') return(false);// tem uma interrogação
         if(f[i]=='"') return(false);// tem aspas
         if(f[i]=='<') return(false);// tem menor
         if(f[i]=='>') return(false);// tem maior  
         if(f[i]=='|') return(false);// tem barra vertical
      }
      return(true);

}          

    
    // Este metodo NÂO RETIRA OS ELEMENTOS QUE POSSUEM EXTENSAO 0
    Vector AtualizarVetor(String ARQ[][])
    {
       // Row widths come from row 0, so an empty array throws, shorter rows throw and longer rows
       // are cut.
       Vector AUX=new Vector();
       int N=ARQ.length;
       int n=ARQ[0].length;
        for(int i=0;i<N;i++)
            {
               String V[]= new String[n];
               for(int j=0;j<n;j++)
               {
                        V[j]=ARQ[i][j];                        
               }
              AUX.add(V);
         }
        return(AUX);
    }
    Vector Remover(Vector V,int I[]) // RETIRA DO VETOR AS ENTRADAS CONFORME O VALOR DE I[]
   {
    String ARQ[][]=Vetorizar(V);
    V.removeAllElements();
    int k=0;
    for(int i=0;i<ARQ.length;i++)
    {
       if(i!=I[k])
            {
              V.add(ARQ[i]);
            }
        else
            if(k<I.length-1)
            k++;
    }
   return(V);
   }
   /**
    * Returns the last backslash-separated token, or "" when there is none.
    */
   String SeparaAssunto(String Caminho)
   {
        StringTokenizer st = new StringTokenizer(Caminho,"\\");
        String R=new String("");
        while(st.hasMoreTokens())
        {
         R=st.nextToken();
        }
        return(R);
   }
    /**
     * Cuts the last token and the separator before it, so "C:\a\b.txt" gives "C:\a". When that
     * token is the whole string, only the first character is returned, and an empty string throws.
     */
    String SeparaCaminho(String Caminho)
   {
       String A=SeparaAssunto(Caminho);       
       int R=Caminho.length()-A.length();
       System.out.println(R);
       if(R==0) 
       return(Caminho.substring(0,1));
       else
       return(Caminho.substring(0,(Caminho.length()-A.length())-1));
   }
   
    /**
     * Each row of S must have at least C.length cells, since exactly that many are copied into
     * each table row.
     */
    public JTable GerarTabela(String C[],String S[][])
    {
        Vector colunas=new Vector();
        Vector linhas=new Vector();
        int N=S.length,n=C.length;
        for(int i=0;i<n;i++)
           colunas.addElement(C[i]);
        Vector L[]=new Vector[N];
        for(int i=0;i<N;i++)
        {
            L[i]=new Vector();
            for(int j=0;j<n;j++)
            {
                L[i].addElement(S[i][j]);
            }
            linhas.addElement(L[i]);
        }
        DefaultTableModel modelo = new DefaultTableModel(linhas,colunas);
        return(new JTable(modelo));
    }
    /**
     * The regex "\\\\" matches one backslash; the parts are only printed, and the method returns
     * null in every case.
     */
    String[] SeparaUnidadePasta(String A)
    {
        String B[]=A.split("\\\\");
        for(int i=0;i<B.length;i++)
        System.out.println(B[i]);
        return(null);
    }
    /**
     * Behaves like SeparaAssunto: the last backslash-separated token, or "" when there is none.
     */
    String RetornaUltimoString(String A)
    {
        StringTokenizer ST=new StringTokenizer(A,"\\");
        String B=new String();
            while(ST.hasMoreTokens())
            {
                B=ST.nextToken();
            }
            return(B);
    }
    /**
     * Drops the first B.length() characters of A without checking that they match B; "C:\x\y"
     * minus "C:\x" gives "\y", and a longer B throws.
     */
    String RemoveString(String A,String B)// Remove SUBLINHA TOTAL de A
    {
    int N=B.length();
    String R=A.substring(N);
    return(R);
    }
   /**
    * H is milliseconds since the epoch as decimal text, and the result is local time as
    * zero-padded HHmmss, such as "090530" for 9:05:30.
    */
   String LongHora(String H)
    {  
        Date D=new Date();
        D.setTime(Long.parseLong(H));
        // Prints the current time, not the parsed one.
        String T= new Date().toString();        
        System.out.println(T);
        int hi=D.getHours(),mi=D.getMinutes(),si=D.getSeconds();
        String h=String.valueOf(hi),m=String.valueOf(mi),s=String.valueOf(si);
        if(hi<10)
            h="0"+h;
        if(mi<10)
            m="0"+m;
        if(si<10)
            s="0"+s;
        return(h+m+s);
    }
/**
 * Same conversion as LongHora, with colons between the fields, as in "09:05:30".
 */
String LongHoraPonto(String H)
    {  
        Date D=new Date();
        D.setTime(Long.parseLong(H));
        String T= new Date().toString();        
        System.out.println(T);
        int hi=D.getHours(),mi=D.getMinutes(),si=D.getSeconds();
        String h=String.valueOf(hi),m=String.valueOf(mi),s=String.valueOf(si);
        if(hi<10)
            h="0"+h;
        if(mi<10)
            m="0"+m;
        if(si<10)
            s="0"+s;
        return(h+":"+m+":"+s);
    }

   /**
    * getMonth is zero-based, hence M++; the result is the current date as ddMMyyyy, with day and
    * month padded to two digits.
    */
   String Data()
   {
     Date date=new Date();
        int D=date.getDate(),M=date.getMonth(),A=date.getYear();
        // 2000+(A-100) equals getYear()+1900, the full year.
        A=2000+(A-100);      
        M++;       
        String AN=String.valueOf(A),ME=null,DI;
        if(M<10)
            ME="0"+String.valueOf(M);
        else
            ME=String.valueOf(M);
        if(D<10)
            DI="0"+String.valueOf(D);
        else
            DI=String.valueOf(D);
   return(DI+ME+AN);
   }
     public String Data(long I)
   {
     Date date=new Date();
         date.setTime(I);
        int D=date.getDate(),M=date.getMonth(),A=date.getYear();
        A=2000+(A-100);                          
        String AN=String.valueOf(A),ME=null,DI;
        M++;        
        if(M<10)
            ME="0"+String.valueOf(M);
        else
            ME=String.valueOf(M);
        if(D<10)
            DI="0"+String.valueOf(D);
        else
            DI=String.valueOf(D);
   return(DI+"/"+ME+"/"+AN+" - "+LongHoraPonto(String.valueOf(I)));
   }
   
    /**
     * Ignores H and returns the current time as HHmmss through LongHora.
     */
    String StringHora(String H)
    {
        System.out.println("DDS");
        System.out.println("DDS");
        Date D=new Date();
        System.out.println(D.getTime());
        System.out.println(String.valueOf(D.getTime()));
        return(LongHora(String.valueOf(D.getTime())));
    }

    private void jbInit() throws Exception {
    }
    /**
     * Needs at least 10 characters laid out as "dd?MM?yyyy", with any separators at positions 2
     * and 5, and returns "yyyy-MM-dd".
     */
    String Data(String D)
   {
       char DC[]=D.toCharArray();
       char DI[]=new char[10];
       DI[0]=DC[6];
       DI[1]=DC[7];
       DI[2]=DC[8];
       DI[3]=DC[9];
       DI[4]='-';
       DI[5]=DC[3];
       DI[6]=DC[4];
       DI[7]='-';
       DI[8]=DC[0];
       DI[9]=DC[1];
    D=String.valueOf(DI);
    return(D);
   }
   /**
    * Sums column 3 of every row as an int; non-numeric text throws NumberFormatException, and
    * large totals wrap around.
    */
   int Tamanho(String arq[][])
   {
      int SOMA=0;
      for(int i=0;i<arq.length;i++)
      {
          SOMA=SOMA+Integer.parseInt(arq[i][3]);          
      }
   return(SOMA);
   }

/**
 * The extension is the text after the last '.', compared case-sensitively; a name without a dot is
 * compared whole. "pdf" maps to one icon path, "doc" and "docx" to another, and everything else to
 * the default icon.
 */
String Extensao(String ARQ)
{
      StringTokenizer ST=new StringTokenizer(ARQ,".");
      while(ST.hasMoreTokens())
      {
      ARQ=ST.nextToken();  
      }
      System.out.println(ARQ);
         if(ARQ.equals("pdf"))
             return("/acrobat.gif");
         else
         if((ARQ.equals("doc"))||(ARQ.equals("docx")))
             return("/word.gif");
         else
             return("/padrao.gif");
}

/**
 * Reorders the ddMMyyyy text from Data() into "yyyy-MM-dd".
 */
String NumeroData()
   {
       String D=Data();       
       char DC[]=D.toCharArray();
       char DI[]=new char[10];
       DI[0]=DC[4];
       DI[1]=DC[5];
       DI[2]=DC[6];
       DI[3]=DC[7];
       DI[4]='-';
       DI[5]=DC[2];
       DI[6]=DC[3];
       DI[7]='-';
       DI[8]=DC[0];
       DI[9]=DC[1];
    D=String.valueOf(DI);
    System.out.println(D);
    System.out.println(new Date().toString());
    return(D);
   }    
   /**
    * Returns local time as "yyyy-MM-dd HH:mm:ss", padding every field except the year to two
    * digits.
    */
   String Data(Date B)
   {
       int D=B.getDate(),M=B.getMonth(),O=B.getYear(),H=B.getHours(),N=B.getMinutes(),S=B.getSeconds();
       M++;
       String SD,SM,SH,SN,SS,SO; 
       if(D<10)
       SD="0"+String.valueOf(D);
       else
       SD=String.valueOf(D);
       if(M<10)
       SM="0"+String.valueOf(M);
       else
       SM=String.valueOf(M);
       if(H<10)
       SH="0"+String.valueOf(H);
       else
       SH=String.valueOf(H);
       if(N<10)
       SN="0"+String.valueOf(N);
       else
       SN=String.valueOf(N);
       if(S<10)
       SS="0"+String.valueOf(S);
       else
       SS=String.valueOf(S);
       O=2000+(O-100);
       SO=String.valueOf(O);
       String Data=new String();
       Data=SO+"-"+SM+"-"+SD+" "+SH+":"+SN+":"+SS;
       return(Data);
   }
}
