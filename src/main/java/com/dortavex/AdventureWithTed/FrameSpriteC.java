/*
 * Draws a single frame of a sprite sheet at a fixed position. The Sprite is built from that frame
 * alone through SpriteHelper.frame, so paint only places and draws it.
 */
package com.dortavex.AdventureWithTed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class FrameSpriteC
{

    /**
     * Expects an image of 11 by 2 frames; frame is 1-based.
     */
    public FrameSpriteC(Image imgSprite, int x, int y, int f)
    {
        
       width = imgSprite.getWidth ();
       height = imgSprite.getHeight ();
       frame = f;
       this.x = x;
       this.y = y;
       try {
             // f - 1 gives SpriteHelper's 0-based index, so frame 12 is index 11, the first cell
             // of the second row.
             sprite = new Sprite (SpriteHelper.frame (imgSprite, 11, 2, f - 1));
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
