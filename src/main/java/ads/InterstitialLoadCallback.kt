package ads

import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Keeps the loaded interstitial in AdManager until it is shown.
 */
class InterstitialLoadCallback : InterstitialAdLoadCallback() {
    /**
     * A later load replaces whatever ad AdManager still holds; a failed load leaves it as it was.
     */
    override fun onAdLoaded(ad: InterstitialAd) {
        AdManager.interstitialAd = ad
    }
}
