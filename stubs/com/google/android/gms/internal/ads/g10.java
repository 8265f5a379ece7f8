// Stand-in for the Google Mobile Ads SDK (not served here); see README. Ads are not rebuilt.
package com.google.android.gms.internal.ads;

/** A component cache; c() builds the component that turns a wrapped config component into a result. */
public final class g10 {
    public s00 c() {
        return new s00();
    }
}
