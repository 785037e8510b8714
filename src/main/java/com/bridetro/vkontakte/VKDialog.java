/*
 * Shows a login page in a WebView inside a dialog, with a separate progress dialog that
 * LoginWebViewClient shows and hides as pages load. Closing, whether by back press or by the page
 * client, swaps in a blocking client and destroys the WebView. A back press also reports cancel.
 */
package com.bridetro.vkontakte;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

public class VKDialog extends Dialog implements Consts {

	/**
	 * The size is in density-independent units, and onCreate scales it; for example, density 1.5
	 * gives 420 by 660 pixels after rounding.
	 */
	private static float[] DIALOG_SIZE = { 280, 440 };

	private WebView webView;
	ProgressDialog progressDialog;
	Vkontakte.DialogListener listener;

	private final String url;
	private final WebViewClient noopClient = new NavigationBlockingClient();
	private WebViewClient pageClient = new LoginWebViewClient(this);
	private Context context;

	public VKDialog(Context context, String url, Vkontakte.DialogListener listener) {
		super(context);
		this.context = context;
		this.listener = listener;
		this.url = url;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run before any content is added, because window features have to be set first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		progressDialog = new ProgressDialog(getContext());
		progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		progressDialog.setMessage("Loading...");
		webView = new WebView(context);
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setWebViewClient(pageClient);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSaveFormData(true);
		
		float scale = getContext().getResources().getDisplayMetrics().density;
		addContentView(webView, new FrameLayout.LayoutParams((int) ((DIALOG_SIZE[0] * scale) + 0.5f), (int) ((DIALOG_SIZE[1] * scale) + 0.5f)));
		webView.loadUrl(url);
	}

	@Override
	public void dismiss() {
		dismissProgress();

		// The blocking client replaces the login client before destroy, so page events arriving
		// during teardown no longer reach LoginWebViewClient.
		webView.setWebViewClient(noopClient);
		webView.destroy();
		if (isShowing()) {
			try {
				super.dismiss();
			} catch (IllegalArgumentException e) {
				// Ignore this when the dialog is not attached to a view
			}
		}
	}

	/**
	 * Relies on onCreate having created progressDialog.
	 */
	final void dismissProgress() {
		if (progressDialog.isShowing()) {
			try {
				progressDialog.dismiss();
			} catch (IllegalArgumentException e) {
				// Ignore this when the dialog is not attached to a
				// view
			}
		}
	}

	@Override
	public void onBackPressed() {
		dismiss();
		if (listener != null) {
			listener.onCancel();
		}
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		try {
			// webView is null if the dialog stops before onCreate runs; any exception during
			// teardown is ignored.
			if (webView != null) {
				webView.setWebViewClient(noopClient);
				webView.destroy();
			}
		} catch (Exception ignore) {}
	}
}
