/*
 * Robolectric tests of DpDetailsScreen against the served backend. They cover paging and the
 * blurred background, the set-wallpaper confirm and success dialogs, failures that only take the
 * progress dialog away, downloads into MediaStore behind ACCESS_MEDIA_LOCATION, closing of the
 * image stream in BitmapLoadCoroutine, sharing through a FileProvider chooser, and up navigation.
 * AppState.dialog is compared by identity to show whether a test opened a new dialog.
 */
package cute.sweet.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.concurrent.atomic.AtomicBoolean;

import app.binding.ActionDialogBinding;
import app.binding.ItemImageBinding;
import app.dialogs.AppState;
import app.wallpaper.ui.BitmapLoadCoroutine;
import app.wallpaper.ui.DialogCallback;
import cute.dp.app.R;
import cute.sweet.wallpapers.responses.DpItem;
import cute.sweet.wallpapers.screens.DpDetailsScreen;
import kotlin.Unit;
import okhttp3.mockwebserver.MockResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DetailsScreenTest {

    @Before
    public void serve() throws Exception {
        // Each test starts with the default files served; a test may replace them afterwards.
        Launcher.serveBackend(Launcher.FILES);
    }

    /**
     * Gives the action-dialog binding of the newest dialog. The check at the download-success wait
     * also allows for a null result.
     */
    private static ActionDialogBinding latestDialog() {
        return Launcher.dialogBinding(ShadowDialog.getLatestDialog());
    }

    /**
     * The screen pages over this same shared list, so an index here is a pager position.
     */
    private static DpItem item(int index) {
        return (DpItem) AppState.items.get(index);
    }

    @Test
    public void pagerOpensAtTheTappedPictureAndFollowsThePageShown() throws Exception {
        // The screen is opened at index 2, as if the third card had been tapped.
        DpDetailsScreen screen = Launcher.detailsScreen(2).get();
        assertEquals(2, screen.selectedIndex);
        assertEquals(2, screen.getBinding().viewPager.getCurrentItem());
        // The blurred background shows the picture opened at, before any paging.
        assertSame(item(2), screen.getBinding().mItem);
        // Passing false means no smooth scroll. The page callback still arrives later, so the test
        // idles until selectedIndex follows.
        screen.getBinding().viewPager.setCurrentItem(0, false);
        Launcher.idleUntil(() -> screen.selectedIndex == 0);
        assertSame(item(0), screen.getBinding().mItem);
        // A page recycled for another item shows that item's picture.
        RecyclerView pages = (RecyclerView) screen.getBinding().viewPager.getChildAt(0);
        // A page holder is created directly and given a fixed 100 by 100 size, so the image load
        // has a size to decode into. Binding position 0 and then position 1 on the same holder
        // acts like a recycled page.
        RecyclerView.ViewHolder page = screen.adapter.onCreateViewHolder(pages, 0);
        page.itemView.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        page.itemView.layout(0, 0, 100, 100);
        screen.adapter.onBindViewHolder(page, 0);
        screen.adapter.onBindViewHolder(page, 1);
        // The page's binding is found through the view's dataBinding tag, which data binding sets
        // on a bound root.
        AppCompatImageView image = ((ItemImageBinding) page.itemView.getTag(R.id.dataBinding)).img;
        Launcher.idleUntil(() -> image.getDrawable() != null);
        // Pictures are compared by their top-left pixel. It is decoded from the same file the
        // backend serves for that item.
        assertEquals(pixel(item(1)), ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0));
    }

    /**
     * The file name is the URL's last path segment. For a URL ending in /img/sky.png, it decodes
     * stubs/backend/img/sky.png.
     */
    private static int pixel(DpItem item) {
        String url = item.getImgUrl();
        return BitmapFactory.decodeFile("stubs/backend/img/" + url.substring(url.lastIndexOf('/') + 1)).getPixel(0, 0);
    }

    @Test
    public void setWallpaperAfterConfirmingShowsSuccess() throws Exception {
        DpDetailsScreen screen = Launcher.detailsScreen(1).get();
        // The menu item first opens the confirm dialog; nothing is set until Yes is pressed.
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.vtm_wallpaper));
        ActionDialogBinding confirm = latestDialog();
        assertEquals("Would you like to set Wallpaper?", confirm.mSubtitleView.getText().toString());
        // Yes closes the confirm dialog and opens a progress dialog, which is kept in
        // AppState.dialog.
        confirm.positiveButton.performClick();
        assertFalse(confirm.dialog.isShowing());
        Dialog progress = AppState.dialog;
        assertTrue(progress.isShowing());
        // The picture is fetched off the main thread, so the test idles until the progress dialog
        // goes away.
        Launcher.idleUntil(() -> !progress.isShowing());
        ActionDialogBinding success = latestDialog();
        assertEquals("Success", success.mTitleView.getText().toString());
        // Robolectric's WallpaperManager shadow keeps the bitmap set for the system screen, so the
        // pixel check shows which picture was applied.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(screen)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(pixel(item(1)), wallpaper.getPixel(0, 0));
        success.positiveButton.performClick();
        assertFalse(success.dialog.isShowing());
    }

    @Test
    public void anUnreadableUrlOnlyTakesTheProgressAwayAndNoOnlyDismisses() throws Exception {
        DpDetailsScreen screen = Launcher.detailsScreen(0).get();
        // The same confirm dialog is built directly, with a URL the backend has no file for.
        AppState.showDialog(screen, "Set Wallpaper?", "Would you like to set Wallpaper?", "Yes", "No",
                new DialogCallback(1, screen, "http://localhost:8642/img/missing.png"));
        ActionDialogBinding confirm = latestDialog();
        confirm.positiveButton.performClick();
        Dialog progress = AppState.dialog;
        Launcher.idleUntil(() -> !progress.isShowing());
        assertFalse(progress.isShowing());
        // No success or error dialog follows: AppState.dialog is still the closed progress dialog.
        assertSame(progress, AppState.dialog);

        screen.onOptionsItemSelected(new RoboMenuItem(R.id.vtm_wallpaper));
        ActionDialogBinding again = latestDialog();
        // No closes the dialog and opens nothing else, so the closed dialog is still the one in
        // AppState.dialog.
        again.negativeButton.performClick();
        assertFalse(again.dialog.isShowing());
        assertSame(again.dialog, AppState.dialog);
    }

    @Test
    public void downloadAsksForThePermissionAndSavesTheJpegWhenGranted() throws Exception {
        DpDetailsScreen screen = Launcher.detailsScreen(1).get();
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        ShadowContentResolver resolver = shadowOf(screen.getContentResolver());
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.vtm_download));
        // The download item asks for ACCESS_MEDIA_LOCATION before saving. The request is read back
        // so its code and permissions can be passed to the result.
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_MEDIA_LOCATION, request.requestedPermissions[0]);

        shadowOf(Launcher.app()).grantPermissions(Manifest.permission.ACCESS_MEDIA_LOCATION);
        // Anything written to that content URI goes into saved, so the JPEG bytes can be checked.
        resolver.registerOutputStreamSupplier(Uri.parse("content://media/external/images/media/1"), () -> saved);
        // A result of 0 is PERMISSION_GRANTED.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {0});
        Launcher.idleUntil(() -> latestDialog() != null && "Download Success".equals(latestDialog().mTitleView.getText().toString()));
        ContentValues values = resolver.getInsertStatements().get(0).getContentValues();
        // The file name is CuteDp_, fourteen digits and .jpg; the relative path puts it in the
        // CuteDp folder under DCIM.
        assertTrue(values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).matches("CuteDp_\\d{14}\\.jpg"));
        assertEquals(Environment.DIRECTORY_DCIM + File.separator + "CuteDp", values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        byte[] jpeg = saved.toByteArray();
        // A JPEG file starts with the bytes FF D8, so these two checks show the bitmap was
        // compressed as JPEG.
        assertEquals(0xFF, jpeg[0] & 0xFF);
        assertEquals(0xD8, jpeg[1] & 0xFF);
    }

    @Test
    public void aDownloadWithNothingToSaveShowsNoSuccess() throws Exception {
        // The permission is granted beforehand, so the download goes straight to saving without
        // asking.
        shadowOf(Launcher.app()).grantPermissions(Manifest.permission.ACCESS_MEDIA_LOCATION);
        DpDetailsScreen screen = Launcher.detailsScreen(1).get();
        // The picture's link is gone.
        Launcher.serveBackend(Launcher.answering(new URL(item(1).getImgUrl()).getPath(), new MockResponse().setResponseCode(404)));
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.vtm_download));
        Dialog progress = AppState.dialog;
        Launcher.idleUntil(() -> !progress.isShowing());
        // Launcher.settle runs before the checks, so any later work has had its turn; still no new
        // dialog and no insert.
        Launcher.settle();
        assertSame(progress, AppState.dialog);
        assertTrue(shadowOf(screen.getContentResolver()).getInsertStatements().isEmpty());

        // With the list emptied, download and share do nothing.
        AppState.items.clear();
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.vtm_download));
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.vtm_share));
        // The same progress object is still there, so neither menu item opened a dialog.
        assertSame(progress, AppState.dialog);
    }

    @Test
    public void theImageStreamIsClosedOnceDecoded() throws Exception {
        DpDetailsScreen screen = Launcher.detailsScreen(0).get();
        byte[] png = java.nio.file.Files.readAllBytes(new File("stubs/backend/img/sky.png").toPath());
        AtomicBoolean closed = new AtomicBoolean();
        // A URL with its own handler serves the PNG bytes and records when the stream is closed.
        URL url = new URL(null, "test:sky.png", new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL u) {
                return new URLConnection(u) {
                    @Override
                    public void connect() {
                    }

                    @Override
                    public InputStream getInputStream() {
                        return new ByteArrayInputStream(png) {
                            @Override
                            public void close() {
                                closed.set(true);
                            }
                        };
                    }
                };
            }
        });
        // The coroutine body runs directly on the test thread through invokeSuspend. It must give
        // a bitmap and close the stream it read.
        assertNotNull(new BitmapLoadCoroutine(screen, url, null).invokeSuspend(Unit.INSTANCE));
        assertTrue(closed.get());
    }

    @Test
    public void aRefusedPermissionDownloadsNothing() throws Exception {
        DpDetailsScreen screen = Launcher.detailsScreen(1).get();
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.vtm_download));
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        Dialog before = AppState.dialog;
        // A result of -1 is PERMISSION_DENIED.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {-1});
        Launcher.settle();
        // The dialog is unchanged and nothing was inserted, so a refusal neither shows a dialog
        // nor saves a file.
        assertSame(before, AppState.dialog);
        assertTrue(shadowOf(screen.getContentResolver()).getInsertStatements().isEmpty());
    }

    @Test
    public void shareSendsTheCachedImageThroughTheChooser() throws Exception {
        shadowOf(Launcher.app()).grantPermissions(Manifest.permission.ACCESS_MEDIA_LOCATION);
        DpDetailsScreen screen = Launcher.detailsScreen(0).get();
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.vtm_share));
        // Share prepares the file off the main thread, so the test idles until the chooser has
        // been started.
        Launcher.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share image", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI under the app's FileProvider authority, not a file path.
        assertEquals("cute.dp.app.fileProvider", stream.getAuthority());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=cute.dp.app"));
        // The picture is written to images/share.jpg in the cache directory first; a non-empty
        // file shows it was written.
        assertTrue(new File(screen.getCacheDir(), "images/share.jpg").length() > 0);
    }

    @Test
    public void upClosesTheScreen() throws Exception {
        DpDetailsScreen screen = Launcher.detailsScreen(0).get();
        // android.R.id.home is the up button in the toolbar, and choosing it finishes the screen.
        screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(screen.isFinishing());
    }
}
