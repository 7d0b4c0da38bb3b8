/*
 * Keeps the intro controls in step with the pager: each selected page redraws the dot indicator,
 * and the last page switches the next label to the start text and hides skip, while any earlier
 * page restores both.
 */
package app.ui.listener;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixnoro.photoedit.R;
import com.ixnoro.photoedit.ui.activity.AppIntroActivity;

public class AppIntroPageChangeListener implements ViewPager.OnPageChangeListener {

	private final AppIntroActivity activity;

	public AppIntroPageChangeListener(AppIntroActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		AppIntroActivity.addDots(activity, position);

		// changing the next button text
		if (position == AppIntroActivity.getLayoutIds(activity).length - 1) {
			// last page: show the start text and hide skip
			AppIntroActivity.getNextButton(activity).setText(activity.getString(R.string.start));
			AppIntroActivity.getSkipButton(activity).setVisibility(View.GONE);
		} else {
			// still pages are left
			AppIntroActivity.getNextButton(activity).setText(activity.getString(R.string.next));
			AppIntroActivity.getSkipButton(activity).setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
		// No operation
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// No operation
	}
}
