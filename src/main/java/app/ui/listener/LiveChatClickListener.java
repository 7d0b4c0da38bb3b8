/*
 * Dialog button handler that closes the dialog and opens the web view screen from the order screen
 * it holds, with the extra pageType set to livechat.
 */
package app.ui.listener;

import android.content.DialogInterface;
import android.content.Intent;

import com.ixnoro.photoedit.ui.activity.PlaceNewOrderActivity;
import com.ixnoro.photoedit.ui.activity.WebViewActivity;

public class LiveChatClickListener implements DialogInterface.OnClickListener {
    public final PlaceNewOrderActivity activity;

    public LiveChatClickListener(PlaceNewOrderActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        // Dismissing first keeps the alert from still covering the order screen when the user
        // comes back.
        dialog.dismiss();
        activity.startActivity(new Intent(activity, WebViewActivity.class)
                .putExtra("pageType", "livechat"));
    }
}
