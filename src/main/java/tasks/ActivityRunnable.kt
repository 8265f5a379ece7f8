package tasks

import android.app.Activity
import ads.AdManager
import app.dialogs.AppState

/**
 * Kind 1: takes the loading dialog away and shows the loaded interstitial, which is then used up.
 */
class ActivityRunnable(private val activity: Activity, private val kind: Int) : Runnable {
    override fun run() {
        // Other kinds do nothing.
        if (kind == 1) {
            AppState.dialog?.dismiss()
            AdManager.interstitialAd?.show(activity)
            // Cleared even when none was loaded, so one ad is shown at most once.
            AdManager.interstitialAd = null
        }
    }
}
