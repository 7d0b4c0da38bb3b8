/*
 * Fills the manage-orders list from the server's order reply. Both callbacks dismiss the progress
 * dialog if it is showing; a success status appends the returned orders to the activity's list and
 * installs a new adapter, upgradeApp shows an update dialog, and invalidUser returns to login.
 * Other statuses and non-2xx replies fall through with nothing shown, and network failures show a
 * toast.
 */
package app.ui.listener;

import android.view.View;
import android.widget.Toast;

import app.model.response.OrdersResponse;
import app.orders.OrderAdapter;
import app.ui.helpers.AppUtils;
import com.ixnoro.photoedit.ui.activity.ManageOrderActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ManageOrderCallback implements Callback<OrdersResponse> {

	private final ManageOrderActivity manageOrderActivity;

	public ManageOrderCallback(ManageOrderActivity activity) {
		manageOrderActivity = activity;
	}

	@Override
	public void onResponse(Call<OrdersResponse> call, Response<OrdersResponse> response) {

		if (ManageOrderActivity.getProgressDialog(manageOrderActivity) != null && ManageOrderActivity.getProgressDialog(manageOrderActivity).isShowing()) {
			ManageOrderActivity.getProgressDialog(manageOrderActivity).dismiss();
		}

		if (response.isSuccessful()) {

			OrdersResponse ordersResponse = response.body();
			switch (ordersResponse.status) {
				case "success":

					//Check for empty result
					if (ordersResponse.orders.size() <= 0) {
						// On an empty result the no-orders text is shown, but the adapter below is
						// still installed, just over an empty list.
						ManageOrderActivity.getBinding(manageOrderActivity).noOrderText.setVisibility(View.VISIBLE);
					}

					//Add orders to list
					ManageOrderActivity.getOrders(manageOrderActivity).addAll(ordersResponse.orders);

					//Setup adapter for recycler view
					ManageOrderActivity.setAdapter(manageOrderActivity, new OrderAdapter(manageOrderActivity, ordersResponse.orders));
					ManageOrderActivity.getBinding(manageOrderActivity).ordersList.setAdapter(ManageOrderActivity.getAdapter(manageOrderActivity));
					break;

				case "upgradeApp":
					ManageOrderActivity.setDialog(manageOrderActivity, AppUtils.showUpdateDialog(manageOrderActivity, ordersResponse.message, "Okay"));
					ManageOrderActivity.getDialog(manageOrderActivity).show();
					break;

				case "invalidUser":
					AppUtils.startLoginScreen(ManageOrderActivity.getSessionManager(manageOrderActivity), manageOrderActivity);
					Toast.makeText(manageOrderActivity, "Due to security reason please login again.", Toast.LENGTH_LONG).show();
					break;
			}
		}
	}

	@Override
	public void onFailure(Call<OrdersResponse> call, Throwable throwable) {

		if (ManageOrderActivity.getProgressDialog(manageOrderActivity) != null && ManageOrderActivity.getProgressDialog(manageOrderActivity).isShowing()) {
			ManageOrderActivity.getProgressDialog(manageOrderActivity).dismiss();
		}

		Toast.makeText(manageOrderActivity, "Failed to connect to server. Please check your internet connection.", Toast.LENGTH_LONG).show();
	}
}
