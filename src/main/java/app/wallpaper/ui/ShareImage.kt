package app.wallpaper.ui

import android.content.Intent
import androidx.core.content.FileProvider
import cute.sweet.wallpapers.responses.DpItem
import cute.sweet.wallpapers.screens.DpDetailsScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.net.URL

/**
 * Copies the image at url into the cache folder that the FileProvider shares and returns its path.
 */
private fun DpDetailsScreen.saveImageTemp(url: String): String {
    // One fixed file name, so each share overwrites the last and the cache holds one picture.
    val folder = File(cacheDir, "images")
    folder.mkdirs()
    val file = File(folder, "share.jpg")
    // Blocks on the network on the calling thread, so callers must keep it off Main.
    URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
    return file.absolutePath
}

/**
 * The authority must match the provider declared in the manifest, or getUriForFile throws.
 */
internal suspend fun shareImage(item : DpItem, activity: DpDetailsScreen , intent : Intent){
    //Save the Image in the cache directory
    val imagePath = activity.saveImageTemp(item.imgUrl)
    //Get a content Uri for the saved file
    val dataUris = FileProvider.getUriForFile(activity ,
        "cute.dp.app.fileProvider" , File(imagePath))

    // Pass the Uri as the shared stream
    intent.putExtra(Intent.EXTRA_STREAM , dataUris)
    // Run on Main Thread
    withContext(Dispatchers.Main){
        // The share chooser is started on the main thread once the URI is attached.
        ShareImageCoroutine(activity, intent, null).invokeSuspend(Unit)
    }
}
