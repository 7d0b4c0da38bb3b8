/*
 * Loads the wallet for the earn-money screen: the reply body is stored on the activity as its
 * wallet and then routed by status. On success the point count and a dollar figure derived from it
 * are written to the bound views; on network failure both views are reset to "0" and a toast is
 * shown. A non-2xx reply only dismisses the progress dialog.
 */
package app.ui.listener;

import android.widget.Toast;

import app.model.response.PointsResponse;
import app.ui.helpers.AppUtils;
import com.ixnoro.photoedit.ui.activity.EarnMoneyActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EarnMoneyCallback implements Callback<PointsResponse> {

	private final EarnMoneyActivity earnMoneyActivity;


	public EarnMoneyCallback(EarnMoneyActivity activity) {
		earnMoneyActivity = activity;
	}

	@Override
	public void onResponse(Call<PointsResponse> call, Response<PointsResponse> response) {

		if (EarnMoneyActivity.getProgressDialog(earnMoneyActivity) != null && EarnMoneyActivity.getProgressDialog(earnMoneyActivity).isShowing()) {
			EarnMoneyActivity.getProgressDialog(earnMoneyActivity).dismiss();
		}

		if (response.isSuccessful()) {
			// The wallet is replaced before the status is checked, so upgradeApp and invalidUser
			// replies also overwrite the stored wallet.
			EarnMoneyActivity.setWallet(earnMoneyActivity, response.body());

			switch (EarnMoneyActivity.getWallet(earnMoneyActivity).status) {

				case "success":

					// Points are multiplied by 0.004: 1000 points give 4, and the label gets "$"
					// plus the double's default string form, with no rounding or fixed decimals.
					double amount = EarnMoneyActivity.getWallet(earnMoneyActivity).points * 0.004;

					EarnMoneyActivity.getBinding(earnMoneyActivity).tvCurrentPoints.setText(String.valueOf(EarnMoneyActivity.getWallet(earnMoneyActivity).points));
					EarnMoneyActivity.getBinding(earnMoneyActivity).tvPointsValue.setText("$" + amount);
					break;

				case "upgradeApp":
					EarnMoneyActivity.setDialog(earnMoneyActivity, AppUtils.showUpdateDialog(earnMoneyActivity, EarnMoneyActivity.getWallet(earnMoneyActivity).message, "Okay"));
					EarnMoneyActivity.getDialog(earnMoneyActivity).show();
					break;

				case "invalidUser":
					AppUtils.startLoginScreen(EarnMoneyActivity.getSessionManager(earnMoneyActivity), earnMoneyActivity);
					Toast.makeText(earnMoneyActivity, "Due to security reason please login again.", Toast.LENGTH_LONG).show();
					break;

				default:
					break;
			}
		}

	}

	@Override
	public void onFailure(Call<PointsResponse> call, Throwable throwable) {

		if (EarnMoneyActivity.getProgressDialog(earnMoneyActivity) != null && EarnMoneyActivity.getProgressDialog(earnMoneyActivity).isShowing()) {
			EarnMoneyActivity.getProgressDialog(earnMoneyActivity).dismiss();
		}

		// Both labels get a bare "0", without the dollar sign used on success.
		EarnMoneyActivity.getBinding(earnMoneyActivity).tvPointsValue.setText("0");
		EarnMoneyActivity.getBinding(earnMoneyActivity).tvCurrentPoints.setText("0");
		Toast.makeText(earnMoneyActivity, "Couldn't get data from server. Check your internet connection.", Toast.LENGTH_LONG).show();
	}
}
