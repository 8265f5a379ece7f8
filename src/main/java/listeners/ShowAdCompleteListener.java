package listeners;

import android.util.Log;

/**
 * Told when an app open ad has finished showing, whether dismissed or failed.
 */
public class ShowAdCompleteListener {
    /**
     * Called both after dismissal and after a failure to show, before the next ad is loaded.
     */
    public void onShowAdComplete() {
        Log.d("RedRoseWallpapersApp", "The app open ad is done.");
    }
}
