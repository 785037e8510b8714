/*
 * Sends feedback as a post on the user's VK wall through the Vkontakte client. authorise hands
 * login to the client with a listener wrapper. postFeedBack makes a wall.post request carrying the
 * text and two attachments, and destroy logs the client out.
 */
package com.bridetro.talkingspoony.feedback;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bridetro.talkingspoony.R;
import com.bridetro.vkontakte.Vkontakte;

public class VkontakteFeedbackHandler implements FeedbackHandler {
    Vkontakte vkontakte;
    private final String appPackage;

    public VkontakteFeedbackHandler(String appPackage) {
        this.vkontakte = new Vkontakte("YOUR_VK_APP_ID");
        this.appPackage = appPackage;
    }

    @Override
    public void authorise(Activity activity, final FeedbackAuthorizeListener authorizeListener) {
            vkontakte.authorize(activity, new FeedbackAuthorizeDialogListener(this, authorizeListener));
    }

    @Override
    public boolean postFeedBack(String text) {
        String picturePath = "photo-43460617_300055135";
        Bundle parameters = new Bundle();
        // Attachments form a comma-separated pair: the fixed picture id and the store link tagged
        // with referrer parameters.
        parameters.putString("attachments", picturePath + ","
                + "https://play.google.com/store/apps/details?id=" + appPackage
                        + "&referrer=utm_source%3Dvkontakte%26utm_medium%3Dvkontakte%26utm_campaign%3Dreview");
        parameters.putString("message", text);
        String response;
        try {
            response = vkontakte.makeRequest("wall.post", parameters);
            // Any response containing "response" counts as success. Without an answer (null) or
            // without credentials the method returns false.
            if (response != null && response.contains("response")) {
                return true;
            }
        } catch (Vkontakte.NoCredentialsException e) {
            // Missing credentials are only printed. The method then returns false, and
            // FeedbackPostTask shows its error toast.
            e.printStackTrace();
        }
        return false;
    }


    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.vkontakte_feedback_title);
    }


    @Override
    public void destroy(Activity activity) {
        // SocialFeedbackController.release calls this, so the client is logged out whenever an
        // attempt reaches release.
        vkontakte.logout(activity);
    }
}
