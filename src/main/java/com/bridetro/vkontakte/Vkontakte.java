package com.bridetro.vkontakte;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class Vkontakte implements Consts {
	/** VK's server: the replacement on this machine (stubs/, StubServer). */
	public static final String SERVER_URL = "http://localhost:8765/vk";
	/**
	 * The login flow ends when the WebView starts loading this URL, with the token in the
	 * fragment.
	 */
	public static final String REDIRECT_URL = SERVER_URL + "/blank.html";
	public static final String URL_LOGIN = SERVER_URL + "/oauth/authorize?client_id=%s&display=touch&response_type=token&redirect_uri=%s&scope=%s";
	public static final String PERMISSIONS = "wall";

	private final String authorizeUrl;
	private String clientId;

	Credentials credentials;

	/**
	 * Listener for various dialog actions.
	 */
	public static interface DialogListener {

		/**
		 * Called when the dialog succeeds with the credentials returned by
		 * VKontakte.
		 */
		public void onComplete(Credentials credentials);

		/**
		 * Called when the vkontakte login has failed.
		 */
		public void onError(int errorCode);

		/**
		 * Called when the dialog is canceled.
		 */
		public void onCancel();

	}

	/**
	 * No user credentials has been specified yet.
	 */
	public class NoCredentialsException extends Exception {
		private static final long serialVersionUID = 7896145728844550973L;
	}

	/**
	 * The constructor takes the application id used for authorization and requests.
	 * 
	 */
	public Vkontakte(final String clientId) {
		this.clientId = clientId;
		authorizeUrl = String.format(URL_LOGIN, clientId, REDIRECT_URL,
				PERMISSIONS);
	}

	/**
	 * Authorize a user in this vkontakte. This method launches a
	 * dialog with the vkontakte login page in it, then
	 * handles the various responses (success, failure, etc.) back from
	 * vkontakte.
	 */
	public void authorize(Activity activity, final DialogListener listener) {

		VKDialog dialog = new VKDialog (activity, authorizeUrl,
				new ForwardingDialogListener(this, listener));
		dialog.show();
	}

	public void logout(Context context) {
		credentials = null;
		CookieManager.getInstance().removeAllCookie();
	}

	/**
	 * Replays the authorize request with the given cookie and takes the token from the redirect
	 * request the interceptor sees; returns null when no such request occurs.
	 */
	public Credentials recreateAccessToken(String cookie) {
		HttpGet get = new HttpGet(authorizeUrl);
		get.setHeader("Cookie", cookie);

		DefaultHttpClient httpClient = new DefaultHttpClient();
		CredentialsInterceptor interceptor = new CredentialsInterceptor();
		httpClient.addRequestInterceptor(interceptor);

		try {
			httpClient.execute(get);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return interceptor.credentials;
	}

	public String makeRequest(final String method, final Bundle params)
			throws NoCredentialsException {
		if (credentials == null) {
			throw new NoCredentialsException();
		}
		return Util.makeRequest(clientId, credentials, method, params);
	}

	public void setCredentials(Credentials credentials) {
		this.credentials = credentials;
	}

	public static Credentials parseCredentials(String url) {
		String accessToken = "";
		String userId = "";
		long expiresIn = 0;

		// Reads key=value pairs after '#' and leaves fields empty or 0 when they are missing. A
		// pair without '=' throws ArrayIndexOutOfBoundsException.
		final String[] parts = TextUtils.split(url.substring(url.indexOf("#") + 1), "&");
		for (String part : parts) {
			final String[] keyValue = TextUtils.split(part, "=");

			String key = keyValue[0];
			String value = keyValue[1];
			if ("access_token".equalsIgnoreCase(key))
				accessToken = value;
			else if ("expires_in".equalsIgnoreCase(key))
				expiresIn = Long.parseLong(value);
			else if ("user_id".equalsIgnoreCase(key))
				userId = value;
		}
		return new Credentials(userId, accessToken, expiresIn);
	}
	
}
