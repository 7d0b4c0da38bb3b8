/*
 * Shows the splash layout and, after a 2000 ms delay, posts SplashNavigationRunnable to move on.
 */
package com.ixnoro.photoedit.ui.activity;

import android.support.v7.app.AppCompatActivity;

import android.os.Bundle;
import android.os.Handler;

import app.ui.listener.SplashNavigationRunnable;

import com.ixnoro.photoedit.R;

/**
 * Launcher screen: shows the splash layout, then SplashNavigationRunnable opens the intro.
 */
public class SplashScreenActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        // Handler() binds to the looper of the calling thread, which is the main thread in
        // onCreate, so the runnable runs there.
        new Handler().postDelayed(new SplashNavigationRunnable(this), 2000);
    }
}
