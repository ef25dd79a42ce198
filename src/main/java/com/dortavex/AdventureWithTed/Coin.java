package com.dortavex.AdventureWithTed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Another vehicle on the road. Its type, 1 to 5, picks its frame of the vehicle strip; once the
 * race has started it drives up the road at a steady speed.
 */
public final class Coin {
    private static final int speed = 3;
    private Sprite sprite;
    private int x;
    private int y;

    public Coin(int x, int y, int type) {
        this.x = x;
        this.y = y;
        Image image = null;
        try {
            image = Image.createImage("/res/game/vehicles.png");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Type 1 to 5 gives frame 0 to 4; the frame is cut out alone for collisions.
        sprite = new Sprite(SpriteHelper.frame(image, 5, 1, type - 1));
        sprite.setPosition(x, y);
    }

    public final void paint(Graphics g) {
        if (AdventureCanvas.startRequested) {
            // 3 pixels per paint, so the vehicle's speed follows the frame rate.
            y -= speed;
        }
        sprite.setPosition(x, y);
        sprite.paint(g);
    }

    public final Sprite getSprite() {
        return sprite;
    }
}
