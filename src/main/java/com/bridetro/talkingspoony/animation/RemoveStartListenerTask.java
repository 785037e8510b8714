/*
 * Wraps the removal of one start listener from the engine's startListeners collection in a
 * Runnable, so the removal can be queued and run later.
 */
package com.bridetro.talkingspoony.animation;

final class RemoveStartListenerTask implements Runnable {
	private AnimationEngine engine;
	private AnimationEngine.OnAnimationStartListener listener;
		
	RemoveStartListenerTask(AnimationEngine engine, AnimationEngine.OnAnimationStartListener listener) {
		this.engine = engine;
		this.listener = listener;
	}

	public final void run() {
		this.engine.startListeners.remove(this.listener);
	}
}
