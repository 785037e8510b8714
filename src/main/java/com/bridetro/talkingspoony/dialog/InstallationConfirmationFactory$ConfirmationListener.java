package com.bridetro.talkingspoony.dialog;

import android.content.DialogInterface;

/**
 * Listener for installation confirmation.
 */
public interface InstallationConfirmationFactory$ConfirmationListener {
	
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
