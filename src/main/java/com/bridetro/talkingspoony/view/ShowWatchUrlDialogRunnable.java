/*
 * Opens the activity's share-video confirmation dialog, passing the uploaded video's watch URL in
 * the args bundle under key_watch_url; UploadDialog posts it after a successful upload.
 */
package com.bridetro.talkingspoony.view;

import android.app.Activity;
import android.os.Bundle;

import com.bridetro.talkingspoony.DialogIds;

final class ShowWatchUrlDialogRunnable implements Runnable {

	private Activity mActivity;
	
	private String mWatchUrl;
	
	public ShowWatchUrlDialogRunnable(Activity activity, String watchUrl) {
		mActivity = activity;
		mWatchUrl = watchUrl;
	}
	
	@Override
	public final void run() {
		Bundle bundle = new Bundle();
		bundle.putString("key_watch_url", mWatchUrl);
		mActivity.showDialog(DialogIds.SHARE_VIDEO_CONFIRMATION, bundle);
	}
	
}
