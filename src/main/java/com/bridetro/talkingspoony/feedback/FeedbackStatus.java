/*
 * Remembers which feedback keys were sent and through which channel, in an app-private
 * SharedPreferences file. It notifies an optional listener after each successful write. It uses
 * the application context so it does not keep the activity.
 */
package com.bridetro.talkingspoony.feedback;

import android.content.Context;
import android.content.SharedPreferences;

import com.bridetro.youtube.util.ApplicationUtils;

public class FeedbackStatus {
    private SharedPreferences preferences;
    private FeedbackStatusListener listener;

    public FeedbackStatus(Context context) {
        this.preferences = context.getApplicationContext().getSharedPreferences("FeedbackStatus", Context.MODE_PRIVATE);
    }
    
    public boolean setFeedback(String key, String value) {
        // commit writes synchronously and returns whether it succeeded, so the listener only hears
        // about values that were stored.
        boolean result = preferences.edit().putString(key, value).commit();
        if (result && listener != null) {
            listener.onFeedbackSent(key, value);
        }
        return result;
    }
    
    public boolean hasFeedback(String key) {
        // Any stored string counts, including an empty one.
        String result = preferences.getString(key, null);
        return result != null;
    }

    public FeedbackStatusListener getListener() {
        return listener;
    }

    public void setListener(FeedbackStatusListener listener) {
        this.listener = listener;
    }
    
    public void resetAll(ApplicationUtils utils) {
        // Clearing happens only in debuggable builds; otherwise nothing changes.
        if(utils.isDebuggable()) {

            preferences.edit().clear().commit();
        }
    }

    public interface FeedbackStatusListener {
        void onFeedbackSent(String key, String value);
    }
}
