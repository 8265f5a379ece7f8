/*
 * Runnable for SplashScreen in which kind selects a step. Kind 0 starts MainActivity and then
 * posts a kind 1 runnable to the splash screen's mainHandler. Kind 1, like any non-zero kind,
 * finishes the splash screen.
 */
package app.wallpaper.ui;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import cute.sweet.wallpapers.screens.MainActivity;
import cute.sweet.wallpapers.screens.SplashScreen;

public final class SplashRunnable implements Runnable {
    public final int kind;
    public final SplashScreen screen;

    public SplashRunnable(SplashScreen splashScreen, int i) {
        this.kind = i;
        this.screen = splashScreen;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        SplashScreen splashScreen = this.screen;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(splashScreen, "this$0");
                splashScreen.startActivity(new Intent(splashScreen, MainActivity.class));
                // finish is posted rather than called directly, so it runs on a later turn of the
                // handler's looper, after startActivity has returned.
                splashScreen.mainHandler.post(new SplashRunnable(splashScreen, 1));
                return;
            default:
                Intrinsics.checkNotNullParameter(splashScreen, "this$0");
                splashScreen.finish();
                return;
        }
    }
}
