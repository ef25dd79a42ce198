/*
 * Draws one frame of an 11 by 2 sprite sheet at a fixed reference position. SpriteHelper.frame
 * cuts the cell at index f - 1 into its own image, so the Sprite has one frame and paint just
 * places and draws it.
 */
package com.dortavex.AdventureWithTed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class FrameSpriteA
{
  
   public FrameSpriteA (Image imgSprite, int x, int y, int f) {
      frame = f;
      this.x = x;
      this.y = y;
   	  height = imgSprite.getHeight ();
      width = imgSprite.getWidth ();
      try {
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
