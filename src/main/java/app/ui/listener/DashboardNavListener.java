/*
 * Dialog button handler for the order-success alert that opens the dashboard as the root of a
 * fresh task. It reaches the activity through the callback's host, and the cleared task keeps Back
 * from reopening payment.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.ixnoro.photoedit.ui.activity.DashboardActivity;

public class DashboardNavListener implements DialogInterface.OnClickListener {
    public final PaymentCallback callback;

    public DashboardNavListener(PaymentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Activity activity = callback.host.activity;
        activity.startActivity(
                new Intent(activity, DashboardActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
