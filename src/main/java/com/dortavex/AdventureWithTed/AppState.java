package com.dortavex.AdventureWithTed;

import javax.microedition.lcdui.Displayable;

import smapps.AdListener;

/**
 * State shared between the screens.
 */
public final class AppState {
    /**
     * Highlighted item of the main menu.
     */
    public static int selectedIndex = 0;
    /**
     * The main menu screen.
     */
    public static Displayable menu;
    /**
     * Set once the phone is touched; the race then draws its on-screen arrows.
     */
    public static boolean isTouch = false;
    public static AdListener adListener;

    /**
     * Only static fields are used; the private constructor keeps the class from being
     * instantiated.
     */
    private AppState() {
    }
}
