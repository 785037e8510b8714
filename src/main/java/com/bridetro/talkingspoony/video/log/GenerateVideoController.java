/*
 * Connects a GenerateVideoTask to a full-screen progress dialog and passes the task's end results
 * on to a GenerateVideoListener. The constructor registers the controller as the task's listener,
 * getDialog builds the dialog and keeps its progress bar, and start runs the task.
 */
package com.bridetro.talkingspoony.video.log;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.bridetro.talkingspoony.R;
import com.bridetro.talkingspoony.dialog.CustomDialog;
import com.bridetro.talkingspoony.video.share.Share;

public class GenerateVideoController implements GenerateVideoTask.GenerateVideoTaskListener {

	private static final String TAG = GenerateVideoController.class.getSimpleName();
	
	private ProgressBar mProgressBar;
	final GenerateVideoTask mTask;
	
	public interface GenerateVideoListener {
		void onGenerateVideoCancel(Share share);
		void onGenerateVideoDone(Share share);
		void onGenerateVideoAbort(Share share);		
	}
	
	private final GenerateVideoListener mListener;
	
	public GenerateVideoController(GenerateVideoTask task, GenerateVideoListener listener) {
		
		mTask = task;
		mListener = listener;
		task.setGenerateVideoTaskListener(this);
	}

	public Dialog getDialog(Context context) {
		// Creating Progress dialog
		Dialog dialog = new CustomDialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		
		dialog.setContentView(R.layout.dialog_rendering_video);
		dialog.setCancelable(false);
		
		ImageButton button = (ImageButton)dialog.findViewById(R.id.buttonCancel);		
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {				
				// cancel(false) does not interrupt the running work; AsyncTask then reports
				// through onCancelled instead of onPostExecute.
				mTask.cancel(false);
			}
		});
				
		mProgressBar = (ProgressBar)dialog.findViewById(R.id.progressBar);
				
		return dialog;
	}
	
	/**
	 * An AsyncTask can be executed only once, so start works once per task.
	 */
	public void start() {
		mTask.execute((Void)null);
	}
	
	@Override
	public void onCancel(Share share, String outputPath) {
		mListener.onGenerateVideoCancel(share);
	}


	@Override
	public void onDone(Share share, String outputPath) {
		mListener.onGenerateVideoDone(share);		
	}


	@Override
	public void onProgress(int value, int maxValue) {
		// Uses the bar kept by getDialog, so getDialog has to run before progress arrives.
		mProgressBar.setProgress(value);		
		mProgressBar.setMax(maxValue);		
	}

}
