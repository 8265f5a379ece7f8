// Stand-in for the Google Mobile Ads SDK (not served here); see README. Ads are not rebuilt.
package j4;

/** Wraps an object to hand it across the SDK's interfaces. */
public final class a_2 {
    public final Object a;

    private a_2(Object a) {
        this.a = a;
    }

    public static a_2 D0(Object a) {
        return new a_2(a);
    }
}
