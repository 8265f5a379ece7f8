// Stand-in for the Google Mobile Ads SDK (not served here); see README. Ads are not rebuilt.
package com.google.android.gms.ads;

/** Receives a loaded full-screen ad. */
public abstract class AdLoadCallback<T> {
    public void onAdLoaded(T ad) {
    }
}
