package valritor;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.Socket;
import java.util.Vector;

public class ClienteSM implements Runnable {
    private String m1, m2, es, ns; 
    private BigInteger e, n;
    private BigInteger[] V=new BigInteger[100];
    private String Senha, Login;
    
    private Vector[] D;
    private String URLC=InfoDados.URL;
    private long[] Tempo=new long [6];
    private long[] Tamanho=new long [4];
    private String[] Dados=new String[4];
    private int[] Log=new int[5];
    Socket s;
    DataInputStream ea;
    PrintStream sa;
    CharNumero CN;
    CripDDS CD;
    int mais=0;
    private int IR=0;
    
    
    
    boolean VERIFICA=true;
    private boolean reconectando=false;
    private boolean recusado=false;
    
    Thread T;
    
    public void run(){
	
	
    }
    
    public boolean Conectar(String Login, String Senha){
	int[] A;
	
	try{
	    this.Login=Login;
	    this.Senha=Senha;
	    EnviarString(Login);
	    if(recusado) return false;
	    
	    //******* RECEBENDO AS VARIAVEIS DA CRIPTOGRAFIA DA SENHA
	    IR=new Ferramentas().IRestricoes(Login);
	    A=new int[6];
	    for(int h=0;h<6;h++){
		A[h]=Integer.parseInt(ea.readLine());
	    }
	    
	    InfoDados.VA[IR]=A;
	    
	    CD=new CripDDS(InfoDados.VA[IR]);
	    EnviarStringCripDDS(Senha);
	    //****** AQUI TERMINA
	    
	    String OK=ea.readLine();
	    
	    if(OK.equals("OK")){
		
		EnviarStringCripDDS(String.valueOf(mais-1));
		for(int z=0;z<mais-1;z++){
		    EnviarStringCripDDS(InfoDados.LS[z+1][0]);
		    
		}
		T=new Thread(this);
		T.start();
		
		return true;
	    }
	    else return false;
	    
	}		
	catch (IOException e) {return false;}
	
    }
    
    void Mais(int mais){
	this.mais=mais;
    }
    
    void Erro(){
	
	if(reconectando||T==null) return;
	reconectando=true;
	try{
	T.interrupt();
	//	 Reinicalizar o ciclo
	System.out.println("ERRO CONEXÃO");
	try{
	    Thread.sleep(3000);
	}
	catch(InterruptedException e){
	}
	
	Inicializar();
	Conectar(Login,Senha);
	}
	finally{
	    reconectando=false;
	}
	
	
    }	
    String EmpresaUsu(String Usu){
	try{
	    //MANDANDO MENSAGEM
	    sa.println("EmpresaUsu");
	    
	    //RECEBENDO MENSAGEM
	    String OK=ea.readLine();
	    
	    if(OK.equals("OK")){}
	    else return null;
	    
	    // ENVIANDO STRING
	    EnviarStringCripDDS(Usu);
	    
	    return ReceberStringCripDDS();
	    
	    
	}
	catch(IOException e){
	    Erro();
	    return null;
	}
    }
    
    
    String[][] ReceberVetor(String Login,String Pasta){
	try{
	    //MANDANDO MENSAGEM
	    sa.println("VetorRestaurar");
	    
	    //RECEBENDO MENSAGEM
	    String OK=ea.readLine();
	    
	    if(OK.equals("OK")){}
	    else return null;
	    
	    
	    EnviarStringCripDDS(Login);
	    EnviarStringCripDDS(Pasta);
	    
	    // RECEBENDO PASTA
	    return ReceberVetorCripDDS();
	    
	}
	catch(IOException e){
	    Erro();
	    return null;
	}
    }
    
    
    void Desconectar(){
	sa.println("Sair");
	try{
	    s.close();
	}
	catch(IOException e){
	}
    }
    
    public ClienteSM() {
	Inicializar();
    }
    
    
    void Inicializar(){
	try{
	    if(s!=null) s.close();
	}
	catch(IOException e){
	}
	try{
	    s=new Socket(InetAddress.getByName(URLC),InfoDados.Porta);
	    ea = new DataInputStream( s.getInputStream() );
	    sa = new PrintStream(     s.getOutputStream());        
	    CN=new CharNumero();
	    
	    CD=new CripDDS(InfoDados.VA[0]);
	    
	    sa.println("MENSSAGEM");
	}
	catch(IOException e){
	}
	
	
	try {
	    jbInit();
	}
	catch(Exception ex) {
	    ex.printStackTrace();
	}
	
    }
    void GravaCOD(){
	EscreveArquivos EA= new  EscreveArquivos();
	Vector VG=new Vector();
	for(int i=0;i<InfoDados.VA.length;i++){
	    for(int j=0;InfoDados.VA[i]!=null && j<InfoDados.VA[i].length;j++) VG.add(String.valueOf(InfoDados.VA[i][j]));
	    
	}
	EA.grava(VG,"ddscod");;
    }
    
