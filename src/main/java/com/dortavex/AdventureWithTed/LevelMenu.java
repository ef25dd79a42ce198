/*
 * Draws and drives the level selection grid: each level is a tile showing a numbered unlocked icon
 * or a locked icon, four per row in landscape and two per row in portrait, with a green square
 * behind the selected tile. Keys and pointer taps move the selected index and scroll the grid by
 * shifting startY, and draw records the selected tile's y so onKey can tell when to scroll.
 * Opening an unlocked level parses its map and enemy files through LevelParser and hands both
 * grids to AdventureCanvas. The unlocked count lives in the record store under levelKey and is
 * reread on every draw.
 */
package com.dortavex.AdventureWithTed;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class LevelMenu {

    private int screenWidth;
    private int screenHeight;
    private Image unlockedIcon;
    private Image lockedIcon;
    private Image background;
    /**
     * Count of open levels: indices below it are drawn unlocked and can be opened; defaults to 1.
     */
    private int levelsUnlocked = 1;
    private Font font;
    private int gap;
    private int startY;
    /**
     * Zero-based index of the highlighted tile; the level number shown and loaded is selected + 1.
     */
    private int selected = 0;
    private int levelTotal;   // number of levels shown
    private static String levelKey = "levelun";
    private int topOffset;
    /**
     * Top y of the selected tile as of the last draw, used by onKey to scroll before the tile
     * leaves the screen.
     */
    private int selectedY;
    /**
     * Indexed by the zero-based level index, as is enemyFiles, so levelTotal must not exceed these
     * fifteen entries.
     */
    private String[] levelFiles = {
            "/res/level/level1.txt",
            "/res/level/level2.txt",
            "/res/level/level3.txt",
            "/res/level/level4.txt",
            "/res/level/level5.txt",
            "/res/level/level6.txt",
            "/res/level/level7.txt",
            "/res/level/level8.txt",
            "/res/level/level9.txt",
            "/res/level/level10.txt",
            "/res/level/level11.txt",
            "/res/level/level12.txt",
            "/res/level/level13.txt",
            "/res/level/level14.txt",
            "/res/level/level15.txt"
    };

    private String[] enemyFiles = {
            "/res/level/enemy/level1.txt",
            "/res/level/enemy/level2.txt",
            "/res/level/enemy/level3.txt",
            "/res/level/enemy/level4.txt",
            "/res/level/enemy/level5.txt",
            "/res/level/enemy/level6.txt",
            "/res/level/enemy/level7.txt",
            "/res/level/enemy/level8.txt",
            "/res/level/enemy/level9.txt",
            "/res/level/enemy/level10.txt",
            "/res/level/enemy/level11.txt",
            "/res/level/enemy/level12.txt",
            "/res/level/enemy/level13.txt",
            "/res/level/enemy/level14.txt",
            "/res/level/enemy/level15.txt"
    };

    public int mode = 0;
    private int[][] levelMap;
    private int[][] enemyMap;
    private LevelParser parser;
    private int rows;
    private int cols;
    private int tileSize;


    public LevelMenu(int width, int height, int rows, int cols, int levelTotal) {
        this.screenWidth = width;
        this.screenHeight = height;
        this.rows = rows;
        this.cols = cols;
        this.levelTotal = levelTotal;
        // Reads the header height from the canvas, so AdventureCanvas.instance must exist before
        // this menu is built.
        topOffset = AdventureCanvas.instance.display.getTopHeight();
        levelsUnlocked = loadSavedLevel();

        font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
        try {
            background = Image.createImage("/res/game/background1.png");
            background = SpriteHelper.scaleImage(background, screenWidth, screenHeight);


            unlockedIcon = Image.createImage("/res/levelSelection/UnlockLevel.png");
            // Icons start as squares 20% of the screen width, for example 48 pixels on a
            // 240-pixel-wide screen, the same size draw uses for the portrait highlight.
            unlockedIcon = SpriteHelper.scaleImage(unlockedIcon, (screenWidth * 20) / 100, (screenWidth * 20) / 100);
            lockedIcon = Image.createImage("/res/levelSelection/LockedLevel.png");
            lockedIcon = SpriteHelper.scaleImage(lockedIcon, (screenWidth * 20) / 100, (screenWidth * 20) / 100);


            if (width > height) {
                // Landscape tiles are a third of two thirds of the height, for example (240 - 80)
                // / 3 = 53 on a 240-pixel-high screen, and the icons are rescaled to it.
                tileSize = ((height - (height / 3)) / 3);

                unlockedIcon = SpriteHelper.scaleImage(unlockedIcon, tileSize, tileSize);
                lockedIcon = SpriteHelper.scaleImage(lockedIcon, tileSize, tileSize);
            }

        } catch (IOException ex) {
            ex.printStackTrace();
        }
        // Tiles sit at x = gap, 3 gap, 5 gap and so on; landscape uses a ninth of the width, for
        // example 35 on 320 pixels giving x = 35, 105, 175, 245, while portrait uses 20%, giving
        // 48 and 144 on 240 pixels.
        if (width > height) {
            gap = width / 3 / 3;
        } else {
            gap = (screenWidth * 20) / 100;
        }
        startY = topOffset + 10;

        parser = new LevelParser();

    }

    public static void saveLevel(int lvl) {
        RecordStoreHelper.writeValue(levelKey, lvl + "");
    }

    private static int loadSavedLevel() {
        int saved = 1;
        String value = RecordStoreHelper.readValue(levelKey);
        // An empty string means nothing has been saved yet, so one level stays unlocked.
        if (value.length() > 0) {
            saved = Integer.parseInt(value);
        }
        return saved;
    }

    public final void draw(Graphics g) {
        // Reread every frame so a count saved elsewhere shows without rebuilding the menu.
        levelsUnlocked = loadSavedLevel();
        g.drawImage(background, screenWidth / 2, screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
        int y = startY;
        int x = gap;
        int level = 0;
        for (int i = 0; i < levelTotal; i++) {

            if (selected == i) {
                g.setColor(0x00ff33);
                if (screenWidth > screenHeight) {

                    g.fillRect(x, y, tileSize, tileSize);
                } else {

                    g.fillRect(x, y, (screenWidth * 20) / 100, (screenWidth * 20) / 100);
                }


                selectedY = y;
            }
            level = i + 1;
            // For example with levelsUnlocked = 3, indices 0 to 2 show levels 1 to 3 with their
            // numbers and the rest show the lock.
            if (i < (levelsUnlocked)) {
                g.drawImage(unlockedIcon, x, y, 0);
                g.setColor(0xffffff);
                g.drawString(level + "", x + unlockedIcon.getWidth() / 2, y
                        + unlockedIcon.getHeight() / 2 - font.getHeight() / 2,
                        Graphics.TOP | Graphics.HCENTER);
            } else {
                g.drawImage(lockedIcon, x, y, 0);
            }
            x += gap + gap;
            if (screenWidth > screenHeight) {
                if ((i + 1) % 4 == 0) {
                    x = gap;
                    // Landscape rows wrap after every fourth tile; a 360-pixel-high screen steps
                    // down by the icon height, other heights by gap + gap / 2.
                    if (screenHeight == 360) {
                        y += unlockedIcon.getHeight();
                    } else {
                        y += (gap + ((gap) / 2));
                    }
                }
            } else if ((i + 1) % 2 == 0) {
                x = gap;
                y += (gap + ((gap) / 2));
            }

        }
    }


    public final void onKey(int keyCode) {
        // Key -3 moves back one tile, wrapping to the last level; in portrait it wraps from index
        // 0 or 1.
        if (keyCode == -3) {
            if (screenWidth > screenHeight) {
                if (selected <= 0) {
                    selected = levelTotal - 1;
                } else {
                    selected--;
                }
            } else {
                if (selected <= 1) {
                    selected = levelTotal - 1;
                    // Scrolls so the end of the grid sits near the bottom: with a 48-pixel icon,
                    // gap 48, 15 levels and height 320, (48 + 24) * 15 >> 1 = 540, so startY =
                    // -220.
                    startY = screenHeight - (((unlockedIcon.getHeight() + (gap >> 1))) * levelTotal >> 1);
                } else {
                    selected--;
                    // A selection that was in the top row on screen moves the grid down one row
                    // step.
                    if (selectedY <= unlockedIcon.getHeight() + (gap >> 1)) {
                        startY += (gap + (gap >> 1));
                    }
                }
            }
        } else if (keyCode == -4) {
            if (screenWidth > screenHeight) {
                if (selected >= levelTotal - 1) {
                    selected = 0;
                } else {
                    selected++;
                }
            } else {
                if (selected >= (levelTotal - 1)) {
                    selected = 0;
                    startY = topOffset + ((screenWidth * 10) / 100);
                } else {

                    selected++;
                    // With a 48-pixel icon, gap 48 and height 320 the threshold is 320 - 144 =
                    // 176, so a selection drawn at y 176 or more scrolls the grid up one row step.
                    if (selectedY >= (screenHeight - ((unlockedIcon.getHeight() + (gap >> 1)) << 1))) {
                        startY -= (gap + (gap >> 1));
                    }
                }
            }
        } else if (keyCode == -1) {
            if (screenWidth <= screenHeight) {
                if (selected <= 1) {
                    selected = levelTotal - 2;
                    startY = screenHeight - (((unlockedIcon.getHeight() + (gap >> 1))) * levelTotal >> 1);
                } else {
                    selected -= 2;
                    if (selectedY <= unlockedIcon.getHeight() + (gap >> 1)) {
                        startY += (gap + (gap >> 1));
                    }
                }
            }
        } else if (keyCode == -2) {
            if (screenWidth <= screenHeight) {
                // From either of the last two indices, for example 13 or 14 with 15 levels, -2
                // wraps to the first tile and the top scroll position.
                if (selected >= (levelTotal - 2)) {
                    selected = 0;
                    startY = topOffset + ((screenWidth * 10) / 100);
                } else {
                    selected += 2;
                    if (selectedY >= (screenHeight - ((unlockedIcon.getHeight() + (gap >> 1)) << 1))) {
                        startY -= (gap + (gap >> 1));
                    }
                }
            }
        } else if (keyCode == -5) {
            // Acts only when the selected index is below levelsUnlocked, so a locked selection
            // does nothing; loadMap takes columns before rows and returns a grid of rows by cols.
            for (int i = 0; i < levelsUnlocked; i++) {
                if (selected == i) {
                    AdventureCanvas.state = 1;
                    AdventureCanvas.instance.level = selected + 1;
                    levelMap = parser.loadMap(levelFiles[selected], cols, rows);
                    enemyMap = parser.loadMap(enemyFiles[selected], cols, rows);
                    AdventureCanvas.instance.loadLevel(levelMap, enemyMap);
                }
            }
        } else if (keyCode == -7) {
            // Key -7 resets the main menu's selection and shows AppState.menu.
            AppState.selectedIndex = 0;
            AdventureWithTed.display.setCurrent(AppState.menu);
        }
    }

    /**
     * Walks the draw layout over unlocked levels only, so taps on locked tiles are ignored; a hit
     * selects the tile and opens it through onKey(-5), and the strict bounds leave the icon's edge
     * pixels out.
     */
    public final void onPointer(int x, int y) {
        int ptry = startY;
        int ptrx = gap;
        for (int i = 0; i < (levelsUnlocked); i++) {
            if (y > ptry && y < ptry + unlockedIcon.getHeight()) {
                if (x > ptrx && x < (ptrx + unlockedIcon.getWidth())) {
                    selected = i;
                    onKey(-5);
                }
            }
            ptrx += (gap << 1);
            // same grid layout as draw(): 4 per row in landscape, 2 in portrait
            if (screenWidth > screenHeight) {
                if ((i + 1) % 4 == 0) {
                    ptrx = gap;
                    if (screenHeight == 360) {
                        ptry += lockedIcon.getHeight();
                    } else {
                        ptry += (gap + (gap >> 1));
                    }
                }
            } else if ((i + 1) % 2 == 0) {
                ptrx = gap;
                ptry += (gap + (gap >> 1));
            }
        }
    }


    /**
     * Limits how many tiles draw and the key handlers use; it must stay within the fifteen level
     * files.
     */
    public final void setLevelTotal(int levelTotal) {
        this.levelTotal = levelTotal;
    }
}
