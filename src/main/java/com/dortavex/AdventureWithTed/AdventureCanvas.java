/*
 * Runs the whole game screen: it loads a 40-row by 9-column tile map and a matching spawn map into
 * fixed-size sprite arrays, scrolls and draws them around the menu object, and moves between level
 * select, racing, pause, level-up, time-up and completion screens through the static state field.
 * Key and touch input arrive in keyPressed and pointerPressed, and touches are turned into the
 * same negative key codes the keys use. Leaving a screen usually sets state to stateMenu and
 * records a pendingState code; the AdDisplay menu is then painted until paintMenu returns false,
 * and changeState uses pendingState to pick the next screen. A 100 ms Timer is created once;
 * timeLeft counts down only while racing, and collision results change timeLeft, speed, lapCount
 * and the scroll position that paint then reads.
 */
package com.dortavex.AdventureWithTed;

import com.dortavex.AdventureWithTed.AdventureWithTed;
import com.dortavex.AdventureWithTed.AppState;
import com.dortavex.AdventureWithTed.FontLoader;
import com.dortavex.AdventureWithTed.Hud;
import com.dortavex.AdventureWithTed.GameText;
import com.dortavex.AdventureWithTed.LevelMenu;
import com.dortavex.AdventureWithTed.LevelParser;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import smapps.AdDisplay;
import smapps.AdListener;

/**
 * Also serves as the AdDisplay listener (changeState, refresh) and as the CommandListener for the
 * BACK command that only is_501 builds add.
 */
