package com.dortavex.AdventureWithTed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class FrameSpriteC
{

    /**
     * Expects an image of 11 by 2 frames; frame is 1-based. The frame is cut out on its own, as
     * MicroEmulator reads the wrong frame of a multi-row strip when it tests pixel-level
     * collisions.
     */
    public FrameSpriteC(Image imgSprite, int x, int y, int f)
    {
        
       width = imgSprite.getWidth ();
       height = imgSprite.getHeight ();
       frame = f;
       this.x = x;
       this.y = y;
       try {
             // If the sprite cannot be built, sprite stays null and paint throws.
             sprite = new Sprite (Image.createImage (imgSprite, ((f - 1) % 11) * (width/11),
                   ((f - 1) / 11) * (height/2), width/11, height/2, Sprite.TRANS_NONE));
          } catch (Exception e) {
             System.out.println ("unable to make sprite");
          }

    }

    public final void paint(Graphics g)
    {
        sprite.setRefPixelPosition(x, y);
        sprite.paint(g);
    }
   
    private int width;
    private int height;
    Sprite sprite;
    private int frame;
    private int x, y;
}
