/*
 * Robolectric tests of the referral wallet screen. They check that it shows the user's code and
 * points, copies and shares the code, and sends and lists a withdrawal once 1000 points are
 * reached. They also cover an unreachable server and an unknown user. Points come from real
 * sign-ups with a referral code. The assertions show 10 points per sign-up and $0.004 per point,
 * so 10 points read $0.04 and 1000 read $4.0.
 */
package com.ixnoro.photoedit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixnoro.photoedit.ui.activity.EarnMoneyActivity;
import com.ixnoro.photoedit.ui.activity.LoginActivity;
import com.ixnoro.photoedit.ui.activity.MyRequestsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EarnMoneyTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String dialogMessage() {
        // Reads the message text of the most recent dialog shown.
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message);
    }

    /**
     * Builds the screen and calls awaitCalls before returning, so loaded values are in place when
     * read.
     */
    private static EarnMoneyActivity open() throws Exception {
        EarnMoneyActivity activity = Robolectric.buildActivity(EarnMoneyActivity.class).setup().get();
        TestSupport.awaitCalls();
        return activity;
    }

    @Test
    public void showsCodeAndPointsCopiesSharesAndOpensRequests() throws Exception {
        String code = TestSupport.logIn(TestSupport.signUp("")).referralCode;
        // A second sign-up with that code credits the first user with 10 points.
        TestSupport.signUp(code);
        EarnMoneyActivity activity = open();
        View root = activity.getWindow().getDecorView();
        assertEquals("Ann Lee", text(root, R.id.tvFullName));
        assertEquals(code, text(root, R.id.CTVBcode));
        assertEquals("10", text(root, R.id.tvCurrentPoints));
        assertEquals("$0.04", text(root, R.id.tvPointsValue));

        // Copying puts the code on the clipboard and confirms with a toast.
        activity.findViewById(R.id.CTVBcopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Saved to clip board", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.CBinvitefriend).performClick();
        // No app handles a share yet, so a toast is shown and nothing starts.
        assertEquals("No app present to handle this request.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        ResolveInfo share = new ResolveInfo();
        share.activityInfo = new ActivityInfo();
        share.activityInfo.packageName = "share.app";
        share.activityInfo.name = "share.app.Send";
        // Registering a handler for plain-text ACTION_SEND lets the second click start the share.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain"), share);
        activity.findViewById(R.id.CBinvitefriend).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The share text holds the code followed by a newline.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("referral code " + code + "\n"));

        activity.findViewById(R.id.btnViewRequests).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyRequestsActivity.class.getName(), next.getComponent().getClassName());
        // The requests screen is built from the started intent; with no requests its empty-state
        // text shows and the list has no items.
        MyRequestsActivity requests = Robolectric.buildActivity(MyRequestsActivity.class, next).setup().get();
        TestSupport.awaitCalls();
        assertEquals(View.VISIBLE, requests.findViewById(R.id.tvNoRequest).getVisibility());
        assertEquals(0, ((RecyclerView) requests.findViewById(R.id.rvMyRequests)).getAdapter().getItemCount());
    }

    @Test
    public void withdrawNeedsThousandPointsThenListsTheRequest() throws Exception {
        String email = TestSupport.signUp("");
        String code = TestSupport.logIn(email).referralCode;
        EarnMoneyActivity activity = open();
        // Below 1000 points the click shows the minimum-payout dialog, and the points still read 0
        // after the calls settle.
        activity.findViewById(R.id.button).performClick();
        assertEquals("Minimum payout is 1000 points.", dialogMessage());
        TestSupport.awaitCalls();
        assertEquals("0", text(activity.getWindow().getDecorView(), R.id.tvCurrentPoints));

        // 100 referrals at 10 points each give exactly 1000.
        for (int i = 0; i < 100; i++) {
            TestSupport.signUp(code);
        }
        activity = open();
        View root = activity.getWindow().getDecorView();
        assertEquals("1000", text(root, R.id.tvCurrentPoints));
        assertEquals("$4.0", text(root, R.id.tvPointsValue));
        // The request is accepted; after its dialog is confirmed the wallet reads 0 points and
        // $0.0.
        activity.findViewById(R.id.button).performClick();
        TestSupport.awaitCalls();
        assertEquals("Your withdrawal request for 1000 points has been sent.", dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.awaitCalls();
        assertEquals("0", text(root, R.id.tvCurrentPoints));
        assertEquals("$0.0", text(root, R.id.tvPointsValue));

        MyRequestsActivity requests = Robolectric.buildActivity(MyRequestsActivity.class).setup().get();
        TestSupport.awaitCalls();
        RecyclerView list = requests.findViewById(R.id.rvMyRequests);
        // Measure and layout make the RecyclerView create its rows, so getChildAt(0) returns the
        // first one.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("1000 Points", text(row, R.id.tvPoints));
        assertEquals(email, text(row, R.id.tvEmail));
        TextView status = row.findViewById(R.id.tvStatus);
        assertEquals("Pending", status.getText().toString());
        assertEquals(requests.getResources().getColor(android.R.color.holo_green_dark), status.getCurrentTextColor());
        assertEquals(View.GONE, requests.findViewById(R.id.tvNoRequest).getVisibility());
    }

    @Test
    public void unreachableServerShowsZerosAndUnknownUserGoesToLogin() throws Exception {
        TestSupport.logIn(TestSupport.signUp(""));
        // Only the screen's first load meets the unreachable server; the normal one is restored
        // right after so later calls reach it.
        TestSupport.useUnreachableServer();
        EarnMoneyActivity activity = open();
        TestSupport.useServer();
        View root = activity.getWindow().getDecorView();
        assertEquals("0", text(root, R.id.tvCurrentPoints));
        // Both values fall back to 0, the cash one without a dollar sign.
        assertEquals("0", text(root, R.id.tvPointsValue));
        assertEquals("Couldn't get data from server. Check your internet connection.", ShadowToast.getTextOfLatestToast());

        // Points the session at an email the server does not know.
        activity.sessionManager.editor.putString("email", "nobody@test.com").commit();
        EarnMoneyActivity.reloadWallet(activity);
        TestSupport.awaitCalls();
        // An unknown user is sent back to login, with the stored email cleared and a toast shown.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", activity.sessionManager.getEmail());
        assertEquals("Due to security reason please login again.", ShadowToast.getTextOfLatestToast());
    }
}
