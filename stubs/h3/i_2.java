// Stand-in for the Google Mobile Ads SDK (not served here); see README. Ads are not rebuilt.
package h3;

import android.content.Context;

/** The banner ad view. */
public final class i_2 extends k_2 {
    public i_2(Context context) {
        super(context);
    }
}
