package valritor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

/*************************************************************************
	**** EscreveArquivos
	**** Função:  Esta classe tem a finalidade de escrever arquivos e ler***
	**** Tambem podemos gravar e ler um Vector em arquivo                ***
	**** Metodos abrir(arquivo), grava(String), ler(String), lerVet(String)
	 ************************************************************************/
public class EscreveArquivos implements Serializable{
	
	File arquivo;
	FileOutputStream fos;
	FileInputStream fis;
	public EscreveArquivos() {
		try {
			jbInit();
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	
//*************  ABRIR O ARQUIVO *************	

	public void abrir(String arq){
   		try{
   			arquivo = new File(arq);
    		fos = new FileOutputStream(arquivo);
        } 
        catch(Exception ee){
        	ee.printStackTrace();
        }
    }
    
//*************  ESCREVER ARQUIVO *************	

     public void grava(String texto){
   		try{
   			String txt=texto+"\n"; 
       		fos.write(txt.getBytes());
        } 
        catch(Exception ee){
        	ee.printStackTrace();
        }
    }
    
//*************  FECHAR ARQUIVO *************  

	public void fecha(){
		try{
			fos.close();	
		}
   		catch(Exception ee){
   			ee.printStackTrace();
   		}	
    }
    
//*************  LER ARQUIVO *************


public String[] ler ( String arq ) {

	String [] R = new String[1]; 	
	
	try {
		Vector V = new Vector();
		arquivo = new File(arq);
		//cria um leitor de arquivo
		fis = new FileInputStream(arquivo);
		int ln;
		String S= new String("");
		while((ln = fis.read()) != -1)
		if((char)ln == '\n') { V.add(S); S= ""; }
		else
		
		S += String.valueOf((char)ln);
		V.add(S);
		fis.close();
		
		int N = V.size();
		R = new String [N];
		for ( int i = 0 ; i < N ; i++) R[i] = (String) V.elementAt(i); 
		return R;
		
		
	
	}
	
	
	
	catch( Exception ee ) {
		ee.printStackTrace();
   	}
   	
return R;
}	

//*************  LER ARQUIVO e retona vetor *************


public String[] lerVet(String arq){
	int n=0;
	String[]V=null;
	Vector VET=new Vector(); 	
	try {
	    arquivo = new File(arq);
	    //cria um leitor de arquivo
	    fis = new FileInputStream(arquivo);
	    int ln;
	    while((ln = fis.read()) != -1){
		VET.add(String.valueOf((char)ln));
	    }
	    
	    fis.close();
	    n=VET.size();
	    char[] A=new char[n];
	    int E=0;
	    for(int i=0;i<n;i++){
		A[i]=String.valueOf(VET.elementAt(i)).charAt(0);
		System.out.println(A[i]);
	    }
	    
	    for(int i=0;i<n;i++){
		if(A[i]=='\n')E++;
	    }
	    if(n>0&&A[n-1]!='\n')E++;
	    V=new String[E];
	    for(int i=0;i<E;i++)V[i]="";
	    
	    int j=0;
	    for(int i=0;i<n;i++){
		if(A[i]=='\n')j++;
		else {
		    V[j]=V[j]+A[i];
		}
	    }
	    return V;
	}
	catch( Exception ee ) {
	    ee.printStackTrace();
   	}
   	
	return V;
	
}	

public static void main(String arg[]){
	EscreveArquivos A = new EscreveArquivos();
	A.abrir("bosta.txt");
	A.grava("desenho");
	A.grava("localhost");
   	A.grava("root");
   	A.grava("<password>");
	A.grava("C:\\Arquivos de programas\\Apache Group\\Apache\\htdocs\\Downloads");
	A.grava("C:\\DDS");
	A.grava("Companhia Exemplo SA");
	A.grava("http://app.example:8080/servlets-examples/servlet");
	A.grava("http://downloads.example:2006/Downloads");
	A.grava("http://app.example:8080/Icon");
	A.fecha();
	
	String[] V=A.lerVet("bosta.txt");
	int i=V.length;
	for(int j=0;j<i;j++)System.out.println(V[j]);
	
}

//*************  GRAVAR VETOR *************	

	public void grava( Vector V,String texto){
   		try(FileOutputStream fout=new FileOutputStream(texto,false)){
   			ObjectOutputStream out = new ObjectOutputStream(fout);
    			
       		out.writeObject(V);
			
			out.close();
        } 
        catch(Exception ee){
        	ee.printStackTrace();
        }
    }
    
//*************  RECEBER VETOR  *************  

	public Vector abrirV(String ARN) {
	Vector V=null;	
		try(FileInputStream fin=new FileInputStream( ARN )){
   			ObjectInputStream in = new ObjectInputStream(fin);
    			
				V = ( Vector) in.readObject();
				in.close();	
    			
        } 
        catch(Exception ee){
        	ee.printStackTrace();
        }
        return V;
    }
	
	private void jbInit() throws Exception {
	}
}
