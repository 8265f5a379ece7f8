/*
 * Robolectric tests of the main picture grid. Each test starts the app through Launcher against
 * the local stub backend and checks what the screen shows: loaded cards, the loading spinner, the
 * empty and error texts, pull to refresh, opening a picture, leaving with a double back press, and
 * the ad timings. Tests that need a particular answer install it with Launcher.answering before
 * launching; the rest serve the plain files. AppState.items is checked as the shared list of
 * loaded items that the cards point into.
 */
package cute.sweet.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import ads.AdManager;
import app.binding.DpItemCardBinding;
import app.binding.SwipeRefreshTextBinding;
import app.dialogs.AppState;
import app.wallpaper.ui.MainActivityRunnable;
import cute.sweet.wallpapers.screens.DpDetailsScreen;
import cute.sweet.wallpapers.screens.MainActivity;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {


    /**
     * The empty-text view exists only on the SwipeRefreshTextBinding subtype, hence the cast.
     */
    private static View emptyText(MainActivity main) {
        return ((SwipeRefreshTextBinding) main.binding).emptyTextBinding;
    }

    @Test
    public void gridShowsEachPictureAndHidesAnEmptyTitle() throws Exception {
        Launcher.serveBackend(Launcher.FILES);
        MainActivity main = Launcher.mainScreen();
        RecyclerView grid = main.binding.recyclerViewBinding;
        // The stub backend's list gives four pictures, so four children means every card has been
        // bound.
        Launcher.idleUntil(() -> grid.getChildCount() == 4);
        assertEquals(View.GONE, main.binding.progressBarBinding.getVisibility());
        assertEquals(View.GONE, emptyText(main).getVisibility());
        for (int i = 0; i < grid.getChildCount(); i++) {
            DpItemCardBinding card = (DpItemCardBinding) grid.getChildAt(i).getTag(cute.dp.app.R.id.dataBinding);
            // A card with an empty title must hide its title view instead of showing a blank line.
            assertEquals(card.item.getTitle().isEmpty() ? View.GONE : View.VISIBLE, card.titleBinding.getVisibility());
            // Images load asynchronously, so each card is waited on before its drawable is
            // checked.
            Launcher.idleUntil(() -> card.imageBinding.getDrawable() != null);
            assertTrue(card.imageBinding.getDrawable() != null);
        }
        // A card stays square under a height bound that is only an upper limit.
        View first = grid.getChildAt(0);
        // measure is called directly here, so only the card's own measuring decides the resulting
        // height.
        first.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.AT_MOST));
        assertEquals(100, first.getMeasuredHeight());
    }

    @Test
    public void progressShowsWhileLoadingAndAnEmptyListShowsTheEmptyText() throws Exception {
        // The list answer is an empty array held back for one real second. Because idleFor only
        // advances the looper's clock, the request is still pending when MainActivity first
        // appears.
        Launcher.serveBackend(Launcher.answering("/wallpapers.json", new MockResponse().setBody("[]").setBodyDelay(1, java.util.concurrent.TimeUnit.SECONDS)));
        Launcher.launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        MainActivity main = Launcher.next(MainActivity.class).get();
        // Checked before any further idling, while the delayed answer is still outstanding.
        assertEquals(View.VISIBLE, main.binding.progressBarBinding.getVisibility());
        Launcher.idleUntil(() -> !main.binding.isLoadingVisible);
        assertEquals(View.GONE, main.binding.progressBarBinding.getVisibility());
        assertEquals(View.VISIBLE, emptyText(main).getVisibility());
        assertEquals(main.getString(cute.dp.app.R.string.no_items), ((SwipeRefreshTextBinding) main.binding).emptyTextBinding.getText().toString());
    }

    @Test
    public void aServerErrorOrAFailedLoadShowsTheErrorState() throws Exception {
        // A 500 answer and a connection dropped before any reply must both end in the same error
        // text, with no items kept.
        for (MockResponse answer : new MockResponse[] {new MockResponse().setResponseCode(500),
                new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START)}) {
            Launcher.serveBackend(Launcher.answering("/wallpapers.json", answer));
            // Each pass launches afresh; serveBackend keeps the one running server and only swaps
            // its dispatcher.
            MainActivity main = Launcher.mainScreen();
            assertEquals(View.VISIBLE, emptyText(main).getVisibility());
            assertEquals(main.getString(cute.dp.app.R.string.load_error), ((SwipeRefreshTextBinding) main.binding).emptyTextBinding.getText().toString());
            assertEquals(View.GONE, main.binding.progressBarBinding.getVisibility());
            assertTrue(AppState.items.isEmpty());
        }
    }

    @Test
    public void swipeToRefreshReloadsWithoutDoublingAndStopsTheSpinner() throws Exception {
        Launcher.serveBackend(Launcher.FILES);
        MainActivity main = Launcher.mainScreen();
        assertEquals(4, AppState.items.size());
        // Runs the refresh task directly with 2; the spinner must be on right after the call.
        new MainActivityRunnable(main, 2).run();
        assertTrue(main.binding.swipeRefreshBinding.isRefreshing());
        Launcher.idleUntil(() -> !main.binding.swipeRefreshBinding.isRefreshing());
        assertFalse(main.binding.swipeRefreshBinding.isRefreshing());
        // Still four after the reload, so the refreshed items replace the old ones instead of
        // being added to them.
        assertEquals(4, AppState.items.size());
    }

    @Test
    public void tappingAPictureOpensItInTheDetailsScreen() throws Exception {
        Launcher.serveBackend(Launcher.FILES);
        MainActivity main = Launcher.mainScreen();
        RecyclerView grid = main.binding.recyclerViewBinding;
        Launcher.idleUntil(() -> grid.getChildCount() == 4);
        // The card at position 2 is clicked through its inner card view, which carries the click
        // handler.
        DpItemCardBinding card = (DpItemCardBinding) grid.getChildAt(2).getTag(cute.dp.app.R.id.dataBinding);
        card.cardBinding.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DpDetailsScreen.class.getName(), intent.getComponent().getClassName());
        // The Sel Index extra must point into AppState.items at the very item this card shows.
        assertSame(card.item, AppState.items.get(intent.getIntExtra("Sel Index", -1)));
    }

    @Test
    public void backTwiceWithinTheWindowLeaves() throws Exception {
        Launcher.serveBackend(Launcher.FILES);
        MainActivity main = Launcher.mainScreen();
        // A first press only arms the exit and shows a toast; the activity keeps running.
        main.onBackPressed();
        assertTrue(main.backPressedOnce);
        assertEquals(main.getString(cute.dp.app.R.string.press_back_again), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Kind 0, two seconds later, disarms it: the next back press only arms it again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(main.backPressedOnce);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void resumeAttachesTheBannerAndPausingCancelsTheInterstitialTask() throws Exception {
        Launcher.serveBackend(Launcher.FILES);
        MainActivity main = Launcher.mainScreen();
        // On resume, the shared banner view is placed inside this screen's layout.
        assertSame(main.binding.layoutBinding, AdManager.bannerView.getParent());
        int count = AdManager.INSTANCE.getAdShowCount();
        // Thirty seconds of looper time let the interstitial task run once, raising the show count
        // by exactly one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(count + 1, AdManager.INSTANCE.getAdShowCount());
        // After pause, 31 more seconds add no show, so the pending task no longer runs.
        main.onPause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(count + 1, AdManager.INSTANCE.getAdShowCount());
    }
}
