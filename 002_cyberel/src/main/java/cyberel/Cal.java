/*
 * Shows a month calendar as a Swing panel: a month box and an editable year box on top, and a grid
 * of weekday headers over 42 day buttons below. It also does plain date arithmetic on
 * year-month-day strings. The fields yy, mm (0-based) and dd hold the shown date. The boxes, the
 * day buttons, setDate and setData change these fields and then call recompute, which renumbers
 * the grid and, for the current month and year, highlights dd through setDayActive. recompute,
 * clearDayActive and setDayActive share activeDay and leadGap to find the highlighted square. The
 * text helpers pass strings to Ferramentas and work on the returned day, month, year arrays.
 */
package cyberel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class Cal extends JPanel {
    protected int yy, mm, dd;        // year, month, day of month
    protected JButton[][] labs;        // The 6x7 button array
    protected int leadGap = 0;        // Gap at start of month

    /**
     * Replaced in recompute by the displayed date. The first instance also seeds the default
     * constructor and thisYear/thisMonth, because field initializers run in declaration order
     * before any constructor body.
     */
    Calendar calendar = new GregorianCalendar();
    /**
     * Fixed at construction. recompute compares against these, so dd is highlighted only while the
     * grid shows the month that was current when the panel was built.
     */
    protected final int thisYear = calendar.get(Calendar.YEAR);
    protected final int thisMonth = calendar.get(Calendar.MONTH);
    private JButton b0;
    private javax.swing.JComboBox monthChoice;
    private javax.swing.JComboBox yearChoice;

    /**
     * Starts on today's date read from calendar. jbInit is empty, so the catch only prints
     * whatever it might throw.
     */
    Cal(){
        this.setYYMMDD(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        buildGUI();
        recompute();
        try {
            jbInit();
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Only this panel's background changes; the inner box panel and grid panel keep the white that
     * buildGUI gives them.
     */
    void CorFundo(java.awt.Color Cor){
        this.setBackground(Cor);
    }

    /** Construct a Cal panel given year, month, day-of-month. */
    Cal(int year, int month, int today) {
        // month is 0-based as in Calendar, so 1 selects the second month. yy and mm must be set
        // before buildGUI, which uses them to fill and preselect the boxes.
        this.setYYMMDD(year, month, today);
        buildGUI();            // a BorderLayout panel
        recompute();            // fill in day numbers
    }
    
    private void setYYMMDD(int year, int month, int today){
        yy = year;
        mm = month;
        dd = today;
    }
    
    int Ano(){
        return yy;
    }
    /**
     * Converts the stored 0-based mm to a 1-based month number.
     */
    int Mes(){
        return mm+1;
    }
    int Dia(){
        return dd;
    }
    
    /**
     * IDm is 1-based: 1 gives the first name in months, and 0 or 13 falls outside the array and
     * throws.
     */
    String Mes(int IDm){
        return months[IDm-1];
    }
    
    /**
     * Builds day/month/year, padding day and month to two digits. For example, dd 5 and mm 2 give
     * "05/03/" followed by the unpadded year.
     */
    String FormatoData(){
        String sm = String.valueOf(mm+1);
        String sd = String.valueOf(dd);
        if(mm+1<10){
            sm = "0"+sm;
        }
        if(dd<10){
            sd = "0"+sd;
        }
        return String.valueOf(sd +"/"+sm+"/"+Ano());
    }
    
    /**
     * Prints the built date, then returns its epoch milliseconds as a decimal string, with the
     * hour set to 12 in the default time zone. Minutes, seconds and milliseconds are left from the
     * moment new Date() ran.
     */
    String FormatoLong(){
        Date D = new Date();
        D.setYear(yy-1900);
        D.setMonth(mm);
        D.setDate(dd);
        D.setHours(12);
        System.out.println(D.toString());
        return String.valueOf(D.getTime());
    }
    
    /**
     * Indexed by the 0-based mm. buildGUI adds the names to the month box in this order, so the
     * box's selected index equals mm.
     */
    String[] months = {
        "Janeiro", "Fevereiro", "Março", "Abril",
        "Maio", "Junho", "Julho", "Agosto", "Setembro",
        "Outubro", "Novembro", "Dezembro" };

    /**
     * Initialize the GUI.
     */
    private void buildGUI() {
        getAccessibleContext().setAccessibleDescription("Calendar not accessible yet. Sorry!");
        setBorder(BorderFactory.createEtchedBorder());
        setLayout(new BorderLayout());

        // Set up the local Panel containing month and choice.
        JPanel tp = new JPanel();
        tp.add(monthChoice = new JComboBox());
        for (int i=0; i<months.length; i++)
            monthChoice.addItem(months[i]);
        monthChoice.setSelectedItem(months[mm]);
        // getSelectedIndex is -1 when nothing is selected; otherwise the index is the 0-based
        // month itself.
        monthChoice.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ae) {
                int i = monthChoice.getSelectedIndex();
                if (i >= 0) {
                    mm = i;
                    recompute();
                }
            }
        });
        monthChoice.getAccessibleContext().setAccessibleName("Months");
        monthChoice.getAccessibleContext().setAccessibleDescription(
            "Choose a month of the year");

        tp.add(yearChoice = new JComboBox());
        yearChoice.setEditable(true);
        // Offers yy-5 through yy+4, ten years around the date shown when buildGUI runs; setData
        // rebuilds the list by calling buildGUI again.
        for (int i=yy-5; i<yy+5; i++)
            yearChoice.addItem(Integer.toString(i));
        yearChoice.setSelectedItem(Integer.toString(yy));
        yearChoice.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                // A typed year that is not in the list gives index -1 and is ignored, so only
                // listed years change yy; parseInt reads the item's text.
                int i = yearChoice.getSelectedIndex();
                if (i >= 0) {
                    yy = Integer.parseInt(yearChoice.getSelectedItem().toString());
                    recompute();
                }
            }
        });

        add("Center", tp);

        // Next, the "South": the main calendar panel.

        JPanel bp = new JPanel();
        // Seven rows: one of headers, then six of day buttons. 42 squares suffice, since the
        // largest leadGap, 6, plus 31 days fills 37.
        bp.setLayout(new GridLayout(7,7));
        labs = new JButton[6][7];
        // The header columns begin the week on Sunday, matching leadGap, which is 0 when the month
        // starts on Calendar.SUNDAY.
        b0 = new JButton("D");
        final JButton bS = new JButton("S");
        final JButton bT = new JButton("T");
        final JButton bQ = new JButton("Q");
        final JButton bQ2 = new JButton("Q");
        final JButton bS2 = new JButton("S");
        final JButton bS3 = new JButton("S");
        
        b0.setBorder(BorderFactory.createEtchedBorder());
        bS.setBorder(BorderFactory.createEtchedBorder());
        bT.setBorder(BorderFactory.createEtchedBorder());
        bQ.setBorder(BorderFactory.createEtchedBorder());
        bQ2.setBorder(BorderFactory.createEtchedBorder());
        bS2.setBorder(BorderFactory.createEtchedBorder());
        bS3.setBorder(BorderFactory.createEtchedBorder());
        
        b0.setBackground(java.awt.Color.LIGHT_GRAY);
        bS.setBackground(java.awt.Color.LIGHT_GRAY);
        bT.setBackground(java.awt.Color.LIGHT_GRAY);
        bQ.setBackground(java.awt.Color.LIGHT_GRAY);
        bQ2.setBackground(java.awt.Color.LIGHT_GRAY);
        bS2.setBackground(java.awt.Color.LIGHT_GRAY);
        bS3.setBackground(java.awt.Color.LIGHT_GRAY);
                
        b0.setForeground(java.awt.Color.red);
        bS.setForeground(java.awt.Color.red);
        bT.setForeground(java.awt.Color.red);
        bQ.setForeground(java.awt.Color.red);
        bQ2.setForeground(java.awt.Color.red);
        bS2.setForeground(java.awt.Color.red);
        bS3.setForeground(java.awt.Color.red);
       
        bp.add(b0);
        bp.add(bS);
        bp.add(bT);
        bp.add(bQ);
        bp.add(bQ2);
        bp.add(bS2);
        bp.add(bS3);
        // A button's action command defaults to its text, so a numbered square passes its day
        // number and a blank square is skipped.
        ActionListener dateSetter = new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                String num = e.getActionCommand();
                // If button is empty, ignore it.
                if (num.equals(""))
                    return;
                setDayActive(Integer.parseInt(num));
            }
        };
        
        // Add the rest of the 6x7 buttons, with action listeners.
        for (int i=0; i<6; i++)
            for (int j=0; j<7; j++) {
                // Added row by row, so labs[i][j] sits at grid row i+1, column j; recompute places
                // day n at reading-order index leadGap+n-1.
                bp.add(labs[i][j] = new JButton(""));
                labs[i][j].addActionListener(dateSetter);
                labs[i][j].setBorder(null);
                labs[i][j].setBackground(Color.white);
            }

                add("South", bp);
                
                tp.setBackground(Color.white);
                bp.setBackground(Color.white);
        }

    /** Days of the month, for non-leap years */
    public static final int dom[] = {
        31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31
    };

    /**
     * Refill the day buttons for the current month and year.
     */
    protected void recompute() {
        // Checked before any button changes, so a bad mm from setDate leaves the grid as it was.
        if (mm < 0 || mm > 11)
            throw new IllegalArgumentException("Month " + mm + " bad, must be 0-11");

        // Must run before leadGap is recomputed, because clearDayActive finds the old highlighted
        // square with the leadGap it was drawn under.
        clearDayActive();

        // Compute how much to leave blank
        calendar = new GregorianCalendar(yy,mm,dd);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. A month starting on a Wednesday
        // (4) gets leadGap 3, so day 1 goes to labs[0][3] and day 10 to index 12, labs[1][5].
        // calendar now holds the shown date, and the leap test reads its YEAR.
        leadGap = new GregorianCalendar(yy, mm, 1).get(Calendar.DAY_OF_WEEK)-1;

        // Anacronistic note: February has 28 days, plus any Leap Day.
        int ndays = dom[mm];        // days of this month
        // February (mm 1) gains a day when isLeap holds, giving 29.
        if (isLeap(calendar.get(GregorianCalendar.YEAR)) && mm == 1)
            ++ndays;

        // For the leadGap squares, just set buttons blank.
        for (int i=0; i<leadGap; i++)
            labs[0][i].setText("");
        // Now, number the real squares.
        for (int i=1; i<=ndays; i++) {
            // The row is index/7 and the column index%7, so a 31-day month with leadGap 6 ends at
            // index 36, labs[5][1]. Resetting the background to white also drops any cyan left
            // from the previous month.
            JButton b = labs[(leadGap+i-1)/7][(leadGap+i-1)%7];
            b.setText(Integer.toString(i));
            b.setBackground(Color.white);
            b.setBorder(null);
        }
        // for the trailing space, again, just blank.
        for (int i=leadGap+ndays; i<6*7; i++)
            labs[i/7][i%7].setText("");
        // Finally, if necessary, set "today" daynum.
        if (thisYear == yy && mm == thisMonth)
            setDayActive(dd);
                
             repaint();
    }

    /** Return true iff the given year is a leap year.
*/
    public boolean isLeap(int year) {
                // A year is leap if divisible by 4 and not by 100, or divisible by 400: 100 gives
                // false, while 104 and 400 give true.
                if ((year%4 == 0 && year%100 != 0) || year%400 == 0)
                        return true;
                return false;
        }


    /** Set the currently selected date */
    public void setDate(int yy, int mm, int dd) {
        // No range check here. recompute throws for mm outside 0-11, but only after the fields are
        // already stored.
        this.yy = yy;
        this.mm = mm;
        this.dd = dd;
        recompute();
    }

    /**
     * Joins year, 1-based month and day with "-" unpadded, then passes the text through
     * Ferramentas.CompletaZeroData.
     */
    String getData(){
        Ferramentas F = new Ferramentas();
        return F.CompletaZeroData(this.Ano()+"-"+this.Mes()+"-"+this.Dia());
    }

    public void setData(String Data) {
            Ferramentas F = new Ferramentas();
            // The array is read as day, month (1-based) and year, the reverse of the string's
            // order, so the month is shifted back to 0-based here.
            int[] D = F.SQLDataVetor(Data);
            this.setYYMMDD(D[2], D[1]-1, D[0]);
            
            // The panel was built by the constructor: its boxes and days give way to new ones.
            this.removeAll();
            this.buildGUI();            // a BorderLayout panel
            recompute();            // fill in day numbers
            revalidate();
    }

    /**
     * Does nothing while activeDay is -1. Otherwise it whitens the square at index
     * leadGap+activeDay-1, so it must run while leadGap still matches that square.
     */
    private void clearDayActive() {
        // Clear previously active
        if (activeDay > 0) {
            JButton active = labs[(leadGap+activeDay-1)/7][(leadGap+activeDay-1)%7];
            active.setBackground(Color.white);
            active.repaint();
            activeDay = -1;
        }
    }
    /**
     * -1 means no square is highlighted; clearDayActive sets it back to -1 and setDayActive sets
     * it to the newly coloured day.
     */
    private int activeDay = -1;
    /** May be called by outside routines to set the "active" day */
    public void setDayActive(int newDay) {
        // Clear any previously Active one
        clearDayActive();

        // If passed zero or less, use current day
        if (newDay <= 0)
            dd = new GregorianCalendar().get(GregorianCalendar.DAY_OF_MONTH);
        else
            dd = newDay;

        // Give the new active day a cyan background
        Component square = labs[(leadGap+newDay-1)/7][(leadGap+newDay-1)%7];
        // Only the background changes; the text and the stored activeDay identify the day.
        square.setBackground(Color.cyan);
        square.repaint();
        activeDay = newDay;
    }

    /**
     * Shows two calendars side by side in one frame: one built from fixed values and one on
     * today's date.
     */
    public static void main(String[] av) {
        JFrame f = new JFrame("Cal");
        Container c = f.getContentPane();
        c.setLayout(new FlowLayout());

        c.add(new Cal(1995, 1, 10));
        c.add(new Cal());
        f.pack();
        f.setVisible(true);
    }

    private void jbInit() throws Exception {
      }
    
    /**
     * mes is 1-based here and is shifted for GregorianCalendar. pesquisarDiaSemana turns the
     * weekday number into its name.
     */
    public String retornarDiaSemana(int ano, int mes, int dia) {
        Calendar calendario = new GregorianCalendar(ano, mes - 1, dia);
        int diaSemana = calendario.get(Calendar.DAY_OF_WEEK);

        return pesquisarDiaSemana(diaSemana);
    }
    
    /**
     * Expects year-month-day separated by "-", each part an integer. A missing part makes
     * nextToken throw, and a non-number makes parseInt throw.
     */
    public String retornarDiaSemana(String Data) {
      StringTokenizer    ST   = new StringTokenizer(Data, "-");
      
      int ano = Integer.parseInt(ST.nextToken());
      int mes = Integer.parseInt(ST.nextToken());
      int dia = Integer.parseInt(ST.nextToken());
      return retornarDiaSemana(ano, mes, dia);
    }
    
    /**
     * Maps Calendar.DAY_OF_WEEK values, where 1 is Sunday, to names; any value outside 1-7 returns
     * null.
     */
    public String pesquisarDiaSemana(int _diaSemana){
        String diaSemana = null;
        
        switch (_diaSemana) {
            case 1:
                diaSemana = "Domingo";
                break;
            case 2:
                diaSemana = "Segunda";
                break;
            case 3:
                diaSemana = "Terça";
                break;
            case 4:
                diaSemana = "Quarta";
                break;
            case 5:
                diaSemana = "Quinta";
                break;
            case 6:
                diaSemana = "Sexta";
                break;
            case 7:
                diaSemana = "Sábado";
                break;
        }
            
        return diaSemana;
    }
    
    /**
     * Returns the following day as year-month-day without zero padding.
     */
    String ProximoDia(String Data){
        Ferramentas F = new Ferramentas();
        int[] D = F.SQLDataVetor(Data);
        return this.ProximoDia(D);
    }
    
    /**
     * D holds day, month, year and is changed in place. For example, day 31 of month 12 becomes
     * day 32, which fails the check, so the day resets to 1 and the month becomes 13. That also
     * fails, so the month resets to 1 and the year rises by one.
     */
    String ProximoDia(int[] D){
        D[0] += 1;
        if(!this.VerificaProximoDia(D)){
            D[0] = 1;
            D[1] += 1;
            if(!this.VerificaProximoDia(D)){
                D[1] = 1;
                D[2] += 1;
            }
        }
        return String.valueOf(D[2])+"-"+String.valueOf(D[1])+"-"+String.valueOf(D[0]);
    }
    
    /**
     * Passes the result through CompletaZeroData, which the single-step ProximoDia(String) does
     * not do.
     */
    String AnteriorDia(String Data){
        Ferramentas F = new Ferramentas();
        int[] D = F.SQLDataVetor(Data);
        return F.CompletaZeroData(this.AnteriorDia(D));
    }
    /**
     * Steps back one day per pass; an n of zero or less returns Data unchanged.
     */
    String AnteriorDia(String Data,int n){
        for (int i = 0; i < n; i++) {
            Data = this.AnteriorDia(Data);
        }
        return Data;
    }
    /**
     * Each step's result goes through CompletaZeroData before it feeds the next step.
     */
    String ProximoDia(String Data,int n){
        Ferramentas F = new Ferramentas();
        for (int i = 0; i < n; i++) {
            Data = F.CompletaZeroData(this.ProximoDia(Data));
        }
        return Data;
    }
    
    /**
     * When the decremented day is invalid, it starts from day 31 of the previous month and counts
     * down until VerificaProximoDia accepts the date. For example, from day 1 of month 3, day 0
     * fails and the month becomes 2; 31 and 30 then fail, leaving 29 when the year is divisible by
     * 4 and 28 otherwise.
     */
    String AnteriorDia(int[] D){
        D[0] -= 1;
        if(!this.VerificaProximoDia(D)){
            D[0] = 31;
            if(D[1]==1){
                D[1] = 12;
                D[2] -= 1;
            }else{
                D[1] -= 1;
            }
            while(!this.VerificaProximoDia(D)){
                D[0] -= 1;
            }
        }
        return String.valueOf(D[2])+"-"+String.valueOf(D[1])+"-"+String.valueOf(D[0]);
    }
    
    /**
     * Accepts years 0-6000 and months 1-12, then days up to 31 or 30 by month. February allows 29
     * days when the year is divisible by 4 and 28 otherwise. Every other case falls through to
     * Existe, which stays false.
     */
    boolean VerificaProximoDia(int[] D){
        boolean Existe = false;
        
        if((D[2]>=0)&(D[2]<=6000)){
            if(((D[1]>=1)&(D[1]<=12))){
                if(((D[1]==1)|(D[1]==3)|(D[1]==5)|(D[1]==7)|(D[1]==8)|(D[1]==10)|(D[1]==12))&((D[0]>=1)&(D[0]<=31))){
                    return true;
                }else if(((D[1]==4)|(D[1]==6)|(D[1]==9)|(D[1]==11))&((D[0]>=1)&(D[0]<=30))){
                    return true;
                }else if((((D[2]%4)==0))&((D[0]>=1)&(D[0]<=29))){
                    return true;
                }else if((((D[2]%4)!=0))&((D[0]>=1)&(D[0]<=28))){
                    return true;
                }
            }
        }
        return Existe;
    }
    
    /**
     * Returns the day numbers 1..n of the 1-based month, with n set by the same rules as
     * VerificaProximoDia; a year divisible by 4 gives February 29 entries. A month or year out of
     * range returns null.
     */
    int[] DiasDoMesDe(int Mes,int Ano){
        int[] R = null;
        
        if((Ano>=0)&(Ano<=6000)){
            if(((Mes>=1)&(Mes<=12))){
                if((Mes==1)|(Mes==3)|(Mes==5)|(Mes==7)|(Mes==8)|(Mes==10)|(Mes==12)){
                    R = new int[31];
                    for (int i = 0; i < R.length; i++) {
                        R[i] = i+1;
                    }
                    return R;
                }else if((Mes==4)|(Mes==6)|(Mes==9)|(Mes==11)){
                    R = new int[30];
                    for (int i = 0; i < R.length; i++) {
                        R[i] = i+1;
                    }
                    return R;
                }else if(((Ano%4)==0)){
                    R = new int[29];
                    for (int i = 0; i < R.length; i++) {
                        R[i] = i+1;
                    }
                    return R;
                }else if(((Ano%4)!=0)){
                    R = new int[28];
                    for (int i = 0; i < R.length; i++) {
                        R[i] = i+1;
                    }
                    return R;
                }
            }
        }
        
        return R;
    }
}
