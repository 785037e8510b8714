/*
 * Runnable posted 2 seconds after GoAwayController starts; setting dismissed lets later touches
 * end the animation early.
 */
package com.bridetro.talkingspoony.animation.interactivity.controllers;

final class GoAwayDismissTask implements Runnable {
	private GoAwayController controller;
	GoAwayDismissTask(GoAwayController controller) {
		this.controller = controller;
	}
	@Override
	public final void run() {
		controller.dismissed = true;
	}
}
