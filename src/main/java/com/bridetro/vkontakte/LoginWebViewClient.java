/*
 * Drives the login dialog from WebView page events. Any page under the redirect URL closes the
 * dialog and reports success or cancel. Other pages show the progress spinner until they finish
 * loading. Load errors close the dialog and pass on the error code.
 */
package com.bridetro.vkontakte;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class LoginWebViewClient extends WebViewClient {
  
  private VKDialog dialog;

  LoginWebViewClient(VKDialog dialog) {
	this.dialog = dialog;
  }

  @Override
  public final void onPageStarted(WebView view, String url, Bitmap favicon) {
    if (url.startsWith(Vkontakte.REDIRECT_URL)) {
      dialog.dismiss();
      dialog.dismissProgress();
      
      // A redirect without access_token is reported as onCancel, not onError.
      if (url.contains("access_token")) {
    	  Credentials credentials = Vkontakte.parseCredentials(url);
	      if (dialog.listener != null) { 
	        dialog.listener.onComplete(credentials);
	      }
      } else {
    	if (dialog.listener != null) {
    	  dialog.listener.onCancel();
    	}
      }
    } else if (!dialog.progressDialog.isShowing()) {
      dialog.progressDialog.show();
    }
  }

  @Override
  public final void onPageFinished(WebView view, String url) {
	  dialog.dismissProgress();
  }

  @Override
  public final void onReceivedError(
      WebView view, int errorCode, String description, String failingUrl) {
    super.onReceivedError(view, errorCode, description, failingUrl);
    dialog.dismiss();
    dialog.dismissProgress();
    if (dialog.listener != null) { 
      dialog.listener.onError(errorCode);
    }
  }
}
