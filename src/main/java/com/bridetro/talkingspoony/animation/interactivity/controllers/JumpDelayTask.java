/*
 * Marks the hold delay as over by clearing delayTask, and finishes the jump if the finger was
 * already lifted.
 */
package com.bridetro.talkingspoony.animation.interactivity.controllers;

final class JumpDelayTask implements Runnable {
	private JumpController controller;
	JumpDelayTask(JumpController controller) {
		this.controller = controller;
	}
	@Override
	public final void run() {
		controller.delayTask = null;
		if (controller.touchReleased) {
			controller.finishJump();
		}
	}
}
