// Stand-in for the legacy Facebook SDK's server error (com.facebook.android.FacebookError).
package com.facebook.android;

public class FacebookError extends RuntimeException {
    public FacebookError(String message) {
        super(message);
    }
}
