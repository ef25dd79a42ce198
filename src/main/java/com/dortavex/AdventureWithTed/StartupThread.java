package com.dortavex.AdventureWithTed;

final class StartupThread extends Thread
{

    /**
     * flag chooses mode 2 with sound or mode 1 without, before loading.
     */
    StartupThread(AdventureWithTed se, boolean flag)
    {
    	 state = se;
    	 isSound = flag;
    }

    public final void run()
    {
    	try {
           if(!isSound) {
    		AdventureWithTed.setMode(state, 1);
    	    } else
            AdventureWithTed.setMode(state,2);
           AdventureWithTed.load(state, isSound);
    	 }catch(Exception e) {
    		 e.printStackTrace();
    		 AdventureWithTed.onStartFailed(state);
    	     SoundPlayer.stopSound();
    	     SoundPlayer.stopSound();
         }
    }

    private final AdventureWithTed state;
    private final boolean isSound;
}