public final class AdventureCanvas extends Canvas implements CommandListener,
		AdListener, GameLevel {
	/**
	 * Each screen is one of these int codes, stored in the static field state; paint, keyPressed
	 * and pointerPressed each branch on it, and no code uses 8.
	 */
	private int stateLevelSelect = 0;
	private int statePlay = 1;
	private int stateLapDone = 2;
	private int stateMenu = 3;
	private int stateLevelUp = 4;
	private int stateComplete = 5;
	private int statePaused = 6;
	private int stateInfo = 7;
	private int stateTimeUp = 9;
	private Menu menu;
	/**
	 * Entity pools with fixed capacities (walls 700, enemies 500, traps 50, power-ups 50, pickups
	 * 70); a null slot is free, and loops scan every slot and skip the nulls.
	 */
	private FrameSpriteB[] walls;
	private FrameSpriteD[] enemies;
	private FrameSpriteC[] traps;
	private SpriteHelper[] powerUps;
	private FrameSpriteA[] pickups;
	private PowerSprite finishLine;
	/**
	 * Twenty slots, but the spawn, paint, collision and clearing loops only go up to coinCount, so
	 * coinCount must never be more than 20.
	 */
	private Coin coins[];
	/**
	 * True while the opening description text is shown on the level select screen; the first key
	 * press or touch there only clears it.
	 */
	private boolean introActive;
	private Hud hud;
	private LevelMenu levelMenu;
	private Timer timer;
	private TileBoard board;
	private Image background;
	private Image livesIcon;
	private Image backButton;
	private Image pausedIcon;
	private Image resumeIcon;
	private Image nextIcon;
	private Image textBg;
	private Image roadImage;
	private Image levelUpImage;
	private Image gameCompImage;
	private Image backIcon;
	private Image leftArrow;
	private Image rightArrow;
	private Image upArrow;
	private Image downArrow;
	private LevelParser levelParser;
	/**
	 * Indexed by level - 1, so level 2 loads index 1; the 15 entries match levelTotal.
	 */
	private String[] levelFiles = { "/res/level/level1.txt",
			"/res/level/level2.txt", "/res/level/level3.txt",
			"/res/level/level4.txt", "/res/level/level5.txt",
			"/res/level/level6.txt", "/res/level/level7.txt",
			"/res/level/level8.txt", "/res/level/level9.txt",
			"/res/level/level10.txt", "/res/level/level11.txt",
			"/res/level/level12.txt", "/res/level/level13.txt",
			"/res/level/level14.txt", "/res/level/level15.txt"

	};
	private String[] enemyFiles = { "/res/level/enemy/level1.txt",
			"/res/level/enemy/level2.txt", "/res/level/enemy/level3.txt",
			"/res/level/enemy/level4.txt", "/res/level/enemy/level5.txt",
			"/res/level/enemy/level6.txt", "/res/level/enemy/level7.txt",
			"/res/level/enemy/level8.txt", "/res/level/enemy/level9.txt",
			"/res/level/enemy/level10.txt", "/res/level/enemy/level11.txt",
			"/res/level/enemy/level12.txt", "/res/level/enemy/level13.txt",
			"/res/level/enemy/level14.txt", "/res/level/enemy/level15.txt" };
	/**
	 * One-based level number; it picks the map files, the per-level time and coin limits, the hint
	 * text and the number of laps needed.
	 */
	public int level = 1;
	/**
	 * Both maps are indexed [row][column] over mapRows by mapCols cells; values in tileMap choose
	 * track sprites and values in enemyMap place coins and the finish line.
	 */
	private int[][] tileMap;
	private int[][] enemyMap;
	private int levelTotal = 15;
	public AdDisplay display;
	private AdventureWithTed game;
	// ================= Control Flags =================
	public static boolean upHeld = false;
	/**
	 * The four direction flags are set one at a time by keyPressed, from real keys or from touches
	 * on the arrows, and keyReleased clears all four at once whatever key was let go.
	 */
	public static boolean downHeld = false;
	public static boolean leftHeld = false;
	public static boolean rightHeld = false;

	// ================= Scroll Coordinates =================
	public static int scrollX = 440; // Horizontal scroll position
	/**
	 * Scroll positions are in map pixels, where each cell is 100 pixels square, so the start point
	 * (440, 3800) lies near the bottom of the 900 by 4000 map; initArrays and each completed lap
	 * put it back there.
	 */
	public static int scrollY = 3800; // Vertical scroll position

	// ================= Movement & State =================
	public static boolean moving = false; // Player movement flag
	/**
	 * Set when the race is started with key -5 and cleared by resetState.
	 */
	public static boolean startRequested = false; // Start/Resume trigger
	private static boolean finished = false;

	// ================= UI & Game Settings =================
	private static int topBarHeight = 0;
	private static int bottomBarHeight = 0;
	private static int mapCols;
	private static int mapRows;
	/**
	 * Cleared when a coin is hit; paint then hides the menu object for about 16 frames before
	 * showing it again.
	 */
	private static boolean showPlayer = true; // Whether player sprite is drawn
	/**
	 * Set by the constructor so the last canvas created can be reached statically.
	 */
	public static AdventureCanvas instance;
	private byte textCount = 10;
	/**
	 * At most textCount floating messages are alive at once; addMessage drops a new message when
	 * all ten slots are full.
	 */
	private TextLabel[] texts = new TextLabel[textCount];
	private Command exitCommand;
	/**
	 * Static, so every reference to the screen state shares one value.
	 */
	public static int state;
	private Image gamePausedImage = null;
	private Image timeUpImage;
	private Image mainMenuIcon;
	/**
	 * Counted in timer ticks with 60 ticks to one displayed unit: 3600 shows as TIME : 60, and
	 * each 5 * 60 penalty takes 5 off the display.
	 */
	private int timeLeft = 60 * 60;
	private int coinCount;
	/**
	 * While true the level hint is drawn over the track and only key -5 (or any touch, which sends
	 * -5) starts the race.
	 */
	private boolean raceReady = true;
	/**
	 * When true, paint counts frames and sets moving again after the eleventh, giving a short
	 * pause after a lap or a coin hit.
	 */
	private boolean countdownPending = false;
	private int lapCount;
	private int blinkTicks = 0;
	private int hudHeight;
	/**
	 * The last camera offsets used; when the scroll position is near a map edge paint reuses them
	 * so the view stops following.
	 */
	private int cameraX;
	private int cameraY;
	private int screenWidth;
	private int screenHeight;
	private int countdownTicks = 0;
	/**
	 * Remembered so pointerReleased can release whatever the last touch simulated.
	 */
	private int lastKey ;
	/**
	 * Destination code read by changeState after the ad menu closes: 1 pauses, 2 goes to the next
	 * level, 6 and 7 reload and return to level select; changeState then sets it to -1.
	 */
	private int pendingState;
	public int speed =0 ;
	/**
	 * Heading in degrees; paint moves the scroll position by speed along it, so 90 moves straight
	 * up the map.
	 */
	public int angle =90;
	/**
	 * Set-up order matters: initArrays fixes mapCols and mapRows before LevelMenu and TileBoard
	 * read them, and the AdDisplay bar heights are needed before the HUD text box is sized.
	 */
	public AdventureCanvas(AdventureWithTed midlet) {
		setFullScreenMode(true);
		instance = this;
		this.screenWidth = getWidth();
		this.screenHeight = getHeight();
		initArrays();
		resetState();
		game = midlet;
		if (AdventureWithTed.is_501) {
			exitCommand = new Command("BACK", Command.BACK, 1);
			addCommand(exitCommand);
			setCommandListener(this);
		}
		hud = new Hud();
		// The canvas is passed twice, once as the drawing surface and once as the AdListener whose
		// changeState and refresh are called back.
		display = AdDisplay.create(hud, screenWidth, screenHeight, this,
				this, AdventureWithTed.isRFWP);
		topBarHeight = display.getTopHeight();
		bottomBarHeight = display.getBottomHeight();
		// hudHeight is the height between the ad bars, used to size the hint text box.
		hudHeight = this.screenHeight - (topBarHeight + bottomBarHeight);
		// percentOf(screenWidth, 96) makes the text box 96 percent of the width, with a 2 percent
		// left margin set on the next call.
		hud.setTextSize(SpriteHelper.percentOf(screenWidth, 96), hudHeight - 10);
		hud.setTextPosition(SpriteHelper.percentOf(screenWidth, 2),
				topBarHeight + 6);
		hud.setText(GameText.description);
		levelMenu = new LevelMenu(screenWidth, screenHeight,
				AdventureCanvas.mapRows, AdventureCanvas.mapCols,
				levelTotal);
		levelMenu.setLevelTotal(levelTotal);
		introActive = true;
		// Stores levelTotal through LevelMenu.saveLevel.
		LevelMenu.saveLevel(levelTotal);
		// A single catch covers every load, so if one image fails, the fields assigned after it,
		// including board, levelParser and the FontLoader call, are left unset.
		try {
			roadImage = Image.createImage("/res/game/road.png");
			levelUpImage = Image.createImage("/res/game/levelUp.png");
			// Sizes are integer percentages of the screen: on a 240 by 320 screen this asks for
			// 144 by 64 pixels.
			levelUpImage = SpriteHelper.scaleImage(levelUpImage,
					((screenWidth * 60) / 100), ((screenHeight * 20) / 100));
			timeUpImage = Image.createImage("/res/game/timeup.png");
			timeUpImage = SpriteHelper.scaleImage(timeUpImage,
					((screenWidth * 60) / 100), ((screenHeight * 20) / 100));
			mainMenuIcon = Image.createImage("/res/game/Mainmenu.png");
			mainMenuIcon = SpriteHelper.scaleImage(mainMenuIcon,
					((screenWidth * 20) / 100), ((screenHeight * 12) / 100));
			backIcon = Image.createImage("/res/game/back.png");
			backIcon = SpriteHelper.scaleImage(backIcon,
					((screenWidth * 20) / 100), ((screenHeight * 12) / 100));
			background = Image.createImage("/res/game/background1.png");
			background = SpriteHelper.scaleImage(background, screenWidth,
					screenHeight);
			backButton = Image.createImage("/res/game/back.png");
			backButton = SpriteHelper.scaleImage(backButton,
					((screenWidth * 20) / 100), ((screenHeight * 12) / 100));
			pausedIcon = Image.createImage("/res/game/paused.png");
			pausedIcon = SpriteHelper.scaleImage(pausedIcon,
					((screenWidth * 20) / 100), ((screenHeight * 12) / 100));
			gamePausedImage = Image.createImage("/res/game/gamepaused.png");
			gamePausedImage = SpriteHelper.scaleImage(gamePausedImage,
					((screenWidth * 60) / 100), ((screenHeight * 20) / 100));
			resumeIcon = Image.createImage("/res/game/Sresume.png");
			resumeIcon = SpriteHelper.scaleImage(resumeIcon,
					((screenWidth * 20) / 100), ((screenHeight * 12) / 100));
			nextIcon = Image.createImage("/res/game/next.png");
			nextIcon = SpriteHelper.scaleImage(nextIcon,
					((screenWidth * 20) / 100), ((screenHeight * 12) / 100));
			textBg = Image.createImage("/res/game/trans-img-for-text.png");
			textBg = SpriteHelper.scaleImage(textBg,
					SpriteHelper.percentOf(screenWidth, 100),
					SpriteHelper.percentOf(screenHeight, 60));
			gameCompImage = Image.createImage("/res/game/gamecomp.png");
			gameCompImage = SpriteHelper.scaleImage(gameCompImage,
					((screenWidth * 60) / 100), ((screenHeight * 20) / 100));
			Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
					Font.SIZE_SMALL);
			livesIcon = Image.createImage("/res/game/savelives.png");
			livesIcon = SpriteHelper
					.scaleImage(livesIcon, screenWidth, ((screenHeight * 7) / 100));
			
			
			leftArrow = Image.createImage("/res/game/left.png");
			leftArrow = SpriteHelper.scaleImage(leftArrow,
					SpriteHelper.percentOf(screenWidth, 17),
					SpriteHelper.percentOf(screenHeight, 12));
			rightArrow = Image.createImage("/res/game/right.png");
			rightArrow = SpriteHelper.scaleImage(rightArrow,
					SpriteHelper.percentOf(screenWidth, 17),
					SpriteHelper.percentOf(screenHeight, 12));
			upArrow = Image.createImage("/res/game/up.png");
			upArrow = SpriteHelper.scaleImage(upArrow,
					SpriteHelper.percentOf(screenWidth, 17),
					SpriteHelper.percentOf(screenHeight, 12));
			downArrow = Image.createImage("/res/game/down.png");
			downArrow = SpriteHelper.scaleImage(downArrow,
					SpriteHelper.percentOf(screenWidth, 17),
					SpriteHelper.percentOf(screenHeight, 12));
			// TileBoard receives mapCols and mapRows as set by initArrays, which is why initArrays
			// must run before this.
			board = new TileBoard(getWidth(), getHeight(), mapCols, mapRows,
					9, this, roadImage, 22);
			levelParser = new LevelParser();
			new FontLoader(getWidth());
		} catch (IOException e) {
			e.printStackTrace();
		}

		// The menu object is made once at the start scroll position, and the timer starts here so
		// it runs for the canvas's whole life.
		startMenu(scrollX, scrollY);
		startTimer();
	}

	/**
	 * Replaces every entity pool with new empty arrays, which is how loadLevel throws away the
	 * previous level's sprites, and puts the scroll back at the start.
	 */
	private void initArrays() {
		countdownTicks = 0;
		scrollY = 3800;
		scrollX = 440;
		mapCols = 9;
		mapRows = 40;
		pickups = new FrameSpriteA[70];
		traps = new FrameSpriteC[50];
		enemies = new FrameSpriteD[500];
		powerUps = new SpriteHelper[50];
		walls = new FrameSpriteB[700];
		coins = new Coin[20];
	}

	/**
	 * Resets per-race values; timeLeft and level are not touched here, and the coinCount of 20 is
	 * overwritten by the per-level table in loadLevel.
	 */
	private void resetState() {
		countdownPending = false;
		moving = false;
		speed = 0;
		angle = 90;
		finished = false;
		startRequested = false;
		raceReady = true;
		coinCount = 20;
		lapCount = 0;
	}

	/**
	 * Fills the pools from layout and keeps spawns for spawnObjects; board must already exist,
	 * because it is given the new map before anything else.
	 */
	public final void loadLevel(int[][] layout, int[][] spawns) {
		tileMap = layout;
		enemyMap = spawns;
		board.resetScroll();
		board.setLevel(tileMap);
		initArrays();
		resetState();
		// Old floating messages are removed so none carry over into the new race.
		for (int i = 0; i < textCount; i++) {
			if (texts[i] != null) {
				texts[i] = null;
			}
		}
		raceReady = true;
		clearFinishLine();
		clearEntities();
		lapCount = 0;
		// Time and coin limits per level: levels 1 and 2 get 20 * 60 ticks and 10 coins, 3 and 4
		// get 30 * 60 and 10, and the rest get 60 * 60 with 10, 15 or 20 coins; any other level
		// keeps the earlier timeLeft and a coinCount of 20.
		if (level == 1) {
			timeLeft = 20 * 60;
			coinCount = 10;
		} else if (level == 2) {
			timeLeft = 20 * 60;
			coinCount = 10;

		} else if (level == 3) {
			timeLeft = 30 * 60;
			coinCount = 10;
		} else if (level == 4) {
			timeLeft = 30 * 60;
			coinCount = 10;
		} else if (level == 5) {
			timeLeft = 60 * 60;
			coinCount = 10;
		} else if (level == 6) {
			timeLeft = 60 * 60;
			coinCount = 15;
		} else if (level == 7) {
			timeLeft = 60 * 60;
			coinCount = 15;
		} else if (level == 8) {
			timeLeft = 60 * 60;
			coinCount = 15;
		} else if (level == 9) {
			timeLeft = 60 * 60;
			coinCount = 15;
		} else if (level == 10) {
			timeLeft = 60 * 60;
			coinCount = 15;
		} else if (level == 11) {
			timeLeft = 60 * 60;
			coinCount = 20;
		} else if (level == 12) {
			timeLeft = 60 * 60;
			coinCount = 20;
		} else if (level == 13) {
			timeLeft = 60 * 60;
			coinCount = 20;
		} else if (level == 14) {
			timeLeft = 60 * 60;
			coinCount = 20;
		} else if (level == 15) {
			timeLeft = 60 * 60;
			coinCount = 20;
		}
		// Each cell is placed 100 pixels from the previous one, so the cell at row 3, column 2 is
		// created at (200, 300).
		int xPos = 0;
		int yPos = 0;
		for (int row = 0; row < mapRows; row++) {
			for (int col = 0; col < mapCols; col++) {
				// The outer loop runs over mapRows (40) and the inner over mapCols (9), so tileMap
				// is indexed [row][column]: the layout array must have at least 40 rows of at
				// least 9 ints, or this throws ArrayIndexOutOfBoundsException.
				int tile = tileMap[row][col];
				// Every matching cell takes the first free slot in its pool and a full pool
				// silently skips the cell; the tile ranges do not overlap, so at most one pool
				// gets each cell.
				if (tileMap[row][col] == 12) {
					for (int i = 0; i < 70; i++) {
						if (pickups[i] == null) {
							pickups[i] = new FrameSpriteA(roadImage, xPos, yPos,
									tile);
							break;
						}
					}
				}
				// Tile values 1 to 11 become walls; 0, 13 and 19 make nothing in this loop.
				if (tileMap[row][col] > 0 && tileMap[row][col] < 12) {
					for (int i = 0; i < 700; i++) {
						if (walls[i] == null) {
							walls[i] = new FrameSpriteB(roadImage, xPos, yPos,
									tile);
							break;
						}
					}
				}
				// Tiles 14 to 18 become enemies, 22 a power-up and 20 or 21 traps.
				if (tileMap[row][col] == 14 || tileMap[row][col] == 15 || tileMap[row][col] == 16 || tileMap[row][col] == 17 || tileMap[row][col] == 18) {
					for (int i = 0; i < 500; i++) {
						if (enemies[i] == null) {
							enemies[i] = new FrameSpriteD(roadImage, xPos, yPos,
									tile);
							break;
						}
					}
				}
				if (tileMap[row][col] == 22) {
					for (int i = 0; i < 50; i++) {
						if (powerUps[i] == null) {
							powerUps[i] = new SpriteHelper(roadImage, xPos, yPos,
									tile);
							break;
						}
					}
				}
				if (tileMap[row][col] == 20 || tileMap[row][col] == 21) {
					for (int i = 0; i < 50; i++) {
						if (traps[i] == null) {
							traps[i] = new FrameSpriteC(roadImage, xPos, yPos,
									tile);
							break;
						}
					}
				}
				xPos += 100;
			}
			// After each row the column position restarts at 0 and the row position moves down one
			// cell.
			xPos = 0;
			yPos += 100;
		}
		// Coins and the finish line come from enemyMap, so spawns must be assigned before this
		// call.
		spawnObjects();
	}
	/**
	 * Repaint runs the whole frame for the current state; in play it also clamps and advances the
	 * scroll position, so movement happens once per paint.
	 */
	protected final void paint(Graphics g) {
        // Every paint sets fulladSkipAction to 2, and changeState only hands off to
        // AppState.adListener when it is 1; commandAction also tests flag == 2 before acting.
        AdventureWithTed.midlet.flag = 2;
        AdventureWithTed.midlet.fulladSkipAction=2;
        g.setColor(0xffffff);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.drawImage(background, screenWidth / 2, screenHeight / 2,
                Graphics.HCENTER | Graphics.VCENTER);
        display.paintBanner(g, 0, 0);
        display.setBannerVisible(true);
        if (state == stateLevelSelect) {
            // The intro text is drawn over the translucent panel first; after it is dismissed the
            // level menu takes its place.
            if (introActive) {
            	g.drawImage(textBg, screenWidth / 2, screenHeight / 2,
                        Graphics.HCENTER | Graphics.VCENTER);
                hud.paint(g);
                g.setClip(0, 0, screenWidth, screenHeight);
            } else {
                g.setColor(0xffffff);
                levelMenu.draw(g);
            }
            display.paintBanner(g, 0, 0);
            display.setMenuVisible(false);
            if (!AdventureWithTed.is_501) {
                g.drawImage(backIcon, screenWidth, screenHeight,
                        Graphics.RIGHT | Graphics.BOTTOM);
            }
        } else if (state == statePlay) {
        	// Racing screen: clamp the scroll, run the countdown, draw the world shifted by the
        	// camera, undo the shift, then draw the HUD in screen coordinates.
        	display.setBackgroundColor(0xFF0EE0F0);
            // Clamp scroll to the map: horizontal extent is mapCols*100 (900), vertical is
            // mapRows*100 (4000), minus one tile width, with a floor of 2 on both axes.
            if (scrollX > ((mapCols * 100) - (board.tileWidth))) {
                scrollX = ((mapCols * 100) - (board
                        .tileWidth));
            }
            if (scrollX < (2)) {
                scrollX = 2;
            }
            if (scrollY > ((mapRows * 100) - (board
                    .tileWidth ))) {
                scrollY = ((mapRows * 100) - (board
                        .tileWidth ));
            }
            if (scrollY < (2)) {
                scrollY = 2;
            }
            // Counts paints while a countdown is pending; moving comes back on the eleventh frame.
            if (countdownPending) {
                countdownTicks++;
                if (countdownTicks > 10) {
                    moving = true;
                    countdownPending = false;
                    countdownTicks = 0;
                }
            }
            // the camera follows the scroll position only away from the map edges
            int scrollOffsetX = cameraX;
			if ((scrollX >= ((mapCols * 100)
					- getWidth() / 2 + board.tileWidth))
					|| (scrollX <= ((getWidth() / 2) - (board
                    .tileWidth)))) {

			} else {
				// The camera puts the scroll point at the middle of the clip: with a 240-pixel
				// clip, scrollX 440 and a tile width w, the offset is 120 - 440 - w / 2.
				scrollOffsetX = (g.getClipWidth() / 2)
						- scrollX - (board.tileWidth / 2);
				cameraX = scrollOffsetX;
			}

			int scrollOffsetY = cameraY;
			if ((scrollY >= ((mapRows * 100) - getHeight() / 2
					+ board.tileHeight))
					|| (scrollY <=((getHeight()/ 2)- (board
                   .tileHeight)- (board
                   .tileWidth)))) {

			} else {
				// Vertically the scroll point is placed three quarters of the way down: with a
				// 320-pixel clip this is 160 + 80 - scrollY - w / 2.
				scrollOffsetY = (g.getClipHeight() / 2)
						+ (g.getClipHeight() / 4) - scrollY
						- (board.tileWidth / 2);
				cameraY = scrollOffsetY;
			}

			g.translate(scrollOffsetX, scrollOffsetY);
            // Drawing order sets overlap: pickups, enemies, traps, power-ups and walls, then the
            // menu object, coins and the finish line on top.
            for (int i = 0; i < 70; i++) {
                if (pickups[i] != null) {
                    pickups[i].paint(g);
                }
            }
            for (int i = 0; i < 500; i++) {
                if (enemies[i] != null) {
                    enemies[i].paint(g);
                }
            }
            for (int i = 0; i < 50; i++) {
                if (traps[i] != null) {
                    traps[i].paint(g);
                }
            }
            for (int i = 0; i < 50; i++) {
                if (powerUps[i] != null) {
                    powerUps[i].paint(g);
                }
            }
            for (int i = 0; i < 700; i++) {
                if (walls[i] != null) {
                    walls[i].paint(g);
                }
            }
            // While hidden, the menu object is not drawn; after 16 frames it is shown again, and
            // startMenu does nothing because the menu already exists.
            if (!showPlayer) {
                blinkTicks++;
                if (blinkTicks > 15) {
                    showPlayer = true;
                    startMenu(scrollX, scrollY);
                    blinkTicks = 0;
                }
            } else {
                menu.paint(g);
            }
            for (byte i = 0; i < coinCount; i++) {
                if (coins[i] != null) {
                    coins[i].paint(g);
                }
            }
            if (finishLine != null) {
                finishLine.paint(g);
            }
            // The offsets are recomputed the same way before undoing the translate.
            if ((scrollX >= ((mapCols * 100)
					- getWidth() / 2 + board.tileWidth))
					|| (scrollX <= ((getWidth() / 2) - (board
                    .tileWidth)))) {

            } else {
                scrollOffsetX = (g.getClipWidth() / 2)
                        - scrollX - (board.tileWidth / 2);
            }
            if ((scrollY >= ((mapRows * 100) - getHeight() / 2
					+ board.tileHeight))
					|| (scrollY <=((getHeight()/ 2)- (board
                    .tileHeight)- (board
                    .tileWidth)))) {

            } else {
                scrollOffsetY = (g.getClipHeight() / 2)
                        + (g.getClipHeight() / 4) - scrollY
                        - (board.tileWidth / 2);
            }
            // The translate must be undone before the HUD so the text, icons and arrows stay fixed
            // on the screen.
            g.translate(-scrollOffsetX, -scrollOffsetY);
            if (raceReady) {
            	g.drawImage(textBg, 15, screenHeight / 2,
                        Graphics.LEFT | Graphics.VCENTER);
                g.setColor(0xff00ff);
                // levelHints is indexed by level - 1 like the map file arrays.
                hud.setText(GameText.levelHints[level - 1]);
                hudHeight = this.screenHeight - (topBarHeight + bottomBarHeight);
                hud.setTextSize(SpriteHelper.percentOf(screenWidth, 96), hudHeight - 10);
                hud.setTextPosition(20, topBarHeight + 6);
                hud.paint(g);
            }
            // Messages are drawn after the translate is undone, so their positions are screen
            // coordinates, and a label is dropped once its y is below half the screen width.
            for (int i = 0; i < textCount; i++) {
                if (texts[i] != null) {
                    texts[i].paint(g);
                    if (texts[i].y < screenWidth / 2) {
                        texts[i] = null;
                    }
                }
            }
            // The scroll moves against the heading and the cast cuts off the fraction: speed 4 at
            // angle 45 moves 2.83 pixels, so scrollX 440 becomes 437; at angle 90 the cosine is
            // almost zero and only scrollY falls, by 4.
            scrollX = (int) (scrollX - (speed
                    * Math.cos(Math.toRadians(angle))));
            scrollY = (int) (scrollY - (speed
                    * Math.sin(Math.toRadians(angle))));
            g.setColor(0xFFFFFF);
            display.paintBanner(g, 0, 0);
            display.setMenuVisible(false);
            g.drawImage(livesIcon, 12, (display.getTopHeight() + (livesIcon
                    .getHeight() / 2)), Graphics.LEFT | Graphics.VCENTER);
            g.drawString("LEVEL :" + level, 15, display.getTopHeight(),
                    Graphics.TOP | Graphics.LEFT);
            g.drawString("LAP : " + lapCount, (screenWidth / 2 - 15),
                    display.getTopHeight() + 10, Graphics.TOP | Graphics.LEFT);
            // timeLeft is divided by 60 for display, so 1199 ticks show as 19.
            g.drawString("TIME : " + timeLeft / 60, (screenWidth / 2)
                    + ((screenWidth / 3)), display.getTopHeight(),
                    Graphics.RIGHT | Graphics.TOP);
            if (!AdventureWithTed.is_501) {
                g.drawImage(pausedIcon, screenWidth, screenHeight,
                        Graphics.RIGHT | Graphics.BOTTOM);
            }
            // On touch devices the arrows sit where pointerPressed looks for them: left and right
            // at mid height, up and down three quarters down.
            if (AppState.isTouch) {
                g.drawImage(leftArrow, 10, screenHeight / 2,
                        Graphics.LEFT | Graphics.VCENTER);
                g.drawImage(rightArrow, screenWidth - 10, screenHeight / 2,
                        Graphics.RIGHT | Graphics.VCENTER);
                g.drawImage(upArrow, screenWidth - 10, (screenHeight / 2)
                        + (screenHeight / 4), Graphics.RIGHT | Graphics.VCENTER);
                g.drawImage(downArrow, 10, (screenHeight / 2)
                        + (screenHeight / 4), Graphics.LEFT | Graphics.VCENTER);
            }
        } else if (state == stateMenu) {
            // The ad menu stays up until paintMenu returns false; changeState(AdDisplay.CLOSED)
            // then moves to the screen recorded in pendingState.
            display.setMenuVisible(true);
            if (!display.paintMenu(g)) {
                changeState(AdDisplay.CLOSED);
            }
        } 
        else if (state == stateLevelUp) {
            // Level-up screen; key -6 or a touch in the lower half sends it to the menu with
            // pendingState 2 so the next level loads.
            g.drawImage(levelUpImage, (screenWidth / 2),
                    (screenHeight / 2), Graphics.HCENTER
                            | Graphics.VCENTER);
            g.drawImage(nextIcon, (0),
                    (screenHeight - board.tileHeight),
                    Graphics.LEFT | Graphics.BOTTOM);
        } else if (state == stateComplete) {
            g.drawImage(gameCompImage, (screenWidth / 2),
                    (screenHeight / 2), Graphics.HCENTER
                            | Graphics.VCENTER);
            if (!AdventureWithTed.is_501) {
                g.drawImage(mainMenuIcon, screenWidth - (backButton.getWidth()),
                        screenHeight - board.tileHeight,
                        Graphics.LEFT | Graphics.BOTTOM);
            }
        } else if (state == statePaused) {
            g.drawImage(gamePausedImage, (screenWidth / 2),
                    (screenHeight / 2), Graphics.HCENTER
                            | Graphics.VCENTER);
            // Paused screen: the next icon at bottom left resumes with key -6, and the back button
            // at bottom right leaves with -7.
            g.drawImage(nextIcon, 0, screenHeight,
                    Graphics.LEFT | Graphics.BOTTOM);
            if (!AdventureWithTed.is_501) {
                g.drawImage(backButton, screenWidth - (backButton.getWidth()),
                        screenHeight, Graphics.LEFT | Graphics.BOTTOM);
            }
        } else if (state == stateTimeUp) {
            // Time-up screen, reached when tickTimer counts timeLeft to zero or below; key -7
            // returns through the menu with pendingState 7.
            g.drawImage(timeUpImage, (screenWidth / 2),
                    (screenHeight / 2), Graphics.HCENTER
                            | Graphics.VCENTER);
            if (!AdventureWithTed.is_501) {
                g.drawImage(
                        mainMenuIcon,
                        (screenWidth - (backButton
                                .getWidth())),
                        (screenHeight
                                - board.tileHeight - backButton
                                .getWidth()),
                        Graphics.TOP | Graphics.LEFT);
            }
        }
    }

	/**
	 * State-specific handling runs first, then the shared codes -7 and -6, and at the end every
	 * key is passed to the AdDisplay as well.
	 */
	protected final void keyPressed(int keyCode) {
        if (state == statePlay) {
            lastKey = keyCode;
            // Before the race starts only key -5 does anything: it clears raceReady and sets
            // moving, which also hides the hint panel.
            if (raceReady) {
                if (keyCode == (-5)) {
                    raceReady = false;
                    moving = true;
                    startRequested = true;
                }
            } else {
                // Left and right are tested apart from up and down, so one press sets at most one
                // flag of each pair; keys other than -1 and -2 also stop the ad scrolling.
                if (keyCode == (-4)) {
                    rightHeld = true;
                } else if (keyCode == (-3)) {
                    leftHeld = true;
                }
                if (keyCode == (-1)) {
                    upHeld = true;
                } else if (keyCode == (-2)) {
                    downHeld = true;
                }  else {
                    display.setScrolling(false, false);
                }
            }
        } else if (state == stateLevelSelect) {
            // On level select the first key only closes the intro; after that keys go to the level
            // menu.
            if (introActive) {
                introActive = false;
            } else {
                levelMenu.onKey(keyCode);
            }
        } else if (state == stateMenu) {
            display.keyPressed(keyCode);
        }
        // Key -7 leaves the current screen: racing, lap done, time up and complete go to the ad
        // menu with a pendingState, while paused returns straight to level select and reloads the
        // current maps.
        if (keyCode == -7) {
            {
                if (state == statePlay) {
                    state = stateMenu;
                    pendingState = 1;
                } else if (state == statePaused) {
                    state = stateLevelSelect;
                    loadLevel(tileMap, enemyMap);
                } else if (state == stateLapDone) {
                	state = stateMenu;
                    pendingState = 3;
                } else if (state == stateTimeUp) {
                	state = stateMenu;
                    pendingState = 7;
                } else if (state == stateComplete) {
                    state = stateMenu;
                    pendingState = 6;
                  
                }
            }
        }else if (keyCode == -6) {
            // Key -6 moves level-up to the ad menu; since paused is tested afterwards, it resumes
            // play, and startTimer then does nothing because the timer already exists.
            if (state == stateLevelUp) {
                state = stateMenu;
                pendingState = 2;
            }
            if (state == statePaused) {
                state = statePlay;
                startTimer();
            }
        }
      // Up and down also choose which ad bar scrolls.
      if (keyCode == -1){
        	display.setScrolling(true, false);
        	display.keyPressed(keyCode);
        }else if (keyCode == -2){
        	display.setScrolling(false, true);
        }
        display.keyPressed(keyCode);
        repaint();
    }

	/**
	 * Releasing any key clears all four direction flags, so holding two directions and letting go
	 * of one stops both.
	 */
	protected final void keyReleased(int keyCode) {
        upHeld = false;
        downHeld = false;
        leftHeld = false;
        rightHeld = false;
        lastKey = 0;
    }

	/**
	 * Touches are mapped to the key codes keyPressed understands, so the touch regions must match
	 * where paint draws the icons and arrows.
	 */
	protected final void pointerPressed(int x, int y) {
        if (state == statePlay) {
            // A touch while the hint is shown first starts the race through key -5; the rest of
            // the handler still runs for the same touch.
            if (raceReady) {
                keyPressed(-5);
            }
            // Touches in the top or bottom ad bar, apart from the back icon's column, pick which
            // ad bar scrolls.
            if (y > 0 && y < display.getTopHeight()) {
                if (x > 0 && x < (screenWidth - (backIcon
                        .getWidth()))) {
                    display.setScrolling(true, false);
                }
            } else if (y > ((screenHeight - display.getBottomHeight()))
                    && y < screenHeight) {
                if (x > 0 && x < (screenWidth - (backIcon
                        .getWidth()))) {
                    display.setScrolling(false, true);
                }
            } else {
                display.setScrolling(false, false);
            }
            // The bottom-right corner, the size of backIcon, acts as key -7 and ends the handler
            // so the arrow regions below are not checked.
            if ((y > ((screenHeight - (backIcon
                    .getHeight()))) && y < screenHeight)
                    && (x > ((screenWidth - (backIcon
                            .getWidth()))) && x < screenWidth)) {
                if (!AdventureWithTed.is_501) {
                    keyPressed(-7);
                }
                return;
            }
            // Band around mid height: the left edge sends -3, the right edge -4 and anywhere else
            // -5; three quarters down the right side sends -1 and the left -2.
            if ((y > ((screenHeight / 2) - (leftArrow
                    .getHeight()) - 10) && y < (screenHeight / 2 + (leftArrow
                    .getHeight())))) {
                if (x > 0 && x < leftArrow.getWidth() + 10) {
                    keyPressed(-3);
                } else if (x > screenWidth - rightArrow.getWidth() - 10
                        && x < screenWidth) {
                    keyPressed(-4);
                } else {
                	keyPressed(-5);
                }
            } else if ((y > (screenHeight / 2) + (screenHeight / 4)
                    - upArrow.getHeight()
                    - 5 && y < ((screenHeight / 2) + (screenHeight / 4)
                    + upArrow.getHeight() + 5))) {
                if (x > screenWidth - upArrow.getWidth()
                        - 10 && x < screenWidth) {
                    keyPressed(-1);
                } else if (x > 0 && x < (upArrow.getWidth() + 10)) {
                    keyPressed(-2);
                }
            } else {
            	keyPressed(-5);
            }
        } else if (state == stateInfo) {
            // On the info and level-up screens any touch in the lower half of the screen sends key
            // -6.
            if (x > 0 && x < screenWidth && y < screenHeight
                    && y > (screenHeight / 2)) {
                keyPressed(-6);
            }
        } else if (state == stateLevelUp) {
            if (x > 0 && x < screenWidth && y < screenHeight
                    && y > (screenHeight / 2)) {
                keyPressed(-6);
            }
        }
        // On level select the back corner sends -7 and returns; any other touch closes the intro
        // or goes to the level menu.
        if (state == stateLevelSelect) {
            if ((y > ((screenHeight - (backIcon.getHeight()))) && y < screenHeight)
                    && (x > ((screenWidth - (backIcon.getWidth()))) && x < screenWidth)) {
                if (!AdventureWithTed.is_501) {
                    keyPressed(-7);
                }
                return;
            }
            if (introActive) {
                introActive = false;
            } else {
                levelMenu.onPointer(x, y);
            }
        }
		if ((state == stateComplete) || (state == stateTimeUp)) {
			// The button box starts 5 pixels below timeUpImage's height past mid screen and is one
			// backButton tall: with a 320-pixel screen and a 64-pixel image, y must lie between
			// 229 and 229 plus that height.
			if ((y >  ((screenHeight / 2)
                + timeUpImage.getHeight() + 5)&& y < ((screenHeight / 2)
                + timeUpImage.getHeight() + 5)+ backButton.getHeight())
                && (x < (screenWidth - 10) && x>  
                ( screenWidth -10- backButton.getWidth()))) {
                if (!AdventureWithTed.is_501) { 
                     keyPressed(-7); 
                }
                display.setScrolling(false, false);
			}
		}
        // Paused: the bottom strip resumes with -6 under the resume icon on the left, and leaves
        // with -7 under the back icon on the right.
        if (state == statePaused) {
            if ((y > ((screenHeight - resumeIcon.getHeight())) && y < screenHeight)) {
                if (x > 0 && x < resumeIcon.getWidth()) {
                    keyPressed(-6);
                    return;
                } else if (x > screenWidth - backIcon.getWidth()
                        && x < screenWidth) {
                    if (!AdventureWithTed.is_501) {
                       keyPressed(-7);
                    }
                    return;
                }
            }
        }
        if (state == stateMenu) {
            display.pointerPressed(x, y);
        }
        // The AdDisplay is given every touch, after the game's own handling.
        display.pointerPressed(x, y);
        repaint();
    }

	/**
	 * Ends a simulated key press when the finger lifts, so a held arrow keeps its flag until
	 * release.
	 */
	protected final void pointerReleased(int x, int y) {
        super.pointerReleased(x, y);
        if (state == statePlay) {
            keyReleased(lastKey);
            lastKey = 0;
        }
    }

	protected final void pointerDragged(int x, int y) {
        super.pointerDragged(x, y);
    }

	private void startTimer() {
		// Only one timer is ever created; later calls do nothing, and tickTimer counts only
		// while racing.
		if (timer == null) {
			System.out.println("i am in start timer");
			timer = new Timer();
			// Delay 0 and period 100 ms, so the first TimerRefreshTask run starts at once.
			timer.schedule(new TimerRefreshTask(this), 0, 100);
		}
	}

	/**
	 * Called when the ad menu closes; if fulladSkipAction is 1 the change goes to
	 * AppState.adListener and pendingState is kept, otherwise pendingState picks the next screen
	 * and is then cleared.
	 */
	public final void changeState(int adState) {
        if (AdventureWithTed.midlet.fulladSkipAction == 1) {
        	AppState.adListener.changeState(adState);
        	return;
        } else {
            if (pendingState == 1) {
                state = statePaused;
            } else if (pendingState == 2) {
                // The level goes up before the files are picked, so after level 1 this loads index
                // 1, the level2 files; board gets offset 90 to match the reset angle.
                level++;
                state = statePlay;
                tileMap = levelParser.loadMap(levelFiles[level - 1], mapCols, mapRows);
                enemyMap = levelParser.loadMap(enemyFiles[level - 1], mapCols, mapRows);
                loadLevel(tileMap, enemyMap);
                board.setScrollOffset(90);
                startTimer();
            } else if (pendingState == 6) {
                // Codes 6 and 7 reload the current maps, which resets the race, before showing
                // level select.
                state = stateLevelSelect;
                loadLevel(tileMap, enemyMap);
            } else if (pendingState == 7) {
                state = stateLevelSelect;
                loadLevel(tileMap, enemyMap);
            }
            pendingState = -1;
        }
        repaint();
    }

	public final void refresh() {
		repaint();
	}

	/**
	 * Must run before speed is set to 0, since it moves by speed; each collision handler keeps
	 * that order.
	 */
	private void bumpBack() {
    	// Pushes the scroll position back against the heading by 7 frames' worth of travel, so the
    	// player is bumped clear of an obstacle.
    	for (byte i = 0; i < 7; i++) {
            // Each step adds the heading movement back: speed 4 at angle 90 raises scrollY by 4,
            // so seven steps move 28 pixels down the map.
            scrollX = (int) (scrollX + (speed
                    * Math.cos(Math.toRadians(angle))));
            scrollY = (int) (scrollY + (speed
                    * Math.sin(Math.toRadians(angle))));
        }
	}

	/**
	 * Creates the menu object only once, so later calls keep the existing one at its current
	 * place.
	 */
	private void startMenu(int x, int y) {
		if (menu == null) {
			menu = new Menu(x, y, this);
		}
	}

	/**
	 * Runs every collision test on the current sprite positions; a finish line crossing also
	 * resets the lap, and most player tests are skipped when no finish line exists.
	 */
	public final void checkCollisions() {
		if (menu != null) {
			if (finishLine != null) {
				if(menu.getSprite().collidesWith(finishLine.getSprite(),
						true)){
					lapCount++;
					// Laps needed per level: one for levels 1 and 2, two for 3 and 4, three from
					// level 5; level 15 ends the game instead of levelling up.
					if (level == 1 && lapCount == 1) {
						state = stateLevelUp;
					}else if (level == 2 && lapCount == 1) {
						state = stateLevelUp;
					}else if (level == 3 && lapCount == 2) {
						state = stateLevelUp;
					}else if (level == 4 && lapCount == 2) {
						state = stateLevelUp;
					}else if (level == 5 && lapCount == 3) {
						state = stateLevelUp;
					}else if (level == 6 && lapCount == 3) {
						state = stateLevelUp;
					}else if (level == 7 && lapCount == 3) {
						state = stateLevelUp;
					}else if (level == 8 && lapCount == 3) {
						state = stateLevelUp;
					}else if (level == 9 && lapCount == 3) {
						state = stateLevelUp;
					}else if (level == 10 && lapCount == 3) {
						state = stateLevelUp;
					}else if (level == 11 && lapCount == 3) {
						state = stateLevelUp;
					}else if (level == 12 && lapCount == 3) {
						state = stateLevelUp;
					}else if (level == 13 && lapCount == 3) {
						state = stateLevelUp;
					}else if (level == 14 && lapCount == 3) {
						state = stateLevelUp;
					}else if (level == 15 && lapCount == 3) {
						state = stateComplete;
					}
				// The finish line is removed and respawned from the spawn map, the car goes back to the
				// start, coins are regenerated and a short countdown runs before moving again.
				clearFinishLine();
				// Reset after every crossing, counted or not: the car goes back to (440, 3800) and
				// coins and the finish line are spawned again from enemyMap.
				addMessage(screenWidth / 2, (screenHeight / 2), "You have completed lap", 0xffffff);
				scrollX = 440;
				scrollY = 3800;
				clearEntities();
				spawnObjects();
				board.setScrollOffset(angle);
				countdownPending = true;
				moving = false;
				}
			}
		}
		// Touching a coin costs 5 * 60 ticks, stops the car, hides the menu object for the blink
		// and starts the countdown again.
		for (int i = 0; i < coinCount; i++) {
			if (finishLine != null) {
				if (coins[i] != null) {
					if (menu.getSprite()
							.collidesWith(coins[i].getSprite(), true)) {
						addMessage(screenWidth / 2, (screenHeight / 2), "Time-5", 0xffffff);
							timeLeft -= (5 * 60);
						speed = 0;
						showPlayer = false;
						countdownPending=true;
						moving = false;
					}
				}
			}
		}
		// Coins that overlap a pickup or an enemy are removed, so no coin stays on top of those
		// sprites.
		for (int i = 0; i < coinCount; i++) {
			for (int j = 0; j < 70; j++) {
				if (pickups[j] != null) {
					if (coins[i] != null) {
						if (pickups[j].sprite.collidesWith(coins[i].getSprite(), true)) {
							removeEntity(i);
						}
					}
				}
			}
			for (int k = 0; k < 500; k++) {
				if (enemies[k] != null) {
					if (coins[i] != null) {
						if (enemies[k].sprite.collidesWith(coins[i]
								.getSprite(), true)) {
							removeEntity(i);
						}
					}
				}
			}
		}
		// Pickups, enemies and traps are handled the same way: push back, take 5 * 60 ticks, and
		// zero both the canvas speed and the menu object's speed.
		for (int i = 0; i < 70; i++) {
			if (finishLine != null) {
				if (pickups[i] != null) {
					if (menu.getSprite().collidesWith(pickups[i].sprite, true)) {
						{
							bumpBack();
							addMessage(screenWidth / 2, (screenHeight / 2), "Time-5", 0xffffff);
							timeLeft -= (5 * 60);
							speed = 0;
							menu.speed = 0;
						}
					}
				}
			}
		}
		for (int i = 0; i < 500; i++) {
			if (finishLine != null) {
				if (enemies[i] != null) {
					if (menu.getSprite().collidesWith(enemies[i].sprite, true)) {
						{
							bumpBack();
							addMessage(screenWidth / 2, (screenHeight / 2), "Time-5", 0xffffff);
							timeLeft -= (5 * 60);
							speed = 0;
							menu.speed = 0;
						}
					}
				}
			}
		}
    	for (int i = 0; i < 50; i++) {
        	if (finishLine != null) {
                if (traps[i] != null) {
                    if (menu.getSprite().collidesWith(traps[i].sprite, true)) {
                        bumpBack();
                        addMessage(screenWidth / 2, (screenHeight / 2), "Time-5", 0xffffff);
                        timeLeft -= (5 * 60);
                        speed = 0;
                        menu.speed = 0;
                    }
                }	
            }
    	}
	}

	/**
	 * One call takes one tick off timeLeft; outside statePlay nothing changes, so pausing or any
	 * other screen freezes the clock.
	 */
	final void tickTimer() {
		if (state != statePlay) {
			return;
		}
		timeLeft -= 1;
		if (timeLeft <= 0) {
			state = stateTimeUp;
		}
	}

	/**
	 * Fills the first free label slot; when all textCount slots are taken the message is not
	 * shown.
	 */
	private void addMessage(int x, int y, String text, int color) {
		for (int i = 0; i < textCount; i++) {
			if (texts[i] == null) {
				texts[i] = new TextLabel(x, y, text, 0xffffff);
				break;
			}
		}
	}

	// A method implemented from the CommandListener interface
	public final void commandAction(Command command, Displayable d)
	{
		// Only is_501 builds add exitCommand; the BACK command then acts as key -7, and only when
		// paint has set flag to 2.
		if (command == exitCommand && AdventureWithTed.is_501){
			if( AdventureWithTed.midlet.flag == 2)
				 keyPressed(-7);
		}
	}

	private void clearFinishLine() {
		if (finishLine != null) {
			finishLine = null;
		}
	}

	/**
	 * Removes one coin by slot index; other slots keep their positions.
	 */
	private void removeEntity(int index) {
		if (coins[index] != null)
			coins[index] = null;
	}

	/**
	 * Clears only the first coinCount slots, the same range spawnObjects fills.
	 */
	private void clearEntities() {
		for (byte i = 0; i < coinCount; i++) {
			if (coins[i] != null)
				coins[i] = null;
		}
	}

	/**
	 * Walks enemyMap on the same 100-pixel grid as loadLevel: marker 19 adds a coin and marker 13
	 * the finish line.
	 */
	private void spawnObjects() {
		int xPos = 0;
		int yPos = 0;
		for (int row = 0; row < mapRows; row++) {
			for (int col = 0; col < mapCols; col++) {
				if (enemyMap[row][col] == 19) {
					// Coins stop at coinCount: on level 1 only the first 10 markers found in row
					// order get a coin, each with a value from SpriteHelper.randomInt(1, 6).
					for (byte i = 0; i < coinCount; i++) {
						if (coins[i] == null) {
							coins[i] = new Coin(xPos, yPos, SpriteHelper.randomInt(1, 6));
							break;
						}
					}
				}else if (enemyMap[row][col] == 13) {
					// Only the first marker 13 found creates the finish line, so a spawn map with
					// several 13s still yields one finish line.
					if (finishLine == null) {
						// The finish line is placed 75 pixels below the cell's top edge.
						finishLine = new PowerSprite(xPos, yPos+75);
						System.out.println("power generated at obj created============"+xPos+"============"+yPos+75);
					}
				}
				// The column position moves one cell right; after each row it goes back to 0 and
				// the row position moves 100 down.
				xPos += 100;
			}
			yPos += 100;
			xPos = 0;
		}
	}
}
