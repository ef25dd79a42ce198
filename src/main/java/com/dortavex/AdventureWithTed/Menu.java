package com.dortavex.AdventureWithTed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * The player's car. It steers from the canvas's held-key flags while the car may move, and is
 * drawn at the canvas's scroll position turned to its heading; the canvas moves that position
 * along the heading by the speed.
 */
public final class Menu {
    private static final int maxSpeed = 10;
    private static final int turnStep = 10;
    private AdventureCanvas canvas;
    private Image image;
    private Sprite sprite;
    public int speed = 0;

    public Menu(int x, int y, AdventureCanvas canvas) {
        this.canvas = canvas;
        try {
            image = Image.createImage("/res/game/car.png");
        } catch (IOException e) {
            e.printStackTrace();
        }
        sprite = new Sprite(image);
        sprite.setPosition(x, y);
    }

    public final void paint(Graphics g) {
        // While not moving, speed is reset to 0 and held keys are ignored.
        if (AdventureCanvas.moving) {
            // Speed changes by 1 per paint within 0 to 10; up is checked first.
            if (AdventureCanvas.upHeld && speed < maxSpeed) {
                speed++;
            } else if (AdventureCanvas.downHeld && speed > 0) {
                speed--;
            }
            // 90 is straight up; the canvas moves left at 0 and right at 180.
            if (AdventureCanvas.leftHeld) {
                // Turns 10 degrees per paint; the angle needs no wrapping, as only its sine and
                // cosine are used.
                canvas.angle -= turnStep;
            } else if (AdventureCanvas.rightHeld) {
                canvas.angle += turnStep;
            }
        } else {
            speed = 0;
        }
        // Copied every paint, so the canvas moves by this frame's speed.
        canvas.speed = speed;
        // The art points up; rotateImage turns it clockwise.
        sprite.setImage(SpriteHelper.rotateImage(image, canvas.angle - 90), image.getWidth(),
                image.getHeight());
        sprite.setPosition(AdventureCanvas.scrollX, AdventureCanvas.scrollY);
        sprite.paint(g);
    }

    public final Sprite getSprite() {
        return sprite;
    }
}
