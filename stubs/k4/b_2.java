// Stand-in for the Google Mobile Ads SDK (not served here); see README. Ads are not rebuilt.
package k4;

/** Wraps the activity an ad is shown over. */
public final class b_2 {
    public final Object a;

    public b_2(Object a) {
        this.a = a;
    }
}
