/*
 * Covers the order list, the single-order screen and the web page screen. The first test places an
 * order directly through the API client, then checks how the list row and the details screen
 * present it, including the completed badge that opens the download link. The second test checks
 * the empty list and a failed call. The third drives the WebViewClient callbacks by hand to check
 * the progress bar. The static helpers read text from views, tap RecyclerView rows with real touch
 * events and open SingleOrderActivity with an order extra.
 */
package com.ixnoro.photoedit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import app.api.ApiClient;
import app.model.request.Order;
import app.model.response.OrdersResponse;

import com.ixnoro.photoedit.ui.activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    static String text(View root, int id) {
        // Throws a ClassCastException if the view is not a TextView, and a NullPointerException if
        // the id is not found under root.
        return s(root.findViewById(id));
    }

    static String s(View view) {
        return ((TextView) view).getText().toString();
    }

    static void tap(RecyclerView list, View row) {
        // Aims at the middle of the row; the row's left and top are relative to the list, which is
        // where the events are sent.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Sends a down event and, 50 ms later, an up event through the list itself, so that
        // handling driven by the list's touch events runs as it would for a finger.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    static SingleOrderActivity details(OrdersResponse.Order order) {
        // The details screen reads its order from the "singleOrder" extra, so it can be built
        // without going through the list.
        return Robolectric.buildActivity(SingleOrderActivity.class,
                new Intent().putExtra("singleOrder", order)).setup().get();
    }

    @Test
    public void ordersListRowsAndTapOpensDetails() throws Exception {
        String email = TestSupport.signUp("");
        TestSupport.logIn(email);
        Order order = new Order();
        order.email = email;
        order.amount = 12.0;
        order.orderId = 4321;
        order.serviceName = "complexBgRemove";
        order.backgroundType = "transparent";
        order.imageSize = "pixel";
        order.width = "800";
        order.height = "600";
        order.imageQuantity = 3;
        order.downloadLink = "https://files.example/c";
        order.orderDescription = "two chairs";
        order.setDropShadow("yes");
        order.setHairBgRemoval("yes");
        // Creates the order on the server before the list opens, so the list's own call returns
        // it.
        assertEquals("success", ApiClient.getService().finalizeOrder(order).execute().body().status);

        ManageOrderActivity a = Robolectric.buildActivity(ManageOrderActivity.class).setup().get();
        TestSupport.awaitCalls();
        // The extra looper time lets the list lay out its rows after the call's data arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView list = a.binding.ordersList;
        assertEquals(View.GONE, a.binding.noOrderText.getVisibility());
        assertEquals(1, list.getChildCount());
        View row = list.getChildAt(0);
        // The stored service key is shown as its display name, the id gets a leading "#" and the
        // amount a "$"; a pending order's status bar uses the holo green colour.
        assertEquals("Complex Background Removal", text(row, R.id.tvServiceName));
        assertEquals("#4321", text(row, R.id.tvOrderId));
        assertEquals("$12.0", text(row, R.id.tvOrderPrice));
        assertEquals("Pending", text(row, R.id.tvOrderStatus));
        assertEquals(a.getResources().getColor(android.R.color.holo_green_dark),
                ((ColorDrawable) row.findViewById(R.id.viewOrderStatus).getBackground()).getColor());

        tap(list, row);
        // The tapped row's order is passed on as a serializable extra, which is reused to build
        // the details screen.
        OrdersResponse.Order tapped = (OrdersResponse.Order) PlaceOrderTest.assertStarted(a, SingleOrderActivity.class, null)
                .getSerializableExtra("singleOrder");
        SingleOrderActivity d = details(tapped);
        assertEquals("4321", s(d.binding.orderIdText));
        assertEquals("Complex Background Removal", s(d.binding.typeText));
        assertEquals("two chairs", s(d.binding.descriptionText));
        assertEquals("3", s(d.binding.quantityText));
        assertEquals("White", s(d.binding.backgroundText));
        assertEquals("800 X 600", s(d.binding.sizeText));
        // Each enabled extra is listed on its own line, and each line ends in a newline.
        assertEquals("Drop shadow\nHair Background Removal\n", s(d.binding.featuresText));
        assertEquals("$12.0", s(d.binding.priceText));
        // The badge stays hidden unless the status is "Completed".
        assertEquals(View.GONE, d.binding.completedBadge.getVisibility());
    
        // Changing the deserialized copy and rebuilding the screen is enough to show the completed
        // state, without changing anything on the server.
        tapped.status = "Completed";
        d = details(tapped);
        assertEquals(View.VISIBLE, d.binding.completedBadge.getVisibility());
        d.binding.completedBadge.performClick();
        // With no app able to open the link, the badge click shows a toast instead of starting
        // anything.
        assertEquals("No app present to handle this request.", ShadowToast.getTextOfLatestToast());
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://files.example/c"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        // Registers a handler for exactly this VIEW intent, so the second click resolves and
        // starts it with the order's download link.
        shadowOf(d.getPackageManager()).addResolveInfoForIntent(view, browser);
        d.binding.completedBadge.performClick();
        Intent next = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(view.getData(), next.getData());
    }

    @Test
    public void noOrdersTextAndFailedCallToast() throws Exception {
        TestSupport.logIn(TestSupport.signUp(""));
        ManageOrderActivity a = Robolectric.buildActivity(ManageOrderActivity.class).setup().get();
        TestSupport.awaitCalls();
        assertEquals(View.VISIBLE, a.binding.noOrderText.getVisibility());
        // An empty response still sets an adapter, with zero items, and shows the no-orders text.
        assertEquals(0, a.binding.ordersList.getAdapter().getItemCount());
        assertFalse(a.progressDialog.isShowing());

        // Switched back in the finally block, so a failing assertion cannot leave later tests on
        // the unreachable server.
        TestSupport.useUnreachableServer();
        try {
            a = Robolectric.buildActivity(ManageOrderActivity.class).setup().get();
            TestSupport.awaitCalls();
            assertFalse(a.progressDialog.isShowing());
            assertEquals("Failed to connect to server. Please check your internet connection.",
                    ShadowToast.getTextOfLatestToast());
        } finally {
            TestSupport.useServer();
        }
    }

    @Test
    public void webPagesLoadPrivacyOrLiveChatWithProgressBar() {
        String[] types = {"privacy", "livechat"};
        String[] titles = {"Privacy Policy", "Live Chat"};
        String[] urls = {"http://blog.example/privacy-policy.html", "http://chat.example/LiveChat.html"};
        // Each pageType maps to its own action bar title and URL, and both pages go through the
        // same checks.
        for (int i = 0; i < 2; i++) {
            WebViewActivity a = Robolectric.buildActivity(WebViewActivity.class,
                    new Intent().putExtra("pageType", types[i])).setup().get();
            WebView web = a.binding.webView;
            assertEquals(titles[i], a.getSupportActionBar().getTitle());
            assertEquals(urls[i], shadowOf(web).getLastLoadedUrl());
            WebViewClient client = shadowOf(web).getWebViewClient();
            // The bar is hidden first, so the visible state after onPageStarted can only come from
            // the client's callback.
            a.binding.progressBar.setVisibility(View.GONE);
            client.onPageStarted(web, urls[i], null);
            assertEquals(View.VISIBLE, a.binding.progressBar.getVisibility());
            client.onPageFinished(web, urls[i]);
            assertEquals(View.GONE, a.binding.progressBar.getVisibility());
        }
    }
}
