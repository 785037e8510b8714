/*
 * A thread that runs its own Looper. init starts the thread and blocks until run has created the
 * handler, after which messages posted to the handler execute in order on this thread. quit queues
 * a QuitLooperTask ahead of any pending messages.
 */
package com.bridetro.talkingspoony.animation;

import android.os.Handler;
import android.os.Looper;

public class SerialExecutor extends Thread {
	protected Handler handler;
	private String TAG = SerialExecutor.class.getSimpleName();

	public SerialExecutor(String name) {
		super(name);
	}

	public void init() {
		super.start();

		synchronized (this) {
			try {
				// Looping on the condition guards against spurious wakeups; an interrupt ends the
				// wait early, possibly with handler still null.
				while (handler == null) {
					wait();
				}
			} catch (InterruptedException ex) {
				// the handler may not be ready yet
			}
		}
	}

	@Override
	public void run() {
		Looper.prepare();

		this.handler = createHandler();

		synchronized (this) {
			notify();
		}

		Looper.loop();
	}

	public void quit() {
		if (handler != null)
			handler.postAtFrontOfQueue(new QuitLooperTask());
	}

	/**
	 * Called after Looper.prepare on this thread, so any handler created here is bound to this
	 * thread's looper.
	 */
	protected Handler createHandler(){
		return new Handler();
	}
}
