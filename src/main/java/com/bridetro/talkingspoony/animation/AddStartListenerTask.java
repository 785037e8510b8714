/*
 * Wraps the addition of one start listener to the engine's startListeners collection in a
 * Runnable, so the change can be queued and run later.
 */
package com.bridetro.talkingspoony.animation;

final class AddStartListenerTask implements Runnable {
	private AnimationEngine engine;
	private AnimationEngine.OnAnimationStartListener listener;
		
	AddStartListenerTask(AnimationEngine engine, AnimationEngine.OnAnimationStartListener listener) {
		this.engine = engine;
		this.listener = listener;
	}

	public final void run() {
		this.engine.startListeners.add(this.listener);
	}
}
