/*
 * Two one-call wrappers for API 30 window settings. One lets content draw under the system bars;
 * the other lets hidden bars come back briefly on a swipe.
 */
package insets;

import android.view.Window;
import android.view.WindowInsetsController;

/**
 * Edge-to-edge window settings for API 30 and up.
 */
public final class WindowHelper {
    private WindowHelper() {
    }

    public static void setDecorFitsSystemWindows(Window window) {
        window.setDecorFitsSystemWindows(false);
    }

    public static void setSystemBarsBehavior(WindowInsetsController controller) {
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
