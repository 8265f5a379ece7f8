// Stand-in for the Google Mobile Ads SDK (not served here); see README. Ads are not rebuilt.
package com.google.android.gms.internal.ads;

/** Receives an ad's state events (n20.l closed, l20.l opened). */
public interface q20 {
    void l1(Object event);
}
