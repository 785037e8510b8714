package com.bridetro.talkingspoony.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bridetro.talkingspoony.R;

/**
 * Factory that returns a new dialog that shows indeterminate progress.
 */
public class IndeterminedProgressDialogFactory {

	
	/**
	 * Returns a new progress dialog.
	 * 
	 * @param	context			Context to use
	 * @param	message			Message to show
	 * @param	cancelable		Whether dialog can be closed by user
	 * @return	the progress dialog
	 */
	public static Dialog getDialog(Context context, String message, boolean cancelable) {
		// A fullscreen translucent CustomDialog, so the search key is ignored while progress is
		// shown.
		Dialog dialog = new CustomDialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		
		dialog.setContentView(R.layout.progress_dialog);
		TextView messageTextView = (TextView) dialog.findViewById(R.id.message);
		messageTextView.setText(message);
		
		if (!cancelable) {
			ImageButton abortButton = (ImageButton) dialog.findViewById(R.id.closeButton);
			// INVISIBLE hides the close button but keeps its space in the layout.
			abortButton.setVisibility(View.INVISIBLE);
		}
		
		// When false, the back key cannot cancel the dialog either.
		dialog.setCancelable(cancelable);
		return dialog;
	}
}
