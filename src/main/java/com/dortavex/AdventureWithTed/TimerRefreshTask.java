/*
 * Each timer tick checks collisions while AdventureCanvas.moving is set and advances the canvas
 * timer while startRequested is set, then requests a repaint.
 */
package com.dortavex.AdventureWithTed;

import java.util.TimerTask;

final class TimerRefreshTask extends TimerTask
{

    public TimerRefreshTask(AdventureCanvas canvas)
    {
    	  this.canvas = canvas;
    }

    public final void run()
    {
        if(AdventureCanvas.moving){
        	canvas.checkCollisions();
        }
        if(AdventureCanvas.startRequested){
        	canvas.tickTimer();
        }
        canvas.repaint();
    }
    
    private AdventureCanvas canvas;
}
