// Stand-in for the Google Mobile Ads SDK (not served here); see README. Ads are not rebuilt.
package com.google.android.gms.internal.ads;

/** Loads an ad for a config. */
public interface vo0 {
    v5.a_2 f(cj0 config, uo0 params);

    Object k();
}
