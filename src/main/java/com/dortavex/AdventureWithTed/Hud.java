/*
 * Draws a block of text wrapped by SpriteHelper.wrapText to the box width, one line per font
 * height down from the box's top-left corner, cut to the box set through setTextPosition and
 * setTextSize. The caller's clip is saved before drawing and put back afterwards, so later
 * painting on the same Graphics is not held to this box.
 */
package com.dortavex.AdventureWithTed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Text box: draws its text wrapped to its width, clipped to its box, in the current colour.
 */
public final class Hud {
    private String text = "";
    private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    private int x;
    private int y;
    private int width;
    private int height;

    public final void setText(String text) {
        this.text = text;
    }

    public final void setTextSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final void setTextPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public final void paint(Graphics g) {
        int clipX = g.getClipX();
        int clipY = g.getClipY();
        int clipWidth = g.getClipWidth();
        int clipHeight = g.getClipHeight();
        String[] lines = SpriteHelper.wrapText(text, font, width);
        g.setFont(font);
        // clipRect intersects the current clip rather than replacing it, so the text stays inside
        // both the box and the area already being painted.
        g.clipRect(x, y, width, height);
        for (int i = 0; i < lines.length; i++) {
            // Line i starts i font heights below y; lines past the box height are drawn but cut
            // off by the clip.
            g.drawString(lines[i], x, y + i * font.getHeight(), Graphics.TOP | Graphics.LEFT);
        }
        g.setClip(clipX, clipY, clipWidth, clipHeight);
    }
}
