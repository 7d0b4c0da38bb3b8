/*
 * Abstract view binding for a screen that shows a WebView with a toolbar and a progress bar,
 * exposing all three as fields filled from the parameters progressBar2, toolbarDashboard and
 * webDashboard.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

public abstract class WebViewBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final Toolbar toolbar;
    public final WebView webView;

    public WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar2, Toolbar toolbarDashboard, WebView webDashboard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar2;
        this.toolbar = toolbarDashboard;
        this.webView = webDashboard;
    }
}
