/*
 * Hosts the main dashboard: a toolbar with a navigation drawer and four order-count panels (total,
 * completed, pending and canceled), each with a progress bar shown while counts load.
 * fetchOrderStats queues an order-stats request for the stored email and passes the reply to
 * DashboardStatsCallback, which is given this activity. The static accessors expose the count
 * views, dialog, preferences and hideProgressBars to code outside the class. Drawer items open
 * other screens or log out. The dialog field holds any stored alert so that onDestroy can dismiss
 * it.
 */
package com.ixnoro.photoedit.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.api.ApiClient;
import app.ui.helpers.AppUtils;
import app.ui.helpers.PrefsManager;
import app.ui.listener.DashboardStatsCallback;

import com.ixnoro.photoedit.R;

public class DashboardActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    public TextView totalOrderView, completedOrderView, pendingOrderView, canceledOrderView;
    public ProgressBar totalProgressBar, completedProgressBar, canceledProgressBar, pendingProgressBar;
    public AlertDialog dialog = null;
    public PrefsManager sessionManager;

    /**
     * Hides all four loading indicators at once; onResume makes them visible again before each new
     * fetch.
     */
    public static void hideProgressBars(DashboardActivity activity) {
        activity.totalProgressBar.setVisibility(View.GONE);
        activity.canceledProgressBar.setVisibility(View.GONE);
        activity.completedProgressBar.setVisibility(View.GONE);
        activity.pendingProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        totalOrderView = findViewById(R.id.tvTotalOrderValue);
        pendingOrderView = findViewById(R.id.tvPendingOrderValue);
        canceledOrderView = findViewById(R.id.tvCanceledOrderValue);
        completedOrderView = findViewById(R.id.tvCompletedOrderValue);

        totalProgressBar = findViewById(R.id.progressBarTotal);
        completedProgressBar = findViewById(R.id.progressBarComplete);
        canceledProgressBar = findViewById(R.id.progressBarCanceled);
        pendingProgressBar = findViewById(R.id.progressBarPending);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this,drawer,toolbar,R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // Sync the drawer indicator with the drawer's current state.
        toggle.syncState();
        // A null tint list keeps the menu icons in their own colours instead of one uniform tint.
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);

        sessionManager = new PrefsManager(this);

        // Android calls onResume right after onCreate on launch, and onResume fetches again, so a
        // fresh start issues two stats requests.
        fetchOrderStats();
    }

    @Override
    public void onResume() {
        // Shows the loaders before the request so the counts visibly refresh each time the screen
        // returns to the foreground.
        totalProgressBar.setVisibility(View.VISIBLE);
        canceledProgressBar.setVisibility(View.VISIBLE);
        completedProgressBar.setVisibility(View.VISIBLE);
        pendingProgressBar.setVisibility(View.VISIBLE);
        fetchOrderStats();
        super.onResume();
    }

    /**
     * Stores and returns the dialog so a caller can assign and use it in one expression; onDestroy
     * dismisses whatever is stored here.
     */
    public static AlertDialog setDialog(DashboardActivity activity, AlertDialog dialog) {
        activity.dialog = dialog;
        return dialog;
    }

    public static TextView getTotalOrderView(DashboardActivity activity) {
        return activity.totalOrderView;
    }

    public static TextView getCompletedOrderView(DashboardActivity activity) {
        return activity.completedOrderView;
    }

    public static TextView getPendingOrderView(DashboardActivity activity) {
        return activity.pendingOrderView;
    }

    public static TextView getCanceledOrderView(DashboardActivity activity) {
        return activity.canceledOrderView;
    }

    public static AlertDialog getDialog(DashboardActivity activity) {
        return activity.dialog;
    }

    public static PrefsManager getSessionManager(DashboardActivity activity) {
        return activity.sessionManager;
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back first closes an open drawer; only when the drawer is closed does the activity
        // handle back normally.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.dashboard, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed with no action taken.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        Intent intent;
        if (id == R.id.addOrder) {
            intent = new Intent(this,PlaceNewOrderActivity.class);
            startActivity(intent);
        } else if (id == R.id.orderInfo) {
            intent = new Intent(this,ManageOrderActivity.class);
            startActivity(intent);
        } else if (id == R.id.logout) {
            // Logout is handed to AppUtils together with the preferences manager.
            AppUtils.startLoginScreen(sessionManager,this);
        } else if (id == R.id.privacyPolicy) {
            // Both web entries open the same activity and differ only in the pageType extra,
            // privacy or livechat.
            intent = new Intent(this,WebViewActivity.class).putExtra("pageType","privacy");
            startActivity(intent);
        } else if (id == R.id.liveChat) {
            intent = new Intent(this,WebViewActivity.class).putExtra("pageType","livechat");
            startActivity(intent);
        } else if (id == R.id.earnMoney) {
            intent = new Intent(this,EarnMoneyActivity.class);
            startActivity(intent);
        }

        // The drawer closes after every item, including ids that match no branch, and true marks
        // the item as handled.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    public final void fetchOrderStats() {
        // The request is only queued and its result goes to the callback, so this method returns
        // before any counts arrive.
        ApiClient.getService().
                getOrderStats("1.0.1", sessionManager.getEmail())
                .enqueue(new DashboardStatsCallback(this));
    }


    @Override
    public void onDestroy() {
        // A dialog still showing is dismissed before destruction so its window does not outlive
        // the activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
