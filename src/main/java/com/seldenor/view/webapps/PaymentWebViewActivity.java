package com.seldenor.view.webapps;

import com.seldenor.WebViewActivity;
import com.seldenor.common.Constants;

/** Shows a payment page of the web app, whose URL it is given in KEY_WEBAPPS_WEBVIEW_URL. */
public class PaymentWebViewActivity extends WebViewActivity {

	/**
	 * Names the intent extra that holds this page's URL.
	 */
	@Override
	protected String urlExtra() {
		return Constants.KEY_WEBAPPS_WEBVIEW_URL;
	}
}
