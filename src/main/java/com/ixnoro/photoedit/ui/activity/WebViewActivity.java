/*
 * Shows either a privacy policy page or a live chat page in the activity's bound WebView, chosen
 * by the intent's "pageType" extra, and sets the toolbar title to match. JavaScript and built-in
 * zoom are turned on before the page loads. A static accessor exposes the binding to other
 * classes. A WebViewPageClient built with this activity then takes over as the WebView's client.
 */
package com.ixnoro.photoedit.ui.activity;

import android.databinding.DataBindingUtil;
import android.support.v7.app.AppCompatActivity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import app.databinding.WebViewBinding;
import app.ui.listener.WebViewPageClient;

import com.ixnoro.photoedit.R;

import java.util.Objects;

public class WebViewActivity extends AppCompatActivity {

    public WebViewBinding binding;

    /**
     * Plain client attached before the first load; it is replaced once loading has started.
     */
    public WebViewClient webViewClient = new WebViewClient();

    public WebChromeClient webChromeClient = new WebChromeClient();

    // Gives other classes access to the activity's binding
    public static WebViewBinding getBinding(WebViewActivity activity) {
        return activity.binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view);
        setSupportActionBar(binding.toolbar);

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        String URL;
        // Only the exact value "privacy" picks the policy page; any other value opens live chat.
        if (getIntent().getStringExtra("pageType").equals("privacy")) {
            getSupportActionBar().setTitle("Privacy Policy");
            URL = "http://blog.example/privacy-policy.html";
        } else {
            getSupportActionBar().setTitle("Live Chat");
            URL = "http://chat.example/LiveChat.html";
        }

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setBuiltInZoomControls(true);
        binding.webView.setWebViewClient(webViewClient);
        binding.webView.setWebChromeClient(webChromeClient);
        binding.webView.loadUrl(URL);
        // A WebView holds one WebViewClient, so this replaces the plain client set above, and
        // later page callbacks go to WebViewPageClient.
        binding.webView.setWebViewClient(new WebViewPageClient(this));
    }
}
