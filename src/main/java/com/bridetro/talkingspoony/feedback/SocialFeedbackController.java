/*
 * Drives one review request from a chosen channel to a recorded result. MARKET opens the store
 * page directly, while FACEBOOK and VK create the matching FeedbackHandler and show the feedback
 * form. Send goes to onSend, which keeps the message and asks the handler to authorise.
 * onAuthorizeComplete then starts FeedbackPostTask, which reads this object's package-visible
 * fields. Cancel, authorization failure and the task's end all call release.
 */
package com.bridetro.talkingspoony.feedback;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.bridetro.talkingspoony.R;
import com.bridetro.talkingspoony.statistics.StatisticsManager;
import com.bridetro.utils.ConnectivityHelper;

public class SocialFeedbackController implements FeedbackHandler.FeedbackAuthorizeListener,
        SendFeedbackFormFactory.SendFeedbackFormListener {
    private static final String TAG = SocialFeedbackController.class.getSimpleName();
    /**
     * Key under which FeedbackStatus records the sent feedback, not the message itself.
     */
    String pendingText;
    FeedbackType feedbackType;
    FeedbackHandler feedbackHandler;
    Activity activity;
    /** Text entered in the feedback form, posted once authorization completes */
    private String pendingContent;
    FeedbackStatus feedbackStatus;
    StatisticsManager statisticsManager;
    
    public SocialFeedbackController(Activity activity, StatisticsManager statisticsManager) {
        this.activity = activity;
        this.feedbackStatus = new FeedbackStatus(activity.getApplicationContext());
        this.statisticsManager = statisticsManager;
    }
    
    /**
     * Opens the market page or the feedback form for the given feedback type
     * @param text key under which the sent feedback is recorded
     * @param feedbackType where the feedback goes
     */
    public void postFeedback(String text, FeedbackType feedbackType) {
        // A null feedbackType makes this switch throw NullPointerException.
        switch(feedbackType) {
        case FACEBOOK:
            feedbackHandler = new FbFeedSender(null, activity);
            break;
        case VK:
            feedbackHandler = new VkontakteFeedbackHandler(activity.getPackageName());
            break;
        case MARKET:
            String url = String.format("market://details?id=%s", activity.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                activity.startActivity(intent);
                // Status and statistics are recorded only if startActivity did not throw. When no
                // app handles the URI, both stay untouched.
                feedbackStatus.setFeedback(text, FeedbackType.MARKET.getValue());
                statisticsManager.logAnimationBuySuccess(FeedbackType.MARKET.getValue());

            } catch (ActivityNotFoundException e) {
                // no market application installed
            }
            
            break;
        }
        
        // MARKET creates no handler and shows no form.
        if(feedbackType == FeedbackType.FACEBOOK || feedbackType == FeedbackType.VK) {
            pendingText = text;
            this.feedbackType = feedbackType;
            Dialog dialog = SendFeedbackFormFactory.getDialog(activity, feedbackHandler.getTitle(activity), this);
            dialog.show();
        }
    }
    
    @Override
    public void onAuthorizeComplete() {
        // Posts the text kept by onSend. FbFeedSender calls this from its login callback, right
        // after entering SENDING_FEED.
        new FeedbackPostTask(this).execute(pendingContent);
    }
    
    @Override
    public void onAuthorizeCancel() {
        release();
    }
    
    @Override
    public void onAuthorizeError() {
        // The no-connection toast appears only when the activity is still set and the device is
        // offline. Otherwise the error passes silently before release.
        if(activity != null) {
            if(!ConnectivityHelper.isInternetConnectionAvailable(activity)) {
                Toast.makeText(activity, R.string.no_connection_message, Toast.LENGTH_LONG).show();
            }
        }
        
        release();
    }
    
    /**
     * Calls the handler's destroy, then clears the handler, activity and statistics manager. It
     * assumes a handler is set, and postFeedback must not be called afterwards because it uses the
     * cleared activity.
     */
    final void release() {
        feedbackHandler.destroy(activity);
        feedbackHandler = null;
        activity = null;
        this.statisticsManager = null;
    }
    
    @Override
    public void onSend(String text) {
        pendingContent = text;
        // The handler reports back through this controller's FeedbackAuthorizeListener methods.
        feedbackHandler.authorise(activity, this);
    }
    
    @Override
    public void onCancel() {
        release();
    }
    public FeedbackStatus getFeedbackStatus() {
        return feedbackStatus;
    }

    public enum FeedbackType {
        /**
         * Post good review:
         * - to facebook
         * - to VK
         * - to Google play market
         */
        FACEBOOK("facebook"),VK("vkontakte"), MARKET("playmarket"); 

        private FeedbackType(String value) {
            this.value = value;
        }

        public final String getValue() {
            return value;
        }
        
        /**
         * Matches ignoring case, e.g. "Facebook" gives FACEBOOK. An unknown or null value throws
         * IllegalArgumentException.
         */
        public final static FeedbackType fromString(String value) {
            for(FeedbackType type : FeedbackType.values()) {
                if(type.getValue().equalsIgnoreCase(value)) {
                    return type;
                }
            }
            
            throw new IllegalArgumentException("unknown value " + value);
        }


        private String value;
    }
}
