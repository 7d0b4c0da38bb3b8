/*
 * Retrofit callback for the order-finalizing request. Each outcome first closes the host's
 * progress dialog and then picks an alert from the server's status string. The success, error and
 * upgradeApp branches build a dialog, store it through PaymentActivity.setDialog, and show it once
 * through getDialog after the switch, so the stored dialog is state shared with the activity. The
 * dashboard listeners made here receive this callback and reach the activity through its host. An
 * unsuccessful HTTP response stops after the progress dialog is closed and shows nothing.
 */
package app.ui.listener;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import app.model.response.BaseResponse;
import app.ui.helpers.AppUtils;
import com.ixnoro.photoedit.ui.activity.PaymentActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentCallback implements Callback<BaseResponse> {
    public final PaymentActivity.PaymentHost host;

    public PaymentCallback(PaymentActivity.PaymentHost host) {
        this.host = host;
    }

    @Override public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // The progress dialog may not exist or may already be hidden, and both checks keep dismiss
        // from running in either case.
        if (PaymentActivity.getProgressDialog(host.activity) != null
                && PaymentActivity.getProgressDialog(host.activity).isShowing()) {
            PaymentActivity.getProgressDialog(host.activity).dismiss();
        }
        if (response.isSuccessful()) {
            // The server reports the outcome of finalizing the order as a status string.
            switch (response.body().status) {
                case "success":
                    PaymentActivity context = host.activity;
                    AlertDialog.Builder builder = new AlertDialog.Builder(context)
                            .setMessage(response.body().message);
                    DialogInterface.OnClickListener listener = new DashboardNavListener(this);
                    builder.setPositiveButton("Okay", listener);
                    // Not cancelable, so the user can leave only through Okay, which restarts at
                    // the dashboard.
                    builder.setCancelable(false);
                    PaymentActivity.setDialog(context, builder.create());
                    break;

                case "error":
                    context = host.activity;
                    builder = new AlertDialog.Builder(context)
                            .setMessage("We couldn't finalize your order because of unknown error."
                                    + "However your payment was successful. "
                                    + "Please live chat with our support agent to finalize your order.");
                    listener = new DashboardErrorListener(this);
                    builder.setPositiveButton("Okay", listener);
                    builder.setCancelable(false);
                    PaymentActivity.setDialog(context, builder.create());
                    break;

                // A rejected session skips the shared dialog: it opens the login screen, shows a
                // toast, and returns before the show call below.
                case "invalidUser":
                    context = host.activity;
                    AppUtils.startLoginScreen(context.session, context);
                    Toast.makeText(host.activity, "Due to security reason please login again.",
                            Toast.LENGTH_LONG).show();
                    return;

                case "upgradeApp":
                    context = host.activity;
                    PaymentActivity.setDialog(context,
                            AppUtils.showUpdateDialog(context, response.body().message, "Okay"));
                    break;

                // Unrecognised status strings return early, because this response stored no new
                // dialog to show.
                default:
                    return;
            }

            // Only success, error and upgradeApp reach this call, and each of them stored a fresh
            // dialog just before breaking.
            PaymentActivity.getDialog(host.activity).show();
        }
    }

    /**
     * Called when the request fails without a response. The alert still says the payment went
     * through and points the user to live chat. Unlike the error branch, this dialog stays
     * cancelable.
     */
    @Override public void onFailure(Call<BaseResponse> call, Throwable throwable) {
        if (PaymentActivity.getProgressDialog(host.activity) != null
                && PaymentActivity.getProgressDialog(host.activity).isShowing()) {
            PaymentActivity.getProgressDialog(host.activity).dismiss();
        }

        PaymentActivity context = host.activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage("We couldn't finalize your order because of unknown error."
                        + "However your payment was successful. "
                        + "Please live chat with our support agent to finalize your order.");
        DialogInterface.OnClickListener listener = new DashboardOkListener(this);
        builder.setPositiveButton("Okay", listener);
        PaymentActivity.setDialog(context, builder.create());
        PaymentActivity.getDialog(host.activity).show();
    }
}
