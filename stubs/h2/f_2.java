// Stand-in for the Google Mobile Ads SDK (not served here); see README. Ads are not rebuilt.
package h2;

/** The data of an ad request under construction. */
public final class f_2 {
    public final int kind;

    public f_2(int kind) {
        this.kind = kind;
    }
}
