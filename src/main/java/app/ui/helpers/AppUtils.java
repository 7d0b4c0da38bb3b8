/*
 * Static helpers for signing out to the login screen, building one-button dialogs that can't be
 * cancelled, opening a URL in another app and checking connectivity. startLoginScreen writes
 * through PrefsManager before it starts the login activity. The update dialog's button leads back
 * into openUrl through OpenPlayStoreListener.
 */
package app.ui.helpers;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import app.model.response.UserResponse;

import com.ixnoro.photoedit.ui.activity.LoginActivity;

public class AppUtils {
    public static void startLoginScreen(PrefsManager manager, Context context) {
        UserResponse.UserDetails details = new UserResponse.UserDetails();
        // Empty strings, not null, are stored, so getEmail() later reads the same blank value that
        // a fresh install gives.
        details.email = "";
        details.fullName = "";
        details.referralCode = "";
        manager.saveUserDetails(details);
        manager.setFirstTimeLogin(true);
        // NEW_TASK with CLEAR_TASK wipes the back stack, so Back cannot return to signed-in
        // screens; NEW_TASK also lets a non-activity context start it.
        context.startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /**
     * Returns the dialog without showing it, so the caller must call show(). Because it can't be
     * cancelled, only the button closes it.
     */
    public static AlertDialog showUpdateDialog(Context context, String message, String buttonText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setCancelable(false);
        DialogInterface.OnClickListener listener = new OpenPlayStoreListener(context);
        builder.setPositiveButton(buttonText, listener);
        return builder.create();
    }

    public static AlertDialog showAlertDialog(Context context, String message, String buttonText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setCancelable(false);
        DialogInterface.OnClickListener listener = new DismissListener();
        builder.setPositiveButton(buttonText, listener);
        return builder.create();
    }

    public static void openUrl(String url, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Verify that the intent will resolve to an activity
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            // Without the resolve check, startActivity would throw ActivityNotFoundException when
            // nothing can handle the URI.
            Toast.makeText(context, "No app present to handle this request.", Toast.LENGTH_SHORT).show();
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo() is null when there is no default network, so the null test must
        // come first; each later call queries it again.
        return connectivityManager.getActiveNetworkInfo() != null
                && connectivityManager.getActiveNetworkInfo().isAvailable()
                && connectivityManager.getActiveNetworkInfo().isConnected();
    }
}
