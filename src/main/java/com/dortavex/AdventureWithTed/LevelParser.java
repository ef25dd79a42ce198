package com.dortavex.AdventureWithTed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads level and enemy maps from text resources into int grids.
 */
public final class LevelParser {
	/**
	 * Returns null if the resource cannot be read; a missing resource throws from is.read().
	 */
	public final int[][] loadMap(String filename, int col, int row) {

		try {
			InputStream is = getClass().getResourceAsStream(filename);
			// Read to the end, as available() may report only part of the resource.
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			for (int c = is.read(); c != -1; c = is.read()) {
				b.write(c);
			}
			is.close();
			String map = new String(b.toByteArray());
			return parseMap(map, col, row);
		} catch (IOException e) {
		}
		return null;
	}

	// Numbers are separated by spaces; '-' marks an empty cell.
	private static int[][] parseMap(String map, int col, int row) {
		int[][] levelmap = new int[row][col];
		StringBuffer sb = new StringBuffer();

		// Setting all to Zero
		for (int j = 0; j < row; j++) {
			for (int i = 0; i < col; i++) {
				levelmap[j][i] = 0;
			}
		}
		int index_i = 0, index_j = 0;
		for (int i = 0; i < map.length(); i++) {
			// Only digits, spaces and '-' count; newlines and other characters are skipped.
			if ((map.charAt(i) >= '0' && map.charAt(i) <= '9') || map.charAt(i) == ' ') {
				if (map.charAt(i) == ' ') {
					try {
						// A number is stored only when a space follows it, so a final number with
						// no trailing space is lost.
						if (sb.length() > 0) {
							int val = Integer.parseInt(sb.toString());
							levelmap[index_j][index_i] = val;
							sb.delete(0, sb.length());
							index_i++;
						}
					} catch (Exception e) {
					}
				} else {
					// Appends the digit's value, so "12" builds up as the text "12".
					sb.append(map.charAt(i) - 48);
				}
			} else if (map.charAt(i) == '-') {
				levelmap[index_j][index_i] = 0;

				index_i++;
			}

			// Fills row by row and stops once the last row is complete; any extra input is
			// ignored.
			if (index_i == col) {
				index_j++;
				if (index_j == row) {
					return levelmap;
				}
				index_i = 0;
			}
		}

		return levelmap;
	}
}
