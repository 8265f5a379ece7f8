package theme;

import android.content.Context;

import androidx.core.content.ContextCompat;

import cute.dp.app.R;

/**
 * Colours of the app's theme used outside its styles.
 */
public final class ThemeColors {
    private ThemeColors() {
    }

    public static int navigationBarColor(Context context) {
        // Resolved from resources on each call, so it follows the current configuration.
        return ContextCompat.getColor(context, R.color.colorPrimaryDark);
    }
}
