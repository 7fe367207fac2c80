/*
 * Saves this JVM's process id to PIN.dat and later checks whether the process stored there still
 * exists.
 */
package cyberel;

import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;
import java.util.Vector;

public class VerificaRodando {
	boolean VerificaRodando(){
		try{
			EscreveArquivos EA = new EscreveArquivos();
			Vector V = EA.abrirV("PIN.dat");
			GetProcess GP = new GetProcess();
			return (GP.ProcessoExiste(Integer.parseInt((String)V.elementAt(0))));			
		}
		catch(Exception e){
			// A missing or empty file, or a non-numeric id, gives false.
			return false;
		}
	}
	
	void GravaProcesso(){
		RuntimeMXBean runtime = ManagementFactory.getRuntimeMXBean();
        String R = runtime.getName();
        // Takes the part of the runtime name before "@" as the process id.
        String[] r= R.split("@");
        R = r[0];
        System.out.println(R);
		EscreveArquivos EA = new EscreveArquivos();
		Vector V = new Vector();
		V.add(R);
		EA.grava(V, "PIN.dat");
	}
	
}
