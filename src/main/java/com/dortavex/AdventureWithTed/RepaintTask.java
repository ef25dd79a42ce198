/*
 * Timer task that asks the splash canvas to repaint each time its timer fires.
 */
package com.dortavex.AdventureWithTed;

import java.util.TimerTask;

final class RepaintTask extends TimerTask {
	private SplashCanvas canvas;

	public RepaintTask(SplashCanvas parentCanvas) {
		this.canvas = parentCanvas;
	}

	public final void run() {
		canvas.repaint();
	}

}
