/*
 * Keeps app-wide ad state in one singleton: a banner view that is moved between layouts, and an
 * interstitial that is loaded and shown according to a call counter. Each showInterstitial call
 * either skips, shows a rate dialog, starts a load, or shows a progress dialog and posts a delayed
 * runnable on mainHandler.
 */
package ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import h3.k_2
import cute.dp.app.R
import tasks.ActivityRunnable
import app.dialogs.AppState

object AdManager {

    /**
     * Must be assigned before attachBanner runs, or reading this lateinit property throws.
     */
    lateinit var bannerView: k_2

    var interstitialAd: InterstitialAd? = null

    var adShowCount: Int = -1

    /**
     * Bound to the looper of the thread that first touches AdManager; the !! throws if that thread
     * has no looper.
     */
    val mainHandler: Handler = Handler(Looper.myLooper()!!)

    @JvmStatic
    fun attachBanner(frame: RelativeLayout) {
        // A view can have only one parent, and addView throws if it already has one, so it is
        // detached from its previous layout first.
        if (bannerView.parent != null) {
            (bannerView.parent as ViewGroup).removeView(bannerView)
        }
        frame.addView(bannerView)
    }

    @JvmStatic
    fun loadInterstitial(activity: Context) {
        InterstitialAd.load(
            activity,
            activity.getString(R.string.admob_inter),
            AdRequest.Builder().build(),
            InterstitialLoadCallback(),
        )
    }

    @JvmStatic
    fun showInterstitial(activity: Activity?) {
        // Counting starts at -1, so the first three calls leave the count at 0, 1 and 2 and
        // return; the fourth call (count 3) is the first that can show anything.
        adShowCount++
        if (activity == null || adShowCount <= 2) return

        // At counts 15, 30, 45 and so on, the rate dialog replaces the ad for that call.
        if (adShowCount % 15 == 0) {
            AppState.showRateDialog(activity, activity.packageName)
            return
        }

        if (interstitialAd == null) {
            loadInterstitial(activity)
            return
        }
        AppState.showProgressDialog(activity)
        mainHandler.postDelayed(ActivityRunnable(activity, 1), 1000L)
    }
}
