// Stand-in for the Google Mobile Ads SDK (not served here); see README. Ads are not rebuilt.
package h3;

/** Request configuration; -1 is unset for both values. */
public final class p_2 {
    public int a = -1;
    public int b = -1;
}
