// Stand-in for the Google Mobile Ads SDK (not served here); see README. Ads are not rebuilt.
package h3;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;

/** A banner view. A load shows a plain "Ad" box of the banner's size and tells the listener. */
public class k_2 extends FrameLayout {
    public g_2 adSize;
    public String adUnitId;
    public AdListener adListener;

    public k_2(Context context) {
        super(context);
    }

    public void setAdSize(g_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void a(f_2 request) {
        TextView box = new TextView(getContext());
        box.setText("Ad");
        box.setGravity(Gravity.CENTER);
        box.setTextColor(Color.BLACK);
        box.setBackgroundColor(Color.LTGRAY);
        float density = getResources().getDisplayMetrics().density;
        removeAllViews();
        addView(box, new LayoutParams((int) (adSize.width * density), (int) (adSize.height * density), Gravity.CENTER));
        if (adListener != null) {
            // Called before a returns; the SDK reports onAdLoaded later, after fetching the ad.
            adListener.onAdLoaded();
        }
    }
}
