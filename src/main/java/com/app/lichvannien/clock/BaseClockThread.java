package com.app.lichvannien.clock;

import android.util.Log;

/**
 * Monitors events and updates information
 */
public abstract class BaseClockThread extends Thread {
	/**
	 * Checked between ticks; stopThread clears it.
	 */
	protected boolean running = true;

	/**
	 * @param pName thread name
	 */
	public BaseClockThread(final String pName) {
		super(pName);
		final Thread currentThread = Thread.currentThread();
		// One above the creating thread; a creator already at MAX_PRIORITY makes setPriority
		// throw.
		setPriority(currentThread.getPriority() + 1);
	}

	/**
	 * Start thread
	 */
	@Override
	public synchronized void start() {
		// Only a new thread starts; repeated calls are ignored instead of throwing
		// IllegalThreadStateException.
		if (getState() == Thread.State.NEW) {
			super.start();
		}
	}

	public void run() {
		// Any exception from runTick ends the loop and the thread.
		while (running) {
			try {
				runTick();
			} catch (Exception e) {
				Log.e("BaseThread", "Run-Loop Exception, stopping thread", e);
				break;
			}
		}
	}

	/**
	 * Single update that can be performed.
	 */
	protected abstract void runTick();

	protected final void stopThread() {
		running = false;
	}

	protected final void wakeThread() {
		// Only cuts a wait short; it does not stop the loop.
		interrupt();
	}

}
