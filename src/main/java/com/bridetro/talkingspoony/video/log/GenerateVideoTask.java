/*
 * Runs video generation off the UI thread by handing the recorded fragments, size, splash image
 * and output path to a native method. Progress comes in through incrementProgress, which AsyncTask
 * forwards to the UI thread. Completion or cancellation is reported to the single listener along
 * with the share and output path.
 */
package com.bridetro.talkingspoony.video.log;

import android.content.Context;
import android.os.AsyncTask;

import com.bridetro.talkingspoony.video.share.Share;

public class GenerateVideoTask extends AsyncTask<Void, Integer, Void> {

	private static final String TAG = GenerateVideoTask.class.getSimpleName();

	public interface GenerateVideoTaskListener {

		void onProgress(int progress, int max);
		void onDone(Share share, String outputPath);
		void onCancel(Share share, String outputPath);
	}

	private int mProgress;
	private GenerateVideoTaskListener mListener;
	private final int mWidth;
	private final int mHeight;
	private final String mSplashPath;
	private final String mOutputPath;
	private final Context mContext;
	private final VideoFragment[] mVideoFragments;
	private final int mMaxProgress;
	private final Share mShare;

	public GenerateVideoTask(Context context, int width, int height, Share share,
			VideoFragment[] framesLog, String videoSplashPath,
			String outputPath) {
		mContext = context;
		mWidth = width;
		mHeight = height;
		mShare = share;
		mVideoFragments = framesLog;
		mOutputPath = outputPath;
		// The maximum is the plain sum of fragment frame counts, without the halving that
		// FramesLog applies to speaking fragments.
		mMaxProgress = getMaxProgress(framesLog);
		mSplashPath = videoSplashPath;
	}

	private int getMaxProgress(VideoFragment[] fragments) {
		int progress = 0;
		for(VideoFragment fragment : fragments) {
			progress += fragment.getFramesCount();
		}
		return progress;
	}

	@Override
	protected void onCancelled() {
		if(mListener != null) {
			mListener.onCancel(mShare, mOutputPath);
		}
	}

	@Override
	protected void onPostExecute(Void result) {
		if(mListener != null) {
			mListener.onDone(mShare, mOutputPath);
		}
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		if(mListener != null) {
			// The published values are ignored and the current counter field is sent instead.
			mListener.onProgress(mProgress, mMaxProgress);
		}
	}

	@Override
	protected Void doInBackground(Void... params) {

		generateVideo(mVideoFragments, mContext, mWidth, mHeight, mSplashPath, mOutputPath);
		return null;
	}

	private native int generateVideo(VideoFragment[] fragments, Context context, int width, int height, String splashPath, String outputPath);
	
	public void setGenerateVideoTaskListener(
			GenerateVideoTaskListener listener) {
		mListener = listener;
	}

	public void incrementProgress() {
		// Each call adds one step and publishes it, and the update reaches onProgressUpdate on the
		// UI thread.
		mProgress++;
		publishProgress(mProgress);
	}
}
