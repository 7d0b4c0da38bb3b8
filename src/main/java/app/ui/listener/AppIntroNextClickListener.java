/*
 * Handles the intro's next button: while the computed index is still inside the layout list it
 * moves the pager there, and otherwise it clears the first-launch flag in preferences and replaces
 * the intro with the login screen.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import app.ui.helpers.PrefsManager;
import com.ixnoro.photoedit.ui.activity.AppIntroActivity;
import com.ixnoro.photoedit.ui.activity.LoginActivity;

public class AppIntroNextClickListener implements View.OnClickListener {

	private final AppIntroActivity activity;

	public AppIntroNextClickListener(AppIntroActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		// checking for last page
		// if last page the login screen will be launched
		int current = AppIntroActivity.getPageOffset(activity, 1);
		// An index equal to or above the layout count takes the finishing branch; with three
		// layouts, index 3 ends the intro.
		if (current < AppIntroActivity.getLayoutIds(activity).length) {
			// move to next screen
			AppIntroActivity.getViewPager(activity).setCurrentItem(current);
		} else {
			PrefsManager sessionManager = AppIntroActivity.getSessionManager(activity);
			sessionManager.editor.putBoolean("IsFirstTimeLaunch", false);
			// commit writes synchronously, so the flag is stored before the login screen starts.
			sessionManager.editor.commit();
			activity.startActivity(new Intent(activity, LoginActivity.class));
			activity.finish();
		}
	}
}
