// Stand-in for the Google Mobile Ads SDK (not served here); see README. Ads are not rebuilt.
package com.google.android.gms.internal.ads;

/** The mediation adapter list handed to the SDK at start-up; the stand-in has none. */
public final class el {
}
