/*
 * Timer task that clears MainActivity's static exitPending flag. It runs on the Timer's own
 * thread, not the UI thread.
 */
package com.belremex.me.mobile.activity;

import java.util.TimerTask;

class ResetExitFlagTask extends TimerTask {
	final MainActivity activity;

	ResetExitFlagTask(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public void run() {
		MainActivity.exitPending = false;
	}
}
