/*
 * Keeps one chat session open and turns incoming messages into observer notifications. Conectar
 * opens a ClienteSM session and runs run on a new thread. run starts a watchdog thread, then loops
 * reading the sender number, name and text into fields that observers read through the accessors.
 * A text equal to a fixed marker is only printed and not announced. The watchdog compares the
 * current time with TN, the time of the last read, and reconnects once the gap reaches 15 seconds.
 */
package valritor;

import java.util.Date;
import java.util.Observable;

public class Observador extends Observable implements Runnable
{

    String Login, Senha;
    ClienteSM SM;
    String login;
    int Remetente;
    String nome, Menssagem;
    /**
     * Passed to each new ClienteSM before it connects, so Mais must be called before Conectar for
     * the value to apply.
     */
    int mais = 0;
    Thread TT;
    long TN;
    Thread TTv;

    public static Observador instance = null;
    VerificaConexaoCliente VCL;

    Observador()
    {
    }

    void Mais( int N )
    {
        mais = N;
    }

    boolean Conectar( String Login, String Senha )
    {
        try
        {
            this.Login = Login;
            this.Senha = Senha;
            SM = new ClienteSM();
            SM.Mais( mais );
            if ( SM.Conectar( Login, Senha ) == false )
            {
                return false;
            }
            // A failed login returns false before any thread starts.
            TT = new Thread( this );
            TT.start();
            return true;
        } catch ( Exception e )
        {
            return false;
        }
    }

    public static Observador getInstance()
    {
        // Creates the shared instance on the first call and returns the same one afterwards.
        if ( instance == null )
        {
            instance = new Observador();
        }
        return instance;
    }

    String Menssagem()
    {
        return Menssagem;
    }

    int Remetente()
    {
        return Remetente;
    }

    String Nome()
    {
        return nome;
    }

    public void run()
    {
        // Any exception ends this reader loop silently, including a sender line that is not a
        // number or is null. The watchdog thread keeps running.
        try
        {
            System.out.println( "6sd4f6s4df65s46f54sd65f498w4e9f4s65d4f98w4e6f4sd98f79we4f65ws4df98w" );

            TN = new Date().getTime();

            // Reconecta quando nenhuma mensagem chega por 15 segundos
            class Verificador implements Runnable
            {

                long TA;
                boolean errol = true;

                public void run()
                {

                    while ( errol == true )
                    {
                        TA = new Date().getTime();
                        System.out.println( TA - TN );
                        // The check runs every 10 seconds, so a silence is noticed between 15 and
                        // 25 seconds after the last read. A successful reconnect stops this
                        // watchdog, because the new session's run starts its own.
                        if ( TA - TN < 15000 )
                        {
                            System.out.println( "eeeeeeeeeeeeeeeeeeeeeeeeeee" );
                        } else
                        {
                            System.out.println( "erro@@@erro@@@erro@@@erro@@@erro@@@erro@@@erro@@@erro@@@erro@@@erro@@@" );

                            if ( Conectar( Login, Senha ) )
                            {
                                errol = false;
                            }
                        }
                        try
                        {
                            Thread.sleep( 10000 );
                        } catch ( InterruptedException e )
                        {
                            e.printStackTrace();
                        }
                    }
                }
            }
            TTv = new Thread( new Verificador() );
            TTv.start();
            // This local copy keeps the loop tied to its own session even after a reconnect
            // replaces SM.
            ClienteSM sm = SM;
            while ( true )
            {
                Remetente = Integer.parseInt( sm.ReceberStringCripDDS() );
                nome = sm.ReceberStringCripDDS();
                Menssagem = sm.ReceberStringCripDDS();
                if ( Menssagem.equals( "G#GVG#G" ) == false )
                {
                    // Observers run inside notifyObservers and read the accessors; the fields
                    // change again on the next read.
                    setChanged();
                    notifyObservers();
                    try
                    {
                        Thread.sleep( 500 );
                    } catch ( Exception e )
                    {
                    }
                    System.out.println( login );
                    System.out.println( nome );
                    System.out.println( Menssagem );
                } else
                {
                    System.out.println( Menssagem );
                }
                System.out.println( new Date().getTime() );
                try
                {
                    Thread.sleep( 500 );
                } catch ( Exception e )
                {
                }
                System.out.println( new Date() );
                // Every pass through the loop resets the watchdog time, including passes that only
                // read the marker text.
                TN = new Date().getTime();
            }
        } catch ( Exception e )
        {
        }
    }

    public static void main( String[] args )
    {
    }
}
