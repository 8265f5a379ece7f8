// Stand-in for the Google Mobile Ads SDK (not served here); see README. Ads are not rebuilt.
package h3;

/** A banner ad request, built from h2.f_2. */
public final class f_2 {
    public final h2.f_2 builder;

    public f_2(h2.f_2 builder) {
        this.builder = builder;
    }
}
