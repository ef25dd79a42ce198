/*
 * Saves progress of three levels, checks that a record store now holds it, then checks the grid
 * shows levels 1 to 3 open and the rest grey. Touching the centre of locked level 4 leaves the
 * grid in state 0, while level 3 moves it to state 1 with level 3 chosen.
 */
package com.dortavex.AdventureWithTed;

import static com.dortavex.AdventureWithTed.Emulator.*;
import static com.dortavex.AdventureWithTed.LevelGridTest.*;
import static org.junit.Assert.*;

import java.util.Arrays;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class LevelProgressTest {
    @Test
    public void savedLevelOpensThatManyLevelsAndALockedOneStartsNothing() throws Exception {
        mainMenu();
        LevelMenu.saveLevel(3);
        assertTrue(Arrays.asList(RecordStore.listRecordStores()).contains("loveSMS_11"));
        AdventureCanvas canvas = levelGrid();
        int[] screen = paint(canvas);
        for (int i = 0; i < 8; i++) {
            assertEquals("level " + (i + 1), i < 3 ? OPEN : 0x606060,
                    pixel(screen, cellX(i) + 8, cellY(i, 0) + 8));
        }

        canvas.pointerPressed(cellX(3) + 24, cellY(3, 0) + 24);
        assertEquals(0, AdventureCanvas.state);
        canvas.pointerPressed(cellX(2) + 24, cellY(2, 0) + 24);
        assertEquals(1, AdventureCanvas.state);
        assertEquals(3, canvas.level);
    }
}
