/*
 * Tests the payment screen, which loads a web payment page built from the order and watches the
 * WebView's navigation. When a load of the PAID address starts, the screen hides the page and
 * sends the order to the server. A dialog then reports the result, and its positive button opens
 * the dashboard in a cleared task. Load errors offer a choice between retrying and closing the
 * screen. Dialog handling reuses the message and press helpers from PlaceOrderTest, and the order
 * reaches the screen as the "newOrder" extra built by pay.
 */
package com.ixnoro.photoedit;

import static com.ixnoro.photoedit.PlaceOrderTest.message;
import static com.ixnoro.photoedit.PlaceOrderTest.press;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.api.ApiClient;
import app.model.request.Order;
import app.model.response.OrdersResponse;

import com.ixnoro.photoedit.ui.activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    /**
     * Starting to load this address ends the payment and triggers finalizing the order.
     */
    static final String PAID = "https://shop.example/user-reg-login";

    /**
     * The order's amount of 7.5, its two images and its drop shadow are the values the first test
     * reads back from the server.
     */
    static PaymentActivity pay(String email) {
        Order order = new Order();
        order.email = email;
        order.amount = 7.5;
        order.serviceName = "retouch";
        order.imageQuantity = 2;
        order.setDropShadow("yes");
        return Robolectric.buildActivity(PaymentActivity.class,
                new Intent().putExtra("newOrder", order)).setup().get();
    }

    static WebViewClient client(PaymentActivity a) {
        return shadowOf(a.binding.webView).getWebViewClient();
    }

    static void assertDashboardNext(PaymentActivity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        // The flags must match exactly: the dashboard starts in a new task with the old task
        // cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
    }

    @Test
    public void paidRedirectSendsOrderAndOkayOpensDashboard() throws Exception {
        String email = TestSupport.signUp("");
        TestSupport.logIn(email);
        PaymentActivity a = pay(email);
        WebView web = a.binding.webView;
        // The first page address is the payment path followed by the email and the amount, here
        // .../payment/<email>/7.5.
        assertEquals("https://shop.example/payment/" + email + "/7.5", shadowOf(web).getLastLoadedUrl());
        // Returning true means the client loaded the link in the same view itself, as the next
        // assertion shows.
        assertTrue(client(a).shouldOverrideUrlLoading(web, "https://shop.example/payment/card"));
        assertEquals("https://shop.example/payment/card", shadowOf(web).getLastLoadedUrl());

        client(a).onPageStarted(web, PAID, null);
        assertEquals(View.GONE, web.getVisibility());
        TestSupport.awaitCalls();
        assertFalse(a.progressDialog.isShowing());
        assertEquals("Your order has been placed. You can follow it under Manage orders.", message());
        press(DialogInterface.BUTTON_POSITIVE);
        assertDashboardNext(a);

        // Reads the orders back through the API to check what the server stored from the order.
        List<OrdersResponse.Order> orders = ApiClient.getService().getOrders("1.0.1", email).execute().body().orders;
        assertEquals(1, orders.size());
        assertEquals("retouch 7.5 Pending 2 yes", orders.get(0).serviceName + " " + orders.get(0).price + " "
                + orders.get(0).status + " " + orders.get(0).imageQuantity + " " + orders.get(0).shadow);
    }

    @Test
    public void loadErrorOffersTryAgainOrNo() throws Exception {
        // Selects the normal server before the screen is built.
        TestSupport.useServer();
        PaymentActivity a = pay("ann@test.com");
        WebView web = a.binding.webView;
        String failing = "https://shop.example/payment/retry";
        // An error hides both the page and the progress bar and asks whether to try again.
        client(a).onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "offline", failing);
        assertEquals(View.GONE, web.getVisibility());
        assertEquals(View.GONE, a.binding.progressBar.getVisibility());
        assertEquals("Fail to process payment. Please check internet connection and try again", message());
        press(DialogInterface.BUTTON_POSITIVE);
        // Try again reloads the failing address, and the next page start shows the page and the
        // progress bar again.
        assertEquals(failing, shadowOf(web).getLastLoadedUrl());
        client(a).onPageStarted(web, failing, null);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.VISIBLE, a.binding.progressBar.getVisibility());

        client(a).onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "offline", failing);
        press(DialogInterface.BUTTON_NEGATIVE);
        // Declining closes the payment screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void paidRedirectForUnknownUserOrUnreachableServer() throws Exception {
        TestSupport.useServer();
        // A nanoTime-based address that was never signed up leads the screen to open login with a
        // toast instead of confirming the order.
        PaymentActivity a = pay("nobody." + System.nanoTime() + "@test.com");
        client(a).onPageStarted(a.binding.webView, PAID, null);
        TestSupport.awaitCalls();
        PlaceOrderTest.assertStarted(a, LoginActivity.class, null);
        assertEquals("Due to security reason please login again.", ShadowToast.getTextOfLatestToast());

        String email = TestSupport.signUp("");
        TestSupport.useUnreachableServer();
        try {
            a = pay(email);
            client(a).onPageStarted(a.binding.webView, PAID, null);
            TestSupport.awaitCalls();
            assertFalse(a.progressDialog.isShowing());
            // Even when the order could not be finalized, the dialog's button still leads to the
            // dashboard.
            assertTrue(message().startsWith("We couldn't finalize your order because of unknown error."));
            press(DialogInterface.BUTTON_POSITIVE);
            assertDashboardNext(a);
        } finally {
            TestSupport.useServer();
        }
    }
}
