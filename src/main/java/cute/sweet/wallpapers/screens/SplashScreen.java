/*
 * Shows the splash layout, then posts a runnable on the main handler to run after 2000 ms, or two
 * seconds.
 */
package cute.sweet.wallpapers.screens;

import android.annotation.SuppressLint;
import android.os.Bundle;

import cute.dp.app.R;

import app.wallpaper.ui.BaseActivity;
import app.wallpaper.ui.SplashRunnable;

@SuppressLint("CustomSplashScreen")
public final class SplashScreen extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);

        mainHandler.postDelayed(new SplashRunnable(this, 0), 2000L);
    }
}
