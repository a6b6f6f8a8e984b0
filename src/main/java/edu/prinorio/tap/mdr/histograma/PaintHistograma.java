/*
 * Program entry point. It tries to switch to the Nimbus look and feel and logs any failure,
 * keeping the default look. It then builds sample data, population counts for eleven ten-year age
 * groups all coloured orange, and opens the histogram window on the event dispatch thread.
 */
package edu.prinorio.tap.mdr.histograma;

public class PaintHistograma {

    
    public static void main(String args[]) {
       
        try {
            // If no installed look and feel is named Nimbus, the loop ends and the default look
            // and feel stays.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(Histograma.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(Histograma.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(Histograma.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(Histograma.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        
        // Swing components are built and shown on the event dispatch thread.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {               
                double[][] y={{135651},{124011},{152434},{221349},{213478},{172367},{135385},{97695},{61299},{10846},{1346}};
                String[][] com={{"0-9","ORANGE"},{"10-19","ORANGE"},{"20-29","ORANGE"},{"30-39","ORANGE"},{"40-49","ORANGE"},{"50-59","ORANGE"},{"60-69","ORANGE"},{"70-79","ORANGE"},{"80-89","ORANGE"},{"90-99","ORANGE"},{"100 o más","ORANGE"}};
                // 250000 is above the largest count (221349), so every bar stays below the top
                // grid line.
                int max=250000;
                new Histograma(y,com,max).setVisible(true);  
                
            }
        }); 
    }
}
