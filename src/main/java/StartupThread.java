final class StartupThread extends Thread
{

    /**
     * flag chooses mode 2 with sound or mode 1 without, before loading.
     */
    StartupThread(GameState se, boolean flag)
    {
    	 state = se;
    	 isSound = flag;
    }

    public final void run()
    {
    	try {
           if(!isSound) {
    		GameState.setMode(state, 1);
    	    } else
            GameState.setMode(state,2);
           GameState.load(state, isSound);
    	 }catch(Exception e) {
    		 e.printStackTrace();
    		 GameState.onStartFailed(state);
    	     SoundPlayer.stopSound();
    	     SoundPlayer.stopSound();
         }
    }

    private final GameState state;
    private final boolean isSound;
}
