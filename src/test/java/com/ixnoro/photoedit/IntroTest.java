/*
 * Drives the onboarding pager in Robolectric and checks where it sends the user afterwards. The
 * first test clicks through the four pages, checking the dot colours, the button label and the
 * skip button, and then presses Start. The second test skips at once and then relaunches the intro
 * under different stored flags. Both tests read the "IsFirstTimeLaunch" flag straight from the
 * "pho2edit" shared preferences. Leaving the intro by either button clears that flag, and later
 * launches then pass straight through to login or the dashboard.
 */
package com.ixnoro.photoedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.helpers.PrefsManager;

import com.ixnoro.photoedit.ui.activity.AppIntroActivity;
import com.ixnoro.photoedit.ui.activity.DashboardActivity;
import com.ixnoro.photoedit.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {

    /**
     * Opens the same preferences file the app writes, so the test sees its flags without going
     * through PrefsManager.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("pho2edit", Context.MODE_PRIVATE);
    }

    /**
     * Returns the class name of the activity the given one started last, and fails with a
     * NullPointerException if it started none.
     */
    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void pagesThroughToStartAndRemembersIt() {
        AppIntroActivity intro = Robolectric.buildActivity(AppIntroActivity.class).setup().get();
        ViewPager pager = intro.findViewById(R.id.view_pager);
        LinearLayout dots = intro.findViewById(R.id.layoutDots);
        Button next = intro.findViewById(R.id.btn_next);
        View skip = intro.findViewById(R.id.btn_skip);
        assertEquals(4, pager.getAdapter().getCount());

        next.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(4, dots.getChildCount());
        // The dot for the current page turns white while the others keep the inactive colour:
        // after one click, dot 1 is white and dot 0 is not.
        assertEquals(Color.WHITE, ((TextView) dots.getChildAt(1)).getCurrentTextColor());
        assertEquals(Color.parseColor("#1B5E20"), ((TextView) dots.getChildAt(0)).getCurrentTextColor());

        next.performClick();
        next.performClick();
        assertEquals(3, pager.getCurrentItem());
        assertEquals("Start", next.getText().toString());
        assertEquals(View.GONE, skip.getVisibility());
        assertEquals(Color.WHITE, ((TextView) dots.getChildAt(3)).getCurrentTextColor());

        // Moving the pager directly, without the button, still restores the "Next" label and the
        // skip button, so both follow page changes rather than clicks.
        pager.setCurrentItem(2);
        assertEquals("Next", next.getText().toString());
        assertEquals(View.VISIBLE, skip.getVisibility());
        pager.setCurrentItem(3);

        // The flag is still at its default of true until Start is pressed, so it is written only
        // when the intro is left.
        assertTrue(prefs().getBoolean("IsFirstTimeLaunch", true));
        next.performClick();
        assertEquals(LoginActivity.class.getName(), next(intro));
        assertTrue(intro.isFinishing());
        assertFalse(prefs().getBoolean("IsFirstTimeLaunch", true));
    }

    @Test
    public void skipAndLaterLaunchesRouteByTheFlags() {
        AppIntroActivity intro = Robolectric.buildActivity(AppIntroActivity.class).setup().get();
        intro.findViewById(R.id.btn_skip).performClick();
        assertEquals(LoginActivity.class.getName(), next(intro));
        assertTrue(intro.isFinishing());
        assertFalse(prefs().getBoolean("IsFirstTimeLaunch", true));

        // With the flag now cleared, a fresh intro starts login at once and finishes without
        // showing its pages.
        AppIntroActivity again = Robolectric.buildActivity(AppIntroActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), next(again));
        assertTrue(again.isFinishing());

        // Once a login has been recorded, the intro sends the user to the dashboard instead of
        // login.
        new PrefsManager(RuntimeEnvironment.getApplication()).setFirstTimeLogin(false);
        AppIntroActivity loggedIn = Robolectric.buildActivity(AppIntroActivity.class).setup().get();
        assertEquals(DashboardActivity.class.getName(), next(loggedIn));
        assertTrue(loggedIn.isFinishing());
    }
}
