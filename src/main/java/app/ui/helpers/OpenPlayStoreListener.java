/*
 * Dialog button handler that closes the dialog and then opens a fixed store listing through
 * AppUtils.openUrl, using the context captured at construction.
 */
package app.ui.helpers;

import android.content.Context;
import android.content.DialogInterface;

public final class OpenPlayStoreListener implements DialogInterface.OnClickListener {

    public final Context context;

    public OpenPlayStoreListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // If no app can view the link, openUrl shows a toast instead.
        AppUtils.openUrl("https://play.google.com/store/apps/details?id=com.king.candycrushsodasaga", context);
    }
}
