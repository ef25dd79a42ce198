package com.dortavex.AdventureWithTed;

/**
 * Sound control; the game plays no sound, so there is nothing to stop.
 */
public final class SoundPlayer {

    private SoundPlayer() {
    }

    /**
     * Does nothing; callers may call it at any point without effect.
     */
    public static void stopSound() {
    }
}
