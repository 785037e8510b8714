package com.bridetro.talkingspoony.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import com.bridetro.talkingspoony.R;
import android.content.DialogInterface;

/**
 * Factory that creates new installation error dialog.
 */
public class InstallationErrorFactory {
	
	/**
	 * Creates new installation error dialog. Installs an the error listener.
	 * 
	 * @param		context				Context to use
	 * @param		listener			Listener to report to
	 * @return		the error dialog
	 */
	public static Dialog getDialog(Context context, InstallationErrorFactory.InstallationErrorListener listener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		
		// The OK button and cancelling both report to the same InstallationErrorListener, whose
		// only callback is onCancel.
		InstallationErrorButtonListener buttonListener = new InstallationErrorButtonListener(listener);
		InstallationErrorCancelListener cancelListener = new InstallationErrorCancelListener(listener);
		
		// Cancelable, so the back key closes the dialog through the cancel listener.
		builder.setCancelable(true)
			.setMessage(R.string.animation_preview_installation_error)
			.setNeutralButton(R.string.animation_preview_installation_ok_button, buttonListener)
			.setOnCancelListener(cancelListener);
		
		return builder.create();
	}

	/**
	 * Listener for the installation error dialog.
	 */
	public interface InstallationErrorListener {

		public void onCancel(DialogInterface dialog);

	}
}
