// Stand-in for the Google Mobile Ads SDK (not served here); see README. Ads are not rebuilt.
package p3;

/** An ad's full-screen events. */
public interface i_2 {
    void s2();

    void B1(int errorCode);

    void i3();

    void K2();

    void L1();

    void R();
}
