package com.dortavex.AdventureWithTed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class TextLabel
{

    public TextLabel(int i, int j, String s, int k)
    {
        text = "";
        color = 0;
        // Replaced by nothing later, so every label draws in this one font, whatever the caller
        // wants.
        font = Font.getFont(32, 1, 8);
        x = i;
        y = j;
        text = s;
        color = k;
    }

    public final void paint(Graphics g)
    {
        g.setFont(font);
        g.setColor(color);
        g.drawString(text, x, y, 0);
        // Each paint moves the label up 4 pixels, so repeated painting makes the text drift
        // upward; y is public so callers can reset it.
        y-=4;
    }

    private String text;
    private Font font;
    private int x;
    public int y;
    private int color;
}
