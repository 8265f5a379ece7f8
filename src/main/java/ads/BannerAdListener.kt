package ads

import android.util.Log
import com.google.android.gms.ads.AdListener

/**
 * Logs the banner's load result.
 */
class BannerAdListener : AdListener() {
    /**
     * Only a successful load is logged; a failed load leaves no trace here.
     */
    override fun onAdLoaded() {
        Log.d("AdManager", "Banner loaded")
    }
}
