package edu.prinorio.tap.mdr.histograma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Frame;
import java.awt.image.BufferedImage;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import org.junit.After;
import org.junit.Test;

/**
 * Prueba cada trabajo del programa en una ventana real (bajo xvfb-run cuando no hay pantalla).
 */
public class HistogramaTest {

    static final int VERDE_POLIGONO = 0x277554; // new Color(39,117,84)

    @After
    public void cierraVentanas() {
        for (Frame f : Frame.getFrames()) {
            f.dispose();
        }
    }

    //Busca un componente de la ventana por su tipo
    static <T> T busca(Histograma h, Class<T> tipo) {
        for (Component c : h.getContentPane().getComponents()) {
            if (tipo.isInstance(c)) {
                return tipo.cast(c);
            }
        }
        throw new AssertionError("Falta " + tipo.getSimpleName());
    }

    //Pinta el panel en una imagen, en el hilo de eventos
    static BufferedImage pinta(HistogramaJPanel panel) throws Exception {
        BufferedImage img = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
        SwingUtilities.invokeAndWait(() -> panel.paint(img.createGraphics()));
        return img;
    }

    static int cuenta(BufferedImage img, int rgb) {
        int n = 0;
        for (int x = 0; x < img.getWidth(); x++) {
            for (int y = 0; y < img.getHeight(); y++) {
                if ((img.getRGB(x, y) & 0xFFFFFF) == rgb) {
                    n++;
                }
            }
        }
        return n;
    }

    @Test
    public void mainAbreLaVentanaConSusDatos() throws Exception {
        PaintHistograma.main(new String[0]);
        SwingUtilities.invokeAndWait(() -> { });
        Histograma ventana = null;
        for (Frame f : Frame.getFrames()) {
            if (f instanceof Histograma && f.isShowing()) {
                ventana = (Histograma) f;
            }
        }
        assertNotNull("main no muestra la ventana", ventana);
        assertEquals(WindowConstants.EXIT_ON_CLOSE, ventana.getDefaultCloseOperation());
        HistogramaJPanel panel = busca(ventana, HistogramaJPanel.class);
        assertEquals(11, panel.y.length);
        assertEquals(250000, panel.max);
    }

    @Test
    public void elBotonMuestraYOcultaElPoligono() throws Exception {
        Histograma h = new Histograma(new double[][]{{10}, {30}}, new String[][]{{"a", "RED"}, {"b", "RED"}}, 40);
        HistogramaJPanel panel = busca(h, HistogramaJPanel.class);
        JRadioButton boton = busca(h, JRadioButton.class);
        assertEquals(0, cuenta(pinta(panel), VERDE_POLIGONO));
        SwingUtilities.invokeAndWait(boton::doClick);
        assertTrue("no se pinta el polígono", cuenta(pinta(panel), VERDE_POLIGONO) > 0);
        SwingUtilities.invokeAndWait(boton::doClick);
        assertEquals(0, cuenta(pinta(panel), VERDE_POLIGONO));
    }
}
