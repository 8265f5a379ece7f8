package app.wallpaper.ui

import android.content.Intent
import androidx.core.content.FileProvider
import cute.sweet.wallpapers.responses.DpItem
import cute.sweet.wallpapers.screens.DpDetailsScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

private suspend fun shareImage2(item : DpItem, activity: DpDetailsScreen , intent : Intent){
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
        ShareIntentCoroutine(activity, intent)
    }
}
