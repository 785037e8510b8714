/*
 * Base for the share targets. execute makes sure the video has a copy in the gallery, then calls
 * the subclass's run with the gallery path instead of the original one. If the gallery file
 * already exists, run is called at once. Otherwise a non-cancelable indeterminate spinner is
 * shown, and CopyToGalleryTask copies the file on a worker thread, dismisses the spinner and then
 * calls run.
 */
package com.bridetro.talkingspoony.video.share;

import android.app.Activity;
import android.app.ProgressDialog;

import com.bridetro.talkingspoony.R;
import com.bridetro.talkingspoony.util.FileUtils;

import java.io.File;

/**
 * Copies the hand made video in the gallery if necessary.
 *
 */
public abstract class Share {
	
	public void execute(final String videoPath, final Activity activity) {
	    final File videoFile = new File(videoPath);
		if (FileUtils.galleryFileExists(activity.getApplicationContext(), videoFile.getName())) {
			run(FileUtils.getGalleryVideoPath(activity.getApplicationContext(), videoFile.getName()), activity);
		} else {
		    ProgressDialog progress = new ProgressDialog(activity);
            progress.setCancelable(false);
            progress.setIndeterminate(true);
            progress.setMessage(activity.getString(R.string.share_copying));
            progress.show();
            new CopyToGalleryTask(this, activity, videoPath, progress, videoFile).execute();
		}
	}
	
	/**
	 * Copy to the gallery in a separate thread.
	 * 
	 */
	protected void copyToGallery(final Activity activity, final String videoPath) {
	    final File videoFile = new File(videoPath);
        // Checked again on the worker thread, so a gallery file with that name that already exists
        // is left as it is instead of being copied again.
        if (!FileUtils.galleryFileExists(activity.getApplicationContext(), videoFile.getName())) {
            FileUtils.copyToGallery(activity.getApplicationContext(), videoPath);
        }
	}
	
	protected abstract void run(String videoPath, Activity activity);

}
