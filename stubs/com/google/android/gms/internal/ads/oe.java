// Stand-in for the Google Mobile Ads SDK (not served here); see README. Ads are not rebuilt.
package com.google.android.gms.internal.ads;

import android.content.Context;

/** Server-side flags with their defaults; a(Context) loads them (the stand-in keeps the defaults). */
public final class oe {
    public static final oe g9 = new oe(false);
    public static boolean loaded;
    public final Object defaultValue;

    private oe(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public static void a(Context context) {
        loaded = true;
    }
}
