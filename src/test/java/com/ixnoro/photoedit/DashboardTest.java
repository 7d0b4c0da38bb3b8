/*
 * Robolectric tests of the dashboard screen, run through TestSupport and ApiClient. They cover
 * three things: order counts load when the screen opens and reload on resume, a failed load shows
 * a snackbar, and the drawer and toolbar menu work. Each test signs up and logs in a fresh account
 * first, and calls TestSupport.awaitCalls before reading views the screen fills from the API.
 */
package com.ixnoro.photoedit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import app.api.ApiClient;
import app.model.request.Order;

import com.ixnoro.photoedit.ui.activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    static String text(android.app.Activity a, int id) {
        TextView view = a.getWindow().getDecorView().findViewById(id);
        // Returns null when the window has no such view, for example before any snackbar is shown.
        return view == null ? null : view.getText().toString();
    }

    static void assertSpinners(DashboardActivity a, int visibility) {
        // All four progress bars must share the given visibility.
        for (int id : new int[] {R.id.progressBarTotal, R.id.progressBarComplete, R.id.progressBarPending, R.id.progressBarCanceled}) {
            assertEquals(visibility, a.findViewById(id).getVisibility());
        }
    }

    @Test
    public void countsLoadOnOpenAndAgainOnResume() throws Exception {
        String email = TestSupport.signUp("");
        TestSupport.logIn(email);
        ActivityController<DashboardActivity> c = Robolectric.buildActivity(DashboardActivity.class).setup();
        DashboardActivity a = c.get();
        TestSupport.awaitCalls();
        assertSpinners(a, View.GONE);
        // A new account starts with no orders.
        assertEquals("0", text(a, R.id.tvTotalOrderValue));

        Order order = new Order();
        order.email = email;
        order.amount = 6;
        order.serviceName = "retouch";
        // The order is finalized directly through the service, so the screen only learns of it by
        // reloading.
        assertEquals("success", ApiClient.getService().finalizeOrder(order).execute().body().status);
        c.pause();
        // Resuming must show the four spinners again at once and hide them after the calls, with
        // the new order counted as total and pending.
        a.onResume();
        assertSpinners(a, View.VISIBLE);
        TestSupport.awaitCalls();
        assertSpinners(a, View.GONE);
        assertEquals("1", text(a, R.id.tvTotalOrderValue));
        assertEquals("1", text(a, R.id.tvPendingOrderValue));
        assertEquals("0", text(a, R.id.tvCompletedOrderValue));
        assertEquals("0", text(a, R.id.tvCanceledOrderValue));
    }

    @Test
    public void unreachableServerOrHttpErrorShowsSnackbarAndHidesSpinners() throws Exception {
        TestSupport.logIn(TestSupport.signUp(""));
        // The same server with /api/ replaced by /missing/, a path that gives an HTTP error; this
        // needs the api.base.url property set.
        String missingPath = System.getProperty("api.base.url").replace("/api/", "/missing/");
        for (boolean unreachable : new boolean[] {true, false}) {
            if (unreachable) {
                TestSupport.useUnreachableServer();
            } else {
                TestSupport.pointAt(missingPath);
            }
            try {
                DashboardActivity a = Robolectric.buildActivity(DashboardActivity.class).setup().get();
                TestSupport.awaitCalls();
                assertSpinners(a, View.GONE);
                assertEquals("Could not get order statistics. Try again later",
                        text(a, android.support.design.R.id.snackbar_text));
            } finally {
                // Restores the normal server even on failure, so the next loop pass and later
                // tests reach it.
                TestSupport.useServer();
            }
        }
    }

    @Test
    public void drawerStartsScreensBackClosesItAndMenuInflates() throws Exception {
        TestSupport.logIn(TestSupport.signUp(""));
        DashboardActivity a = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        TestSupport.awaitCalls();
        NavigationView nav = a.findViewById(R.id.nav_view);
        int[] items = {R.id.addOrder, R.id.orderInfo, R.id.earnMoney, R.id.privacyPolicy, R.id.liveChat};
        Class<?>[] screens = {PlaceNewOrderActivity.class, ManageOrderActivity.class, EarnMoneyActivity.class,
                WebViewActivity.class, WebViewActivity.class};
        // The two web view items open the same activity and differ only in this page value.
        String[] pages = {null, null, null, "privacy", "livechat"};
        for (int i = 0; i < items.length; i++) {
            // performIdentifierAction returns true when the item was handled.
            assertTrue(nav.getMenu().performIdentifierAction(items[i], 0));
            PlaceOrderTest.assertStarted(a, screens[i], pages[i]);
        }

        DrawerLayout drawer = a.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.START, false);
        // With the drawer open, back closes it instead of finishing the activity.
        a.onBackPressed();
        // Idling and computeScroll let the drawer's closing run to its end before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertFalse(a.isFinishing());
        // With the drawer closed, back finishes the activity.
        a.onBackPressed();
        assertTrue(a.isFinishing());

        Toolbar toolbar = a.findViewById(R.id.toolbar);
        assertNotNull(toolbar.getMenu().findItem(R.id.action_settings));
        assertTrue(a.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.action_settings)));
    }
}
