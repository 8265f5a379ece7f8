// Stand-in for the Google Mobile Ads SDK (not served here); see README. Ads are not rebuilt.
package com.google.android.gms.internal.ads;

/** The ad opened event. */
public final class l20 {
    public static final l20 l = new l20();
}
