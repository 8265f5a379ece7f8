/*
 * Downloads an image from a URL and sets it as the system wallpaper, running as a suspend lambda
 * whose invoke delegates to setWallpaper. Blocking I/O happens on the calling dispatcher. Each
 * outcome then switches to the main dispatcher to run either a success step or a dismiss step.
 */
package app.wallpaper.ui

import android.app.WallpaperManager
import cute.sweet.wallpapers.screens.DpDetailsScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.InputStream
import java.net.URL
import kotlin.coroutines.Continuation

/**
 * Sets the wallpaper from imgUrl; DialogCallback launches it once the user confirms.
 */
class ApplyWallpaperCoroutine(private val imgUrl: String, private val activity: DpDetailsScreen,
                              continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = setWallpaper(imgUrl, activity)
}

private suspend fun setWallpaper(imgUrl : String , activity: DpDetailsScreen){
    // This is assigned only inside the first try block, and that block's failure paths all return,
    // so the second block always sees an opened stream.
    val inputStream : InputStream?
    try {
        // openStream does blocking network I/O, and Android rejects network access on the main
        // thread, so invoke has to run on a background dispatcher.
        inputStream  = URL(imgUrl).openStream()
        if(inputStream == null){
            withContext(Dispatchers.Main){
                DismissDialogCoroutine(null).invokeSuspend(Unit)
            }
            return
        }
    } catch (e: Exception) {
        // Any failure while opening the URL, such as a malformed address or a connection error,
        // ends here without touching the wallpaper.
        withContext(Dispatchers.Main){
            DismissProgressCoroutine(null).invokeSuspend(Unit)
        }
        return
    }

    try {
        val wallpaperManager = WallpaperManager.getInstance(activity)
        // The stream is passed to setStream and closed after it.
        inputStream.use { wallpaperManager.setStream(it) }
        // UI work runs only after setStream has returned normally.
        withContext(Dispatchers.Main){
            SetWallpaperCoroutine(activity, null).invokeSuspend(Unit)
        }
    } catch (e: Exception) {
        // Reached when decoding or applying the stream throws; the wallpaper is left as it was.
        withContext(Dispatchers.Main){
            DismissProgressCoroutine(null).invokeSuspend(Unit)
        }
    }
}
