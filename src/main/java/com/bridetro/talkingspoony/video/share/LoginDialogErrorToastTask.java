/*
 * Shows the short login-error toast for a dialog error. FacebookLoginListener.onLoginError posts
 * it to the UI thread, with the same message used for a Facebook login error.
 */
package com.bridetro.talkingspoony.video.share;

import android.widget.Toast;

import com.bridetro.talkingspoony.R;

final class LoginDialogErrorToastTask implements Runnable {
	private FacebookLoginListener listener;

	LoginDialogErrorToastTask(final FacebookLoginListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		Toast.makeText(listener.activity, R.string.share_login_error,
				Toast.LENGTH_SHORT).show();
	}
}
