/*
 * Runnable that moves from the splash screen to the intro: it starts AppIntroActivity and finishes
 * the splash so back cannot return to it.
 */
package app.ui.listener;

import android.content.Intent;

import com.ixnoro.photoedit.ui.activity.AppIntroActivity;
import com.ixnoro.photoedit.ui.activity.SplashScreenActivity;

public class SplashNavigationRunnable implements Runnable {

	private final SplashScreenActivity splashActivity;

	public SplashNavigationRunnable(SplashScreenActivity activity) {
		this.splashActivity = activity;
	}

	@Override
	public void run() {
		splashActivity.startActivity(new Intent(splashActivity, AppIntroActivity.class));
		splashActivity.finish();
	}
}
