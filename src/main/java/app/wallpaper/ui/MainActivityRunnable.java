/*
 * Runnable posted for MainActivity; kind picks one of three jobs. Kind 0 sets backPressedOnce back
 * to false, kind 1 calls AdManager.showInterstitial, and any other kind turns on the
 * pull-to-refresh spinner and reloads the list via loadItems.
 */
package app.wallpaper.ui;

import ads.AdManager;

import app.binding.SwipeRefreshBinding;

import kotlin.jvm.internal.Intrinsics;

import cute.sweet.wallpapers.screens.MainActivity;

public final class MainActivityRunnable implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public MainActivityRunnable(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        int i = this.kind;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.backPressedOnce = false;
                return;
            case 1:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                AdManager.showInterstitial(mainActivity);
                return;
            default:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                SwipeRefreshBinding swipeRefreshBinding = mainActivity.binding;
                // binding is a late-initialised field; running this branch before it is set throws
                // UninitializedPropertyAccessException.
                if (swipeRefreshBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The spinner is turned on before loadItems, so it shows while the load runs.
                // ResponseCallback's MainActivity branch turns it off on a successful response.
                swipeRefreshBinding.swipeRefreshBinding.setRefreshing(true);
                mainActivity.loadItems();
                return;
        }
    }
}
