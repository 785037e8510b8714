package com.bridetro.talkingspoony;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/** This class registers for ACTION_SCREEN_ON and ACTION_SCREEN_OFF and
 * ensures that {@link #sceneController} is resumed or paused accordingly */
public class ScreenStateReceiver extends BroadcastReceiver {
	private static final String LOG_TAG = ScreenStateReceiver.class.getSimpleName();

	private SceneController sceneController; 

	private boolean sceneStarted;

	private boolean unlocked = true;

	private final Activity activity;

	private final IntentFilter intentFilter;

	public ScreenStateReceiver(Activity aActivity) {
		if (aActivity == null) {
			throw new IllegalArgumentException("acivity can't be null");
		} else {
			activity = aActivity;
		}
		intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
		intentFilter.addAction(Intent.ACTION_SCREEN_ON);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Screen off always pauses; screen on resumes only when the activity has window focus.
		if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
			unlocked = false;
			if (sceneController == null) {
				// no SceneController set
			} else {
				sceneController.pause();
			}

		} else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
			unlocked = true;
			if (sceneController == null) {
				// no SceneController set
			} else {
				// When the screen comes on behind the lock screen, the window has no focus yet, so
				// a started scene is kept paused.
				if (activity.hasWindowFocus()) {
					// Not locked state
					sceneController.resume();
				} else if (sceneStarted) {
					// In locked state wake is called before windowFocus is changed to true
					sceneController.pause();
				}
			}
		}
	}

	public void register() {
		activity.registerReceiver(this, intentFilter);
	}

	public void unRegister() {
		// Exceptions are swallowed so that unregistering twice, or without registering, does no
		// harm.
		try {
			activity.unregisterReceiver(this);
		} catch (Exception e) {
			// ignore
		}

	}

	public void setSceneController(SceneController aSceneController) {
		sceneController = aSceneController;
	}

	public void setSceneStarted(boolean aSceneStarted) {
		sceneStarted = aSceneStarted;
	}


	public boolean isUnlocked() {
		return unlocked;
	}

}
