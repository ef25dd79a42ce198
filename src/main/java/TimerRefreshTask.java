import java.util.TimerTask;

final class TimerRefreshTask extends TimerTask
{

    public TimerRefreshTask(AdventureCanvas adventurecanvas)
    {
    	  canvas = adventurecanvas;
    }

    /**
     * Collision checks run before the timer tick, and a repaint follows every run even when both
     * static switches are off.
     */
    public final void run()
    {
        if(AdventureCanvas.collisionsEnabled){
        	canvas.checkCollisions();
        }
        if(AdventureCanvas.timerEnabled){
        	canvas.tickTimer();
        }
        canvas.repaint();
    }
    
    private AdventureCanvas canvas;
}
