/*
 * Hides the payment screen's progress bar when a page other than the activity's own URL reaches
 * full load.
 */
package app.ui.listener;

import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ixnoro.photoedit.ui.activity.PaymentActivity;

public class PaymentWebChromeClient extends WebChromeClient {

	private final PaymentActivity paymentActivity;

	public PaymentWebChromeClient(PaymentActivity activity) {
		this.paymentActivity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {

		// Progress 100 means the page is fully loaded; while the WebView is still on the
		// activity's URL the bar is left showing.
		if (newProgress == 100 && !view.getUrl().equals(PaymentActivity.getUrl(paymentActivity))) {
			Log.e("url", view.getUrl());
			//Hide progressbar
			PaymentActivity.getBinding(paymentActivity).progressBar.setVisibility(View.GONE);
		}
	}
}
