package app.wallpaper.ui

import android.app.WallpaperManager
import cute.sweet.wallpapers.screens.DpDetailsScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.InputStream
import java.net.URL

private suspend fun setWallpaper2(imgUrl : String , activity: DpDetailsScreen){
    val inputStream : InputStream?
    try {
        // openStream throws on failure rather than returning null; both cases report an error.
        inputStream  = URL(imgUrl).openStream()
        if(inputStream == null){
            withContext(Dispatchers.Main){
                StreamErrorCoroutine()
            }
            return
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main){
            ErrorCoroutine()
        }
        return
    }

    try {
        val wallpaperManager = WallpaperManager.getInstance(activity)
        // The stream is passed to setStream and never closed here.
        wallpaperManager.setStream(inputStream)
        // Only UI work switches to Main; the download and setStream run on the caller's
        // dispatcher.
        withContext(Dispatchers.Main){
            activity.ApplyWallpaperCoroutine()
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main){
            ErrorCoroutine()
        }
    }
}
