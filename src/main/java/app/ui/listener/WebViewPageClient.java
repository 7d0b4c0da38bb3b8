/*
 * Ties the web view's progress bar to page loading: it is shown when each page starts and hidden
 * when it finishes, and both overrides then call super so the base WebViewClient behaviour still
 * runs.
 */
package app.ui.listener;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixnoro.photoedit.ui.activity.WebViewActivity;

public class WebViewPageClient extends WebViewClient {

	private final WebViewActivity webViewActivity;

	public WebViewPageClient(WebViewActivity activity) {
		webViewActivity = activity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		WebViewActivity.getBinding(webViewActivity).progressBar.setVisibility(View.VISIBLE);
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		WebViewActivity.getBinding(webViewActivity).progressBar.setVisibility(View.GONE);
		super.onPageFinished(view, url);
	}
}
