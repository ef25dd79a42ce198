/*
 * Stand-in for the ad SDK's display (not rebuilt here): it shows no ads. Its bars have height 0,
 * it paints nothing, and paintMenu answers that no full-screen ad shows, so the caller's pending
 * transition runs at once.
 */
package smapps;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class AdDisplay {
    public static final int CLOSED = 0;

    private AdDisplay() {
    }

    public static AdDisplay create(Object textBox, int width, int height, Canvas canvas,
            AdListener listener, boolean rfwp) {
        return new AdDisplay();
    }

    public int getTopHeight() {
        return 0;
    }

    public int getBottomHeight() {
        return 0;
    }

    public void paintBanner(Graphics g, int x, int y) {
    }

    public boolean paintMenu(Graphics g) {
        return false;
    }

    public void setBannerVisible(boolean visible) {
    }

    public void setMenuVisible(boolean visible) {
    }

    public void setBackgroundColor(int color) {
    }

    public void setScrolling(boolean up, boolean down) {
    }

    public void keyPressed(int keyCode) {
    }

    public void pointerPressed(int x, int y) {
    }
}
