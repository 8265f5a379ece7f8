package cute.sweet.wallpapers;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import cute.sweet.wallpapers.screens.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start on this machine (README's start command, not a test): launcher, splash, the main
 * screen on the backend that ./start serves; prints the titles shown and saves a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Launcher.launch();
        System.out.println("Splash screen shown; handing over to the main screen in 2 s");
        // Advances the clock by the splash's 2 s, so the main screen has been started before
        // next() looks for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        MainActivity main = Launcher.next(MainActivity.class).get();
        RecyclerView grid = main.binding.recyclerViewBinding;
        Launcher.idleUntil(() -> grid.getChildCount() > 0);
        // Time for the pictures to arrive and be drawn.
        Launcher.idleUntil(() -> false);
        System.out.println("Main screen shows " + grid.getChildCount() + " wallpapers: " + Launcher.titles(grid));

        View root = main.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so the decor view must be laid out by
        // now.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File file = new File("target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless; the quality of 100 is ignored.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
