/*
 * Checks start-up end to end. DpsApp reads the base URL from the resources. The splash starts
 * nothing at once, and within two seconds of main-looper time it has started MainActivity and is
 * finishing. The grid then fills with the served items.
 */
package cute.sweet.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

import cute.sweet.wallpapers.screens.MainActivity;
import cute.sweet.wallpapers.screens.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashHandsOverToMainActivityWhichShowsTheServedItems() throws Exception {
        Launcher.serveBackend(Launcher.FILES);
        // DpsApp.onCreate has run: it took baseUrl from the resources.
        assertEquals("http://localhost:8642/", DpsApp.baseUrl);

        ActivityController<SplashScreen> splash = Launcher.launch();
        // No activity has started yet at this point, right after launch.
        assertNull(shadowOf(Launcher.app()).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        MainActivity main = Launcher.next(MainActivity.class).get();
        assertTrue(splash.get().isFinishing());

        RecyclerView grid = main.binding.recyclerViewBinding;
        // The request is answered asynchronously, so the test idles until four cards are laid out
        // instead of asserting at once.
        Launcher.idleUntil(() -> grid.getChildCount() == 4);
        // The four items with status 1; the hidden one is left out.
        assertEquals(new HashSet<>(Arrays.asList("Rose", "Sky", "Leaf", "")), new HashSet<>(Launcher.titles(grid)));
    }
}
