/*
 * Exercises the login screen against the server chosen through TestSupport: a good login, the
 * local checks that stop a submission, server failures and the forgot-password dialog. The static
 * helpers build a fresh LoginActivity for each submission, read or press the latest AlertDialog,
 * and register a browser so that link intents resolve. Calls made by the activity finish
 * asynchronously, so the tests wait with TestSupport.awaitCalls before reading toasts, dialogs or
 * stored preferences. Tests that switch to an unreachable server switch back in a finally block,
 * so a failed assertion cannot leave later tests on it.
 */
package com.ixnoro.photoedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.helpers.PrefsManager;

import com.ixnoro.photoedit.ui.activity.DashboardActivity;
import com.ixnoro.photoedit.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** Lets AppUtils.openUrl find an app for web links, as a phone's browser does. */
    static void installBrowser() {
        // Registers a fake activity with a VIEW filter for http and https, so resolving a web link
        // finds a handler.
        ComponentName browser = new ComponentName("web.browser", "web.browser.Browser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        // addActivityIfNotPresent keeps repeated calls from adding the same activity twice.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, filter);
    }

    /** The message of the dialog on top, after pressing nothing. */
    static String dialogMessage() {
        // Runs posted main-looper work first, so a dialog shown from a callback is already the
        // latest one.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Presses the positive button of the latest dialog, lets the work it posts run, and returns
     * the intent the activity then started, or null if it started none.
     */
    static Intent clickDialogButton(Activity activity) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Each call builds a new activity, so field errors from one submission never carry over into
     * the next check.
     */
    static LoginActivity submit(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_email)).setText(email);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.card_login).performClick();
        return login;
    }

    private static String error(Activity activity, int field) {
        CharSequence error = ((EditText) activity.findViewById(field)).getError();
        // Null means the field shows no error.
        return error == null ? null : error.toString();
    }

    @Test
    public void logInStoresUserAndOpensDashboard() throws Exception {
        // Registers an account through TestSupport; the returned email is the one this test logs
        // in with.
        String email = TestSupport.signUp("");
        LoginActivity login = submit(email, "secret");
        TestSupport.awaitCalls();

        assertEquals("Login successful.", ShadowToast.getTextOfLatestToast());
        PrefsManager prefs = new PrefsManager(RuntimeEnvironment.getApplication());
        assertEquals(email, prefs.getEmail());
        // The login result is stored under raw keys, which are read here through the preferences
        // field rather than through getters.
        assertEquals("Ann Lee", prefs.preferences.getString("fullName", null));
        // Clearing isFirstTimeLogin is what later makes the intro go straight to the dashboard.
        assertFalse(prefs.preferences.getBoolean("isFirstTimeLogin", true));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());

        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        TestSupport.awaitCalls();
        // A new account has no orders, so the dashboard's order total reads "0" once its own call
        // finishes.
        assertEquals("0", ((TextView) dashboard.findViewById(R.id.tvTotalOrderValue)).getText().toString());
    }

    @Test
    public void eachCheckStopsTheLoginBeforeAnyCall() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so that the connected network can be restored after the offline check.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        LoginActivity offline = submit("ann@test.com", "secret");
        // The snackbar is shown by posted work, so the looper has to run before the snackbar is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        TextView snackbar = offline.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        assertEquals("Please connect to the internet first.", snackbar.getText().toString());
        shadowOf(connectivity).setActiveNetworkInfo(online);

        assertEquals("Enter your email", error(submit("", "secret"), R.id.et_email));
        LoginActivity noPassword = submit("ann@test.com", "");
        assertEquals("Enter your password", error(noPassword, R.id.et_password));
        // Only the password error is set, so the checks report one field at a time.
        assertNull(error(noPassword, R.id.et_email));
        assertEquals("Enter a valid email", error(submit("ann@test", "secret"), R.id.et_email));
        // None of these submissions showed a dialog, unlike the server responses in the next test.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void wrongPasswordAndUnreachableServerShowDialogs() throws Exception {
        String email = TestSupport.signUp("");
        LoginActivity wrong = submit(email, "wrong");
        TestSupport.awaitCalls();
        assertEquals("Wrong email or password.", dialogMessage());
        assertNull(shadowOf(wrong).getNextStartedActivity());
        // A failed login leaves the stored email empty.
        assertEquals("", new PrefsManager(wrong).getEmail());
        // An address with a long top-level domain passes the email check.
        LoginActivity longEnding = submit("ann@test.travel", "secret");
        TestSupport.awaitCalls();
        assertNull(error(longEnding, R.id.et_email));

        TestSupport.useUnreachableServer();
        try {
            LoginActivity unreachable = submit(email, "secret");
            TestSupport.awaitCalls();
            assertEquals("Unknown error occured. Please check your internet connection and try again.", dialogMessage());
            // The progress dialog is dismissed when a call fails as well as when it succeeds.
            assertFalse(LoginActivity.getProgressDialog(unreachable).isShowing());
        } finally {
            TestSupport.useServer();
        }
    }

    @Test
    public void forgotPasswordChatOpensLiveChat() {
        installBrowser();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_forgot_pass).performClick();
        assertEquals("To reset your password you need to contact with our live support agent", dialogMessage());

        // The positive button opens the chat page through a VIEW intent and closes the dialog.
        Intent chat = clickDialogButton(login);
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("http://support.example/LiveChat.html", chat.getDataString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
