package valritor;

import java.util.StringTokenizer;
import java.util.Vector;

/********************* CLASSE ******************************
	**** A Classe tem os metodos que transformam o vetor de Char em 
	**** numeros inteiros, utilizando a numeracao ASCII como padrao
	**** Utilizaremos o "O" como separador entre os numeros
*****************************************************/
class CharNumero {
    public CharNumero(){
	try {
	    jbInit();
	}
	catch(Exception ex) {
	    ex.printStackTrace();
	}
    }
    String CharToNumero(String V){
	if(V==null)return null;
	char[] A=V.toCharArray();
	int k=A.length;
	if(k==0)return "";
	int[]B=new int[k];
	B[0]=A[0];
	String X=new String(String.valueOf(B[0]));
	for(int i=1;i<k;i++){
	    B[i]=A[i];
	    X=X+"O"+String.valueOf(B[i]);
	}
	return X;
    }
    String NumeroToChar(String V){
	StringTokenizer st = new StringTokenizer(V);
	Vector Vet=new Vector();
	while (st.hasMoreTokens()){
	    Vet.add(st.nextToken("O"));
	}
	int N=Vet.size();
	char[] A=new char[N];
	for(int i=0;i<N;i++){
	    int aux=0;
	    aux=Integer.parseInt((String)Vet.elementAt(i));
	    A[i]=(char)aux;
	}
	String X=new String(A);
	return X;
    }
    private void jbInit() throws Exception 
    {
    }
}
