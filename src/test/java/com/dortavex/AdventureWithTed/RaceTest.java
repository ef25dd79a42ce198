/*
 * Plays races in the emulator and checks them through the canvas's fields and painted pixels: the
 * hint before a race, a clock that only runs once the race starts, steering and a view that
 * follows the car, time lost and bumps from collisions, laps leading to the next level, the end of
 * the game, time up, and pause. driveInto and lap move the car by setting the scroll position
 * directly and holding up, then wait on a condition rather than a fixed delay, because the race
 * keeps advancing while the test waits.
 */
package com.dortavex.AdventureWithTed;

import static com.dortavex.AdventureWithTed.Emulator.*;
import static org.junit.Assert.*;

import java.io.InputStream;
import java.util.Scanner;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.game.Sprite;

import org.junit.Test;

public class RaceTest {
    static final int CAR = 0x2060ff;
    static final int ROAD = 0x505050;

    static int timeLeft(AdventureCanvas canvas) throws Exception {
        return getInt(canvas, "timeLeft");
    }

    /** Puts the car just below the sprite and holds up until the predicate holds. */
    static void driveInto(AdventureCanvas canvas, Sprite target, Condition done) throws Exception {
        // The up key only takes effect once the car may move.
        waitFor(() -> AdventureCanvas.moving);
        // Puts the car 38 px right of the target's left edge and 5 px below its bottom, so holding
        // up drives it into the target.
        AdventureCanvas.scrollX = target.getX() + 38;
        AdventureCanvas.scrollY = target.getY() + target.getHeight() + 5;
        canvas.keyPressed(-1);
        waitFor(done);
        canvas.keyReleased(-1);
    }

    static void lap(AdventureCanvas canvas) throws Exception {
        // A lap counts as done once lapCount has risen past this value and the car has stopped.
        int laps = getInt(canvas, "lapCount");
        paint(canvas);
        Sprite finish = ((PowerSprite) get(canvas, "finishLine")).getSprite();
        // the lap's tick has ended once it has stopped the car
        driveInto(canvas, finish, () -> getInt(canvas, "lapCount") > laps && !AdventureCanvas.moving);
    }

    @Test
    public void choosingALevelShowsItsHintAndOnlyTheStartedRaceRunsTheClock() throws Exception {
        AdventureCanvas canvas = levelGrid();
        canvas.keyPressed(-5);
        assertEquals(1, AdventureCanvas.state);
        assertEquals(1, canvas.level);
        assertNotNull(get(canvas, "finishLine"));
        // After the first select the hint panel covers the road at (20, 100), and the clock holds
        // still for 400 ms.
        assertNotEquals("hint panel", ROAD, pixel(paint(canvas), 20, 100));
        int time = timeLeft(canvas);
        Thread.sleep(400);
        assertEquals(time, timeLeft(canvas));

        canvas.keyPressed(-5);
        assertEquals(ROAD, pixel(paint(canvas), 20, 100));
        // The second select hides the hint and starts the race; the clock must then drop by more
        // than two.
        waitFor(() -> timeLeft(canvas) < time - 2);
    }

    @Test
    public void aHashBreaksTheHintOnlyAfterTheWordBeforeIt() throws Exception {
        start();
        // A hash starts a new line only after the word before it: "one #two ab" becomes "one" and
        // "two ab", with the hash dropped.
        assertArrayEquals(new String[] {"one", "two ab"},
                SpriteHelper.wrapText("one #two ab", Font.getDefaultFont(), 240));
    }

