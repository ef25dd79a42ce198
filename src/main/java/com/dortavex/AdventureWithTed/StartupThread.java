/*
 * Runs startup on its own thread: after setting the mode, it calls AdventureWithTed.load with the
 * sound flag. Any exception is printed, then AdventureWithTed.onStartFailed and
 * SoundPlayer.stopSound are called in that order.
 */
package com.dortavex.AdventureWithTed;

final class StartupThread extends Thread
{

    /**
     * sound chooses mode 2 with sound or mode 1 without, before loading.
     */
    StartupThread(AdventureWithTed game, boolean sound)
    {
    	 this.game = game;
    	 isSound = sound;
    }

    public final void run()
    {
    	try {
           if(!isSound) {
    		AdventureWithTed.setMode(game, 1);
    	    } else
            AdventureWithTed.setMode(game,2);
           AdventureWithTed.load(game, isSound);
    	 }catch(Exception e) {
    		 e.printStackTrace();
    		 AdventureWithTed.onStartFailed(game);
    	     SoundPlayer.stopSound();
         }
    }

    private final AdventureWithTed game;
    private final boolean isSound;
}
