package com.bridetro.talkingspoony.dialog;

import android.content.DialogInterface;

/**
 * Listener for the installation error dialog.
 */
public interface InstallationErrorFactory$InstallationErrorListener {
	
	public void onCancel(DialogInterface dialog);

}
