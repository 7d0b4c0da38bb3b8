/*
 * Shows the user's requests from the server reply on MyRequestsActivity. Each callback first
 * dismisses the progress dialog if it is showing; success installs a WithdrawalAdapter over the
 * returned requests, upgradeApp shows an update dialog, invalidUser returns to login through the
 * activity's session, and other statuses or non-2xx replies show nothing. Network failures show a
 * toast.
 */
package app.ui.listener;

import android.view.View;
import android.widget.Toast;

import app.model.response.RequestsResponse;
import app.orders.WithdrawalAdapter;
import app.ui.helpers.AppUtils;
import com.ixnoro.photoedit.R;
import com.ixnoro.photoedit.ui.activity.MyRequestsActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyRequestsCallback implements Callback<RequestsResponse> {

	private final MyRequestsActivity myRequestsActivity;

	public MyRequestsCallback(MyRequestsActivity activity) {
		myRequestsActivity = activity;
	}

	@Override
	public void onResponse(Call<RequestsResponse> call, Response<RequestsResponse> response) {

		if (MyRequestsActivity.getProgressDialog(myRequestsActivity) != null && MyRequestsActivity.getProgressDialog(myRequestsActivity).isShowing()) {
			MyRequestsActivity.getProgressDialog(myRequestsActivity).dismiss();
		}

		if (response.isSuccessful()) {

			RequestsResponse requestsResponse = response.body();
			switch (requestsResponse.status) {
				case "success":

					//Check for empty request list
					if (requestsResponse.requests.size() <= 0) {
						// An empty list reveals the no-request text, found by id on the activity,
						// and the adapter is still set over the empty list.
						myRequestsActivity.findViewById(R.id.tvNoRequest).setVisibility(View.VISIBLE);
					}

					//Setup adapter
					MyRequestsActivity.setAdapter(myRequestsActivity, new WithdrawalAdapter(myRequestsActivity, requestsResponse.requests));
					MyRequestsActivity.getRecyclerView(myRequestsActivity).setAdapter(MyRequestsActivity.getAdapter(myRequestsActivity));
					break;

				case "upgradeApp":
					MyRequestsActivity.setDialog(myRequestsActivity, AppUtils.showUpdateDialog(myRequestsActivity, requestsResponse.message, "Okay"));
					MyRequestsActivity.getDialog(myRequestsActivity).show();
					break;

				case "invalidUser":
					AppUtils.startLoginScreen(MyRequestsActivity.getSession(myRequestsActivity), myRequestsActivity);
					Toast.makeText(myRequestsActivity, "Due to security reason please login again.", Toast.LENGTH_LONG).show();
					break;

				default:
					break;
			}
		}
	}

	@Override
	public void onFailure(Call<RequestsResponse> call, Throwable throwable) {

		if (MyRequestsActivity.getProgressDialog(myRequestsActivity) != null && MyRequestsActivity.getProgressDialog(myRequestsActivity).isShowing()) {
			MyRequestsActivity.getProgressDialog(myRequestsActivity).dismiss();
		}

		// The toast is the only feedback on failure; the list and the empty text are left as they
		// were.
		Toast.makeText(myRequestsActivity, "Failed to connect to server. Please check your internet connection.", Toast.LENGTH_LONG).show();
	}
}
