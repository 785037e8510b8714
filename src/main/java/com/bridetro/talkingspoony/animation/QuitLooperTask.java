/*
 * Quits the looper of whichever thread runs this task.
 */
package com.bridetro.talkingspoony.animation;

import android.os.Looper;

final class QuitLooperTask implements Runnable {

	@Override
	public final void run() {
		Looper.myLooper().quit();
	}

}
