/*
 * Replaces a program's .exe with the same-named .dds file after a three-second pause, then
 * relaunches the .exe unless the name is GerenciadorOroon. Exceptions are swallowed, and only a
 * failed swap is reported, on standard error.
 */
package calroria;

import java.io.File;

public class Renovacao {
	boolean packFrame = false;
	static String name;
	public Renovacao(String name) {
		try {
			Thread.sleep(3 * 1000);		
		}catch(Exception e) {} 
        try {
        	// replace the .exe with the .dds file of the same name
        	File file1 = new File(name+".dds");
        	File file2 = new File(name+".exe");
        	File file3 = new File(name+".exe");
        	// A missing .exe counts as deleted, so the rename still runs. A failed delete
        	// short-circuits past the rename and prints the error.
        	boolean deleted = !file2.exists() || file2.delete();
        	if (!deleted || !file1.renameTo(file3)) {
        		System.err.println("Update not applied: " + name + ".exe could not be replaced");
        	}
        }catch(Exception e) {}

		try {
			if(!name.equals("GerenciadorOroon")) {
				Runtime.getRuntime().exec(name+".exe");
			}	
		}catch(Exception e) {}
	}
	public static void main(String[] args) {
  		// Needs the base name without extension as the first argument. With no argument this
  		// throws ArrayIndexOutOfBoundsException.
  		new Renovacao(args[0]);
  	}
}
