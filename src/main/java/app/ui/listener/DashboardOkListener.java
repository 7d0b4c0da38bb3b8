/*
 * Dialog button handler for the request-failure alert that restarts at the dashboard in a cleared
 * task, so earlier screens are gone. It reaches the activity through the payment callback's host.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.ixnoro.photoedit.ui.activity.DashboardActivity;

public class DashboardOkListener implements DialogInterface.OnClickListener {
    public final PaymentCallback callback;

    public DashboardOkListener(PaymentCallback callback) {
        this.callback = callback;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        Activity activity = callback.host.activity;
        activity.startActivity(
                new Intent(activity, DashboardActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
