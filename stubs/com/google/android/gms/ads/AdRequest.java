// Stand-in for the Google Mobile Ads SDK (not served here); see README. Ads are not rebuilt.
package com.google.android.gms.ads;

/** An ad request; the stand-in carries nothing. */
public class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
