package valritor;

public class Atu implements Runnable{
	
	Ferramentas F=new Ferramentas();
	Atu(){
		
		Thread T=new Thread(this);
		T.start();
		
	}
	
	public void run() {
		
		try{
		InfoDados.LS=F.DecodificaLogins();
		System.out.println("RENOVADO");
		}
		catch(Exception e){
			String[] LS=F.Decodifica();
			InfoDados.LS=new String[1][2];
			InfoDados.LS[0]=LS;
		}
	try{
		Thread.sleep(60000);
	}
	catch(InterruptedException e){}		
		
	}
	

}
