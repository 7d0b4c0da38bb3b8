/*
 * Dialog button handler on the order screen that closes the dialog, then opens WebViewActivity
 * with the extra pageType set to "livechat".
 */
package app.ui.listener;

import android.content.DialogInterface;
import android.content.Intent;

import com.ixnoro.photoedit.ui.activity.PlaceNewOrderActivity;
import com.ixnoro.photoedit.ui.activity.WebViewActivity;

public class PlaceOrderLiveChatDialogListener implements DialogInterface.OnClickListener {

	private final PlaceNewOrderActivity activity;

	public PlaceOrderLiveChatDialogListener(PlaceNewOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.startActivity(new Intent(activity, WebViewActivity.class)
				.putExtra("pageType", "livechat"));
	}
}
