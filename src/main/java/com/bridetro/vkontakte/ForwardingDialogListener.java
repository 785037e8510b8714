/*
 * Wraps a caller's dialog listener. On a successful login it first stores the credentials on the
 * Vkontakte instance, so makeRequest already works inside the caller's onComplete. Errors and
 * cancels pass straight through.
 */
package com.bridetro.vkontakte;

final class ForwardingDialogListener implements Vkontakte.DialogListener {
  private Vkontakte vkontakte;
  private Vkontakte.DialogListener listener;

  ForwardingDialogListener(Vkontakte vkontakte, Vkontakte.DialogListener listener) {
	this.vkontakte = vkontakte;
	this.listener = listener;
  }

  @Override
  public final void onError(int errorCode) {
    listener.onError(errorCode);
  }

  @Override
  public final void onComplete(Credentials credentials) {
    vkontakte.credentials = credentials;
    listener.onComplete(credentials);
  }

  @Override
  public final void onCancel() {
    listener.onCancel();
  }
}
