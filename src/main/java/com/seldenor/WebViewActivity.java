package com.seldenor;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.razorpay.PaymentResultListener;
import com.razorpay.Razorpay;
import com.seldenor.view.webapps.WebAppsFragment;
import com.seldenor.viewprofile.Astro_Match_Check;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the page whose URL it is given in HoroUrlData (the screens based on it: in their extra).
 * An astro match report (ASTROENABLE 1) offers to edit its form for VIEWMATRIID and MEM_NAME.
 */
public class WebViewActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The payment path never builds a WebView. The activity only hosts the Razorpay checkout
		// and closes on either result.
		if (getIntent().getBooleanExtra("from_razorpay", false)) {
			payByUpi();
			return;
		}
		WebView webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps the page's link loads inside this WebView instead of handing
		// them to a browser.
		webView.setWebViewClient(new WebViewClient());
		setContentView(webView);
		String url = getIntent().getStringExtra(urlExtra());
		// Without the URL extra, the activity shows a blank page.
		if (url != null) {
			webView.loadUrl(url);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// A missing ASTROENABLE reads as 0, so the edit menu is not added.
		if (getIntent().getIntExtra("ASTROENABLE", 0) == 1) {
			getMenuInflater().inflate(R.menu.webview_astro, menu);
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.astro_edit) {
			startActivity(new Intent(this, Astro_Match_Check.class).putExtra("VIEWMATRIID", getIntent().getStringExtra("VIEWMATRIID"))
					.putExtra("MEM_NAME", getIntent().getStringExtra("MEM_NAME")));
			return true;
		}
		return super.onOptionsItemSelected(item);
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
			// With Android's org.json, a null value removes the key. A missing extra therefore
			// leaves that field out of the order.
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
				// A success only closes this screen; nothing is passed back to the web app.
				finish();
			}

			@Override
			public void onPaymentError(int code, String description) {
				// quote escapes the text and wraps it in double quotes, so the page can use it as
				// a string literal.
				WebAppsFragment.UPIFailureReason = JSONObject.quote(description);
				finish();
			}
		});
	}
}
