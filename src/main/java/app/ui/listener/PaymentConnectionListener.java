/*
 * Dialog button handler that moves from the order screen to payment. After closing the dialog it
 * checks connectivity. With a connection it starts the payment screen, passing the order under the
 * newOrder extra. Without one it shows a long Snackbar on the anchor view asking the user to
 * connect.
 */
package app.ui.listener;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.view.View;

import app.model.request.Order;
import app.ui.helpers.AppUtils;
import com.ixnoro.photoedit.ui.activity.PaymentActivity;
import com.ixnoro.photoedit.ui.activity.PlaceNewOrderActivity;

public class PaymentConnectionListener implements DialogInterface.OnClickListener {
    public final PlaceNewOrderActivity activity;
    public final Order order;
    public final View anchorView;

    public PaymentConnectionListener(PlaceNewOrderActivity activity, Order order, View anchorView) {
        this.activity = activity;
        this.order = order;
        this.anchorView = anchorView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Connectivity is checked on each click rather than when the dialog was built, since it
        // can change in between.
        if (AppUtils.isNetworkAvailable(activity)) {
            activity.startActivity(new Intent(activity, PaymentActivity.class)
                    .putExtra("newOrder", order));
        } else {
            Snackbar.make(anchorView, "Please connect to the internet first.",
                    Snackbar.LENGTH_LONG).show();
        }
    }
}
