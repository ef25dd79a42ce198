/*
 * Draws a fixed string in a small bold monospace font and the given colour, with its top-left at
 * x, y. It then moves y up 4 pixels, so each paint draws the text higher.
 */
package com.dortavex.AdventureWithTed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class TextLabel
{

    public TextLabel(int x, int y, String text, int color)
    {
        font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
        this.x = x;
        this.y = y;
        this.text = text;
        this.color = color;
    }

    public final void paint(Graphics g)
    {
        g.setFont(font);
        g.setColor(color);
        g.drawString(text, x, y, 0);
        y-=4;
    }

    private String text;
    private Font font;
    private int x;
    public int y;
    private int color;
}
