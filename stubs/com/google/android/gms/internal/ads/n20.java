// Stand-in for the Google Mobile Ads SDK (not served here); see README. Ads are not rebuilt.
package com.google.android.gms.internal.ads;

/** The ad closed event. */
public final class n20 {
    public static final n20 l = new n20();
}
