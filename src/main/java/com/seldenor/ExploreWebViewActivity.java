package com.seldenor;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.seldenor.home.BaseActivity;

/** Shows an explore or near-you page, whose URL it is given in ExploreUrlData. */
public class ExploreWebViewActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		setContentView(webView);
		String url = getIntent().getStringExtra("ExploreUrlData");
		if (url != null) {
			webView.loadUrl(url);
		}
	}
}
