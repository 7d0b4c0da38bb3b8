/*
 * Dialog button handler that just closes the dialog; it is used by AppUtils.showAlertDialog.
 */
package app.ui.helpers;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
