/*
 * Shows a swipeable intro of four page layouts with a row of dot indicators, or opens the login or
 * dashboard screen when the stored first-launch flag is already false. onCreate connects the
 * ViewPager to the inner IntroPagerAdapter, which inflates each page from layoutIds. It also
 * passes this activity to separate page-change, skip and next listeners. The static accessors
 * expose the pager, buttons, layout ids, preferences and addDots to code outside the class.
 * addDots must run only after layoutIds and dotsLayout are set.
 */
package com.ixnoro.photoedit.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.helpers.PrefsManager;
import app.ui.listener.AppIntroNextClickListener;
import app.ui.listener.AppIntroPageChangeListener;
import app.ui.listener.AppIntroSkipClickListener;

import com.ixnoro.photoedit.R;

/**
 * Show intro of the app that shows you different functionality of app.
 */
public class AppIntroActivity extends AppCompatActivity {

    public ViewPager viewPager;
    public LinearLayout dotsLayout;
    public Button skipButton, nextButton;
    public PrefsManager sessionManager;
    public IntroPagerAdapter pagerAdapter;
    public TextView[] dots;
    public int[] layoutIds;


    /**
     * Built with this activity as a field initialiser, before onCreate runs; it is registered on
     * the pager only in onCreate.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new AppIntroPageChangeListener(this);

    // Index of the page that lies the given number of pages after the current one.
    public static int getPageOffset(AppIntroActivity activity, int offset) {
        // On page 1, an offset of 1 gives 2; the result is not clamped to the page count.
        return activity.viewPager.getCurrentItem() + offset;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets the layout draw behind the status bar while keeping insets stable;
        // changeStatusBarColor then makes that bar transparent.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setContentView(R.layout.activity_app_intro);

        sessionManager = new PrefsManager(this);
        // Both flags default to true when absent, so a fresh install shows the intro; once
        // IsFirstTimeLaunch is false, a true or missing isFirstTimeLogin picks login and false
        // picks the dashboard.
        if (!sessionManager.preferences.getBoolean("IsFirstTimeLaunch", true)) {
            Intent intent;
            if(sessionManager.preferences.getBoolean("isFirstTimeLogin", true)){
                intent = new Intent(this, LoginActivity.class);
            }else{
                intent = new Intent(this,DashboardActivity.class);
            }
            startActivity(intent);
            finish();
        }

        viewPager = findViewById(R.id.view_pager);
        dotsLayout = findViewById(R.id.layoutDots);
        skipButton = findViewById(R.id.btn_skip);
        nextButton = findViewById(R.id.btn_next);

        // layouts of all intro views
        layoutIds = new int[]{
                R.layout.app_intro_1,
                R.layout.app_intro_2,
                R.layout.app_intro_3,
                R.layout.app_intro_4};

        // adding bottom dots
        addDots(0);

        // making notification bar transparent
        changeStatusBarColor();

        pagerAdapter = new IntroPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);

        skipButton.setOnClickListener(new AppIntroSkipClickListener(this));
        nextButton.setOnClickListener(new AppIntroNextClickListener(this));

    }

    public static PrefsManager getSessionManager(AppIntroActivity activity) {
        return activity.sessionManager;
    }

    public static void addDots(AppIntroActivity activity, int currentPage) {
        activity.addDots(currentPage);
    }

    public static int[] getLayoutIds(AppIntroActivity activity) {
        return activity.layoutIds;
    }

    public static ViewPager getViewPager(AppIntroActivity activity) {
        return activity.viewPager;
    }

    public static Button getNextButton(AppIntroActivity activity) {
        return activity.nextButton;
    }

    public static Button getSkipButton(AppIntroActivity activity) {
        return activity.skipButton;
    }

    public final void addDots(int currentPage) {
        // Rebuilds every dot on each call, one per page, so the dot count follows
        // layoutIds.length.
        dots = new TextView[layoutIds.length];

        // Both colour arrays are indexed by page, so each needs at least as many entries as there
        // are pages; on page 2 every dot takes colorsInactive[2] and dot 2 then takes
        // colorsActive[2].
        int[] colorsActive = getResources().getIntArray(R.array.array_dot_active);
        int[] colorsInactive = getResources().getIntArray(R.array.array_dot_inactive);

        // Clears the previous dots so that repeated calls do not stack rows.
        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            // The HTML entity renders as a bullet character.
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(colorsInactive[currentPage]);
            dotsLayout.addView(dots[i]);
        }

        // Guards the dots[currentPage] access when there are no pages.
        if (dots.length > 0)
            dots[currentPage].setTextColor(colorsActive[currentPage]);
    }

    private void changeStatusBarColor() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }



    public class IntroPagerAdapter extends PagerAdapter {

        public LayoutInflater inflater;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflates with attachToRoot false, adds the view itself, and returns that view as the
            // page key that isViewFromObject compares by identity.
            inflater = getLayoutInflater();
            View view = inflater.inflate(layoutIds[position], container, false);
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return layoutIds.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view object that instantiateItem returned for this position.
            View view = (View) object;
            container.removeView(view);
        }
    }
}
