/*
 * Drives Play from the main menu through the intro to the level grid and checks painted pixels:
 * the first eight level cells in the open colour, the highlight on the chosen cell, the grid
 * scrolling to keep the highlight in view, and the back key or the corner icon returning to the
 * menu with its highlight reset to Play.
 */
package com.dortavex.AdventureWithTed;

import static com.dortavex.AdventureWithTed.Emulator.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class LevelGridTest {
    static final int OPEN = 0x3060c0;
    static final int HIGHLIGHT = 0x00ff33;

    /** Cell i of the grid on 240x320: two 48 px icons a row, 72 px apart, from y 10. */
    static int cellX(int i) {
        // Even cells sit in the left column and odd ones in the right: cell 3 is at 48 + 1 * 96 =
        // 144.
        return 48 + (i % 2) * 96;
    }

    static int cellY(int i, int scrolled) {
        // Cell 13 is row 6, so after three rows of scrolling it is at 10 + 6 * 72 - 216 = 226.
        return 10 + (i / 2) * 72 - scrolled;
    }

    @Test
    public void playShowsTheIntroThenTheGridWhoseHighlightMovesScrollsAndGoesBack() throws Exception {
        MainMenu menu = mainMenu();
        menu.keyPressed(-5);
        AdventureCanvas canvas = AdventureCanvas.instance;
        waitForScreen(canvas);
        // The intro covers the grid, so the first cell's spot is not yet in the open colour.
        assertNotEquals("intro", OPEN, pixel(paint(canvas), cellX(0) + 8, cellY(0, 0) + 8));

        canvas.keyPressed(-5);
        int[] screen = paint(canvas);
        for (int i = 0; i < 8; i++) {
            assertEquals("level " + (i + 1), OPEN, pixel(screen, cellX(i) + 8, cellY(i, 0) + 8));
        }
        assertEquals(HIGHLIGHT, pixel(screen, cellX(0) + 1, cellY(0, 0) + 1));
        assertEquals("back icon", 0x808000, pixel(screen, 235, 315));

        canvas.keyPressed(-4);
        screen = paint(canvas);
        assertEquals(HIGHLIGHT, pixel(screen, cellX(1) + 1, cellY(1, 0) + 1));
        assertNotEquals(HIGHLIGHT, pixel(screen, cellX(0) + 1, cellY(0, 0) + 1));
        for (int i = 0; i < 6; i++) {
            // Each move down adds a row of two cells: six moves from cell 1 land on cell 13, level
            // 14.
            canvas.keyPressed(-2);
            paint(canvas);
        }
        // Level 14 is highlighted and the grid has scrolled three rows up to keep it in view.
        assertEquals(HIGHLIGHT, pixel(paint(canvas), cellX(13) + 1, cellY(13, 3 * 72) + 1));

        // A non-zero menu index is set first so the check after leaving shows that going back
        // resets it.
        AppState.selectedIndex = 2;
        canvas.keyPressed(-7);
        waitForScreen(menu);
        assertEquals(0, AppState.selectedIndex);

        menu.keyPressed(-5);
        waitForScreen(canvas);
        AppState.selectedIndex = 1;
        canvas.pointerPressed(235, 315);
        waitForScreen(menu);
        assertEquals(0, AppState.selectedIndex);
    }
}
