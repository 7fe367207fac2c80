/*
 * Wraps a single JFileChooser, with an ImagePreviewPanel as its accessory, behind calls that
 * configure it and open save and open dialogs. Configuration calls (title, filter, directory mode,
 * start directory) change the shared chooser, and those settings carry over to every later dialog.
 * Salvar returns the chosen directory and leaves the chosen file name in NomeArquivo for
 * NomeArquivo(). The Abrir variants use multi-selection and return the picked files as
 * directory/name pairs, as File objects, or as rows appended to a caller's Vector.
 */
package cyberel;

import java.io.File;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Classe Padrão de acesso à árvore de arquivos
 *
 */
public class ArvArq {
	/**
	 * Shared chooser; Abrir and AbrirFiles turn multi-selection on and leave it on for later
	 * calls.
	 */
	JFileChooser fc;
	/**
	 * Name, without directory, of the file last approved in Salvar; null until then.
	 */
	String NomeArquivo;
	ImagePreviewPanel preview = new ImagePreviewPanel();
	public ArvArq(){
		fc = new JFileChooser();
		fc.setAccessory(preview);
		// The preview panel is notified of chooser property changes, such as a newly selected
		// file.
		fc.addPropertyChangeListener(preview);
		  
		try  {
		      jbInit();
		    }
		    catch(Exception ex) {
		      ex.printStackTrace();
		    }
	}
	String NomeArquivo(){
		return NomeArquivo;
	}
	public void SomenteDiretorio(){
		fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
	}
	public void Nome(String  Nome){
		fc.setDialogTitle(Nome);
	}
	public void SelecionarVarios(boolean B){
		fc.setMultiSelectionEnabled(B);
	}
	public void  SetCaminho(String S){
		File F = new File(S);	
		 fc.setCurrentDirectory(F);
	}
	
	/**
	 * Returns the directory the chooser is currently showing, which after a dialog is where the
	 * user last browsed.
	 */
	public String GetCaminho(){
		File F = fc.getCurrentDirectory();	
		return F.getPath();
	}
	/**
	 * Salvar, enviar o nome do arquivo como parâmetro,ele retorná a string do diretório escolhido
	 */
	public String Salvar(String F) {
		String S = new String("");
		
	
		// Replaces any title set through Nome.
		fc.setDialogTitle("Gravar Arquivos");
		
		File X = new File(F);
	
		fc.setSelectedFile(X);
		// A throwaway frame serves as the dialog parent and is disposed once the dialog closes.
		JFrame f = new JFrame();
		int returnVal=fc.showSaveDialog(f);
		f.dispose();
		boolean OK = true;
		Object[] options1 = {"Sim","Não"};
		// Repeats until a result is returned. Picking an existing file and declining to overwrite
		// it reopens the dialog, and cancelling returns null. Example: pick an existing file,
		// answer "Não", then pick a new name, and that new name's directory is returned.
		while(OK){
		if(returnVal==JFileChooser.APPROVE_OPTION){
		File file = fc.getSelectedFile();
	
		if(file.exists()){
			int opc=JOptionPane.showOptionDialog(
					null,
					"O Arquivo existe deseja Substituilo ?",
					"ATENÇÃO !!!",
					JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE,
					null,
					options1,
					options1[1]);
			// Index 0 is "Sim"; closing the question dialog gives -1, which is handled like "Não".
			if(opc==0){
		
			NomeArquivo=file.getName();
			return file.getParent();
			}
			else{
			returnVal=fc.showSaveDialog(f);
			f.dispose();
			}

		
		}else{
			NomeArquivo=file.getName();
			return file.getParent();
			
		}
		
		}else{
			return null;
		}
	
			
		}
		return null;
	}
	
	
	/**
	 * Define o filtro de extensões do seletor de arquivos
	 */
	public void Filtros(String N,String R[]){
		fc.setFileFilter(new FileNameExtensionFilter(N, R));
	}
	/**
	 * Returns one row per selected file, holding its parent directory and name, or null when the
	 * dialog is not approved.
	 */
	public String[][] Abrir() {
		String[][] A = null;
	
		fc.setMultiSelectionEnabled(true);
		fc.setDialogTitle("Upload Arquivos");
		JFrame f = new JFrame();
		int returnVal=fc.showSaveDialog(f);
		f.dispose();
		
		if(returnVal==JFileChooser.APPROVE_OPTION){
			
			
		File[] file = fc.getSelectedFiles();
		
		int n=file.length;
	  
	   
		
		A = new String[n][2];
	
		for(int k=0;k<n;k++){
			A[k][0]=file[k].getParent();
			A[k][1]=file[k].getName();
			
		}
		
		
	
		return A;	
		}
		
		return A;
		
	}
	
	/**
	 * Returns the selected files, or null when the dialog is not approved.
	 */
	public File[] AbrirFiles() {
		
	
		fc.setMultiSelectionEnabled(true);
		fc.setDialogTitle("Upload Arquivos");
		JFrame f = new JFrame();
		int returnVal=fc.showSaveDialog(f);
		f.dispose();
		File[] file=null;

		if(returnVal==JFileChooser.APPROVE_OPTION){
			
			
		file = fc.getSelectedFiles();
		
	
		
		return file;	
		}
		
		return file;
		
	}
	
	
	
	/**
	 * Abre o seletor e adiciona ao vetor V os dados de cada arquivo selecionado
	 */
	public Vector Abrir(String Local,String Raiz,Vector  V	) {
		
	
		fc.setMultiSelectionEnabled(true);
		fc.setDialogTitle("Upload Arquivos");
		JFrame f = new JFrame();
		int returnVal=fc.showSaveDialog(f);
		f.dispose();
		
		if(returnVal==JFileChooser.APPROVE_OPTION){
			
			
		File[] file = fc.getSelectedFiles();
		
		int n=file.length;
	  
	   
		
	
	
		
		for(int k=0;k<n;k++){
		
	
     
			String []A = new String[9];
			A[0]=file[k].getParent();
			A[1]=file[k].getName();
			A[2]=String.valueOf(file[k].lastModified());
			A[3]=String.valueOf(file[k].length());
			// Slots 4, 5 and 8 hold the text "null", not a null reference.
			A[4]="null";
			A[5]="null";
			A[6]=Raiz;
			A[7]=Local;
			A[8]="null";
			
	
			
			V.add(A);
			
			
		}
	
	
		return V;	
		}
		
		return V;
		
	}
	
	private void jbInit() throws Exception {
	 
	 
  }




}
