/*
 * Dialog button handler on the payment screen that closes the dialog and then passes the host
 * activity to PaymentActivity.invokeSuperOnBackPressed, so the back action goes ahead only after
 * confirmation.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.ixnoro.photoedit.ui.activity.PaymentActivity;

public class PaymentDismissListener implements DialogInterface.OnClickListener {
    public final PaymentActivity.PaymentHost host;

    public PaymentDismissListener(PaymentActivity.PaymentHost host) {
        this.host = host;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        PaymentActivity.invokeSuperOnBackPressed(host.activity);
    }
}
