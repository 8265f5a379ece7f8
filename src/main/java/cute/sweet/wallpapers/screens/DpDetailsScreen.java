/*
 * Full-screen pager over the shared AppState.items list, opened at the index passed in the intent,
 * with toolbar actions to set, download or share the current image. Download and share record the
 * chosen action in pendingAction and then pass a storage permission check; when a request is
 * needed, the launcher's result callback reruns the action with the stored selectedIndex. A timed
 * interstitial is posted on each resume and cancelled on pause.
 */
package cute.sweet.wallpapers.screens;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.CompositePageTransformer;

import ui.adapter.WallpaperAdapter;

import ads.AdManager;

import app.binding.ToolbarPagerBinding;

import cute.dp.app.R;
import cute.sweet.wallpapers.responses.DpItem;

import java.io.Serializable;
import java.net.URL;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import pager.PageChangeCallback;

import app.wallpaper.ui.BaseActivity;
import app.wallpaper.ui.BitmapLoadCoroutine;
import app.wallpaper.ui.DialogCallback;
import app.wallpaper.ui.InterstitialRunnable;
import app.wallpaper.ui.PageTransformer;
import app.wallpaper.ui.SaveImageCoroutine;
import ui.ShareImageCoroutine;

import app.dialogs.AppState;

public final class DpDetailsScreen extends BaseActivity {

    public ToolbarPagerBinding binding;
    public WallpaperAdapter adapter;
    /**
     * Index into AppState.items of the image acted on; it is read from the intent extra and
     * defaults to 0.
     */
    public int selectedIndex;
    // 1 = download, 2 = share
    public int pendingAction;

