/*
 * Runnable that hands control back to its DelayedAnimationController by calling playNext(), so the
 * next pending animation can be scheduled to play.
 */
package com.bridetro.talkingspoony.animation.auxanimation;

/**
 * Plays next pending animation.
 */
final class DelayedAnimationTask implements Runnable {
	private DelayedAnimationController controller;
	DelayedAnimationTask(DelayedAnimationController controller) {
		this.controller = controller;
	}
	@Override
	public final void run() {
		controller.playNext();
	}
}
