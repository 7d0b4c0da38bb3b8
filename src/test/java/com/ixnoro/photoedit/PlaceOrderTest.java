/*
 * Tests the new-order form: the spinner choices, the live price total, the checks made on Place
 * Order and the dialog that follows. Each test calls open first, which signs up and logs in a user
 * and builds the activity; the fields a, b and email hold that state for the rest of the test. A
 * complete form shows a price dialog. Its negative button goes to payment with the order, and its
 * positive button opens live chat. The static message, press and assertStarted helpers are also
 * used by PaymentTest and OrdersTest.
 */
package com.ixnoro.photoedit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import app.databinding.NewOrderBinding;
import app.model.request.Order;

import com.ixnoro.photoedit.ui.activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PlaceOrderTest {
    /**
     * Set by open and null until it runs.
     */
    PlaceNewOrderActivity a;
    NewOrderBinding b;
    String email;

    void open() throws Exception {
        email = TestSupport.signUp("");
        TestSupport.logIn(email);
        a = Robolectric.buildActivity(PlaceNewOrderActivity.class).setup().get();
        b = a.binding;
    }

    /**
     * The form's reaction to a selection is read only after the looper has been idled, since that
     * reaction runs as posted work.
     */
    void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    String total() {
        return b.totalPriceText.getText().toString();
    }

    /**
     * Clicks Place Order and returns the snackbar text; the extra second lets the snackbar appear.
     */
    String place() {
        a.findViewById(R.id.ivPlaceOrder).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return DashboardTest.text(a, android.support.design.R.id.snackbar_text);
    }

    /**
     * Reads the latest dialog's message without pressing anything; unlike LoginTest.dialogMessage,
     * it does not idle the looper first.
     */
    static String message() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * pageType is compared too, so pass null when the started screen should carry no pageType
     * extra.
     */
    static Intent assertStarted(android.app.Activity a, Class<?> screen, String pageType) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(pageType, next.getStringExtra("pageType"));
        return next;
    }

    @Test
    public void filledFormProceedsToPaymentWithItsValues() throws Exception {
        open();
        select(b.serviceNameSpinner, 1);
        select(b.backgroundTypeSpinner, 1);
        select(b.imageSizeSpinner, 1);
        b.widthInPixel.setText("800");
        b.heightInPixel.setText("600");
        b.numberOfPhotos.setText("3");
        b.dropShadowCheck.performClick();
        b.downloadLink.setText("https://files.example/a");
        b.orderDescription.setText("cut out");
        place();
        // The price is worked out before payment: service 1 costs 2 per photo and drop shadow 1.5
        // per photo, so 3 photos give 3 × 2 + 3 × 1.5 = 10.5, the amount checked below.
        assertTrue(message().startsWith("We calculated an average price"));
        // The negative button is the one that goes on to payment.
        press(DialogInterface.BUTTON_NEGATIVE);
        Order o = (Order) assertStarted(a, PaymentActivity.class, null).getSerializableExtra("newOrder");
        assertEquals(email, o.email);
        assertEquals(10.5, o.amount, 0);
        // Spinner choices arrive as stored keys, and each extra as "yes" or "no".
        assertEquals("removal transparent pixel 800 600 3 https://files.example/a cut out yes no",
                String.join(" ", o.serviceName, o.backgroundType, o.imageSize, o.width, o.height, "" + o.imageQuantity,
                        o.downloadLink, o.orderDescription, o.dropShadow, o.colorCorrection));
    }

    @Test
    public void pricesFollowServiceCountAndExtrasAndResetOnNewSelection() throws Exception {
        open();
        // The background type row shows only for services 1 and 2.
        assertEquals(View.GONE, b.backgroundTypeContainer.getVisibility());
        select(b.serviceNameSpinner, 1);
        assertEquals(View.VISIBLE, b.backgroundTypeContainer.getVisibility());
        b.numberOfPhotos.setText("2");
        // Per-photo prices by service position are 2 for position 1, 4 for position 2 and 3 for
        // position 3, so two photos give $4.0, $8.0 and $6.0.
        assertEquals("$4.0", total());
        select(b.serviceNameSpinner, 2);
        assertEquals(View.VISIBLE, b.backgroundTypeContainer.getVisibility());
        // Choosing another service clears the photo count and resets the total to $0.00.
        assertEquals("", b.numberOfPhotos.getText().toString());
        assertEquals("$0.00", total());
        b.numberOfPhotos.setText("2");
        assertEquals("$8.0", total());
        select(b.serviceNameSpinner, 3);
        assertEquals(View.GONE, b.backgroundTypeContainer.getVisibility());
        b.numberOfPhotos.setText("2");
        assertEquals("$6.0", total());

        CheckBox[] extras = {b.basicEnhancementCheck, b.colorCorrectionCheck, b.addLogoCheck, b.mirrorReflectionCheck,
                b.removeLogoCheck, b.objectRemovalCheck, b.warpingProductCheck, b.dustRemovalCheck, b.dropShadowCheck,
                b.hairBgRemovalCheck};
        // Per-photo extra prices, in the order of the array above. With two photos each click adds
        // twice its price, so the first click takes the total from $6.0 to $8.0.
        double[] prices = {1, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 2.5};
        double expected = 6;
        for (int i = 0; i < extras.length; i++) {
            extras[i].performClick();
            expected += 2 * prices[i];
            assertEquals(extras[i].getText().toString(), "$" + expected, total());
        }
        // Unchecking colour correction removes its 2 × 1.5 = 3.
        extras[1].performClick();
        assertEquals("$" + (expected - 3), total());

        select(b.serviceNameSpinner, 1);
        assertEquals("$0.00", total());
        // A new service selection also clears every extra.
        assertFalse(extras[0].isChecked() || extras[9].isChecked());
        extras[0].performClick();
        assertFalse(extras[0].isChecked());
        // With no photo count an extra cannot be checked: the click is undone and a toast explains
        // why.
        assertEquals("Please enter number of photo's first", ShadowToast.getTextOfLatestToast());

        select(b.imageSizeSpinner, 1);
        // The width and height fields show only for image size position 1.
        assertEquals(View.VISIBLE, b.inPixelContainer.getVisibility());
        select(b.imageSizeSpinner, 0);
        assertEquals(View.GONE, b.inPixelContainer.getVisibility());
    }

    @Test
    public void customOrderOffersLiveChat() throws Exception {
        open();
        // Position 4 is the custom order: it shows a dialog and puts the service spinner back to
        // position 0.
        select(b.serviceNameSpinner, 4);
        assertTrue(message().startsWith("For custom order you are requested to contact"));
        assertEquals(0, b.serviceNameSpinner.getSelectedItemPosition());
        press(DialogInterface.BUTTON_POSITIVE);
        assertStarted(a, WebViewActivity.class, "livechat");
    }

    @Test
    public void eachFormCheckShowsItsSnackbar() throws Exception {
        open();
        // The checks stop at the first failure, so each later assertion fills in one more field.
        assertEquals("Please select a service first", place());
        select(b.serviceNameSpinner, 3);
        select(b.imageSizeSpinner, 1);
        // A missing pixel size also sets an error on the field itself.
        assertEquals("Please enter In pixel width ", place());
        assertEquals("Enter Width", b.widthInPixel.getError().toString());
        b.widthInPixel.setText("800");
        assertEquals("Please enter In pixel height", place());
        assertEquals("Enter Height", b.heightInPixel.getError().toString());
        b.heightInPixel.setText("600");
        assertEquals("Please enter number of photo's you have.", place());
        b.numberOfPhotos.setText("2");
        assertEquals("Please enter your image download link", place());
        b.downloadLink.setText("https://files.example/b");
        b.numberOfPhotos.setText("1");
        b.hairBgRemovalCheck.performClick();
        b.colorCorrectionCheck.performClick();
        b.numberOfPhotos.setText("1");
        b.hairBgRemovalCheck.performClick();
        b.colorCorrectionCheck.performClick();
        assertEquals("Data in the form not provided properly. Kindly recheck or fill up again.", place());

        // With two photos the form passes and the price dialog opens; its positive button opens
        // live chat.
        b.numberOfPhotos.setText("2");
        place();
        press(DialogInterface.BUTTON_POSITIVE);
        assertStarted(a, WebViewActivity.class, "livechat");
        place();
        // Removing the network before pressing the negative button makes that press stop at the
        // connection check.
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        press(DialogInterface.BUTTON_NEGATIVE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Please connect to the internet first.", DashboardTest.text(a, android.support.design.R.id.snackbar_text));
        // The connection check keeps payment from starting.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
