/*
 * Keeps a local folder and a company's file store in step for one login, through a
 * ConexaoADMBeckup connection. A constructor or Conectar loads the connection, the restriction
 * index, the local root folder and the user's company, which every later call relies on.
 * AtualizarLocal reads the server's change list, queues transfers for inserted files that differ
 * locally and deletes removed ones on disk. EnviarParaServidor must run before ExecutarCOPIA or
 * ApagarDoServidor, because both read the ARQ_EPS it fills. Every queued job is added to
 * InfoDados.VB, followed by a call to Acender.
 */
package cyberel;

import java.io.File;
import java.util.Vector;

public class AcaoPastaLocal {
    ConexaoADMBeckup CAB;
    String Empresa;
    /**
     * One-row table filled by EnviarParaServidor. Columns read here are [0] local origin, [1] file
     * name, [6] path and [7], which is passed on to DeletarArquivo.
     */
    String[][] ARQ_EPS;
    /**
     * Row index into InfoDados.DU, taken from Ferramentas.IRestricoes for this login.
     */
    int IR=0;
    Ferramentas F;
    String SENHA;
    String LOGIN;
    pastaslocal PA;
    /**
     * Local root folder, prefixed to every server path to build a local path.
     */
    String ori;
    public AcaoPastaLocal(String LOGIN, String SENHA, ConexaoADMBeckup CAB){
        this.LOGIN=LOGIN;
        this.SENHA=SENHA;
        this.CAB=CAB;
        F=new Ferramentas();
        IR=F.IRestricoes(LOGIN);
        PA=new pastaslocal(LOGIN,SENHA);
        ori=PA.LerPastaLocal();
        Empresa=CAB.EmpresaUsu(LOGIN);
    }
    /**
     * Unlike the first constructor, this one opens its own connection before loading the rest of
     * the state.
     */
    public AcaoPastaLocal(String LOGIN, String SENHA){
        this.LOGIN=LOGIN;
        this.SENHA=SENHA;
        CAB=new ConexaoADMBeckup();
        CAB.Conectar(LOGIN, SENHA);
        F=new Ferramentas();
        IR=F.IRestricoes(LOGIN);
        PA=new pastaslocal(LOGIN,SENHA);
        ori=PA.LerPastaLocal();
        Empresa=CAB.EmpresaUsu(LOGIN);
    }
    void Conectar(){
        CAB=new ConexaoADMBeckup();
        CAB.Conectar(LOGIN, SENHA);
        F=new Ferramentas();
        IR=F.IRestricoes(LOGIN);
        PA=new pastaslocal(LOGIN,SENHA);
        ori=PA.LerPastaLocal();
        Empresa=CAB.EmpresaUsu(LOGIN);
    }
    void Desconectar(){
        CAB.Desconectar();
    }
    /**
     * Keeps only this single record. Until it is called, ARQ_EPS is null and both ExecutarCOPIA
     * and ApagarDoServidor fail on it.
     */
    void EnviarParaServidor(String[] ARQUP){
        ARQ_EPS=new String[1][];
        ARQ_EPS[0]=ARQUP;
    }
    public void AtualizarLocal(){
        ListaArquivos LA=new ListaArquivos();
        // Each row is read as [1] path, [2] name and [3] status, which is either "Inseridos" or
        // "Apagado".
        String[][] AA=CAB.ListarArquivosPosID(Empresa, PA.LerID(),PA.pastaslocal());
        Vector Baixar=new Vector();
        Vector Apagar=new Vector();
        String[][] CC=new String[AA.length][];
        for(int i=0;i<AA.length;i++){
            if(AA[i][3].equals("Inseridos")){
                String[] temp=CAB.DadosArquivo(Empresa, AA[i][1],AA[i][2]);
                // A row whose details come back as the text "null" is skipped. Only rows for which
                // ComparaArquivo returns false on the local copy are queued.
                if(!temp[0].equals("null")){
                    if(!LA.ComparaArquivo(ori+F.SeparaUnidade(temp[1])+"\\"+temp[2],temp)){
                        Baixar.add(temp);
                    }
                }
            }
            if(AA[i][3].equals("Apagado")){
               Apagar.add(AA[i]);
            }
        }

        String[][] VBaixar=new String[Baixar.size()][];
        String[][] VApagar=new String[Apagar.size()][];

        for(int i=0;i<VBaixar.length;i++){
            VBaixar[i]=(String[]) Baixar.elementAt(i);
        }
        
         for(int i=0;i<VApagar.length;i++){
            VApagar[i]=(String[]) Apagar.elementAt(i);
        }
         
         // Queued transfers go first and local deletions second, both from lists collected in the
         // single pass above.
         ReceberDoServidor(VBaixar);
         ApagarDoLocal(VApagar);
    }
    void ReceberDoServidor(String[][] VBaixar){
        String[] CAM=new String[VBaixar.length];
       String[] arq=new String[VBaixar.length];
       String[] Mori=new String[VBaixar.length];
       int[] NA=new int[VBaixar.length];
       long Tamanho=0;

        for(int i=0;i<VBaixar.length;i++){
            CAM[i]=VBaixar[i][1];
            arq[i]=VBaixar[i][2];
            // Rows come from DadosArquivo as [0] id, [1] path, [2] name and [3] size. Sizes are
            // summed, so files of 100 and 250 give a Tamanho of 350.
            NA[i]=Integer.parseInt(VBaixar[i][0]);
            // The target folders are created up front, before the queued job runs.
            new File(ori+F.SeparaUnidade(CAM[i])).mkdirs();
            Mori[i]=ori+F.SeparaUnidade(CAM[i]);
            Tamanho=Tamanho+Long.parseLong(VBaixar[i][3]);          
       }
        // An empty list queues nothing.
        if(VBaixar.length != 0){
          InfoDados.VB.Inserir(new TransferenciaArquivosUP(LOGIN, SENHA, Empresa, CAM, arq, Mori, Tamanho,NA,true));
          InfoDados.VB.Acender();
        }
    }
    void ApagarDoServidor(){
        String[] Caminho=new String[ARQ_EPS.length];
        String[] Arquivo=new String[ARQ_EPS.length];
        String[] MOrigem=new String[ARQ_EPS.length];
        int[] IDs=new int[ARQ_EPS.length];
        long Total=0;
        for(int i=0;i<Caminho.length;i++){
            Caminho[i]=ARQ_EPS[i][6];
            Arquivo[i]=ARQ_EPS[i][1];
        }
        String[][] ARDW=CAB.DetalhesArquivos(Empresa, Caminho, Arquivo);
        Vector VCaminho=new Vector();
        Vector VArquivo=new Vector();
        Vector VIDs=new Vector();

        for(int i=0;i<Caminho.length;i++){
            // This drops the row that reads "Nao Existe Arquivo" with every other field "0".
            // Because of the non-short-circuit &, all eight comparisons are always evaluated.
            if(!(ARDW[i][0].equals("Nao Existe Arquivo") & ARDW[i][1].equals("0") & ARDW[i][2].equals("0") & ARDW[i][3].equals("0")
                  & ARDW[i][4].equals("0") & ARDW[i][5].equals("0") & ARDW[i][6].equals("0") & ARDW[i][7].equals("0"))){
                VCaminho.add(ARDW[i][1]);
                VArquivo.add(ARDW[i][2]);
                VIDs.add(Integer.parseInt(ARDW[i][0]));
            }
        }

        Caminho=new String[VCaminho.size()];
        Arquivo=new String[VArquivo.size()];
        IDs=new int[VIDs.size()];

        for(int i=0;i<Caminho.length;i++){
            Caminho[i]=(String) VCaminho.elementAt(i);
            Arquivo[i]=(String) VArquivo.elementAt(i);
            IDs[i]=(Integer) VIDs.elementAt(i);            
        }
        if(VCaminho.size() != 0){
          // Column 7 of the first record is sent, whatever the number of rows.
          CAB.DeletarArquivo(InfoDados.DU[IR][0], Empresa, Caminho, Arquivo, IDs,ARQ_EPS[0][7]);
        }
    }
    void ApagarDoLocal(String[][] VApagar){
        for(int i=0;i<VApagar.length;i++){
            // The path is built in the same way as in the comparison inside AtualizarLocal.
            new EscreveArquivos().Apagar(ori+F.SeparaUnidade(VApagar[i][1])+"\\"+VApagar[i][2]);
        }
    }
    void ExecutarCOPIA(){
        CAB.DirEmpresaUsu(LOGIN);
        // Index [0] holds the records to send through TransferenciaArquivos, and [1] holds those
        // passed on to TransferenciaArquivosUP.
        String[][][] arqEnv=VerificaExistencia(ARQ_EPS);
       if(arqEnv[0].length>0){
           InfoDados.VB.Inserir(new TransferenciaArquivos(LOGIN, SENHA, Empresa, arqEnv[0]));
           InfoDados.VB.Acender();
        }
        if(arqEnv[1].length > 0){
        String[] Caminho=new String[arqEnv[1].length];
        String[] Arquivo=new String[arqEnv[1].length];
        String[] MOrigem=new String[arqEnv[1].length];
        int[] IDs=new int[arqEnv[1].length];
        long Total=0;
        for(int i=0;i<Caminho.length;i++){
            Caminho[i]=arqEnv[1][i][6];
            Arquivo[i]=arqEnv[1][i][1];
        }
        // Rows are read by position, so ARDW must line up with Caminho one to one.
        String[][] ARDW=CAB.DetalhesArquivos(Empresa, Caminho, Arquivo);
        for(int i=0;i<Caminho.length;i++){
            Caminho[i]=ARDW[i][1];
            Arquivo[i]=ARDW[i][2];
            IDs[i]=Integer.parseInt(ARDW[i][0]);
            MOrigem[i]=ARQ_EPS[0][0];
            // Column 5 of each detail row is summed into the transfer total.
            Total=Total+Long.parseLong(ARDW[i][5]);            
        }
        InfoDados.VB.Inserir(new TransferenciaArquivosUP(LOGIN, SENHA, Empresa, Caminho, Arquivo, ARQ_EPS[0][0], Total,IDs));
        InfoDados.VB.Acender();
       }
    }
    String[][][] VerificaExistencia(String[][] ARQV){
        Vector VAUP=new Vector();
        Vector VADW=new Vector();
        
        // ARQdt[i] answers for ARQV[i]. "ok" routes to the first list, and otherwise the two
        // numbers decide: "200" against "150" goes to the first list, "150" against "200" to the
        // second, and equal values drop the record.
        String[][] ARQdt=CAB.VerificaExistenciaArquivos(Empresa, ARQV);
        for(int i=0;i<ARQdt.length;i++){
            if(ARQdt[i][0].equals("ok")){
                VAUP.add(ARQV[i]);
            }else{
               if(Long.parseLong(ARQdt[i][0]) > Long.parseLong(ARQdt[i][1])){
                   VAUP.add(ARQV[i]);
               }else{
                   if(Long.parseLong(ARQdt[i][0]) < Long.parseLong(ARQdt[i][1])){
                    VADW.add(ARQV[i]);
                  }else{
                      String erro="Os arquivos são iguais !!!";
                  }
               }
            }
        }
        // Slot 0 holds the first list and slot 1 the second, and either may have no rows.
        String[][][] ARQUP=new String[2][][];
        ARQUP[0]=new String[VAUP.size()][];
        ARQUP[1]=new String[VADW.size()][];
        for(int i=0;i<VAUP.size();i++){
            ARQUP[0][i]=(String[]) VAUP.elementAt(i);
        }
        for(int i=0;i<VADW.size();i++){
            ARQUP[1][i]=(String[]) VADW.elementAt(i);
        }
        return ARQUP;
    }
}
