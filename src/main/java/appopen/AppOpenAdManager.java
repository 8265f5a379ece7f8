/*
 * Keeps at most one app open ad and starts a load only when none is pending or kept. The load
 * callback stores the result and clears isLoadingAd. AppOpenAdContentCallback later empties
 * appOpenAd and clears isShowingAd once the ad is done, then calls loadAd again for the next one.
 */
package appopen;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.ab;

import cute.dp.app.R;

/**
 * Loads and keeps one app open ad; DpsApp shows it when the process comes to the foreground.
 */
public final class AppOpenAdManager {
    public ab appOpenAd;
    public boolean isLoadingAd;
    public boolean isShowingAd;

    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    public void loadAd(Context context) {
        // Both flags are checked, so repeated foreground events start no second request while one
        // is pending or an ad is waiting.
        if (isLoadingAd || isAdAvailable()) {
            return;
        }
        isLoadingAd = true;
        ab.load(context, context.getString(R.string.admob_open), new AdRequest.Builder().build(),
                new AdLoadCallback<ab>() {
                    @Override
                    public void onAdLoaded(ab ad) {
                        appOpenAd = ad;
                        isLoadingAd = false;
                    }
                });
    }
}
