/*
 * Exercises the main menu with keys and touch: moving and wrapping the highlight, painting it,
 * Help and About opening alerts with the game's texts, a touch above the list choosing nothing,
 * and a touch on Play showing the game canvas. Row positions are read from the menu's private
 * fields, so touch points follow its layout.
 */
package com.dortavex.AdventureWithTed;

import static com.dortavex.AdventureWithTed.Emulator.*;
import static org.junit.Assert.*;

import javax.microedition.lcdui.Alert;

import org.junit.Test;

public class MainMenuTest {
    @Test
    public void keysAndTouchMoveTheHighlightAndChooseHelpAboutAndPlay() throws Exception {
        MainMenu menu = mainMenu();
        int top = getInt(menu, "top");
        int itemHeight = getInt(menu, "itemHeight");
        assertEquals(0, AppState.selectedIndex);
        menu.keyPressed(-2);
        assertEquals(1, AppState.selectedIndex);
        menu.keyPressed(-1);
        menu.keyPressed(-1);
        // From Help (1), two moves up pass Play and wrap to Exit (3).
        assertEquals("wraps to Exit", 3, AppState.selectedIndex);
        int[] screen = paint(menu);
        assertEquals(0x00ff33, pixel(screen, 5, top + 3 * itemHeight + 2));
        assertEquals(0x000000, pixel(screen, 5, top + 2));

        menu.keyPressed(-2);
        // Two moves down from Exit wrap through Play to Help before the select key.
        menu.keyPressed(-2);
        menu.keyPressed(-5);
        waitFor(() -> current() instanceof Alert);
        assertEquals(GameText.controlsHelp, ((Alert) current()).getString());

        AdventureWithTed.display.setCurrent(menu);
        waitForScreen(menu);
        // 3 px into the third row touches About.
        menu.pointerPressed(120, top + 2 * itemHeight + 3);
        assertEquals(2, AppState.selectedIndex);
        waitFor(() -> current() instanceof Alert);
        String about = ((Alert) current()).getString();
        assertTrue(about.contains(GameText.aboutText));
        assertTrue(about.contains(GameText.privacyUrl));

        AdventureWithTed.display.setCurrent(menu);
        waitForScreen(menu);
        menu.pointerPressed(120, top - 5);
        assertEquals("a touch off the items chooses nothing", 2, AppState.selectedIndex);
        menu.pointerPressed(120, top + 3);
        waitForScreen(AdventureCanvas.instance);
    }
}
