/*
 * Loads the font glyph images named in a fixed path table into a static array, in table order, so
 * each glyph is found by its index in that table; the first ten paths are named after the digits 0
 * to 9.
 */
package com.dortavex.AdventureWithTed;

import javax.microedition.lcdui.Image;

public final class FontLoader {

    /**
     * Static, so all instances share one array and each new FontLoader replaces it.
     */
    private static Image[] glyphs;
    private String[] glyphPaths = {
            "/res/game/font/0.png",
            "/res/game/font/1.png",
            "/res/game/font/2.png",
            "/res/game/font/3.png",
            "/res/game/font/4.png",
            "/res/game/font/5.png",
            "/res/game/font/6.png",
            "/res/game/font/7.png",
            "/res/game/font/8.png",
            "/res/game/font/9.png",
            "/res/game/font/s.png",
            "/res/game/font/c.png",
            "/res/game/font/o.png",
            "/res/game/font/r.png",
            "/res/game/font/e.png",
            "/res/game/font/colon.png",
            "/res/game/font/l.png",
            "/res/game/font/v.png",
            "/res/game/font/t.png",
            "/res/game/font/i.png",
            "/res/game/font/x.png",};

    public FontLoader(int cols) {
        glyphs = new Image[glyphPaths.length];
        try {
            for (int i = 0; i < glyphs.length; i++) {
                // A failed load ends the loop silently, leaving that entry and every later one
                // null.
                glyphs[i] = Image.createImage(glyphPaths[i]);
            }

        } catch (Exception e) {
        }


    }
}
