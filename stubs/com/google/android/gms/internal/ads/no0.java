// Stand-in for the Google Mobile Ads SDK (not served here); see README. Ads are not rebuilt.
package com.google.android.gms.internal.ads;

/** The plain loader: its result carries the params it loaded with. */
public class no0 implements vo0 {
    public v5.a_2 a(cj0 config, uo0 params, g10 cache) {
        return new v5.a_2(params);
    }

    @Override
    public v5.a_2 f(cj0 config, uo0 params) {
        return a(config, params, null);
    }

    @Override
    public Object k() {
        return null;
    }
}
