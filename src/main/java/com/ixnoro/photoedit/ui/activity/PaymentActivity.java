package com.ixnoro.photoedit.ui.activity;

import a.c.h.a.m;
import a.c.h.a.n;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.api.ApiClient;
import app.databinding.PaymentBinding;
import app.photo.edit.model.Order;
import app.ui.helpers.PrefsManager;
import app.ui.listener.PaymentCallback;
import app.ui.listener.PaymentDismissListener;
import app.ui.listener.PaymentWebChromeClient;
import app.ui.listener.WebViewUrlListener;

import com.ixnoro.photoedit.R;

import java.util.Objects;

public class PaymentActivity extends n {
    /**
     * This is the WebView activity of this application that will
     * communicate with Payment gate way server from External Activity
     * Notify user about Progress and Error from External Activity
     */

    public Order order = null; // Store Incomplete Order object that will be updated in this activity
    public String url = "https://shop.example/payment/"; // Store Payment Gate way Server url
    public PrefsManager session;
    public PaymentBinding binding;
    public ProgressDialog progressDialog = null;
    public m dialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = a.b.d_2.a(this, R.layout.activity_payment);

        a(binding.toolbar);
        Objects.requireNonNull(j()).c(true);

        session = new PrefsManager(this);


        //Store order object from Previous activity
        order = (Order) getIntent().getSerializableExtra("newOrder");

        //Create a url to communicate with External Activity
        url += order.email + "/" + order.amount;


        //Create a Web Client
        WebSettings webSettings;

        //Enable its features and set functionality
        webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);

        // Load Url
        binding.webView.loadUrl(url);

        // Set a Standard Web Client to this Web Client
        binding.webView.setWebViewClient(new PaymentWebViewClient());

        // Set a custom Chrome client
        binding.webView.setWebChromeClient(new PaymentWebChromeClient(this));
    }

    @Override
    public void onBackPressed() {
        // Go Back While Able to go back
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();

        super.onDestroy();
    }

    /**
     * Custom WebViewClient class to communicate with External Activity
     */
    public class PaymentWebViewClient extends WebViewClient {
        @Override
        public void onReceivedError(final WebView view, int errorCode, String description, final String failingUrl) {

            view.setVisibility(View.GONE);

            binding.progressBar.setVisibility(View.GONE);

            // Set a alert dialog To Client

            m.a_2 alert = new m.a_2(PaymentActivity.this);

            alert.a_5.h = "Fail to process payment. Please check internet connection and try again";

            alert.a_5.i = "Try Again";
            alert.a_5.k = new WebViewUrlListener(this, view, failingUrl);

            alert.a_5.l = "No";
            alert.a_5.n = new PaymentDismissListener(this);
            alert.a_5.r = false;

            // Show alert Dialog To Client
            dialog = alert.a();
            dialog.show();
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        // Action to be performed when this web activity will start to load
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            binding.progressBar.setVisibility(View.VISIBLE);
            if (view.getVisibility() == View.GONE) {
                view.setVisibility(View.VISIBLE);
            }

            // If the url is main page of the website then do this to send order to server
            if (url.equals("https://shop.example/user-reg-login")) {
                view.stopLoading();
                if (view.getVisibility() == View.VISIBLE) {
                    view.setVisibility(View.GONE);
                }
                progressDialog = ProgressDialog.show(PaymentActivity.this, "", "Finalizing your order...", true, false);
                ApiClient.getService().finalizeOrder(order).a(new PaymentCallback(this));
            } else {
                super.onPageStarted(view, url, favicon);
            }
        }

        // Action to be performed when activity will finish to load
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        // On Ssl Error the default handling cancels loading of the page
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }

        // Load every link inside this WebView
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
