/*
 * Lists the user's orders in a vertical RecyclerView. onCreate sets up the list, shows a blocking
 * progress dialog, and queues an orders request for the stored email whose result goes to
 * ManageOrderCallback. It then attaches a touch listener that routes item taps to
 * ManageOrderItemListener. The orders list starts empty and adapter starts null; the static
 * accessors expose them, along with the binding, preferences and dialogs, to code outside the
 * class. onDestroy dismisses any dialog still showing.
 */
package com.ixnoro.photoedit.ui.activity;

import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import android.app.ProgressDialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import app.api.ApiClient;
import app.databinding.OrdersBinding;
import app.model.response.OrdersResponse;
import app.orders.OrderAdapter;
import app.ui.helpers.PrefsManager;
import app.ui.helpers.RecyclerClickListener;
import app.ui.listener.ManageOrderCallback;
import app.ui.listener.ManageOrderItemListener;

import com.ixnoro.photoedit.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ManageOrderActivity extends AppCompatActivity {

    public OrdersBinding binding;
    public ProgressDialog progressDialog = null;
    public PrefsManager sessionManager;
    public AlertDialog dialog = null;
    public OrderAdapter adapter;
    /**
     * Starts as an empty list rather than null, so it can be read before the request returns.
     */
    public List<OrdersResponse.Order> orders = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_manage_order);

        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        sessionManager = new PrefsManager(this);

        // Declares that content changes do not alter the list's own size, which lets RecyclerView
        // skip re-measuring itself.
        binding.ordersList.setHasFixedSize(true);
        binding.ordersList.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        // Shown before the request is queued so the screen is blocked from the start; the user
        // cannot cancel it.
        progressDialog = ProgressDialog.show(this, "", "Please wait...", true, false);

        ApiClient.getService().
                getOrders("1.0.1", sessionManager.getEmail())
                .enqueue(new ManageOrderCallback(this));
        // The touch listener is added at once, independent of when the orders arrive.
        binding.ordersList.addOnItemTouchListener(new RecyclerClickListener(this, binding.ordersList, new ManageOrderItemListener(this)));
    }

    public static AlertDialog setDialog(ManageOrderActivity activity, AlertDialog dialog) {
        activity.dialog = dialog;
        return dialog;
    }

    /**
     * Returns the adapter so it can be assigned and used in one expression.
     */
    public static OrderAdapter setAdapter(ManageOrderActivity activity, OrderAdapter adapter) {
        activity.adapter = adapter;
        return adapter;
    }

    public static List<OrdersResponse.Order> getOrders(ManageOrderActivity activity) {
        return activity.orders;
    }

    public static ProgressDialog getProgressDialog(ManageOrderActivity activity) {
        return activity.progressDialog;
    }

    public static OrdersBinding getBinding(ManageOrderActivity activity) {
        return activity.binding;
    }

    public static OrderAdapter getAdapter(ManageOrderActivity activity) {
        return activity.adapter;
    }

    public static PrefsManager getSessionManager(ManageOrderActivity activity) {
        return activity.sessionManager;
    }

    public static AlertDialog getDialog(ManageOrderActivity activity) {
        return activity.dialog;
    }

    @Override
    public void onDestroy() {
        // Both dialogs are dismissed so neither outlives the activity's window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
