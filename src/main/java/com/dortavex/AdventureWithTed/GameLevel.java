package com.dortavex.AdventureWithTed;

/**
 * The game screen that a TileBoard is laid out for.
 */
public interface GameLevel {
}
