package app.ui.listener;

import android.content.DialogInterface;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertController;
import android.view.View;
import android.widget.Toast;

import app.model.response.BaseResponse;
import app.ui.helpers.AppUtils;
import com.ixnoro.photoedit.ui.activity.EarnMoneyActivity;
import f.E;
import f.b_2;
import f.d_2;

/**
 * Handles the result of a wallet action request; view serves only as the Snackbar anchor when the
 * request fails.
 */
public class EarnMoneyActionCallback implements d_2<BaseResponse> {

	private final EarnMoneyActivity activity;
	private final View view;

	public EarnMoneyActionCallback(EarnMoneyActivity activity, View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void a(b_2<BaseResponse> call, E<BaseResponse> response) {

		// The progress dialog may be absent or already closed, so it is dismissed only when
		// present and showing.
		if (EarnMoneyActivity.getProgressDialog(activity) != null && EarnMoneyActivity.getProgressDialog(activity).isShowing()) {
			EarnMoneyActivity.getProgressDialog(activity).dismiss();
		}


		if (response.a()) {
			BaseResponse baseResponse = response.b;

			switch (baseResponse.status) {

				case "success":
					// Message dialog whose button reloads the wallet
					a.c.h.a.m.a_2 builder = new a.c.h.a.m.a_2(activity);
					builder.a_5.h = baseResponse.message;
					AlertController.a_2 params = builder.a_5;
					params.i = "Okay";
					// The wallet is reloaded only when the user presses the button, so the new
					// points appear after the message is acknowledged.
					params.k = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int i) {
							EarnMoneyActivity.reloadWallet(activity);
						}
					};
					EarnMoneyActivity.setDialog(activity, builder.a());
					EarnMoneyActivity.getDialog(activity).show();
					break;

				case "error":
					EarnMoneyActivity.setDialog(activity, AppUtils.showAlertDialog(activity, baseResponse.message, "Okay"));
					EarnMoneyActivity.getDialog(activity).show();
					break;

				case "invalidUser":
					// Sends the user to login, then explains why with a toast.
					AppUtils.startLoginScreen(EarnMoneyActivity.getSessionManager(activity), activity);
					Toast.makeText(activity, "Due to security reason please login again.", Toast.LENGTH_LONG).show();
					break;

				case "upgradeApp":
					EarnMoneyActivity.setDialog(activity, AppUtils.showUpdateDialog(activity, baseResponse.message, "Okay"));
					EarnMoneyActivity.getDialog(activity).show();
					break;

				default:
					break;
			}
		}
	}

	@Override
	public void a(b_2<BaseResponse> call, Throwable throwable) {
		if (EarnMoneyActivity.getProgressDialog(activity) != null && EarnMoneyActivity.getProgressDialog(activity).isShowing()) {
			EarnMoneyActivity.getProgressDialog(activity).dismiss();
		}

		// LENGTH_INDEFINITE keeps the Snackbar until the user presses the no-op action.
		Snackbar snackbar = Snackbar.make(view,
				"Could not send data to server. Check your internet connection", Snackbar.LENGTH_INDEFINITE);
		snackbar.setAction("Okay", new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				//No operation
			}
		});
		snackbar.f();
	}
}
