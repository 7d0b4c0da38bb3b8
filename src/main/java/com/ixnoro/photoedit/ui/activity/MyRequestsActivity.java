package com.ixnoro.photoedit.ui.activity;

import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import app.api.ApiClient;
import app.orders.WithdrawalAdapter;
import app.ui.helpers.PrefsManager;
import app.ui.listener.MyRequestsCallback;

import com.ixnoro.photoedit.R;

import java.util.Objects;

public class MyRequestsActivity extends AppCompatActivity {

    /**
     * This activity title toolbar that contains toolbar title and other content
     * This RecyclerView will hold and display all the withdraw requests from user session
     * This PrefsManager will get user email from preference to load the withdraw requests of this user
     * This ProgressDialog will display progress message while data will be loaded from server
     * This WithdrawalAdapter  will require to apply data to this recycler view object
     */
    public Toolbar toolbar;
    public RecyclerView requestsList;
    public PrefsManager session;
    public ProgressDialog progressDialog;
    public WithdrawalAdapter adapter;
    public AlertDialog dialog = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_requests);

        // Initialize activity toolbar
        toolbar = findViewById(R.id.myRequestsToolbar);

        // Initialize recycler view and set layout manager
        requestsList = findViewById(R.id.rvMyRequests);
        requestsList.setHasFixedSize(true);
        requestsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Initialize app toolbar and display back arrow on toolbar
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // Initialize PrefsManager and get user email from preference
        session = new PrefsManager(this);

        // Initialize progress dialog and show dialog to user until data will be loaded from server
        progressDialog = ProgressDialog.show(MyRequestsActivity.this, "", "Please wait...", true, false);

        // Create request callback for this request
        // Send request to server to load all request for this user
        ApiClient.getService().getWithdrawRequests("1.0.1", session.getEmail()).enqueue(new MyRequestsCallback(this));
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

    public static ProgressDialog getProgressDialog(MyRequestsActivity activity) {
        return activity.progressDialog;
    }

    public static WithdrawalAdapter setAdapter(MyRequestsActivity activity, WithdrawalAdapter adapter) {
        activity.adapter = adapter;
        return adapter;
    }

    public static RecyclerView getRecyclerView(MyRequestsActivity activity) {
        return activity.requestsList;
    }

    public static WithdrawalAdapter getAdapter(MyRequestsActivity activity) {
        return activity.adapter;
    }

    public static AlertDialog setDialog(MyRequestsActivity activity, AlertDialog dialog) {
        activity.dialog = dialog;
        return dialog;
    }

    public static AlertDialog getDialog(MyRequestsActivity activity) {
        return activity.dialog;
    }

    public static PrefsManager getSession(MyRequestsActivity activity) {
        return activity.session;
    }
}
