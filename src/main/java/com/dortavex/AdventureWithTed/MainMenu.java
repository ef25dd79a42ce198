/*
 * Full-screen canvas listing four items in a vertically centred block, with a full-width bar
 * behind the one at AppState.selectedIndex; keys move or pick it, and a touch picks the row under
 * the finger. Play shows AdventureCanvas.instance, Help and About open an Alert that returns here,
 * and Exit ends the MIDlet. The highlight is static shared state, so other screens can read and
 * reset it.
 */
package com.dortavex.AdventureWithTed;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Main menu: Play, Help, About and Exit; the highlighted item is AppState.selectedIndex.
 */
public final class MainMenu extends Canvas {
    private static final String[] items = { "Play", "Help", "About", "Exit" };
    private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    private int itemHeight;
    private int top;

    public MainMenu() {
        this.setFullScreenMode(true);
        // Each row is the font height plus 10 px: the text is drawn 5 px below the row top,
        // leaving 5 px under it.
        itemHeight = font.getHeight() + 10;
        // Measured once here, after full-screen mode is set, so it uses the canvas height at that
        // moment.
        top = (getHeight() - itemHeight * items.length) / 2;
    }

    protected final void paint(Graphics g) {
        g.setColor(0x000000);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setFont(font);
        for (int i = 0; i < items.length; i++) {
            int y = top + i * itemHeight;
            if (i == AppState.selectedIndex) {
                g.setColor(0x00ff33);
                g.fillRect(0, y, getWidth(), itemHeight);
            }
            g.setColor(0xffffff);
            g.drawString(items[i], getWidth() / 2, y + 5, Graphics.TOP | Graphics.HCENTER);
        }
    }

    protected final void keyPressed(int keyCode) {
        if (keyCode == -1) {
            // Adding items.length before subtracting keeps the value non-negative, so up wraps:
            // from 0, (0 + 4 - 1) % 4 = 3, Exit.
            AppState.selectedIndex = (AppState.selectedIndex + items.length - 1) % items.length;
        } else if (keyCode == -2) {
            AppState.selectedIndex = (AppState.selectedIndex + 1) % items.length;
        } else if (keyCode == -5 || keyCode == -6) {
            choose(AppState.selectedIndex);
        }
        repaint();
    }

    protected final void pointerPressed(int x, int y) {
        // Touches above or below the block choose nothing, which also keeps the row index below
        // within 0 to 3.
        if (y >= top && y < top + itemHeight * items.length) {
            // With top 100 and itemHeight 30, a touch at y 165 gives 65 / 30 = 2, About.
            AppState.selectedIndex = (y - top) / itemHeight;
            choose(AppState.selectedIndex);
        }
    }

    private void choose(int item) {
        if (item == 0) {
            AdventureWithTed.display.setCurrent(AdventureCanvas.instance);
        } else if (item == 1) {
            showText("Help", GameText.controlsHelp);
        } else if (item == 2) {
            showText("About", GameText.aboutText + "\n" + GameText.privacyUrl);
        } else {
            AdventureWithTed.midlet.notifyDestroyed();
        }
    }

    private void showText(String title, String text) {
        Alert alert = new Alert(title, text, null, AlertType.INFO);
        alert.setTimeout(Alert.FOREVER);
        // The two-argument setCurrent brings this menu back once the alert is dismissed.
        AdventureWithTed.display.setCurrent(alert, this);
    }
}
