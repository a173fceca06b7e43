package com.seldenor;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.razorpay.PaymentResultListener;
import com.razorpay.Razorpay;
import com.seldenor.view.webapps.WebAppsFragment;

import org.json.JSONException;
import org.json.JSONObject;

/** Shows the page whose URL it is given in HoroUrlData (the screens based on it: in their extra). */
public class WebViewActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getIntent().getBooleanExtra("from_razorpay", false)) {
			payByUpi();
			return;
		}
		WebView webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		setContentView(webView);
		String url = getIntent().getStringExtra(urlExtra());
		if (url != null) {
			webView.loadUrl(url);
		}
	}

	/** The extra that holds the page's URL. */
	protected String urlExtra() {
		return "HoroUrlData";
	}

	/**
	 * Pays the Razorpay UPI order (currency, amount, order_id) made for the web app's payment page;
	 * a failure's reason goes back to that page through WebAppsFragment.UPIFailureReason.
	 */
	private void payByUpi() {
		JSONObject payment = new JSONObject();
		try {
			payment.put("currency", getIntent().getStringExtra("currency"));
			payment.put("amount", getIntent().getStringExtra("amount"));
			payment.put("order_id", getIntent().getStringExtra("order_id"));
			payment.put("method", "upi");
		} catch (JSONException e) {
			finish();
			return;
		}
		new Razorpay(this).submit(payment, new PaymentResultListener() {
			@Override
			public void onPaymentSuccess(String razorpayPaymentId) {
				finish();
			}

			@Override
			public void onPaymentError(int code, String description) {
				WebAppsFragment.UPIFailureReason = JSONObject.quote(description);
				finish();
			}
		});
	}
}
