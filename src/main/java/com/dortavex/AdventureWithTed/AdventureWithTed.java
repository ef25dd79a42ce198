package com.dortavex.AdventureWithTed;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: shows the splash while StartupThread builds the game, then the main menu.
 */
public final class AdventureWithTed extends MIDlet {
    public static AdventureWithTed midlet;
    public static Display display;
    /**
     * True on the Nokia Asha 501, which has no soft keys: the game screen gets a BACK command.
     */
    public static boolean is_501 = false;
    public static boolean isRFWP = false;
    public int flag = 0;
    public int fulladSkipAction = 0;
    private SplashCanvas splash;
    private int mode;

    protected void startApp() {
        // startApp runs again when the MIDlet resumes from pauseApp.
        if (midlet == this) {
            return;
        }
        // Set first, so a later startApp after a pause returns above instead of building a second
        // splash and thread.
        midlet = this;
        display = Display.getDisplay(this);
        String platform = System.getProperty("microedition.platform");
        // A missing platform property counts as not the 501.
        is_501 = platform != null && platform.indexOf("Nokia501") >= 0;
        splash = new SplashCanvas(this, false);
        display.setCurrent(splash);
        // The game is built off the UI thread so the splash keeps painting; load marks it ready.
        new StartupThread(this, false).start();
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }

    public void callMainCanvas() {
        display.setCurrent(AppState.menu);
    }

    static void setMode(AdventureWithTed game, int mode) {
        game.mode = mode;
    }

    /**
     * Builds the game canvas and the main menu, then lets the splash take a key.
     */
    static void load(AdventureWithTed game, boolean sound) {
        new AdventureCanvas(game);
        // The menu is set before ready, so it exists once the splash takes a key.
        AppState.menu = new MainMenu();
        game.splash.ready = true;
    }

    static void onStartFailed(AdventureWithTed game) {
        Alert alert = new Alert("Error", "The game could not start.", null, AlertType.ERROR);
        alert.setTimeout(Alert.FOREVER);
        display.setCurrent(alert);
    }
}
