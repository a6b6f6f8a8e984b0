/*
 * Opens a window that shows the histogram panel in the centre, a vertical slider on the east and a
 * radio button on the south. The constructor passes the data arrays to the panel and then
 * registers the slider and radio button with it, so moving the slider or toggling the button
 * redraws the chart. The constructor must call initComponents first, because the panel, slider and
 * radio button only exist after it runs.
 */
package edu.prinorio.tap.mdr.histograma;

public class Histograma extends javax.swing.JFrame {

    /**
     * Creates new form Histograma
     */
    public Histograma(double[][]y,String[][]com,int max) {
        // Creates and lays out the three components; the calls below would throw
        // NullPointerException if they ran before this.
        initComponents();
        histogramaJPanel1.setValues(y,com,max);
        // The panel reads the slider's current value here (90, set in initComponents), so the
        // first paint already uses 90% bar width before any drag.
        histogramaJPanel1.recibeSlider(jSlider1);
        // The panel listens for item events, so selecting or deselecting this button shows or
        // hides the frequency polygon.
        histogramaJPanel1.recibeRadioButton(jRadioButton1);
        
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jSlider1 = new javax.swing.JSlider();
        jRadioButton1 = new javax.swing.JRadioButton();
        histogramaJPanel1 = new edu.prinorio.tap.mdr.histograma.HistogramaJPanel();

        // Closing this window ends the whole JVM, not just the frame.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setBackground(new java.awt.Color(255, 255, 255));
        setMinimumSize(new java.awt.Dimension(690, 400));
        setPreferredSize(new java.awt.Dimension(690, 400));

        jSlider1.setBackground(new java.awt.Color(255, 255, 255));
        jSlider1.setForeground(new java.awt.Color(255, 255, 255));
        jSlider1.setOrientation(javax.swing.JSlider.VERTICAL);
        // With JSlider's default 0–100 range, this value is read as a percentage of each bar
        // slot's width.
        jSlider1.setValue(90);
        getContentPane().add(jSlider1, java.awt.BorderLayout.EAST);

        jRadioButton1.setBackground(new java.awt.Color(255, 255, 255));
        jRadioButton1.setText("Polígono de frecuencias");
        jRadioButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jRadioButton1, java.awt.BorderLayout.SOUTH);

        histogramaJPanel1.setBackground(new java.awt.Color(255, 255, 255));
        histogramaJPanel1.setMinimumSize(new java.awt.Dimension(690, 400));
        histogramaJPanel1.setPreferredSize(new java.awt.Dimension(690, 400));

        javax.swing.GroupLayout histogramaJPanel1Layout = new javax.swing.GroupLayout(histogramaJPanel1);
        histogramaJPanel1.setLayout(histogramaJPanel1Layout);
        histogramaJPanel1Layout.setHorizontalGroup(
            histogramaJPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 707, Short.MAX_VALUE)
        );
        histogramaJPanel1Layout.setVerticalGroup(
            histogramaJPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 400, Short.MAX_VALUE)
        );

        getContentPane().add(histogramaJPanel1, java.awt.BorderLayout.CENTER);

        // Sizes the frame from its components' preferred sizes, so the panel starts at 690x400
        // plus the slider and button.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void jRadioButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jRadioButton1ActionPerformed
        
    }//GEN-LAST:event_jRadioButton1ActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables

    private edu.prinorio.tap.mdr.histograma.HistogramaJPanel histogramaJPanel1;
    private javax.swing.JRadioButton jRadioButton1;
    private javax.swing.JSlider jSlider1;
    // End of variables declaration//GEN-END:variables
}
