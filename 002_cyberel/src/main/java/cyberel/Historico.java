/*
 * Builds an HTML history report for a company, subject and date range, shows it in a window, and
 * writes it to dds.html. The full constructor stores the filters and registers the frame in
 * InfoDados.VHistorico at the IRestricoes index for the login. Only then does it call jbInit,
 * which reads those fields. jbInit queries CAB.Historico once per selected category and adds each
 * section to an htmls builder, falling back to an error section when none was added.
 */
package cyberel;

import java.awt.GridLayout;
import java.awt.Window;

import javax.swing.JFrame;
import javax.swing.JLabel;

public class Historico extends JFrame {
  GridLayout gridLayout1 = new GridLayout();
  JLabel jLabel1 = new JLabel();
  ConexaoADMBeckup CAB;
  String ORD;
  String Login;
  String Empresa;
  String Assunto;
  String dataI;
  String dataF;
  /**
   * Category flags in this fixed order: Apagado, Inseridos, Baixados, Bloqueado, Desbloqueado.
   * Five entries are read when ORD is Data or Assunto.
   */
  boolean[] DT;
  int IR=0;

  public Historico() {
    try { jbInit();} catch(Exception exception) {exception.printStackTrace();}
  }

  public Historico(String Empresa,String Login,String Assunto,String dataI, String dataF, String ORD,boolean[] DT,ConexaoADMBeckup CAB) {
    try {
      IR=new Ferramentas().IRestricoes(Login);
      this.CAB=CAB;
      this.ORD=ORD;
      this.Empresa=Empresa;
      this.Login=Login;
      this.Assunto=Assunto;
      this.dataI=dataI;
      this.dataF=dataF;
      this.DT=DT;
      InfoDados.VHistorico[IR].add(this);
      jbInit();

    } catch(Exception exception) {exception.printStackTrace();}
  }
  private void jbInit() throws Exception {
    getContentPane().setLayout(gridLayout1);
    this.setResizable(false);
    this.setType(Window.Type.UTILITY);
    //Temos algumas opcoes de informacoes "Apagado","Inseridos","Baixados","Bloqueado","Desbloqueado"
    htmls H = new htmls();
    // Stays true until some category returns data, and decides whether the error section is added.
    boolean RR=true;
    H = new htmls();
    H.CabecalhoHistorico();
    //Ordenado por Data
    if(ORD.equals("Data")) {
      if(DT[0]) {
        // A result whose first cell is the no-data message is skipped, so every query must return
        // at least one row with one cell. The section label is plural, unlike the category
        // queried.
        String[][] AUX=CAB.Historico("Apagado",Empresa,Assunto,dataI,dataF,ORD,InfoDados.R[IR][0]);
        if(!AUX[0][0].equals("Nao existe informacoes dessa Data !!!")) {
          H.HistoricoData(AUX,"Apagados");RR=false;
        }
      }
      if(DT[1]) {
        String[][] AUX=CAB.Historico("Inseridos",Empresa,Assunto,dataI,dataF,ORD,InfoDados.R[IR][0]);
        if(!AUX[0][0].equals("Nao existe informacoes dessa Data !!!")) {
          H.HistoricoData(AUX,"Inseridos");RR=false;
        }
      }
      if(DT[2]) {
        String[][] AUX=CAB.Historico("Baixados",Empresa,Assunto,dataI,dataF,ORD,InfoDados.R[IR][0]);
        if(!AUX[0][0].equals("Nao existe informacoes dessa Data !!!")) {
          H.HistoricoData(AUX,"Baixados");RR=false;
        }
      }
      if(DT[3]) {
        String[][] AUX=CAB.Historico("Bloqueado",Empresa,Assunto,dataI,dataF,ORD,InfoDados.R[IR][0]);
        if(!AUX[0][0].equals("Nao existe informacoes dessa Data !!!")) {
          H.HistoricoData(AUX,"Bloqueados");RR=false;
        }
      }
      if(DT[4]) {
        String[][] AUX=CAB.Historico("Desbloqueado",Empresa,Assunto,dataI,dataF,ORD,InfoDados.R[IR][0]);
        if(!AUX[0][0].equals("Nao existe informacoes dessa Data !!!")) {
          H.HistoricoData(AUX,"Desbloqueados");RR=false;
        }
      }
    }//Data
    //Assunto para OBRA
    if(ORD.equals("Assunto")) {
      // Runs the same five queries as the date branch but lays them out per subject with
      // HistoricoObra. An ORD other than Data or Assunto runs no query.
      if(DT[0]) {
        String[][] AUX=CAB.Historico("Apagado",Empresa,Assunto,dataI,dataF,ORD,InfoDados.R[IR][0]);
        if(!AUX[0][0].equals("Nao existe informacoes dessa Data !!!")) {
          H.HistoricoObra(AUX,"Apagados");RR=false;
        }
      }
      if(DT[1]) {
        String[][] AUX=CAB.Historico("Inseridos",Empresa,Assunto,dataI,dataF,ORD,InfoDados.R[IR][0]);
        if(!AUX[0][0].equals("Nao existe informacoes dessa Data !!!")) {
            H.HistoricoObra(AUX,"Inseridos");RR=false;
        }
      }
      if(DT[2]) {
        String[][] AUX=CAB.Historico("Baixados",Empresa,Assunto,dataI,dataF,ORD,InfoDados.R[IR][0]);
        if(!AUX[0][0].equals("Nao existe informacoes dessa Data !!!")) {
          H.HistoricoObra(AUX,"Baixados");RR=false;
        }
      }
      if(DT[3]) {
        String[][] AUX=CAB.Historico("Bloqueado",Empresa,Assunto,dataI,dataF,ORD,InfoDados.R[IR][0]);
        if(!AUX[0][0].equals("Nao existe informacoes dessa Data !!!")) {
          H.HistoricoObra(AUX,"Bloqueados");RR=false;
        }
      }
      if(DT[4]) {
        String[][] AUX=CAB.Historico("Desbloqueado",Empresa,Assunto,dataI,dataF,ORD,InfoDados.R[IR][0]);
        if(!AUX[0][0].equals("Nao existe informacoes dessa Data !!!")) {
          H.HistoricoObra(AUX,"Desbloqueados");RR=false;
        }
      }  
    }//Obra
    // With DT {true,false,false,false,false} and Apagado returning the no-data message, RR is
    // still true here, so the report holds only the header and the error section.
    if(RR) {
      H.ErroHistorico();
    }
    // The pieces are joined into one string for the ListaHTMLS window, and also written one by one
    // to dds.html between abrir and fecha.
    String[] html=H.htmlToStr();
    EscreveArquivos EA=new EscreveArquivos();
    EA.abrir("dds.html");
    String R=new String("");
    for(int j=0;j < html.length;j++) {
      R+=html[j];
    }
    System.out.println(R);
    new ListaHTMLS(R).show();
    for(int j=0;j < html.length;j++) {
      EA.grava(html[j]);
    }
    EA.fecha();
    String URL="//dds.html";
  }
}
