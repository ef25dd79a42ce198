/*
 * Starts the emulator and checks the splash: an early key leaves it showing, once ready it paints
 * a prompt bar with light text, and a later key opens the menu without touch mode.
 */
package com.dortavex.AdventureWithTed;

import static com.dortavex.AdventureWithTed.Emulator.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class StartTest {
    @Test
    public void splashTakesAKeyOnlyAfterItsPromptThenShowsTheMainMenu() throws Exception {
        start();
        SplashCanvas splash = (SplashCanvas) current();
        splash.keyPressed(-5);
        Thread.sleep(300);
        assertSame(splash, current());

        waitFor(() -> splash.ready && getInt(splash, "tick") > 5);
        int[] screen = paint(splash);
        assertEquals(0x102060, pixel(screen, 5, 100));
        assertEquals("prompt bar", 0x000000, pixel(screen, 5, 315));
        boolean text = false;
        for (int x = 0; x < 240; x++) {
            // Any pixel in row 305 whose colour value exceeds 0xc0c0c0 counts as prompt text.
            text |= pixel(screen, x, 305) > 0xc0c0c0;
        }
        assertTrue("prompt text", text);

        splash.keyPressed(-5);
        waitForScreen(AppState.menu);
        assertFalse(AppState.isTouch);
    }
}
