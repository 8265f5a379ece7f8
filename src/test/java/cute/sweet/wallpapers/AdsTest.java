/*
 * Robolectric tests of the ad wiring. Start-up sets up the SDK, the banner, an interstitial and
 * the app open manager, and a second onCreate does not initialize again. The single banner follows
 * the resumed screen. showInterstitial loads an ad when none is kept, shows a loading dialog and
 * then the ad, and asks for a rating on the 15th count. The app open ad shows when the process
 * comes back to the foreground. Launcher drives the app and the backend, and the tests read the ad
 * objects' fields directly.
 */
package cute.sweet.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.ab;

import java.time.Duration;

import ads.AdManager;
import ads.BannerAdListener;
import app.dialogs.AppState;
import cute.dp.app.R;
import cute.sweet.wallpapers.screens.DpDetailsScreen;
import cute.sweet.wallpapers.screens.MainActivity;
import cute.sweet.wallpapers.screens.SplashScreen;
import h3.g_2;
import h3.k_2;
import o3.j2_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void startUpSetsUpTheAdsOnce() {
        DpsApp app = (DpsApp) Launcher.app();
        j2_2 sdk = j2_2.b();
        assertTrue(sdk.d);
        // The count is read before onCreate runs a second time; it must be unchanged afterwards.
        int initializations = sdk.f.initializations;
        app.onCreate();
        assertEquals(initializations, sdk.f.initializations);

        // The banner is built at start-up with the banner unit id and the BannerAdListener, and it
        // already has one child view before any screen takes it.
        k_2 banner = AdManager.bannerView;
        assertSame(g_2.h, banner.adSize);
        assertEquals(app.getString(R.string.admob_banner), banner.adUnitId);
        assertTrue(banner.adListener instanceof BannerAdListener);
        assertEquals(1, banner.getChildCount());
        assertNotNull(AdManager.INSTANCE.getInterstitialAd());
        assertNotNull(app.appOpenAdManager);
    }

    @Test
    public void eachScreenTakesTheOneBannerOnResume() throws Exception {
        Launcher.serveBackend(Launcher.FILES);
        MainActivity main = Launcher.mainScreen();
        RelativeLayout mainFrame = main.binding.layoutBinding;
        assertSame(mainFrame, AdManager.bannerView.getParent());
        // Tapping the first card opens the details screen, whose resume moves the banner over. The
        // main frame is then empty, since a view has only one parent.
        main.binding.recyclerViewBinding.getChildAt(0).performClick();
        DpDetailsScreen details = Launcher.next(DpDetailsScreen.class).get();
        assertSame(details.getBinding().banner, AdManager.bannerView.getParent());
        assertEquals(0, mainFrame.getChildCount());
    }

    @Test
    public void interstitialCadence() throws Exception {
        Launcher.serveBackend(Launcher.FILES);
        MainActivity main = Launcher.mainScreen();
        AdManager ads = AdManager.INSTANCE;
        Dialog before = AppState.dialog;
        // From a count of -1, the three calls open no dialog, so AppState.dialog stays the same
        // object.
        ads.setAdShowCount(-1);
        for (int i = 0; i < 3; i++) {
            AdManager.showInterstitial(main);
        }
        assertSame(before, AppState.dialog);

        // With no ad loaded, a call only loads one.
        ads.setInterstitialAd(null);
        AdManager.showInterstitial(main);
        assertSame(before, AppState.dialog);
        InterstitialAd ad = ads.getInterstitialAd();
        assertNotNull(ad);

        // Then the loading dialog, and a second later the ad, which is used up.
        AdManager.showInterstitial(main);
        Dialog loading = AppState.dialog;
        assertTrue(loading.isShowing());
        // One second of main-looper time runs the delayed task. It dismisses the dialog and clears
        // the kept ad, as ActivityRunnable with kind 1 does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(loading.isShowing());
        assertNull(ads.getInterstitialAd());

        // Every 15th count asks for a rating instead.
        ads.setAdShowCount(14);
        // The ad is put back so the rating case can show it was not used: the same object is still
        // kept afterwards.
        ads.setInterstitialAd(ad);
        AdManager.showInterstitial(main);
        // The title is read through the binding of the newest dialog.
        assertEquals(main.getString(R.string.rate_title),
                Launcher.dialogBinding(ShadowDialog.getLatestDialog()).mTitleView.getText().toString());
        assertSame(ad, ads.getInterstitialAd());
    }

    /**
     * The process lifecycle is a LifecycleRegistry, so the test can drive it. A stop followed by a
     * start brings the process back to the foreground and fires its ON_START observers.
     */
    private static void foreground() {
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Test
    public void appOpenAdShowsOnceWhenTheProcessComesBackToTheForeground() throws Exception {
        DpsApp app = (DpsApp) Launcher.app();
        ActivityController<SplashScreen> splash = Launcher.launch();
        // Launching the splash makes it DpsApp's currentActivity, the activity the app open ad is
        // shown over.
        assertSame(splash.get(), app.currentActivity);
        // The process leaves the foreground and comes back; with no ad, one is loaded for next time.
        app.appOpenAdManager.appOpenAd = null;
        foreground();
        ab first = app.appOpenAdManager.appOpenAd;
        // The freshly loaded ad has not been shown yet.
        assertEquals(0, first.a.shown);

        // The second return to the foreground shows the kept ad. Its content callback then clears
        // it and loads another, so a different object is kept and isShowingAd is false again.
        foreground();
        // Shown over the splash once, dismissed, cleared and replaced by the next one.
        assertEquals(1, first.a.shown);
        assertNotSame(first, app.appOpenAdManager.appOpenAd);
        assertFalse(app.appOpenAdManager.isShowingAd);

        // While an ad shows, nothing else is shown and the activity under it is kept.
        ab next = app.appOpenAdManager.appOpenAd;
        app.appOpenAdManager.isShowingAd = true;
        // With isShowingAd forced on, onMoveToForeground shows nothing.
        app.onMoveToForeground();
        assertEquals(0, next.a.shown);
        // MainActivity is only created and started here, and it is destroyed again so it does not
        // outlive the test.
        ActivityController<MainActivity> other = org.robolectric.Robolectric.buildActivity(MainActivity.class).create().start();
        assertSame(splash.get(), app.currentActivity);
        other.destroy();

        // The adapter passes ON_START on once per logger, and nothing for other events.
        app.appOpenAdManager.isShowingAd = false;
        // The third argument of callMethods is the onAny flag. An ON_START call with it set shows
        // nothing. The first plain ON_START shows the ad, and the logger stops the repeat, so the
        // count is 1 after both plain calls.
        DpsApp_LifecycleAdapter adapter = new DpsApp_LifecycleAdapter(app);
        MethodCallsLogger logger = new MethodCallsLogger();
        adapter.callMethods(splash.get(), Lifecycle.Event.ON_STOP, false, logger);
        adapter.callMethods(splash.get(), Lifecycle.Event.ON_START, true, logger);
        assertEquals(0, next.a.shown);
        adapter.callMethods(splash.get(), Lifecycle.Event.ON_START, false, logger);
        adapter.callMethods(splash.get(), Lifecycle.Event.ON_START, false, logger);
        assertEquals(1, next.a.shown);
    }
}
