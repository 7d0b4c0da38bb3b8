/*
 * Covers the sign-up screen from form to server: field checks, the phone-state permission request,
 * referral rewards, and the dialogs or toasts for a refusal, a taken email and an unreachable
 * server. The fill helper opens a fresh SignUpActivity, types into its fields and taps sign up.
 * Effects on the server are then read back through the app's own ApiClient service.
 */
package com.ixnoro.photoedit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;

import app.api.ApiClient;
import app.model.response.UserResponse;

import com.ixnoro.photoedit.ui.activity.LoginActivity;
import com.ixnoro.photoedit.ui.activity.SignUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    private static final String[] PHONE_STATE = {Manifest.permission.READ_PHONE_STATE};

    /**
     * Builds a new activity for each call, so errors from an earlier fill cannot linger. The
     * intent may be null, which is what the four-argument overload passes.
     */
    private static SignUpActivity fill(Intent intent, String first, String last, String email, String password, String code) {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, intent).setup().get();
        signUp.firstNameField.setText(first);
        signUp.lastNameField.setText(last);
        signUp.emailField.setText(email);
        signUp.passwordField.setText(password);
        signUp.referralCodeField.setText(code);
        signUp.findViewById(R.id.btn_sign_up).performClick();
        return signUp;
    }

    private static SignUpActivity fill(String first, String last, String email, String password) {
        return fill(null, first, last, email, password, "");
    }

    /**
     * Gives null when the field shows no error, so assertNull can check that a field was left
     * unflagged.
     */
    private static String error(EditText field) {
        return field.getError() == null ? null : field.getError().toString();
    }

    /**
     * Reads an account's points straight from the server, bypassing the UI. The version must be
     * 1.0.1, the server's default, or the reply is an upgrade answer without points.
     */
    private static long points(String email) throws Exception {
        return ApiClient.getService().getPoints("1.0.1", email).execute().body().points;
    }

    @Test
    public void signUpFromLoginWithReferralAfterGrantingPermission() throws Exception {
        String friend = TestSupport.signUp("");
        // The friend's referral code is only sent back in a login reply, so the test logs in
        // through the service to read it.
        String code = ApiClient.getService().login("1.0.1", friend, "secret").execute().body().userDetails.referralCode;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Opens sign-up the way a user does, so the test also checks that the login screen's card
        // starts SignUpActivity.
        login.findViewById(R.id.card_sign_up).performClick();
        Intent open = shadowOf(login).getNextStartedActivity();
        assertEquals(SignUpActivity.class.getName(), open.getComponent().getClassName());

        String email = "new." + System.nanoTime() + "@test.com";
        SignUpActivity signUp = fill(open, "Bo", "Chan", email, "pass1", code);
        // A valid form ends in a READ_PHONE_STATE request with code 100; the grant below is what
        // lets the sign-up go on to the server.
        ShadowActivity.PermissionsRequest request = shadowOf(signUp).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertArrayEquals(PHONE_STATE, request.requestedPermissions);
        // Robolectric shows no permission dialog: the grant is recorded on the shadow application
        // and the callback is delivered by hand with the same code 100.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PHONE_STATE);
        signUp.onRequestPermissionsResult(100, PHONE_STATE, new int[]{PackageManager.PERMISSION_GRANTED});
        TestSupport.awaitCalls();

        assertEquals("Register successful. Please login", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(signUp).getNextStartedActivity().getComponent().getClassName());
        assertTrue(signUp.isFinishing());
        UserResponse user = ApiClient.getService().login("1.0.1", email, "pass1").execute().body();
        assertEquals("Bo Chan", user.userDetails.fullName);
        // Both accounts get 10 points: on a matching referral code, the server adds 10 to the new
        // account and 10 to the code's owner.
        assertEquals(10, points(email));
        assertEquals(10, points(friend));
    }

    @Test
    public void eachFieldCheckStopsTheSignUp() {
        // Each fill has exactly one thing wrong, in the order the checks run. The email "ann@test"
        // with an empty password shows that checking stops at the first failure: the password
        // field stays unflagged.
        SignUpActivity signUp = fill("", "Lee", "ann@test.com", "secret");
        assertEquals("Enter your first name", error(signUp.firstNameField));
        signUp = fill("Ann", "", "ann@test.com", "secret");
        assertEquals("Enter your last name", error(signUp.lastNameField));
        signUp = fill("Ann", "Lee", "", "secret");
        assertEquals("Enter your email", error(signUp.emailField));
        signUp = fill("Ann", "Lee", "ann@test", "");
        assertEquals("This is not a valid email", error(signUp.emailField));
        assertNull(error(signUp.passwordField));
        signUp = fill("Ann", "Lee", "ann@test.travel", "");
        assertNull(error(signUp.emailField));
        assertEquals("Enter your password", error(signUp.passwordField));
        // The last form failed a field check, so no permission was asked for.
        assertNull(shadowOf(signUp).getLastRequestedPermission());
    }

    @Test
    public void duplicateEmailRefusedPermissionAndNoServerAreExplained() throws Exception {
        // The permission is not granted yet, so a denial is delivered by hand and must bring up
        // the explanation dialog.
        SignUpActivity refused = fill("Ann", "Lee", "ann@test.com", "secret");
        refused.onRequestPermissionsResult(100, PHONE_STATE, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("We need this permission to prevent fraud account creation in our system. "
                + "We can not create your account without this permission.", LoginTest.dialogMessage());

        // From here on the permission is held, so the later fills reach the server without another
        // permission callback.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PHONE_STATE);
        // TestSupport.signUp returns an email that is already registered. The server's error is
        // shown in a dialog while the screen stays open.
        SignUpActivity duplicate = fill("Ann", "Lee", TestSupport.signUp(""), "secret");
        TestSupport.awaitCalls();
        assertEquals("An account with this email already exists.", LoginTest.dialogMessage());
        assertFalse(duplicate.isFinishing());

        // Points the service at a free local port with no listener, so the call fails to connect;
        // finally restores the shared server for later tests.
        TestSupport.useUnreachableServer();
        try {
            fill("Ann", "Lee", "new." + System.nanoTime() + "@test.com", "secret");
            TestSupport.awaitCalls();
            assertEquals("Couldn't connect to our server. Check your internet connection.", ShadowToast.getTextOfLatestToast());
        } finally {
            TestSupport.useServer();
        }
    }

    @Test
    public void termsLinkOpensPolicy() {
        LoginTest.installBrowser();
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        signUp.findViewById(R.id.tv_terms).performClick();
        Intent terms = shadowOf(signUp).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals("http://policy.example/2018/09/privacy-policy.html", terms.getDataString());
    }
}
