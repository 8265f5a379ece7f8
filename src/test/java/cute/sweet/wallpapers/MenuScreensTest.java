/*
 * Robolectric tests of what the main screen's options menu reaches: the developer apps list, the
 * privacy web page, share, rate, the social links and the privacy link, plus the dialog that
 * AppState builds. Menu choices are passed to onOptionsItemSelected as RoboMenuItem objects, and
 * whatever each one starts is read back from the shadow of the activity or the application. Where
 * a link targets a preferred app or package first, the tests switch on checkActivities so
 * unresolvable intents fail, then register only the fallback intent to show that it is taken.
 */
package cute.sweet.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.binding.ActionDialogBinding;
import app.binding.AppItemBinding;
import app.binding.ToolbarRecyclerBinding;
import app.dialogs.AppState;
import app.wallpaper.ui.UrlOverrideClient;
import cute.dp.app.R;
import cute.sweet.wallpapers.screens.DeveloperApps;
import cute.sweet.wallpapers.screens.MainActivity;
import cute.sweet.wallpapers.screens.PrivacyScreen;
import listener.DialogActionListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {

    /**
     * The main screen needs the plain files to finish its own load. Only then is the given
     * dispatcher installed, so it answers just the developer apps request.
     */
    private static DeveloperApps developerApps(Dispatcher backend) throws Exception {
        Launcher.serveBackend(Launcher.FILES);
        MainActivity main = Launcher.mainScreen();
        Launcher.serveBackend(backend);
        main.onOptionsItemSelected(new RoboMenuItem(R.id.more_apps));
        DeveloperApps screen = Launcher.next(DeveloperApps.class).get();
        // Returns once the screen's loading state has ended, whether with rows or with the empty
        // state.
        Launcher.idleUntil(() -> !screen.getBinding().isLoadingVisible);
        return screen;
    }


    @Test
    public void developerAppsListsTheShownAppsAndOffersThePlayStore() throws Exception {
        DeveloperApps screen = developerApps(Launcher.FILES);
        RecyclerView list = ((ToolbarRecyclerBinding) screen.getBinding()).recyclerBinding;
        // The plain stub list gives two rows.
        Launcher.idleUntil(() -> list.getChildCount() == 2);
        assertEquals(View.GONE, screen.getBinding().textBinding.getVisibility());
        assertEquals(View.GONE, screen.getBinding().progressBinding.getVisibility());
        AppItemBinding row = (AppItemBinding) list.getChildAt(0).getTag(R.id.dataBinding);
        assertEquals("Cute Quotes", row.nameBinding.getText().toString());
        Launcher.idleUntil(() -> row.imageBinding.getDrawable() != null);
        assertTrue(row.imageBinding.getDrawable() != null);

        // Tapping a row asks through a dialog before leaving the app for the store.
        row.cardBinding.performClick();
        ActionDialogBinding dialog = Launcher.dialogBinding(ShadowDialog.getLatestDialog());
        assertEquals("Would you like to view the Cute Quotes in PlayStore?", dialog.mSubtitleView.getText().toString());
        // The positive button closes the dialog and starts a market: link for the row's package.
        dialog.positiveButton.performClick();
        assertFalse(dialog.dialog.isShowing());
        assertEquals(Uri.parse("market://details?id=cute.quotes.app"), shadowOf(screen).getNextStartedActivity().getData());

        // Without an app for market: links, the web Play Store page opens.
        shadowOf(Launcher.app()).checkActivities(true);
        // Only the web store intent is made resolvable, so the market: start fails and the http
        // store page must be opened in its place.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=cute.quotes.app"));
        shadowOf(Launcher.app().getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        row.cardBinding.performClick();
        Launcher.dialogBinding(ShadowDialog.getLatestDialog()).positiveButton.performClick();
        assertEquals(web.getData(), shadowOf(Launcher.app()).getNextStartedActivity().getData());

        row.cardBinding.performClick();
        ActionDialogBinding no = Launcher.dialogBinding(ShadowDialog.getLatestDialog());
        // The negative button only closes the dialog; nothing is started.
        no.negativeButton.performClick();
        assertFalse(no.dialog.isShowing());
        assertNull(shadowOf(Launcher.app()).getNextStartedActivity());
    }

    @Test
    public void developerAppsShowsTheEmptyStateForAnEmptyListAnErrorOrAFailure() throws Exception {
        // An empty array, a 404 and a dropped connection must all end with the text shown, the
        // spinner hidden and no items kept.
        for (MockResponse answer : new MockResponse[] {new MockResponse().setBody("[]"), new MockResponse().setResponseCode(404),
                new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START)}) {
            DeveloperApps screen = developerApps(Launcher.answering("/more_apps.json", answer));
            assertEquals(View.VISIBLE, screen.getBinding().textBinding.getVisibility());
            assertEquals(View.GONE, screen.getBinding().progressBinding.getVisibility());
            assertTrue(screen.items.isEmpty());
        }
    }

    @Test
    public void privacyScreenLoadsThePolicyAndKeepsLinksInside() throws Exception {
        Launcher.serveBackend(Launcher.FILES);
        MainActivity main = Launcher.mainScreen();
        // The privacy menu item opens PrivacyScreen, which must load the page from the local
        // backend with JavaScript turned on.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.privacy_page));
        PrivacyScreen screen = Launcher.next(PrivacyScreen.class).get();
        WebView web = screen.getBinding().webView;
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertEquals("http://localhost:8642/privacy.html", shadowOf(web).getLastLoadedUrl());
        // The client claims this navigation by returning true and loads the new URL in the same
        // WebView.
        assertTrue(new UrlOverrideClient().shouldOverrideUrlLoading(web, "http://localhost:8642/other.html"));
        assertEquals("http://localhost:8642/other.html", shadowOf(web).getLastLoadedUrl());
        // The home button finishes the screen.
        screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void sharedOptionsSendTheUserOnward() throws Exception {
        Launcher.serveBackend(Launcher.FILES);
        MainActivity main = Launcher.mainScreen();
        // Share sends a text that ends with the app's store page.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.share_app));
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=cute.dp.app"));

        // Rate shows a dialog titled with rate_title; its positive button opens the app's market:
        // page.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.rate));
        ActionDialogBinding rate = Launcher.dialogBinding(ShadowDialog.getLatestDialog());
        assertEquals(main.getString(R.string.rate_title), rate.mTitleView.getText().toString());
        rate.positiveButton.performClick();
        assertEquals(Uri.parse("market://details?id=cute.dp.app"), shadowOf(main).getNextStartedActivity().getData());

        // Like opens an https page while the package named below is absent, and an fb: link once
        // that package is installed.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.like));
        assertEquals("https", shadowOf(main).getNextStartedActivity().getData().getScheme());
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(main.getPackageManager()).installPackage(facebook);
        main.onOptionsItemSelected(new RoboMenuItem(R.id.like));
        assertEquals("fb", shadowOf(main).getNextStartedActivity().getData().getScheme());

        main.onOptionsItemSelected(new RoboMenuItem(R.id.insta));
        assertEquals(Uri.parse(main.getString(R.string.insta_link)), shadowOf(main).getNextStartedActivity().getData());

        // The privacy link is first pinned to a browser package.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.privacy));
        Intent privacy = shadowOf(main).getNextStartedActivity();
        assertEquals("com.android.chrome", privacy.getPackage());
        // Without Chrome, any browser.
        shadowOf(Launcher.app()).checkActivities(true);
        // Only a package-free view intent for privacy_url is resolvable, so the pinned start fails
        // and the same URL must open with no package set.
        Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(main.getString(R.string.privacy_url)));
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(browser, new ResolveInfo());
        main.onOptionsItemSelected(new RoboMenuItem(R.id.privacy));
        privacy = shadowOf(Launcher.app()).getNextStartedActivity();
        assertNull(privacy.getPackage());
        assertEquals(browser.getData(), privacy.getData());
    }

    @Test
    public void dialogPutsItsTextsInPlaceAndHandsEachButtonItsDialog() throws Exception {
        Launcher.serveBackend(Launcher.FILES);
        MainActivity main = Launcher.mainScreen();
        List<String> clicks = new ArrayList<>();
        List<Dialog> dialogs = new ArrayList<>();
        // Records the order of clicks and the dialog each callback receives.
        DialogActionListener listener = new DialogActionListener() {
            @Override
            public void onPositiveClick(Dialog dialog) {
                clicks.add("positive");
                dialogs.add(dialog);
            }

            @Override
            public void onNegativeClick(Dialog dialog) {
                clicks.add("negative");
                dialogs.add(dialog);
            }
        };
        AppState.showDialog(main, "Title", "Message", "Yes", "No", listener);
        ActionDialogBinding binding = Launcher.dialogBinding(ShadowDialog.getLatestDialog());
        assertEquals("Title", binding.mTitleView.getText().toString());
        assertEquals("Message", binding.mSubtitleView.getText().toString());
        assertEquals("Yes", binding.positiveButton.getText().toString());
        assertEquals("No", binding.negativeButton.getText().toString());
        // Both buttons are clicked in turn. Each click must reach the listener and pass along
        // AppState.dialog.
        binding.positiveButton.performClick();
        binding.negativeButton.performClick();
        assertEquals(List.of("positive", "negative"), clicks);
        assertSame(AppState.dialog, dialogs.get(0));
        assertSame(AppState.dialog, dialogs.get(1));

        // A null positive label hides the positive button.
        AppState.showDialog(main, "Title", "Message", null, "Close", listener);
        assertEquals(View.GONE, Launcher.dialogBinding(ShadowDialog.getLatestDialog()).positiveButton.getVisibility());

        // The progress dialog fills the window (-1 is MATCH_PARENT for both width and height),
        // cannot be cancelled, and stays up when back is pressed.
        AppState.showProgressDialog(main);
        Dialog progress = AppState.dialog;
        assertFalse(shadowOf(progress).isCancelable());
        assertEquals(-1, progress.getWindow().getAttributes().width);
        assertEquals(-1, progress.getWindow().getAttributes().height);
        progress.onBackPressed();
        assertTrue(progress.isShowing());
    }
}
