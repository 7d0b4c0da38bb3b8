/*
 * Handles the server reply to an earn-money action on EarnMoneyActivity. Both callbacks first
 * dismiss the activity's progress dialog if it is showing; a successful HTTP reply is then routed
 * by status, while a network failure shows a persistent snackbar anchored on the view given at
 * construction. A non-2xx reply only dismisses the progress dialog and shows nothing else.
 */
package app.ui.listener;

import android.content.DialogInterface;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import app.model.response.BaseResponse;
import app.ui.helpers.AppUtils;
import com.ixnoro.photoedit.ui.activity.EarnMoneyActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EarnMoneyActionCallback implements Callback<BaseResponse> {

	private final EarnMoneyActivity activity;
	/**
	 * Anchor view for the failure snackbar, from which Snackbar.make looks up a parent layout to
	 * attach to.
	 */
	private final View view;

	public EarnMoneyActionCallback(EarnMoneyActivity activity, View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

		// The null check covers a reply arriving when no progress dialog was created, and
		// isShowing avoids dismissing one that is already closed.
		if (EarnMoneyActivity.getProgressDialog(activity) != null && EarnMoneyActivity.getProgressDialog(activity).isShowing()) {
			EarnMoneyActivity.getProgressDialog(activity).dismiss();
		}


		if (response.isSuccessful()) {
			BaseResponse baseResponse = response.body();

			switch (baseResponse.status) {

				case "success":
					// Message dialog whose button reloads the wallet
					AlertDialog.Builder builder = new AlertDialog.Builder(activity);
					builder.setMessage(baseResponse.message);
					builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int i) {
							// The wallet is reloaded only once the user confirms the message, not
							// as soon as the reply arrives.
							EarnMoneyActivity.reloadWallet(activity);
						}
					});
					EarnMoneyActivity.setDialog(activity, builder.create());
					EarnMoneyActivity.getDialog(activity).show();
					break;

				// error and success both show the server message, but only the success dialog
				// reloads the wallet on Okay.
				case "error":
					EarnMoneyActivity.setDialog(activity, AppUtils.showAlertDialog(activity, baseResponse.message, "Okay"));
					EarnMoneyActivity.getDialog(activity).show();
					break;

				case "invalidUser":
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
	public void onFailure(Call<BaseResponse> call, Throwable throwable) {
		if (EarnMoneyActivity.getProgressDialog(activity) != null && EarnMoneyActivity.getProgressDialog(activity).isShowing()) {
			EarnMoneyActivity.getProgressDialog(activity).dismiss();
		}

		Snackbar snackbar = Snackbar.make(view,
				"Could not send data to server. Check your internet connection", Snackbar.LENGTH_INDEFINITE);
		snackbar.setAction("Okay", new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				//No operation
			}
		});
		snackbar.show();
	}
}