    @Test
    public void keysSteerTheCarAndTheViewFollowsItUpToTheMapEdge() throws Exception {
        AdventureCanvas canvas = race(1);
        // At the start of a race the car is drawn at (120, 240), and the view keeps it there while
        // it drives.
        assertEquals(CAR, pixel(paint(canvas), 120, 240));
        canvas.keyPressed(-1);
        waitFor(() -> AdventureCanvas.scrollY < 3700);
        canvas.keyReleased(-1);
        assertEquals("the view follows the car", CAR, pixel(paint(canvas), 120, 240));
        int speed = canvas.speed;
        assertTrue(speed > 0);
        // Left (-3) turns the heading below 90, right (-4) turns it above 90, and down (-2) slows
        // the car to zero.
        canvas.keyPressed(-3);
        waitFor(() -> canvas.angle < 90);
        canvas.keyReleased(-3);
        canvas.keyPressed(-4);
        waitFor(() -> canvas.angle > 90);
        canvas.keyReleased(-4);
        canvas.keyPressed(-2);
        waitFor(() -> canvas.speed == 0);
        canvas.keyReleased(-2);

        // Near the left edge the view stops scrolling: at scrollX 10 the car is drawn at x 18
        // instead of the centre, and a scrollX of -50 is clamped to 2 by the next paint.
        AdventureCanvas.scrollX = 100;
        paint(canvas);
        AdventureCanvas.scrollX = 10;
        int[] screen = paint(canvas);
        assertEquals("the view stops at the left edge", CAR, pixel(screen, 18 + 2, 240));
        assertNotEquals(CAR, pixel(screen, 120, 240));
        AdventureCanvas.scrollX = -50;
        paint(canvas);
        assertEquals(2, AdventureCanvas.scrollX);
    }

    @Test
    public void hittingAVehicleCostsFiveShowsItAndHidesAndHoldsTheCar() throws Exception {
        AdventureCanvas canvas = race(1);
        // The second vehicle of level 1 has open road ahead of it.
        Coin vehicle = ((Coin[]) get(canvas, "coins"))[1];
        int time = timeLeft(canvas);
        // Placing the car on the vehicle causes a hit: the car stops and the clock loses 300 plus
        // any ticks during the wait, hence the range 300 to 339.
        AdventureCanvas.scrollX = vehicle.getSprite().getX();
        AdventureCanvas.scrollY = vehicle.getSprite().getY() + 4;
        waitFor(() -> !AdventureCanvas.moving);
        int lost = time - timeLeft(canvas);
        assertTrue("lost " + lost, lost >= 300 && lost < 340);
        TextLabel label = ((TextLabel[]) get(canvas, "texts"))[0];
        assertEquals("Time-5", get(label, "text"));
        int y = label.y;
        int[] screen = paint(canvas);
        // The "Time-5" label moves up on each paint.
        assertTrue("rises", label.y < y);
        // The car stays hidden while held, then shows again once it may move.
        assertNotEquals("car hidden", CAR, pixel(screen, 120, 240));
        waitFor(() -> AdventureCanvas.moving);
        waitFor(() -> CAR == pixel(paint(canvas), 120, 240));
    }

    @Test
    public void obstaclesCostFiveAndBumpTheCarBackWhileOpenRoadCostsNothing() throws Exception {
        AdventureCanvas canvas = race(1);
        int time = timeLeft(canvas);
        canvas.keyPressed(-1);
        // Driving up open road costs under 100, which is only the clock ticking.
        waitFor(() -> AdventureCanvas.scrollY < 3650);
        canvas.keyReleased(-1);
        assertTrue(time - timeLeft(canvas) < 100);

        // One obstacle of each kind: the first pickup, the first enemy and the first trap.
        Sprite[] obstacles = {((FrameSpriteA[]) get(canvas, "pickups"))[0].sprite,
                ((FrameSpriteD[]) get(canvas, "enemies"))[0].sprite,
                ((FrameSpriteC[]) get(canvas, "traps"))[0].sprite};
        for (Sprite obstacle : obstacles) {
            int before = timeLeft(canvas);
            // Each hit must cost at least 300 and push the car back to at least 100 px below the
            // obstacle's top.
            driveInto(canvas, obstacle, () -> timeLeft(canvas) <= before - 300);
            assertTrue("bumped back", AdventureCanvas.scrollY >= obstacle.getY() + 100);
        }
    }

