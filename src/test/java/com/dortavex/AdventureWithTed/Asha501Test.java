/*
 * With the platform reported as a Nokia501, checks that the race's exit command is of type BACK
 * and that each press steps back one screen: race to pause (state 6), pause to grid (state 0),
 * grid to main menu. The on-screen corner icon is never drawn in any of these states, and a touch
 * on that corner does nothing while paused.
 */
package com.dortavex.AdventureWithTed;

import static com.dortavex.AdventureWithTed.Emulator.*;
import static org.junit.Assert.*;

import javax.microedition.lcdui.Command;

import org.junit.Test;
import org.microemu.app.util.MIDletSystemProperties;

public class Asha501Test {
    @Test
    public void onTheAsha501TheBackCommandActsAsTheRightSoftKeyAndNoBackIconShows() throws Exception {
        MIDletSystemProperties.setProperty("microedition.platform",
                "Nokia501/14.0.4/java_runtime_version=Nokia_Asha_1_0");
        AdventureCanvas canvas = race(1);
        assertTrue(AdventureWithTed.is_501);
        Command back = (Command) get(canvas, "exitCommand");
        assertEquals(Command.BACK, back.getCommandType());
        assertNotEquals("pause icon", 0x808000, pixel(paint(canvas), 235, 315));

        canvas.commandAction(back, canvas);
        waitForState(6);
        assertNotEquals("back icon", 0x808000, pixel(paint(canvas), 235, 315));
        canvas.pointerPressed(235, 315);
        assertEquals(6, AdventureCanvas.state);
        canvas.commandAction(back, canvas);
        waitForState(0);
        assertNotEquals("back icon", 0x808000, pixel(paint(canvas), 235, 315));
        canvas.commandAction(back, canvas);
        waitForScreen(AppState.menu);
    }
}
