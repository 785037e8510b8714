/*
 * Ends the go-away animation: it interrupts the engine with code 42, then tells the listener to
 * clear its active controller so that touches go back to gesture detection.
 */
package com.bridetro.talkingspoony.animation.interactivity.controllers;

final class GoAwayTimeoutTask implements Runnable {
	private GoAwayController controller;
	GoAwayTimeoutTask(GoAwayController controller) {
		this.controller = controller;
	}
	@Override
	public final void run() {
		controller.engine.interrupt("42");
		 if (controller.interactivityControllerEventsListener != null) {
			 controller.interactivityControllerEventsListener.onStop();
		 }
	}
}
