/*
 * Application class that prepares ads when the process starts and shows an app-open ad when the
 * app comes back to the foreground. onCreate stores the base URL, registers itself for activity
 * callbacks and runs the one-time j2_2 setup. It then configures the shared banner in AdManager,
 * starts an interstitial load, observes the process lifecycle and creates the AppOpenAdManager.
 * onActivityStarted records the target activity, and onMoveToForeground uses it to show or load
 * the ad. The other activity callbacks only check their arguments for null.
 */
package cute.sweet.wallpapers;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.internal.ads.ab;
import com.google.android.gms.internal.ads.el;
import com.google.android.gms.internal.ads.nf;
import com.google.android.gms.internal.ads.oe;
import com.google.android.gms.internal.ads.vr;

import cute.dp.app.R;

import appopen.AppOpenAdContentCallback;
import appopen.AppOpenAdManager;

import ads.AdManager;
import ads.BannerAdListener;

import h2.f_2;

import h3.g_2;
import h3.k_2;

import listeners.ShowAdCompleteListener;

import o3.h2_2;
import o3.i2_2;
import o3.j2_2;
import o3.r;
import o3.u2_2;

import kotlin.jvm.internal.Intrinsics;

import q3.g0_2;

public final class DpsApp extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Static, so other code can read it without the instance. It holds R.string.baseUrl once
     * onCreate has run and is null before that.
     */
    public static String baseUrl;
    public AppOpenAdManager appOpenAdManager;
    /**
     * Activity the app-open ad is shown over. It stays null until the first activity starts.
     */
    public Activity currentActivity;

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        AppOpenAdManager appOpenAdManager = this.appOpenAdManager;
        if (appOpenAdManager != null) {
            // While an ad is showing the field is left as it was, so activities started during the
            // ad do not replace the target.
            if (!appOpenAdManager.isShowingAd) {
                this.currentActivity = activity;
            }
        } else {
            // throwUninitializedPropertyAccessException always throws. The throw null after it
            // only marks the branch as ending.
            Intrinsics.throwUninitializedPropertyAccessException("appOpenAdManager");
            throw null;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        String string = getString(R.string.baseUrl);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // The field is static, so this write through the instance sets the shared value.
        this.baseUrl = string;
        registerActivityLifecycleCallbacks(this);

        j2_2 settingsManager = j2_2.b();
        Object lock;
        lock = settingsManager.a;
        // Only the first caller goes on to initialize.
        boolean shouldInitialize = false;
        synchronized (lock) {
            // The flags are read and c is set under lock a, so two racing callers cannot both
            // pass. A set d skips the setup as well.
            if (!settingsManager.c && !settingsManager.d) {
                settingsManager.c = true;
                shouldInitialize = true;
            }
        }
        if (shouldInitialize) {
            // The setup then runs under a separate lock e, after lock a has been released.
            synchronized (settingsManager.e) {
                try {
                    settingsManager.a(this);
                    settingsManager.f.Y1(new i2_2(settingsManager));
                    settingsManager.f.F1(new el());
                    h3.p_2 requestConfig = settingsManager.g;
                    // The request configuration is sent only when a or b differs from -1.
                    if (requestConfig.a != -1 || requestConfig.b != -1) {
                        // A failure of this one call is logged on its own, so the rest of the
                        // setup still counts as successful.
                        try {
                            settingsManager.f.q1(new u2_2(requestConfig));
                        } catch (RemoteException e) {
                            g0_2.h("Unable to set request configuration parcel.", e);
                        }
                    }
                } catch (RemoteException e) {
                    g0_2.k("MobileAdsSettingManager initialization failed", e);
                }
                // Runs whether or not the remote calls above failed, and before the checks below
                // that read oe.g9.
                oe.a(this);
                // There are three paths. When nf.a and oe.g9 are both true, h2_2 in mode 0 runs on
                // vr.a. When nf.b and g9 are true, mode 1 runs on vr.b. Otherwise d(this) runs on
                // this thread while lock e is still held.
                if (((Boolean) nf.a.m()).booleanValue() && ((Boolean) r.d.c.a(oe.g9)).booleanValue()) {
                    g0_2.e("Initializing on bg thread");
                    vr.a.execute(new h2_2(settingsManager, this, 0));
                } else if (((Boolean) nf.b.m()).booleanValue() && ((Boolean) r.d.c.a(oe.g9)).booleanValue()) {
                    vr.b.execute(new h2_2(settingsManager, this, 1));
                } else {
                    g0_2.e("Initializing on calling thread");
                    settingsManager.d(this);
                }
            }
        }

        // The banner is a single view built from the application context and shared through the
        // static AdManager.bannerView.
        AdManager.bannerView = new h3.i_2(this);
        k_2 banner = AdManager.bannerView;
        banner.setAdSize(g_2.h);
        k_2 bannerForUnitId = AdManager.bannerView;
        if (bannerForUnitId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bannerView");
            throw null;
        }
        bannerForUnitId.setAdUnitId(getString(R.string.admob_banner));
        k_2 bannerForRequest = AdManager.bannerView;
        if (bannerForRequest == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bannerView");
            throw null;
        }
        // Ad size and unit id are set before load call a, and the listener is attached after it.
        bannerForRequest.a(new h3.f_2(new f_2(17)));
        k_2 bannerForListener = AdManager.bannerView;
        if (bannerForListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bannerView");
            throw null;
        }
        bannerForListener.setAdListener(new BannerAdListener());
        AdManager.loadInterstitial(this);
        // Observing the process lifecycle makes DpsApp_LifecycleAdapter call onMoveToForeground on
        // each ON_START.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // Created last, since Android starts activities only after Application.onCreate returns.
        // onMoveToForeground does nothing until an activity has started.
        this.appOpenAdManager = new AppOpenAdManager();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onMoveToForeground() {
        Activity activity = this.currentActivity;
        // If no activity has started yet there is nothing to show the ad over, so the event is
        // ignored.
        if (activity != null) {
            AppOpenAdManager manager = this.appOpenAdManager;
            if (manager != null) {
                ShowAdCompleteListener listener = new ShowAdCompleteListener();

                if (manager.isShowingAd) {
                    Log.d("RedRoseWallpapersApp", "The app open ad is already showing.");
                    return;
                }

                // When no ad is ready, a load starts for this activity and nothing is shown this
                // time. A later foreground event can show the loaded ad.
                if (!manager.isAdAvailable()) {
                    Log.d("RedRoseWallpapersApp", "The app open ad is not ready yet.");
                    manager.loadAd(activity);
                    return;
                }

                ab appOpenAd = manager.appOpenAd;
                if (appOpenAd != null) {
                    AppOpenAdContentCallback callback = new AppOpenAdContentCallback(manager, listener, activity);
                    // The callback is stored on appOpenAd.b, the same object passed to A1 below,
                    // so A1 receives it with the callback already set.
                    appOpenAd.b.l = callback;
                }

                // Set before the show call, so an ON_START that arrives meanwhile returns early
                // and onActivityStarted keeps the current target.
                manager.isShowingAd = true;

                if (appOpenAd != null) {
                    try {
                        // A1 gets the activity wrapped in k4.b_2. A RemoteException here is only
                        // logged.
                        appOpenAd.a.A1(new k4.b_2(activity), appOpenAd.b);
                    } catch (RemoteException e) {
                        g0_2.l("#007 Could not call remote method.", e);
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("appOpenAdManager");
                throw null;
            }
        }
    }
}
