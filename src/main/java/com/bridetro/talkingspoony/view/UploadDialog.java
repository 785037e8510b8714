/*
 * Full-screen dialog that collects YouTube credentials, a title and a description and uploads the
 * video at a given file path through a YouTubeController. onCreate registers the dialog as the
 * controller's state listener and builds the form; onStop sets the listener back to null. Clicking
 * Upload checks the fields, switches to a progress layout and starts the upload. State callbacks
 * then post the small Runnable helpers through the activity's runOnUiThread to show toasts,
 * rebuild the form or dismiss. On success it logs statistics, stores the user name and secret in
 * preferences, credits a pending YouTube coin refill and opens a share dialog with the watch URL.
 */
package com.bridetro.talkingspoony.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.bridetro.talkingspoony.R;
import com.bridetro.talkingspoony.coins.RefillManager;
import com.bridetro.talkingspoony.coins.RefillMethod;
import com.bridetro.talkingspoony.offerwall.OfferWallService;
import com.bridetro.talkingspoony.preferences.PreferencesHelper;
import com.bridetro.talkingspoony.statistics.StatisticParameterValue;
import com.bridetro.talkingspoony.statistics.StatisticsManager;
import com.bridetro.talkingspoony.util.StringUtils;
import com.bridetro.youtube.YouTubeController;
import com.bridetro.youtube.YouTubeState;
import com.bridetro.youtube.YouTubeStateListener;
import com.bridetro.youtube.util.Log;

/** The <code>Dialog</code> used to upload a video to YouTube. */
public class UploadDialog extends Dialog implements View.OnClickListener, YouTubeStateListener {

	/** The class name. */
	private static final String TAG = UploadDialog.class.getSimpleName();
	
	/**
	 * Path of the video file passed to the controller's upload call.
	 */
	private String mFilePath;
	
	private YouTubeController mYouTubeController;
	
	private StatisticsManager mStatisticsManager;
	
	private PreferencesHelper mPreferencesHelper;
	/** Used to refill coins on successfull post on youtube. */
	private RefillManager mRefillManager;
	
	
	/**
	 * Package-private so the toast runnables can use it as their Context; it is the constructor
	 * context cast to Activity.
	 */
	Activity mActivity;
	
	/** The "Upload" button. */
	public Button mUploadButton;
	
	/** The "Close" button. */
	public ImageButton mCloseButton;
	
	/** Stores the title that the user entered. */
	public EditText mTitle;
	
	/** Stores the description that the user entered. */
	public EditText mDescription;
	
	/** Stores the login that the user entered. */
	public EditText mUsername;
	
	/** Stores the password that the user entered. */
	public EditText mPassword;
	
	/**
	 * Prebuilt UI actions, each holding this dialog, created once and posted again on every
	 * matching state change.
	 */
	private final Runnable mAuthorizationToastRunnable = new ShowAuthorizationToastRunnable(this);
	
	private final Runnable mErrorToastRunnable = new ShowErrorToastRunnable(this);

	private final Runnable mProgressRunnable = new ShowProgressViewRunnable(this);
	
	private final Runnable mInitViewsRunnable = new InitViewsRunnable(this);
	
	private final Runnable mDismissRunnable = new DismissUploadDialogRunnable(this);
	
	/** Constructor. */
	public UploadDialog(Context context, String filePath, YouTubeController ytController,
			StatisticsManager statisticsManager, RefillManager refillManager) {
		// Uses the translucent full-screen theme with no title bar.
		super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		// The context must be an Activity, otherwise this cast throws ClassCastException.
		mActivity = (Activity) context;
		mFilePath = filePath;
		mYouTubeController = ytController;
		mStatisticsManager = statisticsManager;
		mPreferencesHelper = new PreferencesHelper(context);
		mRefillManager = refillManager;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered before the form is built; onStop clears it again.
		mYouTubeController.setListener(this);
		bindViews();
	}
	
	@Override
	public void onClick(View v) {
		// Buttons are compared by identity with the views bindViews last stored, so each rebuild
		// keeps this comparison current.
		if (v == mUploadButton) {
			// check that all fields are non-empty
			String[] fields = { mUsername.getText().toString(), mPassword.getText().toString(),
				mTitle.getText().toString(), mDescription.getText().toString() };
			boolean error = false;
			for (String field : fields) {
				// Whitespace-only input counts as empty, and the first empty field ends the scan;
				// one empty field is enough to show the toast.
				if (field.trim().length() == 0) {
					error = true;
					break;
				}
			}
			if (error) {
				Toast.makeText(mActivity, R.string.export_dialog_error_empty_fields, Toast.LENGTH_SHORT).show();
			}
			else {
				// Run directly because a click is already on the UI thread; it replaces the form,
				// but the text below is still read from the old EditText objects held in the
				// fields.
				mProgressRunnable.run();
				mYouTubeController.setLogin(mUsername.getText().toString());
				mYouTubeController.setPassword(mPassword.getText().toString());
				// The outcome arrives later through onYouTubeStateChanged.
				mYouTubeController.upload(mFilePath, mTitle.getText().toString(), mDescription.getText().toString());
			}
		}
		else if (v == mCloseButton) {
			// Logged as cancelled before the dialog is dismissed.
			mStatisticsManager.logVideoPostToYoutube(StatisticParameterValue.CANCEL);
			dismiss();
		}
	}

