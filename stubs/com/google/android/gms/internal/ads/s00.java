// Stand-in for the Google Mobile Ads SDK (not served here); see README. Ads are not rebuilt.
package com.google.android.gms.internal.ads;

/** d unwraps a component, b makes the finished result of it. */
public final class s00 {
    public Object d(j4.a_2 wrapped) {
        return wrapped.a;
    }

    public v5.a_2 b(Object value) {
        return new v5.a_2(value);
    }
}
