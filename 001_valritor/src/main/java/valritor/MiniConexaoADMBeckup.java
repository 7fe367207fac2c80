/*
 * Runs one socket session with a server over a line-based text protocol. Each request sends a
 * command word, waits for an OK line, then exchanges values. Values go out either as RSA-style
 * numbers, using an exponent and modulus the server sends, or through a CripDDS cipher whose
 * output CharNumero turns into digit strings. Conectar must run first: it reads six key numbers
 * into the user's slot of InfoDados.VA and rebuilds the cipher from them, so all later CripDDS
 * traffic uses that key. Most failures are swallowed and show up as null, false or true returns.
 */
package valritor;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class MiniConexaoADMBeckup
{

    private String m1, m2, es, ns;
    private BigInteger e, n;
    /**
     * For each character of the last string passed to codifica, holds the quotient of its encoded
     * value divided by 256. It has 100 slots, so a string of more than 100 characters throws
     * ArrayIndexOutOfBoundsException.
     */
    private BigInteger[] V = new BigInteger[100];
    private String Senha, Login;
    private Vector[] D;
    private String URLC = InfoDados.URL;
    private long[] Tempo = new long[6];
    private long[] Tamanho = new long[4];
    private String[] Dados = new String[4];
    private int[] Log = new int[5];
    /**
     * Row of InfoDados.VA that holds the logged-in user's key, taken by Conectar from
     * Ferramentas.IRestricoes.
     */
    private int IR = 0;
    Socket s;
    DataInputStream ea;
    PrintStream sa;
    CharNumero CN;
    CripDDS CD;

    /**
     * Order of steps: the command, the login on the RSA path, six key lines, the password under
     * the new key, then one confirmation line. Any error, such as a key line that is not a number
     * or a closed stream, returns false.
     */
    public boolean Conectar( String Login, String Senha )
    {
        try
        {
            sa.println( "Logar" );

            this.Login = Login;
            this.Senha = Senha;

            EnviarString( Login );

            IR = new Ferramentas().IRestricoes( Login );

            // Pegar Chaves
            int[] A = new int[6];
            for ( int h = 0; h < 6; h++ )
            {
                A[h] = Integer.parseInt( ea.readLine() );
            }
            // Stores the key row in the shared table and rebuilds the session cipher from it;
            // traffic before this point used row 0.
            InfoDados.VA[IR] = A;

            CD = new CripDDS( InfoDados.VA[IR] );
            //Codifica Senha

            EnviarStringCripDDS( Senha );

            //Recebe Confirmação
            String OK = ea.readLine();
            if ( OK.equals( "OK" ) )
            {
                return true;
            } else
            {
                return false;
            }
        } catch ( Exception e )
        {
            return false;
        }

    }

    /**
     * Returns false only when the server replies S after getting the client's version. A reply
     * other than OK, any other answer, or an IOException counts as up to date.
     */
    public boolean Atualizado()
    {
        try
        {
            // Verifica Versão
            sa.println( "Atualizar" );
            String OK = ea.readLine();

            if ( OK.equals( "OK" ) )
            {

                sa.println( InfoDados.Versao );
                OK = ea.readLine();
                if ( OK.equals( "S" ) )
                {
                    return false;
                } else
                {
                    return true;
                }
            } else
            {
                // Erro
            }
        } catch ( IOException e )
        {
            return true;
        }

        return true;
    }

    /**
     * Sends the user encrypted and returns the server's decrypted answer, or null if the reply is
     * not OK or reading fails.
     */
    String EmpresaUsu( String Usu )
    {
        try
        {

            sa.println( "EmpresaUsu" );

            String OK = ea.readLine();

            if ( OK.equals( "OK" ) )
            {
                // Enviar Usuário
                EnviarStringCripDDS( Usu );
                String EmpresaD = ReceberStringCripDDS();

                return EmpresaD;

            } else
            {

                // Erro
                return null;

            }
        } catch ( IOException e )
        {
            return null;
        }

    }

    /**
     * Sends the four fields only after OK, in the order number, name, login, text. No reply is
     * read, and I/O errors are ignored.
     */
    void EnviarMenssagem( int Numero, String Nome, String Login, String Menssagem )
    {

        try
        {

            sa.println( "MenssagemMI" );

            String OK = ea.readLine();

            if ( OK.equals( "OK" ) )
            {

                EnviarStringCripDDS( String.valueOf( Numero ) );
                EnviarStringCripDDS( Nome );
                EnviarStringCripDDS( Login );
                EnviarStringCripDDS( Menssagem );
            }
        } catch ( IOException e )
        {
        }


    }

    /**
     * Returns the decoded grid after OK, or null when the server answers anything else or reading
     * fails.
     */
    public String[][] ListarArquivosNaoVistos()
    {
        try
        {

            sa.println( "ListarArquivosNaoVistos" );

            String OK = ea.readLine();

            if ( OK.equals( "OK" ) )
            {
                return ReceberVetorCripDDS();

            } else
            {

                // Erro
            }
        } catch ( IOException e )
        {
        }

        return null;


    }

    /**
     * Returns the decrypted answer after OK, or null otherwise.
     */
    public String Vistos()
    {
        try
        {

            sa.println( "Vistos" );

            String OK = ea.readLine();

            if ( OK.equals( "OK" ) )
            {
                return ReceberStringCripDDS();

            } else
            {

                // Erro
            }
        } catch ( IOException e )
        {
        }

        return null;

    }

    /**
     * Sends the login and then the folder encrypted, and returns the decoded grid, or null when
     * the reply is not OK.
     */
    String[][] ReceberVetor( String Login, String Pasta )
    {
        try
        {
            sa.println( "VetorRestaurar" );

            String OK = ea.readLine();

            if ( OK.equals( "OK" ) )
            {
                // Enviar Login e Pasta
                EnviarStringCripDDS( Login );
                EnviarStringCripDDS( Pasta );
                return ReceberVetorCripDDS();

            } else
            {

                // Erro
            }
        } catch ( IOException e )
        {
        }

        return null;


    }

    /**
     * Tells the server the session is ending, then closes the output stream and the socket,
     * ignoring any error on close.
     */
    void Desconectar()
    {
        sa.println( "Sair" );
        sa.close();
        try
        {
            s.close();
        } catch ( IOException e )
        {
        }
    }

    /**
     * Connects to InfoDados.URL on InfoDados.Porta, wraps the streams, builds the default cipher
     * from key row 0, writes the key file and sends DADOS. A connection failure is swallowed and
     * leaves s, ea and sa null, so later calls fail.
     */
    public MiniConexaoADMBeckup()
    {
        try
        {
            s = new Socket( InetAddress.getByName( URLC ), InfoDados.Porta );
            ea = new DataInputStream( s.getInputStream() );
            sa = new PrintStream( s.getOutputStream() );
            CN = new CharNumero();
            CD = new CripDDS( InfoDados.VA[0] );
            GravaCOD();
            sa.println( "DADOS" );
        } catch ( IOException e )
        {
        }
        try
        {
            jbInit();
        } catch ( Exception ex )
        {
            ex.printStackTrace();
        }
    }

    void GravaCOD()
    {
        EscreveArquivos EA = new EscreveArquivos();
        Vector VG = new Vector();
        for ( int i = 0; i < InfoDados.VA.length; i++ )
        {
            for(int j=0;InfoDados.VA[i]!=null && j<InfoDados.VA[i].length;j++) VG.add(String.valueOf(InfoDados.VA[i][j]));
        }
        EA.grava( VG, "ddscod" );
    }

    /**
     * Reuses a connection that is already open, so this constructor sends no DADOS line and writes
     * no key file.
     */
    MiniConexaoADMBeckup( Socket s, DataInputStream ea, PrintStream sa )
    {
        this.s = s;
        this.ea = ea;
        this.sa = sa;

        CN = new CharNumero();
        CD = new CripDDS( InfoDados.VA[0] );
        try
        {
            jbInit();
        } catch ( Exception ex )
        {
            ex.printStackTrace();
        }
    }

    String DirEmpresaUsu( String Usu )
    {
        try
        {

            sa.println( "DirEmpresaUsu" );

            String OK = ea.readLine();

            if ( OK.equals( "OK" ) )
            {
                // Enviar Usuário
                EnviarStringCripDDS( Usu );
                String EmpresaD = ReceberStringCripDDS();

                return EmpresaD;

            } else
            {

                // Erro
                return null;

            }
        } catch ( IOException e )
        {
            return null;
        }

    }

    /**
     * Needs es and ns to have been read from the server first. Each character code is raised to e
     * mod n, and the result is split: the remainder mod 256 becomes the output character and the
     * quotient goes into V. For example, with e=3, n=3233 and 'A' (65), 65^3 mod 3233 gives 3053,
     * which splits into character 237 and V[i]=11, so the receiver can rebuild 11*256+237.
     */
    String codifica( String Testo )
    {

        e = new BigInteger( es );
        n = new BigInteger( ns );
        char[] text = Testo.toCharArray();

        int c = Testo.length();
        char[] CharRetorna = new char[c];
        int cod = 0;
        for ( int i = 0; i < c; i++ )
        {
            cod = (int) text[i];
            BigInteger cod1 = BigInteger.valueOf( cod );
            cod = ( cod1.modPow( e, n ).mod( BigInteger.valueOf( 256 ) ) ).intValue();
            V[i] = cod1.modPow( e, n ).divide( BigInteger.valueOf( 256 ) );
            CharRetorna[i] = (char) cod;
        }

        return String.valueOf( CharRetorna );
    }

    /**
     * Asks for the server's exponent and modulus, then sends the original length, one quotient
     * line per character, and finally the digit form of the encoded characters. Errors print a
     * message and are not rethrown.
     */
    public void EnviarString( String P )
    {
        try
        {
            sa.println( "Cliente" );

            String CON = ea.readLine();
            if ( CON.equals( "OK" ) )
            {
                es = ea.readLine();
                ns = ea.readLine();


                sa.println( P.length() );
                P = codifica( P );
                int nl = P.length();
                P = CN.CharToNumero( P );
                for ( int i = 0; i < nl; i++ )
                {
                    sa.println( V[i].toString() );
                }
                sa.println( P );
            }
            CON.equals( "ERRO" );
            System.out.println( "Servidor respondeu  mensagem: " );

        } catch ( Exception e )
        {
            System.out.println( "Erro de comunicação" );
        }
    }

    /**
     * Encodes with the session cipher, then turns the result into digits, sending one line per
     * value. ReceberStringCripDDS undoes both steps in reverse order.
     */
    public void EnviarStringCripDDS( String P )
    {
        try
        {
            P = CD.Codifica( P );
            P = CN.CharToNumero( P );
            sa.println( P );

        } catch ( Exception e )
        {
            System.out.println( "Erro de comunicação" );
        }
    }

    /**
     * Returns null if the line cannot be read or decoded.
     */
    public String ReceberStringCripDDS()
    {

        String P = null;
        try
        {

            P = ea.readLine();
            P = CN.NumeroToChar( P );
            P = CD.Decodifica( P );


        } catch ( Exception e )
        {
            System.out.println( "Erro de comunicação" );
        }
        return P;
    }

    /**
     * An empty grid sends ERRO. Otherwise this sends OK, does the key exchange, sends the row and
     * column counts, then sends each cell in row order the same way EnviarString does. Every row
     * is taken to be as wide as the first, and each cell of P is overwritten with its encoded
     * form.
     */
    public void EnviarVetorString( String[][] P )
    {
        try
        {
            if ( P.length != 0 )
            {
                sa.println( "OK" );

                int X = P.length, Y = P[0].length;

                sa.println( "Cliente" );

                String CON = ea.readLine();
                if ( CON.equals( "OK" ) )
                {
                    System.out.println( P.length );
                    es = ea.readLine();
                    ns = ea.readLine();

                    sa.println( X );
                    sa.println( Y );


                    int nl;
                    for ( int i = 0; i < X; i++ )
                    {
                        for ( int j = 0; j < Y; j++ )
                        {
                            sa.println( P[i][j].length() );
                            P[i][j] = codifica( P[i][j] );

                            nl = P[i][j].length();

                            P[i][j] = CN.CharToNumero( P[i][j] );

                            for ( int k = 0; k < nl; k++ )
                            {
                                sa.println( V[k].toString() );
                            }
                            sa.println( P[i][j] );
                        }
                    }
                }
                CON.equals( "ERRO" );
                System.out.println( "Servidor respondeu  mensagem: " );
            } else
            {
                sa.println( "ERRO" );
            }


        } catch ( Exception e )
        {
            System.out.println( "Erro de comunicação" );
        }
    }

    /**
     * Uses the same framing without the key exchange: OK, the row count, the column count, then
     * one CripDDS line per cell in row order.
     */
    public void EnviarVetorCripDDS( String[][] P )
    {
        try
        {
            if ( P.length != 0 )
            {
                sa.println( "OK" );
                int X = P.length, Y = P[0].length;
                System.out.println( P.length );
                sa.println( X );
                sa.println( Y );
                String R;
                for ( int i = 0; i < X; i++ )
                {
                    for ( int j = 0; j < Y; j++ )
                    {
                        R = CD.Codifica( P[i][j] );
                        R = CN.CharToNumero( R );
                        sa.println( R );
                    }
                }

                System.out.println( "Servidor respondeu  mensagem: " );
            } else
            {
                sa.println( "ERRO" );
            }


        } catch ( Exception e )
        {
            System.out.println( "Erro de comunicação" );
        }
    }

    /**
     * Reads OK, the row count and the column count, then X*Y cipher lines in row order. For
     * example, OK, 2 and 3 followed by six values give a 2x3 array. Counts of zero or less, or a
     * first line other than OK, give an empty grid. A stream that ends early, or any other error,
     * gives null.
     */
    String[][] ReceberVetorCripDDS()
    {

        String XS, YS;
        String[][] Senha = null;
        try
        {
            String OK = ea.readLine();
            if ( OK.equals( "OK" ) )
            {

                XS = ea.readLine();
                YS = ea.readLine();
                int X = Integer.parseInt( XS );
                int Y = Integer.parseInt( YS );

                if ( X <= 0 || Y <= 0 )
                {
                    return new String[0][0];
                }

                // As linhas crescem conforme os dados chegam do servidor
                List<String[]> linhas = new ArrayList<String[]>();
                String R;
                for ( int i = 0; i < X; i++ )
                {
                    List<String> linha = new ArrayList<String>();
                    for ( int j = 0; j < Y; j++ )
                    {
                        R = ea.readLine();
                        if ( R == null )
                        {
                            throw new IOException( "Conexao encerrada" );
                        }
                        R = CN.NumeroToChar( R );
                        linha.add( CD.Decodifica( R ) );
                    }
                    linhas.add( linha.toArray( new String[linha.size()] ) );
                }
                Senha = linhas.toArray( new String[linhas.size()][] );
                return Senha;
            } else
            {
                return new String[0][0];
            }


        } catch ( Exception e )
        {
            System.out.println( "Erro de comunicação" );
        }

        return Senha;
    }

    String Criptografado()
    {
        return m1;
    }

    String Descriptografado()
    {
        return m2;
    }

    /**
     * E and N return the values codifica last parsed from the server's strings.
     */
    BigInteger E()
    {
        return e;
    }

    BigInteger N()
    {
        return n;
    }

    String Senha()
    {
        return Senha;
    }

    private void jbInit() throws Exception
    {
    }
}
