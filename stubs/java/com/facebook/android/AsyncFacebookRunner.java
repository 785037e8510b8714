// Stand-in for the legacy Facebook SDK's request runner (com.facebook.android.AsyncFacebookRunner):
// it passes each request to the Facebook stand-in and answers the listener at once on the
// caller's thread.
package com.facebook.android;

import android.os.Bundle;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

public class AsyncFacebookRunner {

    public interface RequestListener {
        void onComplete(String response, Object state);

        void onIOException(IOException e, Object state);

        void onFileNotFoundException(FileNotFoundException e, Object state);

        void onMalformedURLException(MalformedURLException e, Object state);

        void onFacebookError(FacebookError e, Object state);
    }

    private final Facebook facebook;

    public AsyncFacebookRunner(Facebook facebook) {
        this.facebook = facebook;
    }

    public void request(String graphPath, Bundle parameters, String httpMethod,
            RequestListener listener, Object state) {
        try {
            listener.onComplete(facebook.request(graphPath, parameters, httpMethod), state);
        } catch (FileNotFoundException e) {
            listener.onFileNotFoundException(e, state);
        } catch (MalformedURLException e) {
            listener.onMalformedURLException(e, state);
        } catch (IOException e) {
            listener.onIOException(e, state);
        }
    }
}
