package com.seldenor.view.webapps;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.seldenor.common.Constants;
import com.seldenor.home.BaseActivity;

/** Shows a payment page of the web app, whose URL it is given in KEY_WEBAPPS_WEBVIEW_URL. */
public class PaymentWebViewActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		setContentView(webView);
		webView.loadUrl(getIntent().getStringExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL));
	}
}
