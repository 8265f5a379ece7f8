// Stand-in for the Google Mobile Ads SDK (not served here); see README. Ads are not rebuilt.
package o3;

import com.google.android.gms.internal.ads.oe;

/** The SDK's client registry; d.c reads flags. */
public final class r {
    public static final r d = new r();
    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(oe flag) {
            return flag.defaultValue;
        }
    }
}
