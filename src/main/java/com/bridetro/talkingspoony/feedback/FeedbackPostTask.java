/*
 * Runs the chosen handler's post off the UI thread while a progress dialog shows. Back on the UI
 * thread it either records and logs the feedback or shows an error toast, then releases the
 * controller.
 */
package com.bridetro.talkingspoony.feedback;

import android.app.Dialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.bridetro.talkingspoony.R;
import com.bridetro.talkingspoony.dialog.IndeterminedProgressDialogFactory;

final class FeedbackPostTask extends AsyncTask<String, Void, Boolean> {
    private SocialFeedbackController controller;
    private Dialog progressDialog;

    FeedbackPostTask(SocialFeedbackController controller) {
        this.controller  = controller;
    }

    @Override
    protected final Boolean doInBackground(String... params) {
        Boolean result = false;
        // Expects the message as the first execute argument; SocialFeedbackController passes
        // pendingContent.
        String content = params[0];
        
            result = controller.feedbackHandler.postFeedBack(content);
        return result;
    }

    @Override
    protected final void onPostExecute(Boolean result) {
        progressDialog.dismiss();
        // Success needs a true result plus the key and type set by postFeedback. Anything else
        // shows the error toast.
        if (result && controller.pendingText != null && controller.feedbackType != null) {
            controller.feedbackStatus.setFeedback(controller.pendingText, controller.feedbackType.getValue());
            controller.statisticsManager.logAnimationBuySuccess(controller.feedbackType.getValue());
        } else {
            Toast.makeText(controller.activity, controller.activity.getString(R.string.error_sending_data), Toast.LENGTH_LONG).show();
        }

        // Release comes last because it nulls the activity and handler used above.
        controller.release();
    }

    @Override
    protected final void onPreExecute() {
        progressDialog = IndeterminedProgressDialogFactory.getDialog(controller.activity, controller.activity.getString(R.string.sending_data), false);
        progressDialog.show();
    }
}
