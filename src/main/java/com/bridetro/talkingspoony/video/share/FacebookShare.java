/*
 * Shares a video on Facebook. The constructor picks the dev or prod app id string by whether the
 * app is debuggable, and builds a single Facebook object from it. run starts authorization with
 * FACEBOOK_PERMISSIONS and gives the video path to FacebookLoginListener. The facebook,
 * progressDialog and statisticsManager fields are package-visible so the login and upload
 * listeners share them.
 */
package com.bridetro.talkingspoony.video.share;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.bridetro.talkingspoony.R;
import com.bridetro.talkingspoony.statistics.StatisticsManager;
import com.bridetro.youtube.util.ApplicationUtils;
import com.facebook.android.Facebook;

public class FacebookShare extends Share {

	static final String TAG = FacebookShare.class.getSimpleName();
	private final String appId;
	final Facebook facebook;
	ProgressDialog progressDialog;

	StatisticsManager statisticsManager;

	public static final String[] FACEBOOK_PERMISSIONS = { "publish_stream",
			"read_stream", "offline_access", "video_upload" };

	public FacebookShare(StatisticsManager sm, Context c) {
		appId = c.getString(new ApplicationUtils(c).isDebuggable() ? R.string.facebook_app_id_dev
				: R.string.facebook_app_id_prod);
		facebook = new Facebook(this.appId);
		this.statisticsManager = sm;
	}

	@Override
	public void run(final String videoPath, final Activity activity) {
		facebook.authorize(activity, FACEBOOK_PERMISSIONS,
				-1, new FacebookLoginListener(this, activity, videoPath));
	}
	
}