    /**
     * Registered in a field initializer so that registration happens before the activity starts,
     * as the Activity Result API requires. On grant it runs whatever pendingAction and
     * selectedIndex hold when the result arrives; a denial does nothing.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            allGranted -> {
                if (allGranted) {
                    switch (pendingAction) {
                        case 1 -> downloadWallpaper((DpItem) AppState.items.get(selectedIndex));
                        case 2 -> shareWallpaper((DpItem) AppState.items.get(selectedIndex));
                    }
                }
            }
    );

    @Override
    public void onDataReceived(Serializable data) {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dp_details_screen, null, false);
        binding.setLifecycleOwner(this);
        setContentView(getBinding().getRoot());

        setSupportActionBar(getBinding().toolBar);

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setTitle(getString(R.string.app_name));
        }
        ActionBar ab1 = getSupportActionBar();
        if (ab1 != null) {
            ab1.setDisplayHomeAsUpEnabled(true);
        }
        final Intent intent = getIntent();
        if (intent != null) {
            selectedIndex = intent.getIntExtra("Sel Index", 0);
        }

        adapter = new WallpaperAdapter(this, AppState.items);
        getBinding().viewPager.setAdapter(adapter);
        getBinding().viewPager.registerOnPageChangeCallback(new PageChangeCallback(this));
        getBinding().viewPager.setCurrentItem(selectedIndex);
        // CompositePageTransformer applies its transformers in the order they were added, so
        // PageTransformer(1) runs before PageTransformer(0) on each page.
        final CompositePageTransformer ct = new CompositePageTransformer();
        ct.addTransformer(new PageTransformer(1));
        ct.addTransformer(new PageTransformer(0));
        getBinding().viewPager.setPageTransformer(ct);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.vp_tb_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int itemId = item.getItemId();
        // Setting the wallpaper only asks for confirmation, and only when the current item has a
        // non-empty image URL; the dialog callback receives that URL.
        if (itemId == R.id.vtm_wallpaper) {
            // Guards the get below, as checkPermissionsAndRun does for the download and share
            // paths.
            if (AppState.items.isEmpty()) return true;
            final DpItem dpItem = (DpItem) AppState.items.get(selectedIndex);
            final String imgLink = dpItem.getImgUrl();
            if (!imgLink.isEmpty()) {
                AppState.showDialog(
                        this,
                        "Set Wallpaper?",
                        "Would you like to set Wallpaper?",
                        "Yes",
                        "No",
                        new DialogCallback(1, this, imgLink)
                );
            }
        } else if (itemId == R.id.vtm_download) {
            // The action code is stored before the check because a permission request finishes
            // later in permissionLauncher's callback, which reads it at that point.
            pendingAction = 1;
            checkPermissionsAndRun();
        } else if (itemId == R.id.vtm_share) {
            pendingAction = 2;
            checkPermissionsAndRun();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // A null token removes every pending callback and message on the handler, so the
        // interstitial runnable posted in onResume cannot fire while paused.
        mainHandler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        AdManager.attachBanner(getBinding().banner);

        // Cleared first so that repeated resumes leave a single pending runnable, which fires
        // 30000 ms (30 seconds) after the latest resume.
        mainHandler.removeCallbacksAndMessages(null);
        mainHandler.postDelayed(new InterstitialRunnable(8, this), 30000L);
    }

    public void checkPermissionsAndRun() {
        // A request is made only when both permissions are missing, and holding either one runs
        // the action at once. For example, with WRITE_EXTERNAL_STORAGE granted but
        // ACCESS_MEDIA_LOCATION not, the condition is false and the download or share proceeds.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_MEDIA_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // From Android 10 (Q) on, ACCESS_MEDIA_LOCATION is requested; earlier versions ask for
            // WRITE_EXTERNAL_STORAGE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                permissionLauncher.launch(Manifest.permission.ACCESS_MEDIA_LOCATION);
            } else {
                permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        } else if (!AppState.items.isEmpty()) {
            switch (pendingAction) {
                case 1 -> downloadWallpaper((DpItem) AppState.items.get(selectedIndex));
                case 2 -> shareWallpaper((DpItem) AppState.items.get(selectedIndex));
            }
        }
    }

    public void downloadWallpaper(final DpItem dpItem) {
        try {
            // Does nothing on an empty list or an empty image URL, so no progress dialog appears
            // in those cases.
            if (!AppState.items.isEmpty() && !dpItem.getImgUrl().isEmpty()) {
                String imgLink = dpItem.getImgUrl();
                AppState.showProgressDialog(this);
                URL url = new URL(imgLink);
                // The bitmap is loaded in the background and handed to the saving coroutine on the main thread
                var bitmapJob = BuildersKt.async(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, new BitmapLoadCoroutine(this, url, null));
                // With no dispatcher in EmptyCoroutineContext, the loading job runs on
                // Dispatchers.Default; the saving coroutine is handed the Deferred job and is
                // launched without waiting for it.
                BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                        new SaveImageCoroutine(bitmapJob, this, null));
            }
        } catch (Throwable throwable) {
            // Any failure, including the checked MalformedURLException from new URL on a bad link,
            // leaves the method as the original throwable rather than a wrapped one.
            throw rethrow(throwable);
        }
    }

    public void shareWallpaper(final DpItem dpItem) {
        if (!AppState.items.isEmpty()) {
            String link = dpItem.getImgUrl();
            if (!link.isEmpty()) {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("image/*");
                // The shared text names the app and links to its Play Store page, built from this
                // package name. ShareImageCoroutine receives the item and the prepared intent and
                // runs in GlobalScope, so it is not cancelled when this activity is destroyed.
                final String str = getString(R.string.app_name) +
                        " at: https://play.google.com/store/apps/details?id=" +
                        getPackageName();
                sharingIntent.putExtra(Intent.EXTRA_TEXT, str);
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new ShareImageCoroutine(dpItem, this, sharingIntent, null));
            }
        }
    }

    public ToolbarPagerBinding getBinding() {
        return binding;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler demands no handling;
        // the cast is erased at run time, so the original throwable is thrown as is, and the
        // return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
