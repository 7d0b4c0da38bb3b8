/*
 * Dialog button handler that only closes the dialog it is attached to, leaving the current screen
 * where it was.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.ixnoro.photoedit.ui.activity.PlaceNewOrderActivity;

public class DismissClickListener implements DialogInterface.OnClickListener {
    public DismissClickListener(PlaceNewOrderActivity activity) {
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
