package valritor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class GradientPanel extends JPanel{
    private Color colorUp = null;
    private Color colorDown = null;

    // Test only
    public static void main(String[] args){
        GradientPanel gp = new GradientPanel();
        gp.setColorUp(new Color(139, 161, 105));
        gp.setColorDown(new Color(198, 210, 162));
        gp.setSize(new Dimension(300, 200));

        JFrame frame = new JFrame();
        frame.setSize(new Dimension(200, 150));
        frame.setLayout(null);
        frame.setPreferredSize(new Dimension(400, 300));
        frame.setContentPane(gp);

        JButton b = new JButton("teste");
        b.setBounds(0, 0, 50, 30);
        frame.getContentPane().add(b);

        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.pack();
        frame.setVisible(true);
       frame.repaint();
    }//End main(void)


    /** Creates a new instance of GradientPanel */
    public GradientPanel() {
       this.repaint();
        initComponent();
       this.repaint();
    }

    /**
     * @param up Color for the top of the gradient
     * @param down Color for the bottom of the gradient
     */
    public GradientPanel(Color up, Color down) {
        this.setColorUp(up);
        this.setColorDown(down);
        this.initComponent();
    }

    /**
     * Fills any color still null with a default, so passing null to the two-argument constructor
     * gives the defaults.
     */
    private void initComponent() {
        if (colorUp == null)
            colorUp = new Color(139, 161, 105);

        if (colorDown == null)
	    colorDown = new Color(198, 210, 162);

        setPreferredSize(new Dimension(50, 50));
        setVisible(true);

    }//End initComponent(void)

    public void paint(Graphics g) {
        Graphics2D g2 = (Graphics2D) g;
        // Gradient positions are fixed, not scaled to the panel. GradientPaint is acyclic, so rows
        // above y=50 are solid colorUp and rows below y=250 are solid colorDown.
        GradientPaint gp = new GradientPaint(50, 50, colorUp, 50, 250, colorDown);
        g2.setPaint(gp);
        // Filling starts at (1, 2), not at the origin.
        g2.fillRect(1, 2, getWidth(), getHeight());
        paintBorder(g);
        paintChildren(g);
    }//End paint(Graphics)

    /**
     * @return Returns the colorDown.
     */
    public Color getColorDown() {
        return colorDown;
    }

    /**
     * @param colorDown The colorDown to set.
     */
    public void setColorDown(Color colorDown) {
        this.colorDown = colorDown;
    }

    /**
     * @return Returns the colorUp.
     */
    public Color getColorUp() {
        return colorUp;
    }

    /**
     * @param colorUp The colorUp to set.
     */
    public void setColorUp(Color colorUp) {
        this.colorUp = colorUp;
    }

}//End class
