package cyberel;

import java.awt.EventQueue;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.filechooser.FileSystemView;
import javax.swing.table.DefaultTableModel;

public class Ferramentas {
    public Ferramentas() {
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
     /*
      *SQL de dados
      *Devolve um vetor contendo: Dia(int)
      *                           Mês(int)
      *                           Ano(int)
      */
     int[] SQLDataVetor(String D) {
        char[]DC=D.toCharArray();
        char []DA=new char[4];
        char[]DM=new char[2];
        char[]DD=new char[2];
         DA[0]=DC[0];
         DA[1]=DC[1];
         DA[2]=DC[2];
         DA[3]=DC[3];
         DM[0]=DC[5];
         DM[1]=DC[6];
         DD[0]=DC[8];
         DD[1]=DC[9];
        
       int []R=new int[3];
       R[0]=Integer.parseInt(new String(DD));
       R[1]=Integer.parseInt(new String(DM));
       R[2]=Integer.parseInt(new String(DA));
        
        return R;
    }
    
     
     
    // Método para dividir uma matriz em segmentos
    public List<String[][]> dividirMatrizEmSegmentos(String[][] matriz, int tamanhoSegmento) {
        List<String[][]> segmentos = new ArrayList<String[][]>();
        for (int i = 0; i < matriz.length; i += tamanhoSegmento) {
            int fim = Math.min(i + tamanhoSegmento, matriz.length);
            String[][] segmento = Arrays.copyOfRange(matriz, i, fim);
            segmentos.add(segmento);
        }
        return segmentos;
    }


    // Método para dividir um vetor em segmentos
    public List<String[]> dividirVetorEmSegmentos(String[] vetor, int tamanhoSegmento) {
        List<String[]> segmentos = new ArrayList<String[]>();
        for (int i = 0; i < vetor.length; i += tamanhoSegmento) {
            int fim = Math.min(i + tamanhoSegmento, vetor.length);
            String[] segmento = Arrays.copyOfRange(vetor, i, fim);
            segmentos.add(segmento);
        }
        return segmentos;
    }
    
   // Método para dividir um vetor em segmentos
    public List<int[]> dividirVetorEmSegmentos(int[] vetor, int tamanhoSegmento) {
        List<int[]> segmentos = new ArrayList<int[]>();
        for (int i = 0; i < vetor.length; i += tamanhoSegmento) {
            int fim = Math.min(i + tamanhoSegmento, vetor.length);
            int[] segmento = Arrays.copyOfRange(vetor, i, fim);
            segmentos.add(segmento);
        }
        return segmentos;
    }
    
    // Método para dividir um vetor em segmentos
    public List<long[]> dividirVetorEmSegmentos(long[] vetor, int tamanhoSegmento) {
        List<long[]> segmentos = new ArrayList<long[]>();
        for (int i = 0; i < vetor.length; i += tamanhoSegmento) {
            int fim = Math.min(i + tamanhoSegmento, vetor.length);
            long[] segmento = Arrays.copyOfRange(vetor, i, fim);
            segmentos.add(segmento);
        }
        return segmentos;
    }
     /*
      *Método que retorna uma String no
      *formato SQL da data
      *YYYY-mm-DD
      */
     String DataRetornaSQL(int Dia,int Mes,int Ano) {
       String D=String.valueOf(Dia);
       String M=String.valueOf(Mes);
       String A=String.valueOf(Ano);
       return CompletaZeroData(A+"-"+M+"-"+D);
    }
     
     /*
      *Método que retorna o assunto principal
      *de qualquer assunto de notícia
      */
     
     String RetornaAssuntoPrincipal(String A){
         StringTokenizer ST=new StringTokenizer(A,"\\");
         ST.nextToken();
         return(ST.nextToken());
     }
     
     String CompletaZeroData(String R) {
       StringTokenizer ST=new StringTokenizer(R,"-");
       int A=Integer.parseInt(ST.nextToken());
       int M=Integer.parseInt(ST.nextToken());
       int D=Integer.parseInt(ST.nextToken());
       String a=String.valueOf(A);
       String m=String.valueOf(M);
       String d=String.valueOf(D);
       if(A<10){
           a="0"+a;
       }
       if(M<10){
           m="0"+m;
       }
       if(D<10){
           d="0"+d;
       }
      return a+"-"+m+"-"+d;
    }
     
    /*
     *SQL da data
     *DD/mm/YYYY
     */
    String SQLData(String D){
        char[]DC=D.toCharArray();
        char []DI=new char[10];
        DI[6]=DC[0];
        DI[7]=DC[1];
        DI[8]=DC[2];
        DI[9]=DC[3];
        DI[2]='/';
        DI[3]=DC[5];
        DI[4]=DC[6];
        DI[5]='/';
        DI[0]=DC[8];
        DI[1]=DC[9];
        D=String.valueOf(DI);
        return D;
    }
     
    public boolean Maximiza(){
      EscreveArquivos EA=new EscreveArquivos();
      String []A=EA.ler("on.dat");
      try{
        System.out.println(A[0]);
      if(A[0].equals("abrir")){
          return true;
      }else{
          return false;
      }
      }catch(Exception e){
          return false;
      }
    }
    
    public void SetMaximiza(boolean M){
        EscreveArquivos EA=new EscreveArquivos();
        String S="";
        if(M==true){
           S="abrir";
        }else{
            S="manter";
        }
       try{
            EA.abrir("on.dat");
            EA.grava(S);
            EA.fecha();
        }catch(Exception e){
        }
      
    }
    
     public void SetEnviar(boolean M){
        EscreveArquivos EA=new EscreveArquivos();
        String S="";
        if(M==true){
           S="abrir";
        }else{
            S="manter";
        }
       try{
            EA.abrir("env.dat");
            EA.grava(S);
            EA.fecha();
        }catch(Exception e){
        }
      
    }
     
     public boolean EnvioArq(){
      EscreveArquivos EA=new EscreveArquivos();
      String []A=EA.ler("env.dat");
      try{
        System.out.println(A[0]);
      if(A[0].equals("abrir")){
          return true;
      }else{
          return false;
      }
      }catch(Exception e){
          return false;
      }
    }
     
    /*
     *Método que verifica se a lista de login contém apenas um login
     */
  
    public boolean VerificaDestruir(){
        String[][]S=DecodificaLogins();
        if(S!=null&&S.length==1){
            return true;
        }else{
            return false;
        }
    }
     /*
      *Método que remove um nome de usuário
      */
    public void RemoveUsuarioListaLogin(String Login){
        String[][]S=DecodificaLogins();
        if(S==null)return;
        Vector l=new Vector();
        Vector s=new Vector();
        for(int i=0;i<S.length;i++){
          if(S[i][0].equals(Login)){
              
          }else{
              l.add(S[i][0]);
              s.add(S[i][1]);
          }
        }
      S=new String[l.size()][2];
      for(int i=0;i<l.size();i++){
          S[i][0]=(String)l.elementAt(i);
          S[i][1]=(String)s.elementAt(i);
      }
      Codifica(S);
    }
    
    
    /*
     *Método que verifica se duas matriz são iguais
     */
    
    boolean VerificarVetorIgual(String [][]A,String [][]B){
        if(A.length!=B.length){
            return false;
        }
        for(int i=0;i<A.length;i++){
            for(int j=0;j<A[i].length;j++){
                if(!A[i][j].equals(B[i][j])){
                    return false;
                }
            }
        }
        return true;
    }
     
     public String[][] InverterMatris(String[][] AUX){
        for (int i=AUX.length-1;i>(AUX.length-1)/2;i--){            
            for(int k=0;k<AUX[i].length;k++){
                String aux=AUX[i][k];
                AUX[i][k]=AUX[AUX.length-1-i][k];
                AUX[AUX.length-1-i][k]=aux;
            }
      }
         return AUX;
    }
     
    /*
     *Método ADICIONAR um login
     *Devolve um vetor String com todos os login
     *anteriores e o novo login adicionado
     */
    String[] AdicionarLogins(String Login,String Senha){
        String[][] LS=DecodificaLogins();
        if(LS==null)LS=new String[0][2];
        String[]LL=null;
        for(int i=0;i<LS.length;i++){
            if (LS[i][0].equals(Login)){
                return null;
            }
        }
        
        String[][] NLS=new String[LS.length+1][2];
        for(int i=0;i<LS.length;i++){
           NLS[i][0]=LS[i][0];
           NLS[i][1]=LS[i][1];
        }
        NLS[LS.length][0]=Login;
        NLS[LS.length][1]=Senha;
        try{
        Codifica(NLS);
        LL=new String[NLS.length];
        for(int i=0;i<NLS.length;i++){
            LL[i]=NLS[i][0];
        }
        return LL;
        }catch(Exception e){
         return null;   
        }
    }
    /*
     *Método que remove todos os
     *pontos de uma String-data
     */
    
    String RemovePT(String S){
        char []A=S.toCharArray();
        int N=S.length();
        String B=new String();
        for(int i=0;i<N;i++){
            if((A[i]!='.') & (A[i]!='-') & (A[i]!='/') & (A[i]!=':') ){
                B+=String.valueOf(A[i]);
            }
        }
       return new String(B);
    }
    /*
     *Método que procura em InfoDados.DU
     *para ver se o nome do
     *usuário Login já foi adicionado
     *na unidade
     */
    
    public int IRestricoes(String Login){
        String [][]TT=InfoDados.DU;
        boolean[][]RR=InfoDados.R;
        try{
        for (int i=0;i<InfoDados.R.length;i++){
            System.out.println(InfoDados.DU[i][1]);
            if((InfoDados.DU[i][1]).equals(Login)){
                return i;
            }
        }
        }catch(Exception e){
            
        }
        return 0;
    }
    /*
     *Método que transforma um vector (FTP)
     *em uma matris String [][]
     */
    
    String[][] Vetorizar(Vector ARQ){
        int N=ARQ.size();
        int n=((String[])ARQ.elementAt(0)).length;
        String[][]AUX=new String[N][n];
    for (int i=0;i<N;i++){
        String[]aux=(String[])ARQ.elementAt(i);
       for(int j=0;j<n;j++){
           AUX[i][j]=aux[j];
       }
    }
      return AUX;
  }
    
    /*
     *Método que transforma uma matris (FTP)
     *em uma matris String [][]
     *com o minimo de dados possiveis
     */
    String[][] Vetorizar(String[][] ARQ,String Raiz,String Pasta,String CT,String UNI){
     int N=ARQ.length;
     String [][]AUX=new String[N][7];
     //A matris auxiliar tem 7 campos por arquivo; o último é o diretório atual
    
      for(int i=0;i<N;i++){
          System.out.println("0000000000000000000000000000000000000000000000000000");
          System.out.println(UNI+ARQ[i][1]);
          System.out.println(CT);
          String COMP="";
          if(CorrecaoBarra(UNI+ARQ[i][1]).length()==CorrecaoBarra(CT).length()){
             COMP="";
            }else{
             COMP=RemoveString(UNI+ARQ[i][1],CT);
          }
          AUX[i][0]=UNI+ARQ[i][1];
          AUX[i][1]=ARQ[i][2];
          AUX[i][2]=ARQ[i][4];
          AUX[i][3]=ARQ[i][5];
          AUX[i][4]="null";
          AUX[i][5]="null";
          AUX[i][6]=RemoveBarraLinhaFinal(CorrecaoBarra(Raiz+"\\"+Pasta+"\\"+COMP));
      }
    return AUX;
  }
    
    /*
     *Método que transforma um vector de vetores
     *string em uma matris com 4 campos
     */
    
     String[][] VetorizarMinimoStatus(Vector ARQ){
      int N=ARQ.size();
      System.out.println(N);
      String [][]AUX=new String[N][4];
      for(int i=0;i<N;i++){
          AUX[i][0]=((String[])ARQ.elementAt(i))[1];
          AUX[i][1]=((String[])ARQ.elementAt(i))[0];
          AUX[i][2]=((String[])ARQ.elementAt(i))[6];
          AUX[i][3]=((String[])ARQ.elementAt(i))[9];
      }
    return AUX;
  }
    
    /*
     *Método que transforma um vector de vetores
     *string em uma matris com 3 campos
     */
    
     String[][] VetorizarMinimo(Vector ARQ){
      int N=ARQ.size();
      System.out.println(N);
      String [][]AUX=new String[N][3];
      for(int i=0;i<N;i++){
          AUX[i][0]=((String[])ARQ.elementAt(i))[1];
          AUX[i][1]=((String[])ARQ.elementAt(i))[0];
          AUX[i][2]=((String[])ARQ.elementAt(i))[6];
      }
    return AUX;
  }
    
    
   /*
    *Separar caminho unidade
    *Separa o caminho da Unidade
    *\UNIDADE\PASTA\aaaa separa-se em:
    *\PASTA\aaaa e UNIDADE depois de tokeninzer
    *Ler um caminho e marcas a Unidade e retirar a Unidade
    *do caminho
    */
    
  String SeparaUnidade(String S){
      Vector V=new Vector();
      StringTokenizer ST=new StringTokenizer(S,"\\");
      while(ST.hasMoreTokens()){
       V.add(ST.nextToken());
      }
      String R=new String("");
      for(int i=1;i<V.size();i++){
          R+="\\"+(String)V.elementAt(i);
          System.out.println((String)V.elementAt(i));
      }
     return R;
  }
  
  String Unidade(String S){
      Vector V=new Vector();
      StringTokenizer ST=new StringTokenizer(S,"\\");
      String R=new String("");
      while(ST.hasMoreTokens()){
       R=ST.nextToken();
       return R;
      }
      return null;
  }
       /*
     * Muda a String do caminho para uma String 
     * contendo o assunto principal dos arquivos 
        retorna o Sistema
     */
  
  String AssuntoSistema(String S){
      try{
      Vector V=new Vector();
      StringTokenizer ST=new StringTokenizer(S,"\\");
      String R=new String("");
      if(ST.hasMoreTokens()){
       R=ST.nextToken();
       R=ST.nextToken();
       return R;
      }else{
          return S;
      }
      }catch(Exception e){
          return S;
      }
  }
     /*
     * Muda a String especificada,
     * remove todas as barras repitidas
       Por exemplo: in \\ out \
     */
  
  String CorrecaoBarra(String B){
    char []g=B.toCharArray();
    boolean ok=true;
    String R="";
    for(int i=0;i<g.length;i++){
       if(g[i]=='\\' && ok==true){
           R+=String.valueOf(g[i]);
           ok=false;
       }else if(g[i]!='\\'){
           R+=String.valueOf(g[i]);
           ok=true;
       }
    }
    return R;
  }
  
  String RemovePulaLinhaFinal(String S){
       char[]C1=S.toCharArray();
       while(C1.length>0&&C1[C1.length-1]=='\n'){
         char []A=new char[C1.length-1];
         /*
          *Remove as quebras de linha do final do nome
          */
          for(int i=0;i<A.length;i++){
              A[i]=C1[i];
          }
          C1=A;
      }
      return String.valueOf(C1);
  }
  
  String RemoveBarraLinhaFinal(String S){
       char[]C1=S.toCharArray();
       while(C1[C1.length-1]=='\\'){
         char []A=new char[C1.length-1];
         /*
          *Remove as barras \ do final do nome
          */
          for(int i=0;i<A.length;i++){
              A[i]=C1[i];
          }
          C1=A;
      }
      return String.valueOf(C1);
  }
  
  /*
   *Método que verifica se um nome
   *de arquivo ou diretório é válido
   */
  
    boolean VerificaNome(String R){
     char []f=R.toCharArray();
     for(int i=0;i<f.length;i++){
         if(f[i]=='\\'){
             return false;
         }
         if(f[i]=='/'){
             return false;
         }
         if(f[i]==':'){
             return false;
         }
         if(f[i]=='*'){
             return false;
         }
         if(f[i]=='?'){
             return false;
         }
         if(f[i]=='"'){
             return false;
         }
         if(f[i]=='<'){
             return false;
         }
         if(f[i]=='>'){
             return false;
         }
         if(f[i]=='|'){
             return false;
         }
     }
     return true;
    }
    
    /*
   *Método que verifica se um caminho é válido
   */
    
    boolean VerificaCaminho(String R){
     char []f=R.toCharArray();
     for(int i=0;i<f.length;i++){
         if(f[i]=='/'){
             return false;
         }
         if(f[i]==':'){
             return false;
         }
         if(f[i]=='*'){
             return false;
         }
         if(f[i]=='?'){
             return false;
         }
         if(f[i]=='"'){
             return false;
         }
         if(f[i]=='<'){
             return false;
         }
         if(f[i]=='>'){
             return false;
         }
         if(f[i]=='|'){
             return false;
         }
     }
     return true;
    }
    
  /*
   *Transforma uma matris de inoformação
   *em um vetor com os mesmo dados da matris
  */
  
      Vector AtualizarVetor(String [][]ARQ){
        Vector AUX=new Vector();
        int N=ARQ.length;
        int n=ARQ[0].length;
         for(int i=0;i<N;i++){
             String []V=new String[n];
             for(int j=0;j<n;j++){
              V[j]=ARQ[i][j];
             }
            AUX.add(V);
         }
       return AUX;
  }
     /*
     * Remove da lista que contém as unidades 
       de acordo com I1
     */
      Vector Remover(Vector V,int []I1){
         String [][]ARQ=Vetorizar(V);
         V.removeAllElements();
         for(int i=0,k=0;i<ARQ.length;i++){
            if(i!=I1[k]){
                V.add(ARQ[i]);
            }else{
                if(k<I1.length-1){
                    k++;
                }
            }
         }
       return V;
  }
     /*
     * Muda a String do caminho para uma String 
       SEPARA O ASSSUNTO DA SUB-PASTA
     */
      String SeparaAssunto(String Caminho){
        StringTokenizer st=new StringTokenizer(Caminho,"\\");
        String R=new String("");
        while(st.hasMoreTokens()){
            R=st.nextToken();
        }
        return R;
    }
     /*
     * Muda a String do caminho para uma String 
       SEPARA O CAMINHO DA SUB-PASTA
     */
    String SeparaCaminho(String Caminho){
         String A=SeparaAssunto(Caminho);
         int R=Caminho.length()-A.length();
         System.out.println(R);
         if(R==0){
             return Caminho.substring(0,1);
         }else{
        return Caminho.substring(0,Caminho.length()-A.length()-1);
         }
    }
    
   /*
    *Muda uma matris String de string para um JTable
    */
    public JTable GerarTabela(String []C,String [][]S){
        Vector colunas= new Vector();
        Vector linhas= new Vector();
        int N=S.length;
        int n=C.length;
        for (int i=0;i<n;i++){
            colunas.addElement(C[i]);
        }
        Vector []L=new Vector[N];
        for (int i=0;i<N;i++){
            L[i]=new Vector();
            for(int j=0;j<n;j++){
                L[i].addElement(S[i][j]);
            }
         linhas.addElement(L[i]);
        }
        DefaultTableModel modelo= new DefaultTableModel(linhas,colunas);
        return new JTable(modelo);
        
    }
    /*
     *Separa uma string do
     *tipo \\UNIDADE\\ARQUIVO.DOC
     *pela barra e imprime as partes
     */
    String[]SeparaUnidadePasta(String A){
        String []B=A.split("\\\\");
        for(int i=0;i<B.length;i++){
          System.out.println(B[i]);
        }
        return null;
    }
    /*
     *Método que retorna a última string de 
     *uma string separada pela barra \\
     *INPUT\\OUTPUT\\ARQ.doc
     *retorna ARQ.doc
     */
    String RetornaUltimoString(String A){
        StringTokenizer ST=new StringTokenizer(A,"\\");
        String B=new String();
        while(ST.hasMoreTokens()){
         B=ST.nextToken();
        }
        return B;
    }
    /*
     *Método que é utilizado quando o usuário
     *clicou um único não é arquivo e sim uma pasta
     *e é preciso retornar o caminho total sem o primeiro backslash
     */
    String RemoveString(String A,String B){
          int N=B.length();
          String R=A.substring(N);
          return R;
    }
    
    /*
     *Método que muda o valor long 
     *para a hora hhmmss
     */
    String LongHora(String H){
       Date D=new Date();  
       D.setTime(Long.parseLong(H));
       String T=new Date().toString();
       System.out.println(T);
       int hi=D.getHours();
       int mi=D.getMinutes();
       int si=D.getSeconds();
       String h=String.valueOf(hi);
       String m=String.valueOf(mi);
       String s=String.valueOf(si);
       if(hi<10){
         h="0"+h;
       }
       if(mi<10){
         m="0"+m;
       }
       if(si<10){
         s="0"+s;
       }
       return h+m+s;
    }
    /*
     *Método que muda o valor long 
     *para a hora hh:mm:ss
     */
    String LongHoraPonto(String H){
       Date D=new Date();  
       D.setTime(Long.parseLong(H));
       String T=new Date().toString();
       System.out.println(T);
       int hi=D.getHours();
       int mi=D.getMinutes();
       int si=D.getSeconds();
       String h=String.valueOf(hi);
       String m=String.valueOf(mi);
       String s=String.valueOf(si);
       if(hi<10){
         h="0"+h;
       }
       if(mi<10){
         m="0"+m;
       }
       if(si<10){
         s="0"+s;
       }
       return h+":"+m+":"+s;
    }
    /*
     *Método que retorna a data do sistema
     *ddmmyyyy
     */
    String Data(){
      Date date = new Date();
      int D=date.getDate();
      int M=date.getMonth();
      int A=date.getYear();
      A=2000+(A-100);
      M++;
      String AN=String.valueOf(A);
      String ME;
      if(M<10){
          ME="0"+String.valueOf(M);
      }else{
          ME=String.valueOf(M);
      }
      String DI;
      if(D<10){
          DI="0"+String.valueOf(D);
      }else{
          DI=String.valueOf(D);
      }
      return DI+ME+AN;
    }
    
    /*
     *Método que retorna uma unidade de tamanho
     *para KB
     */
    String TamnahoK(long T){
      T=T/1024;
      return String.valueOf(String.valueOf(T))+" KB";
    }
    public String Data(long I){
      Date date = new Date();
      date.setTime(I);
      int D=date.getDate();
      int M=date.getMonth();
      int A=date.getYear();
      A=2000+(A-100);
      M++;
      String AN=String.valueOf(A);
      String ME;
      if(M<10){
          ME="0"+String.valueOf(M);
      }else{
          ME=String.valueOf(M);
      }
      String DI;
      if(D<10){
          DI="0"+String.valueOf(D);
      }else{
          DI=String.valueOf(D);
      }
      return DI+"/"+ME+"/"+AN+" - "+LongHoraPonto(String.valueOf(I));
    }
    /*
     *Método que retorna a hora do sistema
     *hhmmss
     */
    String StringHora(String H){
       System.out.println("DDS");
        System.out.println("DDS");
       Date D=new Date();  
       System.out.println(D.getTime());
       System.out.println(String.valueOf(D.getTime()));
       return LongHora(String.valueOf(D.getTime()));
    }

    private void jbInit() throws Exception {

    }
    /*
     *Método que muda a data padrão
     *do sistema para SQL
     */
    
    String Data(String D){
        char[]DC=D.toCharArray();
        char []DI=new char[10];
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
        return D;
    }
    
     /*
     *Método que retorna a tamanho total das
     *arquivos de uma unidade
     */
    int Tamanho(String [][]arq) {
        int SOMA=0;
        for (int i=0;i<arq.length;i++){
           SOMA+=Integer.parseInt(arq[i][3]);
        }
        return SOMA;
    }
    
    
    /*
     *Método que retorna o icone de qualquer
     *arquivo
     */
    ImageIcon Extensao(String ARQ){
        String fileExtension="";
        StringTokenizer ST=new StringTokenizer(ARQ,".");
        while(ST.hasMoreTokens()){
            fileExtension=ST.nextToken();
        }
        EscreveArquivos EA=new EscreveArquivos();
        EA.abrir("dds."+fileExtension);
        EA.fecha();
        File selectedFile=new File("dds."+fileExtension);
  FileSystemView fileSystemView=FileSystemView.getFileSystemView();
  Icon fileIcon=fileSystemView.getSystemIcon(selectedFile);
  selectedFile.delete();
  return (ImageIcon)fileIcon;
    }
    
   
    
    
    String[]Decodifica(){
        Vector V=new Vector();
        EscreveArquivos EA=new EscreveArquivos();
        V=EA.abrirV("oss.gal");
        char[]l=((String)V.elementAt(0)).toCharArray();
        char[]s=((String)V.elementAt(1)).toCharArray();
        for(int i=0;i<l.length;i++){
            int li=l[i];
            li=(li-8)/3;
            l[i]=(char)li;
        }
        for(int i=0;i<s.length;i++){
            int si=s[i];
            si=(si-5)/7;
            s[i]=(char)si;
        }
        String []R=new String[2];
        R[0]=String.valueOf(l);
        R[1]=String.valueOf(s);
        return R;
    }
    
  /*
    *Codifica o Login
    *e a senha do usuário
    *(ao gravar modificações)
    */
  
    void Codifica(String Login,String Senha){
        EscreveArquivos LA=new EscreveArquivos();
        char []l=Login.toCharArray();
        char []s=Senha.toCharArray();
        for(int i=0;i<l.length;i++){
            int li=l[i];
            li=li*3+8;
            l[i]=(char)li;
        }
        for(int i=0;i<s.length;i++){
            int si=s[i];
            si=si*7+5;
            s[i]=(char)si;
        }
        Vector V=new Vector();
        V.add(String.valueOf(l));
        V.add(String.valueOf(s));
        LA.grava(V,"oss.gal");
    }
    
    
    
  /*
    *Decodifica os Logins e a senha do usuário
    *Uma lista com todos que já foram cadastrados
    *e as suas devidas senhas
    */
  
    String[][] DecodificaLogins(){
      try{
        Vector V=new Vector();
        String [][]R=null;
        EscreveArquivos EA=new EscreveArquivos();
        V=EA.abrirV("ossl.gal");
        char[][]l=new char[(int)V.size()/2][];
        char[][]s=new char[(int)V.size()/2][];
        R=new String[(int)V.size()/2][2];
        for(int j=0;j<V.size();j+=2){
          l[j/2]=((String)V.elementAt(j)).toCharArray();
          s[j/2]=((String)V.elementAt(j+1)).toCharArray();
          
        for(int i=0;i<l[j/2].length;i++){
            int li=l[j/2][i];
            li=(li-8)/3;
            l[j/2][i]=(char)li;
        }
        for(int i=0;i<s[j/2].length;i++){
            int si=s[j/2][i];
            si=(si-5)/7;
            s[j/2][i]=(char)si;
        }
          R[j/2][0]=String.valueOf(l[j/2]);
          R[j/2][1]=String.valueOf(s[j/2]);
        }
        return R;
      }catch(Exception e){
          return null;
      }
    }
    
    
    
    /*
    *Codifica os Login e a senha do usuário
    *(ao gravar um novo usuário)
    */
  
    public void Codifica(String [][]LoginSenha){
        EscreveArquivos LA=new EscreveArquivos();
        Vector V=new Vector();
        for(int j=0;j<LoginSenha.length;j++){
          
        char []l=LoginSenha[j][0].toCharArray();
        char []s=LoginSenha[j][1].toCharArray();
        
        for(int i=0;i<l.length;i++){
            int li=l[i];
            li=li*3+8;
            l[i]=(char)li;
        }
        for(int i=0;i<s.length;i++){
            int si=s[i];
            si=si*7+5;
            s[i]=(char)si;
        }
        
        V.add(String.valueOf(l));
        V.add(String.valueOf(s));
        }
        LA.grava(V,"ossl.gal");
    }
    
    
  /*
    *Retorna um char
    *do arquivo de configuração
    */
    
    char[]Config(){
        Vector V=new Vector();
        EscreveArquivos EA=new EscreveArquivos();
        V=EA.abrirV("conf.gal");
        char[]l=((String)V.elementAt(0)).toCharArray();
        return l;
    }
    /*
    *Retorna um boolean
    *do arquivo de configuração
    */
    public boolean[]ConfigBoolean(){
        Vector V=new Vector();
        EscreveArquivos EA=new EscreveArquivos();
        V=EA.abrirV("conf.gal");
        char[]l=((String)V.elementAt(0)).toCharArray();
        boolean []r=new boolean[l.length];
        for(int i=0;i<l.length;i++){
          if(l[i]=='0'){
              r[i]=false;
          }else{
              r[i]=true;
          }
        }
        return r;
    }
    /*
    *SELECIONA A(S) CONFIGURAÇÃO(OES)
    *do arquivo de configuração
    */
    void SelCongig(String T,boolean S){
        char[]c=Config();
        Vector V=new Vector();
        EscreveArquivos EA=new EscreveArquivos();
        if(T.equals("SOM")){
            if(S){
                c[0]='1';
            }else{
                c[0]='0';
            }
        }
        if(T.equals("GravaLogin")){
            if(S){
                c[1]='1';
            }else{
                c[1]='0';
            }
        }
        if(T.equals("GravaSenha")){
            if(S){
                c[2]='1';
            }else{
                c[2]='0';
            }
        }
        if(T.equals("Aviso")){
            if(S){
                c[3]='1';
            }else{
                c[3]='0';
            }
        }
        String R=String.valueOf(c);
        V.add(R);
        EA.grava(V,"conf.gal");
    }
    
    /*
     *Retorna a data do sistema
     *YYYY-mm-DD
     */
    
    String NumeroData(){
      String D=Data();
      char[]DC=D.toCharArray();
      char []DI=new char[10];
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
      return D;
    }
    
    /*
     *Retorna o ENTER com a tag do HTML
     */
    String EnterBRHTML(String Menssagem ){
       String MEN="";
       char []MF=Menssagem.toCharArray();
       for(int i=0;i<MF.length;i++){
           if(MF[i]==(char)10){
               MEN+="<br>";
           }else{
               MEN+=String.valueOf(MF[i]);
           }
       }
        return MEN;
    }
     /*
      *Retorna uma String contendo a data informada
      *YYYY-mm-DD hh:mm:ss
      */
     String Data(Date B) {
     int D=B.getDate();
     int M=B.getMonth();
     int O=B.getYear();
     int H=B.getHours();
     int N=B.getMinutes();
     int S=B.getSeconds();
     M++;
     String SD;
     if(D<10){
       SD="0"+String.valueOf(D);
     }else{
       SD=String.valueOf(D);
     }
     String SM;
     if(M<10){
       SM="0"+String.valueOf(M);
     }else{
       SM=String.valueOf(M);
     }
     String SH;
     if(H<10){
       SH="0"+String.valueOf(H);
     }else{
       SH=String.valueOf(H);
     }
     String SN;
     if(N<10){
       SN="0"+String.valueOf(N);
     }else{
       SN=String.valueOf(N);
     }
     String SS;
     if(S<10){
       SS="0"+String.valueOf(S);
     }else{
       SS=String.valueOf(S);
     }
     O=2000+(O-100);
     String SO=String.valueOf(O);
     String Data=new String();
     Data=SO+"-"+SM+"-"+SD+" "+SH+":"+SN+":"+SS;
        return Data;
    }
     
    public static void main(String[] args) {
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                try {
                    Ferramentas S=new Ferramentas();
                    
                    S.SetEnviar(true);
                } catch (Exception e) {
                   e.printStackTrace();
                }
            }
          });
    }

        
}
