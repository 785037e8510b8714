/*
 * Removes the animation bundle purchase confirmation dialog from the activity when a dialog is
 * cancelled. A later showDialog for that id then creates it again.
 */
package com.bridetro.talkingspoony.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import com.bridetro.talkingspoony.DialogIds;

final class DismissDialog21CancelListener implements DialogInterface.OnCancelListener {

    private Activity activity;
    
    DismissDialog21CancelListener(Activity activity) {
        this.activity = activity;
    }
    
    public final void onCancel(DialogInterface dialog) {
        activity.removeDialog(DialogIds.ANIMATION_BUNDLE_PURCHASE_CONFIRMATION);
    }
}
