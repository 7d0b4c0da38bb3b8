/*
 * Receives the dashboard's order-count reply and routes it by the server's status string: success
 * fills the four count views, upgradeApp shows an update dialog, invalidUser sends the user back
 * to login, and other statuses are ignored. Non-2xx replies are handed to onFailure, so they and
 * network errors share one path that hides the progress bars and shows a persistent snackbar.
 */
package app.ui.listener;

import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.Toast;

import app.model.response.OrderCountResponse;
import app.ui.helpers.AppUtils;
import com.ixnoro.photoedit.R;
import com.ixnoro.photoedit.ui.activity.DashboardActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class DashboardStatsCallback implements Callback<OrderCountResponse> {

	private final DashboardActivity dashboardActivity;

	public DashboardStatsCallback(DashboardActivity activity) {
		dashboardActivity = activity;
	}

	@Override
	public void onResponse(Call<OrderCountResponse> call, Response<OrderCountResponse> response) {
		if (response.isSuccessful()) {

			OrderCountResponse orderCountResponse = response.body();
			switch (orderCountResponse.status) {

				case "success":

					// In this method the progress bars are hidden only on this branch; the
					// upgradeApp and invalidUser branches leave them as they are.
					DashboardActivity.hideProgressBars(dashboardActivity);

					DashboardActivity.getTotalOrderView(dashboardActivity).setText(String.valueOf(orderCountResponse.totalOrder));
					DashboardActivity.getCompletedOrderView(dashboardActivity).setText(String.valueOf(orderCountResponse.completedOrder));
					DashboardActivity.getPendingOrderView(dashboardActivity).setText(String.valueOf(orderCountResponse.pendingOrder));
					DashboardActivity.getCanceledOrderView(dashboardActivity).setText(String.valueOf(orderCountResponse.canceledOrder));
					break;

				case "upgradeApp":
					DashboardActivity.setDialog(dashboardActivity, AppUtils.showUpdateDialog(dashboardActivity, orderCountResponse.message, "Okay"));
					DashboardActivity.getDialog(dashboardActivity).show();
					break;

				case "invalidUser":
					AppUtils.startLoginScreen(DashboardActivity.getSessionManager(dashboardActivity), dashboardActivity);
					Toast.makeText(dashboardActivity, "Due to security reason please login again.", Toast.LENGTH_LONG).show();
					break;

				default:
					break;
			}
		} else {
			// Wrapping the response in an HttpException lets the failure path below treat HTTP
			// errors the same way as network errors.
			onFailure(call, new HttpException(response));
		}
	}

	@Override
	public void onFailure(Call<OrderCountResponse> call, Throwable throwable) {
		DashboardActivity.hideProgressBars(dashboardActivity);
		Snackbar snackbar = Snackbar.make(dashboardActivity.findViewById(R.id.constraintLayout5),
				"Could not get order statistics. Try again later", Snackbar.LENGTH_INDEFINITE);
		// An indefinite snackbar stays until dismissed; the empty action still gives the user an
		// Okay button that closes it, because Snackbar dismisses itself when its action is
		// clicked.
		snackbar.setAction("Okay", new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// No operation
			}
		});
		snackbar.show();
	}
}
