/*
 * Checks three ways a session ends: a logout from the dashboard drawer, the server rejecting a
 * stored user it has no account for, and the server demanding an app upgrade at login. Each test
 * drives activities under Robolectric and lets TestSupport.awaitCalls run the network callbacks on
 * the main looper. It then reads the next started activity from the activity's shadow.
 */
package com.ixnoro.photoedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.NavigationView;

import apiserver.ApiServer;

import app.model.response.UserResponse;
import app.ui.helpers.PrefsManager;

import com.ixnoro.photoedit.ui.activity.DashboardActivity;
import com.ixnoro.photoedit.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    /**
     * Both flags must be set together, so the login screen replaces the whole back stack. fullName
     * is read with a null default, so the check needs an empty string actually stored. The
     * first-login flag defaults to false here, so true must have been written back.
     */
    private static void assertLoggedOut(Intent next) {
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        PrefsManager prefs = new PrefsManager(RuntimeEnvironment.getApplication());
        assertEquals("", prefs.getEmail());
        assertEquals("", prefs.preferences.getString("fullName", null));
        assertTrue(prefs.preferences.getBoolean("isFirstTimeLogin", false));
    }

    @Test
    public void drawerLogoutClearsUserAndOpensLogin() throws Exception {
        // Signs up a fresh account with no referral code and stores it as the app's user, so the
        // dashboard's server calls find a real account.
        TestSupport.logIn(TestSupport.signUp(""));
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Runs the dashboard's startup calls and their callbacks before the logout is triggered.
        TestSupport.awaitCalls();
        NavigationView drawer = dashboard.findViewById(R.id.nav_view);
        // Fires the drawer's logout item through its menu, as a tap would, without opening the
        // drawer.
        drawer.getMenu().performIdentifierAction(R.id.logout, 0);
        assertLoggedOut(shadowOf(dashboard).getNextStartedActivity());
    }

    @Test
    public void unknownUserIsSentBackToLogin() throws Exception {
        TestSupport.useServer();
        UserResponse.UserDetails ghost = new UserResponse.UserDetails();
        // nanoTime keeps the email new to the server, which then has no account for it and answers
        // invalidUser.
        ghost.email = "ghost." + System.nanoTime() + "@test.com";
        ghost.fullName = "Ghost";
        new PrefsManager(RuntimeEnvironment.getApplication()).saveUserDetails(ghost);
        new PrefsManager(RuntimeEnvironment.getApplication()).setFirstTimeLogin(false);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        TestSupport.awaitCalls();
        // The server's invalidUser message is not what the user sees; the app shows its own text
        // in a toast.
        assertEquals("Due to security reason please login again.", ShadowToast.getTextOfLatestToast());
        assertLoggedOut(shadowOf(dashboard).getNextStartedActivity());
    }

    @Test
    public void upgradeAnswerShowsUpdateDialogThatOpensStore() throws Exception {
        TestSupport.useServer();
        // ApiServer reads this property when it is constructed, so this second server expects
        // version 9 and answers the app's 1.0.1 calls with upgradeApp. Clearing it right after
        // start keeps later servers on the default.
        System.setProperty("api.server.version", "9");
        ApiServer newer = ApiServer.start(0);
        System.clearProperty("api.server.version");
        try {
            // Only the app's service is redirected; the api.base.url setting still names the
            // shared server, which useServer restores in finally.
            TestSupport.pointAt("http://127.0.0.1:" + newer.port() + "/api/");
            LoginTest.installBrowser();
            LoginActivity login = LoginTest.submit("ann@test.com", "secret");
            TestSupport.awaitCalls();
            assertEquals("A new version of the app is available. Please update the app to continue.",
                    LoginTest.dialogMessage());

            // Clicking the dialog's button must start a view intent for the store listing; only
            // its host and path are checked.
            Intent store = LoginTest.clickDialogButton(login);
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            Uri listing = store.getData();
            assertEquals("play.google.com", listing.getHost());
            assertEquals("/store/apps/details", listing.getPath());
        } finally {
            newer.stop();
            TestSupport.useServer();
        }
    }
}
