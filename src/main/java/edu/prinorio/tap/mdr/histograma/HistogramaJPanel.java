/*
 * Draws a bar chart whose coordinates are laid out on a 640x400 design grid and scaled to the
 * panel's real width and height on every paint. The chart has a value axis with six grid lines,
 * one bar per row of y coloured by the Color constant named in com, a label under each bar, and an
 * optional frequency polygon joining the bar tops. setValues supplies the data. The slider
 * listener sets the bar width and the radio button listener sets the polygon flag. Each listener
 * stores its value and calls repaint, so paintComponent reads all of this state afresh each time.
 */
package edu.prinorio.tap.mdr.histograma;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.geom.AffineTransform;
import java.lang.reflect.Field;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class HistogramaJPanel extends javax.swing.JPanel implements ChangeListener, ItemListener{
    //Variables
    double[][] y= {{0}};
    String[][] com={{"",""}};
    /**
     * Data value that maps to the top grid line, 300 design units above the baseline at 330.
     */
    int max=0;
    
    //Variables para el deslizador
    int porcentajeDeDesplazamiento;
    
    //Variables para el botón
    boolean estado;
    
    //Método para recibir valores
    public void setValues(double[][] y,String[][] com,int max) {
        this.y=y;
        this.com=com;
        this.max=max;
    }
    
    //Método para pintar
    @Override
    public void paintComponent(Graphics g){
        super.paintComponent(g);
        setBackground(Color.WHITE);
        
        //PINTAR EJES
        //(eje vertical)Lineas horizontales
         int val=max/5;
         int i=0;
        for(int j=0;j<=300;j+=60){
            String s=String.valueOf(i);
        // The label is right-aligned to x=80 and set 4 design units below its grid line, with y
        // scaled by getHeight()/400.
        g.drawString(s,80-g.getFontMetrics().stringWidth(s),getHeight()*(334-j)/400);
        g.setColor(Color.GRAY);
        // The line ends at the right edge of the last bar slot, 100 + n·slot; at width 690 a slot
        // is 48 px, so 11 bars end at 628.
        int anchMax=100+y.length*(getWidth()*45/640);
        g.drawLine(85, getHeight()*(330-j)/400, anchMax, getHeight()*(330-j)/400);
        g.setColor(Color.BLACK);
        i+=val;
        
        }
        //(eje horizontal)Barras y etiquetas
        int i1=100;
        for(int j=0;j<y.length;j++){
            Color color;
             try {
                 //Coge los colores de la variable com
                 Field field =Class.forName("java.awt.Color").getField(com[j][1]);
                 color=(Color)field.get(null);
             } catch (Exception e) {
                 //Si la variable com falla, los pone negro
                 color=Color.BLACK;
             }
             g.setColor(color);
            // Maps the slider's 0–100 range onto 0–45 design units of a 45-unit slot; 90 gives 40.
            int reduc=porcentajeDeDesplazamiento*45/100;
            // The bar is centred in its slot, offset (45−reduc)/2 units from the left, with its
            // top at 330 − value·300/max and its bottom at the baseline; 135651 of 250000 puts the
            // top near 167 of 400.
            g.fillRect(i1+getWidth()*(45-reduc)/1280, (int)(getHeight()*(330-y[j][0]*300/max)/400), getWidth()*reduc/640, getHeight()*330/400-(int)(getHeight()*(330-y[j][0]*300/max)/400));
            g.setColor(Color.BLACK);
            String texto=com[j][0];
            // Horizontal centre of the slot, used to centre the label under the bar.
            int t=i1+getWidth()*45/1280;
            int p=getHeight()*345/400;
            int anchura=g.getFontMetrics().stringWidth(texto);
            g.drawString(texto, t-anchura/2, p);
            if(estado){
                
                g.setColor(new Color(39,117,84));
                // A 12-px dot placed near the top of bar j; it becomes a vertex of the polygon.
                g.fillOval(i1+getWidth()*40/1280-4,getHeight()*325/400-(int)(getHeight()*(y[j][0]*300/max)/400), 12, 12);
                // The last bar has no next bar, so a segment is drawn only to bar j+1.
                if(j<y.length-1){
                g.drawLine(i1+getWidth()*40/1280-4, getHeight()*325/400-(int)(getHeight()*(y[j][0]*300/max)/400),i1+getWidth()*40/1280-4+getWidth()*45/640, getHeight()*325/400-(int)(getHeight()*(y[j+1][0]*300/max)/400));
                }
            }
            // Moves to the next slot, one slot width (45/640 of the panel width) to the right.
            i1+=getWidth()*45/640;
        }
        
        //PINTAR ROTULOS DE LOS EJES
        //(eje horizontal)
        g.setColor(Color.BLACK);
        g.setFont(new Font("Dialog", Font.BOLD, 15));
        g.drawString("Edad", (getWidth()-(getWidth()*50/640))/2, getHeight()*370/400);
        //(eje vertical)
        AffineTransform at=new AffineTransform();
        // Rotates −90° about (20, h/2) so "Personas" reads bottom-to-top along the left edge; this
        // changes g for the rest of the call, which is why it is done last.
        at.setToRotation(Math.toRadians(-90),20,getHeight()/2);
        Graphics2D g2 = (Graphics2D)g;
        g2.transform(at);
        g2.drawString("Personas", 20, getHeight()/2);
        
    }
    //Método para la barra deslizadora
    @Override
    public void stateChanged(ChangeEvent e){
        // Stores the new percentage; the next paint uses it as the bar width.
        porcentajeDeDesplazamiento=((JSlider)e.getSource()).getValue();
        repaint();
    }
    
    //Recibe el Slider
    void recibeSlider(javax.swing.JSlider s){
        porcentajeDeDesplazamiento=s.getValue();
        s.addChangeListener(this);
    }
    
    //Método para el botón
    @Override
    public void itemStateChanged(ItemEvent e){
        // Any other state change leaves the flag as it was, but the panel still repaints.
        if (e.getStateChange()==ItemEvent.SELECTED){
            
           estado=true;
        }else if (e.getStateChange()==ItemEvent.DESELECTED){
            estado=false;
        }
        repaint();
    }
    
    //Recibe botón
    void recibeRadioButton(javax.swing.JRadioButton r){
        r.addItemListener(this);
        System.out.println(estado);
    }
}
