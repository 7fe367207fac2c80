package cyberel;

import java.util.Vector;

/**
 * Keeps one stored path per key, saved as {key, path} pairs in vc.dds.
 */
public class HistPath {
  EscreveArquivos EA =new EscreveArquivos();
  String[][] VS=null;
  Vector VC=null;
  String ANT="";
  String CS=null;
  int P=0;
  /**
   * If vc.dds cannot be read, VC starts empty and VS stays null. Lookups then find nothing
   * and return null.
   */
  public HistPath() {
    try {
      VC=EA.abrirV("vc.dds");
      VS=new String[VC.size()][];
      for(int i=0;i < VC.size();i++) {
        VS[i]=(String[])VC.elementAt(i);
      }
    }
    catch(Exception e) {
      VC=new Vector();
    }
  }

  /**
   * Returns the stored path for CS and remembers its index in P and its value in ANT. ANT is empty
   * when CS is not found.
   */
  public String VerificaCaminho(String CS) {
    //VERIFICA PATH AQUI!!!
    this.CS=CS;
    try {
      VS=new String[VC.size()][];
      VC.copyInto(VS);
      for(int i=0 ;i < VS.length ;i++ ) {
        if(VS[i][0].equals(CS)) {
          ANT=VS[i][1];
          P=i;
          return VS[i][1];
        }
      }
    }
    catch(Exception e) {
    }
    ANT="";
    return null;
  }

  /**
   * Call this after VerificaCaminho for the same key. It writes only when CL differs, and it
   * replaces a found pair by removing index P before appending the new one.
   */
  public void AtualizaCaminho(String CL) {
    //CODIGO PARA ATUALIZAR O VC e gravar!!!!!!!!!
    try {
      if(!CL.equals(ANT)) {
        if(!ANT.equals(""))
          VC.removeElementAt(P);
        String[] R=new String[2];
        R[0]=CS;
        R[1]=CL;
        VC.add(R);
        EA.grava(VC,"vc.dds");
      }
    }
    catch(Exception e) {
        String[] R=new String[2];
        R[0]=CS;
        R[1]=CL;
        VC.add(R);
        EA.grava(VC,"vc.dds");
    }

  }
}
