package app.wallpaper.ui;

import android.app.Activity;

import ads.AdManager;

/**
 * A screen's delayed task: asks for an interstitial over the activity it was posted for.
 */
public final class InterstitialRunnable implements Runnable {
    public final int kind;
    public final Activity activity;

    public InterstitialRunnable(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Whether an ad, a rating prompt or nothing appears is AdManager's choice; this only
        // passes the activity.
        AdManager.showInterstitial(activity);
    }
}
