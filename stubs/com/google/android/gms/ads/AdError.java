// Stand-in for the Google Mobile Ads SDK (not served here); see README. Ads are not rebuilt.
package com.google.android.gms.ads;

/** Why an ad failed. */
public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
