/*
 * Base class for the app's screens. It calls AdManager.showInterstitial before each creation,
 * routes the overflow menu ids to intents or dialogs, and hides the system bars on resume and each
 * time the window regains focus. Each instance gets a Handler on the thread that constructs it,
 * and onDestroy empties that Handler, so work posted to it never runs after the screen is gone.
 * The default onDataReceived does nothing, so a subclass overrides only the callbacks it needs.
 */
package app.wallpaper.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import ads.AdManager;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AppCompatActivity;

import cute.dp.app.R;

import insets.WindowHelper;

import java.io.Serializable;

import listener.ItemClickListener;

import app.dialogs.AppState;

import theme.ThemeColors;

public abstract class BaseActivity extends AppCompatActivity implements ItemClickListener {
    /**
     * Bound to the looper of the thread that constructs the activity. Subclasses and runnables
     * such as SplashRunnable post work to it.
     */
    public final Handler mainHandler;

    public BaseActivity() {
        // Looper.myLooper() is null on a thread that has no looper. The check makes construction
        // fail at once there instead of building a Handler with no looper.
        Looper looper = Looper.myLooper();
        Intrinsics.checkNotNull(looper);
        this.mainHandler = new Handler(looper);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before any content is added to the window, so this
        // call comes before super.onCreate and before any layout a subclass sets.
        requestWindowFeature(1);
        // The call sits in onCreate, before super.onCreate, so it also runs when the activity is
        // recreated, for example after a configuration change.
        AdManager.showInterstitial(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        // Passing null removes every pending callback and message, so nothing posted earlier runs
        // against a destroyed activity. The method is final, so subclasses cannot skip this step.
        this.mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Each branch handles one menu id. Whichever branch runs, the item is then passed to super
        // and its result is returned.
        if (item.getItemId() == 16908332) {
            finish();
        } else if (item.getItemId() == R.id.share_app) {
            // Builds a plain-text share whose body is the app name followed by a store link made
            // from this package name.
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.TEXT",
                    getString(R.string.app_name) + " at:: https://play.google.com/store/apps/details?id="
                    + getPackageName());
            intent.setType("text/plain");
            startActivity(intent);
        } else if (item.getItemId() == R.id.rate) {
            String packageName = getPackageName();
            Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
            // Rating is handed to AppState with this package name, which the check above
            // guarantees is non-null.
            AppState.showRateDialog(this, packageName);
        } else if (item.getItemId() == R.id.like) {
            Intent intent;
            // Open the page in the Facebook app when it is installed, else in the browser
            try {
                // getPackageInfo throws NameNotFoundException when the package is not installed.
                // That exception is what sends control to the catch and its web link.
                PackageManager packageManager = getPackageManager();
                if (packageManager != null) {
                    packageManager.getPackageInfo("com.facebook.katana", 0);
                }
                intent = new Intent("android.intent.action.VIEW", Uri.parse("fb://page/100000000000001"));
            } catch (Exception e) {
                intent = new Intent("android.intent.action.VIEW",
                        Uri.parse("https://www.facebook.com/Sample-Page-100000000000001"));
            }
            startActivity(intent);
        } else if (item.getItemId() == R.id.insta) {
            Intent intent;
            // Both paths open the same link, whether or not the app is installed
            try {
                // API 33 added the PackageInfoFlags overload; older releases use the form that
                // takes an int for flags.
                if (Build.VERSION.SDK_INT >= 33) {
                    PackageManager packageManager = getPackageManager();
                    if (packageManager != null) {
                        packageManager.getPackageInfo("com.instagram.android", PackageManager.PackageInfoFlags.of(0));
                    }
                } else {
                    PackageManager packageManager = getPackageManager();
                    if (packageManager != null) {
                        packageManager.getPackageInfo("com.instagram.android", 0);
                    }
                }
                intent = new Intent("android.intent.action.VIEW", Uri.parse(getString(R.string.insta_link)));
            } catch (Exception e) {
                intent = new Intent("android.intent.action.VIEW", Uri.parse(getString(R.string.insta_link)));
            }
            startActivity(intent);
        } else if (item.getItemId() == R.id.privacy) {
            String string = getString(R.string.privacy_url);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(string));
            intent.addFlags(268435456);
            intent.setPackage("com.android.chrome");
            // Fall back to any browser when Chrome is not available
            try {
                // With a package pinned on the intent, startActivity throws
                // ActivityNotFoundException when that package is absent, and that exception
                // triggers the retry below.
                startActivity(intent);
            } catch (Exception e) {
                // Clearing the package lets the system resolve any app that can view the URL. If
                // none exists, this second call throws out of the method.
                intent.setPackage(null);
                startActivity(intent);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On API 30 and later the insets controller hides the status and navigation bars. Older
        // releases fall back to setting a window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Window mWindow = getWindow();
            if (mWindow != null) {
                Window edgeWindow = mWindow;
                // WindowHelper adjusts how the decor fits the system windows before the bars are
                // hidden below.
                WindowHelper.setDecorFitsSystemWindows(edgeWindow);
            }
            Window mWindow2 = getWindow();
            if (mWindow2 != null) {
                Window immersiveWindow = mWindow2;
                WindowInsetsController insetsController = immersiveWindow.getInsetsController();
                if (insetsController != null) {
                    insetsController.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                    WindowHelper.setSystemBarsBehavior(insetsController);
                }
            }
        } else {
            getWindow().setFlags(512, 512);
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The bars are hidden again on every focus gain, not only in onResume, so they go away
        // again after another window has held focus.
        if (hasFocus) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Window mWindow = getWindow();
                if (mWindow != null) {
                    Window mWindow2 = mWindow;
                    WindowInsetsController insetsController = mWindow2.getInsetsController();
                    if (insetsController != null) {
                        WindowInsetsController controller = insetsController;
                        WindowHelper.setSystemBarsBehavior(controller);
                        // The navigation bar colour comes from ThemeColors for the current context
                        // and is set before the system bars are hidden.
                        getWindow().setNavigationBarColor(ThemeColors.navigationBarColor(this));
                        controller.hide(WindowInsets.Type.systemBars());
                    }
                }
            } else {
                getWindow().getDecorView().setSystemUiVisibility(5894);
            }
        }
    }

    /**
     * Empty default for ItemClickListener; screens that receive data override it.
     */
    @Override
    public void onDataReceived(Serializable data) {
    }
}
