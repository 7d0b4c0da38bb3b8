/*
 * Dialog button handler on the login screen that closes its dialog and then opens a fixed
 * live-chat web address through AppUtils.openUrl.
 */
package app.ui.listener;

import android.content.DialogInterface;

import app.ui.helpers.AppUtils;
import com.ixnoro.photoedit.ui.activity.LoginActivity;

public class LoginLiveChatDialogListener implements DialogInterface.OnClickListener {

	private final LoginActivity activity;

	public LoginLiveChatDialogListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		AppUtils.openUrl("http://support.example/LiveChat.html", activity);
	}
}
