/*
 * Wraps one private SharedPreferences file that holds the signed-in user's name, email and
 * referral code, plus a first-login flag. One editor is created up front and reused by every
 * write, and each write commits synchronously before it returns.
 */
package app.ui.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import app.model.response.UserResponse;

public class PrefsManager {
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public Context context;

    public PrefsManager(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("pho2edit", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public void saveUserDetails(UserResponse.UserDetails userDetails) {
        // A null field removes its key here, so getEmail() then falls back to the empty string.
        editor.putString("fullName", userDetails.fullName);
        editor.putString("email", userDetails.email);
        editor.putString("referralCode", userDetails.referralCode);
        editor.commit();
    }

    public String getEmail() {
        return preferences.getString("email", "");
    }

    public void setFirstTimeLogin(boolean isFirstTimeLogin) {
        editor.putBoolean("isFirstTimeLogin", isFirstTimeLogin);
        editor.commit();
    }
}
