/*
 * Tests the histogram program on real windows. Each test builds a Histograma, finds its components
 * by type and paints the HistogramaJPanel into an off-screen image on the event thread. It then
 * measures runs of colored pixels against the panel's 640×400 grid, scaled to the image size. The
 * @After method disposes every frame, so no test sees windows left by another.
 */
package edu.prinorio.tap.mdr.histograma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Frame;
import java.awt.image.BufferedImage;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import org.junit.After;
import org.junit.Test;

/**
 * Prueba cada trabajo del programa en una ventana real (bajo xvfb-run cuando no hay pantalla).
 */
public class HistogramaTest {

    /**
     * Compared with pixel values that have their alpha byte masked off, so it holds only 24 RGB
     * bits.
     */
    static final int VERDE_POLIGONO = 0x277554; // new Color(39,117,84)

    @After
    public void cierraVentanas() {
        for (Frame f : Frame.getFrames()) {
            f.dispose();
        }
    }

    //Busca un componente de la ventana por su tipo
    static <T> T busca(Histograma h, Class<T> tipo) {
        // Only direct children of the content pane are searched. The first component of the type
        // wins.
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
        // painting runs inside invokeAndWait, so the image is complete when the method returns.
        SwingUtilities.invokeAndWait(() -> panel.paint(img.createGraphics()));
        return img;
    }

    static int cuenta(BufferedImage img, int rgb) {
        int n = 0;
        for (int x = 0; x < img.getWidth(); x++) {
            for (int y = 0; y < img.getHeight(); y++) {
                // getRGB returns ARGB, and the mask drops alpha so plain RGB constants match.
                if ((img.getRGB(x, y) & 0xFFFFFF) == rgb) {
                    n++;
                }
            }
        }
        return n;
    }

    //Fila justo encima de la línea del 0 (330 de 400 en la rejilla del panel)
    static int base(BufferedImage img) {
        // For a 400-pixel-high image this gives 400*330/400-1 = 329.
        return img.getHeight() * 330 / 400 - 1;
    }

    //Columna del centro del hueco de la barra j
    static int centro(BufferedImage img, int j) {
        // Bar slots start at x=100 and are 45/640 of the width apart, plus half a slot. At width
        // 640, j=1 gives 100+45+22 = 167, since the integer division truncates 22.5.
        return 100 + j * (img.getWidth() * 45 / 640) + img.getWidth() * 45 / 1280;
    }

    //Píxeles seguidos del color desde la línea del 0 hacia arriba
    static int alto(BufferedImage img, int x, int rgb) {
        int y = base(img);
        while (y >= 0 && (img.getRGB(x, y) & 0xFFFFFF) == rgb) {
            y--;
        }
        // This is the run length: y stops on the first non-matching row, or at -1 if the whole
        // column matches.
        return base(img) - y;
    }

    //Píxeles seguidos del color a ambos lados de x, sobre la línea del 0
    static int ancho(BufferedImage img, int x, int rgb) {
        int x0 = x, x1 = x;
        // x0 is the leftmost matching column and x1 is one past the rightmost, so x1-x0 is the
        // width. A differently colored pixel is needed on each side inside the image, or getRGB
        // throws.
        while ((img.getRGB(x0 - 1, base(img)) & 0xFFFFFF) == rgb) {
            x0--;
        }
        while ((img.getRGB(x1, base(img)) & 0xFFFFFF) == rgb) {
            x1++;
        }
        return x1 - x0;
    }

    @Test
    public void mainAbreLaVentanaConSusDatos() throws Exception {
        PaintHistograma.main(new String[0]);
        // The empty task returns only after the events already queued on the event thread have
        // run.
        SwingUtilities.invokeAndWait(() -> { });
        Histograma ventana = null;
        for (Frame f : Frame.getFrames()) {
            // When several showing Histograma frames exist, the last one found is kept.
            if (f instanceof Histograma && f.isShowing()) {
                ventana = (Histograma) f;
            }
        }
        assertNotNull("main no muestra la ventana", ventana);
        assertEquals(WindowConstants.EXIT_ON_CLOSE, ventana.getDefaultCloseOperation());
        HistogramaJPanel panel = busca(ventana, HistogramaJPanel.class);
        assertEquals(11, panel.y.length);
        assertEquals(250000, panel.max);
        BufferedImage img = pinta(panel);
        for (int j = 0; j < 11; j++) {
            assertTrue("falta la barra " + j, alto(img, centro(img, j), 0xFFC800) > 0);
        }
    }

    @Test
    public void elBotonMuestraYOcultaElPoligono() throws Exception {
        Histograma h = new Histograma(new double[][]{{10}, {30}}, new String[][]{{"a", "RED"}, {"b", "RED"}}, 40);
        HistogramaJPanel panel = busca(h, HistogramaJPanel.class);
        JRadioButton boton = busca(h, JRadioButton.class);
        assertEquals(0, cuenta(pinta(panel), VERDE_POLIGONO));
        // Clicking runs on the event thread. A second click toggles the polygon off again.
        SwingUtilities.invokeAndWait(boton::doClick);
        assertTrue("no se pinta el polígono", cuenta(pinta(panel), VERDE_POLIGONO) > 0);
        SwingUtilities.invokeAndWait(boton::doClick);
        assertEquals(0, cuenta(pinta(panel), VERDE_POLIGONO));
    }

    @Test
    public void cadaBarraSeRellenaDeSuColorHastaSuAltura() throws Exception {
        Histograma h = new Histograma(new double[][]{{200}, {50}, {100}},
                new String[][]{{"a", "RED"}, {"b", "BLUE"}, {"c", "NO_ES_UN_COLOR"}}, 200);
        BufferedImage img = pinta(busca(h, HistogramaJPanel.class));
        int lineaDeArriba = img.getHeight() * 30 / 400;
        int recorrido = base(img) + 1 - lineaDeArriba;
        assertEquals("el valor igual a max no llega a la línea de arriba", recorrido, alto(img, centro(img, 0), 0xFF0000));
        assertEquals(recorrido / 4.0, alto(img, centro(img, 1), 0x0000FF), 1);
        assertEquals("un nombre que no es color no pinta negro", recorrido / 2.0, alto(img, centro(img, 2), 0x000000), 1);
    }

    @Test
    public void elDeslizadorEstrechaLasBarras() throws Exception {
        Histograma h = new Histograma(new double[][]{{10}}, new String[][]{{"a", "RED"}}, 10);
        HistogramaJPanel panel = busca(h, HistogramaJPanel.class);
        BufferedImage img = pinta(panel);
        int antes = ancho(img, centro(img, 0), 0xFF0000);
        SwingUtilities.invokeAndWait(() -> busca(h, JSlider.class).setValue(40));
        // The column from the first image is reused, which is valid because the panel size does
        // not change.
        int despues = ancho(pinta(panel), centro(img, 0), 0xFF0000);
        assertTrue("de " + antes + " a " + despues, despues > 0 && despues < antes);
    }
}
