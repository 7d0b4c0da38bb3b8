/*
 * Abstract view binding for the payment screen, exposing its progress bar, toolbar and WebView as
 * fields, renamed from the constructor parameters progressBar2, toolbarPayment and webPayment.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

public abstract class PaymentBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final Toolbar toolbar;
    public final WebView webView;

    public PaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar2, Toolbar toolbarPayment, WebView webPayment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar2;
        this.toolbar = toolbarPayment;
        this.webView = webPayment;
    }
}
