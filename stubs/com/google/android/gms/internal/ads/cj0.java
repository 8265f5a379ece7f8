// Stand-in for the Google Mobile Ads SDK (not served here); see README. Ads are not rebuilt.
package com.google.android.gms.internal.ads;

/** An ad config; m is the component it carries, if any. */
public final class cj0 {
    public Object m;
}
