/*
 * Touches the splash once it is ready, which puts the app in touch mode and opens the menu. It
 * then starts race 1, checks the painted arrow buttons and checks that holding them moves the car.
 */
package com.dortavex.AdventureWithTed;

import static com.dortavex.AdventureWithTed.Emulator.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class TouchRaceTest {
    @Test
    public void aTouchOnTheSplashBringsArrowsThatDriveTheCar() throws Exception {
        start();
        SplashCanvas splash = (SplashCanvas) current();
        waitFor(() -> splash.ready && getInt(splash, "tick") > 5);
        splash.pointerPressed(120, 160);
        assertTrue(AppState.isTouch);
        waitForScreen(AppState.menu);

        AdventureCanvas canvas = race(1);
        int[] screen = paint(canvas);
        assertEquals("left arrow", 0xa0a0a0, pixel(screen, 15, 160));
        assertEquals("up arrow", 0xa0a0a0, pixel(screen, 225, 240));
        canvas.pointerPressed(225, 250);
        // Holding the up arrow must bring scrollY below 3750.
        waitFor(() -> AdventureCanvas.scrollY < 3750);
        canvas.pointerReleased(225, 250);
        canvas.pointerPressed(20, 160);
        waitFor(() -> canvas.angle < 90);
        canvas.pointerReleased(20, 160);
        assertFalse(AdventureCanvas.leftHeld);
    }
}
