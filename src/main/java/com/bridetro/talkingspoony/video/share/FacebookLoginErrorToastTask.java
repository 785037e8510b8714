/*
 * Shows the short login-error toast on the activity held by a FacebookLoginListener.
 * FacebookLoginListener.onFacebookLoginError posts it through runOnUiThread.
 */
package com.bridetro.talkingspoony.video.share;

import android.widget.Toast;

import com.bridetro.talkingspoony.R;

final class FacebookLoginErrorToastTask implements Runnable {
	private FacebookLoginListener listener;

	FacebookLoginErrorToastTask(final FacebookLoginListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		Toast.makeText(listener.activity, R.string.share_login_error,
				Toast.LENGTH_SHORT).show();
	}
}
