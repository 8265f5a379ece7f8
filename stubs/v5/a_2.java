// Stand-in for the Google Mobile Ads SDK (not served here); see README. Ads are not rebuilt.
package v5;

/** A finished future: the value of a load. */
public final class a_2 {
    public final Object value;

    public a_2(Object value) {
        this.value = value;
    }
}
