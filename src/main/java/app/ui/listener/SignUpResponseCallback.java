package app.ui.listener;

import android.content.Intent;
import android.widget.Toast;

import app.model.response.BaseResponse;
import app.ui.helpers.AppUtils;
import com.ixnoro.photoedit.ui.activity.LoginActivity;
import com.ixnoro.photoedit.ui.activity.SignUpActivity;
import f.E;
import f.b_2;
import f.d_2;

/**
 * Handles the sign-up request result; both outcomes first dismiss the progress dialog, but only
 * when it exists and is showing.
 */
public class SignUpResponseCallback implements d_2<BaseResponse> {

	private final SignUpActivity signUpActivity;

	public SignUpResponseCallback(SignUpActivity activity) {
		signUpActivity = activity;
	}

	@Override
	public void a(b_2<BaseResponse> call,
	              E<BaseResponse> response) {

		if (SignUpActivity.getProgressDialog(signUpActivity) != null && SignUpActivity.getProgressDialog(signUpActivity).isShowing()) {
			SignUpActivity.getProgressDialog(signUpActivity).dismiss();
		}

		// When response.a() is false, nothing happens beyond the dismissal above; statuses other
		// than the three handled are ignored too.
		if (response.a()) {

			BaseResponse baseResponse = response.b;
			switch (baseResponse.status) {

				case "success":
					Toast.makeText(signUpActivity, "Register successful. Please login", Toast.LENGTH_LONG).show();
					signUpActivity.startActivity(new Intent(signUpActivity, LoginActivity.class));
					// Finishing here keeps Back on the login screen from returning to sign-up.
					signUpActivity.finish();
					break;

				case "error":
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
	public void a(b_2<BaseResponse> call, Throwable throwable) {
		if (SignUpActivity.getProgressDialog(signUpActivity) != null && SignUpActivity.getProgressDialog(signUpActivity).isShowing()) {
			SignUpActivity.getProgressDialog(signUpActivity).dismiss();
		}
		// This is the only feedback on failure; no dialog is stored on the activity.
		Toast.makeText(signUpActivity, "Couldn't connect to our server. Check your internet connection.", Toast.LENGTH_LONG).show();
	}
}
