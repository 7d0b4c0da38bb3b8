/*
 * Dialog button handler for the order-error alert that restarts the app at the dashboard, reaching
 * the activity through the payment callback's host. NEW_TASK with CLEAR_TASK empties the current
 * task, so Back cannot return to the payment screens.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.ixnoro.photoedit.ui.activity.DashboardActivity;

public class DashboardErrorListener implements DialogInterface.OnClickListener {
    public final PaymentCallback callback;

    public DashboardErrorListener(PaymentCallback callback) {
        this.callback = callback;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        Activity activity = callback.host.activity;
        activity.startActivity(
                new Intent(activity, DashboardActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
