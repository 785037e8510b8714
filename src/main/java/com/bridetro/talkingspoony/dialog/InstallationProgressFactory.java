package com.bridetro.talkingspoony.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import com.bridetro.talkingspoony.R;
import com.bridetro.talkingspoony.install.InstallationManager;

/**
 * Factory for installation progress dialog.
 */
public class InstallationProgressFactory {
	
	
	/**
	 * Creates a new installation progress dialog
	 *  
	 * 
	 * @param		context				Context to use.
	 * @param		listener			Listener for installation progress events.
	 * @return		the progress dialog
	 */
	public static Dialog getDialog(Context context, InstallationProgressFactory.InstallationProgressListener listener) {
		// Get installation manager
		InstallationManager installationManager = InstallationManager.getInstance(context);
		// Create a new progress dialog
		CustomProgressDialog progressDialog = new CustomProgressDialog(context);
		
		// The strings are resolved once and passed to the forwarder, so it can switch between the
		// unpacking and installing messages.
		final String unpackingMessage = context.getString(R.string.animation_preview_unpacking);
		final String installingMessage = context.getString(R.string.animation_preview_installing);
		final String cancelButtonLabel = context.getString(R.string.animation_preview_installation_abort);
		
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		
		// The first message follows the manager's state at creation time. Any state other than
		// UNPACKING shows the installing message.
		progressDialog.setMessage(installationManager.getInstallationState() == InstallationManager.InstallationState.UNPACKING ? unpackingMessage : installingMessage);
		progressDialog.setProgress(0);
		// Progress runs from 0 to 100, so the horizontal bar shows a percentage.
		progressDialog.setMax(100);
		progressDialog.setButton(ProgressDialog.BUTTON_NEUTRAL, cancelButtonLabel, new ProgressAbortButtonListener(installationManager, listener));

		// Forward installation progress events to the dialog
		InstallationProgressForwarder progressForwarder = new InstallationProgressForwarder(progressDialog, unpackingMessage, installingMessage, installationManager, listener);
		// Registered with the manager so installation progress events reach this dialog.
		installationManager.setInstallationProgressListener(progressForwarder);
		
		ProgressCancelListener cancelListener = new ProgressCancelListener(installationManager, listener);
		progressDialog.setOnCancelListener(cancelListener );
		// Cancelling, the abort button and window focus events each get the manager and the
		// listener. CustomProgressDialog forwards only focus loss.
		ProgressWindowFocusListener windowFocusListener = new ProgressWindowFocusListener(installationManager, listener);
		progressDialog.setOnWindowFocusChangeListener(windowFocusListener);
		return progressDialog;
	}

	/**
	 * Installation progress events listener.
	 */
	public interface InstallationProgressListener {

		/**
		 * Called if installation has finished
		 */
		public void onSuccess();

		/**
		 * Called if installation has canceled
		 */
		public void onCancel();


		/**
		 * Called if user has requested installation process abort
		 */
		public void onAbort();

		/**
		 * Called on error
		 */
		public void onError();

	}
}
