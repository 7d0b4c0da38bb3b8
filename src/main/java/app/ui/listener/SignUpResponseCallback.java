/*
 * Finishes a sign-up request: both callbacks dismiss the progress dialog if it is showing. A
 * success status then shows a confirmation toast and hands over to the login screen, while error
 * and upgradeApp show the server's message in an alert or an update dialog. Network failures only
 * show a toast, and the sign-up screen stays open.
 */
package app.ui.listener;

import android.content.Intent;
import android.widget.Toast;

import app.model.response.BaseResponse;
import app.ui.helpers.AppUtils;
import com.ixnoro.photoedit.ui.activity.LoginActivity;
import com.ixnoro.photoedit.ui.activity.SignUpActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpResponseCallback implements Callback<BaseResponse> {

	private final SignUpActivity signUpActivity;

	public SignUpResponseCallback(SignUpActivity activity) {
		signUpActivity = activity;
	}

	@Override
	public void onResponse(Call<BaseResponse> call,
	              Response<BaseResponse> response) {

		// The null check covers a reply arriving when no progress dialog was created.
		if (SignUpActivity.getProgressDialog(signUpActivity) != null && SignUpActivity.getProgressDialog(signUpActivity).isShowing()) {
			SignUpActivity.getProgressDialog(signUpActivity).dismiss();
		}

		// When response.isSuccessful() is false, nothing happens beyond the dismissal above;
		// statuses other than the three handled are ignored too.
		if (response.isSuccessful()) {

			BaseResponse baseResponse = response.body();
			switch (baseResponse.status) {

				case "success":
					Toast.makeText(signUpActivity, "Register successful. Please login", Toast.LENGTH_LONG).show();
					signUpActivity.startActivity(new Intent(signUpActivity, LoginActivity.class));
					// Finishing the sign-up screen after starting login means back from login does
					// not return to the filled form.
					signUpActivity.finish();
					break;

				case "error":
					// error and upgradeApp differ only in the helper used: showAlertDialog versus
					// showUpdateDialog.
					SignUpActivity.setDialog(signUpActivity, AppUtils.showAlertDialog(signUpActivity, baseResponse.message, "Okay"));
					SignUpActivity.getDialog(signUpActivity).show();
					break;

				case "upgradeApp":
					SignUpActivity.setDialog(signUpActivity, AppUtils.showUpdateDialog(signUpActivity, baseResponse.message, "Okay"));
					SignUpActivity.getDialog(signUpActivity).show();
					break;

				default:
					break;
			}
		}
	}

	@Override
	public void onFailure(Call<BaseResponse> call, Throwable throwable) {
		if (SignUpActivity.getProgressDialog(signUpActivity) != null && SignUpActivity.getProgressDialog(signUpActivity).isShowing()) {
			SignUpActivity.getProgressDialog(signUpActivity).dismiss();
		}
		Toast.makeText(signUpActivity, "Couldn't connect to our server. Check your internet connection.", Toast.LENGTH_LONG).show();
	}
}
