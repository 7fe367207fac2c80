/*
 * Encodes text as decimal character codes separated by the letter O, and decodes that form back.
 * For non-null input the two methods undo each other: "AB" becomes "65O66" and back again, and an
 * empty string maps to an empty string.
 */
package cyberel;

import java.util.StringTokenizer;
import java.util.Vector;

class CharNumero {
    public CharNumero() {
        try {
            jbInit();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Each char becomes its decimal UTF-16 code, joined by "O": "AB" gives "65O66". Null returns
     * null, and an empty string gives an empty string.
     */
    String CharToNumero(String V){
        if(V==null){
            return null;
        }
        char[] A = V.toCharArray();
        int k = A.length;
        if (k == 0) {
            return "";
        }
        int[] B = new int[k];
        B[0] = A[0];
        String X = new String(String.valueOf(B[0]));
        for (int i = 1; i < k; i++) {
            B[i] = A[i];
            X += "O"+String.valueOf(B[i]);
        }
        return X;
    }
    
    /**
     * The first nextToken call switches the delimiter to "O", so whitespace no longer separates
     * tokens. A token that is not an integer makes parseInt throw, and each value is cast to a
     * single char.
     */
    String NumeroToChar(String V){
        StringTokenizer st = new StringTokenizer(V);
        Vector Vet = new Vector();
        while (st.hasMoreTokens()) {
            Vet.add(st.nextToken("O"));
        }
        int N = Vet.size();
        char[] A = new char[N];
        for (int i = 0; i < A.length; i++) {
            int aux = Integer.parseInt((String) Vet.elementAt(i));
            A[i] = (char) aux;
        }
        String X = new String(A);
        return X;
    }
    
    private void jbInit() throws Exception {
    }
}
