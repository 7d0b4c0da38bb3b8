/*
 * Completes a login request: each callback first dismisses the progress dialog if it is showing. A
 * success status saves the returned user details and opens the dashboard as a new task, while any
 * other status shows the server's message, in an update dialog for upgradeApp and a plain alert
 * otherwise. Network failures show a generic alert dialog.
 */
package app.ui.listener;

import android.content.Intent;
import android.widget.Toast;

import app.model.response.UserResponse;
import app.ui.helpers.AppUtils;
import com.ixnoro.photoedit.ui.activity.DashboardActivity;
import com.ixnoro.photoedit.ui.activity.LoginActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginCallback implements Callback<UserResponse> {

	private final LoginActivity loginActivity;

	public LoginCallback(LoginActivity activity) {
		loginActivity = activity;
	}

	@Override
	public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
		if (LoginActivity.getProgressDialog(loginActivity) != null && LoginActivity.getProgressDialog(loginActivity).isShowing()) {
			LoginActivity.getProgressDialog(loginActivity).dismiss();
		}

		//Login response is successful
		if (response.isSuccessful()) {

			UserResponse userResponse = response.body();
			if (userResponse.status.equals("success")) {
				LoginActivity.saveUserDetails(loginActivity, userResponse);

				// CLEAR_TASK with NEW_TASK removes the login screen and every other activity in
				// the task, so back from the dashboard cannot return here and no finish() call is
				// needed.
				loginActivity.startActivity(new Intent(loginActivity, DashboardActivity.class)
						.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
								| Intent.FLAG_ACTIVITY_NEW_TASK));
			} else {

				//Show error dialog
				if (userResponse.status.equals("upgradeApp")) {
					// Only upgradeApp gets the update dialog; every other non-success status,
					// unknown ones included, gets a plain alert.
					LoginActivity.setDialog(loginActivity, AppUtils.showUpdateDialog(loginActivity, userResponse.message, "Okay"));
				} else {
					LoginActivity.setDialog(loginActivity, AppUtils.showAlertDialog(loginActivity, userResponse.message, "Okay"));
				}
				LoginActivity.getDialog(loginActivity).show();

			}
		} else {
			// When response.isSuccessful() is false, the server message is never read.
			Toast.makeText(loginActivity, "Unknown error occurred. Try again later.", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onFailure(Call<UserResponse> call, Throwable throwable) {
		if (LoginActivity.getProgressDialog(loginActivity) != null && LoginActivity.getProgressDialog(loginActivity).isShowing()) {
			LoginActivity.getProgressDialog(loginActivity).dismiss();
		}

		//Failed to connect to internet
		LoginActivity.setDialog(loginActivity, AppUtils.showAlertDialog(loginActivity,
				"Unknown error occured. Please check your internet connection and try again.",
				"Okay"));
		LoginActivity.getDialog(loginActivity).show();
	}
}
