/*
 * Returning true cancels every link navigation, so a WebView using this client loads nothing
 * further.
 */
package com.bridetro.vkontakte;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class NavigationBlockingClient extends WebViewClient {
  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url) {
    return true;
  }
}
