package com.seldenor.common;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** The app's base WebViewClient for its web-app pages; the pages override what they handle. */
public class WebAppClient extends WebViewClient {

	/**
	 * Adds no behaviour over WebViewClient. Subclasses decide what each page handles.
	 */
	public WebAppClient(Activity activity, WebView webView, Activity host) {
	}
}
