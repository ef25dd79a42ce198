/*
 * Holds the fixed English strings the game shows on its info, help and level briefing screens, as
 * public static fields that other classes read directly; there are no methods.
 */
package com.dortavex.AdventureWithTed;

/**
 * No constructor is declared, but no instance is needed since every field is static.
 */
public final class GameText {



    /**
     * Link text for the privacy policy page; like every field here it is public and not final, so
     * any class can reassign it at run time and later readers get the new text.
     */
    public static String privacyUrl = "http://studio.example/privacypolicy.html";
    /**
     * One-line credit text.
     */
    public static String aboutText = "This game is developed purely for fun by example studio.";
    /**
     * One line of help covering the right, left, up and down keys, one clause per key.
     */
    public static String controlsHelp = "right key to move right. press left key to move left . up to speed up and down to speed down ";
    /**
     * Longer game description; the string holds embedded tab characters, ends with one, and speaks
     * of laps, collisions and a finish line as the level hints below do.
     */
    public static String description = "Racing Masti  is a racing game which is mostly famous game for mobile users.Go and take part in race , To complete level you have to complete defined laps with out collision , \tif you collide with other vehicle it will cause time reduction, to complete lap you will have to touch the finish line. \t";
    /**
     * Fifteen briefing texts, matching the fifteen level files listed in LevelMenu; they differ
     * only in the lap count, which is 1 for the first two, 2 for the next two and 3 for the
     * remaining eleven, and two of the entries carry an extra space before the 3.
     */
    public static String levelHints[] = {
            "To complete level you have to complete 1 lap with out collision , if you collide with other vehicle it will cause time reduction,to complete lap you will have to touch finish line. Press OK/ tab to start race",
            "To complete level you have to complete 1 lap with out collision , if you collide with other vehicle it will cause time reduction, to complete lap you will have to touch finish line. Press OK/ tab to start race",
            "To complete level you have to complete 2 lap with out collision , if you collide with other vehicle it will cause time reduction, to complete lap you will have to touch finish line. Press OK/ tab to start race",
            "To complete level you have to complete 2 lap with out collision , if you collide with other vehicle it will cause time reduction, to complete lap you will have to touch finish line. Press OK/ tab to start race",
            "To complete level you have to complete 3 lap with out collision , if you collide with other vehicle it will cause time reduction, to complete lap you will have to touch finish line. Press OK/ tab to start race",
            "To complete level you have to complete 3 lap with out collision , if you collide with other vehicle it will cause time reduction, to complete lap you will have to touch finish line. Press OK/ tab to start race",
            "To complete level you have to complete  3 lap with out collision , if you collide with other vehicle it will cause time reduction, to complete lap you will have to touch finish line. Press OK/ tab to start race",
            "To complete level you have to complete 3 lap with out collision , if you collide with other vehicle it will cause time reduction, to complete lap you will have to touch finish line. Press OK/ tab to start race",
            "To complete level you have to complete 3 lap with out collision , if you collide with other vehicle it will cause time reduction, to complete lap you will have to touch finish line. Press OK/ tab to start race",
            "To complete level you have to complete 3 lap with out collision , if you collide with other vehicle it will cause time reduction, to complete lap you will have to touch finish line. Press OK/ tab to start race",
            "To complete level you have to complete 3 lap with out collision , if you collide with other vehicle it will cause time reduction, to complete lap you will have to touch finish line. Press OK/ tab to start race",
            "To complete level you have to complete  3 lap with out collision , if you collide with other vehicle it will cause time reduction, to complete lap you will have to touch finish line. Press OK/ tab to start race",
            "To complete level you have to complete 3 lap with out collision , if you collide with other vehicle it will cause time reduction, to complete lap you will have to touch finish line. Press OK/ tab to start race",
            "To complete level you have to complete 3 lap with out collision , if you collide with other vehicle it will cause time reduction, to complete lap you will have to touch finish line. Press OK/ tab to start race",
            "To complete level you have to complete 3 lap with out collision , if you collide with other vehicle it will cause time reduction, to complete lap you will have to touch finish line. Press OK/ tab to start race"
    };


}
