// Stand-in for the Google Mobile Ads SDK (not served here); see README. Ads are not rebuilt.
package com.google.android.gms.internal.ads;

/** Start-up flags: a, initialise on a background thread; b, on the second executor. Both off. */
public final class nf {
    public static final nf a = new nf(false);
    public static final nf b = new nf(false);
    private final boolean value;

    private nf(boolean value) {
        this.value = value;
    }

    public Object m() {
        return value;
    }
}
