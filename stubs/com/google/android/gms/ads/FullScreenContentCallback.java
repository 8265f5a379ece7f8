// Stand-in for the Google Mobile Ads SDK (not served here); see README. Ads are not rebuilt.
package com.google.android.gms.ads;

/** Told when a full-screen ad goes away or cannot show. */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
