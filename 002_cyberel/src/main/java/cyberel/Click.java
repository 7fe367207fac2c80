/*
 * Holds a login and password and forwards queries to a ConexaoADMBeckup session that Conectar
 * opens, so Conectar must run before the query methods. On any exception a query closes the
 * session and returns null, or 0 for UltimoIDVisto.
 */
package cyberel;

class Click {
    ConexaoADMBeckup CAB;
    String Login;
    String Senha;
    
    Click(String Login, String Senha) {
        this.Login=Login;
        this.Senha=Senha;
    }
    
    void Conectar(){
         CAB = new ConexaoADMBeckup();
         CAB.Conectar(Login, Senha);
    }
    
    String[][] ListarArquivosNaoVistos(){
        try {
            return CAB.ListarArquivosNaoVistos();
        } catch (Exception e) {
            CAB.Desconectar();
            return null;
        }
    }

    long UltimoIDVisto(String Empresa){
        try {
            return CAB.UltimoIDVisto(Empresa);
        } catch (Exception e) {
            CAB.Desconectar();
            return 0;
        }
    }

    String HoraLocal(){
        try {
            return CAB.HoraLocal();
        } catch (Exception e) {
            CAB.Desconectar();
            return null;
        }
    }

    void Deconectar(){
        CAB.Desconectar();
    }
}
