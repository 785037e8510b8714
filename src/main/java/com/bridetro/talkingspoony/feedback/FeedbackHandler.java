/*
 * Contract for one social feedback channel. authorise reports its outcome through
 * FeedbackAuthorizeListener, postFeedBack sends text and returns success, getTitle names the form,
 * and destroy ends the session.
 */
package com.bridetro.talkingspoony.feedback;

import android.app.Activity;
import android.content.Context;

public interface FeedbackHandler {
    boolean postFeedBack(String text);
    void destroy(Activity activity);
    String getTitle(Context context);
    void authorise(Activity activity, FeedbackAuthorizeListener authorizeListener);

    public interface FeedbackAuthorizeListener {
        void onAuthorizeComplete();
        void onAuthorizeCancel();
        void onAuthorizeError();
    }
}
