/*
 * Lists running Windows processes by running tasklist.exe with /nh, which leaves out the column
 * header, and reading its standard output line by line. listRunningProcesses returns the image
 * names as a List. Processos returns name and PID pairs, and ProcessoExiste scans those pairs to
 * test whether a PID belongs to javaw.exe. Each call starts a new tasklist process, and nothing is
 * shared between calls.
 */
package cyberel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JOptionPane;

public class GetProcess {
    /**
     * Returns the text before the first space of each non-blank output line, which is the image
     * name, and prints each line's first two tokens to standard output. Any exception is caught
     * and printed, and the list gathered so far is returned, so the result is never null.
     */
    public static List listRunningProcesses() {
        List processes = new ArrayList();
        BufferedReader input = null;
        try {
            String line;
            Process p = Runtime.getRuntime().exec
                ("tasklist.exe /nh");
            input =
                new BufferedReader(new InputStreamReader(p.getInputStream()));
            while ((line = input.readLine()) != null) {
              StringTokenizer St=new StringTokenizer(line," ");
              if(St.countTokens()!=0) {
                System.out.println(St.nextToken());
                System.out.println(St.nextToken());
              }
              if(!line.trim().equals("")) {
                processes.add(line.substring(0,line.indexOf(" ")));
              }
            }
            input.close();
            return processes;
        }
        catch (Exception err) {
            err.printStackTrace();
        }
        finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return processes;
    }

    /**
     * Returns one row per output line that has tokens, holding the first two space-separated
     * tokens: image name in column 0 and PID in column 1. For a line like javaw.exe 1234 Console 1
     * ... the row is {javaw.exe, 1234}. Returns null if starting tasklist or reading its output
     * throws.
     */
    String[][] Processos() {
        String line = null;
        List processes = new ArrayList();
        Vector N=new Vector();
        Vector P=new Vector();
        BufferedReader input = null;
        try {
          Process p = Runtime.getRuntime().exec
              ("tasklist.exe /nh");
          input =
              new BufferedReader(new InputStreamReader(p.getInputStream()));
          while ((line = input.readLine()) != null) {
              StringTokenizer St = new StringTokenizer(line, " ");
              // Blank lines give zero tokens and add no row.
              if (St.countTokens() != 0) {
                N.add(St.nextToken());
                P.add(St.nextToken());
              }
              if (!line.trim().equals("")) {
                processes.add(line.substring(0, line.indexOf(" ")));
              }
          }
          input.close();
          String[][] R=new String[N.size()][2];
          for(int i=0;i < N.size();i++) {
            R[i][0]=(String)N.elementAt(i);
            R[i][1]=(String)P.elementAt(i);
          }
          return R;
        }
        catch (Exception err) {
            err.printStackTrace();
            try { if (input != null) input.close(); } catch (IOException e) { e.printStackTrace(); }
        }
        return null;
    }

    /**
     * True only when some row has this PID as text and the exact, case-sensitive image name
     * javaw.exe. A failed listing (null) counts as not found.
     */
    boolean ProcessoExiste(int P) {
      String[][] R=Processos();
      if (R == null) {
        return false;
      }
      for(int i=0;i < R.length;i++) {
         if(R[i][1].equals(String.valueOf(P)) &&
            R[i][0].equals("javaw.exe")
            ) {
            return true;
         }
      }
      return false;
    }

    /**
     * Prints every name and PID pair, then whether a fixed PID is a javaw.exe process. A null
     * listing is treated as empty.
     */
    public static void main(String[] args) {
      GetProcess GP=new GetProcess();
      String[][] R=GP.Processos();
      if (R == null) {
        R = new String[0][];
      }
      for(int i=0;i < R.length;i++) {
        System.out.println(R[i][0]);
        System.out.println(R[i][1]);
      }
      System.out.println(GP.ProcessoExiste(7055));
    }

    /**
     * Shows a modal dialog titled WindowsUtils with a single default option; the user's answer is
     * discarded.
     */
    public static void msgBox(String msg) {
      JOptionPane.showConfirmDialog(null, msg, "WindowsUtils",
                                    JOptionPane.DEFAULT_OPTION);
    }

}
