/*
 * Gallery-only share: the copy done by Share.execute is the whole job, so run does nothing.
 */
package com.bridetro.talkingspoony.video.share;

import android.app.Activity;

public class GalleryShare extends Share {

	@Override
	public void run(String videoPath, Activity activity) {
		// do nothing
	}
	
}
