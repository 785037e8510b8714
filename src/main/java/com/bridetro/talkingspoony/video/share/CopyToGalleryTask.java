/*
 * Runs the gallery copy for a Share on a worker thread, then hands the gallery copy's path to that
 * Share. doInBackground calls Share.copyToGallery in the background. onPostExecute runs back on
 * the UI thread: it dismisses the progress dialog that Share.execute showed, then calls run with
 * the gallery path built from the source file's name.
 */
package com.bridetro.talkingspoony.video.share;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.bridetro.talkingspoony.util.FileUtils;

import java.io.File;

final class CopyToGalleryTask extends AsyncTask {
    private Activity activity;
    private Share share;
    private String videoPath;
    private ProgressDialog dialog;
    private File file;
    
    CopyToGalleryTask(final Share share, final Activity activity, final String videoPath, final ProgressDialog dialog, final File file) {
        this.share = share;
        this.activity = activity;
        this.videoPath = videoPath;
        this.dialog = dialog;
        this.file = file;
    }
    
    @Override
    protected final Object doInBackground(final Object[] params) {
        share.copyToGallery(activity, videoPath);
        return null;
    }
    
    @Override
    protected final void onPostExecute(final Object result) {
        super.onPostExecute(result);
        dialog.dismiss();
        share.run(FileUtils.getGalleryVideoPath(activity.getApplicationContext(), file.getName()), activity);
    }
}
