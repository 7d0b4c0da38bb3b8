/*
 * Ends the intro from any page: it clears the first-launch flag, commits it synchronously before
 * navigating, then opens the login screen and finishes the intro so back does not return to it.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import app.ui.helpers.PrefsManager;
import com.ixnoro.photoedit.ui.activity.AppIntroActivity;
import com.ixnoro.photoedit.ui.activity.LoginActivity;

public class AppIntroSkipClickListener implements View.OnClickListener {

	private final AppIntroActivity activity;

	public AppIntroSkipClickListener(AppIntroActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		PrefsManager sessionManager = AppIntroActivity.getSessionManager(activity);
		sessionManager.editor.putBoolean("IsFirstTimeLaunch", false);
		sessionManager.editor.commit();
		activity.startActivity(new Intent(activity, LoginActivity.class));
		activity.finish();
	}
}
