/*
 * Static helpers scale, rotate and cut images, wrap text to a pixel width and do small integer
 * sums. Beside them, an instance form draws a chosen frame of an 11 by 2 sheet as FrameSpriteB
 * does. The static helpers share no state; only the instance constructor and paint use the fields.
 * The frame sprites call frame, and TileBoard calls scaleImage.
 */
package com.dortavex.AdventureWithTed;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class SpriteHelper {
  /**
   * Frame size is the image size divided by 11 columns and 2 rows; Sprite rejects a sheet these do
   * not divide evenly, and the catch then only prints.
   */
  public SpriteHelper (Image imgSprite, int x, int y, int f) {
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
   public SpriteHelper()
   {
   }
   public static int percentOf(int i, int percent){
		// Multiplying first keeps precision, so percentOf(250, 40) is 10000 / 100 = 100; the
		// product must fit in an int.
		return (i*percent)/100;
	}
	// Box-filter scaling in 1/16 pixel steps; colours are weighted by coverage and alpha.
	public static Image scaleImage(Image source, int targetWidth, int targetHeight) {
	    int n = source.getWidth() * source.getHeight();
	    int pixels[] = new int[n];

	    source.getRGB(pixels, 0, source.getWidth(), 0, 0, source.getWidth(), source
	            .getHeight());

	    int scaledPixels[] = new int[targetWidth * targetHeight];

	    int color;

	    int[] xkey = new int[targetWidth + 1];
	    for (int i = 0; i <= targetWidth; i++) {
	        // Span edges in sixteenths of a source pixel; scaling 10 columns to 4 gives 0, 40, 80,
	        // 120, 160.
	        xkey[i] = (i * source.getWidth() << 4) / targetWidth;
	    }

	    int LeftOut[] = new int[targetWidth];
	    int RightOut[] = new int[targetWidth];
	    for (int i = 0; i < targetWidth; i++) {
	        // Coverage of a span's first and last source pixel: span 40..80 takes 16 - 8 = 8 of
	        // pixel 2, all of pixels 3 and 4, and 80 % 16 = 0 of pixel 5.
	        LeftOut[i] = 16 - (xkey[i] % 16);
	        RightOut[i] = (xkey[i + 1] % 16);
	    }

	    int ykey[] = new int[targetHeight + 1];
	    for (int i = 0; i <= targetHeight; i++) {
	        ykey[i] = (i * source.getHeight() << 4) / targetHeight;
	    }

	    for (int y1 = 0; y1 < targetHeight; y1++) {
	        int yStart = ykey[y1];
	        int yEnd = ykey[y1 + 1];

	        int yStartInt = yStart >>> 4;
	        int yEndInt = yEnd >>> 4;

	        int TopOut = (16 - (yStart % 16));
	        int BottomOut = (yEnd % 16);

	        for (int x1 = 0; x1 < targetWidth; x1++) {
	            int xStart = xkey[x1];
	            int xEnd = xkey[x1 + 1];

	            int xStartInt = xStart >>> 4;
	            int xEndInt = xEnd >>> 4;

	            int Ai = 0;
	            long Ri = 0;
	            long Gi = 0;
	            long Bi = 0;
	            int weight;
	            int xWeight;
	            int yWeight;
	            int totalWeight = 0;
	            int alpha = 0;

	            for (int y = yStartInt; y <= yEndInt; y++) {
	                yWeight = 16;

	                // A span inside one source row, as when enlarging, weighs yEnd - yStart, e.g.
	                // 8 for span 0..8 when 2 rows become 4.
	                if (yStartInt == yEndInt) {
	                    yWeight = (yEnd - yStart);
	                } else {
	                    if (y == yStartInt) {
	                        yWeight = TopOut;
	                    } else if (y == yEndInt) {
	                        yWeight = BottomOut;
	                    }
	                }
	                // A zero weight skips the row, including row yEndInt when yEnd lies on a
	                // boundary; for the last target row that row is one past the bottom, so the
	                // skip keeps reads inside the image.
	                if (yWeight == 0) {
	                    continue;
	                }
	                for (int x = xStartInt; x <= xEndInt; x++) {
	                    xWeight = 16;
	                    if (xStartInt == xEndInt) {
	                        xWeight = (xEnd - xStart);
	                    } else {
	                        if (x == xStartInt) {
	                            xWeight = LeftOut[x1];
	                        } else if (x == xEndInt) {
	                            xWeight = RightOut[x1];
	                        }
	                    }
	                    if (xWeight == 0) {
	                        continue;
	                    }

	                    weight = xWeight * yWeight;

	                    totalWeight += weight;

	                    color = pixels[x + y * source.getWidth()];
	                    int Aij = color >>> 24;
	                    // Transparent pixels add to totalWeight but not to the colour sums, so
	                    // they lower the alpha without darkening the colour.
	                    if (Aij != 0) {
	                        int alphaWeight = Aij * weight;
	                        Ai += alphaWeight;
	                        Ri += (alphaWeight * (color >>> 16 & 0xFF));
	                        Gi += (alphaWeight * (color >>> 8 & 0xFF));
	                        Bi += (alphaWeight * (color & 0xFF));
	                    }
	                }
	            }
	            // An opaque red and a transparent pixel of equal weight give alpha 127 and red
	            // 255; an all-transparent block stays 0.
	            if (Ai > 0) {
	                alpha = Ai / totalWeight;
	                Ri /= Ai;
	                Gi /= Ai;
	                Bi /= Ai;
	            }
	            color = alpha << 24 | (int) Ri << 16 | (int) Gi << 8 | (int) Bi;

	            scaledPixels[x1 + y1 * targetWidth] = color;

	        }
	    }

	    return Image.createRGBImage(scaledPixels, targetWidth,
	            targetHeight, true);
	}
	public static String[] wrapText(String text, Font font, int width) {
		String nextword ="";
		String splt = "#";
		width = width -5;
	    Vector lines = new Vector();
	    StringBuffer line = new StringBuffer();
	    int start = 0, end = 0, length = 0, WordLength = 0;

	    end = text.indexOf(' ');
	    if (end == -1) { end = text.length(); }
	    int SpaceLength = font.stringWidth(" ");
	    
	    while(end != -1) {
	        String word = text.substring(start, end);
	        
	        // Only one character after the space is read, and only when at least three characters
	        // remain; otherwise nextword is empty.
	        if(end < text.length() - 3)
	        nextword = text.substring(end+1,end+2);
	        else nextword = "";
	        
	        WordLength = font.stringWidth(word);
	        length += WordLength;
	        if(line.length() > 0)
	        length+=SpaceLength;
	        
	        // A line closes when the word would overflow a non-empty line, or when "#" follows the
	        // space after it. On overflow the word starts the next line; with "#" it ends the
	        // closed one, so "ab #cd" gives "ab" and "cd".
	        if(line.length() > 0 && length > width || splt.equalsIgnoreCase(nextword)){
        	
	        	if(splt.equalsIgnoreCase(nextword)){
	        		line.append(word);
     		  }
	        	lines.addElement(line.toString());
	        	line.setLength(0);	       
	        	if(!splt.equalsIgnoreCase(nextword)){
	        	line.append(word);
	        	}
		          length = WordLength;
		        } else {
		          if (line.length() > 0) {
		            line.append(' ');
		          }
		          line.append(word);
		        }

		        // end equals the text length only for the last word; the while test never sees -1
		        // since end is reset below.
		        if(end == text.length()){
		        	 break;
		        }
		        
		        if(splt.equalsIgnoreCase(nextword)){
		        	// Steps over the space and the "#", so this marker is left out of the output.
		        	start = end + 2;
		        }else{
		        	start = end + 1;
		        }		        
		        end = text.indexOf(' ', start);

		        if (end == -1) {
		          end = text.length();
		        }
		      }

		      // Adds the unfinished last line; empty text gives an empty array.
		      if (line.length() > 0) {
		        lines.addElement(line.toString());
		      }

		      String words[] = new String[lines.size()];
		      lines.copyInto(words);
		      return words;
	}

	/**
	 * Frame index (0-based, left to right, then top to bottom) of a strip of cols by rows frames, as
	 * an image of its own. Sprites that collide are built from their frame alone, as MicroEmulator
	 * reads the wrong frame of a multi-row strip when it tests pixel-level collisions.
	 */
	public static Image frame(Image strip, int cols, int rows, int index) {
		int w = strip.getWidth() / cols;
		int h = strip.getHeight() / rows;
		// In a 220 by 40 strip of 11 by 2 frames, index 12 is column 1, row 1, cut at (20, 20) as
		// 20 by 20.
		return Image.createImage(strip, (index % cols) * w, (index / cols) * h, w, h, Sprite.TRANS_NONE);
	}

	public static int randomInt(int a, int b) {
	    Random random = new Random();
	    // With |nextInt()| = 9, randomInt(3, 7) is 3 + 9 % 4 = 4; b equal to a divides by zero.
	    return a + Math.abs(random.nextInt()) % (b-a);
	}
	/**
	 * Rotates about the centre into an image of the same size. Corners that turn outside are lost,
	 * and target pixels whose source lies outside repeat the nearest edge pixel.
	 */
	public static Image rotateImage( Image src, float degrees ){

		int w = src.getWidth();
		int h = src.getHeight();

		int[] rgbArray = new int[ w*h ];

		src.getRGB( rgbArray, 0, w, 0, 0, w, h );

		int[] rgbOut = new int[ w*h ];
		// Positive degrees turn the picture clockwise on screen: at 90, the target pixel just
		// right of the centre reads the source pixel just above it.
		double rads = ( degrees * Math.PI ) / 180.0;

		float sin = (float)Math.sin(rads);
		float cos = (float)Math.cos(rads);

		// Sine and cosine in 8.8 fixed point.
		int icos = (int)(256.0f*cos);
		int isin = (int)(256.0f*sin);

		int cy = -(h>>1);

		for( int y = 0; y < h; y ++ ){

			int cx = -(w>>1);
			for( int x = 0; x < w; x ++ ){

				// source pixel for this target pixel, relative to the centre
				int p0 = ((cx*icos + cy*isin)>>8) + (w>>1);//x
				int p1 = ((-cx*isin + cy*icos)>>8) + (h>>1);//y

				// range check
				p0 = (p0<0)?0:p0;
				p1 = (p1<0)?0:p1;
				p0 = (p0>(w-1))?(w-1):p0;
				p1 = (p1>(h-1))?(h-1):p1;

				rgbOut[ x + y*w ] = rgbArray[ p0 + p1*w ];
				cx++;
			}
			cy++;
		}

		return Image.createRGBImage( rgbOut, w, h, true );
	}
	private int width;
	private int height;
	private Sprite sprite;
	private int frame;
	private int x, y;
}
