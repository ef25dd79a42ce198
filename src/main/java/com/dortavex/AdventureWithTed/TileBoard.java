/*
 * Sizes square tiles so a set number fits the view, builds a TiledLayer from a tile image scaled
 * to one row of 22 tiles, and fills it from a level array. A vertical scroll offset starts centred
 * and becomes -(boardHeight - viewHeight) in scroll mode 3; resetScroll restores it.
 */
package com.dortavex.AdventureWithTed;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.TiledLayer;

public final class TileBoard
{

	/**
	 * Takes map size first and height before width, unlike the other constructor, and builds no
	 * layer.
	 */
	public TileBoard(int columns, int rows, int height, int width)
	{
		viewHeight = height;
		viewWidth = width;
		mapColumns = columns;
		mapRows = rows;
	}

	public TileBoard(int width, int height, int columns, int rows, int xstart, GameLevel g, Image img, int l)
	{
		viewHeight = height;
		viewWidth = width;
		mapColumns = columns;
		mapRows = rows;
		tileSize = 9;
		tileImage = img;
		tileImageWidth = 22;
		layoutBoard();
	}

	// Fits the tile size to the view, rounded down to a multiple of groupSize, and builds the layer.
	private void layoutBoard()
	{
		int factor = groupSize;
		if(viewWidth>viewHeight){
		startX = 0;
		}
		tileHeight = viewHeight / tileSize;
		if(tileHeight%factor != 0){
			for(int i=tileHeight;i>0;i--){
				if(i%factor == 0){
					tileHeight = i;
					break;
				}
			}
		}
		// The tile must also fit tileSize times across the width: a 240 by 320 view gives 320 / 9
		// = 35, rounded to 33, then 240 / 9 = 26, rounded to 24.
		if(tileHeight*tileSize > viewWidth){
			tileHeight = viewWidth / tileSize;
		}
		if(tileHeight%factor != 0){
			for(int i=tileHeight;i>0;i--){
				if(i%factor == 0){
					tileHeight = i;
					break;
				}
			}
		}
		tileWidth = tileHeight;
		boardHeight = tileHeight * mapRows;
		// For that view, the offsets are (240 - 216) / 2 = 12 across and (320 - 216) / 2 = 52
		// down.
		offsetX = (viewWidth - tileWidth * tileSize) / 2;
		scrollOffset = (viewHeight - (0 + tileHeight * tileSize)) / 2;
		resetOffset = scrollOffset;
		try {
			tileImage = SpriteHelper.scaleImage(tileImage, tileWidth*tileImageWidth, tileHeight);
			tiles = new TiledLayer(mapColumns, mapRows, tileImage, tileWidth, tileHeight);
		} catch(Exception ex) {
			return;
		}
	}

	public final void setLevel(int levels[][])
	{
		try {
			for(int i=0;i<mapRows;i++){
				for(int ii=0;ii<mapColumns;ii++){
					tiles.setCell(ii, i, levels[i][ii]);
				}
			}
		} catch(Exception ex) {
			System.out.println("Exception in setLevel "+ex);
		}
	}

	public final void setScrollOffset(int offset)
	{
		scrollMode = offset;
		if(scrollMode == scrollToEnd){
		// boardHeight is in pixels, so 200 rows of 24-pixel tiles in a 320-high view give -(4800 -
		// 320) = -4480.
		scrollOffset = -(boardHeight - viewHeight);
		resetOffset = scrollOffset;
		}
	}

	public final void resetScroll()
	{
		scrollOffset = resetOffset;
	}

	private Image tileImage;
	private TiledLayer tiles;
	private int viewWidth;
	private int viewHeight;
	private int mapColumns = 10;
	private int mapRows = 200;
	private int tileSize = 15;
	private int startX;
	int tileWidth;
	int tileHeight;
	private int groupSize = 3;
	private int boardHeight = 0;
	private int scrollMode = 0;
	public static int scale = 1;
	private static int scrollToEnd = 3;
	private int offsetX;
	private int scrollOffset;
	private int resetOffset;
	private int tileImageWidth = 0;
}
