package valritor;

import java.security.SecureRandom;

public class CripDDS {
    private static final SecureRandom RANDOM=new SecureRandom();
    int[] V=new int[6];
    public CripDDS(int[] V){
	this.V=V;
    }
    public CripDDS() {
	V[0]=(int)(100*RANDOM.nextDouble());
	V[1]=(int)(100*RANDOM.nextDouble());
	V[2]=(int)(100*RANDOM.nextDouble());
	
	do {
	V[3]=(int)(10*RANDOM.nextDouble());
	V[4]=(int)(10*RANDOM.nextDouble());
	V[5]=(int)(10*RANDOM.nextDouble());
	} while(V[3]+V[4]+V[5]==0);
	try {
	    jbInit();
	}
	catch(Exception ex) {
	    ex.printStackTrace();
	}
    }
    
    String Codifica(String O){
	int N=O.length();
	int S=V[3]+V[4]+V[5];
	int n1=IR((N*V[3])/S);
	int n2=IR((N*V[4])/S);
	int n3=IR((N*V[5])/S);
	int S2=n1+n2+n3;
	int AUX=N-S2;
	n3+=AUX;
	char[] C1=O.toCharArray();
	char[] R=new char[N];
	for(int i=0;i<n1;i++){AUX=(int)C1[i];AUX+=V[0];R[i]=(char)AUX;}
	for(int i=n1;i<n2+n1;i++){
	    AUX=(int)C1[i];
	    AUX+=V[1];
	    R[i]=(char)AUX;
	}
	for(int i=n2+n1;i<n3+n2+n1;i++){AUX=(int)C1[i];AUX+=V[2];R[i]=(char)AUX;}
	return  String.valueOf(R);
    }
    
    
    // AGORA PARA O BYTE []
    byte[] Codifica(byte[] O){
	int N=O.length;
	int S=V[3]+V[4]+V[5];
	int n1=IR((N*V[3])/S);
	int n2=IR((N*V[4])/S);
	int n3=IR((N*V[5])/S);
	int S2=n1+n2+n3;
	int AUX=N-S2;
	n3+=AUX;
	
	byte[] R=new byte[N];
	
	for(int i=0;i<n1;i++){
	    int x=O[i];
	    int y=x+V[0];
	    R[i]=(byte)y;
	}
	
	for(int i=n1;i<n2+n1;i++){
	    int x=O[i];
	    int y=x+V[1];
	    R[i]=(byte)y;
	}
	
	for(int i=n2+n1;i<n3+n2+n1;i++){
	    int x=O[i];
	    int y=x+V[2];
	    R[i]=(byte)y;
	}
	
	return R;
	
    }
    
    byte[] Decodifica(byte[] O){
	int N=O.length;
	int S=V[3]+V[4]+V[5];
	int n1=IR((N*V[3])/S);
	int n2=IR((N*V[4])/S);
	int n3=IR((N*V[5])/S);
	int S2=n1+n2+n3;
	int AUX=N-S2;
	n3+=AUX;
	
	byte[] R=new byte[N];
	
	for(int i=0;i<n1;i++){
	    int x=O[i];
	    int y=x-V[0];
	    R[i]=(byte)y;
	}
	
	for(int i=n1;i<n2+n1;i++){
	    int x=O[i];
	    int y=x-V[1];
	    R[i]=(byte)y;
	}
	
	for(int i=n2+n1;i<n3+n2+n1;i++){
	    int x=O[i];
	    int y=x-V[2];
	    R[i]=(byte)y;
	}
	
	return R;
    }
    
    
    String Decodifica(String O){
	int N=O.length();
	int S=V[3]+V[4]+V[5];
	int n1=(N*V[3])/S;
	int n2=(N*V[4])/S;
	int n3=(N*V[5])/S;
	int S2=n1+n2+n3;
	int AUX=N-S2;
	n3+=AUX;
	char[] C1=O.toCharArray();
	char[] R=new char[N];
	for(int i=0;i<n1;i++){AUX=(int)C1[i];AUX-=V[0];R[i]=(char)AUX;}
	for(int i=n1;i<n2+n1;i++){AUX=(int)C1[i];AUX-=V[1];R[i]=(char)AUX;}
	for(int i=n2+n1;i<n3+n1+n2;i++){AUX=(int)C1[i];AUX-=V[2];R[i]=(char)AUX;}
	return String.valueOf(R);
    }
    int[] VariaveisAleatorias(){
	return V;
    }
    int IR(double X){
	int Y=(int)X;
	X-=(double)Y;
	int Z;
	if(X>=0.5)Z=Y+1;
	else Z=Y;
	return Z;
    }
    private void jbInit() throws Exception {
    }
}