    ClienteSM(Socket s, DataInputStream ea, PrintStream sa){
	this.s=s;
	this.ea=ea;
	this.sa=sa;
	CN=new CharNumero();
	CD=new CripDDS(InfoDados.VA[0]);
	try {
	    jbInit();
	}
	catch(Exception ex) {
	    ex.printStackTrace();
	}
    }
    String codifica(String Testo){
	
	e = new BigInteger(es);
	n = new BigInteger(ns);
	
	char [] text = Testo.toCharArray();
	int c = Testo.length();
	char[]CharRetorna=new char[c];
	for(int i=0;i<c;i++){
	    int cod= text[i];
	    
	    BigInteger cod1 = BigInteger.valueOf(cod);
	    cod = (cod1.modPow(e,n)).mod(BigInteger.valueOf(256)).intValue();
	    V[i] = (cod1.modPow(e,n)).divide(BigInteger.valueOf(256));
	    
	    CharRetorna[i] = (char)cod;
	}
	return String.valueOf(CharRetorna);
    }
    public void EnviarString(String P){
	try{
	    recusado=true;
	    // MANDANDO MENSAGEM
	    sa.println("Cliente");
	    
	    // RECBENDO MENSAGEM
	    String CON=ea.readLine();
	    recusado=!CON.equals("OK");
	    
	    if(CON.equals("OK")){
		// AGORA RECEBENDO "e" e "n"
		es=ea.readLine();
		ns=ea.readLine();
		
		// MANDANDO O TAMANHO DA STRING
		sa.println(P.length());
		
		// CODIFICACAO RSA
		P=codifica(P);
		int nl = P.length();
		
		// AGORA TRANSFORMANDO O VETOR DE CHAR EM NUMERO
		P=CN.CharToNumero(P);
				
		// AGORA ENVIANDO O VETOR DE RASTRO DE "n"
		for(int i=0;i<nl;i++){
		    sa.println(V[i].toString());
		}
		// ENVIANDO STRING NUMERICA
		sa.println(P);
		
	    }
	    
	    
	    CON.equals("ERRO");
	    System.out.println("Servidor respondeu  mensagem: ");
	}
	catch (Exception e) {
	    System.out.println("Erro de comunicação");
	    recusado=true;
	    Erro();
	}
	
    }
    public void EnviarStringCripDDS(String P){
	try{
	    P=CD.Codifica(P);
	    P=CN.CharToNumero(P);
	    sa.println(P);
	}
	catch(Exception e){
	    System.out.println("Erro de comunicação");
	    Erro();
	}
    }
    public String ReceberStringCripDDS(){
	String P=null;
	try{
	    P=ea.readLine();
	    P=CN.NumeroToChar(P);
	    P=CD.Decodifica(P);
	}
	catch(Exception e){
	    System.out.println("Erro de comunicação");
	    P=null;
	    Erro();
	}
	return P;
    }
    
    public void EnviarVetorString(String[][] P){
	try{
	    if(P.length!=0){
		sa.println("OK");
		int X=P.length;
		int Y=P[0].length;
		sa.println("Cliente");
		String CON=ea.readLine();
		
		if(CON.equals("OK")){
		    System.out.println(P.length);
		    // AGORA RECEBENDO "e" e "n"
		    es=ea.readLine();
		    ns=ea.readLine();
		    
		    // MANDANDO A QUANTIDADE DE STRING para X e para Y
		    sa.println(X);
		    sa.println(Y);
		    for(int i=0;i<X;i++){
			for(int j=0;j<Y;j++){
			    
			    sa.println(P[i][j].length());
			    
			    // CODIFICACAO RSA
			    P[i][j]=codifica(P[i][j]);
			    int nl = P[i][j].length();
			    
			    // AGORA TRANSFORMANDO O VETOR DE CHAR EM NUMERO
			    P[i][j]=CN.CharToNumero(P[i][j]);
			    
			    // AGORA ENVIANDO O VETOR DE RASTRO DE "n"
			    for(int k=0;k<nl;k++){
				sa.println(V[k].toString());
			    }
			    // ENVIANDO STRING NUMERICA
			    sa.println(P[i][j]);
			}
		    }
		}
		CON.equals("ERRO");
		System.out.println("Servidor respondeu  mensagem: ");
	    }
	    else{
		sa.println("ERRO");
	    }
	}
	catch (Exception e) {
	    System.out.println("Erro de comunicação");
	    Erro();
	}
    }
    
    
    
    public void EnviarVetorCripDDS(String[][] P){
	try{
	    if(P.length!=0){
		sa.println("OK");
		int X=P.length;
		int Y=P[0].length;
		System.out.println(P.length);
		// MANDANDO A QUANTIDADE DE STRING para X e para Y
		sa.println(X);
		sa.println(Y);
		for(int i=0;i<X;i++){
		    for(int j=0;j<Y;j++){
			String R=CD.Codifica(P[i][j]);
			R=CN.CharToNumero(R);
			sa.println(R);
			
		    }
		}
		System.out.println("Servidor respondeu  mensagem: ");
	    }
	    else{
		sa.println("ERRO");
	    }
	}
	catch(Exception e){
	    System.out.println("Erro de comunicação");
	    Erro();
	}
    }
    String[][] ReceberVetorCripDDS(){
	String[][] Senha=new String[0][0];
	try{
	    String OK=ea.readLine();
	    if(OK.equals("OK")){
		// RECEBE OS TAMANHOS DE X e Y
		String XS=ea.readLine();
		String YS=ea.readLine();
		int X=Integer.parseInt(XS);
		int Y=Integer.parseInt(YS);
		Senha=new String[X][Y];
		for(int i=0;i<X;i++){
		    for(int j=0;j<Y;j++){
			String R=ea.readLine();
			R=CN.NumeroToChar(R);
			Senha[i][j]=CD.Decodifica(R);
		    }
		}
		
		return Senha;
	    }
	    
	    else
		return new String[0][0];
	}
	catch(Exception e){
	    System.out.println("Erro de comunicação");
	    Senha=new String[0][0];
	    Erro();
	}
	return Senha;
    }
    
    String Criptografado () {
	return m1;
    }
    
    String Descriptografado () {
	return m2;
    }
    
    BigInteger E () {
	return e;
    }
    
    BigInteger N () {
	return n;
    }
    
    String Senha () {
	return Senha;
    }
    private void jbInit() throws Exception {
    }
}
