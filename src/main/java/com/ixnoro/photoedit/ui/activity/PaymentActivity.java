package com.ixnoro.photoedit.ui.activity;

import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import android.app.ProgressDialog;
import android.databinding.DataBindingUtil;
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
import app.model.request.Order;
import app.ui.helpers.PrefsManager;
import app.ui.listener.PaymentCallback;
import app.ui.listener.PaymentDismissListener;
import app.ui.listener.PaymentWebChromeClient;
import app.ui.listener.WebViewUrlListener;

import com.ixnoro.photoedit.R;

import java.util.Objects;

public class PaymentActivity extends AppCompatActivity {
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
    public AlertDialog dialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment);

        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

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
        binding.webView.setWebViewClient(new PaymentHost());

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

    public static ProgressDialog getProgressDialog(PaymentActivity activity) {
        return activity.progressDialog;
    }

    public static AlertDialog setDialog(PaymentActivity activity, AlertDialog dialog) {
        activity.dialog = dialog;
        return dialog;
    }

    public static AlertDialog getDialog(PaymentActivity activity) {
        return activity.dialog;
    }

    public static String getUrl(PaymentActivity activity) {
        return activity.url;
    }

    public static PaymentBinding getBinding(PaymentActivity activity) {
        return activity.binding;
    }

    public static void invokeSuperOnBackPressed(PaymentActivity activity) {
        activity.invokeSuperOnBackPressed();
    }

    private void invokeSuperOnBackPressed() {
        super.onBackPressed();
    }

    /**
     * Custom WebViewClient class to communicate with External Activity
     */
    public class PaymentHost extends WebViewClient {
        public final PaymentActivity activity = PaymentActivity.this;

        @Override
        public void onReceivedError(final WebView view, int errorCode, String description, final String failingUrl) {

            view.setVisibility(View.GONE);

            binding.progressBar.setVisibility(View.GONE);

            // Set a alert dialog To Client

            AlertDialog.Builder alert = new AlertDialog.Builder(PaymentActivity.this);

            alert.setMessage("Fail to process payment. Please check internet connection and try again");

            alert.setPositiveButton("Try Again", new WebViewUrlListener(this, view, failingUrl));

            alert.setNegativeButton("No", new PaymentDismissListener(this));
            alert.setCancelable(false);

            // Show alert Dialog To Client
            dialog = alert.create();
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
                ApiClient.getService().finalizeOrder(order).enqueue(new PaymentCallback(this));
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
            return true;
        }
    }
}
