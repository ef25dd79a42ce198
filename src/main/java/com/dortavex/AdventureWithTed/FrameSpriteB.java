/*
 * Draws one frame of an 11 by 2 sprite sheet at a fixed reference position. The whole sheet
 * becomes a multi-frame Sprite, and paint selects frame - 1 each time, so frame 12 shows the first
 * cell of the second row.
 */
package com.dortavex.AdventureWithTed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class FrameSpriteB
{
	
    public FrameSpriteB(Image imgSprite, int x, int y,int f) {
    	height = imgSprite.getHeight ();
        width = imgSprite.getWidth ();
        frame = f;
        this.x = x;
        this.y = y;
        try {
              sprite = new Sprite (imgSprite, width/11, height/2);
           } catch (Exception e) {
              System.out.println ("unable to make sprite");
           }
    }

    public final void paint(Graphics g)
    {
        sprite.setFrame(frame - 1);
        sprite.setRefPixelPosition(x, y);
        sprite.paint(g);
    }
    
    private int width;
    private int height;
    private Sprite sprite;
    private int frame;
    private int x;
	private int y;

}
