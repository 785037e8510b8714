/*
 * Starts crash reporting with a key chosen by build type and, only in debuggable builds, registers
 * a debug receiver; both are undone on terminate.
 */
package com.bridetro.talkingspoony;

import android.app.Application;

import com.bridetro.talkingspoony.debug.DebugReceiver;
import com.bridetro.youtube.util.ApplicationUtils;
import com.bugsense.trace.BugSenseHandler;

public class TalkingSpoonyApplication extends Application {
	private static final String LOG_TAG = TalkingSpoonyApplication.class.getSimpleName();
	private DebugReceiver debugReceiver = null;


	@Override
	public void onCreate() {
		// Enable bug sense based crash reporting tool
		ApplicationUtils applicationUtils = new ApplicationUtils(this);

		// Debuggable builds report with the preview key, all others with the regular key.
		BugSenseHandler.initAndStartSession(this,
				applicationUtils.isDebuggable() ? getString(R.string.bugsense_api_preview)
						: getString(R.string.bugsense_api));
		

		if (applicationUtils.isDebuggable()) {
			debugReceiver = new DebugReceiver();
			debugReceiver.register(this);
		}

		super.onCreate();
	}


	@Override
	public void onTerminate() {
		BugSenseHandler.closeSession(this);

		// Null unless the build was debuggable, because the receiver is only created then.
		if (debugReceiver != null) {
			debugReceiver.unRegister(this);
		}

		super.onTerminate();
	}

}