    @Test
    public void lapsLevelUpAndTheNextLevelLoadsWithItsOwnTimeAndVehicles() throws Exception {
        AdventureCanvas canvas = race(1);
        lap(canvas);
        waitForState(4);
        // After a lap (state 4) the car is back at (440, 3800) and the clock stands still.
        assertEquals(440, AdventureCanvas.scrollX);
        assertEquals(3800, AdventureCanvas.scrollY);
        int time = timeLeft(canvas);
        Thread.sleep(400);
        assertEquals("the clock stands still", time, timeLeft(canvas));

        // The heading is set off 90 so the check below shows the next level resets it.
        canvas.angle = 100;
        canvas.pointerPressed(120, 300);
        // Both a touch and the -6 key lead to the next level; pendingState returning to -1 shows
        // its load has finished.
        waitFor(() -> canvas.level == 2 && getInt(canvas, "pendingState") == -1);
        assertEquals(1, AdventureCanvas.state);
        assertEquals("heading straight up again", 90, canvas.angle);
        // Level 2's clock starts at 20 * 60 = 1200 and level 3's at 30 * 60 = 1800.
        assertEquals(20 * 60, timeLeft(canvas));
        canvas.keyPressed(-5);
        lap(canvas);
        waitForState(4);
        canvas.keyPressed(-6);
        waitFor(() -> canvas.level == 3 && getInt(canvas, "pendingState") == -1);
        assertEquals(30 * 60, timeLeft(canvas));
        int vehicles = 0;
        for (Coin vehicle : (Coin[]) get(canvas, "coins")) {
            vehicles += vehicle == null ? 0 : 1;
        }
        InputStream spawns = getClass().getResourceAsStream("/res/level/enemy/level3.txt");
        // split gives one more piece than the pattern has matches, hence the minus one; the match
        // count must equal the non-null entries in coins.
        assertEquals(new Scanner(spawns).findWithinHorizon("(?s).*", 0).split("\\b19 ").length - 1,
                vehicles);
    }

    @Test
    public void lastLapOfLevelFifteenCompletesTheGame() throws Exception {
        AdventureCanvas canvas = race(15);
        // Level 15 takes three laps: after two the race is still running (state 1), the third ends
        // the game (state 5), and -7 goes back to the grid.
        lap(canvas);
        lap(canvas);
        assertEquals(1, AdventureCanvas.state);
        lap(canvas);
        waitForState(5);
        canvas.keyPressed(-7);
        waitForState(0);
    }

    @Test
    public void clockReachingZeroShowsTimeUp() throws Exception {
        AdventureCanvas canvas = race(1);
        set(canvas, "timeLeft", 3);
        // With only 3 left on the clock, the race soon moves to state 9, time up.
        waitForState(9);
        canvas.keyPressed(-7);
        waitForState(0);
    }

    @Test
    public void pauseStopsTheClockAndResumesOrReturnsToTheGrid() throws Exception {
        AdventureCanvas canvas = race(1);
        // -7 pauses (state 6) and stops the clock; -6 or a touch at the bottom left resumes, and a
        // second -7 or a touch on the corner icon goes back to the grid.
        canvas.keyPressed(-7);
        waitForState(6);
        int time = timeLeft(canvas);
        Thread.sleep(400);
        assertEquals(time, timeLeft(canvas));
        assertEquals("back icon", 0x808000, pixel(paint(canvas), 235, 315));
        canvas.keyPressed(-6);
        assertEquals(1, AdventureCanvas.state);
        waitFor(() -> timeLeft(canvas) < time);

        canvas.keyPressed(-7);
        waitForState(6);
        canvas.pointerPressed(10, 315);
        assertEquals(1, AdventureCanvas.state);
        canvas.keyPressed(-7);
        waitForState(6);
        canvas.keyPressed(-7);
        assertEquals(0, AdventureCanvas.state);

        race(1).keyPressed(-7);
        waitForState(6);
        canvas.pointerPressed(235, 315);
        assertEquals(0, AdventureCanvas.state);
    }
}