	@Override
	public void onYouTubeStateChanged(YouTubeState state, Bundle args) {
		Log.v(TAG, "onYouTubeStateChanged: state=%s", state);
		// Posts the toast and then the form rebuild, in that order; bindViews also refills any
		// saved credentials.
		if (state == YouTubeState.NOT_AUTHORIZED) {
			mActivity.runOnUiThread(mAuthorizationToastRunnable);
			mActivity.runOnUiThread(mInitViewsRunnable);
		}
		else if (state == YouTubeState.UPLOADED) {
			// args must be non-null for UPLOADED, or getString throws NullPointerException; the
			// URL read here is forwarded to the share dialog.
			String watchUrl = args.getString("key_watch_url");
			// Dismissal is posted first; the statistics, preference and refill steps below run on
			// the callback's thread.
			mActivity.runOnUiThread(mDismissRunnable);
			
			mStatisticsManager.logVideoPostToYoutube(StatisticParameterValue.OK);
			// The secret is saved only when a user name exists, and keyed by that name, which is
			// how bindViews reads it back.
			if (!StringUtils.isEmpty(mYouTubeController.getUserName())) {
				mPreferencesHelper.saveYTUsername(mYouTubeController.getUserName());
				if (!StringUtils.isEmpty(mYouTubeController.getUserSecret())) {
					mPreferencesHelper.saveYTPassword(mYouTubeController.getUserName(),
							mYouTubeController.getUserSecret());
				}
			}
			// A pending youtube refill is credited and the coin bonus popup shows the method's
			// reward; a null method skips both.
			if (mRefillManager.isRefillPending("youtube")) {
				RefillMethod rm = mRefillManager.getRefillMethod("youtube");
				if (rm != null) {
					mRefillManager.onPendingRefill(rm);
					OfferWallService.CoinBonusPopupRunnable coinBonusPopupRunnable =
						new OfferWallService.CoinBonusPopupRunnable(mActivity, rm.getRewardAmount());
					mActivity.runOnUiThread(coinBonusPopupRunnable);
				}
			}
			ShowWatchUrlDialogRunnable showWatchUrlDialogRunnable =
				new ShowWatchUrlDialogRunnable(mActivity, watchUrl);
			mActivity.runOnUiThread(showWatchUrlDialogRunnable);
		}
		else if (state == YouTubeState.AUTHORIZED) {
			// AUTHORIZED needs no UI change; returning here keeps it out of the final dismiss
			// branch.
			return;
		}
		else if (state == YouTubeState.ERROR) {
			// Error toast, then form rebuild so the user can retry, then the error is logged.
			mActivity.runOnUiThread(mErrorToastRunnable);
			mActivity.runOnUiThread(mInitViewsRunnable);
			mStatisticsManager.logVideoPostToYoutube(StatisticParameterValue.ERROR);
		}
		else if (state == YouTubeState.IN_PROGRESS) {
			mActivity.runOnUiThread(mProgressRunnable);
		}
		else {
			// Any other state closes the dialog.
			mActivity.runOnUiThread(mDismissRunnable);
		}
	}
	
	/**
	 * Inflates the upload form and refreshes every view field; called from onCreate and, through
	 * InitViewsRunnable, to replace the progress layout. Saved user name and secret prefill the
	 * inputs only when non-empty.
	 */
	final void bindViews() {
		setContentView(R.layout.upload_dialog);
		
		// bind "Upload" button
		mUploadButton = (Button) findViewById(R.id.dialog_upload_button_upload);
		
		mCloseButton = (ImageButton) findViewById(R.id.dialog_close_button);
		
		// bind fields
		mTitle = (EditText) findViewById(R.id.dialog_edittext_title);
		mDescription = (EditText) findViewById(R.id.dialog_edittext_description);
		mUsername = (EditText) findViewById(R.id.dialog_edittext_username);
		mPassword = (EditText) findViewById(R.id.dialog_edittext_password);
		String ytUsername = mPreferencesHelper.getYTUsername();
		// The secret is looked up by the saved user name, even when that name is empty.
		String ytPassword = mPreferencesHelper.getYTSecret(ytUsername);
		if (!StringUtils.isEmpty(ytUsername)) {
			mUsername.setText(ytUsername);
		}
		if (!StringUtils.isEmpty(ytPassword)) {
			mPassword.setText(ytPassword);
		}
		
		// set listeners
		mUploadButton.setOnClickListener(this);
		// Both buttons route to this dialog's onClick, which tells them apart by identity.
		mCloseButton.setOnClickListener(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Stops state callbacks from reaching this dialog once it has stopped.
		mYouTubeController.setListener(null);
	}
	
}
