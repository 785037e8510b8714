package com.bridetro.talkingspoony.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import com.bridetro.talkingspoony.R;
import android.content.DialogInterface;

/**
 * Factory that returns new installation confirmation dialog.
 */
public class InstallationConfirmationFactory {
	
	
	/**
	 * Returns a new installation confirmation dialog. Installs given listener.
	 * 
	 * @param		context				Context to use
	 * @param		listener			Listener to report to
	 * @return		the confirmation dialog
	 */
	public static Dialog getDialog(Context context, InstallationConfirmationFactory.ConfirmationListener listener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		
		// One listener serves both buttons and receives the clicked button's constant from the
		// dialog.
		ConfirmationButtonListener buttonListener = new ConfirmationButtonListener(listener);
		// Button clicks dismiss without cancelling, so cancelling by back key or outside tap is
		// reported only through this listener.
		ConfirmationCancelListener cancelListener = new ConfirmationCancelListener(listener);
		builder.setCancelable(true)
			.setMessage(R.string.animation_preview_installation_confirm)
			.setNegativeButton(R.string.animation_preview_installation_button_deny, buttonListener)
			.setPositiveButton(R.string.animation_preview_installation_button_allow, buttonListener)
			.setOnCancelListener(cancelListener);
		
		return builder.create();
	}

	/**
	 * Listener for installation confirmation.
	 */
	public interface ConfirmationListener {

		/**
		 * Called when user has agreed to install the animation.
		 * 
		 * @param	dialog			Dialog on which user agreed
		 */
		public void onAgree(DialogInterface dialog);

		/**
		 * Called when user disagrees with animation installation.
		 * 
		 * @param	dialog			Dialog on which user disagreed
		 */
		public void onDisagree(DialogInterface dialog);

		/**
		 * Called if user has cancel the dialog
		 * 
		 * @param			dialog		Dialog that is cancelled
		 */
		public void onCancel(DialogInterface dialog);

	}
}
