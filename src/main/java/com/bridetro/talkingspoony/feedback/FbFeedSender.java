/*
 * Posts a feedback message to the user's Facebook feed in two steps, guarded by a FeedSendState
 * machine. authorise stores the activity and listener and runs processState, which from IDLE moves
 * to AUTH and calls facebook.authorize with this object as its DialogListener. The login callbacks
 * move to SENDING_FEED, ERROR or CANCEL and pass the outcome to the listener. A later postFeedBack
 * runs processState again in SENDING_FEED to make the "me/feed" request. transitionTo rejects any
 * other order with IllegalArgumentException.
 */
package com.bridetro.talkingspoony.feedback;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bridetro.talkingspoony.R;
import com.bridetro.talkingspoony.util.StringUtils;
import com.bridetro.youtube.util.ApplicationUtils;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class FbFeedSender implements FeedbackHandler, Facebook.DialogListener {
    private static final String TAG = FbFeedSender.class.getSimpleName();
    /**
     * Permissions requested by the facebook.authorize call in processState.
     */
    public static final String[] FACEBOOK_PERMISSIONS = {
            "publish_stream", "read_stream",
            "offline_access", "video_upload" };
    private final Facebook facebook;
    private Activity activity;
    private String pendingMessage;
    private FeedSendState state = FeedSendState.IDLE;
    private FeedbackAuthorizeListener authorizeListener;
    private final String appId;

    /**
     * The text seeds pendingMessage, which postFeedBack overwrites before posting. The app id
     * comes from the debug or release string resource, depending on ApplicationUtils.isDebuggable.
     */
    public FbFeedSender(String text, Activity activity) {
        ApplicationUtils utils = new ApplicationUtils(activity);
        this.appId = activity
                .getString(utils.isDebuggable() ? R.string.facebook_app_id_debug
                        : R.string.facebook_app_id);
        this.facebook = new Facebook(appId);
        this.activity = activity;
        this.pendingMessage = text;
    }

    /**
     * Acts on the current state. IDLE starts login and SENDING_FEED makes the blocking post. Any
     * other state throws IllegalArgumentException, e.g. a second authorise while still in AUTH.
     */
    private void processState() {
        switch (state) {
        case IDLE:
            // AUTH is set before authorize is called because onLoginComplete's move to
            // SENDING_FEED is only valid from AUTH.
            transitionTo(FeedSendState.AUTH);
            facebook.authorize(activity, FACEBOOK_PERMISSIONS, -1,
                    this);
            break;
        case SENDING_FEED:
            Bundle parameters = new Bundle();
            parameters.putString("message", pendingMessage);
            String picturePath = activity.getResources().getString(
                    R.string.app_store_label);
            parameters
                    .putString(
                            "link",
                            "https://play.google.com/store/apps/details?id="
                                    + activity.getPackageName()
                                    + "&referrer=utm_source%3Dfacebook%26utm_medium%3Dfacebook%26utm_campaign%3Dreview");
            parameters.putString("picture", picturePath);
            String response;
            try {
                // A synchronous network call, which postFeedBack reaches from FeedbackPostTask's
                // background thread. An IOException ends in ERROR and skips the logout below.
                response = facebook.request("me/feed", parameters, "POST");
            } catch (IOException e) {
                transitionTo(FeedSendState.ERROR);
                break;
            }
            // An empty response counts as failure and also skips the logout.
            if (StringUtils.isEmpty(response)) {
                transitionTo(FeedSendState.ERROR);
            } else {
                boolean isSuccessResponse = isSuccessResponse(response);
                if (isSuccessResponse) {
                    transitionTo(FeedSendState.FINISHED);
                } else {
                    transitionTo(FeedSendState.ERROR);
                }
                // Logout follows every non-empty response, whether the post was accepted or
                // rejected.
                try {
                    facebook.logout(activity);
                } catch (IOException e) {
                    // a failed logout does not change the result of the post
                }
            }
            break;
        default:
            throw new IllegalArgumentException("unexpected state=" + state);
        }
    }

    /**
     * The response fails if it is not a JSON object, has both error_code and error_msg, or has an
     * error key. E.g. {"id":"1_2"} passes and {"error":{}} fails.
     */
    private static boolean isSuccessResponse(String response) {
        boolean success = true;
        try {
            JSONObject json = new JSONObject(response);
            if (json.has("error_code") && json.has("error_msg")) {
                success = false;
            } else {
                json = new JSONObject(response);
                if (json.has("error")) {
                    success = false;
                }
            }
        } catch (JSONException e) {
            success = false;
        }
        return success;
    }

    @Override
    public void onLoginComplete(Bundle values) {
        // Stores the token from the login result so the later me/feed request is authenticated.
        // The move to SENDING_FEED needs state AUTH, so this callback only fits after processState
        // has started login.
        String accessToken = values.getString("access_token");
        facebook.setAccessToken(accessToken);
        transitionTo(FeedSendState.SENDING_FEED);
        // The listener is null before authorise and after destroy, so every callback checks it.
        if (authorizeListener != null) {
            authorizeListener.onAuthorizeComplete();
        }
    }

    @Override
    public void onFacebookLoginError(FacebookError error) {
        // ERROR and CANCEL are allowed from any state, so the failure callbacks never throw in
        // transitionTo.
        transitionTo(FeedSendState.ERROR);
        if (authorizeListener != null) {
            authorizeListener.onAuthorizeError();
        }
    }

    /** {@inheritDoc} */
    @Override
    public void onLoginError(DialogError error) {
        transitionTo(FeedSendState.ERROR);
        if (authorizeListener != null) {
            authorizeListener.onAuthorizeError();
        }
    }

    /** {@inheritDoc} */
    @Override
    public void onLoginCancel() {
        transitionTo(FeedSendState.CANCEL);
        if (authorizeListener != null) {
            authorizeListener.onAuthorizeCancel();
        }
    }

    /**
     * Allowed moves are IDLE to AUTH, AUTH to SENDING_FEED, SENDING_FEED to FINISHED, and any
     * state to ERROR or CANCEL. A move to IDLE reaches the default branch. A rejected move, e.g.
     * FINISHED to AUTH, throws and leaves state unchanged.
     */
    private void transitionTo(FeedSendState targetState) {
        boolean validTransition = false;
        switch (targetState) {
        case SENDING_FEED:
            if (state == FeedSendState.AUTH) {
                validTransition = true;
            }
            break;
        case AUTH:
            if (state == FeedSendState.IDLE) {
                validTransition = true;
            }
            break;
        case FINISHED:
            if (state == FeedSendState.SENDING_FEED) {
                validTransition = true;
            }
            break;
        case ERROR:
            validTransition = true;
            break;
        case CANCEL:
            validTransition = true;
            break;
        default:
            throw new IllegalArgumentException("invalid transition from "
                    + state + " to " + targetState);
        }
        if (!validTransition) {
            throw new IllegalArgumentException("invalid transition from " + state
                    + " to " + targetState);
        }
        state = targetState;
    }

    @Override
    public boolean postFeedBack(String text) {
        pendingMessage = text;
        processState();
        return state != FeedSendState.ERROR;
    }

    @Override
    public void destroy(Activity activity) {
        // Only drops the listener; logout is left to processState.
        authorizeListener = null;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.facebook_feedback_title);
    }

    @Override
    public void authorise(Activity activity, FeedbackAuthorizeListener authorizeListener) {
            // Replaces the activity given at construction, so login opens on the caller's
            // activity.
            this.activity = activity;
            this.authorizeListener = authorizeListener;
            processState();
    }
}
