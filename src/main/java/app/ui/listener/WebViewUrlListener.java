/*
 * Dialog button handler that closes the dialog and then loads the stored URL into the given
 * WebView, so that navigation waits until the user presses the button.
 */
package app.ui.listener;

import android.content.DialogInterface;
import android.webkit.WebView;

import com.ixnoro.photoedit.ui.activity.PaymentActivity;

public class WebViewUrlListener implements DialogInterface.OnClickListener {
    public final WebView webView;
    public final String url;

    public WebViewUrlListener(PaymentActivity.PaymentHost host, WebView webView, String url) {
        this.webView = webView;
        this.url = url;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        webView.loadUrl(url);
    }
}
