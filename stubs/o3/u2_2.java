// Stand-in for the Google Mobile Ads SDK (not served here); see README. Ads are not rebuilt.
package o3;

/** The request configuration as sent to the SDK service. */
public final class u2_2 {
    public final h3.p_2 configuration;

    public u2_2(h3.p_2 configuration) {
        this.configuration = configuration;
    }
}
