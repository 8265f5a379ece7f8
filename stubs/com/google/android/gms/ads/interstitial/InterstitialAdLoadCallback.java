// Stand-in for the Google Mobile Ads SDK (not served here); see README. Ads are not rebuilt.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

/** Receives a loaded interstitial. */
public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
