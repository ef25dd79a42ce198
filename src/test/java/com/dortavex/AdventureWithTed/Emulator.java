package com.dortavex.AdventureWithTed;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.app.Headless;

/**
 * Starts the MIDlet once per test JVM in MicroEmulator's headless host on the 240x320 device, and
 * drives its screens the way a player does.
 */
public final class Emulator {
    public interface Condition {
        boolean holds() throws Exception;
    }

    private static boolean started;

    private Emulator() {
    }

    /**
     * started ensures Headless.main runs only once per JVM. Every call still waits until a display
     * and a current screen exist.
     */
    public static synchronized void start() throws Exception {
        if (!started) {
            started = true;
            Headless.main(new String[] {"--usesystemclassloader", "--rms", "memory", "--device",
                    "org/microemu/device/large/device.xml", AdventureWithTed.class.getName()});
        }
        waitFor(() -> AdventureWithTed.display != null && current() != null);
    }

    public static void waitFor(Condition condition) throws Exception {
        // Polls every 20 ms and fails the test after 20 seconds. A condition that throws ends the
        // wait with that exception.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.holds()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    public static Displayable current() {
        return AdventureWithTed.display.getCurrent();
    }

    public static void waitForScreen(final Displayable screen) throws Exception {
        waitFor(() -> current() == screen);
    }

    /** Starts the MIDlet and passes its splash with a key once it is ready. */
    public static MainMenu mainMenu() throws Exception {
        start();
        // This runs only while the splash is current; otherwise the menu is taken as already
        // shown.
        if (current() instanceof SplashCanvas) {
            final SplashCanvas splash = (SplashCanvas) current();
            // The key is sent only once ready is true and tick is above 5, and the menu must then
            // become current.
            waitFor(() -> splash.ready && getInt(splash, "tick") > 5);
            splash.keyPressed(-5);
            waitForScreen(AppState.menu);
        }
        return (MainMenu) AppState.menu;
    }

    /** Chooses Play and passes the intro: the level grid shows. */
    public static AdventureCanvas levelGrid() throws Exception {
        MainMenu menu = mainMenu();
        // Index 0 is Play. The index is static, so an earlier test may have left another value.
        AppState.selectedIndex = 0;
        menu.keyPressed(-5);
        AdventureCanvas canvas = AdventureCanvas.instance;
        waitForScreen(canvas);
        // A test that ended in a race leaves the canvas there: start again from the grid.
        AdventureCanvas.state = 0;
        // The intro is dismissed with -5 only if it is still active.
        if (((Boolean) get(canvas, "introActive")).booleanValue()) {
            canvas.keyPressed(-5);
        }
        return canvas;
    }

    /** Chooses the level on the grid and starts its race. */
    public static AdventureCanvas race(int level) throws Exception {
        AdventureCanvas canvas = levelGrid();
        paint(canvas);
        set(get(canvas, "levelMenu"), "selected", level - 1);
        canvas.keyPressed(-5);
        // The heading is set to 90 before the second -5 starts the race.
        canvas.angle = 90;
        paint(canvas);
        canvas.keyPressed(-5);
        return canvas;
    }

    /** Paints the screen into a 240x320 image on the host's event thread; pixels are 0xRRGGBB. */
    public static int[] paint(Displayable screen) throws Exception {
        Image image = Image.createImage(240, 320);
        Method paint = screen.getClass().getDeclaredMethod("paint", Graphics.class);
        paint.setAccessible(true);
        Exception[] failure = new Exception[1];
        CountDownLatch done = new CountDownLatch(1);
        // paint runs on the display's event thread through callSerially. The latch waits up to 5
        // seconds, and an exception thrown inside is rethrown here.
        AdventureWithTed.display.callSerially(() -> {
            try {
                paint.invoke(screen, image.getGraphics());
            } catch (Exception e) {
                failure[0] = e;
            }
            done.countDown();
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        if (failure[0] != null) {
            throw failure[0];
        }
        int[] rgb = new int[240 * 320];
        image.getRGB(rgb, 0, 240, 0, 0, 240, 320);
        for (int i = 0; i < rgb.length; i++) {
            // getRGB returns alpha in the top byte, and masking it off lets pixels compare with
            // plain 0xRRGGBB constants.
            rgb[i] &= 0xffffff;
        }
        return rgb;
    }

    public static int pixel(int[] rgb, int x, int y) {
        // Row-major with a stride of 240, so x must be below 240 and y below 320.
        return rgb[y * 240 + x];
    }

    public static Object get(Object object, String name) throws Exception {
        return field(object, name).get(object);
    }

    public static int getInt(Object object, String name) throws Exception {
        return ((Integer) get(object, name)).intValue();
    }

    public static void set(Object object, String name, Object value) throws Exception {
        field(object, name).set(object, value);
    }

    private static Field field(Object object, String name) throws Exception {
        // getDeclaredField sees only fields declared on the object's own class, not inherited
        // ones. setAccessible opens private ones.
        Field field = object.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** Waits for the canvas to reach a state. */
    public static void waitForState(final int state) throws Exception {
        waitFor(() -> AdventureCanvas.state == state);
    }
}
