// Stand-in for the Google Mobile Ads SDK (not served here); see README. Ads are not rebuilt.
package com.google.android.gms.internal.ads;

/** CallServerInterceptor's event listener; it listens to nothing. */
public final class tk {
}
