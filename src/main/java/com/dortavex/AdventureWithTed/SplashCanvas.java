/*
 * Full-screen splash driven by a one-second repaint timer: each paint advances tick, the first two
 * paints show the main image and later ones the splash image. Once tick passes readyDelay and
 * ready is true, a prompt is drawn and any key or tap cancels the timer and asks the owner to show
 * the main canvas.
 */
package com.dortavex.AdventureWithTed;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SplashCanvas extends Canvas {
    private int screenWidth;
    private int screenHeight;
    private Timer timer;
    private Image splashImage;
    private Image mainImage;
    private AdventureWithTed owner;
    private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    /**
     * Counts paint calls, including any the system makes, so each step is about one second only
     * when the timer alone drives painting.
     */
    private int tick = 0;
    public boolean ready = false;
    private int readyDelay = 5;

    public SplashCanvas(AdventureWithTed owner, boolean ready) {
        this.setFullScreenMode(true);

        this.ready = ready;

        this.owner = owner;
        screenHeight = this.getHeight();
        screenWidth = this.getWidth();

        try {
            splashImage = Image.createImage("/res/splash/Splash.png");
            mainImage = Image.createImage("/res/splash/main.png");
            // Only the splash image is stretched to the screen, and only when the screen is not
            // 240 by 320; the main image keeps its size.
            if (screenHeight != 320 || screenWidth != 240) {
                System.out.println("scale image");
                splashImage = SpriteHelper.scaleImage(splashImage, screenWidth, screenHeight);
            }
        } catch (Exception e) {
        }

        timer = new Timer();
        // First repaint at once, then every 1000 ms until stopSplashTimer cancels it.
        timer.schedule(new RepaintTask(this), 0, 1000L);
    }

    private void stopSplashTimer() {
        System.out.println("call logo");

        // The null check makes a second call do nothing once the timer is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public final void paint(Graphics g) {
        g.setFont(font);
        tick++;
        g.setColor(0x000000);
        g.fillRect(0, 0, screenWidth, screenHeight);

        if ((splashImage != null) && (tick > 2)) {
            g.drawImage(splashImage, (screenWidth / 2), 0, Graphics.HCENTER | Graphics.TOP);
        }
        if (tick <= 2) {
            if (mainImage != null) {
                g.drawImage(mainImage, (screenWidth / 2), screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
            }
        }

        if (ready && (tick > readyDelay)) {
            // Screens up to 128 pixels wide get shorter prompt text on a thinner strip.
            if (screenWidth > 128) {
                // showing press any key on canvas
                g.setColor(0x000000);
                g.fillRect(0, screenHeight - (font.getHeight() + 20), screenWidth,
                        font.getHeight() + 20);
                g.setColor(0xFFFFFF);
                g.drawString("Press Any Key/Touch Screen", screenWidth / 2, screenHeight
                        - (font.getHeight() + 10), Graphics.TOP | Graphics.HCENTER);
            } else {
                // showing press any key on canvas
                g.setColor(0x000000);
                g.fillRect(0, screenHeight - (font.getHeight() + 5), screenWidth,
                        font.getHeight() + 5);
                g.setColor(0xFFFFFF);
                g.drawString("Press Any Key", screenWidth / 2, screenHeight - (font.getHeight() + 8),
                        Graphics.TOP | Graphics.HCENTER);
            }
        }
    }

    protected final void pointerPressed(int x, int y) {
        if (tick > this.readyDelay) {
            // Any tap after the delay marks the device as touch-capable, even while ready is false
            // and the splash stays.
            AppState.isTouch = true;
            if (ready) {
                stopSplashTimer();
                owner.callMainCanvas();
            }
        }

    }

    protected final void keyPressed(int keyCode) {
        if ((tick > this.readyDelay) && (ready)) {
            stopSplashTimer();
            owner.callMainCanvas();
        }

    }

}
