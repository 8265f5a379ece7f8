// Stand-in for the Google Mobile Ads SDK (not served here); see README. Ads are not rebuilt.
package com.google.android.gms.ads;

/** Told of a banner's load. */
public abstract class AdListener {
    public void onAdLoaded() {
    }
}
