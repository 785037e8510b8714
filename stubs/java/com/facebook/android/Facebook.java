// Stand-in for the legacy Facebook Android SDK session (com.facebook.android.Facebook). It reaches
// no server: authorize answers the listener at once as a signed-in user, with the access token
// this object holds (none until one is set), and a request is answered with a JSON object of the
// request's own text parameters.
package com.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.io.IOException;
import java.net.MalformedURLException;

import org.json.JSONException;
import org.json.JSONObject;

public class Facebook {

    /** The sign-in callbacks, under the names the app implements. */
    public interface DialogListener {
        void onLoginComplete(Bundle values);

        void onFacebookLoginError(FacebookError error);

        void onLoginError(DialogError error);

        void onLoginCancel();
    }

    private final String appId;
    private String accessToken;

    public Facebook(String appId) {
        this.appId = appId;
    }

    public void authorize(Activity activity, String[] permissions, int activityCode,
            DialogListener listener) {
        Bundle values = new Bundle();
        values.putString("access_token", accessToken);
        listener.onLoginComplete(values);
    }

    public String request(String graphPath, Bundle parameters, String httpMethod) throws IOException {
        JSONObject answer = new JSONObject();
        try {
            for (String key : parameters.keySet()) {
                Object value = parameters.get(key);
                // Values that are not strings are dropped; the real SDK sends byte arrays as
                // multipart uploads.
                if (value instanceof String) {
                    answer.put(key, value);
                }
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        return answer.toString();
    }

    public void logout(Context context) throws MalformedURLException, IOException {
        accessToken = null;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String token) {
        accessToken = token;
    }
}
