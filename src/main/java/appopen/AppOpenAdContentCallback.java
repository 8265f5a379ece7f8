package appopen;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import listeners.ShowAdCompleteListener;

/**
 * Once the app open ad is dismissed or fails to show: clears it, tells the listener and loads the
 * next one.
 */
public final class AppOpenAdContentCallback extends FullScreenContentCallback {
    public final AppOpenAdManager manager;
    public final ShowAdCompleteListener listener;
    public final Activity activity;

    public AppOpenAdContentCallback(AppOpenAdManager manager, ShowAdCompleteListener listener, Activity activity) {
        this.manager = manager;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        done();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        done();
    }

    /**
     * Order matters: loadAd returns at once while an ad is still held, so the ad is cleared before
     * it.
     */
    private void done() {
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        // isShowingAd is already false here, so a foreground event raised by the listener may show
        // again.
        listener.onShowAdComplete();
        manager.loadAd(activity);
    }
}
