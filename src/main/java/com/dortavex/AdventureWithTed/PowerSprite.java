/*
 * Loads "/res/game/power.png" once as a one-frame Sprite, draws it at the position given to the
 * constructor and hands the Sprite out through getSprite.
 */
package com.dortavex.AdventureWithTed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class PowerSprite
{

    public PowerSprite(int x, int y)
    {
       this.x = x;
       this.y = y;
       try
       {
         image =  Image.createImage("/res/game/power.png");
       }
       catch(Exception e)
       {
          e.printStackTrace();
       }
       sprite = new Sprite(image);
    }

    public final void paint(Graphics g)
    {
        // The image is not split into frames, so index 0 is the whole picture.
        sprite.setFrame(0);
        sprite.setRefPixelPosition(x, y);
        sprite.paint(g);
    }

    public final Sprite getSprite()
    {
        return sprite;
    }


    private Image image;
    private Sprite sprite;
    private int x;
    private int y;
    
}
